<?xml version="1.0" encoding="UTF-8"?>
<!-- A generated form of a flow or form type (the mapping is the source): its template, mapping status, name and flattening. -->
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:import href="../../common.xsl"/>
  <xsl:variable name="page-title" select="'Edit gen form'"/>
  <xsl:param name="fgcId"/>
  <xsl:param name="templateName"/>
  <xsl:param name="mappingStatus"/>
  <xsl:param name="genform.id"/>
  <xsl:template match="/" mode="content">
    <p>Type: <xsl:value-of select="$fgcId"/>; template: <xsl:value-of select="$templateName"/>; mapping: <xsl:value-of select="$mappingStatus"/></p>
    <form method="post" action="?edit=true">
      <input type="hidden" name="_method" value="PUT"/>
      <p><label>name <input type="text" name="name" value="{*/@name}"/></label></p>
      <p><label>flattenFields <select name="flattenFields"><option>true</option><option>false</option></select></label></p>
      <p><input type="submit" value="Save"/></p>
    </form>
    <p><xsl:for-each select="'upload-template', 'advanced-mapping', 'edit-precondition', 'download-template'">
      <a href="{$genform.id}?edit=true&amp;action={.}"><xsl:value-of select="."/></a><xsl:text> </xsl:text></xsl:for-each></p>
  </xsl:template>
</xsl:stylesheet>
