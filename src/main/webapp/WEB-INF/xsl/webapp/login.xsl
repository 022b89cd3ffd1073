<?xml version="1.0" encoding="UTF-8"?>
<!-- Login page: posts username, password and (when shown) the tenant to loginFormAction. -->
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:output method="html" encoding="utf-8" media-type="text/html"/>
  <xsl:param name="loginFormAction" select="'login'"/>
  <xsl:param name="message-error" select="''"/>
  <xsl:param name="showLoginTenant" select="false()"/>
  <xsl:param name="showLoginForgotPassword" select="false()"/>
  <xsl:param name="loginUsernamePlaceholder" select="''"/>
  <xsl:param name="userId" select="''"/>
  <xsl:param name="message-info" select="''"/>
  <xsl:param name="wallMsg" select="''"/>
  <xsl:template match="/">
    <html>
      <head><title>Login</title></head>
      <body>
        <h1>Login</h1>
        <xsl:if test="string($wallMsg)"><p class="wall"><xsl:value-of select="$wallMsg"/></p></xsl:if>
        <xsl:if test="string($message-info)"><p class="message"><xsl:value-of select="$message-info"/></p></xsl:if>
        <xsl:if test="string($message-error)">
          <p class="error" id="login-error"><xsl:value-of select="$message-error"/></p>
        </xsl:if>
        <form id="login-form" method="post" action="{$loginFormAction}">
          <input type="hidden" name="lAction" value="Login"/>
          <p><label>Username <input type="text" name="username" value="{$userId}" placeholder="{$loginUsernamePlaceholder}"/></label></p>
          <p><label>Password <input type="password" name="password"/></label></p>
          <xsl:if test="$showLoginTenant">
            <p><label>Tenant <input type="text" name="tenantId"/></label></p>
          </xsl:if>
          <p><input type="submit" value="Login"/></p>
          <xsl:if test="$showLoginForgotPassword">
            <p><a href="{if (contains($loginFormAction, '/web/')) then concat(substring-before($loginFormAction, '/web/'), '/web/forgotPassword') else 'forgotPassword'}">Forgot password?</a></p>
          </xsl:if>
        </form>
      </body>
    </html>
  </xsl:template>
</xsl:stylesheet>
