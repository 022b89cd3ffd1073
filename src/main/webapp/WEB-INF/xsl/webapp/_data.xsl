<?xml version="1.0" encoding="UTF-8"?>
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform"
    xmlns:set="java:java.util.Collections" exclude-result-prefixes="set">
  <xsl:import href="../common.xsl"/>
  <!-- A java.util.SortedSet of the property names. -->
  <xsl:param name="_data.names" select="()"/>
  <xsl:variable name="page-title" select="'Data'"/>
  <xsl:template match="/" mode="content">
    <h2>Properties</h2>
    <ul id="names">
      <xsl:for-each select="if (exists($_data.names)) then set:list(set:enumeration($_data.names)) else ()"><li><xsl:value-of select="."/></li></xsl:for-each>
    </ul>
    <p><a href="_data/default">Download</a></p>
    <form method="post" action="_data" enctype="multipart/form-data">
      <p><label>Properties file <input type="file" name="file"/></label></p>
      <p><input type="submit" value="Upload"/></p>
    </form>
  </xsl:template>
</xsl:stylesheet>
