<?xml version="1.0" encoding="UTF-8"?>
<!-- The outline of a flow (the source): its steps. -->
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform"
    xmlns:i="java:com.galranex.forms.core.Instance" exclude-result-prefixes="i">
  <xsl:import href="../../common.xsl"/>
  <xsl:variable name="page-title" select="'Flow outline'"/>
  <xsl:template match="/" mode="content">
    <p><xsl:value-of select="i:getType(*)/descendant-or-self::*[1]/@name"/></p>
    <ul><xsl:for-each select="*/activities"><li><xsl:value-of select="i:getType(.)/descendant-or-self::*[1]/@name"/> (<xsl:value-of select="@id"/>)</li></xsl:for-each></ul>
  </xsl:template>
</xsl:stylesheet>
