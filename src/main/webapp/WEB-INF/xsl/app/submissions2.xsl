<?xml version="1.0" encoding="UTF-8"?>
<!-- The submissions page of a form or flow type (the source): its rows come from the query resources "submissions" and "submissions2"; a saved submission is resumed by its id. -->
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:import href="../common.xsl"/>
  <xsl:param name="typeId" select="()"/>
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
    <p>Submissions of <xsl:value-of select="(/*/@name, /*/@id)[1]"/> (type <xsl:value-of select="$typeId"/><xsl:if test="string($locale) != ''">, locale <xsl:value-of select="$locale"/></xsl:if><xsl:if test="string($showEditLink) = 'true'">, editable</xsl:if>)</p>
    <ul>
      <li><a href="submissions">all submissions</a> (<a href="submissions?state=SUBMITTED">submitted</a>, <a href="submissions?state=SAVED">saved</a>)</li>
      <li><a href="submissions2">search index</a> (<a href="submissions2?action=export">CSV</a>)</li>
    </ul>
    <form method="post" action="../{$typeId}">
      <p><label>Resume the saved submission <input type="text" name="_submission"/></label> <input type="submit" value="Resume"/></p>
    </form>
  </xsl:template>
</xsl:stylesheet>
