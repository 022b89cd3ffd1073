<?xml version="1.0" encoding="UTF-8"?>
<!-- After a submit: the message, and the page ("url") to go on to in the window "window", posting "params" (as multipart) when there are any. -->
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform"
    xmlns:u="java:java.net.URLDecoder" exclude-result-prefixes="u">
  <xsl:import href="../common.xsl"/>
  <xsl:param name="url" select="()"/>
  <xsl:param name="window" select="()"/>
  <xsl:param name="params" select="()"/>
  <xsl:variable name="page-title" select="'Form post'"/>
  <xsl:template match="/" mode="content">
    <xsl:if test="string($url) != ''">
      <form method="{if (exists($params)) then 'post' else 'get'}" action="{$url}" target="{if (string($window) = ('window', 'opener')) then '_blank' else if (string($window) = ('parent', 'top')) then concat('_', $window) else '_self'}">
        <xsl:if test="exists($params)"><xsl:attribute name="enctype" select="'multipart/form-data'"/><input type="hidden" name="params" value="{$params}"/></xsl:if>
        <!-- a browser's GET drops the query of the action: its fields carry it -->
        <xsl:for-each select="tokenize(substring-after($url[empty($params)], '?'), '&amp;')[contains(., '=')]">
          <input type="hidden" name="{u:decode(substring-before(., '='), 'utf-8')}" value="{u:decode(substring-after(., '='), 'utf-8')}"/>
        </xsl:for-each>
        <p><input type="submit" value="Continue"/></p>
      </form>
    </xsl:if>
  </xsl:template>
</xsl:stylesheet>
