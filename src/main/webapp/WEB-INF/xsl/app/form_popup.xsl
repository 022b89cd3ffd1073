<?xml version="1.0" encoding="UTF-8"?>
<!-- Opens a form (or flow) of the type of the route in a page of its own; a saved submission is resumed. -->
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:import href="../common.xsl"/>
  <xsl:param name="locale" select="()"/>
  <xsl:param name="formtype.id" select="()"/>
  <xsl:param name="flowtype.id" select="()"/>
  <xsl:param name="_submission" select="()"/>
  <xsl:variable name="page-title" select="'Form'"/>
  <xsl:template match="/" mode="content">
    <xsl:variable name="type" select="string(($formtype.id, $flowtype.id)[1])"/>
    <form method="post" action="../{$type}">
      <input type="hidden" name="locale" value="{$locale}"/>
      <p>Start <xsl:value-of select="$type"/> <label> or resume the saved submission <input type="text" name="_submission" value="{$_submission}"/></label></p>
      <p><input type="submit" value="Open"/></p>
    </form>
  </xsl:template>
</xsl:stylesheet>
