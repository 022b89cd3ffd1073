<?xml version="1.0" encoding="UTF-8"?>
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:import href="../common.xsl"/>
  <xsl:variable name="page-title" select="'Manage subject'"/>
  <xsl:template match="/" mode="content">
    <form method="post">
      <p><label>enabled <select name="enabled"><option>true</option><option>false</option></select></label></p>
      <p><label>roles <input type="text" name="roles"/></label></p>
      <p><input type="submit" value="Save"/></p>
    </form>
  </xsl:template>
</xsl:stylesheet>
