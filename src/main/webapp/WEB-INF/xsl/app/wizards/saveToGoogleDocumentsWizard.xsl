<?xml version="1.0" encoding="UTF-8"?>
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:import href="../../common.xsl"/>
  <xsl:variable name="page-title" select="'Save to google documents wizard'"/>
  <xsl:param name="email" select="()"/>
  <xsl:template match="/" mode="content">
    <p>Google account: <xsl:value-of select="($email, 'none')[1]"/></p>
    <form method="get" action="saveToGoogleDocuments/list">
      <p>email <input name="email" value="{$email}"/> password <input type="password" name="password"/>
        <input type="submit" value="List documents"/></p>
    </form>
  </xsl:template>
</xsl:stylesheet>
