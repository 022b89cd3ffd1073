<?xml version="1.0" encoding="UTF-8"?>
<!-- The CSS of a colour scheme: each property of the scheme is a parameter. -->
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:output method="text" encoding="utf-8" media-type="text/css"/>
  <xsl:param name="color-base" select="''"/><xsl:param name="color-bg" select="''"/>
  <xsl:param name="color-borders" select="''"/><xsl:param name="color-borders-other" select="''"/>
  <xsl:param name="color-collapsed-invalid" select="''"/><xsl:param name="color-darker-one" select="''"/>
  <xsl:param name="color-darker-two" select="''"/><xsl:param name="color-darker-three" select="''"/>
  <xsl:param name="color-header-top" select="''"/><xsl:param name="color-header-section-bottom" select="''"/>
  <xsl:param name="color-disabled-top" select="''"/><xsl:param name="color-invalid-bot" select="''"/>
  <xsl:param name="color-invalid-top" select="''"/><xsl:param name="color-lighter-one" select="''"/>
  <xsl:param name="color-lighter-two" select="''"/><xsl:param name="color-lighter-three" select="''"/>
  <xsl:param name="color-lighter-four" select="''"/><xsl:param name="color-minus-icon" select="''"/>
  <xsl:param name="color-plus-icon" select="''"/><xsl:param name="color-primary-action" select="''"/>
  <xsl:param name="color-gradient-start-primary-action" select="''"/><xsl:param name="color-border-primary-action" select="''"/>
  <xsl:param name="color-secondary-action" select="''"/><xsl:param name="color-gradient-start-secondary-action" select="''"/>
  <xsl:param name="color-border-secondary-action" select="''"/><xsl:param name="color-focus" select="''"/>
  <xsl:param name="font-name" select="''"/><xsl:param name="font-size" select="''"/>
  <xsl:param name="color-font-labels" select="''"/><xsl:param name="color-font-controls" select="''"/>
  <xsl:variable name="props" select="(
    'color-base', $color-base, 'color-bg', $color-bg, 'color-borders', $color-borders, 'color-borders-other', $color-borders-other,
    'color-collapsed-invalid', $color-collapsed-invalid, 'color-darker-one', $color-darker-one, 'color-darker-two', $color-darker-two,
    'color-darker-three', $color-darker-three, 'color-header-top', $color-header-top, 'color-header-section-bottom', $color-header-section-bottom,
    'color-disabled-top', $color-disabled-top, 'color-invalid-bot', $color-invalid-bot, 'color-invalid-top', $color-invalid-top,
    'color-lighter-one', $color-lighter-one, 'color-lighter-two', $color-lighter-two, 'color-lighter-three', $color-lighter-three,
    'color-lighter-four', $color-lighter-four, 'color-minus-icon', $color-minus-icon, 'color-plus-icon', $color-plus-icon,
    'color-primary-action', $color-primary-action, 'color-gradient-start-primary-action', $color-gradient-start-primary-action,
    'color-border-primary-action', $color-border-primary-action, 'color-secondary-action', $color-secondary-action,
    'color-gradient-start-secondary-action', $color-gradient-start-secondary-action, 'color-border-secondary-action', $color-border-secondary-action,
    'color-focus', $color-focus, 'font-name', $font-name, 'font-size', $font-size,
    'color-font-labels', $color-font-labels, 'color-font-controls', $color-font-controls)"/>
  <xsl:template match="/">
    <xsl:text>:root {&#10;</xsl:text>
    <xsl:for-each select="1 to count($props) idiv 2">
      <xsl:variable name="v" select="string($props[2 * current()])"/>
      <xsl:if test="$v != ''">
        <xsl:value-of select="concat('  --', $props[2 * current() - 1], ': ', $v, ';&#10;')"/>
      </xsl:if>
    </xsl:for-each>
    <xsl:text>}&#10;body { background-color: var(--color-bg); font-family: var(--font-name); font-size: var(--font-size); color: var(--color-font-labels); }&#10;</xsl:text>
    <xsl:text>input, select, textarea { color: var(--color-font-controls); border-color: var(--color-borders); }&#10;</xsl:text>
    <xsl:text>input:focus, select:focus, textarea:focus { background-color: var(--color-focus); }&#10;</xsl:text>
    <xsl:text>.invalid { background-color: var(--color-invalid-top); border-color: var(--color-collapsed-invalid); }&#10;</xsl:text>
    <xsl:text>.primary { background-color: var(--color-primary-action); border-color: var(--color-border-primary-action); }&#10;</xsl:text>
    <xsl:text>.secondary { background-color: var(--color-secondary-action); border-color: var(--color-border-secondary-action); }&#10;</xsl:text>
  </xsl:template>
</xsl:stylesheet>
