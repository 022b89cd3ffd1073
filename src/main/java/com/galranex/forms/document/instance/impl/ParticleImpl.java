/*
 * Concrete node type that adds no features or behaviour to NodeImpl. It only reports the PARTICLE
 * class, so reflection and typing see it as a particle; ElementImpl builds on it.
 */
package com.galranex.forms.document.instance.impl;

import com.galranex.forms.document.instance.DocumentPackage;
import com.galranex.forms.document.instance.Particle;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Particle</b></em>'.
 */
public class ParticleImpl extends NodeImpl implements Particle {
	protected ParticleImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DocumentPackage.Literals.PARTICLE;
	}

} //ParticleImpl
