/*
 * Extends the installable template model object with a list of unique language strings and a
 * showInWizard flag. The language list is created lazily on first access, and reflective eGet,
 * eSet and eUnset work on that list. The flag goes through its notifying setter. Feature IDs not
 * handled here pass on to InstallableTemplateImpl, so these switches only cover the two features
 * declared in this class.
 */
package com.galranex.forms.template.instance.impl;

import com.galranex.forms.template.instance.FormTemplate;
import com.galranex.forms.template.instance.TemplatePackage;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;

public class FormTemplateImpl extends InstallableTemplateImpl implements FormTemplate
{
	/**
	 * Stays null until getLanguages is first called. eIsSet and toString read the field directly,
	 * so an untouched list counts as unset and prints as null.
	 */
	protected EList<String> languages;
	protected static final boolean SHOW_IN_WIZARD_EDEFAULT = false;
	
	protected boolean showInWizard = SHOW_IN_WIZARD_EDEFAULT;

	@Override
	protected EClass eStaticClass()
	{
		return TemplatePackage.Literals.FORM_TEMPLATE;
	}

	public List<String> getLanguages()
	{
		if (languages == null)
		{
			// The list enforces uniqueness, so adding a language already present leaves it
			// unchanged. The third argument is the feature ID that its change notifications carry.
			languages = new EDataTypeUniqueEList<String>(String.class, this, 20);
		}
		return languages;
	}

	public boolean isShowInWizard()
	{
		return showInWizard;
	}

	public void setShowInWizard(boolean newShowInWizard)
	{
		boolean oldShowInWizard = showInWizard;
		showInWizard = newShowInWizard;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, TemplatePackage.FORM_TEMPLATE__SHOW_IN_WIZARD, oldShowInWizard, showInWizard));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID)
		{
			case TemplatePackage.FORM_TEMPLATE__LANGUAGES:
				return getLanguages();
			case TemplatePackage.FORM_TEMPLATE__SHOW_IN_WIZARD:
				return isShowInWizard();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	@SuppressWarnings("unchecked")
	public void eSet(int featureID, Object newValue)
	{
		switch (featureID)
		{
			case TemplatePackage.FORM_TEMPLATE__LANGUAGES:
				// Replaces the contents rather than the list object, so anyone holding the list
				// from getLanguages sees the new values. A null newValue throws
				// NullPointerException, but only after the clear has already emptied the list.
				getLanguages().clear();
				getLanguages().addAll((Collection<? extends String>)newValue);
				return;
			case TemplatePackage.FORM_TEMPLATE__SHOW_IN_WIZARD:
				// Unboxing means a null newValue throws NullPointerException; a non-null Boolean
				// is required.
				setShowInWizard((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID)
	{
		switch (featureID)
		{
			case TemplatePackage.FORM_TEMPLATE__LANGUAGES:
				getLanguages().clear();
				return;
			case TemplatePackage.FORM_TEMPLATE__SHOW_IN_WIZARD:
				setShowInWizard(SHOW_IN_WIZARD_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID)
	{
		switch (featureID)
		{
			case TemplatePackage.FORM_TEMPLATE__LANGUAGES:
				return languages != null && !languages.isEmpty();
			case TemplatePackage.FORM_TEMPLATE__SHOW_IN_WIZARD:
				// The default is false, so an explicit setShowInWizard(false) cannot be told apart
				// from never having set it.
				return showInWizard != SHOW_IN_WIZARD_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString()
	{
		if (eIsProxy())
			return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (languages: ");
		result.append(languages);
		result.append(", showInWizard: ");
		result.append(showInWizard);
		result.append(')');
		return result.toString();
	}

}
