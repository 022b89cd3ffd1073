<?xml version="1.0" encoding="UTF-8"?>
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:import href="../../common.xsl"/>
  <xsl:variable name="page-title" select="'Doc actions wizard'"/>
  <xsl:param name="doc-action" select="()"/>
  <xsl:param name="doc-actions-docs-url" select="()"/>
  <xsl:param name="doc-actions-wizards" select="()"/>
  <xsl:param name="uri-action" select="()"/>
  <xsl:param name="uri-actions-docs-url" select="()"/>
  <xsl:param name="doc-uris-wizards" select="()"/>
  <xsl:param name="email-action" select="()"/>
  <xsl:param name="email-actions-docs-url" select="()"/>
  <!-- The page is .../wizard/docActions; each wizard is a sibling page. -->
  <xsl:template match="/" mode="content">
    <p>Document action now <b><xsl:value-of select="$doc-action"/></b> (<a href="{$doc-actions-docs-url}">documentation</a>).
      Choose: <xsl:for-each select="$doc-actions-wizards"><a href="{.}?edit=true"><xsl:value-of select="."/></a> | </xsl:for-each></p>
    <p>Document URIs now <b><xsl:value-of select="$uri-action"/></b> (<a href="{$uri-actions-docs-url}">documentation</a>).
      Choose: <xsl:for-each select="$doc-uris-wizards"><a href="{.}?edit=true"><xsl:value-of select="."/></a> | </xsl:for-each></p>
    <p>Email action: <b><xsl:value-of select="($email-action, 'none')[1]"/></b> (<a href="{$email-actions-docs-url}">documentation</a>),
      <a href="emailDocumentDefault?edit=true">emailDocumentDefault</a></p>
  </xsl:template>
</xsl:stylesheet>
