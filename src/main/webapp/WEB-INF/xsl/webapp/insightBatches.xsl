<?xml version="1.0" encoding="UTF-8"?>
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:import href="../common.xsl"/>
  <xsl:variable name="page-title" select="'Insight batches'"/>
  <xsl:template match="/" mode="content">
    <form method="post">
      <p><label>jobid <input type="text" name="jobid"/></label></p>
      <p><label>action <select name="action"><option>stop</option><option>abandon</option></select></label></p>
      <p><input type="submit" value="Apply"/></p>
    </form>
  </xsl:template>
</xsl:stylesheet>
