<?xml version="1.0" encoding="UTF-8"?>
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:import href="../../common.xsl"/>
  <xsl:variable name="page-title" select="'Sharetasks'"/>
  <!-- Reached at .../tasks/sharetasks: the task list to share is the page one level up. -->
  <xsl:template match="/" mode="content">
    <p>Link to this task list: <a href="../tasks">tasks</a>; pending tasks only:
      <a href="../tasks?submissionState=PENDING">tasks?submissionState=PENDING</a></p>
  </xsl:template>
</xsl:stylesheet>
