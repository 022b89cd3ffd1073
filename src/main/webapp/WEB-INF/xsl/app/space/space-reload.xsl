<?xml version="1.0" encoding="UTF-8"?>
<!-- The space page again, after its menu was rebuilt. -->
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:import href="space.xsl"/>
  <xsl:variable name="page-title" select="'Space reload'"/>
</xsl:stylesheet>
