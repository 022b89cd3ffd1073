<?xml version="1.0" encoding="UTF-8"?>
<!-- The gadget of a flow type, a form type or the task list: a link to its content page beside it. -->
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:import href="../../common.xsl"/>
  <xsl:variable name="page-title" select="'Gadget'"/>
  <xsl:param name="com.galranex.forms.flow.type.FlowType" select="()"/>
  <xsl:param name="com.galranex.forms.form.type.FormType" select="()"/>
  <xsl:param name="obvefen.enable.google.gadget" select="()"/>
  <xsl:template match="/" mode="content">
    <xsl:variable name="t" select="($com.galranex.forms.flow.type.FlowType/*, $com.galranex.forms.form.type.FormType/*)[1]"/>
    <xsl:variable name="page" select="if ($com.galranex.forms.flow.type.FlowType) then 'googlegadgetflow' else if ($t) then 'googlegadgetform' else 'googlegadgettask'"/>
    <p><xsl:value-of select="($t/@name, 'Tasks')[1]"/>: <a href="{$page}"><xsl:value-of select="$page"/></a>
      (gadgets enabled: <xsl:value-of select="$obvefen.enable.google.gadget"/>)</p>
  </xsl:template>
</xsl:stylesheet>
