/*
 * Holds schema wrappers as a list and looks one up by schema name. Application and User extend
 * this contract.
 */
package com.galranex.forms.user;

import com.galranex.forms.storage.SchemaWrapper;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

public interface SchemaContainer extends EObject
{
    List<SchemaWrapper> getSchemas();

    SchemaWrapper getSchema(String schemaName);

}
