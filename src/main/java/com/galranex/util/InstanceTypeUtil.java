/*
 * Makes a deep copy of an Instance together with its Type, so that the copied instance refers to a
 * copied type rather than the original. It does this in two passes of GaussCopier. The first pass
 * copies the type and its references. Its copier, which is also a map from each original to its
 * copy, is then handed to the second pass. That pass copies the instance and uses the map to point
 * the copy at the copied type.
 */
package com.galranex.util;

import com.galranex.forms.core.BaseNode;
import com.galranex.forms.core.Instance;
import com.galranex.forms.core.Type;

import java.util.Map;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.util.EcoreUtil;

public class InstanceTypeUtil {
	
	/**
	 * This can be used to instantiate independent copy of the instances. 
	 * 
	 * {@link Instance}.getType() is copied first and the copied instance
	 * refers to the copied type.
	 * 
	 * @param instance
	 * @return the copied instance
	 */
	public static EObject copy(Instance instance) {		
		
		Type type = instance.getType();
		// With a null map, copyReference leaves the type reference as the base copier sets it, so
		// this pass only copies the type.
		EcoreUtil.Copier typeCopier = new GaussCopier(null);		
		typeCopier.copy(type); 		
		// copyReferences must run after copy so that references inside the type point at copied
		// objects.
		typeCopier.copyReferences();
		
		// typeCopier is passed as the lookup map, so copyReference can find the type copy made
		// above.
		EcoreUtil.Copier copier = new GaussCopier(typeCopier);	
		Instance c = (Instance) copier.copy(instance);		
		copier.copyReferences();
		
		return c;
	}
	
	public static class GaussCopier extends EcoreUtil.Copier {
		private Map<EObject, EObject> map;
		public GaussCopier(Map<EObject, EObject> map)
		{
			this.map = map;
		}

		@Override
		protected void copyAttribute(EAttribute eAttribute, EObject eObject,
				EObject copyEObject) {
			// The base copy runs first, so the generated UUID below replaces the copied value.
			super.copyAttribute(eAttribute, eObject, copyEObject);
			if (eObject instanceof BaseNode)
			{
				// Only an attribute named id with feature ID 0 on a BaseNode gets a fresh UUID, so
				// the copies do not share that id with the originals.
				if ("id".equals(eAttribute.getName()) && eAttribute.getFeatureID() == 0)
					copyEObject.eSet(eAttribute,
							UUIDGenerator.generateUUID());
			}
		}

		/*
		 * (non-Javadoc)
		 * @see org.eclipse.emf.ecore.util.EcoreUtil.Copier#copyReference(org.eclipse.emf.ecore.EReference, org.eclipse.emf.ecore.EObject, org.eclipse.emf.ecore.EObject)
		 */
		@Override
		protected void copyReference(EReference eReference, EObject eObject,
				EObject copyEObject) {
			super.copyReference(eReference, eObject, copyEObject);	
			// For the reference with feature ID 6 on an Instance, the reference copied by the base
			// class is replaced with the copy that the first pass made of the original's type.
			if (eObject instanceof Instance && eReference.getFeatureID() == 6 && map != null){
				((Instance)copyEObject).setType((Type) map.get(((Instance)eObject).getType()));
			}
		}		
	}
	
	
}
