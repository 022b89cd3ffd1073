<?xml version="1.0" encoding="UTF-8"?>
<!-- The rules of a form ("form", "edit"): their check and the data they may use (JSON), and a new rule. -->
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:import href="../../common.xsl"/>
  <xsl:param name="form" select="()"/>
  <xsl:variable name="f" select="$form/descendant-or-self::*[1]"/>
  <xsl:param name="edit" select="()"/>
  <xsl:variable name="page-title" select="'Rules'"/>
  <xsl:template match="/">
    <html>
      <head><title><xsl:value-of select="$page-title"/></title></head>
      <body>
        <h1><xsl:value-of select="$page-title"/></h1>
        <xsl:call-template name="c:messages" xmlns:c="urn:obvefen:common"/>
        <p>Rules of form <xsl:value-of select="$f/@id"/> (type <xsl:value-of select="$f/@type"/><xsl:if test="string($edit) = 'true'">, being edited</xsl:if>)</p>
        <ul>
          <li><a href="?action=validate">check the rules</a></li>
          <li><a href="?action=loadCompletionData">controls and properties the rules may use</a></li>
        </ul>
        <form method="post" action="rule"><input type="submit" value="New rule"/></form>
      </body>
    </html>
  </xsl:template>
</xsl:stylesheet>
