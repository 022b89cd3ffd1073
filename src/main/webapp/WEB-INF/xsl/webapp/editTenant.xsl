<?xml version="1.0" encoding="UTF-8"?>
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:import href="../common.xsl"/>
  <xsl:variable name="page-title" select="'Edit tenant'"/>
  <xsl:template match="/" mode="content">
    <form method="post" enctype="multipart/form-data">
      <p>Fields as XML (one element per field: TN, TD, TU, TNU, TP, TS, TCSU, TE, TFD, TFE, TDDS, SessionTimeout, Anon, ApiEnabled, DisableFlows, SMC, Role, CPNL)</p>
      <p><textarea name="xml" rows="8" cols="80">&lt;tenant&gt;&lt;TN&gt;&lt;/TN&gt;&lt;TD&gt;&lt;/TD&gt;&lt;TU&gt;&lt;/TU&gt;&lt;TNU&gt;&lt;/TNU&gt;&lt;TP&gt;&lt;/TP&gt;&lt;TS&gt;&lt;/TS&gt;&lt;TCSU&gt;&lt;/TCSU&gt;&lt;TE&gt;&lt;/TE&gt;&lt;TFD&gt;&lt;/TFD&gt;&lt;TFE&gt;&lt;/TFE&gt;&lt;TDDS&gt;&lt;/TDDS&gt;&lt;SessionTimeout&gt;&lt;/SessionTimeout&gt;&lt;Anon&gt;&lt;/Anon&gt;&lt;ApiEnabled&gt;&lt;/ApiEnabled&gt;&lt;DisableFlows&gt;&lt;/DisableFlows&gt;&lt;SMC&gt;&lt;/SMC&gt;&lt;Role&gt;&lt;/Role&gt;&lt;CPNL&gt;&lt;/CPNL&gt;&lt;/tenant&gt;</textarea></p>
      <p><input type="submit" value="Save"/></p>
    </form>
  </xsl:template>
</xsl:stylesheet>
