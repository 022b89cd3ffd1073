<?xml version="1.0" encoding="UTF-8"?>
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:import href="../common.xsl"/>
  <xsl:variable name="page-title" select="'Logout confirm'"/>
  <xsl:template match="/" mode="content">
    <form method="post">
      <input type="hidden" name="confirm" value="true"/>
      <p><input type="submit" value="Logout"/></p>
    </form>
  </xsl:template>
</xsl:stylesheet>
