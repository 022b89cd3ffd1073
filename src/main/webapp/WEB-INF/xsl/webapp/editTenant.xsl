<?xml version="1.0" encoding="UTF-8"?>
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:import href="../common.xsl"/>
  <xsl:variable name="page-title" select="'Edit tenant'"/>
  <xsl:param name="formUrl" select="()"/>
  <xsl:param name="adminEmail" select="''"/>
  <xsl:param name="backLink" select="()"/>
  <xsl:param name="backLinkText" select="'Back'"/>
  <xsl:param name="com.galranex.forms.user.Tenant" select="()"/>
  <xsl:template match="/" mode="content">
    <xsl:variable name="t" select="$com.galranex.forms.user.Tenant/*"/>
    <table>
      <xsl:for-each select="$t/@*[not(local-name() = ('eClass', 'httpClient', 'anonymousRoles'))]">
        <tr><td><xsl:value-of select="local-name()"/></td><td><xsl:value-of select="."/></td></tr>
      </xsl:for-each>
      <tr><td>anonymousRoles</td><td><xsl:value-of select="$t/anonymousRoles" separator=","/></td></tr>
    </table>
    <form method="post" action="?edit=true" enctype="multipart/form-data">
      <p>Fields as XML (TN, TD, TU, TNU, TP, TS, TCSU, TE, TFD, TFE, TDDS, SessionTimeout, Anon, ApiEnabled, DisableFlows, SMC, Role, P1, CPNL)</p>
      <textarea name="xml" rows="12" cols="100">
        <xsl:variable name="f" select="('TN', string($t/@name), 'TD', string($t/@description), 'TU', string($t/@maxUsers), 'TCSU', string($t/@cfServerUrl),
          'TFE', string($t/@fromEmail), 'TDDS', string($t/@defaultDeployState), 'SessionTimeout', string($t/@sessionTimeout),
          'Anon', if ($t/@anonymousSignup = 'true') then 'Yes' else 'No', 'ApiEnabled', if ($t/@apiEnabled = 'true') then 'Yes' else 'No',
          'DisableFlows', if ($t/@flowsDisabled = 'true') then 'Yes' else 'No', 'SMC', string($t/@securityManagerName),
          'Role', string-join($t/anonymousRoles, ','), 'TE', string($adminEmail), 'P1', '')"/>
        <xsl:value-of select="concat('&lt;tenant&gt;', string-join(for $i in 1 to count($f) idiv 2 return
          concat('&lt;', $f[2 * $i - 1], '&gt;', replace(replace($f[2 * $i], '&amp;', '&amp;amp;'), '&lt;', '&amp;lt;'), '&lt;/', $f[2 * $i - 1], '&gt;'), ''), '&lt;/tenant&gt;')"/>
      </textarea>
      <p><input type="submit" value="Save"/></p>
    </form>
    <p>Tenant form: <a href="{$formUrl}"><xsl:value-of select="$formUrl"/></a></p>
    <xsl:if test="exists($backLink)"><p><a href="{$backLink}"><xsl:value-of select="$backLinkText"/></a></p></xsl:if>
  </xsl:template>
</xsl:stylesheet>
