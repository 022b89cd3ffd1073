<?xml version="1.0" encoding="UTF-8"?>
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:import href="../../common.xsl"/>
  <xsl:variable name="page-title" select="'Save to file system wizard'"/>
  <!-- The current settings are the XML of this page without edit=true; the form sends new settings in that form. -->
  <xsl:template match="/" mode="content">
    <p><a href="saveToFileSystem">Current settings (XML)</a></p>
    <form method="post" enctype="multipart/form-data">
      <p><textarea name="settings" rows="10" cols="80">&lt;form&gt;&lt;SubmissionDirectory&gt;/tmp/submissions&lt;/SubmissionDirectory&gt;&lt;Snapshot&gt;PDF&lt;/Snapshot&gt;&lt;Files&gt;true&lt;/Files&gt;&lt;Data&gt;true&lt;/Data&gt;&lt;/form&gt;</textarea></p>
      <p><input type="submit" value="Save"/></p>
    </form>
    <p><a href="saveToFileSystem?finish=true">Finish</a></p>
  </xsl:template>
</xsl:stylesheet>
