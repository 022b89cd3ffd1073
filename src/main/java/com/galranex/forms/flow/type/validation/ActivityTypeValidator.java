/*
 * Declares one boolean check per activity type property, each taking the property's value, plus
 * validate for the whole object. By the convention in the sibling validator interfaces, true means
 * the value passed and false that it failed. The interface fixes only the signatures; what counts
 * as valid for each property is up to its implementers.
 */
package com.galranex.forms.flow.type.validation;

import com.galranex.forms.action.type.DocumentActionType;
import com.galranex.forms.core.PositionPeriod;
import com.galranex.forms.flow.type.ActivityRuleType;
import com.galranex.forms.flow.type.EscalationType;
import com.galranex.forms.form.type.StyleType;

import java.util.List;

import org.eclipse.emf.common.util.EList;

public interface ActivityTypeValidator {
        
    public boolean validate();
    
    public boolean validateDisplayMessage(String displayMessage);
    
    public boolean validateTaskTemplate(String taskTemplate);
    
    /**
     * Takes a single rule as the precondition, while validateRuleTypes receives the whole rule
     * list.
     */
    public boolean validatePrecondition(ActivityRuleType precondition);
    
    public boolean validateTaskAction(DocumentActionType taskAction);
    
    public boolean validatePrintable(boolean printable);
    
    public boolean validateButtonLabel(String buttonLabel);
    
    public boolean validateCssClass(String cssClass);    
    
    public boolean validateSaveToRole(boolean saveToRole);
    
    public boolean validateSaveToUser(boolean saveToUser);
    
    public boolean validateShowSaveSwitch(boolean showSaveSwitch);
    
    public boolean validateHistoryMessage(String historyMessage);
    
    public boolean validateQuickViewEnabled(boolean quickViewEnabled);
    
    public boolean validateQuickViewSummary(String quickViewSummary);
    
    public boolean validateQuickViewControlTypeId(String quickViewControlTypeId);
        
    /**
     * Interval and timeout arrive as short, so only values from -32768 to 32767 can be passed.
     */
    public boolean validatePositionInterval(short positionInterval);
    
    public boolean validatePositionPeriod(PositionPeriod positionPeriod);
    
    public boolean validatePositionTimeout(short positionTimeout);
    
    public boolean validatePositionEnhanced(boolean positionEnhanced);   
    
    public boolean validateCustomDecorator(String customDecorator);
    
    public boolean validateUseDefaultDecorator(boolean useDefaultDecorator);
    
    public boolean validateStyle(StyleType style);
    
    public boolean validateEscalations(List<EscalationType> escalations);
    
    public boolean validateFastForward(boolean fastForward);
    
    public boolean validateSignaturePad(boolean signaturePad);
    
    public boolean validateButtonLabelSave(String buttonLabelSave);
    
    public boolean validateAssigned(boolean assigned);
    
    public boolean validateEnableSaveLoad(boolean enableSaveLoad);
        
    /**
     * The list is a raw EList, so its element type is not fixed by this signature and implementers
     * must cast.
     */
    public boolean validateRuleTypes(EList ruleTypes);  
}
