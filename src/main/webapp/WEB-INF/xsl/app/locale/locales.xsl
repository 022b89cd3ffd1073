<?xml version="1.0" encoding="UTF-8"?>
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:import href="../../common.xsl"/>
  <xsl:variable name="page-title" select="'Locales'"/>
  <xsl:template match="/" mode="content">
    <form method="post" enctype="multipart/form-data">
      <p><label>locale <input type="text" name="locale"/></label></p>
      <p><label><input type="checkbox" name="unicode" value="true"/> unicode</label></p>
      <p><input type="submit" value="Add"/></p>
    </form>
  </xsl:template>
</xsl:stylesheet>
