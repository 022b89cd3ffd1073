<?xml version="1.0" encoding="UTF-8"?>
<!-- The rules of a form ("form", "edit"): the form type's rules, their check and the data they may use (JSON), and a new rule
     (its changes carry the session's key, "csrf_secret_key", in "state"). -->
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform"
    xmlns:i="java:com.galranex.forms.core.Instance" exclude-result-prefixes="i">
  <xsl:import href="../../common.xsl"/>
  <xsl:param name="form" select="()"/>
  <xsl:variable name="f" select="$form/descendant-or-self::*[1]"/>
  <xsl:param name="edit" select="()"/>
  <xsl:param name="csrf_secret_key" select="''"/>
  <xsl:variable name="page-title" select="'Rules'"/>
  <xsl:template match="/">
    <html>
      <head><title><xsl:value-of select="$page-title"/></title></head>
      <body>
        <h1><xsl:value-of select="$page-title"/></h1>
        <xsl:call-template name="c:messages" xmlns:c="urn:obvefen:common"/>
        <p>Rules of form <xsl:value-of select="$f/@id"/> (type <xsl:value-of select="$f/@type"/><xsl:if test="string($edit) = 'true'">, being edited</xsl:if>)</p>
        <ul>
          <xsl:for-each select="i:getType($f)/descendant-or-self::*[1]/ruleTypes">
            <li><a href="rule/{@id}?edit=true"><xsl:value-of select="@name"/></a></li>
          </xsl:for-each>
        </ul>
        <ul>
          <li><a href="?action=validate">check the rules</a></li>
          <li><a href="?action=loadCompletionData">controls and properties the rules may use</a></li>
        </ul>
        <form method="post" action="rule"><input type="hidden" name="edit" value="true"/>
          <input type="hidden" name="state" value="{{&quot;csrf_secret_key&quot;:&quot;{$csrf_secret_key}&quot;}}"/>
          <input type="submit" value="New rule"/></form>
      </body>
    </html>
  </xsl:template>
</xsl:stylesheet>
