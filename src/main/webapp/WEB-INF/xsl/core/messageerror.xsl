<?xml version="1.0" encoding="UTF-8"?>
<!-- A plain error message: the frame shows the title, message-error and its detail. -->
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:import href="../common.xsl"/>
  <xsl:param name="continueUrl" select="''"/>
  <xsl:variable name="page-title" select="'Error'"/>
  <xsl:template match="/" mode="content">
    <xsl:if test="string($continueUrl)"><p><a href="{$continueUrl}">Continue</a></p></xsl:if>
  </xsl:template>
</xsl:stylesheet>
