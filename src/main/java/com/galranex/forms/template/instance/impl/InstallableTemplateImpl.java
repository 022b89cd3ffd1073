/*
 * Extends a template with two boolean flags, available and public, each false by default. The
 * setters store the value and notify listeners only when some are attached. The generic eGet,
 * eSet, eUnset and eIsSet dispatch these two feature ids to the typed accessors and hand every
 * other id to the template superclass, so the inherited template features stay reachable through
 * them.
 */
package com.galranex.forms.template.instance.impl;

import com.galranex.forms.template.instance.InstallableTemplate;
import com.galranex.forms.template.instance.TemplatePackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * A template that can be installed, with its available and public flags as feature IDs 18 and 19.
 */
public class InstallableTemplateImpl extends TemplateImpl implements InstallableTemplate
{
	protected static final boolean AVAILABLE_EDEFAULT = false;

	protected boolean available = AVAILABLE_EDEFAULT;

	protected static final boolean PUBLIC_EDEFAULT = false;

	/**
	 * The trailing underscore is needed because public is a Java keyword.
	 */
	protected boolean public_ = PUBLIC_EDEFAULT;

	@Override
	protected EClass eStaticClass()
	{
		return TemplatePackage.Literals.INSTALLABLE_TEMPLATE;
	}

	public boolean isAvailable()
	{
		return available;
	}

	public void setAvailable(boolean newAvailable)
	{
		// The old value is kept so the SET notification carries the change, for example false to
		// true. With no listeners attached, no notification is built.
		boolean oldAvailable = available;
		available = newAvailable;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, TemplatePackage.INSTALLABLE_TEMPLATE__AVAILABLE, oldAvailable, available));
	}

	public boolean isPublic()
	{
		return public_;
	}

	public void setPublic(boolean newPublic)
	{
		boolean oldPublic = public_;
		public_ = newPublic;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, TemplatePackage.INSTALLABLE_TEMPLATE__PUBLIC, oldPublic, public_));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID)
		{
			case TemplatePackage.INSTALLABLE_TEMPLATE__AVAILABLE:
				return isAvailable();
			case TemplatePackage.INSTALLABLE_TEMPLATE__PUBLIC:
				return isPublic();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue)
	{
		switch (featureID)
		{
			case TemplatePackage.INSTALLABLE_TEMPLATE__AVAILABLE:
				// A Boolean arrives through the generic API and is unboxed here.
				setAvailable((Boolean)newValue);
				return;
			case TemplatePackage.INSTALLABLE_TEMPLATE__PUBLIC:
				setPublic((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID)
	{
		switch (featureID)
		{
			case TemplatePackage.INSTALLABLE_TEMPLATE__AVAILABLE:
				setAvailable(AVAILABLE_EDEFAULT);
				return;
			case TemplatePackage.INSTALLABLE_TEMPLATE__PUBLIC:
				setPublic(PUBLIC_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID)
	{
		switch (featureID)
		{
			case TemplatePackage.INSTALLABLE_TEMPLATE__AVAILABLE:
				// Because both defaults are false, a flag reports set only while it is true.
				// eUnset writes false back and so makes it unset.
				return available != AVAILABLE_EDEFAULT;
			case TemplatePackage.INSTALLABLE_TEMPLATE__PUBLIC:
				return public_ != PUBLIC_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString()
	{
		// A proxy shows only the superclass text; otherwise the flags are appended, e.g. "
		// (available: true, public: false)".
		if (eIsProxy())
			return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (available: ");
		result.append(available);
		result.append(", public: ");
		result.append(public_);
		result.append(')');
		return result.toString();
	}

}
