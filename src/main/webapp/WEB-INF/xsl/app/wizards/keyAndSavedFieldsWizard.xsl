<?xml version="1.0" encoding="UTF-8"?>
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:import href="../../common.xsl"/>
  <xsl:variable name="page-title" select="'Key and saved fields wizard'"/>
  <xsl:template match="/" mode="content">
    <form method="post">
      <p><label>state<br/><textarea name="state" rows="6" cols="80"></textarea></label></p>
      <p><input type="submit" value="Save"/></p>
    </form>
  </xsl:template>
</xsl:stylesheet>
