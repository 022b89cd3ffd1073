/*
 * Defines the design-time description of one step in a flow, combining naming, control,
 * virtual-node and action-container behaviour from its super-interfaces. It holds display and
 * history text, a precondition rule, a task action, save, print and quick-view switches,
 * positioning settings, styling and decoration, and a list of escalation definitions. The form,
 * summary, form-generation and wait-notify activity kinds all extend it, and JSON type metadata
 * lets a stored activity be rebuilt as the right subtype.
 */
package com.galranex.forms.flow.type;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.galranex.forms.action.type.ActionTypeContainer;
import com.galranex.forms.action.type.DocumentActionType;
import com.galranex.forms.core.ControlledType;
import com.galranex.forms.core.NamedNode;
import com.galranex.forms.core.PositionPeriod;
import com.galranex.forms.core.Type;
import com.galranex.forms.core.VirtualNode;
import com.galranex.forms.form.type.StyleType;

import java.util.List;

/**
 * With Id.CLASS, Jackson writes the concrete implementation class name into a "__class" property
 * and reads it back to pick the class on deserialization. Stored JSON therefore depends on
 * implementation class names, so renaming or moving such a class breaks reading existing data.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.CLASS, include = JsonTypeInfo.As.PROPERTY, property = "__class")
public interface ActivityType extends Type, NamedNode, ControlledType, VirtualNode, ActionTypeContainer {

	public String getDisplayMessage();

	public void setDisplayMessage(String value);

	public String getTaskTemplate();

	public void setTaskTemplate(String value);

	/**
	 * The precondition is an ActivityRuleType, whose getActivityType points back to this activity;
	 * that back-link is excluded from JSON.
	 */
	public ActivityRuleType getPrecondition();

	public void setPrecondition(ActivityRuleType value);

	public DocumentActionType getTaskAction();

	public void setTaskAction(DocumentActionType value);

	public boolean isPrintable();

	public void setPrintable(boolean value);

	public String getButtonLabel();

	public void setButtonLabel(String value);

	public String getCssClass();

	public void setCssClass(String value);

	public boolean isSaveToRole();

	public void setSaveToRole(boolean value);

	public boolean isSaveToUser();

	public void setSaveToUser(boolean value);

	public boolean isShowSaveSwitch();

	public void setShowSaveSwitch(boolean value);

	public String getHistoryMessage();

	public void setHistoryMessage(String value);

	public boolean isQuickViewEnabled();

	public void setQuickViewEnabled(boolean value);

	public String getQuickViewSummary();

	public void setQuickViewSummary(String value);

	public String getQuickViewControlTypeId();

	public void setQuickViewControlTypeId(String value);

	/**
	 * The interval and the timeout are shorts, so each must fit in -32768 to 32767; the interval
	 * is read together with the PositionPeriod below.
	 */
	public short getPositionInterval();

	public void setPositionInterval(short value);

	public PositionPeriod getPositionPeriod();

	public void setPositionPeriod(PositionPeriod value);

	public short getPositionTimeout();

	public void setPositionTimeout(short value);

	public boolean isPositionEnhanced();

	public void setPositionEnhanced(boolean value);

	public String getCustomDecorator();

	public void setCustomDecorator(String value);

	public boolean isUseDefaultDecorator();

	public void setUseDefaultDecorator(boolean value);

	public StyleType getStyle();

	public void setStyle(StyleType value);

	/**
	 * The escalation list has its getter here and its setter further down; EscalationType entries
	 * are looked up by id through getEscalationTypeById.
	 */
	public List<EscalationType> getEscalations();

	public boolean isFastForward();

	public void setFastForward(boolean value);

	public boolean isSignaturePad();

	public void setSignaturePad(boolean value);
	
	/**
	 * Kept apart from getButtonLabel; ActivityValidator likewise has separate validateButtonLabel
	 * and validateButtonLabelSave checks.
	 */
	public String getButtonLabelSave();

	public void setButtonLabelSave(String value);

	public boolean isAssigned();

	public void setAssigned(boolean value);

	public void setEscalations(List<EscalationType> value);

	/**
	 * Looks up one of this activity's escalations by its id string.
	 */
	public EscalationType getEscalationTypeById(String id);

	@JsonIgnore
	public boolean isViewable();

} // ActivityType
