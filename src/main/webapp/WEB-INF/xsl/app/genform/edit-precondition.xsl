<?xml version="1.0" encoding="UTF-8"?>
<!-- The precondition rule of a generated form, saved as DSL to its precondition resource. -->
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:import href="../../common.xsl"/>
  <xsl:variable name="page-title" select="'Edit precondition'"/>
  <xsl:param name="templateName"/>
  <xsl:param name="genform.id"/>
  <xsl:template match="/" mode="content">
    <p>Template: <xsl:value-of select="$templateName"/></p>
    <form method="post" action="{$genform.id}/precondition">
      <input type="hidden" name="_method" value="PUT"/>
      <p><label>dsl <textarea name="dsl" rows="6" cols="60"></textarea></label></p>
      <p><input type="submit" value="Save"/></p>
    </form>
  </xsl:template>
</xsl:stylesheet>
