<?xml version="1.0" encoding="UTF-8"?>
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform"
    xmlns:u="java:com.galranex.forms.user.User" xmlns:a="java:com.galranex.forms.user.Application" exclude-result-prefixes="u a">
  <xsl:import href="../common.xsl"/>
  <xsl:param name="com.galranex.forms.user.User" select="()"/>
  <xsl:param name="com.galranex.forms.user.Application" select="()"/>
  <xsl:variable name="page-title" select="'Application'"/>
  <xsl:template match="/" mode="content">
    <xsl:variable name="app" select="$com.galranex.forms.user.Application/*"/>
    <xsl:variable name="user" select="$com.galranex.forms.user.User/*"/>
    <form method="post" action="{$app/@id}">
      <input type="hidden" name="_method" value="PUT"/>
      <p><label>Name <input type="text" name="name" value="{$app/@name}"/></label></p>
      <p><label>Description <input type="text" name="description" value="{$app/@description}"/></label></p>
      <p><label>Theme <select name="theme"><option value="">(none)</option>
        <xsl:for-each select="a:getThemes($app), u:getThemes($user)">
          <option value="{@id}"><xsl:if test="@id = $app/@theme"><xsl:attribute name="selected">selected</xsl:attribute></xsl:if><xsl:value-of select="@name"/></option>
        </xsl:for-each></select></label></p>
      <p><label>Color scheme <select name="colorScheme"><option value="">(none)</option>
        <xsl:for-each select="a:getColorSchemes($app), u:getColorSchemes($user)">
          <option value="{@id}"><xsl:if test="@id = $app/@colorScheme"><xsl:attribute name="selected">selected</xsl:attribute></xsl:if><xsl:value-of select="@name"/></option>
        </xsl:for-each></select></label></p>
      <p><label>Form action base URL <input type="text" name="formActionBaseURL" value="{$app/@formActionBaseURL}"/></label></p>
      <p><label>Document action base URL <input type="text" name="docActionBaseURL" value="{$app/@docActionBaseURL}"/></label></p>
      <p><input type="submit" name="action" value="Update"/></p>
    </form>
    <p><a href="{$app/@id}">Download</a> | <a href="../app">Applications</a></p>
  </xsl:template>
</xsl:stylesheet>
