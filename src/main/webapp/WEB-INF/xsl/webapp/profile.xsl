<?xml version="1.0" encoding="UTF-8"?>
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:import href="../common.xsl"/>
  <xsl:variable name="page-title" select="'Profile'"/>
  <xsl:template match="/" mode="content">
    <form method="post">
      <p><label>oldPassword <input type="password" name="oldPassword"/></label></p>
      <p><label>password <input type="password" name="password"/></label></p>
      <p><label>taskNotification <select name="taskNotification"><option>OFF</option><option>ON</option></select></label></p>
      <p><input type="submit" value="Save"/></p>
    </form>
  </xsl:template>
</xsl:stylesheet>
