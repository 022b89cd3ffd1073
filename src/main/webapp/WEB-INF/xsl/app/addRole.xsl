<?xml version="1.0" encoding="UTF-8"?>
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:import href="../common.xsl"/>
  <xsl:variable name="page-title" select="'Add role'"/>
  <xsl:template match="/" mode="content">
    <form method="post" enctype="multipart/form-data">
      <p>Fields as XML (one element per field: R)</p>
      <p><textarea name="xml" rows="8" cols="80">&lt;role&gt;&lt;R&gt;&lt;/R&gt;&lt;/role&gt;</textarea></p>
      <p><input type="submit" value="Save"/></p>
    </form>
  </xsl:template>
</xsl:stylesheet>
