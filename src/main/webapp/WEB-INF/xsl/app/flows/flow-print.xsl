<?xml version="1.0" encoding="UTF-8"?>
<!-- The printable flow (the source): its steps and their forms, as the outline shows them. -->
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:import href="flowoutline.xsl"/>
  <xsl:variable name="page-title" select="'Flow print'"/>
  <xsl:param name="print"/>
</xsl:stylesheet>
