<?xml version="1.0" encoding="UTF-8"?>
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:import href="../common.xsl"/>
  <xsl:param name="browser" select="''"/>
  <xsl:variable name="page-title" select="'Unsupported browser'"/>
  <xsl:template match="/" mode="content">
    <p>This browser is not supported: <xsl:value-of select="$browser"/></p>
    <form method="get">
      <input type="hidden" name="browserok" value="true"/>
      <p><input type="submit" value="Continue anyway"/></p>
    </form>
  </xsl:template>
</xsl:stylesheet>
