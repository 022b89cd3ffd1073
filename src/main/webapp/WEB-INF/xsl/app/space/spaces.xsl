<?xml version="1.0" encoding="UTF-8"?>
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:import href="../../common.xsl"/>
  <xsl:param name="spaces" select="()"/>
  <xsl:param name="templates.user" select="()"/>
  <xsl:variable name="page-title" select="'Spaces'"/>
  <xsl:template match="/" mode="content">
    <table border="1">
      <tr><th>Name</th><th>Id</th><th></th></tr>
      <xsl:for-each select="$spaces">
        <tr><td><a href="space/{@id}"><xsl:value-of select="@name"/></a></td><td><xsl:value-of select="@id"/></td>
          <td><a href="space/{@id}?edit=true">Edit</a> | <a href="space/{@id}/share">Share</a>
            <form method="post" action="space/{@id}"><input type="hidden" name="_method" value="DELETE"/><input type="submit" value="Delete"/></form></td></tr>
      </xsl:for-each>
    </table>
    <p><a href="space?edit=true">New space</a></p>
    <xsl:if test="$templates.user"><p>Templates user: <xsl:value-of select="$templates.user/*/@id"/></p></xsl:if>
  </xsl:template>
</xsl:stylesheet>
