<?xml version="1.0" encoding="UTF-8"?>
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:import href="../common.xsl"/>
  <xsl:param name="signatureDataUri" select="()"/>
  <xsl:variable name="page-title" select="'Signature'"/>
  <xsl:template match="/" mode="content">
    <p>Control <xsl:value-of select="/*/@id"/>: <xsl:choose>
      <xsl:when test="string($signatureDataUri) != ''"><img src="{$signatureDataUri}" alt="signature"/></xsl:when>
      <xsl:otherwise>not signed</xsl:otherwise></xsl:choose></p>
  </xsl:template>
</xsl:stylesheet>
