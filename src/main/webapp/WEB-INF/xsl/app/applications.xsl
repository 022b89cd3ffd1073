<?xml version="1.0" encoding="UTF-8"?>
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform"
    xmlns:u="java:com.galranex.forms.user.User" exclude-result-prefixes="u">
  <xsl:import href="../common.xsl"/>
  <xsl:param name="com.galranex.forms.user.User" select="()"/>
  <xsl:param name="templates.user" select="()"/>
  <xsl:param name="templates" select="''"/>
  <xsl:param name="categories" select="''"/>
  <xsl:param name="haveTemplates" select="''"/>
  <xsl:param name="havePriorityTemplates" select="''"/>
  <xsl:variable name="page-title" select="'Applications'"/>
  <xsl:template match="/" mode="content">
    <table border="1">
      <tr><th>Name</th><th>Id</th><th>Description</th><th></th></tr>
      <xsl:for-each select="u:getApplications($com.galranex.forms.user.User/*)">
        <tr><td><a href="app/{@id}?edit=true"><xsl:value-of select="@name"/></a></td>
          <td><xsl:value-of select="@id"/></td><td><xsl:value-of select="@description"/></td>
          <td><a href="app/{@id}">Download</a> | <a href="app/{@id}/formtype">Forms</a> | <a href="app/{@id}/flowtype">Flows</a>
            | <a href="app/{@id}/schema">Schemas</a> | <a href="app/{@id}/theme">Themes</a> | <a href="app/{@id}/colorScheme">Styles</a>
            | <a href="app/{@id}/script?edit=true">Script</a> | <a href="app/{@id}/templates">Templates</a> | <a href="app/{@id}/shareapp">Share</a>
            <form method="post" action="app/{@id}"><input type="hidden" name="_method" value="DELETE"/><input type="submit" value="Delete"/></form></td></tr>
      </xsl:for-each>
    </table>
    <form method="post" action="app?edit=true"><input type="submit" value="New application"/></form>
    <p><a href="app?edit=true">Upload an application</a></p>
    <p>Templates user: <xsl:value-of select="$templates.user/*/@id"/>; have templates: <xsl:value-of select="$haveTemplates"/>;
      have priority templates: <xsl:value-of select="$havePriorityTemplates"/></p>
    <p>Templates: <xsl:value-of select="$templates"/></p>
    <p>Categories: <xsl:value-of select="$categories"/></p>
  </xsl:template>
</xsl:stylesheet>
