<?xml version="1.0" encoding="UTF-8"?>
<!-- The task views' shared part: a task-list tree (TreeNode with the submissions as data) as a table. -->
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform"
    xmlns:tn="java:com.galranex.forms.misc.TreeNode" xmlns:fsv="java:com.galranex.forms.submission.instance.FormSubmissionView"
    xmlns:tr="java:com.obvefen.security.TaskResource" xmlns:s="java:com.obvefen.security.Subject" exclude-result-prefixes="tn fsv tr s">
  <xsl:import href="../../common.xsl"/>
  <xsl:param name="task-list" select="()"/>
  <xsl:param name="task.current.subject" select="()"/>
  <xsl:param name="task.modifiable.check" select="()"/>
  <xsl:param name="_backUrl" select="()"/>
  <xsl:variable name="tasks-base" select="''"/>
  <xsl:template match="/" mode="content">
    <xsl:if test="exists($task.current.subject)"><p>Tasks of <xsl:value-of select="s:getFirstName($task.current.subject), s:getLastName($task.current.subject)"/></p></xsl:if>
    <xsl:if test="$_backUrl"><p><a href="{$_backUrl}">Back</a></p></xsl:if>
    <table border="1">
      <tr><th>Task</th><th>Flow</th><th>Submission</th><th>State</th><th>Assigned to</th><th>Locked by</th><th>Created</th><th></th></tr>
      <xsl:apply-templates select="$task-list/*" mode="task"/>
    </table>
    <xsl:if test="$task.modifiable.check"><p>Only tasks you may modify are listed.</p></xsl:if>
  </xsl:template>
  <xsl:template match="*" mode="task">
    <xsl:variable name="node" select="."/>
    <xsl:for-each select="tn:getData(.)">
      <xsl:variable name="d" select="(self::*, *)[1]"/>
      <xsl:variable name="s" select="if (local-name($d) = 'FormSubmissionView') then (fsv:getSubmission($d)/descendant-or-self::*[1]) else $d"/>
      <tr>
        <td><xsl:value-of select="$node/@name"/></td>
        <td><xsl:value-of select="$s/@formId"/></td>
        <td><xsl:value-of select="$s/@id"/></td>
        <td><xsl:value-of select="$s/@state"/></td>
        <td><xsl:value-of select="$s/@userIdentifier"/></td>
        <td><xsl:value-of select="$s/@lockUserIdentifier"/></td>
        <td><xsl:value-of select="$s/@created"/></td>
        <td><xsl:call-template name="task-actions"><xsl:with-param name="s" select="$s"/><xsl:with-param name="d" select="$d"/></xsl:call-template></td>
      </tr>
    </xsl:for-each>
    <xsl:apply-templates select="children" mode="task"/>
  </xsl:template>
  <!-- From a task list (.../tasks): the task pages are siblings (task/{id}); a task is performed at its flow type,
       and modified (reassigned, reset or aborted) where TaskResource lets the subject. -->
  <xsl:template name="task-actions">
    <xsl:param name="s"/>
    <xsl:param name="d"/>
    <xsl:if test="$d/@viewUrl"><a href="{$d/@viewUrl}">View</a> </xsl:if>
    <xsl:if test="$s/@state = ('PENDING', 'SAVED')">
      <form method="post" action="{tr:getUrl('/obvefen/web', $s, true())}"><input type="submit" value="Perform"/></form>
      <form method="post" action="task/{$s/@id}/togglelock"><input type="submit" value="{if ($s/@lockUserIdentifier) then 'Unlock' else 'Lock'}"/></form>
      <xsl:if test="exists($task.current.subject) and tr:checkSubmission($s, $task.current.subject, '')"><a href="task/{$s/@id}?edit=true&amp;formId={$s/@formId}">Modify</a><xsl:text> </xsl:text></xsl:if>
    </xsl:if>
    <a href="task/{$s/@id}?formId={$s/@formId}">History</a>
  </xsl:template>
</xsl:stylesheet>
