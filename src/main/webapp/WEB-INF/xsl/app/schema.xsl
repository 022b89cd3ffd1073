<?xml version="1.0" encoding="UTF-8"?>
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform"
    xmlns:st="java:com.galranex.forms.document.type.xsdtype.XSDSchemaType" xmlns:x="java:org.eclipse.xsd.XSDSchema"
    exclude-result-prefixes="st x">
  <xsl:import href="../common.xsl"/>
  <xsl:param name="schema.usedBy" select="()"/>
  <xsl:param name="schema.global" select="false()"/>
  <xsl:variable name="page-title" select="'Schema'"/>
  <xsl:template match="/" mode="content">
    <xsl:for-each select="*/schemaType">
      <h2><xsl:value-of select="@name"/></h2>
      <p><xsl:value-of select="@description"/> (<xsl:value-of select="@origFileName"/>)</p>
      <xsl:variable name="xsd" select="st:getSchema(.)"/>
      <h3>Elements</h3>
      <ul><xsl:for-each select="x:getElementDeclarations($xsd)"><li><xsl:value-of select="@name"/></li></xsl:for-each></ul>
    </xsl:for-each>
    <h3>Used by</h3>
    <ul><xsl:for-each select="$schema.usedBy"><li><xsl:value-of select="@name"/> (<xsl:value-of select="@id"/>)</li></xsl:for-each></ul>
    <xsl:if test="$schema.global"><p>Global schema</p></xsl:if>
    <form method="post" action="{*/@id}"><input type="hidden" name="_method" value="DELETE"/><input type="submit" value="Delete"/></form>
  </xsl:template>
</xsl:stylesheet>
