<?xml version="1.0" encoding="UTF-8"?>
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:import href="../common.xsl"/>
  <xsl:variable name="page-title" select="'Manage tenant submissions'"/>
  <xsl:param name="submissions.year" select="()"/>
  <xsl:param name="submissions.months" select="()"/>
  <xsl:param name="submissions.total" select="()"/>
  <xsl:param name="maxSubmissions" select="()"/>
  <xsl:template match="/" mode="content">
    <p>Submissions in <xsl:value-of select="$submissions.year"/>: <xsl:value-of select="$submissions.total"/>
      (maximum <xsl:value-of select="$maxSubmissions"/>)</p>
    <table>
      <xsl:for-each select="$submissions.months">
        <tr><td><xsl:value-of select="position()"/></td><td><xsl:value-of select="."/></td></tr>
      </xsl:for-each>
    </table>
    <form method="get"><p><label>year <input type="text" name="year" value="{$submissions.year}"/></label> <input type="submit" value="Show"/></p></form>
  </xsl:template>
</xsl:stylesheet>
