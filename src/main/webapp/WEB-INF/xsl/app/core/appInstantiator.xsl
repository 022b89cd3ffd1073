<?xml version="1.0" encoding="UTF-8"?>
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:import href="../../common.xsl"/>
  <xsl:variable name="page-title" select="'New item'"/>
  <xsl:template match="/" mode="content">
    <p>Made <xsl:value-of select="local-name(/*)"/><xsl:text> </xsl:text><a href="app/{/*/@id}"><xsl:value-of select="(/*/@name, /*/@id)[1]"/></a></p>
  </xsl:template>
</xsl:stylesheet>
