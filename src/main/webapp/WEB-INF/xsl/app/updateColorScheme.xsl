<?xml version="1.0" encoding="UTF-8"?>
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <!-- the colour property parameters and $props (name, value pairs) -->
  <xsl:import href="colorSchemeCss.xsl"/>
  <xsl:import href="../common.xsl"/>
  <xsl:param name="com.galranex.forms.user.ColorScheme" select="()"/>
  <xsl:param name="obvefen.styles.docs.url" select="''"/>
  <xsl:variable name="page-title" select="'Update color scheme'"/>
  <xsl:template match="/" mode="content">
    <xsl:variable name="cs" select="$com.galranex.forms.user.ColorScheme/*"/>
    <form method="post" enctype="multipart/form-data">
      <p><label>Name <input type="text" name="colorScheme-name" value="{$cs/@name}"/></label></p>
      <p><label>Description <input type="text" name="colorScheme-desc" value="{$cs/@description}"/></label></p>
      <xsl:for-each select="1 to count($props) idiv 2">
        <p><label><xsl:value-of select="$props[2 * current() - 1]"/><xsl:text> </xsl:text>
          <input type="text" name="{$props[2 * current() - 1]}" value="{$props[2 * current()]}"/></label></p>
      </xsl:for-each>
      <p><input type="submit" name="action" value="Update"/> <input type="submit" name="action" value="Cancel"/></p>
    </form>
    <p><a href="{$obvefen.styles.docs.url}">Help on styles</a></p>
  </xsl:template>
</xsl:stylesheet>
