<?xml version="1.0" encoding="UTF-8"?>
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform"
    xmlns:map="java:java.util.Map" xmlns:set="java:java.util.Collections" exclude-result-prefixes="map set">
  <xsl:import href="../../common.xsl"/>
  <!-- A java.util.Map of each tag to its number of templates. -->
  <xsl:param name="gallery.tags" select="()"/>
  <xsl:variable name="page-title" select="'Gallery tags'"/>
  <xsl:template match="/" mode="content">
    <ul id="tags">
      <xsl:if test="exists($gallery.tags)">
        <xsl:for-each select="set:list(set:enumeration(map:keySet($gallery.tags)))">
          <li><a href="../gallery?search={encode-for-uri(string(.))}"><xsl:value-of select="."/></a>
            (<xsl:value-of select="map:get($gallery.tags, string(.))"/>)</li>
        </xsl:for-each>
      </xsl:if>
    </ul>
  </xsl:template>
</xsl:stylesheet>
