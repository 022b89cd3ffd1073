<?xml version="1.0" encoding="UTF-8"?>
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:import href="../common.xsl"/>
  <xsl:variable name="page-title" select="'Auth'"/>
  <xsl:template match="/" mode="content">
    <form method="post">
      <p><label>username <input type="text" name="username"/></label></p>
      <p><label>password <input type="password" name="password"/></label></p>
      <p><input type="submit" value="Login"/></p>
    </form>
  </xsl:template>
</xsl:stylesheet>
