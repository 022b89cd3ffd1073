<?xml version="1.0" encoding="UTF-8"?>
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform"
    xmlns:s="java:com.obvefen.security.Subject" exclude-result-prefixes="s">
  <xsl:import href="../common.xsl"/>
  <xsl:variable name="page-title" select="'My account'"/>
  <xsl:param name="com.obvefen.security.Subject" select="()"/>
  <xsl:template match="/" mode="content">
    <xsl:variable name="s" select="$com.obvefen.security.Subject"/>
    <xsl:if test="exists($s)">
      <table>
        <tr><td>User</td><td><xsl:value-of select="s:getId($s)"/>@<xsl:value-of select="s:getTenantId($s)"/></td></tr>
        <tr><td>Name</td><td><xsl:value-of select="s:getFullName($s)"/></td></tr>
        <tr><td>Email</td><td><xsl:value-of select="s:getEmail($s)"/></td></tr>
        <tr><td>Roles</td><td><xsl:value-of select="s:getRoles($s)" separator=", "/></td></tr>
      </table>
      <p><a href="{s:getId($s)}/profile">Profile</a> <a href="{s:getId($s)}/tasks">Tasks</a></p>
    </xsl:if>
  </xsl:template>
</xsl:stylesheet>
