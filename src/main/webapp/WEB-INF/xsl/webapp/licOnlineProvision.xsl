<?xml version="1.0" encoding="UTF-8"?>
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:import href="../common.xsl"/>
  <xsl:variable name="page-title" select="'Online licence provisioning'"/>
  <xsl:param name="saaSProvisionForm" select="()"/>
  <xsl:param name="backLink" select="()"/>
  <xsl:param name="backLinkText" select="'Back'"/>
  <xsl:param name="slPlan" select="()"/>
  <xsl:param name="slEnd" select="()"/>
  <xsl:template match="/" mode="content">
    <p>Plan: <xsl:value-of select="($slPlan, 'Trial')[1]"/><xsl:if test="exists($slEnd)">, ends <xsl:value-of select="$slEnd"/></xsl:if></p>
    <p>Provisioning form: <a href="{$saaSProvisionForm}"><xsl:value-of select="$saaSProvisionForm"/></a></p>
    <p><a href="{$backLink}"><xsl:value-of select="$backLinkText"/></a></p>
  </xsl:template>
</xsl:stylesheet>
