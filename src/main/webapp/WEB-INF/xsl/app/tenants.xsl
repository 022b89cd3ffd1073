<?xml version="1.0" encoding="UTF-8"?>
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:import href="../common.xsl"/>
  <xsl:variable name="page-title" select="'Tenants'"/>
  <!-- {"tenants":[names],"ids":[ids]} -->
  <xsl:param name="tenants"/>
  <xsl:template match="/" mode="content">
    <xsl:variable name="j" select="string($tenants)"/>
    <xsl:variable name="names" select="tokenize(substring-before(substring-after($j, '&quot;tenants&quot;:['), ']'), ',')"/>
    <table>
      <xsl:for-each select="tokenize(substring-before(substring-after($j, '&quot;ids&quot;:['), ']'), ',')">
        <xsl:variable name="i" select="position()"/>
        <xsl:variable name="id" select="replace(., '&quot;', '')"/>
        <tr><td><xsl:value-of select="$id"/></td><td><xsl:value-of select="replace($names[$i], '&quot;', '')"/></td>
          <td><xsl:for-each select="('?edit=true', '?docuri=true', '/copy', '/manage', '/user', '/role')"><a href="tn/{$id}{.}"><xsl:value-of select="."/></a><xsl:text> </xsl:text></xsl:for-each></td></tr>
      </xsl:for-each>
    </table>
    <p><a href="tn?edit=true">Add tenant</a></p>
  </xsl:template>
</xsl:stylesheet>
