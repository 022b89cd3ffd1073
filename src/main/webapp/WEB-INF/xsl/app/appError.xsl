<?xml version="1.0" encoding="UTF-8"?>
<!-- Error page: the frame shows the title, messages, detail and back link that the code hands on. -->
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:import href="../common.xsl"/>
  <xsl:variable name="page-title" select="'Error'"/>
</xsl:stylesheet>
