<?xml version="1.0" encoding="UTF-8"?>
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:import href="../common.xsl"/>
  <xsl:variable name="page-title" select="'Reset password'"/>
  <xsl:param name="username" select="''"/>
  <xsl:param name="tenantId" select="''"/>
  <xsl:param name="passwordChangeToken" select="''"/>
  <xsl:template match="/" mode="content">
    <form method="post" action="login">
      <input type="hidden" name="fpAction" value="ResetPassword"/>
      <p><label>username <input type="text" name="username" value="{$username}"/></label></p>
      <p><label>tenantId <input type="text" name="tenantId" value="{$tenantId}"/></label></p>
      <p><label>passwordChangeToken <input type="text" name="passwordChangeToken" value="{$passwordChangeToken}"/></label></p>
      <p><input type="submit" value="Reset"/></p>
    </form>
  </xsl:template>
</xsl:stylesheet>
