<?xml version="1.0" encoding="UTF-8"?>
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:import href="../../common.xsl"/>
  <xsl:variable name="page-title" select="'Form outline'"/>
  <xsl:template match="/" mode="content">
    <p><xsl:value-of select="local-name(/*)"/><xsl:text> </xsl:text><xsl:value-of select="/*/@id"/></p>
    <xsl:if test="local-name(/*) != 'Form'"><!-- a control's outline takes PUT -->
    <form method="post" action="outlineTree?_method=PUT"><p>Node <select name="nodeType"><option>control</option><option>properties</option></select>
      expanded <select name="expanded"><option>true</option><option>false</option></select> <input type="submit" value="Set"/></p></form>
    </xsl:if>
  </xsl:template>
</xsl:stylesheet>
