<?xml version="1.0" encoding="UTF-8"?>
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:import href="../common.xsl"/>
  <xsl:variable name="page-title" select="'Schema configure'"/>
  <xsl:template match="/" mode="content">
    <form method="post">
      <p><label>globalElementName <input type="text" name="globalElementName"/></label></p>
      <p><label>uri <input type="text" name="uri"/></label></p>
      <p><label>readMethod <input type="text" name="readMethod"/></label></p>
      <p><label>writeMethod <input type="text" name="writeMethod"/></label></p>
      <p><input type="submit" value="Save"/></p>
    </form>
  </xsl:template>
</xsl:stylesheet>
