<?xml version="1.0" encoding="UTF-8"?>
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:import href="../common.xsl"/>
  <xsl:variable name="page-title" select="'Manage tenant'"/>
  <xsl:param name="com.galranex.forms.user.Tenant" select="()"/>
  <xsl:template match="/" mode="content">
    <xsl:variable name="t" select="$com.galranex.forms.user.Tenant/*"/>
    <p>Tenant <xsl:value-of select="$t/@id"/>: <xsl:value-of select="$t/@name"/> (admin <xsl:value-of select="$t/@adminUserId"/>)</p>
    <ul>
      <xsl:for-each select="('?edit=true', '?docuri=true', '/user', '/role', '/allUsers?action=upload-users', '/sessions', '/configuration',
          '/submissions', '/productionForms', '/templateCategories', '/licenses/SAAS', '/licenses/SAAS/buynow')">
        <li><a href="../{$t/@id}{.}"><xsl:value-of select="."/></a></li>
      </xsl:for-each>
    </ul>
  </xsl:template>
</xsl:stylesheet>
