<?xml version="1.0" encoding="UTF-8"?>
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:import href="../../common.xsl"/>
  <xsl:param name="gallery.categories" select="()"/>
  <!-- The templates of the page, each an InstallableTemplate element. -->
  <xsl:param name="gallery.templates" select="()"/>
  <xsl:param name="gallery.count" select="0"/>
  <xsl:param name="gallery.category" select="''"/>
  <xsl:param name="gallery.search" select="''"/>
  <xsl:param name="gallery.start" select="0"/>
  <xsl:param name="gallery.limit" select="20"/>
  <xsl:variable name="page-title" select="'Gallery'"/>
  <xsl:template match="/" mode="content">
    <h2>Categories</h2>
    <ul id="categories">
      <xsl:for-each select="$gallery.categories">
        <li><a href="?category={encode-for-uri(string(.))}"><xsl:value-of select="."/></a></li>
      </xsl:for-each>
    </ul>
    <form method="get">
      <p><label>category <input type="text" name="category" value="{$gallery.category}"/></label>
        <label> search <input type="text" name="search" value="{$gallery.search}"/></label>
        <label> start <input type="text" name="start" value="{$gallery.start}"/></label>
        <label> limit <input type="text" name="limit" value="{$gallery.limit}"/></label>
        <input type="submit" value="Show"/></p>
    </form>
    <h2>Templates (<xsl:value-of select="$gallery.count"/>)</h2>
    <table border="1" id="templates">
      <tr><th>Name</th><th>Description</th><th>Categories</th><th>Tags</th><th>Creator</th><th>Installs</th></tr>
      <xsl:for-each select="$gallery.templates">
        <tr>
          <td><a href="installableTemplate/{@id}"><xsl:value-of select="@name"/></a></td>
          <td><xsl:value-of select="@description"/></td>
          <td><xsl:value-of select="@categories"/></td>
          <td><xsl:value-of select="@tags"/></td>
          <td><xsl:value-of select="@creatorName"/></td>
          <td><xsl:value-of select="@installCount"/></td>
        </tr>
      </xsl:for-each>
    </table>
  </xsl:template>
</xsl:stylesheet>
