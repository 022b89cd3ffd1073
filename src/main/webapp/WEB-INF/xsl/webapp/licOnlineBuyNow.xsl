<?xml version="1.0" encoding="UTF-8"?>
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:import href="../common.xsl"/>
  <xsl:variable name="page-title" select="'Buy online licence'"/>
  <xsl:param name="slPlan" select="()"/>
  <xsl:param name="slEnd" select="()"/>
  <xsl:template match="/" mode="content">
    <p>Plan: <xsl:value-of select="($slPlan, 'none')[1]"/><xsl:if test="exists($slEnd)">, ends <xsl:value-of select="$slEnd"/></xsl:if></p>
    <form method="post">
      <p><label>plan <input type="text" name="plan"/></label></p>
      <p><label>users <input type="text" name="users"/></label></p>
      <p><input type="submit" value="Buy now"/></p>
    </form>
  </xsl:template>
</xsl:stylesheet>
