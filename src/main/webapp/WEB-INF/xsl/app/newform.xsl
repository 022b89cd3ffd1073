<?xml version="1.0" encoding="UTF-8"?>
<!-- The page that starts a form of a form type (GET formtype/<id>), or a flow of a flow type
     (GET flowtype/<id>, FlowTypeResource): its start form posts the fields the resource reads;
     edit opens the designer. -->
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:import href="../common.xsl"/>
  <xsl:param name="formtype.id" select="()"/>
  <xsl:param name="com.galranex.forms.form.type.FormType" select="()"/>
  <xsl:param name="flowtype.id" select="()"/>
  <xsl:param name="com.galranex.forms.flow.type.FlowType" select="()"/>
  <xsl:param name="notify" select="()"/>
  <xsl:variable name="page-title" select="'Form'"/>

  <xsl:template match="/" mode="content">
    <xsl:variable name="ft" select="($com.galranex.forms.form.type.FormType, $com.galranex.forms.flow.type.FlowType)[1]/*"/>
    <p><xsl:value-of select="$ft/@name"/> (<xsl:value-of select="$formtype.id, $flowtype.id"/>)<xsl:if test="$notify = 'true'">, notify</xsl:if></p>
    <p><xsl:value-of select="$ft/@description"/></p>
    <form method="post" action="{$formtype.id}">
      <p><label>Initial data (_data, JSON) <input name="_data"/></label></p>
      <p><label>locale <input name="locale"/></label></p>
      <p><label><input type="checkbox" name="_readonly" value="true"/> read only</label></p>
      <p><input type="submit" value="Start"/></p>
    </form>
    <form method="post" action="{$formtype.id}?edit=true"><input type="submit" value="Edit"/></form>
    <p><a href="{$formtype.id}?download=true">Download</a></p>
  </xsl:template>
</xsl:stylesheet>
