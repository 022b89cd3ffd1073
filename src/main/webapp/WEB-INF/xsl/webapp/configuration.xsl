<?xml version="1.0" encoding="UTF-8"?>
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:import href="../common.xsl"/>
  <xsl:variable name="page-title" select="'Configuration'"/>
  <xsl:param name="p_lic" select="()"/>
  <xsl:param name="current-session-count" select="()"/>
  <xsl:template match="/" mode="content">
    <p>Permanent licence: <xsl:value-of select="$p_lic"/></p>
    <p>Sessions on this server: <xsl:value-of select="$current-session-count"/></p>
  </xsl:template>
</xsl:stylesheet>
