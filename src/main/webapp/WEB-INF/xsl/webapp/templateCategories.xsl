<?xml version="1.0" encoding="UTF-8"?>
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:import href="../common.xsl"/>
  <xsl:variable name="page-title" select="'Template categories'"/>
  <xsl:param name="formCategories" select="()"/>
  <xsl:param name="controlCategories" select="()"/>
  <xsl:template match="/" mode="content">
    <form method="post">
      <p>One category a line.</p>
      <p><label>formCategories<br/><textarea name="formCategories" rows="6" cols="40"><xsl:value-of select="$formCategories" separator="&#10;"/></textarea></label></p>
      <p><label>controlCategories<br/><textarea name="controlCategories" rows="6" cols="40"><xsl:value-of select="$controlCategories" separator="&#10;"/></textarea></label></p>
      <p><input type="submit" value="Save"/></p>
    </form>
  </xsl:template>
</xsl:stylesheet>
