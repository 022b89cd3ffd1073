<?xml version="1.0" encoding="UTF-8"?>
<!-- The share page of a flow type: the same links as the form type's, and its notify URL. -->
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:import href="../shareform.xsl"/>
  <xsl:variable name="page-title" select="'Share flow'"/>
</xsl:stylesheet>
