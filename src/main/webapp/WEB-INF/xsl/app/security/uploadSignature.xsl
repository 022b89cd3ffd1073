<?xml version="1.0" encoding="UTF-8"?>
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:import href="../../common.xsl"/>
  <xsl:variable name="page-title" select="'Upload signature'"/>
  <xsl:template match="/" mode="content">
    <form method="post" enctype="multipart/form-data">
      <p><label>signature-file <input type="file" name="signature-file"/></label></p>
      <p><label><input type="checkbox" name="signature-delete" value="true"/> signature-delete</label></p>
      <p><input type="submit" name="action" value="Upload/Delete"/></p>
    </form>
  </xsl:template>
</xsl:stylesheet>
