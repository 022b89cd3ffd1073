/*
 * Wraps a list of tenants as a base node.
 */
package com.galranex.forms.user;

import com.galranex.forms.core.BaseNode;

import java.util.List;

public interface TenantList extends BaseNode
{
    List<Tenant> getTenants();

}
