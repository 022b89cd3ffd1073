<?xml version="1.0" encoding="UTF-8"?>
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:import href="../common.xsl"/>
  <xsl:variable name="page-title" select="'Users'"/>
  <xsl:param name="com.galranex.forms.user.Users" select="()"/>
  <xsl:param name="users" select="()"/>
  <xsl:param name="obvefen.security.info.provider" select="()"/>
  <xsl:param name="obvefen.num.users" select="()"/>
  <xsl:param name="obvefen.max.users" select="()"/>
  <xsl:param name="obvefen.max.users.reached" select="()"/>
  <xsl:param name="obvefen.in.letter" select="()"/>
  <xsl:param name="tenant.admin.user" select="()"/>
  <xsl:param name="isSAMLWithoutAuthenticationOnly" select="()"/>
  <xsl:param name="SAMLWarningMessage" select="()"/>
  <xsl:template match="/" mode="content">
    <xsl:if test="exists($SAMLWarningMessage)"><p><xsl:value-of select="$SAMLWarningMessage"/></p></xsl:if>
    <xsl:if test="exists($obvefen.num.users)">
      <p>Users: <xsl:value-of select="$obvefen.num.users"/> of <xsl:value-of select="$obvefen.max.users"/>
        (limit reached: <xsl:value-of select="$obvefen.max.users.reached"/>)</p>
    </xsl:if>
    <xsl:if test="exists($obvefen.in.letter)"><p>Letter: <xsl:value-of select="$obvefen.in.letter"/></p></xsl:if>
    <xsl:if test="exists($tenant.admin.user)"><p>Tenant admin: <xsl:value-of select="$tenant.admin.user"/></p></xsl:if>
    <ul>
      <!-- user ids, or (publisher page) the designers with their applications -->
      <xsl:for-each select="$com.galranex.forms.user.Users, $users">
        <xsl:variable name="id" select="(*/@id, string(.))[1]"/>
        <li><xsl:value-of select="$id"/>
          <xsl:if test="exists(*/applications)">: <xsl:value-of select="*/applications/(@name, @id)[1]" separator=", "/></xsl:if>
          <xsl:if test="exists($tenant.admin.user)">
            <xsl:text> </xsl:text><a href="subject/{$id}/manage">manage</a>
            <form method="post" action="subject/{$id}/remove"><input type="submit" value="remove"/></form>
          </xsl:if></li>
      </xsl:for-each>
    </ul>
    <xsl:if test="exists($tenant.admin.user)"><p><a href="user?edit=true">Add user</a></p></xsl:if>
  </xsl:template>
</xsl:stylesheet>
