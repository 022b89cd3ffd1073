<?xml version="1.0" encoding="UTF-8"?>
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:import href="basic.xsl"/>
  <xsl:variable name="page-title" select="'Go to page wizard'"/>
  <xsl:variable name="action" select="'GET_ACTION'"/>
  <xsl:variable name="fields" select="('url', 'window')"/>
</xsl:stylesheet>
