<?xml version="1.0" encoding="UTF-8"?>
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:import href="../common.xsl"/>
  <xsl:variable name="page-title" select="'Add tenant'"/>
  <xsl:template match="/" mode="content">
    <form method="post" enctype="multipart/form-data">
      <p>Fields as XML (one element per field: T, TN, TD, TU, AU, AF, AL, AP, AE, SMC, Anon, ApiEnabled, DisableFlows)</p>
      <p><textarea name="xml" rows="8" cols="80">&lt;tenant&gt;&lt;T&gt;&lt;/T&gt;&lt;TN&gt;&lt;/TN&gt;&lt;TD&gt;&lt;/TD&gt;&lt;TU&gt;&lt;/TU&gt;&lt;AU&gt;&lt;/AU&gt;&lt;AF&gt;&lt;/AF&gt;&lt;AL&gt;&lt;/AL&gt;&lt;AP&gt;&lt;/AP&gt;&lt;AE&gt;&lt;/AE&gt;&lt;SMC&gt;Default&lt;/SMC&gt;&lt;Anon&gt;No&lt;/Anon&gt;&lt;ApiEnabled&gt;No&lt;/ApiEnabled&gt;&lt;DisableFlows&gt;No&lt;/DisableFlows&gt;&lt;/tenant&gt;</textarea></p>
      <p><input type="submit" value="Save"/></p>
    </form>
  </xsl:template>
</xsl:stylesheet>
