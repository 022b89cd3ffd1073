/*
 * Holds one rule definition as an EMF model object: string attributes for the rule body,
 * condition, true and false actions and statement, two boolean flags and a priority, plus three
 * owned lists of dependency entries and one list of references to other rule types. Every setter
 * overwrites its field and, only when adapters are listening, emits a SET notification carrying
 * old and new values. The reflective methods eGet, eSet, eUnset and eIsSet route the
 * RuleTypePackage feature IDs to those same accessors and pass unknown IDs to TypeImpl. Lists are
 * built lazily on first access, Jackson list setters replace their contents, and name and
 * description are also exposed under NamedNode's feature IDs.
 */
package com.galranex.forms.rule.type.impl;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.galranex.forms.core.CorePackage;
import com.galranex.forms.core.NamedNode;
import com.galranex.forms.core.impl.TypeImpl;
import com.galranex.forms.rule.type.RuleDependencyType;
import com.galranex.forms.rule.type.RuleType;
import com.galranex.forms.rule.type.RuleTypePackage;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Rule Type</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.galranex.forms.rule.type.impl.RuleTypeImpl#getName <em>Name</em>}</li>
 *   <li>{@link com.galranex.forms.rule.type.impl.RuleTypeImpl#getDescription <em>Description</em>}</li>
 *   <li>{@link com.galranex.forms.rule.type.impl.RuleTypeImpl#isEnabled <em>Enabled</em>}</li>
 *   <li>{@link com.galranex.forms.rule.type.impl.RuleTypeImpl#getPriority <em>Priority</em>}</li>
 *   <li>{@link com.galranex.forms.rule.type.impl.RuleTypeImpl#getDsl <em>Dsl</em>}</li>
 *   <li>{@link com.galranex.forms.rule.type.impl.RuleTypeImpl#getRule <em>Rule</em>}</li>
 *   <li>{@link com.galranex.forms.rule.type.impl.RuleTypeImpl#getCondition <em>Condition</em>}</li>
 *   <li>{@link com.galranex.forms.rule.type.impl.RuleTypeImpl#getTrueAction <em>True Action</em>}</li>
 *   <li>{@link com.galranex.forms.rule.type.impl.RuleTypeImpl#getFalseAction <em>False Action</em>}</li>
 *   <li>{@link com.galranex.forms.rule.type.impl.RuleTypeImpl#getStatement <em>Statement</em>}</li>
 *   <li>{@link com.galranex.forms.rule.type.impl.RuleTypeImpl#getDependencies <em>Dependencies</em>}</li>
 *   <li>{@link com.galranex.forms.rule.type.impl.RuleTypeImpl#getParameters <em>Parameters</em>}</li>
 *   <li>{@link com.galranex.forms.rule.type.impl.RuleTypeImpl#getArguments <em>Arguments</em>}</li>
 *   <li>{@link com.galranex.forms.rule.type.impl.RuleTypeImpl#getRuleTypes <em>Rule Types</em>}</li>
 *   <li>{@link com.galranex.forms.rule.type.impl.RuleTypeImpl#getScopeId <em>Scope Id</em>}</li>
 *   <li>{@link com.galranex.forms.rule.type.impl.RuleTypeImpl#isCodeEditMode <em>Code Edit Mode</em>}</li>
 * </ul>
 */
public class RuleTypeImpl extends TypeImpl implements RuleType {
    /**
     * The default value of the '{@link #getName() <em>Name</em>}' attribute.
     * @see #getName()
     */
    protected static final String NAME_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
     * @see #getName()
     */
    protected String name = NAME_EDEFAULT;

    /**
     * The default value of the '{@link #getDescription() <em>Description</em>}' attribute.
     * @see #getDescription()
     */
    protected static final String DESCRIPTION_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getDescription() <em>Description</em>}' attribute.
     * @see #getDescription()
     */
    protected String description = DESCRIPTION_EDEFAULT;

    /**
     * The default value of the '{@link #isEnabled() <em>Enabled</em>}' attribute.
     * @see #isEnabled()
     */
    protected static final boolean ENABLED_EDEFAULT = true;

    /**
     * The cached value of the '{@link #isEnabled() <em>Enabled</em>}' attribute.
     * @see #isEnabled()
     */
    protected boolean enabled = ENABLED_EDEFAULT;

    /**
     * The default value of the '{@link #getPriority() <em>Priority</em>}' attribute.
     * @see #getPriority()
     */
    protected static final int PRIORITY_EDEFAULT = 0;

    /**
     * The cached value of the '{@link #getPriority() <em>Priority</em>}' attribute.
     * @see #getPriority()
     */
    protected int priority = PRIORITY_EDEFAULT;

    /**
     * The default value of the '{@link #getDsl() <em>Dsl</em>}' attribute.
     * @see #getDsl()
     */
    protected static final String DSL_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getDsl() <em>Dsl</em>}' attribute.
     * @see #getDsl()
     */
    protected String dsl = DSL_EDEFAULT;

    /**
     * The default value of the '{@link #getRule() <em>Rule</em>}' attribute.
     * @see #getRule()
     */
    protected static final String RULE_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getRule() <em>Rule</em>}' attribute.
     * @see #getRule()
     */
    protected String rule = RULE_EDEFAULT;

    /**
     * The default value of the '{@link #getCondition() <em>Condition</em>}' attribute.
     * @see #getCondition()
     */
    protected static final String CONDITION_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getCondition() <em>Condition</em>}' attribute.
     * @see #getCondition()
     */
    protected String condition = CONDITION_EDEFAULT;

    /**
     * The default value of the '{@link #getTrueAction() <em>True Action</em>}' attribute.
     * @see #getTrueAction()
     */
    protected static final String TRUE_ACTION_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getTrueAction() <em>True Action</em>}' attribute.
     * @see #getTrueAction()
     */
    protected String trueAction = TRUE_ACTION_EDEFAULT;

    /**
     * The default value of the '{@link #getFalseAction() <em>False Action</em>}' attribute.
     * @see #getFalseAction()
     */
    protected static final String FALSE_ACTION_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getFalseAction() <em>False Action</em>}' attribute.
     * @see #getFalseAction()
     */
    protected String falseAction = FALSE_ACTION_EDEFAULT;

    /**
     * The default value of the '{@link #getStatement() <em>Statement</em>}' attribute.
     * @see #getStatement()
     */
    protected static final String STATEMENT_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getStatement() <em>Statement</em>}' attribute.
     * @see #getStatement()
     */
    protected String statement = STATEMENT_EDEFAULT;

    /**
     * The cached value of the '{@link #getDependencies() <em>Dependencies</em>}' containment reference list.
     * @see #getDependencies()
     */
    protected EList<RuleDependencyType> dependencies;

    /**
     * The cached value of the '{@link #getParameters() <em>Parameters</em>}' containment reference list.
     * @see #getParameters()
     */
    protected EList<RuleDependencyType> parameters;

    /**
     * The cached value of the '{@link #getArguments() <em>Arguments</em>}' containment reference list.
     * @see #getArguments()
     */
    protected EList<RuleDependencyType> arguments;

    /**
     * The cached value of the '{@link #getRuleTypes() <em>Rule Types</em>}' reference list.
     * @see #getRuleTypes()
     */
    protected EList<RuleType> ruleTypes;

    /**
     * The default value of the '{@link #getScopeId() <em>Scope Id</em>}' attribute.
     * @see #getScopeId()
     */
    protected static final String SCOPE_ID_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getScopeId() <em>Scope Id</em>}' attribute.
     * @see #getScopeId()
     */
    protected String scopeId = SCOPE_ID_EDEFAULT;

    /**
     * The default value of the '{@link #isCodeEditMode() <em>Code Edit Mode</em>}' attribute.
     * @see #isCodeEditMode()
     */
    protected static final boolean CODE_EDIT_MODE_EDEFAULT = true;

    /**
     * The cached value of the '{@link #isCodeEditMode() <em>Code Edit Mode</em>}' attribute.
     * @see #isCodeEditMode()
     */
    protected boolean codeEditMode = CODE_EDIT_MODE_EDEFAULT;

    /**
     * EMF calls this to learn which EClass describes this object, so eClass() and every feature
     * lookup by ID resolve against RULE_TYPE.
     */
    @Override
    protected EClass eStaticClass() {
        return RuleTypePackage.Literals.RULE_TYPE;
    }

    /**
     * Returns the cached field as is; it stays null until set because NAME_EDEFAULT is null.
     */
    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String newName) {
        // The old value is captured before the overwrite so the notification can carry both
        // values; listeners get (old, new) in that order.
        String oldName = name;
        name = newName;
        // eNotificationRequired is checked first so no notification object is built when nothing
        // listens; the same guard appears in every setter below.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, RuleTypePackage.RULE_TYPE__NAME, oldName, name));
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public void setDescription(String newDescription) {
        // Same capture-then-notify pattern as setName; null is accepted and returns the feature to
        // its unset state as eIsSet sees it.
        String oldDescription = description;
        description = newDescription;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, RuleTypePackage.RULE_TYPE__DESCRIPTION, oldDescription, description));
    }

    /**
     * Starts as true from ENABLED_EDEFAULT, so a fresh instance reports enabled before any setter
     * runs.
     */
    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public void setEnabled(boolean newEnabled) {
        // Old and new values are not compared, so setting the current value again still sends a
        // SET notification, with both booleans boxed.
        boolean oldEnabled = enabled;
        enabled = newEnabled;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, RuleTypePackage.RULE_TYPE__ENABLED, oldEnabled, enabled));
    }

    @Override
    public int getPriority() {
        // Starts at 0 from PRIORITY_EDEFAULT.
        return priority;
    }

    @Override
    public void setPriority(int newPriority) {
        // Any int is stored as given, negative values included; 0 is the value eIsSet treats as
        // unset.
        int oldPriority = priority;
        priority = newPriority;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, RuleTypePackage.RULE_TYPE__PRIORITY, oldPriority, priority));
    }

    @Override
    public String getDsl() {
        return dsl;
    }

    @Override
    public void setDsl(String newDsl) {
        // The string is stored as given with no parsing; null or a non-null value both pass
        // straight through to the field and the notification.
        String oldDsl = dsl;
        dsl = newDsl;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, RuleTypePackage.RULE_TYPE__DSL, oldDsl, dsl));
    }

    @Override
    public String getRule() {
        return rule;
    }

    @Override
    public void setRule(String newRule) {
        // Stored verbatim; a non-null value, even an empty string, makes eIsSet report the feature
        // as set because the default is null.
        String oldRule = rule;
        rule = newRule;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, RuleTypePackage.RULE_TYPE__RULE, oldRule, rule));
    }

    @Override
    public String getCondition() {
        return condition;
    }

    @Override
    public void setCondition(String newCondition) {
        // Like the other string attributes, the condition text is kept as opaque data here and
        // only carried in notifications and toString.
        String oldCondition = condition;
        condition = newCondition;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, RuleTypePackage.RULE_TYPE__CONDITION, oldCondition, condition));
    }

    @Override
    public String getTrueAction() {
        return trueAction;
    }

    @Override
    public void setTrueAction(String newTrueAction) {
        // Same pattern as setCondition; the old action text goes into the notification before the
        // field is replaced.
        String oldTrueAction = trueAction;
        trueAction = newTrueAction;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, RuleTypePackage.RULE_TYPE__TRUE_ACTION, oldTrueAction, trueAction));
    }

    @Override
    public String getFalseAction() {
        return falseAction;
    }

    @Override
    public void setFalseAction(String newFalseAction) {
        // Same pattern as setTrueAction, for the false branch text.
        String oldFalseAction = falseAction;
        falseAction = newFalseAction;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, RuleTypePackage.RULE_TYPE__FALSE_ACTION, oldFalseAction,
                    falseAction));
    }

    @Override
    public String getStatement() {
        return statement;
    }

    @Override
    public void setStatement(String newStatement) {
        // Same pattern as the other string setters; null restores the default.
        String oldStatement = statement;
        statement = newStatement;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, RuleTypePackage.RULE_TYPE__STATEMENT, oldStatement, statement));
    }

    @Override
    public List<RuleDependencyType> getDependencies() {
        // The list is created on first call, so a reader that only calls this getter always gets a
        // live, non-null list; eIsSet reads the field instead to avoid this allocation.
        if (dependencies == null) {
            // The literal 16 is the feature ID the list uses for its notifications and for the
            // container link of each element it holds; it has to equal
            // RuleTypePackage.RULE_TYPE__DEPENDENCIES, which eInverseRemove and eGet switch on.
            // Adding an element makes this object its container, and the resolving variant
            // resolves proxies when elements are read.
            dependencies = new EObjectContainmentEList.Resolving<>(RuleDependencyType.class, this, 16);
        }
        return dependencies;
    }

    @Override
    public List<RuleDependencyType> getParameters() {
        if (parameters == null) {
            // Same as dependencies but with feature ID 17, which must stay equal to
            // RULE_TYPE__PARAMETERS for notifications and eInverseRemove to match.
            parameters = new EObjectContainmentEList.Resolving<>(RuleDependencyType.class, this, 17);
        }
        return parameters;
    }

    @Override
    public List<RuleDependencyType> getArguments() {
        if (arguments == null) {
            // Same again with feature ID 18, matching RULE_TYPE__ARGUMENTS.
            arguments = new EObjectContainmentEList.Resolving<>(RuleDependencyType.class, this, 18);
        }
        return arguments;
    }

    /**
     * JsonIgnore keeps this list out of Jackson's handling of the object, so referenced rule types
     * are not written out by that mapper.
     */
    @JsonIgnore
    @Override
    public List<RuleType> getRuleTypes() {
        if (ruleTypes == null) {
            // A plain reference list under ID 19: elements are referenced, not owned, so adding
            // one does not change its container, and eInverseRemove has no case for this feature.
            ruleTypes = new EObjectResolvingEList<>(RuleType.class, this, 19);
        }
        return ruleTypes;
    }

    @Override
    public String getScopeId() {
        return scopeId;
    }

    @Override
    public void setScopeId(String newScopeId) {
        // Same capture-then-notify pattern; null is the default and reads as unset.
        String oldScopeId = scopeId;
        scopeId = newScopeId;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, RuleTypePackage.RULE_TYPE__SCOPE_ID, oldScopeId, scopeId));
    }

    @Override
    public boolean isCodeEditMode() {
        // Starts as true from CODE_EDIT_MODE_EDEFAULT.
        return codeEditMode;
    }

    @Override
    public void setCodeEditMode(boolean newCodeEditMode) {
        // Because the default is true, only a false value makes eIsSet report this feature as set.
        boolean oldCodeEditMode = codeEditMode;
        codeEditMode = newCodeEditMode;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, RuleTypePackage.RULE_TYPE__CODE_EDIT_MODE, oldCodeEditMode, codeEditMode));
    }

    /**
     * contentAs tells Jackson to build each incoming element as RuleDependencyTypeImpl, since the
     * declared element type is an interface it cannot instantiate.
     */
    @JsonDeserialize(contentAs = RuleDependencyTypeImpl.class)
    @Override
    public void setDependencies(List<RuleDependencyType> dependencies) {

        // Clearing first makes this a full replacement rather than an append; with a null argument
        // the method stops after this step, leaving the list empty instead of throwing.
        getDependencies().clear();

        if (dependencies != null) {
            for (final RuleDependencyType dependency : dependencies) {
                // Each add goes through the containment list, so the element gets this object as
                // its container and a notification may fire per element, in input order.
                getDependencies().add(dependency);
            }
        }
    }

    /**
     * Same replace-by-clear-then-add rule as setDependencies, applied to the parameters list; the
     * same Jackson element type is used.
     */
    @JsonDeserialize(contentAs = RuleDependencyTypeImpl.class)
    @Override
    public void setParameters(List<RuleDependencyType> parameters) {

        // Null or empty input leaves parameters empty.
        getParameters().clear();

        if (parameters != null) {
            for (final RuleDependencyType parameter : parameters) {
                getParameters().add(parameter);
            }
        }
    }

    /**
     * Same replace-by-clear-then-add rule as setDependencies, applied to the arguments list.
     */
    @JsonDeserialize(contentAs = RuleDependencyTypeImpl.class)
    @Override
    public void setArguments(List<RuleDependencyType> arguments) {

        // Null or empty input leaves arguments empty.
        getArguments().clear();

        if (arguments != null) {
            for (final RuleDependencyType argument : arguments) {
                getArguments().add(argument);
            }
        }
    }

    /**
     * EMF calls this when a contained element is being detached from this object, for instance
     * when it is added to another container; basicRemove takes it out of the matching list without
     * calling back into the element, and adds its notification to msgs for the caller to dispatch.
     */
    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case RuleTypePackage.RULE_TYPE__DEPENDENCIES:
                return ((InternalEList<?>) getDependencies()).basicRemove(otherEnd, msgs);
            case RuleTypePackage.RULE_TYPE__PARAMETERS:
                return ((InternalEList<?>) getParameters()).basicRemove(otherEnd, msgs);
            case RuleTypePackage.RULE_TYPE__ARGUMENTS:
                return ((InternalEList<?>) getArguments()).basicRemove(otherEnd, msgs);
        }
        // Only the three containment lists keep a container link back here, so every other feature
        // ID, ruleTypes included, is handled by TypeImpl.
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    // Feature IDs 6 to 21 follow the attribute order of this class, starting at name
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        // Each case delegates to the public getter, so list features return the live list
        // (creating it if absent) and booleans and ints are boxed; resolve and coreType matter
        // only for the IDs passed on to super.
        switch (featureID) {
            case RuleTypePackage.RULE_TYPE__NAME:
                return getName();
            case RuleTypePackage.RULE_TYPE__DESCRIPTION:
                return getDescription();
            case RuleTypePackage.RULE_TYPE__ENABLED:
                return isEnabled();
            case RuleTypePackage.RULE_TYPE__PRIORITY:
                return getPriority();
            case RuleTypePackage.RULE_TYPE__DSL:
                return getDsl();
            case RuleTypePackage.RULE_TYPE__RULE:
                return getRule();
            case RuleTypePackage.RULE_TYPE__CONDITION:
                return getCondition();
            case RuleTypePackage.RULE_TYPE__TRUE_ACTION:
                return getTrueAction();
            case RuleTypePackage.RULE_TYPE__FALSE_ACTION:
                return getFalseAction();
            case RuleTypePackage.RULE_TYPE__STATEMENT:
                return getStatement();
            case RuleTypePackage.RULE_TYPE__DEPENDENCIES:
                return getDependencies();
            case RuleTypePackage.RULE_TYPE__PARAMETERS:
                return getParameters();
            case RuleTypePackage.RULE_TYPE__ARGUMENTS:
                return getArguments();
            case RuleTypePackage.RULE_TYPE__RULE_TYPES:
                return getRuleTypes();
            case RuleTypePackage.RULE_TYPE__SCOPE_ID:
                return getScopeId();
            case RuleTypePackage.RULE_TYPE__CODE_EDIT_MODE:
                return isCodeEditMode();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * Callers must pass the boxed or collection type matching the feature: a null Boolean or
     * Integer fails on unboxing, and a wrong type fails on the cast. For example
     * eSet(RULE_TYPE__PRIORITY, 5) calls setPriority(5), which on a fresh object notifies old 0
     * and new 5.
     */
    @SuppressWarnings("boxing")
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case RuleTypePackage.RULE_TYPE__NAME:
                setName((String) newValue);
                return;
            case RuleTypePackage.RULE_TYPE__DESCRIPTION:
                setDescription((String) newValue);
                return;
            case RuleTypePackage.RULE_TYPE__ENABLED:
                setEnabled((Boolean) newValue);
                return;
            case RuleTypePackage.RULE_TYPE__PRIORITY:
                setPriority((Integer) newValue);
                return;
            case RuleTypePackage.RULE_TYPE__DSL:
                setDsl((String) newValue);
                return;
            case RuleTypePackage.RULE_TYPE__RULE:
                setRule((String) newValue);
                return;
            case RuleTypePackage.RULE_TYPE__CONDITION:
                setCondition((String) newValue);
                return;
            case RuleTypePackage.RULE_TYPE__TRUE_ACTION:
                setTrueAction((String) newValue);
                return;
            case RuleTypePackage.RULE_TYPE__FALSE_ACTION:
                setFalseAction((String) newValue);
                return;
            case RuleTypePackage.RULE_TYPE__STATEMENT:
                setStatement((String) newValue);
                return;
            case RuleTypePackage.RULE_TYPE__DEPENDENCIES:
                // List features are replaced wholesale by clear then addAll, so the list ends
                // holding exactly newValue's elements; unlike setDependencies, newValue must be a
                // non-null collection here.
                getDependencies().clear();
                getDependencies().addAll(((Collection<? extends RuleDependencyType>) newValue));
                return;
            case RuleTypePackage.RULE_TYPE__PARAMETERS:
                getParameters().clear();
                getParameters().addAll(((Collection<? extends RuleDependencyType>) newValue));
                return;
            case RuleTypePackage.RULE_TYPE__ARGUMENTS:
                getArguments().clear();
                getArguments().addAll(((Collection<? extends RuleDependencyType>) newValue));
                return;
            case RuleTypePackage.RULE_TYPE__RULE_TYPES:
                // For ruleTypes, addAll only records references, so the added rule types keep
                // whatever container they already had.
                getRuleTypes().clear();
                getRuleTypes().addAll(((Collection<? extends RuleType>) newValue));
                return;
            case RuleTypePackage.RULE_TYPE__SCOPE_ID:
                setScopeId((String) newValue);
                return;
            case RuleTypePackage.RULE_TYPE__CODE_EDIT_MODE:
                setCodeEditMode((Boolean) newValue);
                return;
        }
        // Feature IDs not declared by this class, such as those inherited from TypeImpl, are set
        // there.
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        // Each attribute is reset through its setter rather than by writing the field, so
        // listeners receive a SET notification with the default as the new value.
        switch (featureID) {
            case RuleTypePackage.RULE_TYPE__NAME:
                setName(NAME_EDEFAULT);
                return;
            case RuleTypePackage.RULE_TYPE__DESCRIPTION:
                setDescription(DESCRIPTION_EDEFAULT);
                return;
            case RuleTypePackage.RULE_TYPE__ENABLED:
                setEnabled(ENABLED_EDEFAULT);
                return;
            case RuleTypePackage.RULE_TYPE__PRIORITY:
                setPriority(PRIORITY_EDEFAULT);
                return;
            case RuleTypePackage.RULE_TYPE__DSL:
                setDsl(DSL_EDEFAULT);
                return;
            case RuleTypePackage.RULE_TYPE__RULE:
                setRule(RULE_EDEFAULT);
                return;
            case RuleTypePackage.RULE_TYPE__CONDITION:
                setCondition(CONDITION_EDEFAULT);
                return;
            case RuleTypePackage.RULE_TYPE__TRUE_ACTION:
                setTrueAction(TRUE_ACTION_EDEFAULT);
                return;
            case RuleTypePackage.RULE_TYPE__FALSE_ACTION:
                setFalseAction(FALSE_ACTION_EDEFAULT);
                return;
            case RuleTypePackage.RULE_TYPE__STATEMENT:
                setStatement(STATEMENT_EDEFAULT);
                return;
            case RuleTypePackage.RULE_TYPE__DEPENDENCIES:
                // Unsetting a list empties it; calling the getter creates the list first if it was
                // never built.
                getDependencies().clear();
                return;
            case RuleTypePackage.RULE_TYPE__PARAMETERS:
                getParameters().clear();
                return;
            case RuleTypePackage.RULE_TYPE__ARGUMENTS:
                getArguments().clear();
                return;
            case RuleTypePackage.RULE_TYPE__RULE_TYPES:
                getRuleTypes().clear();
                return;
            case RuleTypePackage.RULE_TYPE__SCOPE_ID:
                setScopeId(SCOPE_ID_EDEFAULT);
                return;
            case RuleTypePackage.RULE_TYPE__CODE_EDIT_MODE:
                setCodeEditMode(CODE_EDIT_MODE_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        // Reads fields directly and compares with the defaults; for attributes whose default is
        // null, set simply means non-null.
        switch (featureID) {
            case RuleTypePackage.RULE_TYPE__NAME:
                return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
            case RuleTypePackage.RULE_TYPE__DESCRIPTION:
                return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
            case RuleTypePackage.RULE_TYPE__ENABLED:
                // enabled defaults to true, so this is true only when enabled is false; an
                // explicit setEnabled(true) still reads as unset.
                return enabled != ENABLED_EDEFAULT;
            case RuleTypePackage.RULE_TYPE__PRIORITY:
                // priority 0 reads as unset even after setPriority(0), while 3 or -1 read as set.
                return priority != PRIORITY_EDEFAULT;
            case RuleTypePackage.RULE_TYPE__DSL:
                return DSL_EDEFAULT == null ? dsl != null : !DSL_EDEFAULT.equals(dsl);
            case RuleTypePackage.RULE_TYPE__RULE:
                return RULE_EDEFAULT == null ? rule != null : !RULE_EDEFAULT.equals(rule);
            case RuleTypePackage.RULE_TYPE__CONDITION:
                return CONDITION_EDEFAULT == null ? condition != null : !CONDITION_EDEFAULT.equals(condition);
            case RuleTypePackage.RULE_TYPE__TRUE_ACTION:
                return TRUE_ACTION_EDEFAULT == null ? trueAction != null : !TRUE_ACTION_EDEFAULT.equals(trueAction);
            case RuleTypePackage.RULE_TYPE__FALSE_ACTION:
                return FALSE_ACTION_EDEFAULT == null ? falseAction != null : !FALSE_ACTION_EDEFAULT.equals(falseAction);
            case RuleTypePackage.RULE_TYPE__STATEMENT:
                return STATEMENT_EDEFAULT == null ? statement != null : !STATEMENT_EDEFAULT.equals(statement);
            case RuleTypePackage.RULE_TYPE__DEPENDENCIES:
                // Reads the field rather than calling getDependencies so the check never allocates
                // a list; a list that was never built and an empty one both count as unset.
                return dependencies != null && !dependencies.isEmpty();
            case RuleTypePackage.RULE_TYPE__PARAMETERS:
                return parameters != null && !parameters.isEmpty();
            case RuleTypePackage.RULE_TYPE__ARGUMENTS:
                return arguments != null && !arguments.isEmpty();
            case RuleTypePackage.RULE_TYPE__RULE_TYPES:
                // Same rule for the reference list: unset when absent or empty.
                return ruleTypes != null && !ruleTypes.isEmpty();
            case RuleTypePackage.RULE_TYPE__SCOPE_ID:
                return SCOPE_ID_EDEFAULT == null ? scopeId != null : !SCOPE_ID_EDEFAULT.equals(scopeId);
            case RuleTypePackage.RULE_TYPE__CODE_EDIT_MODE:
                // True only when codeEditMode has been made false, since its default is true.
                return codeEditMode != CODE_EDIT_MODE_EDEFAULT;
        }
        return super.eIsSet(featureID);
    }

    // Maps name and description onto the NamedNode features 0 and 1
    @Override
    public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
        // When EMF asks for a feature in NamedNode terms, this object's name and description IDs
        // are translated to NamedNode's, so code working through NamedNode reaches these fields.
        if (baseClass == NamedNode.class) {
            switch (derivedFeatureID)
            {
                case RuleTypePackage.RULE_TYPE__NAME: return CorePackage.NAMED_NODE__NAME;
                case RuleTypePackage.RULE_TYPE__DESCRIPTION: return CorePackage.NAMED_NODE__DESCRIPTION;
                // -1 tells EMF that the feature has no counterpart in NamedNode; it is not passed
                // on to super.
                default: return -1;
            }
        }
        // Any base class other than NamedNode is resolved by TypeImpl.
        return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
    }

    @Override
    public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
        // The inverse of eBaseStructuralFeatureID; the two mappings must stay in step, or a name
        // read through NamedNode and written back would land on different features.
        if (baseClass == NamedNode.class) {
            switch (baseFeatureID)
            {
                case CorePackage.NAMED_NODE__NAME: return RuleTypePackage.RULE_TYPE__NAME;
                case CorePackage.NAMED_NODE__DESCRIPTION: return RuleTypePackage.RULE_TYPE__DESCRIPTION;
                // A NamedNode feature other than name or description has no counterpart here,
                // shown by -1.
                default: return -1;
            }
        }
        return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
    }

    @Override
    public String toString() {
        // For a proxy only the superclass text is returned, without any of the attribute values
        // below.
        if (eIsProxy()) {
            return super.toString();
        }

        // Only scalar attributes are appended, in declaration order with nulls printed as null;
        // the four lists are left out, so a fresh object prints roughly (name: null, description:
        // null, enabled: true, priority: 0, ... codeEditMode: true).
        StringBuilder result = new StringBuilder(super.toString());
        result.append(" (name: ");
        result.append(name);
        result.append(", description: ");
        result.append(description);
        result.append(", enabled: ");
        result.append(enabled);
        result.append(", priority: ");
        result.append(priority);
        result.append(", dsl: ");
        result.append(dsl);
        result.append(", rule: ");
        result.append(rule);
        result.append(", condition: ");
        result.append(condition);
        result.append(", trueAction: ");
        result.append(trueAction);
        result.append(", falseAction: ");
        result.append(falseAction);
        result.append(", statement: ");
        result.append(statement);
        result.append(", scopeId: ");
        result.append(scopeId);
        result.append(", codeEditMode: ");
        result.append(codeEditMode);
        result.append(')');
        return result.toString();
    }

} //RuleTypeImpl
