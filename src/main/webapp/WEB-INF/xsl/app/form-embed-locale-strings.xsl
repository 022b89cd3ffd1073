<?xml version="1.0" encoding="UTF-8"?>
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:import href="../common.xsl"/>
  <xsl:param name="form" select="()"/>
  <xsl:param name="flow" select="()"/>
  <xsl:variable name="page-title" select="'Locale strings'"/>
  <xsl:template match="/" mode="content">
    <xsl:variable name="f" select="($form/*, $flow/*)[1]"/>
    <p><xsl:value-of select="local-name($f)"/><xsl:text> </xsl:text><xsl:value-of select="$f/@id"/></p>
  </xsl:template>
</xsl:stylesheet>
