<?xml version="1.0" encoding="UTF-8"?>
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:import href="../../common.xsl"/>
  <xsl:param name="edit" select="()"/>
  <xsl:param name="itemIndex" select="()"/>
  <xsl:param name="rcId" select="()"/>
  <xsl:param name="enhancedAccessibility" select="()"/>
  <xsl:variable name="page-title" select="'Control'"/>
  <xsl:template match="/" mode="content">
    <p>Control <xsl:value-of select="/*/@id"/>, editing: <xsl:value-of select="$edit"/>, item <xsl:value-of select="$itemIndex"/>
      of repeat <xsl:value-of select="$rcId"/>, accessible: <xsl:value-of select="$enhancedAccessibility"/></p>
    <form method="post" action="?_method=PUT"><p>Repeat action: <select name="action"><option>addItem</option><option>removeItem</option></select>
      limit <input name="limit"/> state <input name="state"/> <input type="submit" value="Apply"/></p></form>
  </xsl:template>
</xsl:stylesheet>
