<?xml version="1.0" encoding="UTF-8"?>
<!-- The login page of a tenant with an external login handler: the same login form, whose post goes to the handler. -->
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:import href="login.xsl"/>
</xsl:stylesheet>
