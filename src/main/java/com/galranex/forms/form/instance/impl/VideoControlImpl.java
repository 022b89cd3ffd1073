/*
 * Output-control model object adding no features of its own; it inherits everything from
 * OutputControlImpl and only reports its EClass.
 */
package com.galranex.forms.form.instance.impl;

import com.galranex.forms.form.instance.FormPackage;
import com.galranex.forms.form.instance.VideoControl;

import org.eclipse.emf.ecore.EClass;

public class VideoControlImpl extends OutputControlImpl implements VideoControl {

	@Override
	protected EClass eStaticClass() {
		return FormPackage.Literals.VIDEO_CONTROL;
	}
}
