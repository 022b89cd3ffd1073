<?xml version="1.0" encoding="UTF-8"?>
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform"
    xmlns:lm="java:com.obvefen.security.service.LicenseMonitor" exclude-result-prefixes="lm">
  <xsl:import href="../common.xsl"/>
  <xsl:variable name="page-title" select="'Online licence'"/>
  <xsl:param name="licenseType" select="()"/>
  <xsl:param name="licenseUser" select="()"/>
  <xsl:param name="dlVersion" select="()"/>
  <xsl:param name="locale" select="()"/>
  <xsl:param name="license.edition" select="()"/>
  <xsl:param name="license.plan" select="()"/>
  <xsl:param name="license.trial" select="()"/>
  <xsl:param name="license.startDate" select="()"/>
  <xsl:param name="license.endDate" select="()"/>
  <xsl:param name="license.maxUsers" select="()"/>
  <xsl:param name="license.maxNamedUsers" select="()"/>
  <xsl:param name="license.maxForms" select="()"/>
  <xsl:param name="license.maxSubmissions" select="()"/>
  <xsl:template match="/" mode="content">
    <table>
      <tr><td>Licensed</td><td><xsl:variable name="m" select="lm:get()"/>
        <xsl:value-of select="if (exists($m)) then (lm:isLicensed($m), lm:getWarning($m)) else ('permanent:', lm:isP_LIC())"/></td></tr>
      <tr><td>Licence type</td><td><xsl:value-of select="$licenseType"/></td></tr>
      <tr><td>User</td><td><xsl:value-of select="$licenseUser/*/@id"/></td></tr>
      <tr><td>Version</td><td><xsl:value-of select="$dlVersion"/></td></tr>
      <tr><td>Locale</td><td><xsl:value-of select="$locale"/></td></tr>
      <xsl:choose>
        <xsl:when test="exists($license.plan) or exists($license.edition)">
          <tr><td>Edition</td><td><xsl:value-of select="$license.edition"/></td></tr>
          <tr><td>Plan</td><td><xsl:value-of select="$license.plan"/></td></tr>
          <tr><td>Trial</td><td><xsl:value-of select="$license.trial"/></td></tr>
          <tr><td>From</td><td><xsl:value-of select="$license.startDate"/></td></tr>
          <tr><td>To</td><td><xsl:value-of select="$license.endDate"/></td></tr>
          <tr><td>Users</td><td><xsl:value-of select="$license.maxUsers"/></td></tr>
          <tr><td>Named users</td><td><xsl:value-of select="$license.maxNamedUsers"/></td></tr>
          <tr><td>Forms</td><td><xsl:value-of select="$license.maxForms"/></td></tr>
          <tr><td>Submissions</td><td><xsl:value-of select="$license.maxSubmissions"/></td></tr>
        </xsl:when>
        <xsl:otherwise><tr><td>Licence</td><td>No licence recorded</td></tr></xsl:otherwise>
      </xsl:choose>
    </table>
    <xsl:variable name="u" select="$licenseUser/*"/>
    <form method="post" action="/obvefen/web/tn/{$u/@tenant}/u/{$u/@uuid}/genlicense/{$licenseType}">
      <p><input type="submit" value="Request a licence"/></p>
    </form>
  </xsl:template>
</xsl:stylesheet>
