<?xml version="1.0" encoding="UTF-8"?>
<!-- The editing copy of a space; each form posts one part of it, "Commit Changes" stores them. -->
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform"
    xmlns:u="java:com.galranex.forms.user.User" exclude-result-prefixes="u">
  <xsl:import href="../../common.xsl"/>
  <xsl:param name="com.galranex.forms.space.Space" select="()"/>
  <xsl:param name="com.galranex.forms.user.User" select="()"/>
  <xsl:param name="space.menu" select="()"/>
  <xsl:param name="space.left.block" select="false()"/>
  <xsl:param name="space.bottom.block" select="false()"/>
  <xsl:param name="space.logo.random.number" select="0"/>
  <xsl:variable name="page-title" select="'Space edit'"/>
  <xsl:template match="/" mode="content">
    <xsl:variable name="s" select="$com.galranex.forms.space.Space/*"/>
    <h2><xsl:value-of select="$s/@name"/></h2>
    <p>Left block: <xsl:value-of select="$space.left.block"/>; bottom block: <xsl:value-of select="$space.bottom.block"/>;
      logo: <xsl:value-of select="$s/@logoTmpUrl"/> <img src="{$s/@id}/logo?r={$space.logo.random.number}" alt="logo"/></p>
    <p>Menu:</p>
    <xsl:apply-templates select="$space.menu/*"/>
    <form method="post" action="{$s/@id}/type">
      <p><label>Name <input type="text" name="name" value="{$s/@name}"/></label>
        <label>Width <input type="text" name="width" value="{$s/@width}"/></label>
        <label>Height <input type="text" name="height" value="{$s/style/@height}"/></label>
        <label>Custom width <input type="text" name="customwidth" value="{$s/style/@width}"/></label>
        <label>Main width <input type="text" name="mainwidth" value="{$s/@mainwidth}"/></label>
        <label>Left width <input type="text" name="leftwidth" value="{$s/@leftwidth}"/></label></p>
      <p><label>Theme <select name="theme"><option value="">(none)</option>
        <xsl:for-each select="u:getThemes($com.galranex.forms.user.User/*)">
          <option value="{@id}"><xsl:if test="@id = $s/@theme"><xsl:attribute name="selected">selected</xsl:attribute></xsl:if><xsl:value-of select="@name"/></option>
        </xsl:for-each></select></label>
        <label>Color scheme <input type="text" name="colorScheme" value="{$s/style/@colorScheme}"/></label></p>
      <p><xsl:for-each select="('showLogin', 'left', 'bottom')">
        <xsl:variable name="on" select="if (. = 'left') then $space.left.block else if (. = 'bottom') then $space.bottom.block else $s/@showLogin"/>
        <label><xsl:value-of select="."/> <select name="{.}"><option>true</option><option>
          <xsl:if test="string($on) != 'true'"><xsl:attribute name="selected">selected</xsl:attribute></xsl:if>false</option></select></label>
      </xsl:for-each> <input type="submit" value="Save properties"/></p>
    </form>
    <xsl:for-each select="('menu', 'leftcontent', 'bottomcontent', 'homecontent')">
      <xsl:variable name="n" select="."/>
      <form method="post" action="{$s/@id}/edit/{$n}">
        <p><label><xsl:value-of select="$n"/><br/><textarea name="value" rows="6" cols="80"><xsl:value-of select="$s/@*[local-name() = $n]"/></textarea></label>
          <input type="submit" value="Save {$n}"/></p>
      </form>
    </xsl:for-each>
    <form method="post" action="{$s/@id}/edit/logo" enctype="multipart/form-data">
      <p><label>Logo <input type="file" name="logo"/></label> <input type="submit" value="Save logo"/></p>
    </form>
    <form method="post" action="{$s/@id}/edit">
      <p><input type="submit" name="actionType" value="Commit Changes"/> <input type="submit" name="actionType" value="Cancel"/></p>
    </form>
  </xsl:template>
  <xsl:template match="*">
    <xsl:if test="children"><ul><xsl:for-each select="children"><li><xsl:value-of select="@name"/> (<xsl:value-of select="@description"/>)<xsl:apply-templates select="."/></li></xsl:for-each></ul></xsl:if>
  </xsl:template>
</xsl:stylesheet>
