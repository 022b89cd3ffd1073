/*
 * Top-level definition of a form that extends eleven interfaces, from PathEvaluator to
 * FormGenerationContainer, so one object fills all of those roles. Its control tree starts at a
 * root GroupControlType, with separate phone and tablet roots, and rule types, document bindings,
 * style, theme and width sit alongside it. The remaining members are flags, strings and small
 * numbers for printing, PDF saving, snapshots, tracking, position reporting and signing.
 */
package com.galranex.forms.form.type;

import com.galranex.forms.action.type.ActionTypeContainer;
import com.galranex.forms.action.type.SnapshotFormat;
import com.galranex.forms.core.ACLType;
import com.galranex.forms.core.ControlledType;
import com.galranex.forms.core.DeployableType;
import com.galranex.forms.core.KeyedType;
import com.galranex.forms.core.NamedNode;
import com.galranex.forms.core.PathEvaluator;
import com.galranex.forms.core.PositionPeriod;
import com.galranex.forms.core.Public;
import com.galranex.forms.core.ThumbnailedType;
import com.galranex.forms.document.mapping.FormGenerationContainer;
import com.galranex.forms.document.type.DocumentTypeContainer;
import com.galranex.forms.form.instance.Form;
import com.galranex.forms.storage.FormTypeWrapper;
import com.galranex.forms.user.Theme;

import java.util.List;

public interface FormType extends PathEvaluator, NamedNode, Public, DocumentTypeContainer, ActionTypeContainer,
		ControlledType, KeyedType, DeployableType, ACLType, ThumbnailedType, FormGenerationContainer {

	/**
	 * The version is a boxed Integer, so it can be null, unlike the primitive position fields
	 * further down.
	 */
	Integer getVersion();

	void setVersion(Integer value);

	String getObvefenVersion();

	void setObvefenVersion(String value);

	/**
	 * Rule types and document bindings are exposed only as lists, with no setters.
	 */
	List<FormRuleType> getRuleTypes();

	/**
	 * Root of the default control tree; the phone and tablet roots below are separate
	 * GroupControlType references with their own setters.
	 */
	GroupControlType getRootControlType();

	void setRootControlType(GroupControlType value);

	Form getDefaultForm();

	void setDefaultForm(Form value);

	StyleType getStyle();

	void setStyle(StyleType value);

	List<DocumentBindingType> getDocumentBindingType();

	FormTypeWrapper getWrapper();

	void setWrapper(FormTypeWrapper value);

	Theme getTheme();

	void setTheme(Theme value);

	boolean isVertical();

	void setVertical(boolean value);

	FormWidth getWidth();

	void setWidth(FormWidth value);

	boolean isPrintable();

	void setPrintable(boolean value);

	boolean isShowPoweredBy();

	void setShowPoweredBy(boolean value);

	/**
	 * The reply-to setting is a ControlType reference, so it points at a control rather than
	 * holding a string.
	 */
	ControlType getReplyToControlType();

	void setReplyToControlType(ControlType value);

	boolean isAutoRespond();

	void setAutoRespond(boolean value);

	boolean isShowSaveSwitch();

	void setShowSaveSwitch(boolean value);

	boolean isChallengeRequired();

	void setChallengeRequired(boolean value);

	boolean isSavePdf();

	void setSavePdf(boolean value);

	String getTaskTemplate();

	void setTaskTemplate(String value);

	boolean isShowAuth();

	void setShowAuth(boolean value);

	boolean isShowInTaskList();

	void setShowInTaskList(boolean value);

	/**
	 * The snapshot setting is a SnapshotFormat value rather than a boolean like savePdf.
	 */
	SnapshotFormat getSaveSnapshot();

	void setSaveSnapshot(SnapshotFormat value);

	String getTrackingId();

	void setTrackingId(String value);

	boolean isReadOnly();

	void setReadOnly(boolean value);

	String getTrackingUrl();

	void setTrackingUrl(String value);

	GroupControlType getPhoneRootControlType();

	void setPhoneRootControlType(GroupControlType value);

	GroupControlType getTabletRootControlType();

	void setTabletRootControlType(GroupControlType value);

	/**
	 * Position interval and timeout are Java shorts, limited to -32768 through 32767; larger ints
	 * must be narrowed before they reach these setters.
	 */
	short getPositionInterval();

	void setPositionInterval(short value);

	PositionPeriod getPositionPeriod();

	void setPositionPeriod(PositionPeriod value);

	short getPositionTimeout();

	void setPositionTimeout(short value);

	boolean isPositionEnhanced();

	void setPositionEnhanced(boolean value);

	String getExtId();

	void setExtId(String value);

	/**
	 * Stores a reference to another FormType object of the same interface next to this one.
	 */
	FormType getLastPersistedFormType();

	void setLastPersistedFormType(FormType value);

	boolean isDecorated();

	void setDecorated(boolean value);

	boolean isUpgradeRequired();

	void setUpgradeRequired(boolean value);

	boolean isEnhancedAccessibility();

	void setEnhancedAccessibility(boolean value);

	String getSavePdfName();

	void setSavePdfName(String value);

	boolean isSignaturePad();

	void setSignaturePad(boolean value);
}
