<?xml version="1.0" encoding="UTF-8"?>
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:import href="../common.xsl"/>
  <xsl:variable name="page-title" select="'Application templates'"/>
  <xsl:param name="templatesVideoId" select="()"/>
  <xsl:template match="/" mode="content">
    <xsl:if test="exists($templatesVideoId)"><p>Video: <xsl:value-of select="$templatesVideoId"/></p></xsl:if>
    <ul>
      <xsl:for-each select="/*/applications">
        <li><xsl:value-of select="(@name, @id)[1]"/>: <xsl:value-of select="@description"/></li>
      </xsl:for-each>
    </ul>
  </xsl:template>
</xsl:stylesheet>
