/*
 * Describes the template metamodel as an EMF package: its namespace, an integer id for each class
 * and each attribute, accessors for the EClass and EAttribute metadata, and a Literals view of
 * that metadata. eINSTANCE is filled from TemplatePackageImpl.init() when the interface
 * initializes, and every Literals constant is read from it. A class's attribute ids keep each
 * inherited attribute at the parent's position and then number that class's own attributes.
 */
package com.galranex.forms.template.instance;

import com.galranex.forms.template.instance.impl.TemplatePackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

public interface TemplatePackage extends EPackage {

	/**
	 * Name, namespace URI and prefix identify the package; EMF's package registry keys packages by
	 * the namespace URI.
	 */
	String eNAME = "instance";
	String eNS_URI = "http://www.galranex.com/forms/template/instance";
	String eNS_PREFIX = "ti";
	TemplatePackage eINSTANCE = TemplatePackageImpl.init();

	/**
	 * Class ids: TEMPLATE 0, FORM_TEMPLATE 1, CONTROL_TEMPLATE 2; FLOW_TEMPLATE (3) and
	 * INSTALLABLE_TEMPLATE (4) are declared further down, so the ids do not follow declaration
	 * order.
	 */
	int TEMPLATE = 0;
	int FORM_TEMPLATE = 1;
	int CONTROL_TEMPLATE = 2;

	/**
	 * Base-class attribute ids run from 0 to 17 in the same order as the Template getters;
	 * TEMPLATE_FEATURE_COUNT, 18, is one past the last.
	 */
	int TEMPLATE__ID = 0;
	int TEMPLATE__NAME = 1;
	int TEMPLATE__DESCRIPTION = 2;
	int TEMPLATE__CONTENT = 3;
	int TEMPLATE__RATING = 4;
	int TEMPLATE__CREATOR = 5;
	int TEMPLATE__DOWNLOAD_COUNT = 6;
	int TEMPLATE__TRY_COUNT = 7;
	int TEMPLATE__CREATE_DATE = 8;
	int TEMPLATE__CREATOR_NAME = 9;
	int TEMPLATE__CREATOR_URL = 10;
	int TEMPLATE__CREATOR_EMAIL = 11;
	int TEMPLATE__TAGS = 12;
	int TEMPLATE__CATEGORIES = 13;
	int TEMPLATE__FEATURES = 14;
	int TEMPLATE__TENANT_ID = 15;
	int TEMPLATE__PRIORITY = 16;
	int TEMPLATE__INSTALL_COUNT = 17;
	int TEMPLATE_FEATURE_COUNT = 18;
	/**
	 * INSTALLABLE_TEMPLATE reuses ids 0 to 17 for the inherited Template attributes and appends
	 * AVAILABLE at 18 and PUBLIC at 19, which raises its count to 20.
	 */
	int INSTALLABLE_TEMPLATE = 4;
	int INSTALLABLE_TEMPLATE__ID = 0;
	int INSTALLABLE_TEMPLATE__NAME = 1;
	int INSTALLABLE_TEMPLATE__DESCRIPTION = 2;
	int INSTALLABLE_TEMPLATE__CONTENT = 3;
	int INSTALLABLE_TEMPLATE__RATING = 4;
	int INSTALLABLE_TEMPLATE__CREATOR = 5;
	int INSTALLABLE_TEMPLATE__DOWNLOAD_COUNT = 6;
	int INSTALLABLE_TEMPLATE__TRY_COUNT = 7;
	int INSTALLABLE_TEMPLATE__CREATE_DATE = 8;
	int INSTALLABLE_TEMPLATE__CREATOR_NAME = 9;
	int INSTALLABLE_TEMPLATE__CREATOR_URL = 10;
	int INSTALLABLE_TEMPLATE__CREATOR_EMAIL = 11;
	int INSTALLABLE_TEMPLATE__TAGS = 12;
	int INSTALLABLE_TEMPLATE__CATEGORIES = 13;
	int INSTALLABLE_TEMPLATE__FEATURES = 14;
	int INSTALLABLE_TEMPLATE__TENANT_ID = 15;
	int INSTALLABLE_TEMPLATE__PRIORITY = 16;
	int INSTALLABLE_TEMPLATE__INSTALL_COUNT = 17;
	int INSTALLABLE_TEMPLATE__AVAILABLE = 18;
	int INSTALLABLE_TEMPLATE__PUBLIC = 19;
	int INSTALLABLE_TEMPLATE_FEATURE_COUNT = 20;
	/**
	 * FORM_TEMPLATE extends InstallableTemplate, so it keeps ids 0 to 19 and starts its own
	 * attributes at 20: LANGUAGES is 20, SHOW_IN_WIZARD is 21 and the count is 22.
	 */
	int FORM_TEMPLATE__ID = 0;
	int FORM_TEMPLATE__NAME = 1;
	int FORM_TEMPLATE__DESCRIPTION = 2;
	int FORM_TEMPLATE__CONTENT = 3;
	int FORM_TEMPLATE__RATING = 4;
	int FORM_TEMPLATE__CREATOR = 5;
	int FORM_TEMPLATE__DOWNLOAD_COUNT = 6;
	int FORM_TEMPLATE__TRY_COUNT = 7;
	int FORM_TEMPLATE__CREATE_DATE = 8;
	int FORM_TEMPLATE__CREATOR_NAME = 9;
	int FORM_TEMPLATE__CREATOR_URL = 10;
	int FORM_TEMPLATE__CREATOR_EMAIL = 11;
	int FORM_TEMPLATE__TAGS = 12;
	int FORM_TEMPLATE__CATEGORIES = 13;
	int FORM_TEMPLATE__FEATURES = 14;
	int FORM_TEMPLATE__TENANT_ID = 15;
	int FORM_TEMPLATE__PRIORITY = 16;
	int FORM_TEMPLATE__INSTALL_COUNT = 17;
	int FORM_TEMPLATE__AVAILABLE = 18;
	int FORM_TEMPLATE__PUBLIC = 19;
	int FORM_TEMPLATE__LANGUAGES = 20;
	int FORM_TEMPLATE__SHOW_IN_WIZARD = 21;
	int FORM_TEMPLATE_FEATURE_COUNT = 22;
	/**
	 * CONTROL_TEMPLATE extends Template directly rather than InstallableTemplate, so it has no
	 * AVAILABLE or PUBLIC ids. DISPLAY_TYPE therefore takes 18 and the count is 19, which means id
	 * 18 names a different attribute here than it does for installable kinds.
	 */
	int CONTROL_TEMPLATE__ID = 0;
	int CONTROL_TEMPLATE__NAME = 1;
	int CONTROL_TEMPLATE__DESCRIPTION = 2;
	int CONTROL_TEMPLATE__CONTENT = 3;
	int CONTROL_TEMPLATE__RATING = 4;
	int CONTROL_TEMPLATE__CREATOR = 5;
	int CONTROL_TEMPLATE__DOWNLOAD_COUNT = 6;
	int CONTROL_TEMPLATE__TRY_COUNT = 7;
	int CONTROL_TEMPLATE__CREATE_DATE = 8;
	int CONTROL_TEMPLATE__CREATOR_NAME = 9;
	int CONTROL_TEMPLATE__CREATOR_URL = 10;
	int CONTROL_TEMPLATE__CREATOR_EMAIL = 11;
	int CONTROL_TEMPLATE__TAGS = 12;
	int CONTROL_TEMPLATE__CATEGORIES = 13;
	int CONTROL_TEMPLATE__FEATURES = 14;
	int CONTROL_TEMPLATE__TENANT_ID = 15;
	int CONTROL_TEMPLATE__PRIORITY = 16;
	int CONTROL_TEMPLATE__INSTALL_COUNT = 17;
	int CONTROL_TEMPLATE__DISPLAY_TYPE = 18;
	int CONTROL_TEMPLATE_FEATURE_COUNT = 19;
	/**
	 * FLOW_TEMPLATE declares no attributes of its own, so its ids 0 to 19 and its count of 20
	 * match INSTALLABLE_TEMPLATE exactly.
	 */
	int FLOW_TEMPLATE = 3;

