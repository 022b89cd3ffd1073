<?xml version="1.0" encoding="UTF-8"?>
<!-- The translations of a form or flow type ("locales", "locale.type"): each with its download, and the upload of another. -->
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:import href="../../common.xsl"/>
  <xsl:param name="locales" select="()"/>
  <xsl:param name="locale.type" select="()"/>
  <xsl:variable name="page-title" select="'Locales'"/>
  <xsl:template match="/" mode="content">
    <p>Translations of <xsl:value-of select="($locale.type/descendant-or-self::*[1]/@name)[1]"/></p>
    <ul>
      <xsl:for-each select="$locales">
        <li><xsl:value-of select="."/> <a href="locale/download/{substring-before(concat(., ' '), ' ')}.properties">download</a></li>
      </xsl:for-each>
    </ul>
    <form method="post" enctype="multipart/form-data">
      <p><label>locale <input type="text" name="locale"/></label></p>
      <p><label><input type="checkbox" name="unicode" value="true"/> unicode</label></p>
      <p><label>file <input type="file" name="file"/></label></p>
      <p><input type="submit" value="Add"/></p>
    </form>
  </xsl:template>
</xsl:stylesheet>
