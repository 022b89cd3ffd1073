<?xml version="1.0" encoding="UTF-8"?>
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:import href="atom.xsl"/>
  <xsl:variable name="feed-title" select="'Tenant entry'"/>
</xsl:stylesheet>
