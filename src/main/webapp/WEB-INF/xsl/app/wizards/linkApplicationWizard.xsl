<?xml version="1.0" encoding="UTF-8"?>
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:import href="../../common.xsl"/>
  <xsl:variable name="page-title" select="'Link application wizard'"/>
  <xsl:template match="/" mode="content">
    <form method="post" action="app">
      <input type="hidden" name="edit" value="true"/><input type="hidden" name="link" value="true"/>
      <p><label>state (linkApp: tenant/user/application)<br/>
        <textarea name="state" rows="3" cols="80">{"linkApp":""}</textarea></label></p>
      <p><input type="submit" value="Link"/></p>
    </form>
  </xsl:template>
</xsl:stylesheet>
