<?xml version="1.0" encoding="UTF-8"?>
<!-- Shown by LicenseFilter while the server holds no valid licence. -->
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:output method="html" encoding="utf-8" media-type="text/html"/>
  <xsl:param name="license-error" select="''"/>
  <xsl:param name="license_server_url" select="''"/>
  <xsl:param name="license_expiration_date" select="''"/>
  <xsl:template match="/">
    <html>
      <head><title>No licence</title></head>
      <body>
        <h1>This server has no valid licence</h1>
        <xsl:if test="string($license-error)"><p class="error"><xsl:value-of select="$license-error"/></p></xsl:if>
        <p>Licence server: <xsl:value-of select="$license_server_url"/></p>
        <p>Expiration date: <xsl:value-of select="$license_expiration_date"/></p>
      </body>
    </html>
  </xsl:template>
</xsl:stylesheet>
