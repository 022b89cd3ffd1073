/*
 * Creates space model objects for EMF. It uses the factory already registered for the package
 * namespace or a new one, and it attaches a SpaceAdapter to every Space it builds.
 */
package com.galranex.forms.space.impl;

import com.galranex.forms.space.Space;
import com.galranex.forms.space.SpaceFactory;
import com.galranex.forms.space.SpacePackage;
import com.galranex.util.SpaceAdapter;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the space model <b>Factory</b>.
 */
public class SpaceFactoryImpl extends EFactoryImpl implements SpaceFactory {

	public static SpaceFactory init() {
		try {
			// A registered factory is reused. If the lookup fails, the error is logged and a new
			// factory is returned instead.
			SpaceFactory theSpaceFactory = (SpaceFactory)EPackage.Registry.INSTANCE.getEFactory("http://www.galranex.com/forms/space");
			if (theSpaceFactory != null) {
				return theSpaceFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new SpaceFactoryImpl();
	}

	public SpaceFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			// Classifier 0 is the only one this factory builds, and any other EClass is rejected.
			case 0: return createSpace();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	public Space createSpace() {
		SpaceImpl space = new SpaceImpl();
		new SpaceAdapter(space);
		return space;
	}

	public SpacePackage getSpacePackage() {
		return (SpacePackage)getEPackage();
	}

} //SpaceFactoryImpl
