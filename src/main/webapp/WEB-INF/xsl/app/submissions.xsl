<?xml version="1.0" encoding="UTF-8"?>
<!-- The submissions page of an application or of a form or flow type (the source): its rows come from the query resource "submissions". -->
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:import href="../common.xsl"/>
  <xsl:param name="showEditLink" select="()"/>
  <xsl:param name="locale" select="()"/>
  <xsl:variable name="page-title" select="'Submissions'"/>
  <xsl:template match="/">
    <html>
      <head><title><xsl:value-of select="$page-title"/></title></head>
      <body>
        <h1><xsl:value-of select="$page-title"/></h1>
        <xsl:apply-templates select="." mode="content"/>
      </body>
    </html>
  </xsl:template>
  <xsl:template match="/" mode="content">
    <p>Submissions of <xsl:value-of select="(/*/@name, /*/@id)[1]"/><xsl:if test="string($locale) != ''"> (locale <xsl:value-of select="$locale"/>)</xsl:if><xsl:if test="string($showEditLink) = 'true'"> (editable)</xsl:if></p>
    <p><a href="submissions">all submissions</a> (<a href="submissions?state=SUBMITTED">submitted</a>, <a href="submissions?state=SAVED">saved</a>)</p>
  </xsl:template>
</xsl:stylesheet>
