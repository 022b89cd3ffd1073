<?xml version="1.0" encoding="UTF-8"?>
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform"
    xmlns:d="java:java.net.URLDecoder" exclude-result-prefixes="d">
  <xsl:import href="../../common.xsl"/>
  <xsl:param name="com.galranex.forms.space.Space" select="()"/>
  <xsl:param name="space.menu" select="()"/>
  <xsl:param name="space.left.block" select="false()"/>
  <xsl:param name="space.bottom.block" select="false()"/>
  <xsl:param name="space.main.content.url" select="''"/>
  <xsl:param name="space.main.content.center" select="''"/>
  <xsl:param name="space.iframe.id" select="''"/>
  <xsl:param name="space.task.list" select="false()"/>
  <xsl:variable name="page-title" select="'Space'"/>
  <xsl:template match="/" mode="content">
    <xsl:variable name="s" select="$com.galranex.forms.space.Space/*"/>
    <xsl:variable name="url" select="d:decode(string($space.main.content.url), 'utf-8')"/>
    <h2><img src="{$s/@id}/logo" alt=""/> <xsl:value-of select="$s/@name"/></h2>
    <xsl:apply-templates select="$space.menu/*"/>
    <xsl:if test="string($space.left.block) = 'true'"><div class="left"><xsl:value-of select="$s/@leftcontent" disable-output-escaping="yes"/></div></xsl:if>
    <p>Content<xsl:if test="string($space.task.list) = 'true'"> (task list)</xsl:if>: <a href="{$url}"><xsl:value-of select="$url"/></a></p>
    <iframe id="{$space.iframe.id}" src="{$url}" width="100%" height="400"/>
    <xsl:if test="string($space.bottom.block) = 'true'"><div class="bottom"><xsl:value-of select="$s/@bottomcontent" disable-output-escaping="yes"/></div></xsl:if>
    <p><a href="{$s/@id}?edit=true">Edit</a> | <a href="{$s/@id}/share">Share</a></p>
  </xsl:template>
  <xsl:template match="*">
    <xsl:if test="children"><ul><xsl:for-each select="children"><li><a href="{if (@description = ('login', 'logout')) then concat($com.galranex.forms.space.Space/*/@id, '?mi=', @id) else @description}"><xsl:value-of select="@name"/></a><xsl:apply-templates select="."/></li></xsl:for-each></ul></xsl:if>
  </xsl:template>
</xsl:stylesheet>
