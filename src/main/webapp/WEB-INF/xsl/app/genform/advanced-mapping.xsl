<?xml version="1.0" encoding="UTF-8"?>
<!-- The field mappings of a generated form: sets one (JSON) or clears one. -->
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:import href="../../common.xsl"/>
  <xsl:variable name="page-title" select="'Advanced mapping'"/>
  <xsl:param name="templateName"/>
  <xsl:param name="mappingStatus"/>
  <xsl:template match="/" mode="content">
    <p>Template: <xsl:value-of select="$templateName"/>; mapping: <xsl:value-of select="$mappingStatus"/></p>
    <form method="post" action="?edit=true">
      <input type="hidden" name="_method" value="PUT"/>
      <p><label>mapping <input type="text" name="mapping" size="80" value='{{"genFormField":"","eFormDataField":"","mappedIndex":0}}'/></label></p>
      <p><input type="submit" value="Set"/></p>
    </form>
    <form method="post" action="?edit=true">
      <input type="hidden" name="_method" value="PUT"/>
      <p><label>clear <input type="text" name="clear"/></label> <input type="submit" value="Clear"/></p>
    </form>
  </xsl:template>
</xsl:stylesheet>
