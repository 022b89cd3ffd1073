<?xml version="1.0" encoding="UTF-8"?>
<!-- The content of the task list's gadget: the task list lies under the user's path, so the link is to the login, which leads there. -->
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:import href="../../common.xsl"/>
  <xsl:variable name="page-title" select="'Tasks gadget'"/>
  <xsl:template match="/" mode="content">
    <p><a href="../login">Tasks</a></p>
  </xsl:template>
</xsl:stylesheet>
