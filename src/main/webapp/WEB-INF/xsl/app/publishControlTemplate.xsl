<?xml version="1.0" encoding="UTF-8"?>
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:import href="../common.xsl"/>
  <xsl:variable name="page-title" select="'Publish control template'"/>
  <xsl:template match="/" mode="content">
    <form method="post">
      <p><label><input type="checkbox" name="palette" value="true"/> palette</label></p>
      <p><input type="submit" value="Publish"/></p>
    </form>
  </xsl:template>
</xsl:stylesheet>
