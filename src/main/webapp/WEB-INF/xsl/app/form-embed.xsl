<?xml version="1.0" encoding="UTF-8"?>
<!-- Embedding a form in another page: the page loads the form type's embed script (formtype/{id}/embed). -->
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:import href="../common.xsl"/>
  <xsl:variable name="page-title" select="'Form'"/>
  <xsl:template match="/" mode="content">
    <p>To embed a form, add to the page: <code>&lt;script src=".../app/{app}/formtype/{form type}/embed"&gt;&lt;/script&gt;</code></p>
  </xsl:template>
</xsl:stylesheet>
