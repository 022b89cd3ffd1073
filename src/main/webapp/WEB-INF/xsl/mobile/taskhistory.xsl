<?xml version="1.0" encoding="UTF-8"?>
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:import href="../app/flows/tasks.xsl"/>
  <xsl:variable name="page-title" select="'Task history'"/>
  <xsl:template name="task-actions">
    <xsl:param name="s"/>
    <xsl:param name="d"/>
    <xsl:if test="$d/@viewUrl"><a href="{$d/@viewUrl}">View</a></xsl:if>
  </xsl:template>
</xsl:stylesheet>
