<?xml version="1.0" encoding="UTF-8"?>
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform"
    xmlns:u="java:com.galranex.forms.user.User" xmlns:a="java:com.galranex.forms.user.Application" exclude-result-prefixes="u a">
  <xsl:import href="../common.xsl"/>
  <xsl:param name="com.galranex.forms.user.User" select="()"/>
  <xsl:param name="com.galranex.forms.user.Application" select="()"/>
  <xsl:variable name="page-title" select="'Themes'"/>
  <xsl:template match="/" mode="content">
    <xsl:variable name="app" select="$com.galranex.forms.user.Application/*"/>
    <table border="1">
      <tr><th>Name</th><th>Description</th><th>Updated</th><th></th></tr>
      <xsl:for-each select="if ($app) then a:getThemes($app) else u:getThemes($com.galranex.forms.user.User/*)">
        <tr><td><a href="theme/{@id}?edit=true"><xsl:value-of select="@name"/></a></td><td><xsl:value-of select="@description"/></td>
          <td><xsl:value-of select="@updated"/></td>
          <td><a href="theme/{@id}">Download</a>
            <form method="post" action="theme/{@id}?edit=true"><input type="hidden" name="_method" value="DELETE"/><input type="submit" value="Delete"/></form></td></tr>
      </xsl:for-each>
    </table>
    <p><a href="theme?edit=true">Upload a theme</a></p>
  </xsl:template>
</xsl:stylesheet>
