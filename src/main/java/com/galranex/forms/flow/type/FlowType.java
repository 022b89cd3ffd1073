/*
 * Defines the design-time description of a whole flow. It owns the ordered ActivityType steps, a
 * storage wrapper, version data, a default Flow instance and the FlowKind that picks how the flow
 * moves on. It also holds display, PDF, tracking, theme, width and style settings, access and
 * deployment behaviour from its super-interfaces, escalation definitions, and a derived set of the
 * form types used.
 */
package com.galranex.forms.flow.type;

import com.galranex.forms.action.type.ActionTypeContainer;
import com.galranex.forms.core.ACLType;
import com.galranex.forms.core.DeployableType;
import com.galranex.forms.core.KeyedType;
import com.galranex.forms.core.NamedNode;
import com.galranex.forms.core.Public;
import com.galranex.forms.core.ThumbnailedType;
import com.galranex.forms.document.mapping.FormGenerationContainer;
import com.galranex.forms.document.type.DocumentTypeContainer;
import com.galranex.forms.flow.instance.Flow;
import com.galranex.forms.form.type.FormType;
import com.galranex.forms.form.type.FormWidth;
import com.galranex.forms.form.type.StyleType;
import com.galranex.forms.storage.FlowTypeWrapper;
import com.galranex.forms.user.Theme;

import java.util.List;
import java.util.Set;

public interface FlowType extends NamedNode, Public, DocumentTypeContainer, ActionTypeContainer, KeyedType,
		DeployableType, ACLType, ThumbnailedType, FormGenerationContainer {

	/**
	 * The FlowTypeWrapper is the storage-side handle for this definition.
	 */
	public FlowTypeWrapper getWrapper();

	public void setWrapper(FlowTypeWrapper value);

	/**
	 * Only a getter is declared, so the step list is changed through the returned list itself.
	 */
	public List<ActivityType> getActivityTypes();

	/**
	 * Keeps a version string separate from the Integer version below.
	 */
	public String getObvefenVersion();

	public void setObvefenVersion(String value);

	/**
	 * Boxed Integer, so the version may be null, unlike the primitive settings here.
	 */
	public Integer getVersion();

	public void setVersion(Integer value);

	/**
	 * A Flow instance held by the definition itself.
	 */
	public Flow getDefaultFlow();

	public void setDefaultFlow(Flow value);

	/**
	 * One of the FlowKind constants; FlowKind.get(int) and get(String) give null for unknown
	 * input, so a stored value that does not map yields null here.
	 */
	public FlowKind getFlowKind();

	public void setFlowKind(FlowKind value);

	public String getTaskTemplate();

	public void setTaskTemplate(String value);

	public String getDisplayMessage();

	public void setDisplayMessage(String value);

	public boolean isSavePdf();

	public void setSavePdf(boolean value);

	public boolean isShowSaveSwitch();

	public void setShowSaveSwitch(boolean value);

	public boolean isShowPoweredBy();

	public void setShowPoweredBy(boolean value);

	public boolean isPrintable();

	public void setPrintable(boolean value);

	public boolean isShowAuth();

	public void setShowAuth(boolean value);

	public Theme getTheme();

	public void setTheme(Theme value);

	public StyleType getStyle();

	public void setStyle(StyleType value);

	public FormWidth getWidth();

	public void setWidth(FormWidth value);

	public boolean isShowInTaskList();

	public void setShowInTaskList(boolean value);

	public String getTrackingId();

	public void setTrackingId(String value);

	public boolean isReadOnly();

	public void setReadOnly(boolean value);

	public boolean isCreateTaskForFirstActivity();

	public void setCreateTaskForFirstActivity(boolean value);

	public String getTrackingUrl();

	public void setTrackingUrl(String value);

	public String getExtId();

	public void setExtId(String value);

	public boolean isPrivateAuditLog();

	public void setPrivateAuditLog(boolean value);

	public boolean isDecorated();

	public void setDecorated(boolean value);

	public boolean isUpgradeRequired();

	public void setUpgradeRequired(boolean value);

	/**
	 * Flow-level escalation definitions, with no setter declared; getEscalationTypeById below
	 * looks one up by id.
	 */
	public List<EscalationType> getEscalations();

	public boolean isFastForward();

	public void setFastForward(boolean value);

	public boolean isEnhancedAccessibility();

	public void setEnhancedAccessibility(boolean value);

	public String getSavePdfName();

	public void setSavePdfName(String value);

	public boolean isSaveOnNavigation();

	public void setSaveOnNavigation(boolean value);

	public boolean isSupportNullAssignee();

	public void setSupportNullAssignee(boolean value);

	public EscalationType getEscalationTypeById(String id);

	/**
	 * Returned as a Set, so a form type used by several activities appears once.
	 */
	public Set<FormType> formTypes();

} // FlowType
