<?xml version="1.0" encoding="UTF-8"?>
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:import href="../common.xsl"/>
  <xsl:param name="obvefen.insightBatches.startTime" select="()"/>
  <xsl:param name="obvefen.insightBatches.endTime" select="()"/>
  <xsl:param name="obvefen.insightBatches.status" select="()"/>
  <xsl:param name="obvefen.insightBatches.jobId" select="()"/>
  <xsl:param name="obvefen.insightBatches.userId" select="()"/>
  <xsl:param name="obvefen.insightBatches.jobDesc" select="()"/>
  <xsl:variable name="page-title" select="'Insight batches'"/>
  <xsl:template match="/" mode="content">
    <xsl:variable name="start" select="$obvefen.insightBatches.startTime"/>
    <xsl:variable name="end" select="$obvefen.insightBatches.endTime"/>
    <xsl:variable name="status" select="$obvefen.insightBatches.status"/>
    <xsl:variable name="user" select="$obvefen.insightBatches.userId"/>
    <xsl:variable name="desc" select="$obvefen.insightBatches.jobDesc"/>
    <table border="1">
      <tr><th>Job</th><th>Description</th><th>User</th><th>Status</th><th>Start</th><th>End</th></tr>
      <xsl:for-each select="$obvefen.insightBatches.jobId">
        <xsl:variable name="i" select="position()"/>
        <tr>
          <td><xsl:value-of select="."/></td>
          <td><xsl:value-of select="$desc[$i]"/></td>
          <td><xsl:value-of select="$user[$i]"/></td>
          <td><xsl:value-of select="$status[$i]"/></td>
          <td><xsl:value-of select="$start[$i]"/></td>
          <td><xsl:value-of select="$end[$i]"/></td>
        </tr>
      </xsl:for-each>
    </table>
    <form method="post">
      <p><label>jobid <input type="text" name="jobid"/></label></p>
      <p><label>action <select name="action"><option>stop</option><option>abandon</option></select></label></p>
      <p><input type="submit" value="Apply"/></p>
    </form>
  </xsl:template>
</xsl:stylesheet>
