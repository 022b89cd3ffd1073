<?xml version="1.0" encoding="UTF-8"?>
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:import href="../../common.xsl"/>
  <xsl:param name="shared.formtypes" select="()"/>
  <xsl:param name="shared.flowtypes" select="()"/>
  <xsl:param name="backlink" select="()"/>
  <xsl:variable name="page-title" select="'Shared items'"/>
  <xsl:template match="/" mode="content">
    <h2>Forms</h2>
    <ul><xsl:for-each select="$shared.formtypes/*"><li><xsl:value-of select="@name"/> (<xsl:value-of select="@id"/>)</li></xsl:for-each></ul>
    <h2>Flows</h2>
    <ul><xsl:for-each select="$shared.flowtypes/*"><li><xsl:value-of select="@name"/> (<xsl:value-of select="@id"/>)</li></xsl:for-each></ul>
    <p>Back: <xsl:value-of select="$backlink"/></p>
  </xsl:template>
</xsl:stylesheet>
