<?xml version="1.0" encoding="UTF-8"?>
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:import href="../../common.xsl"/>
  <xsl:param name="com.galranex.forms.user.User" select="()"/>
  <xsl:variable name="page-title" select="'Choose a version'"/>
  <xsl:template match="/" mode="content">
    <p>User <xsl:value-of select="$com.galranex.forms.user.User/*/@id"/></p>
    <form method="post" action="purchase/signupredirect"><input type="submit" value="Sign up"/></form>
  </xsl:template>
</xsl:stylesheet>
