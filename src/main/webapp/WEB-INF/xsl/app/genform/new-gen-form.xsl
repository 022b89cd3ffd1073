<?xml version="1.0" encoding="UTF-8"?>
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:import href="../../common.xsl"/>
  <xsl:variable name="page-title" select="'New gen form'"/>
  <xsl:template match="/" mode="content">
    <form method="post" enctype="multipart/form-data">
      <p><label>genFormName <input type="text" name="genFormName"/></label></p>
      <p><label><input type="checkbox" name="genFormDontFlattenFields" value="true"/> genFormDontFlattenFields</label></p>
      <p><input type="submit" value="Create"/></p>
    </form>
  </xsl:template>
</xsl:stylesheet>
