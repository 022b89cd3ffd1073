<?xml version="1.0" encoding="UTF-8"?>
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:import href="../common.xsl"/>
  <xsl:variable name="page-title" select="'Upload users'"/>
  <xsl:template match="/" mode="content">
    <form method="post" enctype="multipart/form-data">
      <p><label>usersFile <input type="file" name="usersFile"/></label></p>
      <p><label>notificationEmailAddress <input type="text" name="notificationEmailAddress"/></label></p>
      <p><input type="submit" value="Upload"/></p>
    </form>
  </xsl:template>
</xsl:stylesheet>
