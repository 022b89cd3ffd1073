<?xml version="1.0" encoding="UTF-8"?>
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:import href="../common.xsl"/>
  <xsl:variable name="page-title" select="'Forgot password'"/>
  <xsl:template match="/" mode="content">
    <form method="post" action="login">
      <input type="hidden" name="fpAction" value="ForgotPassword"/>
      <p><label>username <input type="text" name="username"/></label></p>
      <p><label>tenantId <input type="text" name="tenantId"/></label></p>
      <p><input type="submit" value="Send"/></p>
    </form>
  </xsl:template>
</xsl:stylesheet>
