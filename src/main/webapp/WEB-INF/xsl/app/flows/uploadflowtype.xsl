<?xml version="1.0" encoding="UTF-8"?>
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:import href="../../common.xsl"/>
  <xsl:variable name="page-title" select="'Upload flow'"/>
  <xsl:param name="override" select="()"/>
  <xsl:template match="/" mode="content">
    <form method="post" enctype="multipart/form-data">
      <p><label>formtype-file <input type="file" name="formtype-file"/></label></p>
      <p><label><input type="checkbox" name="override" value="true">
        <xsl:if test="$override = 'true'"><xsl:attribute name="checked">checked</xsl:attribute></xsl:if></input> override</label></p>
      <p><label><input type="checkbox" name="ignorexsd" value="true"/> ignorexsd</label></p>
      <p><input type="submit" name="action" value="Upload"/></p>
    </form>
  </xsl:template>
</xsl:stylesheet>
