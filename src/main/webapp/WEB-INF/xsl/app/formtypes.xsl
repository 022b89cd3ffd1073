<?xml version="1.0" encoding="UTF-8"?>
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform"
    xmlns:w="java:com.galranex.forms.storage.FormTypeWrapper" exclude-result-prefixes="w">
  <xsl:import href="../common.xsl"/>
  <xsl:param name="com.galranex.forms.user.Application"/>
  <xsl:variable name="page-title" select="'Forms'"/>
  <xsl:template match="/" mode="content">
    <xsl:for-each select="$com.galranex.forms.user.Application/*/formTypes">
      <xsl:variable name="ft" select="w:getFormType(.)/*"/>
      <p><xsl:value-of select="$ft/@name"/> / <xsl:value-of select="$ft/@id"/> / <xsl:value-of select="name($ft)"/></p>
    </xsl:for-each>
  </xsl:template>
</xsl:stylesheet>
