<?xml version="1.0" encoding="UTF-8"?>
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:import href="../../common.xsl"/>
  <xsl:variable name="page-title" select="'Form actions wizard'"/>
  <xsl:param name="form-action" select="()"/>
  <xsl:param name="form-actions-docs-url" select="()"/>
  <xsl:param name="form-actions-wizards" select="()"/>
  <xsl:param name="error-action" select="()"/>
  <xsl:param name="error-actions-docs-url" select="()"/>
  <xsl:param name="error-actions-wizards" select="()"/>
  <xsl:param name="obvefen.confluence.client" select="()"/>
  <!-- The page is .../wizard/formActions; each wizard is a sibling page. -->
  <xsl:template match="/" mode="content">
    <p>Form action now <b><xsl:value-of select="$form-action"/></b> (<a href="{$form-actions-docs-url}">documentation</a>).
      Choose: <xsl:for-each select="$form-actions-wizards"><a href="{.}?edit=true"><xsl:value-of select="."/></a> | </xsl:for-each></p>
    <p>Error action now <b><xsl:value-of select="$error-action"/></b> (<a href="{$error-actions-docs-url}">documentation</a>).
      Choose: <xsl:for-each select="$error-actions-wizards"><a href="{.}?edit=true"><xsl:value-of select="."/></a> | </xsl:for-each></p>
    <xsl:if test="$obvefen.confluence.client"><p>Confluence client</p></xsl:if>
  </xsl:template>
</xsl:stylesheet>
