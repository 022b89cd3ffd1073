<?xml version="1.0" encoding="UTF-8"?>
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:import href="../common.xsl"/>
  <xsl:param name="titles" select="()"/>
  <xsl:param name="descrs" select="()"/>
  <xsl:param name="status" select="()"/>
  <xsl:param name="help" select="()"/>
  <xsl:param name="configStatus" select="''"/>
  <xsl:variable name="page-title" select="'Check config'"/>
  <xsl:template match="/" mode="content">
    <p>Configuration status: <b id="configStatus"><xsl:value-of select="$configStatus"/></b></p>
    <xsl:variable name="d" select="$descrs"/>
    <xsl:variable name="s" select="$status"/>
    <xsl:variable name="h" select="$help"/>
    <table border="1">
      <tr><th>Check</th><th>Status</th><th>Description</th><th>Help</th></tr>
      <xsl:for-each select="$titles">
        <xsl:variable name="i" select="position()"/>
        <tr>
          <td><xsl:value-of select="."/></td>
          <td><xsl:value-of select="$s[$i]"/></td>
          <td><xsl:value-of select="$d[$i]" disable-output-escaping="yes"/></td>
          <td><a href="{$h[$i]}"><xsl:value-of select="$h[$i]"/></a></td>
        </tr>
      </xsl:for-each>
    </table>
  </xsl:template>
</xsl:stylesheet>
