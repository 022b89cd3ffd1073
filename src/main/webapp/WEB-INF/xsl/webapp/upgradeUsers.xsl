<?xml version="1.0" encoding="UTF-8"?>
<!-- Shown while the stored users are of an older version: starts their upgrade (the administrator may force it). -->
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:import href="../common.xsl"/>
  <xsl:variable name="page-title" select="'Upgrade users'"/>
  <xsl:param name="e_version"/>
  <xsl:template match="/" mode="content">
    <p>The users must be upgraded to version <xsl:value-of select="$e_version"/>.</p>
    <form method="get" action="/obvefen/web/upgradeUsers">
      <p><label><input type="checkbox" name="force" value="true"/> force</label> <input type="submit" value="Upgrade"/></p>
    </form>
  </xsl:template>
</xsl:stylesheet>
