<?xml version="1.0" encoding="UTF-8"?>
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:import href="../common.xsl"/>
  <xsl:variable name="page-title" select="'Upload users result'"/>
  <!-- x={"statusMsg":...,"error":...,...} -->
  <xsl:param name="responseJson" select="()"/>
  <xsl:template match="/" mode="content">
    <pre><xsl:value-of select="substring-after($responseJson, 'x=')"/></pre>
  </xsl:template>
</xsl:stylesheet>
