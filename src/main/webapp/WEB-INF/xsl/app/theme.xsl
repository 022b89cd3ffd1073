<?xml version="1.0" encoding="UTF-8"?>
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:import href="../common.xsl"/>
  <xsl:variable name="page-title" select="'Theme'"/>
  <xsl:template match="/" mode="content">
    <form method="post" action="{*/@id}?edit=true" enctype="multipart/form-data">
      <p><label>Theme file (zip) <input type="file" name="theme-file"/></label></p>
      <p><label>Name <input type="text" name="theme-name" value="{*/@name}"/></label></p>
      <p><label>Description <input type="text" name="theme-desc" value="{*/@description}"/></label></p>
      <p><input type="submit" name="action" value="Update"/> <input type="submit" name="action" value="Cancel"/></p>
    </form>
    <p><a href="{*/@id}">Download</a> | <a href="../theme">Themes</a></p>
  </xsl:template>
</xsl:stylesheet>
