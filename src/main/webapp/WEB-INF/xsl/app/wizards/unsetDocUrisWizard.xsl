<?xml version="1.0" encoding="UTF-8"?>
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:import href="basic.xsl"/>
  <xsl:variable name="page-title" select="'Unset doc uris wizard'"/>
  <xsl:variable name="action" select="'NO_ACTION'"/>
</xsl:stylesheet>
