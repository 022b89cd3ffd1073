<?xml version="1.0" encoding="UTF-8"?>
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:import href="../common.xsl"/>
  <xsl:variable name="page-title" select="'Tenant configuration'"/>
  <xsl:param name="com.galranex.forms.user.Tenant" select="()"/>
  <xsl:param name="backLink" select="()"/>
  <xsl:param name="e_flows_edition" select="()"/>
  <xsl:param name="tenant.admin.users" select="()"/>
  <xsl:param name="defaultSpace" select="()"/>
  <xsl:template match="/" mode="content">
    <xsl:variable name="t" select="$com.galranex.forms.user.Tenant/*"/>
    <table>
      <tr><td>Tenant</td><td><xsl:value-of select="$t/@id"/> (<xsl:value-of select="$t/@name"/>)</td></tr>
      <tr><td>Tenant admins</td><td><xsl:value-of select="$tenant.admin.users"/></td></tr>
      <tr><td>Default space</td><td><xsl:value-of select="$defaultSpace"/></td></tr>
      <tr><td>Flows edition</td><td><xsl:value-of select="$e_flows_edition"/></td></tr>
    </table>
    <p><a href="{$t/@id}?edit=true">Edit</a> <a href="{$backLink}">Back</a></p>
  </xsl:template>
</xsl:stylesheet>
