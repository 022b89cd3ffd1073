<?xml version="1.0" encoding="UTF-8"?>
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:import href="../common.xsl"/>
  <xsl:variable name="page-title" select="'Add user'"/>
  <xsl:param name="com.galranex.forms.user.Tenant" select="()"/>
  <xsl:param name="obvefen.enable.user.reports.to" select="()"/>
  <xsl:param name="adminUser" select="()"/>
  <xsl:param name="canValidatePrincipal" select="()"/>
  <xsl:template match="/" mode="content">
    <xsl:variable name="tn" select="string($com.galranex.forms.user.Tenant/*/@id)"/>
    <xsl:if test="$obvefen.enable.user.reports.to = true()"><p>ReportsTo is enabled.</p></xsl:if>
    <form method="post" enctype="multipart/form-data">
      <p>Fields as XML (one element per field: U, P1, FN, LN, Email, Role, Tenant, ReportsTo, AdminUser; Anonymous and CPNL only when set)</p>
      <p><textarea name="xml" rows="8" cols="80">&lt;user&gt;&lt;U&gt;&lt;/U&gt;&lt;P1&gt;&lt;/P1&gt;&lt;FN&gt;&lt;/FN&gt;&lt;LN&gt;&lt;/LN&gt;&lt;Email&gt;&lt;/Email&gt;&lt;Role&gt;&lt;/Role&gt;&lt;Tenant&gt;<xsl:value-of select="$tn"/>&lt;/Tenant&gt;&lt;ReportsTo&gt;&lt;/ReportsTo&gt;&lt;AdminUser&gt;<xsl:value-of select="$adminUser"/>&lt;/AdminUser&gt;&lt;/user&gt;</textarea></p>
      <p><input type="submit" value="Save"/></p>
    </form>
  </xsl:template>
</xsl:stylesheet>
