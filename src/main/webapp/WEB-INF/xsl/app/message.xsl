<?xml version="1.0" encoding="UTF-8"?>
<!-- Message page: the title and message that UiUtil hands on. -->
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:output method="html" encoding="utf-8" media-type="text/html"/>
  <xsl:param name="title" select="''"/>
  <xsl:param name="message" select="''"/>
  <xsl:param name="message-detail" select="''"/>
  <xsl:param name="obvefen.back.url" select="''"/>
  <xsl:param name="obvefen.back.label" select="'Back'"/>
  <xsl:template match="/">
    <html>
      <head><title><xsl:value-of select="$title"/></title></head>
      <body>
        <h1><xsl:value-of select="$title"/></h1>
        <p class="message"><xsl:value-of select="$message"/></p>
        <xsl:if test="string($message-detail)"><pre><xsl:value-of select="$message-detail"/></pre></xsl:if>
        <xsl:if test="string($obvefen.back.url)"><p><a href="{$obvefen.back.url}"><xsl:value-of select="$obvefen.back.label"/></a></p></xsl:if>
      </body>
    </html>
  </xsl:template>
</xsl:stylesheet>
