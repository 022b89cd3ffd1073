<?xml version="1.0" encoding="UTF-8"?>
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:import href="../common.xsl"/>
  <xsl:param name="acltype" select="()"/>
  <xsl:param name="access-control-docs-url" select="()"/>
  <xsl:variable name="page-title" select="'Access control'"/>
  <xsl:template match="/" mode="content">
    <p>Access control of this <xsl:value-of select="$acltype"/> type: <a href="security?view=json">operations (JSON)</a>;
      help: <a href="{$access-control-docs-url}"><xsl:value-of select="$access-control-docs-url"/></a></p>
    <form method="post" action="security">
      <input type="hidden" name="_method" value="PUT"/>
      <p>State, {"secured": the operations JSON}: <textarea name="state" rows="4" cols="60"></textarea></p>
      <p><input type="submit" value="Save"/></p>
    </form>
  </xsl:template>
</xsl:stylesheet>
