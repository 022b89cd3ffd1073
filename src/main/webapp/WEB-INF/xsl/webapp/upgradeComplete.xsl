<?xml version="1.0" encoding="UTF-8"?>
<!-- Shown after the users' upgrade, on every page until the program restarts. -->
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:import href="../common.xsl"/>
  <xsl:variable name="page-title" select="'Upgrade complete'"/>
  <xsl:param name="e_version"/>
  <xsl:template match="/" mode="content">
    <p>The users are upgraded to version <xsl:value-of select="$e_version"/>. Restart the program to go on.</p>
  </xsl:template>
</xsl:stylesheet>
