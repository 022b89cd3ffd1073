<?xml version="1.0" encoding="UTF-8"?>
<!-- A plain error message. -->
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:output method="html" encoding="utf-8" media-type="text/html"/>
  <xsl:param name="title" select="'Error'"/>
  <xsl:param name="message" select="''"/>
  <xsl:param name="message-error" select="''"/>
  <xsl:template match="/">
    <html>
      <head><title><xsl:value-of select="$title"/></title></head>
      <body>
        <h1><xsl:value-of select="$title"/></h1>
        <p class="error"><xsl:value-of select="($message-error[string(.)], $message)[1]"/></p>
      </body>
    </html>
  </xsl:template>
</xsl:stylesheet>
