<?xml version="1.0" encoding="UTF-8"?>
<!-- The designer of a form type's editing copy (form/<id>/editor?edit=true, source: the form) and
     the editor of one of its controls (control/<id>/editor, source: the control): the palette, the
     controls with their edit fields, delete and move, and commit. Changes carry the session's key in "state". -->
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform"
    xmlns:i="java:com.galranex.forms.core.Instance" exclude-result-prefixes="i">
  <xsl:import href="../../common.xsl"/>
  <xsl:param name="form.id" select="()"/>
  <xsl:param name="control.id" select="()"/>
  <xsl:param name="palette" select="()"/>
  <xsl:param name="palette2" select="()"/>
  <xsl:param name="userPalette" select="()"/>
  <xsl:param name="csrf_secret_key" select="''"/>
  <xsl:variable name="page-title" select="'Forms editor'"/>
  <!-- The page's folder: form/<id>/ (editor) or form/<id>/control/<id>/ (control editor). -->
  <xsl:variable name="base" select="if (exists($control.id)) then '../../' else ''"/>

  <xsl:template match="/" mode="content">
    <xsl:if test="exists(($palette, $palette2))">
      <h2>Palette</h2>
      <form method="post" action="{$base}control">
        <xsl:call-template name="state"/>
        <select name="source"><xsl:for-each select="$palette, $palette2"><option value="{.}"><xsl:value-of select="."/></option></xsl:for-each>
          <xsl:for-each select="$userPalette"><option value="{(@id, */@id)[1]}"><xsl:value-of select="(@name, */@name)[1]"/></option></xsl:for-each></select>
        <label> into group (id, empty: the form) <input name="parent" size="24"/></label>
        <input type="submit" value="Add"/>
      </form>
    </xsl:if>
    <xsl:if test="exists($userPalette)">
      <h2>My controls</h2>
      <ul>
        <xsl:for-each select="$userPalette">
          <li><a href="{$base}userPalette/{(@id, */@id)[1]}"><xsl:value-of select="(@name, */@name)[1]"/></a></li>
        </xsl:for-each>
      </ul>
    </xsl:if>
    <h2>Controls</h2>
    <xsl:for-each select="if (/*/rootControl) then /*/rootControl//controls else /*">
      <xsl:variable name="type" select="i:getType(.)/*"/>
      <form method="post" action="{$base}control/{@id}/type">
        <xsl:call-template name="state"/>
        <input type="hidden" name="_method" value="PUT"/>
        <xsl:value-of select="local-name($type), @id"/>
        <label> label <input name="label" value="{$type/@label}"/></label>
        <label> name <input name="extId" value="{$type/@extId}"/></label>
        <label> display <input name="displayType" value="{$type/@displayType}"/></label>
        <label> hint <input name="hint" value="{$type/@hint}"/></label>
        <xsl:if test="binding">
          <xsl:variable name="required" select="string(@required)"/>
          <label> required <select name="required"><xsl:for-each select="'false', 'true'"><option>
            <xsl:if test=". = $required"><xsl:attribute name="selected" select="'selected'"/></xsl:if><xsl:value-of select="."/></option></xsl:for-each></select></label>
        </xsl:if>
        <input type="submit" value="Save"/>
      </form>
      <form method="post" action="{$base}control">
        <xsl:call-template name="state"/>
        <input type="hidden" name="_method" value="PUT"/>
        <input type="hidden" name="source" value="{@id}"/>
        <label> move to place <input name="index" size="3"/></label>
        <label> of group (id, empty: the form) <input name="parent" size="24"/></label>
        <input type="submit" value="Move"/>
      </form>
      <form method="post" action="{$base}control/{@id}/type">
        <xsl:call-template name="state"/>
        <input type="hidden" name="_method" value="DELETE"/>
        <input type="submit" value="Delete"/>
      </form>
    </xsl:for-each>
    <xsl:if test="exists($form.id)">
      <p><a href="{$base}wizard/keyAndSavedFields?edit=true">Key and saved fields</a> (of the committed controls)</p>
      <form method="post" action="{$base}../{$form.id}">
        <input type="hidden" name="edit" value="true"/>
        <input type="submit" name="actionType" value="Commit Changes"/>
        <input type="submit" name="actionType" value="Cancel"/>
      </form>
    </xsl:if>
  </xsl:template>

  <xsl:template name="state">
    <input type="hidden" name="state" value="{{&quot;csrf_secret_key&quot;:&quot;{$csrf_secret_key}&quot;}}"/>
  </xsl:template>
</xsl:stylesheet>
