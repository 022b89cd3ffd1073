<?xml version="1.0" encoding="UTF-8"?>
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform"
    xmlns:si="java:com.obvefen.security.SubjectInfo" exclude-result-prefixes="si">
  <xsl:import href="../common.xsl"/>
  <xsl:variable name="page-title" select="'Manage subject'"/>
  <xsl:param name="subject.info" select="()"/>
  <xsl:param name="subject.roles" select="()"/>
  <xsl:param name="tenant.roles" select="()"/>
  <xsl:param name="readOnly" select="false()"/>
  <xsl:template match="/" mode="content">
    <xsl:variable name="i" select="$subject.info"/>
    <xsl:if test="exists($i)">
      <p>User <xsl:value-of select="si:getId($i)"/>: <xsl:value-of select="si:getFirstName($i)"/>
        <xsl:text> </xsl:text><xsl:value-of select="si:getLastName($i)"/>, <xsl:value-of select="si:getEmail($i)"/>,
        enabled: <xsl:value-of select="si:isEnabled($i)"/></p>
    </xsl:if>
    <p>Roles: <xsl:value-of select="$subject.roles" separator=", "/></p>
    <xsl:if test="not($readOnly)">
      <form method="post">
        <p><label>enabled <select name="enabled">
          <option><xsl:if test="exists($i) and si:isEnabled($i)"><xsl:attribute name="selected">selected</xsl:attribute></xsl:if>true</option>
          <option><xsl:if test="exists($i) and not(si:isEnabled($i))"><xsl:attribute name="selected">selected</xsl:attribute></xsl:if>false</option>
        </select></label></p>
        <p>roles
          <select name="roles" multiple="multiple">
            <xsl:for-each select="$tenant.roles">
              <option><xsl:if test=". = $subject.roles"><xsl:attribute name="selected">selected</xsl:attribute></xsl:if><xsl:value-of select="."/></option>
            </xsl:for-each>
          </select>
        </p>
        <p><input type="submit" value="Save"/></p>
      </form>
    </xsl:if>
  </xsl:template>
</xsl:stylesheet>
