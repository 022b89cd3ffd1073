<?xml version="1.0" encoding="UTF-8"?>
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform"
    xmlns:s="java:com.obvefen.security.Subject" exclude-result-prefixes="s">
  <xsl:import href="../../common.xsl"/>
  <xsl:variable name="page-title" select="'Task history'"/>
  <xsl:param name="task-list" select="()"/>
  <xsl:param name="task.current.subject" select="()"/>
  <xsl:param name="task.modifiable.check" select="()"/>
  <xsl:template match="/" mode="content">
    <xsl:if test="exists($task.current.subject)"><p>Tasks of <xsl:value-of select="s:getId($task.current.subject)"/></p></xsl:if>
    <table>
      <xsl:for-each select="$task-list/*/children">
        <tr><td><xsl:value-of select="@name"/></td>
          <xsl:for-each select="data"><td><xsl:value-of select="@id"/></td><td><xsl:value-of select="@state"/></td><td><xsl:value-of select="@submittedDate"/></td>
            <td><a href="../task/{@id}">open</a></td></xsl:for-each></tr>
      </xsl:for-each>
    </table>
    <xsl:if test="empty($task-list/*/children)"><p>No tasks.</p></xsl:if>
    <form method="get"><p><label>formId <input type="text" name="formId"/></label> <label>max <input type="text" name="max"/></label> <input type="submit" value="Search"/></p></form>
  </xsl:template>
</xsl:stylesheet>
