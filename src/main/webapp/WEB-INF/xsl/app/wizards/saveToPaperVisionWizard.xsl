<?xml version="1.0" encoding="UTF-8"?>
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:import href="../../common.xsl"/>
  <xsl:variable name="page-title" select="'Save to paper vision wizard'"/>
  <xsl:param name="snapshot.default.format" select="()"/>
  <xsl:template match="/" mode="content">
    <p>Default snapshot format: <xsl:value-of select="$snapshot.default.format"/></p>
    <form method="get" action="saveToPaperVision/list">
      <p>user <input name="user"/> password <input type="password" name="password"/> entity <input name="entity"/>
        <input type="submit" value="List projects"/></p>
    </form>
  </xsl:template>
</xsl:stylesheet>
