<#-- The tenant's settings (TenantResource, docuri=true): the request attribute model-map. -->
<#assign m = .data_model["model-map"]>
<#assign t = m.tenant>
<html>
<head><title>Tenant ${t.id?html}</title></head>
<body>
<h1>Tenant ${t.id?html}</h1>
<table>
<tr><td>Name</td><td>${(t.name!"")?html}</td></tr>
<tr><td>Description</td><td>${(t.description!"")?html}</td></tr>
<tr><td>Admin user</td><td>${(t.adminUserId!"")?html}</td></tr>
<tr><td>Admin email</td><td>${(m.AdminEmail!"")?html}</td></tr>
<tr><td>Max users</td><td>${t.maxUsers}</td></tr>
<tr><td>Unlimited max forms</td><td>${m.unlimitedMaxForms?c}</td></tr>
<tr><td>Security manager</td><td>${(t.securityManagerName!"")?html}</td></tr>
<tr><td>Anonymous signup</td><td>${t.anonymousSignup?c}</td></tr>
<tr><td>API enabled</td><td>${t.apiEnabled?c}</td></tr>
<tr><td>Flows disabled</td><td>${t.flowsDisabled?c}</td></tr>
<tr><td>Session timeout</td><td>${t.sessionTimeout}</td></tr>
<tr><td>From</td><td>${m.FromDisplayName?html} ${m.FromEmailAddress?html}</td></tr>
<#if m.sui??><tr><td>Licence</td><td>${m.sui.plan!""} ${m.sui.endDate!""}</td></tr></#if>
<#if m.ldap??><tr><td>LDAP</td><td>${m.ldap?string?html}</td></tr></#if>
<#if m.saml??><tr><td>SAML</td><td>${m.saml?string?html}</td></tr></#if>
<#if m.holidays??><tr><td>Holidays</td><td>${m.holidays?join(", ")}</td></tr></#if>
<#if m.credentials??><#list m.credentials as c><tr><td>Credentials</td><td>${(c.host!"")?html} ${(c.userName!"")?html}</td></tr></#list></#if>
</table>
<p><a href="${t.id?html}?edit=true">Edit</a></p>
</body>
</html>
