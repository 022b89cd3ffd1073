<?xml version="1.0" encoding="UTF-8"?>
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:import href="../common.xsl"/>
  <xsl:variable name="page-title" select="'Upload theme'"/>
  <xsl:template match="/" mode="content">
    <form method="post" enctype="multipart/form-data">
      <p><label>theme-file <input type="file" name="theme-file"/></label></p>
      <p><label>theme-name <input type="text" name="theme-name"/></label></p>
      <p><label>theme-desc <input type="text" name="theme-desc"/></label></p>
      <p><input type="submit" name="action" value="Upload"/></p>
    </form>
  </xsl:template>
</xsl:stylesheet>
