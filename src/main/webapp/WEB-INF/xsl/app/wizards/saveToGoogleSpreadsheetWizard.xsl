<?xml version="1.0" encoding="UTF-8"?>
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:import href="../../common.xsl"/>
  <xsl:variable name="page-title" select="'Save to google spreadsheet wizard'"/>
  <xsl:param name="email" select="()"/>
  <xsl:param name="spreadsheet" select="()"/>
  <xsl:param name="worksheet" select="()"/>
  <xsl:template match="/" mode="content">
    <p>Google account: <xsl:value-of select="($email, 'none')[1]"/>, spreadsheet: <xsl:value-of select="($spreadsheet, 'none')[1]"/>,
      worksheet: <xsl:value-of select="($worksheet, 'none')[1]"/></p>
    <form method="get" action="saveToGoogleSpreadsheet/list">
      <p>email <input name="email" value="{$email}"/> password <input type="password" name="password"/>
        <input type="submit" value="List spreadsheets"/></p>
    </form>
    <form method="get" action="saveToGoogleSpreadsheet/worksheets">
      <p>email <input name="email" value="{$email}"/> password <input type="password" name="password"/>
        spreadsheet <input name="spreadsheet" value="{$spreadsheet}"/> <input type="submit" value="List worksheets"/></p>
    </form>
  </xsl:template>
</xsl:stylesheet>
