<?xml version="1.0" encoding="UTF-8"?>
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform"
    xmlns:i="java:com.galranex.forms.core.Instance" xmlns:fs="java:com.galranex.forms.service.FormsService"
    exclude-result-prefixes="i fs">
  <xsl:import href="../../common.xsl"/>
  <xsl:variable name="page-title" select="'Flow edit'"/>
  <xsl:param name="flow" select="()"/>
  <xsl:param name="com.galranex.forms.user.Application" select="()"/>
  <xsl:param name="showview" select="()"/>
  <xsl:param name="enhancedAccessibility" select="()"/>
  <xsl:param name="obvefen.flows.enable.httpwaitnotify" select="()"/>
  <xsl:param name="tour-key" select="()"/>
  <xsl:param name="default-tour-key" select="()"/>
  <xsl:param name="tour-auto-show" select="()"/>
  <!-- The page is .../flow/{id}?edit=true: the links below start with the flow id. -->
  <xsl:template match="/" mode="content">
    <xsl:variable name="fl" select="$flow/*"/>
    <xsl:variable name="app" select="$com.galranex.forms.user.Application/*"/>
    <xsl:variable name="type" select="i:getType($fl)/descendant-or-self::*[1]"/>
    <p>Flow <b><xsl:value-of select="$type/@name"/></b> (<xsl:value-of select="$type/@id"/>), view <xsl:value-of select="$showview"/>,
      enhanced accessibility <xsl:value-of select="$enhancedAccessibility"/>
      <xsl:if test="$obvefen.flows.enable.httpwaitnotify">, HTTP wait steps enabled</xsl:if>
      <xsl:if test="$tour-key">, tour <xsl:value-of select="($tour-key, $default-tour-key, $tour-auto-show)"/></xsl:if></p>
    <table border="1">
      <tr><th>Step</th><th>Id</th><th>Assigned user</th><th>Settings</th></tr>
      <xsl:for-each select="$fl/activities">
        <xsl:variable name="at" select="i:getType(.)/descendant-or-self::*[1]"/>
        <xsl:variable name="a" select="concat($fl/@id, '/activity/', @id)"/>
        <tr>
          <td><xsl:value-of select="$at/@name"/></td>
          <td><xsl:value-of select="@id"/></td>
          <td><xsl:value-of select="$at/@user"/></td>
          <td>
            <form method="post" action="{$a}/type?edit=true">
              <input type="hidden" name="_method" value="PUT"/>
              <input type="hidden" name="edit" value="true"/>
              <input name="state" size="40" value="{{&quot;name&quot;:&quot;{$at/@name}&quot;,&quot;e-user&quot;:&quot;{$at/@user}&quot;}}"/>
              <input type="submit" value="Set"/>
            </form>
            <a href="{$a}/wizard/approveReject">Approve/reject</a> |
            <a href="{$a}/wizard/activityActionEmail">Email</a> |
            <a href="{$a}/wizard/activityActionPostdata">Post data</a> |
            <a href="{$a}/wizard/activityDocActions">Document actions</a> |
            <a href="{$a}/type/escalation">Escalations</a>
          </td>
        </tr>
      </xsl:for-each>
    </table>
    <form method="post" action="{$fl/@id}/palette">
      Add a step: <select name="type">
        <option value="form">form</option><option value="newform">new form</option><option value="summary">summary</option>
        <option value="email">email</option><option value="http">http</option></select>
      form <select name="formtype">
        <xsl:for-each select="$app/formTypes">
          <option value="{@formType}"><xsl:value-of select="fs:getFormType($app, string(@formType))/descendant-or-self::*[1]/@name"/></option>
        </xsl:for-each></select>
      <input type="submit" value="Add"/>
    </form>
    <p>Flow settings:
      <xsl:for-each select="('formActions', 'docActions', 'closePage', 'displayAMessage', 'goToPage', 'formPost', 'emailDocumentDefault', 'docPost', 'saveToFileSystem', 'sharepoint')">
        <a href="{$fl/@id}/wizard/{.}?edit=true"><xsl:value-of select="."/></a> |
      </xsl:for-each>
      <a href="{$fl/@id}/wizard/keyAndSavedFields?edit=true">keyAndSavedFields</a> |
      <a href="{$fl/@id}/type/escalation">escalations</a></p>
    <form method="post" action="{$fl/@id}">
      <input type="hidden" name="edit" value="true"/>
      <input type="hidden" name="backlink" value="OWNER-FORM-LIST"/>
      <input type="submit" name="actionType" value="Commit Changes"/>
      <input type="submit" name="actionType" value="Cancel"/>
    </form>
  </xsl:template>
</xsl:stylesheet>
