<?xml version="1.0" encoding="UTF-8"?>
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform"
    xmlns:u="java:com.galranex.forms.user.User" xmlns:a="java:com.galranex.forms.user.Application" exclude-result-prefixes="u a">
  <xsl:import href="../common.xsl"/>
  <xsl:param name="com.galranex.forms.user.User" select="()"/>
  <xsl:param name="com.galranex.forms.user.Application" select="()"/>
  <xsl:variable name="page-title" select="'Color schemes'"/>
  <xsl:template match="/" mode="content">
    <xsl:variable name="app" select="$com.galranex.forms.user.Application/*"/>
    <table border="1">
      <tr><th>Name</th><th>Description</th><th>Updated</th><th></th></tr>
      <xsl:for-each select="if ($app) then a:getColorSchemes($app) else u:getColorSchemes($com.galranex.forms.user.User/*)">
        <tr><td><a href="colorScheme/{@id}?edit=true"><xsl:value-of select="@name"/></a></td><td><xsl:value-of select="@description"/></td>
          <td><xsl:value-of select="@updated"/></td>
          <td><a href="colorScheme/{@id}">Download</a> | <a href="colorScheme/{@id}/1/style.css">CSS</a>
            <form method="post" action="colorScheme/{@id}?edit=true"><input type="hidden" name="_method" value="DELETE"/><input type="submit" value="Delete"/></form></td></tr>
      </xsl:for-each>
    </table>
    <form method="post" action="colorScheme?edit=true"><input type="submit" value="New color scheme"/></form>
    <p><a href="colorScheme?edit=true">Upload a color scheme</a></p>
  </xsl:template>
</xsl:stylesheet>
