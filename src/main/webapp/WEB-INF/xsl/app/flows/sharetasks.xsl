<?xml version="1.0" encoding="UTF-8"?>
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:import href="../../common.xsl"/>
  <xsl:variable name="page-title" select="'Share tasks'"/>
  <xsl:param name="subject.id" select="()"/>
  <xsl:template match="/" mode="content">
    <p>Tasks of <xsl:value-of select="$subject.id"/>: <a href="../tasks">task list</a> <a href="history">history</a> <a href="my">my tasks</a></p>
  </xsl:template>
</xsl:stylesheet>
