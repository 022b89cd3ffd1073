<?xml version="1.0" encoding="UTF-8"?>
<!-- A space on a phone or tablet: the same as the desktop page. -->
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:import href="../app/space/space.xsl"/>
</xsl:stylesheet>