	int FLOW_TEMPLATE__ID = 0;
	int FLOW_TEMPLATE__NAME = 1;
	int FLOW_TEMPLATE__DESCRIPTION = 2;
	int FLOW_TEMPLATE__CONTENT = 3;
	int FLOW_TEMPLATE__RATING = 4;
	int FLOW_TEMPLATE__CREATOR = 5;
	int FLOW_TEMPLATE__DOWNLOAD_COUNT = 6;
	int FLOW_TEMPLATE__TRY_COUNT = 7;
	int FLOW_TEMPLATE__CREATE_DATE = 8;
	int FLOW_TEMPLATE__CREATOR_NAME = 9;
	int FLOW_TEMPLATE__CREATOR_URL = 10;
	int FLOW_TEMPLATE__CREATOR_EMAIL = 11;
	int FLOW_TEMPLATE__TAGS = 12;
	int FLOW_TEMPLATE__CATEGORIES = 13;
	int FLOW_TEMPLATE__FEATURES = 14;
	int FLOW_TEMPLATE__TENANT_ID = 15;
	int FLOW_TEMPLATE__PRIORITY = 16;
	int FLOW_TEMPLATE__INSTALL_COUNT = 17;
	int FLOW_TEMPLATE__AVAILABLE = 18;
	int FLOW_TEMPLATE__PUBLIC = 19;
	int FLOW_TEMPLATE_FEATURE_COUNT = 20;

	/**
	 * Metadata accessors for the base class and its attributes, one for each TEMPLATE__ id and in
	 * the same order.
	 */
	EClass getTemplate();

	EAttribute getTemplate_Id();

	EAttribute getTemplate_Name();

	EAttribute getTemplate_Description();

	EAttribute getTemplate_Content();

	EAttribute getTemplate_Rating();

	EAttribute getTemplate_Creator();

	EAttribute getTemplate_DownloadCount();

	EAttribute getTemplate_TryCount();

