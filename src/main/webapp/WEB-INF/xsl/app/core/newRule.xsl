<?xml version="1.0" encoding="UTF-8"?>
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:import href="../../common.xsl"/>
  <xsl:param name="csrf_secret_key" select="''"/>
  <xsl:variable name="page-title" select="'New rule'"/>
  <xsl:template match="/" mode="content">
    <form method="post">
      <input type="hidden" name="edit" value="true"/>
      <input type="hidden" name="state" value="{{&quot;csrf_secret_key&quot;:&quot;{$csrf_secret_key}&quot;}}"/>
      <p><label>name <input type="text" name="name"/></label></p>
      <p><label>description <input type="text" name="description"/></label></p>
      <p><label>rule<br/><textarea name="rule" rows="6" cols="80"></textarea></label></p>
      <p><input type="submit" value="Save"/></p>
    </form>
  </xsl:template>
</xsl:stylesheet>
