<?xml version="1.0" encoding="UTF-8"?>
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:import href="../common.xsl"/>
  <xsl:param name="schemas" select="()"/>
  <xsl:param name="schema.global" select="false()"/>
  <xsl:variable name="page-title" select="'Schemas'"/>
  <xsl:template match="/" mode="content">
    <xsl:if test="$schema.global"><p>Global schemas</p></xsl:if>
    <table border="1">
      <tr><th>Name</th><th>Description</th><th>File</th><th></th></tr>
      <xsl:for-each select="$schemas">
        <tr><td><a href="schema/{@id}"><xsl:value-of select="schemaType[1]/@name"/></a></td><td><xsl:value-of select="schemaType[1]/@description"/></td>
          <td><xsl:value-of select="schemaType[1]/@origFileName"/></td>
          <td><form method="post" action="schema/{@id}"><input type="hidden" name="_method" value="DELETE"/><input type="submit" value="Delete"/></form></td></tr>
      </xsl:for-each>
    </table>
    <p><a href="schema?edit=true">Upload a schema</a></p>
  </xsl:template>
</xsl:stylesheet>
