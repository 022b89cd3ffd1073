<?xml version="1.0" encoding="UTF-8"?>
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:import href="../common.xsl"/>
  <xsl:variable name="page-title" select="'Copy tenant'"/>
  <xsl:template match="/" mode="content">
    <form method="post">
      <p><label>T <input type="text" name="T"/></label></p>
      <p><label>TN <input type="text" name="TN"/></label></p>
      <p><label>TD <input type="text" name="TD"/></label></p>
      <p><label>AU <input type="text" name="AU"/></label></p>
      <p><label>AP <input type="password" name="AP"/></label></p>
      <p><label>AE <input type="text" name="AE"/></label></p>
      <p><input type="submit" value="Copy"/></p>
    </form>
  </xsl:template>
</xsl:stylesheet>
