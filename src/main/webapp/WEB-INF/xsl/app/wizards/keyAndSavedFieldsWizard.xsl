<?xml version="1.0" encoding="UTF-8"?>
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:import href="../../common.xsl"/>
  <xsl:variable name="page-title" select="'Key and saved fields wizard'"/>
  <xsl:param name="com.galranex.forms.core.KeyedType" select="()"/>
  <xsl:param name="control-ids" select="()"/>
  <xsl:param name="control-labels" select="()"/>
  <xsl:param name="control-form-crumbs" select="()"/>
  <xsl:param name="saved-ids" select="()"/>
  <xsl:param name="summary-ids" select="()"/>
  <xsl:param name="searchable-ids" select="()"/>
  <xsl:param name="fields-docs-url" select="()"/>
  <xsl:param name="savedfields-docs-url" select="()"/>
  <xsl:param name="flowWizard" select="()"/>
  <xsl:template match="/" mode="content">
    <xsl:variable name="ids" select="$control-ids"/>
    <xsl:variable name="labels" select="$control-labels"/>
    <xsl:variable name="crumbs" select="$control-form-crumbs"/>
    <p>Of the <xsl:value-of select="if ($flowWizard) then 'flow' else 'form'"/><xsl:text> </xsl:text>
      <b><xsl:value-of select="$com.galranex.forms.core.KeyedType/descendant-or-self::*[1]/@name"/></b>
      (<a href="{$fields-docs-url}">fields</a>, <a href="{$savedfields-docs-url}">saved fields</a>)</p>
    <table border="1">
      <tr><th>Id</th><th>Label</th><th>Where</th><th>Searchable</th><th>Saved</th><th>Summary</th></tr>
      <xsl:for-each select="$ids">
        <xsl:variable name="i" select="position()"/>
        <tr><td><xsl:value-of select="."/></td><td><xsl:value-of select="$labels[$i]"/></td><td><xsl:value-of select="$crumbs[$i]"/></td>
          <td><xsl:if test=". = tokenize($searchable-ids, ' ')">yes</xsl:if></td>
          <td><xsl:if test=". = tokenize($saved-ids, ' ')">yes</xsl:if></td>
          <td><xsl:if test=". = tokenize($summary-ids, ' ')">yes</xsl:if></td></tr>
      </xsl:for-each>
    </table>
    <form method="post">
      <p><label>state<br/><textarea name="state" rows="6" cols="80">{"searchableIds":[<xsl:value-of select="for $t in tokenize($searchable-ids, ' ') return concat('&quot;', $t, '&quot;')" separator=","/>],"saved":[<xsl:value-of select="for $t in tokenize($saved-ids, ' ') return concat('&quot;', $t, '&quot;')" separator=","/>],"summary":{<xsl:value-of select="for $t in tokenize($summary-ids, ' ') return concat('&quot;', $t, '&quot;:true')" separator=","/>}}</textarea></label></p>
      <p><input type="submit" value="Save"/></p>
    </form>
  </xsl:template>
</xsl:stylesheet>
