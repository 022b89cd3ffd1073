package com.galranex.forms.storage.util;

import java.util.Collection;
import java.util.Map;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * A utility to find cross-document tenant references.
 */
public class TenantCrossReferencer extends EcoreUtil.CrossReferencer {

	/**
	 * The serial version UID needed for subclasses of
	 * {@link EcoreUtil.CrossReferencer}.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Finds references from the given resource that point to another tenant.
	 * 
	 * @param rs
	 *            the resource in which to search for tenant cross references
	 * @return the mapping of referenced EObjects to their cross-referencing
	 *         settings
	 */
	public static Map<EObject, Collection<EStructuralFeature.Setting>> find(Resource rs) {
		// The referencer itself is the returned map of targets to settings.
		return new TenantCrossReferencer(rs).findTenantCrossReferences();
	}

	/**
	 * Initializes me with a resource.
	 * 
	 * @param rs
	 *            the resource bounding my scope
	 */
	protected TenantCrossReferencer(Resource rs) {
		super(rs);
	}

	// only references into another tenant's resources are reported
	@Override
	protected boolean crossReference(EObject eObject, EReference eReference, EObject cross) {
		// It is not a cross reference
		if (!super.crossReference(eObject, eReference, cross)) {
			return false;
		}

		// No Cross Resource Reference
		if ((eObject.eResource() == null) || (cross.eResource() == null)) {
			// Unattached objects and references within one resource never count.
			return false;
		} else if (eObject.eResource() == cross.eResource()) {
			return false;
		}

		URI eObjURI = eObject.eResource().getURI();
		URI crossURI = cross.eResource().getURI();

		// Cross Resource Reference
		if (crossURI.isPlatform() || "classpath".equals(crossURI.scheme())) {
			// is a basic pre-defined tenant
			return false;
		} else {
			// is a user Object, is it referencing another user ?
			URI usersURI;
			// trims segments until the parent segment is "users"
			for (usersURI = eObject.eResource().getURI(); usersURI.segmentCount() >= 2
					&& !usersURI.segment(usersURI.segmentCount() - 2).equals("users"); usersURI = usersURI
					.trimSegments(1))
				;

			// At this point usersURI ends in "users/<tenant>". A different scheme counts as
			// another tenant, while non-file URIs with the same scheme never do.
			if (!usersURI.scheme().equals(crossURI.scheme())) {
				return true;
			} else if (!crossURI.isFile()) {
				return false;
			}
			// Relative to ".../users/t1", "file:/d/users/t1/f/a.xml" becomes "t1/f/a.xml" and
			// ".../users/t2/x.xml" becomes "t2/x.xml". Differing first segments mean different
			// tenants.
			crossURI = crossURI.deresolve(usersURI);
			eObjURI = eObjURI.deresolve(usersURI);
			return !eObjURI.segment(0).equals(crossURI.segment(0));
		}
	}

	/**
	 * Finds and returns a mapping of all EObjects referenced from my resource
	 * that belong to a different tenant.
	 * 
	 * @return the aforesaid mapping (will have no data if there are no cross
	 *         references)
	 */
	protected Map<EObject, Collection<EStructuralFeature.Setting>> findTenantCrossReferences() {

		crossReference();

		// done() releases the traversal state, and the collected entries stay in this map.
		done();

		return this;
	}

}
