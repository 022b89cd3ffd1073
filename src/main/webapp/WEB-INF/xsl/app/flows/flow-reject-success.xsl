<?xml version="1.0" encoding="UTF-8"?>
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:import href="../../common.xsl"/>
  <xsl:variable name="page-title" select="'Flow reject success'"/>
  <xsl:template match="/" mode="content">
    <p>The task was rejected and sent back to the earlier step.</p>
  </xsl:template>
</xsl:stylesheet>
