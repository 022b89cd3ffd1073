/*
 * EMF resource set used by the persister, set up with the resource factories for each storage file
 * extension. A root set puts the persister URI handler ahead of the default handlers. A child set
 * built with a parent copies the parent's handlers, and on lookup checks itself first and the
 * parent second without creating duplicates. Loads go through the persister when it is a
 * PersisterImpl and are then checked for parse errors, while lookups, creation, loads and removals
 * are synchronized on the set.
 */
package com.galranex.forms.storage.util;

import com.galranex.forms.document.instance.util.DocumentResourceFactoryImpl;
import com.galranex.forms.flow.type.util.FlowTypeResourceFactoryImpl;
import com.galranex.forms.form.type.util.FormTypeResourceFactoryImpl;
import com.galranex.forms.storage.Persister;
import com.galranex.forms.storage.PersisterURIHandler;
import com.galranex.forms.user.util.UserResourceFactoryImpl;

import java.io.IOException;
import java.util.Map;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.xsd.util.XSDResourceFactoryImpl;

/**
 * Resource set of the persister. It maps the storage file extensions to their resource factories
 * and routes URIs to the persister URI handler. A transaction set has the set it was opened from
 * as parent: resources already there are found through it, new ones stay in the transaction set.
 */
public class PersisterResourceSet extends ResourceSetImpl {

	private final Persister persister;
	private final PersisterResourceSet parent;

	public PersisterResourceSet(Persister persister, PersisterURIHandler uriHandler) {
		this(persister, uriHandler, null);
	}

	public PersisterResourceSet(Persister persister, PersisterURIHandler uriHandler, PersisterResourceSet parent) {
		this.persister = persister;
		this.parent = parent;
		Map<String, Object> factories = getResourceFactoryRegistry().getExtensionToFactoryMap();
		Resource.Factory userFactory = new UserResourceFactoryImpl();
		// The tenant, user and application extensions share one factory instance.
		factories.put("tenant", userFactory);
		factories.put("user", userFactory);
		factories.put("application", userFactory);
		factories.put("schemawrapper", new StorageResourceFactoryImpl());
		factories.put("formtype", new FormTypeResourceFactoryImpl());
		factories.put("flowtype", new FlowTypeResourceFactoryImpl());
		factories.put("document", new DocumentResourceFactoryImpl());
		factories.put("xsd", new XSDResourceFactoryImpl());
		if (parent != null) {
			// The default handlers are replaced by the parent's list, so both sets resolve URIs
			// the same way.
			getURIConverter().getURIHandlers().clear();
			getURIConverter().getURIHandlers().addAll(parent.getURIConverter().getURIHandlers());
		} else if (uriHandler != null) {
			// Index 0 makes the persister handler win over the default handlers for the URIs it
			// accepts.
			getURIConverter().getURIHandlers().add(0, uriHandler);
		}
	}

	@Override
	public synchronized Resource getResource(URI uri, boolean loadOnDemand) {
		// Both lookups pass false, so a miss neither creates nor loads anything. A resource found
		// in the parent is returned and, if needed, loaded through this set's demand load. Only
		// when neither set has it does the superclass create it here, so new resources stay in
		// this set.
		if (parent != null) {
			Resource resource = super.getResource(uri, false);
			if (resource == null) {
				resource = parent.getResource(uri, false);
			}
			if (resource != null) {
				if (loadOnDemand && !resource.isLoaded()) {
					demandLoadHelper(resource);
				}
				return resource;
			}
		}
		return super.getResource(uri, loadOnDemand);
	}

	@Override
	public synchronized Resource createResource(URI uri, String contentType) {
		return super.createResource(uri, contentType);
	}

	/**
	 * Demand loads go through the persister, which also rewrites the proxies of the loaded
	 * resource to the handlers now in charge of their paths.
	 */
	@Override
	protected void demandLoad(Resource resource) throws IOException {
		if (persister instanceof PersisterImpl) {
			((PersisterImpl) persister).doLoadResource(resource, getLoadOptions());
		} else {
			load(resource, getLoadOptions());
		}
	}

	public synchronized void load(Resource resource, Map<?, ?> options) throws IOException {
		// Null options fall back to the set's own load options.
		resource.load(options != null ? options : getLoadOptions());
		verifyLoad(resource);
	}

	/**
	 * Fails when loading left errors on the resource.
	 */
	public void verifyLoad(Resource resource) throws IOException {
		// Only the first error is reported, with its line and column, so a load that left any
		// errors always ends in an IOException.
		if (!resource.getErrors().isEmpty()) {
			Resource.Diagnostic error = resource.getErrors().get(0);
			throw new IOException("Error loading " + resource.getURI() + ": " + error.getMessage()
					+ " (line " + error.getLine() + ", column " + error.getColumn() + ")");
		}
	}

	public synchronized boolean removeResource(Resource resource) {
		if (getResources().remove(resource)) {
			return true;
		}
		// A resource not held by this set is looked for up the parent chain; false means no set in
		// the chain held it.
		return parent != null && parent.removeResource(resource);
	}

	public synchronized void printSnapshot(StringBuilder sb) {
		// Lists only this set's own resources, not those of the parent.
		sb.append("== Resource Set(").append(getResources().size()).append(")====================\n");
		for (Resource resource : getResources()) {
			sb.append("URI: ").append(resource.getURI())
					.append(" (loaded=").append(resource.isLoaded())
					.append(", contents=").append(resource.getContents().size()).append(")\n");
		}
		sb.append("--------------------------------------\n");
	}
}
