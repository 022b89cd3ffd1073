<?xml version="1.0" encoding="UTF-8"?>
<!-- The phone login page: the same login form as the desktop page. -->
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:import href="../webapp/login.xsl"/>
</xsl:stylesheet>
