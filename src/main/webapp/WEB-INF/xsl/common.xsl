<?xml version="1.0" encoding="UTF-8"?>
<!--
  Shared frame of the views. A view imports this file, sets $page-title and may add its own
  content by a template match="/" mode="content" (a form, links). The frame shows the title, the
  wall message, the error and info messages and a plain rendering of the source document.
-->
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform"
    xmlns:xs="http://www.w3.org/2001/XMLSchema" xmlns:c="urn:obvefen:common"
    exclude-result-prefixes="xs c">
  <xsl:output method="html" encoding="utf-8" media-type="text/html"/>

  <!-- The usual message parameters (request attributes, or request parameters after a redirect). -->
  <xsl:param name="title" select="()"/>
  <xsl:param name="message" select="()"/>
  <xsl:param name="message-error" select="()"/>
  <xsl:param name="messages-error" select="()"/>
  <xsl:param name="message-info" select="()"/>
  <xsl:param name="error-message" select="()"/>
  <xsl:param name="message-detail" select="()"/>
  <xsl:param name="message-error-detail" select="()"/>
  <xsl:param name="obvefen.app.error.title" select="()"/>
  <xsl:param name="obvefen.app.error.message" select="()"/>
  <xsl:param name="obvefen.app.error.message.detail" select="()"/>
  <xsl:param name="obvefen.back.url" select="()"/>
  <xsl:param name="obvefen.back.label" select="'Back'"/>
  <!-- The wall message, set on every request while one is stored. -->
  <xsl:param name="wallMsg" select="()"/>

  <!-- Set by each view. -->
  <xsl:variable name="page-title" select="'Page'"/>
  <!-- How deep and how wide the source document is shown. -->
  <xsl:variable name="dump-depth" select="4"/>
  <xsl:variable name="dump-items" select="50"/>
  <xsl:variable name="dump-chars" select="200"/>

  <!-- Any parameter value (string, boolean, list, node) as one string. -->
  <xsl:function name="c:text" as="xs:string">
    <xsl:param name="value"/>
    <xsl:sequence select="normalize-space(string-join(for $v in $value return string($v), ' '))"/>
  </xsl:function>

  <xsl:template match="/">
    <xsl:variable name="heading" select="(c:text($title), c:text($obvefen.app.error.title), $page-title)[. != ''][1]"/>
    <html>
      <head><title><xsl:value-of select="$heading"/></title></head>
      <body>
        <h1><xsl:value-of select="$heading"/></h1>
        <xsl:call-template name="c:messages"/>
        <xsl:apply-templates select="." mode="content"/>
        <xsl:call-template name="c:source"/>
      </body>
    </html>
  </xsl:template>

  <!-- A view's own content; none by default. -->
  <xsl:template match="/" mode="content"/>

  <xsl:template name="c:messages">
    <xsl:if test="c:text($wallMsg) != ''">
      <p class="wall"><xsl:value-of select="c:text($wallMsg)"/></p>
    </xsl:if>
    <xsl:variable name="errors" select="distinct-values((c:text($message-error), for $m in $messages-error return c:text($m),
        c:text($error-message), c:text($obvefen.app.error.message))[. != ''])"/>
    <xsl:for-each select="$errors">
      <p class="error"><xsl:value-of select="."/></p>
    </xsl:for-each>
    <xsl:for-each select="distinct-values((c:text($message-info), c:text($message))[. != ''][not(. = $errors)])">
      <p class="message"><xsl:value-of select="."/></p>
    </xsl:for-each>
    <xsl:for-each select="distinct-values(for $d in ($message-detail, $message-error-detail, $obvefen.app.error.message.detail) return string($d))[. != '']">
      <pre><xsl:value-of select="."/></pre>
    </xsl:for-each>
    <xsl:if test="c:text($obvefen.back.url) != ''">
      <p><a href="{c:text($obvefen.back.url)}"><xsl:value-of select="c:text($obvefen.back.label)"/></a></p>
    </xsl:if>
  </xsl:template>

  <!-- The source document as nested lists, bounded by $dump-depth and $dump-items. -->
  <xsl:template name="c:source">
    <xsl:if test="/*">
      <div class="source">
        <ul><xsl:apply-templates select="/*" mode="c:dump"/></ul>
      </div>
    </xsl:if>
  </xsl:template>

  <xsl:template match="*" mode="c:dump">
    <xsl:param name="depth" select="1"/>
    <li>
      <b><xsl:value-of select="local-name()"/></b>
      <xsl:for-each select="@*[local-name() != 'eClass']">
        <xsl:text> </xsl:text>
        <xsl:value-of select="local-name()"/>=<xsl:value-of select="c:short(string(.))"/>
      </xsl:for-each>
      <xsl:variable name="children" select="*"/>
      <xsl:if test="exists($children)">
        <xsl:choose>
          <xsl:when test="$depth lt $dump-depth">
            <ul>
              <xsl:apply-templates select="$children[position() le $dump-items]" mode="c:dump">
                <xsl:with-param name="depth" select="$depth + 1"/>
              </xsl:apply-templates>
              <xsl:if test="count($children) gt $dump-items">
                <li>… <xsl:value-of select="count($children) - $dump-items"/> more</li>
              </xsl:if>
            </ul>
          </xsl:when>
          <xsl:otherwise>
            <xsl:text> (</xsl:text><xsl:value-of select="count($children)"/><xsl:text> more elements)</xsl:text>
          </xsl:otherwise>
        </xsl:choose>
      </xsl:if>
    </li>
  </xsl:template>

  <xsl:function name="c:short" as="xs:string">
    <xsl:param name="s" as="xs:string"/>
    <xsl:sequence select="if (string-length($s) gt $dump-chars) then concat(substring($s, 1, $dump-chars), '…') else $s"/>
  </xsl:function>
</xsl:stylesheet>
