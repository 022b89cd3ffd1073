<?xml version="1.0" encoding="UTF-8"?>
<!-- The administrator's page (.../tn/<t>/u/<uuid>/manage): links to what the administrator manages. -->
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:import href="../common.xsl"/>
  <xsl:variable name="page-title" select="'Manage'"/>
  <xsl:template match="/" mode="content">
    <ul>
      <li><a href="app">Applications</a> | <a href="space">Spaces</a> | <a href="theme">Themes</a> | <a href="colorScheme">Colour schemes</a> | <a href="schema">Schemas</a></li>
      <li><a href="configuration">Server configuration</a> | <a href="security">Certificates</a> | <a href="licenses/SAAS">Licence</a> | <a href="templates">Application templates</a></li>
      <li>Tenant: <a href="../../manage">manage</a> | <a href="../../user">users</a> | <a href="../../role">roles</a> | <a href="../../sessions">sessions</a> | <a href="../../templateCategories">template categories</a></li>
      <li>Server: <a href="../../../../tn">tenants</a> | <a href="../../../../checkconfig">check configuration</a> | <a href="../../../../gallery">gallery</a> | <a href="../../../../insightbatches">insight batches</a> | <a href="../../../../_data">data</a> | <a href="../../../../logout">log out</a></li>
    </ul>
  </xsl:template>
</xsl:stylesheet>
