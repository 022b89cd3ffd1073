<?xml version="1.0" encoding="UTF-8"?>
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:import href="../../common.xsl"/>
  <xsl:param name="com.galranex.forms.form.type.FormType" select="()"/>
  <xsl:param name="flow" select="()"/>
  <xsl:variable name="page-title" select="'Schemas'"/>
  <xsl:template match="/" mode="content">
    <xsl:variable name="t" select="($com.galranex.forms.form.type.FormType/*, $flow/*)[1]"/>
    <p>Schemas of <xsl:value-of select="local-name($t)"/><xsl:text> </xsl:text><xsl:value-of select="($t/@name, $t/@id)[1]"/></p>
  </xsl:template>
</xsl:stylesheet>
