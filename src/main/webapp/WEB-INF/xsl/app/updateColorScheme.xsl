<?xml version="1.0" encoding="UTF-8"?>
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:import href="../common.xsl"/>
  <xsl:variable name="page-title" select="'Update color scheme'"/>
  <xsl:template match="/" mode="content">
    <form method="post" enctype="multipart/form-data">
      <p><label>colorScheme-name <input type="text" name="colorScheme-name"/></label></p>
      <p><label>colorScheme-desc <input type="text" name="colorScheme-desc"/></label></p>
      <p><input type="submit" name="action" value="Update"/></p>
    </form>
  </xsl:template>
</xsl:stylesheet>
