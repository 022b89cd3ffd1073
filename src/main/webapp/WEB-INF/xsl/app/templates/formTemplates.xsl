<?xml version="1.0" encoding="UTF-8"?>
<!-- The gallery of form and flow templates (subject/<id>/formTemplates): each template with its
     details, a form that installs it into a new application of the signed-in user and one that
     offers it in the template wizard of the applications, and one that makes it available in the
     public gallery (/gallery). -->
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:import href="../../common.xsl"/>
  <xsl:param name="templates" select="()"/>
  <xsl:param name="templateAdmin" select="()"/>
  <xsl:param name="userSubjectUuid" select="()"/>
  <xsl:variable name="page-title" select="'Form templates'"/>

  <xsl:template match="/" mode="content">
    <form method="get">
      <label>tag <input name="tag"/></label> <label>category <input name="category"/></label>
      <input type="submit" value="Search"/>
    </form>
    <table>
      <tr><th>Name</th><th>Description</th><th>Tags</th><th>Categories</th><th>Creator</th><th>Public</th><th>Installs</th><th></th></tr>
      <xsl:for-each select="$templates">
        <xsl:variable name="t" select="(self::*, *)[1]"/>
        <tr>
          <td><xsl:value-of select="$t/@name"/></td>
          <td><xsl:value-of select="$t/@description"/></td>
          <td><xsl:value-of select="$t/@tags"/></td>
          <td><xsl:value-of select="$t/@categories"/></td>
          <td><xsl:value-of select="$t/@creatorName"/></td>
          <td><xsl:value-of select="$t/@public"/></td>
          <td><xsl:value-of select="$t/@installCount"/></td>
          <td>
            <form method="post" action="../../u/{$userSubjectUuid}/formTemplate" style="display:inline">
              <input type="hidden" name="state" value="{{&quot;templateId&quot;:&quot;{$t/@id}&quot;}}"/>
              <input type="submit" value="Install"/>
            </form>
            <form method="post" action="formTemplates/{$t/@id}" style="display:inline">
              <input type="hidden" name="_method" value="PUT"/>
              <input type="hidden" name="showInWizard" value="{not($t/@showInWizard = 'true')}"/>
              <input type="submit" value="{if ($t/@showInWizard = 'true') then 'Hide in' else 'Show in'} wizard"/>
            </form>
            <form method="post" action="formTemplates/{$t/@id}" style="display:inline">
              <input type="hidden" name="_method" value="PUT"/>
              <select name="available"><option>true</option><option>false</option></select><input type="submit" value="Set available in the gallery"/>
            </form>
          </td>
        </tr>
      </xsl:for-each>
    </table>
  </xsl:template>
</xsl:stylesheet>
