<?xml version="1.0" encoding="UTF-8"?>
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:import href="../../common.xsl"/>
  <xsl:param name="com.galranex.forms.space.Space" select="()"/>
  <xsl:variable name="page-title" select="'Home'"/>
  <xsl:template match="/" mode="content">
    <xsl:value-of select="$com.galranex.forms.space.Space/*/@homecontent" disable-output-escaping="yes"/>
  </xsl:template>
</xsl:stylesheet>
