<?xml version="1.0" encoding="UTF-8"?>
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:import href="../../common.xsl"/>
  <xsl:variable name="page-title" select="'Certificates'"/>
  <xsl:param name="publicKey" select="()"/>
  <xsl:template match="/" mode="content">
    <p>Public key:</p>
    <pre><xsl:value-of select="($publicKey, 'none')[1]"/></pre>
    <form method="post" action="security/genKeyPair"><p><input type="submit" value="Generate key pair"/></p></form>
  </xsl:template>
</xsl:stylesheet>
