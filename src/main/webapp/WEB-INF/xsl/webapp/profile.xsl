<?xml version="1.0" encoding="UTF-8"?>
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform"
    xmlns:si="java:com.obvefen.security.SubjectInfo" exclude-result-prefixes="si">
  <xsl:import href="../common.xsl"/>
  <xsl:variable name="page-title" select="'Profile'"/>
  <xsl:param name="subject.info" select="()"/>
  <xsl:param name="readOnly" select="false()"/>
  <xsl:template match="/" mode="content">
    <xsl:variable name="i" select="$subject.info"/>
    <xsl:if test="exists($i)">
      <p>User <xsl:value-of select="si:getId($i)"/>: <xsl:value-of select="si:getFirstName($i)"/>
        <xsl:text> </xsl:text><xsl:value-of select="si:getLastName($i)"/>, <xsl:value-of select="si:getEmail($i)"/>,
        reports to: <xsl:value-of select="si:getReportsTo($i)"/></p>
    </xsl:if>
    <xsl:if test="not($readOnly)">
      <form method="post">
        <p><label>firstName <input type="text" name="firstName" value="{if (exists($i)) then si:getFirstName($i) else ''}"/></label></p>
        <p><label>lastName <input type="text" name="lastName" value="{if (exists($i)) then si:getLastName($i) else ''}"/></label></p>
        <p><label>email <input type="text" name="email" value="{if (exists($i)) then si:getEmail($i) else ''}"/></label></p>
        <p><label>reportsTo <input type="text" name="reportsTo" value="{if (exists($i)) then si:getReportsTo($i) else ''}"/></label></p>
        <p><label>oldPassword <input type="password" name="oldPassword"/></label></p>
        <p><label>password <input type="password" name="password"/></label></p>
        <p><label>taskNotification <select name="taskNotification">
          <xsl:for-each select="'OFF', 'NOW', 'DAILY'">
            <option><xsl:if test="exists($i) and . = string(si:getTaskNotification($i))"><xsl:attribute name="selected">selected</xsl:attribute></xsl:if><xsl:value-of select="."/></option>
          </xsl:for-each>
        </select></label></p>
        <p><input type="submit" value="Save"/></p>
      </form>
    </xsl:if>
  </xsl:template>
</xsl:stylesheet>
