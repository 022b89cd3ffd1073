<?xml version="1.0" encoding="UTF-8"?>
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:import href="../common.xsl"/>
  <xsl:variable name="page-title" select="'Template categories'"/>
  <xsl:template match="/" mode="content">
    <form method="post">
      <p><label>formCategories <input type="text" name="formCategories"/></label></p>
      <p><label>controlCategories <input type="text" name="controlCategories"/></label></p>
      <p><input type="submit" value="Save"/></p>
    </form>
  </xsl:template>
</xsl:stylesheet>
