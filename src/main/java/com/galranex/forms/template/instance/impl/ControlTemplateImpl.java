/*
 * Adds one optional string, displayType, to the template model object inherited from TemplateImpl
 * and wires it into EMF's reflective access. The typed getter and setter hold the value. eGet,
 * eSet, eUnset and eIsSet route the CONTROL_TEMPLATE__DISPLAY_TYPE feature ID to those accessors
 * and pass any other ID up to TemplateImpl, which handles the inherited attributes.
 */
package com.galranex.forms.template.instance.impl;

import com.galranex.forms.template.instance.ControlTemplate;
import com.galranex.forms.template.instance.TemplatePackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class ControlTemplateImpl extends TemplateImpl implements ControlTemplate
{
	/**
	 * The default is null, so a fresh instance reports displayType as unset, and eUnset puts it
	 * back to null.
	 */
	protected static final String DISPLAY_TYPE_EDEFAULT = null;
	
	protected String displayType = DISPLAY_TYPE_EDEFAULT;

	@Override
	protected EClass eStaticClass()
	{
		return TemplatePackage.Literals.CONTROL_TEMPLATE;
	}

	public String getDisplayType()
	{
		return displayType;
	}

	public void setDisplayType(String newDisplayType)
	{
		// The old value is captured before the assignment so the notification can carry both. It
		// is sent even when the new value equals the old one, because no equality check is made.
		String oldDisplayType = displayType;
		displayType = newDisplayType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, TemplatePackage.CONTROL_TEMPLATE__DISPLAY_TYPE, oldDisplayType, displayType));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID)
		{
			case TemplatePackage.CONTROL_TEMPLATE__DISPLAY_TYPE:
				return getDisplayType();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue)
	{
		switch (featureID)
		{
			case TemplatePackage.CONTROL_TEMPLATE__DISPLAY_TYPE:
				setDisplayType((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID)
	{
		switch (featureID)
		{
			case TemplatePackage.CONTROL_TEMPLATE__DISPLAY_TYPE:
				setDisplayType(DISPLAY_TYPE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID)
	{
		switch (featureID)
		{
			case TemplatePackage.CONTROL_TEMPLATE__DISPLAY_TYPE:
				return DISPLAY_TYPE_EDEFAULT == null ? displayType != null : !DISPLAY_TYPE_EDEFAULT.equals(displayType);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString()
	{
		if (eIsProxy())
			return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (displayType: ");
		result.append(displayType);
		result.append(')');
		return result.toString();
	}

}
