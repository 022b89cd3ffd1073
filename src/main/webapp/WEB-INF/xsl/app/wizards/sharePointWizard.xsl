<?xml version="1.0" encoding="UTF-8"?>
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:import href="../../common.xsl"/>
  <xsl:variable name="page-title" select="'Share point wizard'"/>
  <xsl:param name="wizard.settings" select="()"/>
  <xsl:param name="wizard.id" select="()"/>
  <xsl:param name="connector.url" select="()"/>
  <xsl:param name="sharepoint.configured" select="()"/>
  <xsl:template match="/" mode="content">
    <xsl:variable name="s" select="$wizard.settings/descendant-or-self::*[1]"/>
    <xsl:if test="exists($wizard.id)"><p>Of <xsl:value-of select="$wizard.id"/>: document action <b><xsl:value-of select="$s/@action"/></b>, URL <xsl:value-of select="$s/@url"/></p></xsl:if>
    <p>Connector: <xsl:value-of select="($connector.url[. != ''], 'none')[1]"/>.
      SharePoint is <b><xsl:value-of select="if (string($sharepoint.configured) = 'true') then 'configured' else 'not configured'"/></b> for this tenant.</p>
    <xsl:if test="string($sharepoint.configured) = 'true'"><p><a href="sharepoint/authenticate">Connect to SharePoint</a></p></xsl:if>
  </xsl:template>
</xsl:stylesheet>
