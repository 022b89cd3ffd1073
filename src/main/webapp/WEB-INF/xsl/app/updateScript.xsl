<?xml version="1.0" encoding="UTF-8"?>
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:import href="../common.xsl"/>
  <xsl:param name="com.galranex.forms.user.Application" select="()"/>
  <xsl:variable name="page-title" select="'Update script'"/>
  <xsl:template match="/" mode="content">
    <xsl:variable name="app" select="$com.galranex.forms.user.Application/*"/>
    <p>Application: <xsl:value-of select="$app/@name"/>; script updated: <xsl:value-of select="$app/@scriptUpdated"/>
      <xsl:if test="$app/@scriptUpdated"> (<a href="script">custom.js</a>)</xsl:if></p>
    <form method="post" action="script?edit=true" enctype="multipart/form-data">
      <p><label>Script file <input type="file" name="script-file"/></label></p>
      <p><input type="submit" name="action" value="Upload"/> <input type="submit" name="action" value="Cancel"/></p>
    </form>
    <form method="post" action="script?edit=true"><input type="hidden" name="_method" value="DELETE"/><input type="submit" value="Delete the script"/></form>
  </xsl:template>
</xsl:stylesheet>
