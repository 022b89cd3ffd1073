<?xml version="1.0" encoding="UTF-8"?>
<!--
  The basic action wizards' shared part: the settings of the action (wizard.settings) and a form
  that posts the wizard's action and fields back to the same page, which saves them.
  A wizard view sets $action (the action literal it chooses) and $fields (the settings it edits).
-->
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:import href="../../common.xsl"/>
  <xsl:param name="wizard.name" select="()"/>
  <xsl:param name="wizard.settings" select="()"/>
  <xsl:param name="wizard.docs-url" select="()"/>
  <xsl:param name="wizard.type" select="()"/>
  <xsl:variable name="action" select="()"/>
  <xsl:variable name="fields" select="()"/>
  <xsl:template match="/" mode="content">
    <xsl:variable name="s" select="$wizard.settings/descendant-or-self::*[1]"/>
    <p>Wizard <b><xsl:value-of select="$wizard.name"/></b> of the <xsl:value-of select="$wizard.type"/>:
      <xsl:value-of select="local-name($s)"/>, action now <b><xsl:value-of select="$s/@action"/></b>
      <xsl:if test="$wizard.docs-url"> (<a href="{$wizard.docs-url}">documentation</a>)</xsl:if></p>
    <form method="post">
      <xsl:if test="exists($action)"><input type="hidden" name="action" value="{$action}"/></xsl:if>
      <xsl:for-each select="$fields">
        <p><label><xsl:value-of select="."/><xsl:text> </xsl:text>
          <input name="{.}" size="60" value="{$s/@*[local-name() = current()]}"/></label></p>
      </xsl:for-each>
      <p><input type="submit" value="Save"/></p>
    </form>
  </xsl:template>
</xsl:stylesheet>
