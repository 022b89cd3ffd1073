<?xml version="1.0" encoding="UTF-8"?>
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:import href="../common.xsl"/>
  <xsl:param name="com.galranex.forms.user.Tenant" select="()"/>
  <xsl:variable name="page-title" select="'Update tenant script'"/>
  <xsl:template match="/" mode="content">
    <xsl:variable name="tenant" select="$com.galranex.forms.user.Tenant/*"/>
    <p>Tenant: <xsl:value-of select="$tenant/@id"/>
      <xsl:if test="string($tenant/@customScript)"> (<a href="script">tenantCustom.js</a>)</xsl:if></p>
    <form method="post" action="script?edit=true" enctype="multipart/form-data">
      <p><label>script-file <input type="file" name="script-file"/></label></p>
      <p><input type="submit" name="action" value="Upload"/></p>
    </form>
    <form method="post" action="script?edit=true"><input type="hidden" name="_method" value="DELETE"/><input type="submit" value="Delete the script"/></form>
  </xsl:template>
</xsl:stylesheet>
