<?xml version="1.0" encoding="UTF-8"?>
<!-- Uploads the template file of a generated form (a multipart PUT). -->
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:import href="../../common.xsl"/>
  <xsl:variable name="page-title" select="'Upload template'"/>
  <xsl:param name="templateName"/>
  <xsl:template match="/" mode="content">
    <p>Template: <xsl:value-of select="$templateName"/></p>
    <form method="post" enctype="multipart/form-data" action="?edit=true&amp;_method=PUT">
      <p><input type="file" name="template"/> <input type="submit" value="Upload"/></p>
    </form>
  </xsl:template>
</xsl:stylesheet>
