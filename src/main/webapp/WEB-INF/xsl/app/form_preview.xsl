<?xml version="1.0" encoding="UTF-8"?>
<!-- A read-only preview of a form ("form"): its controls with their values. -->
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:import href="../common.xsl"/>
  <xsl:param name="form" select="()"/>
  <xsl:variable name="f" select="$form/descendant-or-self::*[1]"/>
  <xsl:param name="locale" select="()"/>
  <xsl:variable name="page-title" select="'Form preview'"/>
  <xsl:template match="/" mode="content">
    <p>Form <xsl:value-of select="$f/@id"/> of type <xsl:value-of select="$f/@type"/><xsl:if test="string($locale) != ''"> (<xsl:value-of select="$locale"/>)</xsl:if></p>
    <table>
      <xsl:for-each select="$f/rootControl//controls[not(contains(@eClass, 'SubmitControl'))]">
        <tr><td><xsl:value-of select="@label"/></td><td><xsl:value-of select="@value"/></td></tr>
      </xsl:for-each>
    </table>
  </xsl:template>
</xsl:stylesheet>
