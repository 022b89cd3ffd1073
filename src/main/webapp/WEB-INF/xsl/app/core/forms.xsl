<?xml version="1.0" encoding="UTF-8"?>
<!--
  A form: its controls with their values and validity, each set by a PUT of its JSON state to
  form/{id}/control/{control} (ControlResource), the submit control posting the form to form/{id}
  (FormResource), save for later (form/{id}/save) and the PDF snapshot. The output is XHTML, as
  SnapshotFactory parses the page it renders. With edit=true the designer page's palette adds controls.
-->
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform" xmlns:c="urn:obvefen:common"
    exclude-result-prefixes="c">
  <xsl:import href="../../common.xsl"/>
  <xsl:output method="xhtml" encoding="utf-8" omit-xml-declaration="yes"/>
  <xsl:param name="edit" select="'false'"/>
  <xsl:param name="snapshot" select="'false'"/>
  <xsl:param name="currentUser" select="()"/>
  <xsl:param name="enhancedAccessibility" select="()"/>
  <xsl:param name="palette" select="()"/>
  <xsl:param name="palette2" select="()"/>
  <xsl:param name="userPalette" select="()"/>
  <xsl:param name="flow" select="()"/>
  <xsl:variable name="page-title" select="'Form'"/>

  <xsl:template match="/">
    <html>
      <head><title><xsl:value-of select="(c:text($title)[. != ''], $page-title)[1]"/></title></head>
      <body>
        <h1><xsl:value-of select="(c:text($title)[. != ''], $page-title)[1]"/></h1>
        <xsl:call-template name="c:messages"/>
        <xsl:apply-templates select="." mode="content"/>
      </body>
    </html>
  </xsl:template>

  <xsl:template match="/" mode="content">
    <xsl:variable name="f" select="/*"/>
    <!-- The page is form/{id}: the editing copy is found by its form type's id. A flow's step is
         flow/{flow}/current, its form's routes below it, and its buttons post to the flow. -->
    <xsl:variable name="id" select="if (string($edit) = 'true') then $f/@type else if (exists($flow)) then 'current' else $f/@id"/>
    <xsl:variable name="live" select="string($snapshot) != 'true'"/>
    <p>Form <span class="form-id"><xsl:value-of select="$f/@id"/></span> of type <xsl:value-of select="$f/@type"/>
      <xsl:if test="exists($currentUser[. instance of node()]/descendant-or-self::*[1]/@id)">, user <xsl:value-of select="$currentUser/descendant-or-self::*[1]/@id"/></xsl:if>
      <xsl:if test="c:text($enhancedAccessibility) = 'true'"> (accessible)</xsl:if>
    </p>
    <table>
      <xsl:for-each select="$f/rootControl//controls[not(contains(@eClass, 'SubmitControl'))]">
        <tr class="control">
          <td><xsl:value-of select="@label"/><xsl:if test="@required = 'true'"> *</xsl:if></td>
          <td class="value"><xsl:value-of select="@value"/></td>
          <td><xsl:if test="@valid = 'false'"><span class="error">invalid<xsl:if test="@required = 'true' and string(@value) = ''">: required</xsl:if></span></xsl:if></td>
          <xsl:if test="$live and not(contains(@eClass, 'GroupControl'))">
            <td>
              <form method="post" action="{$id}/control/{@id}">
                <input type="hidden" name="_method" value="PUT"/>
                <input type="hidden" name="_valueUpdate" value="true"/>
                <input type="text" name="state" size="40" value="{{&quot;value&quot;:{if (string(@value) = '') then 'null' else concat('&quot;', replace(@value, '([&quot;\\])', '\\$1'), '&quot;')}}}"/>
                <input type="submit" value="Set"/>
              </form>
            </td>
          </xsl:if>
        </tr>
      </xsl:for-each>
    </table>
    <xsl:if test="$live">
      <xsl:for-each select="$f/rootControl//controls[contains(@eClass, 'SubmitControl')][string($edit) != 'true']">
        <form method="post" action="{if (exists($flow)) then '.' else $id}">
          <xsl:if test="exists($flow)"><input type="hidden" name="nextActivityTypeId" value="{if (binding/@name = 'Cancel') then 'dispose' else 'next'}"/></xsl:if>
          <xsl:if test="binding/@name = 'Cancel' and empty($flow)">
            <xsl:attribute name="method" select="'get'"/>
            <input type="hidden" name="dispose" value="true"/>
          </xsl:if>
          <input type="submit" value="{@label}"/>
        </form>
      </xsl:for-each>
      <xsl:if test="exists($flow)"><p><a href="reject">Reject</a></p></xsl:if>
      <xsl:if test="string($edit) != 'true'"><form method="post" action="{$id}/save"><input type="submit" value="Save for later"/></form></xsl:if>
      <p><a href="{$id}/snapshot">PDF snapshot</a></p>
      <xsl:if test="string($edit) = 'true'">
        <p><a href="{$id}/editor?edit=true">Designer: palette and control fields</a> (<xsl:value-of select="c:text(($palette, $palette2, $userPalette))"/>)</p>
        <form method="post" action="{$id}">
          <input type="hidden" name="edit" value="true"/>
          <input type="submit" name="actionType" value="Commit Changes"/>
        </form>
      </xsl:if>
    </xsl:if>
  </xsl:template>
</xsl:stylesheet>
