<?xml version="1.0" encoding="UTF-8"?>
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:import href="../common.xsl"/>
  <xsl:variable name="page-title" select="'Add insight batch'"/>
  <xsl:template match="/" mode="content">
    <form method="post" enctype="multipart/form-data">
      <p>RebuildIndexesFor: all, or empty for one tenant. Fields as XML (one element per field: RebuildIndexesFor, TenantId; FormOrFlow only for one form or flow, added as &lt;FormOrFlow&gt;tenant!app!type&lt;/FormOrFlow&gt;)</p>
      <p><textarea name="xml" rows="8" cols="80">&lt;batch&gt;&lt;RebuildIndexesFor&gt;&lt;/RebuildIndexesFor&gt;&lt;TenantId&gt;&lt;/TenantId&gt;&lt;/batch&gt;</textarea></p>
      <p><input type="submit" value="Save"/></p>
    </form>
  </xsl:template>
</xsl:stylesheet>