	EAttribute getTemplate_CreateDate();

	EAttribute getTemplate_CreatorName();

	EAttribute getTemplate_CreatorURL();

	EAttribute getTemplate_CreatorEmail();

	EAttribute getTemplate_Tags();

	EAttribute getTemplate_Categories();

	EAttribute getTemplate_Features();

	EAttribute getTemplate_TenantId();

	EAttribute getTemplate_Priority();

	EAttribute getTemplate_InstallCount();

	/**
	 * Subclass accessors return only the attributes that class declares; inherited ones are
	 * reached through the getTemplate_ and getInstallableTemplate_ methods.
	 */
	EClass getFormTemplate();

	EAttribute getFormTemplate_Languages();

	EAttribute getFormTemplate_ShowInWizard();

	EClass getControlTemplate();

	EAttribute getControlTemplate_DisplayType();

	EClass getFlowTemplate();

	EClass getInstallableTemplate();

	EAttribute getInstallableTemplate_Available();

	EAttribute getInstallableTemplate_Public();

	/**
	 * Returns the factory that creates instances of the classes described here.
	 */
	TemplateFactory getTemplateFactory();

	/**
	 * Constant view of the same metadata. Each field reads eINSTANCE when Literals first
	 * initializes, so TemplatePackage and its init() run before the first constant can be used.
	 * Subclass entries cover only the attributes that class declares: FORM_TEMPLATE has LANGUAGES
	 * and SHOW_IN_WIZARD but no FORM_TEMPLATE__ID.
	 */
	interface Literals {
		EClass TEMPLATE = TemplatePackage.eINSTANCE.getTemplate();
		EAttribute TEMPLATE__ID = TemplatePackage.eINSTANCE.getTemplate_Id();
		EAttribute TEMPLATE__NAME = TemplatePackage.eINSTANCE.getTemplate_Name();
		EAttribute TEMPLATE__DESCRIPTION = TemplatePackage.eINSTANCE.getTemplate_Description();
		EAttribute TEMPLATE__CONTENT = TemplatePackage.eINSTANCE.getTemplate_Content();
		EAttribute TEMPLATE__RATING = TemplatePackage.eINSTANCE.getTemplate_Rating();
		EAttribute TEMPLATE__CREATOR = TemplatePackage.eINSTANCE.getTemplate_Creator();
		EAttribute TEMPLATE__DOWNLOAD_COUNT = TemplatePackage.eINSTANCE.getTemplate_DownloadCount();
		EAttribute TEMPLATE__TRY_COUNT = TemplatePackage.eINSTANCE.getTemplate_TryCount();
		EAttribute TEMPLATE__CREATE_DATE = TemplatePackage.eINSTANCE.getTemplate_CreateDate();
		EAttribute TEMPLATE__CREATOR_NAME = TemplatePackage.eINSTANCE.getTemplate_CreatorName();
		EAttribute TEMPLATE__CREATOR_URL = TemplatePackage.eINSTANCE.getTemplate_CreatorURL();
		EAttribute TEMPLATE__CREATOR_EMAIL = TemplatePackage.eINSTANCE.getTemplate_CreatorEmail();
		EAttribute TEMPLATE__TAGS = TemplatePackage.eINSTANCE.getTemplate_Tags();
		EAttribute TEMPLATE__CATEGORIES = TemplatePackage.eINSTANCE.getTemplate_Categories();
		EAttribute TEMPLATE__FEATURES = TemplatePackage.eINSTANCE.getTemplate_Features();
		EAttribute TEMPLATE__TENANT_ID = TemplatePackage.eINSTANCE.getTemplate_TenantId();
		EAttribute TEMPLATE__PRIORITY = TemplatePackage.eINSTANCE.getTemplate_Priority();
		EAttribute TEMPLATE__INSTALL_COUNT = TemplatePackage.eINSTANCE.getTemplate_InstallCount();
		EClass FORM_TEMPLATE = TemplatePackage.eINSTANCE.getFormTemplate();
		EAttribute FORM_TEMPLATE__LANGUAGES = TemplatePackage.eINSTANCE.getFormTemplate_Languages();
		EAttribute FORM_TEMPLATE__SHOW_IN_WIZARD = TemplatePackage.eINSTANCE.getFormTemplate_ShowInWizard();
		EClass CONTROL_TEMPLATE = TemplatePackage.eINSTANCE.getControlTemplate();
		EAttribute CONTROL_TEMPLATE__DISPLAY_TYPE = TemplatePackage.eINSTANCE.getControlTemplate_DisplayType();
		EClass FLOW_TEMPLATE = TemplatePackage.eINSTANCE.getFlowTemplate();
		EClass INSTALLABLE_TEMPLATE = TemplatePackage.eINSTANCE.getInstallableTemplate();
		EAttribute INSTALLABLE_TEMPLATE__AVAILABLE = TemplatePackage.eINSTANCE.getInstallableTemplate_Available();
		EAttribute INSTALLABLE_TEMPLATE__PUBLIC = TemplatePackage.eINSTANCE.getInstallableTemplate_Public();
	}

}
