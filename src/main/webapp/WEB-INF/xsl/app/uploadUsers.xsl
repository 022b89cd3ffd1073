<?xml version="1.0" encoding="UTF-8"?>
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:import href="../common.xsl"/>
  <xsl:variable name="page-title" select="'Upload users'"/>
  <xsl:template match="/" mode="content">
    <form method="post" enctype="multipart/form-data" action="allUsers?action=load-users">
      <p><label>usersFile <input type="file" name="usersFile"/></label></p>
      <p><label>notificationEmailAddress <input type="text" name="notificationEmailAddress"/></label></p>
      <p><input type="submit" value="Load"/> <input type="submit" value="Validate" formaction="allUsers?action=validate-users"/>
        <input type="submit" value="Load in the background" formaction="allUsers?action=upload-users"/></p>
    </form>
  </xsl:template>
</xsl:stylesheet>
