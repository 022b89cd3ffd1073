<?xml version="1.0" encoding="UTF-8"?>
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:import href="../common.xsl"/>
  <xsl:param name="obvefenTemplates" select="()"/>
  <xsl:param name="com.galranex.forms.user.Application" select="()"/>
  <xsl:variable name="page-title" select="'Templates'"/>
  <xsl:template match="/" mode="content">
    <xsl:variable name="app" select="$com.galranex.forms.user.Application/*/@id"/>
    <table border="1">
      <tr><th>Name</th><th>Description</th><th></th></tr>
      <xsl:for-each select="$obvefenTemplates/*">
        <tr><td><xsl:value-of select="@name"/></td><td><xsl:value-of select="@description"/></td>
          <td><form method="post" action="templates">
            <input type="hidden" name="state" value="{{&quot;templateId&quot;:&quot;{@id}&quot;,&quot;application&quot;:&quot;{$app}&quot;}}"/>
            <input type="submit" value="Install"/></form></td></tr>
      </xsl:for-each>
    </table>
  </xsl:template>
</xsl:stylesheet>
