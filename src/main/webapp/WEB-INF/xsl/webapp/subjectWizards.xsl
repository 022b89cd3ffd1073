<?xml version="1.0" encoding="UTF-8"?>
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:import href="../common.xsl"/>
  <xsl:variable name="page-title" select="'Subject wizards'"/>
  <xsl:param name="wizards" select="()"/>
  <xsl:template match="/" mode="content">
    <form method="post">
      <p><label>wizards (JSON; empty for the tenant's)<br/><textarea name="wizards" rows="6" cols="80"><xsl:value-of select="$wizards"/></textarea></label></p>
      <p><input type="submit" value="Save"/></p>
    </form>
  </xsl:template>
</xsl:stylesheet>
