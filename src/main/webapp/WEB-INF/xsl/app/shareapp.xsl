<?xml version="1.0" encoding="UTF-8"?>
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform"
    xmlns:a="java:com.galranex.forms.user.Application" xmlns:fw="java:com.galranex.forms.storage.FormTypeWrapper"
    xmlns:lw="java:com.galranex.forms.storage.FlowTypeWrapper" exclude-result-prefixes="a fw lw">
  <xsl:import href="../common.xsl"/>
  <xsl:param name="com.galranex.forms.user.Application" select="()"/>
  <xsl:variable name="page-title" select="'Share application'"/>
  <xsl:template match="/" mode="content">
    <xsl:variable name="app" select="$com.galranex.forms.user.Application/*"/>
    <p>Application <xsl:value-of select="$app/@name"/> (<xsl:value-of select="$app/@id"/>): <a href="tasks">task list</a></p>
    <ul>
      <xsl:for-each select="for $w in a:getFormTypes($app) return fw:getFormType($w)/*"><li>Form <a href="formtype/{@id}"><xsl:value-of select="@name"/></a></li></xsl:for-each>
      <xsl:for-each select="for $w in a:getFlowTypes($app) return lw:getFlowType($w)/*"><li>Flow <a href="flowtype/{@id}"><xsl:value-of select="@name"/></a></li></xsl:for-each>
    </ul>
  </xsl:template>
</xsl:stylesheet>
