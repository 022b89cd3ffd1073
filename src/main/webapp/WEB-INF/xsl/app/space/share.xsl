<?xml version="1.0" encoding="UTF-8"?>
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:import href="../../common.xsl"/>
  <xsl:param name="com.galranex.forms.space.Space" select="()"/>
  <xsl:variable name="page-title" select="'Share space'"/>
  <xsl:template match="/" mode="content">
    <xsl:variable name="s" select="$com.galranex.forms.space.Space/*"/>
    <p>Space <xsl:value-of select="$s/@name"/> (<xsl:value-of select="$s/@id"/>), tenant <xsl:value-of select="$s/@tenant"/></p>
    <p>Link: <a href="../{$s/@id}">the space</a>; embedded: <a href="embed">embed</a>; task list: <a href="tasklist">tasks</a></p>
  </xsl:template>
</xsl:stylesheet>
