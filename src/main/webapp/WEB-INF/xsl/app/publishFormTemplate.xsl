<?xml version="1.0" encoding="UTF-8"?>
<!-- Publishes a form type as a gallery template (formtype/<id>/template): the fields that
     TemplatesUtil.setupTemplate reads. -->
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:import href="../common.xsl"/>
  <xsl:param name="templateName" select="()"/>
  <xsl:param name="templateType" select="()"/>
  <xsl:variable name="page-title" select="'Publish form template'"/>

  <xsl:template match="/" mode="content">
    <p>Publish this <xsl:value-of select="$templateType"/> as a template.</p>
    <form method="post" action="template">
      <p><label>Name <input name="Name" value="{$templateName}"/></label></p>
      <p><label>Description <textarea name="Description"></textarea></label></p>
      <p><label>Tags (comma separated) <input name="Tags"/></label></p>
      <p><label>Categories (comma separated) <input name="Categories"/></label></p>
      <p><label>Features <input name="Features"/></label></p>
      <p><label>Email <input name="Email"/></label></p>
      <p><label>Priority <input name="Priority"/></label></p>
      <p><label><input type="checkbox" name="Public" value="true"/> Public</label></p>
      <p><input type="submit" value="Publish"/></p>
    </form>
  </xsl:template>
</xsl:stylesheet>
