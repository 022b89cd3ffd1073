<?xml version="1.0" encoding="UTF-8"?>
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:import href="../common.xsl"/>
  <xsl:variable name="page-title" select="'Sessions'"/>
  <!-- The resource answers the list as JSON to a request that accepts it. -->
  <xsl:template match="/" mode="content">
    <pre id="sessions"></pre>
    <script>fetch(location.pathname + '?_formTz=' + Intl.DateTimeFormat().resolvedOptions().timeZone, {headers: {Accept: 'application/json'}}).then(function (r) { return r.text(); })
      .then(function (t) { document.getElementById('sessions').textContent = JSON.stringify(JSON.parse(t), null, 1); });</script>
    <form method="post" onsubmit="this.action = 'session/' + this.sid.value + '?_method=DELETE'">
      <p><label>End session <input type="text" name="sid"/></label> <input type="submit" value="End"/></p>
    </form>
  </xsl:template>
</xsl:stylesheet>
