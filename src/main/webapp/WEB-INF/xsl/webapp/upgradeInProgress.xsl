<?xml version="1.0" encoding="UTF-8"?>
<!-- Shown on every page while the users are upgraded. -->
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:import href="../common.xsl"/>
  <xsl:variable name="page-title" select="'Upgrade in progress'"/>
  <xsl:param name="e_version"/>
  <xsl:template match="/" mode="content">
    <p>The users are being upgraded to version <xsl:value-of select="$e_version"/>. Try again later.</p>
  </xsl:template>
</xsl:stylesheet>
