<?xml version="1.0" encoding="UTF-8"?>
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:import href="../../common.xsl"/>
  <xsl:param name="locale" select="()"/>
  <xsl:variable name="page-title" select="'Rule editor'"/>
  <xsl:template match="/" mode="content">
    <p>Rule <xsl:value-of select="(/*/@name, /*/@id)[1]"/>, locale <xsl:value-of select="$locale"/></p>
    <form method="post" action="?edit=true"><p><select name="_method"><option>PUT</option><option>DELETE</option></select>
      state (JSON): <textarea name="state" rows="4" cols="60"></textarea> <input type="submit" value="Send"/></p></form>
  </xsl:template>
</xsl:stylesheet>
