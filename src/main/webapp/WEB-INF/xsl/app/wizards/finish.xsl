<?xml version="1.0" encoding="UTF-8"?>
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:import href="../../common.xsl"/>
  <xsl:variable name="page-title" select="'Finish'"/>
  <xsl:template match="/" mode="content">
    <p>The settings are saved; commit the changes of the form or flow to keep them. <a href="saveToFileSystem">Current settings</a></p>
  </xsl:template>
</xsl:stylesheet>
