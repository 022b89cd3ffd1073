<?xml version="1.0" encoding="UTF-8"?>
<!-- A gallery template being tried: opens a form (or flow) of its type in the templates user's application. -->
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:import href="../common.xsl"/>
  <xsl:param name="locale" select="()"/>
  <xsl:param name="formtype.id" select="()"/>
  <xsl:param name="flowtype.id" select="()"/>
  <xsl:variable name="page-title" select="'Try template'"/>
  <xsl:template match="/" mode="content">
    <xsl:variable name="type" select="string(($formtype.id, $flowtype.id)[1])"/>
    <form method="post" action="../{$type}">
      <input type="hidden" name="locale" value="{$locale}"/>
      <p>Try <xsl:value-of select="$type"/> <input type="submit" value="Open"/></p>
    </form>
  </xsl:template>
</xsl:stylesheet>
