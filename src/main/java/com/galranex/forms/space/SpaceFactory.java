/*
 * Creates Space objects through EMF, with a single shared factory built by
 * SpaceFactoryImpl.init().
 */
package com.galranex.forms.space;

import com.galranex.forms.space.impl.SpaceFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

public interface SpaceFactory extends EFactory {

	SpaceFactory eINSTANCE = SpaceFactoryImpl.init();

	Space createSpace();

	SpacePackage getSpacePackage();

}
