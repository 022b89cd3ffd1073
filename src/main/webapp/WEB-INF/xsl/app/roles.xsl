<?xml version="1.0" encoding="UTF-8"?>
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:import href="../common.xsl"/>
  <xsl:variable name="page-title" select="'Roles'"/>
  <xsl:param name="com.galranex.forms.user.Roles" select="()"/>
  <xsl:param name="obvefen.security.info.provider" select="false()"/>
  <xsl:template match="/" mode="content">
    <ul>
      <xsl:for-each select="$com.galranex.forms.user.Roles">
        <li><a href="role/{.}"><xsl:value-of select="."/></a>
          <xsl:if test="$obvefen.security.info.provider">
            <form method="post" action="role/{.}?_method=DELETE"><input type="submit" value="delete"/></form>
          </xsl:if></li>
      </xsl:for-each>
    </ul>
    <xsl:if test="$obvefen.security.info.provider"><p><a href="role?edit=true">Add role</a></p></xsl:if>
  </xsl:template>
</xsl:stylesheet>
