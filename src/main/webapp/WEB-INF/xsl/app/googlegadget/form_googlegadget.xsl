<?xml version="1.0" encoding="UTF-8"?>
<!-- The content of a flow or form type's gadget: the type and a button that starts it (a post to the type). -->
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:import href="googlegadget.xsl"/>
  <xsl:variable name="page-title" select="'Form gadget'"/>
  <xsl:template match="/" mode="content">
    <xsl:variable name="t" select="($com.galranex.forms.flow.type.FlowType/*, $com.galranex.forms.form.type.FormType/*)[1]"/>
    <form method="post" action="../{$t/@id}">
      <p><xsl:value-of select="$t/@name"/><input type="hidden" name="_data" value=""/> <input type="submit" value="Start"/></p>
    </form>
  </xsl:template>
</xsl:stylesheet>
