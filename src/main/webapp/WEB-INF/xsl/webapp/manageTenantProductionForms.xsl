<?xml version="1.0" encoding="UTF-8"?>
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:import href="../common.xsl"/>
  <xsl:variable name="page-title" select="'Manage tenant production forms'"/>
  <xsl:param name="productionForms" select="()"/>
  <xsl:param name="maxProductionForms" select="()"/>
  <xsl:param name="productionFormsByUser" select="()"/>
  <xsl:template match="/" mode="content">
    <p>Production forms: <xsl:value-of select="$productionForms"/> of <xsl:value-of select="$maxProductionForms"/></p>
    <p>Production forms by user: <xsl:value-of select="$productionFormsByUser"/></p>
  </xsl:template>
</xsl:stylesheet>
