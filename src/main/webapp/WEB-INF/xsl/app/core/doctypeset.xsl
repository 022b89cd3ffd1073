<?xml version="1.0" encoding="UTF-8"?>
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:import href="../../common.xsl"/>
  <xsl:param name="locale" select="()"/>
  <xsl:param name="content" select="()"/>
  <xsl:param name="obvefen.datasource.elementlabel.maxlength" select="()"/>
  <xsl:variable name="page-title" select="'Document types'"/>
  <xsl:template match="/" mode="content">
    <p><xsl:value-of select="local-name(/*)"/><xsl:text> </xsl:text><xsl:value-of select="(/*/@name, /*/@id)[1]"/>, locale <xsl:value-of select="$locale"/>,
      content: <xsl:value-of select="$content"/>, label length at most <xsl:value-of select="$obvefen.datasource.elementlabel.maxlength"/></p>
    <xsl:if test="local-name(/*) = 'DocumentType'"><form method="post" action="?_method=DELETE"><p><input type="submit" value="Delete"/></p></form></xsl:if>
  </xsl:template>
</xsl:stylesheet>
