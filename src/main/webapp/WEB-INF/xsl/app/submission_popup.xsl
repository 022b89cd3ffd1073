<?xml version="1.0" encoding="UTF-8"?>
<!-- One submission ("_submission"): its record, and its resumption in the form or flow type of the route. -->
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:import href="../common.xsl"/>
  <xsl:param name="_submission" select="()"/>
  <xsl:param name="formtype.id" select="()"/>
  <xsl:param name="flowtype.id" select="()"/>
  <xsl:variable name="page-title" select="'Submission'"/>
  <xsl:template match="/" mode="content">
    <xsl:variable name="type" select="string(($formtype.id, $flowtype.id)[1])"/>
    <p>Submission <xsl:value-of select="$_submission"/>: <a href="../{$_submission}">record</a></p>
    <xsl:if test="$type != ''">
      <form method="post" action="../../../{$type}">
        <input type="hidden" name="_submission" value="{$_submission}"/>
        <input type="submit" value="Resume"/>
      </form>
    </xsl:if>
  </xsl:template>
</xsl:stylesheet>
