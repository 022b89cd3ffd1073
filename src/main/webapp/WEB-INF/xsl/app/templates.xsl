<?xml version="1.0" encoding="UTF-8"?>
<!-- The templates offered for the application (app/<id>/templates): each installs into it. -->
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:import href="../common.xsl"/>
  <xsl:param name="obvefenTemplates" select="()"/>
  <xsl:variable name="page-title" select="'Templates'"/>

  <xsl:template match="/" mode="content">
    <table>
      <tr><th>Name</th><th>Description</th><th></th></tr>
      <xsl:for-each select="$obvefenTemplates">
        <xsl:variable name="t" select="(self::*, *)[1]"/>
        <tr>
          <td><xsl:value-of select="$t/@name"/></td>
          <td><xsl:value-of select="$t/@description"/></td>
          <td>
            <form method="post" action="templates">
              <input type="hidden" name="state" value="{{&quot;templateId&quot;:&quot;{$t/@id}&quot;}}"/>
              <input type="submit" value="Install"/>
            </form>
          </td>
        </tr>
      </xsl:for-each>
    </table>
  </xsl:template>
</xsl:stylesheet>
