<?xml version="1.0" encoding="UTF-8"?>
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform"
    xmlns:fs="java:com.galranex.forms.service.FormsService" exclude-result-prefixes="fs">
  <xsl:import href="../../common.xsl"/>
  <xsl:variable name="page-title" select="'Flows'"/>
  <xsl:param name="com.galranex.forms.user.Application" select="()"/>
  <xsl:param name="current.time.millis" select="()"/>
  <xsl:param name="templates.user" select="()"/>
  <xsl:param name="template-app-name" select="()"/>
  <xsl:param name="template-video-id" select="()"/>
  <xsl:param name="tour-key" select="()"/>
  <xsl:param name="default-tour-key" select="()"/>
  <xsl:param name="message-warning" select="()"/>
  <xsl:template match="/" mode="content">
    <xsl:variable name="app" select="$com.galranex.forms.user.Application/*"/>
    <p><xsl:value-of select="$message-warning"/></p>
    <p>Application: <xsl:value-of select="$app/@name"/> (<xsl:value-of select="$app/@id"/>)
      <xsl:if test="$template-app-name">, template <xsl:value-of select="$template-app-name"/></xsl:if>
      <xsl:if test="$templates.user">, templates of <xsl:value-of select="$templates.user/*/@id"/></xsl:if></p>
    <table border="1">
      <tr><th>Name</th><th>Id</th><th>Deploy state</th><th>Version</th><th></th></tr>
      <xsl:for-each select="$app/flowTypes">
        <xsl:for-each select="fs:getFlowType($app, string(@flowType))/descendant-or-self::*[1]">
        <tr>
          <td><a href="flowtype/{@id}"><xsl:value-of select="@name"/></a></td>
          <td><xsl:value-of select="@id"/></td>
          <td><xsl:value-of select="@deployState"/></td>
          <td><xsl:value-of select="@version"/></td>
          <td>
            <form method="post" action="flowtype/{@id}?edit=true"><input type="submit" value="Edit"/></form>
            <form method="post" action="flowtype/{@id}/toggledeploy"><input type="submit" value="Toggle deploy"/></form>
            <a href="flowtype/{@id}/submission">Submissions</a>
          </td>
        </tr>
        </xsl:for-each>
      </xsl:for-each>
    </table>
    <form method="post" action="flowtype"><input type="hidden" name="edit" value="true"/><input type="submit" value="New flow"/></form>
    <p><a href="flowtype?edit=true">Upload a flow</a></p>
  </xsl:template>
</xsl:stylesheet>
