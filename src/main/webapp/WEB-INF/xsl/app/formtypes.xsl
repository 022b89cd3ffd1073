<?xml version="1.0" encoding="UTF-8"?>
<!-- The form types of the application (app/<id>/formtype): start, edit, copy, download, publish,
     share and delete each; create a new one or upload one. -->
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform"
    xmlns:w="java:com.galranex.forms.storage.FormTypeWrapper" exclude-result-prefixes="w">
  <xsl:import href="../common.xsl"/>
  <xsl:param name="com.galranex.forms.user.Application"/>
  <xsl:param name="message-warning" select="()"/>
  <xsl:variable name="page-title" select="'Forms'"/>

  <xsl:template match="/" mode="content">
    <xsl:variable name="app" select="$com.galranex.forms.user.Application/*"/>
    <p>Application: <xsl:value-of select="$app/@name"/></p>
    <xsl:if test="string($message-warning) != ''">
      <p class="warning"><xsl:value-of select="$message-warning"/></p>
    </xsl:if>
    <table>
      <tr><th>Name</th><th>Id</th><th>State</th><th>Updated</th><th></th></tr>
      <xsl:for-each select="$app/formTypes">
        <xsl:variable name="ft" select="w:getFormType(.)/*"/>
        <xsl:variable name="url" select="concat('formtype/', $ft/@id)"/>
        <tr>
          <td><xsl:value-of select="$ft/@name"/></td>
          <td><xsl:value-of select="$ft/@id"/></td>
          <td><xsl:value-of select="$ft/@deployState"/></td>
          <td><xsl:value-of select="metadata/@updatedDate"/></td>
          <td>
            <form method="post" action="{$url}" style="display:inline"><input type="submit" value="Start"/></form>
            <form method="post" action="{$url}?edit=true" style="display:inline"><input type="submit" value="Edit"/></form>
            <form method="post" action="{$url}/copy?edit=true" style="display:inline"><input type="submit" value="Copy"/></form>
            <form method="post" action="{$url}/toggledeploy" style="display:inline"><input type="submit" value="Toggle deploy"/></form>
            <form method="post" action="{$url}" style="display:inline">
              <input type="hidden" name="_method" value="DELETE"/><input type="submit" value="Delete"/>
            </form>
            <a href="{$url}?download=true">Download</a>
            <xsl:text> </xsl:text><a href="{$url}/template">Publish as template</a>
            <xsl:text> </xsl:text><a href="{$url}/shareform">Share</a>
            <xsl:text> </xsl:text><a href="{$url}/submission">Submissions</a>
          </td>
        </tr>
      </xsl:for-each>
    </table>
    <form method="post" action="formtype?edit=true"><input type="submit" value="New form"/></form>
    <p><a href="formtype?edit=true">Upload a form</a>, <a href="templates">add a form from the gallery</a></p>
  </xsl:template>
</xsl:stylesheet>
