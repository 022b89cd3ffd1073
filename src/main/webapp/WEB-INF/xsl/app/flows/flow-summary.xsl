<?xml version="1.0" encoding="UTF-8"?>
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform"
    xmlns:i="java:com.galranex.forms.core.Instance" exclude-result-prefixes="i">
  <xsl:import href="../../common.xsl"/>
  <xsl:variable name="page-title" select="'Flow summary'"/>
  <xsl:param name="enhancedAccessibility" select="()"/>
  <xsl:param name="locale" select="()"/>
  <!-- The source document is the flow. -->
  <xsl:template match="/" mode="content">
    <xsl:variable name="flow" select="/*"/>
    <xsl:variable name="type" select="i:getType($flow)/descendant-or-self::*[1]"/>
    <p>Flow <b><xsl:value-of select="$type/@name"/></b> (<xsl:value-of select="$flow/@id"/>),
      state <b><xsl:value-of select="$flow/@currentState"/></b>, submission <xsl:value-of select="$flow/@submissionId"/>,
      locale <xsl:value-of select="$locale"/><xsl:if test="$enhancedAccessibility = 'true'">, enhanced accessibility</xsl:if></p>
    <table border="1">
      <tr><th>Step</th><th>State</th><th>Performed by</th></tr>
      <xsl:for-each select="$flow/activities">
        <tr>
          <td><xsl:value-of select="i:getType(.)/descendant-or-self::*[1]/@name"/></td>
          <td><xsl:value-of select="@currentState"/></td>
          <td><xsl:value-of select="@performedBy"/></td>
        </tr>
      </xsl:for-each>
    </table>
    <!-- A running summary step goes on (or ends the flow) with its button. -->
    <xsl:for-each select="$flow/activities[@id = $flow/@current][@currentState = 'RUNNING']">
      <form method="post" action="."><input type="hidden" name="nextActivityTypeId" value="next"/><input type="submit" value="{@buttonLabel}"/></form>
    </xsl:for-each>
  </xsl:template>
</xsl:stylesheet>
