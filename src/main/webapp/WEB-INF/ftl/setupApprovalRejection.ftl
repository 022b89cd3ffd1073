<html><head><title>Approval and rejection</title></head><body>
<h1>Approval and rejection: ${(activityName!"")?html}</h1>
<form method="post" action="approveReject">
<p><label><input type="checkbox" name="rejectable" value="true"<#if rejectable> checked</#if>/> The step can be rejected</label></p>
<p><label><input type="checkbox" name="rejectableTo" value="true"<#if rejectableTo> checked</#if>/> A later step can reject back to it</label></p>
<p>Reject button label <input name="rejectButtonLabel" value="${(rejectButtonLabel!"")?html}"/></p>
<p>Rejection email subject <input name="rejectEmailSubject" value="${(rejectEmailSubject!"")?html}"/></p>
<p>Rejection email message <textarea name="rejectEmailMessage">${(rejectEmailMessage!"")?html}</textarea></p>
<p><input type="submit" value="Save"/></p>
</form></body></html>
