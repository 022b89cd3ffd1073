<?xml version="1.0" encoding="UTF-8"?>
<!-- The result of creating a generated form or uploading its template: status 0 is success. -->
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:import href="../../common.xsl"/>
  <xsl:variable name="page-title" select="'Gen form response'"/>
  <xsl:param name="status"/>
  <xsl:param name="fgcId"/>
  <xsl:param name="templateName"/>
  <xsl:param name="mappingStatus"/>
  <xsl:template match="/" mode="content">
    <p id="status">Status: <xsl:value-of select="if (string($status) = '0') then 'ok' else 'failed'"/></p>
    <p>Type: <xsl:value-of select="$fgcId"/>; template: <xsl:value-of select="$templateName"/>; mapping: <xsl:value-of select="$mappingStatus"/></p>
  </xsl:template>
</xsl:stylesheet>
