package com.galranex.ecore;

import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * This is the simplest version of EObjectImpl that one can implement.
 */
public class EObjectImplEx extends EObjectImpl {

}
