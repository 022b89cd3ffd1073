<?xml version="1.0" encoding="UTF-8"?>
<!-- The share page of a form type: its links as ShareFormOrFlowResource computes them. -->
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:import href="../common.xsl"/>
  <xsl:param name="share.type" select="()"/>
  <xsl:param name="share.url" select="()"/>
  <xsl:param name="share.raw.url" select="()"/>
  <xsl:param name="share.popup.url" select="()"/>
  <xsl:param name="share.embed.url" select="()"/>
  <xsl:param name="share.notify.url" select="()"/>
  <xsl:param name="share.options" select="()"/>
  <xsl:variable name="page-title" select="'Share form'"/>

  <xsl:template match="/" mode="content">
    <p><xsl:value-of select="$share.type/*/@name"/></p>
    <ul>
      <xsl:call-template name="link"><xsl:with-param name="label" select="'Link'"/><xsl:with-param name="url" select="$share.url"/></xsl:call-template>
      <xsl:call-template name="link"><xsl:with-param name="label" select="'Raw form'"/><xsl:with-param name="url" select="$share.raw.url"/></xsl:call-template>
      <xsl:call-template name="link"><xsl:with-param name="label" select="'Popup'"/><xsl:with-param name="url" select="$share.popup.url"/></xsl:call-template>
      <xsl:call-template name="link"><xsl:with-param name="label" select="'Embed'"/><xsl:with-param name="url" select="$share.embed.url"/></xsl:call-template>
      <xsl:call-template name="link"><xsl:with-param name="label" select="'Notify'"/><xsl:with-param name="url" select="$share.notify.url"/></xsl:call-template>
    </ul>
    <p>Share options: <xsl:value-of select="$share.options" separator=", "/></p>
  </xsl:template>

  <xsl:template name="link">
    <xsl:param name="label"/>
    <xsl:param name="url"/>
    <xsl:if test="string($url) != ''">
      <li><xsl:value-of select="$label"/>: <a href="{$url}"><xsl:value-of select="$url"/></a></li>
    </xsl:if>
  </xsl:template>
</xsl:stylesheet>
