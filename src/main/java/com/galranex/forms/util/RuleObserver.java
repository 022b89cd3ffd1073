/*
 * Runs form rules in reaction to EMF model changes. An adapter on a form or control receives each
 * notification, picks the enabled form rules whose dependencies name the changed object and
 * feature, and queues them in a per-thread ControlRuleExecutor batch. The caller that opened the
 * batch hands the executor to a rule thread pool and waits, bounded by a shared timeout, while the
 * worker drains the executions in priority order. Each RuleExecution carries one rule, its scope
 * and its merged notifications; it builds the script inputs, wraps Java objects for Rhino and
 * reports progress to the logger and the form's listener. Log level, timeout, debug flags, the
 * HTTP invoker factory and the submission callback are static and shared by every observer.
 */
package com.galranex.forms.util;

import com.obvefen.flows.util.FlowParameterResolver;
import com.obvefen.http.HttpClientHolder;
import com.obvefen.security.Subject;
import com.galranex.ecore.adapter.BaseAdapterImpl;
import com.galranex.ecore.rhino.EObjectWrapper;
import com.galranex.forms.form.instance.Binding;
import com.galranex.forms.form.instance.Control;
import com.galranex.forms.form.instance.Form;
import com.galranex.forms.form.instance.FormPackage;
import com.galranex.forms.form.instance.GroupControl;
import com.galranex.forms.form.instance.RepeatControl;
import com.galranex.forms.form.instance.Select1Control;
import com.galranex.forms.form.instance.SelectControl;
import com.galranex.forms.form.instance.SwitchCase;
import com.galranex.forms.form.instance.TriggerControl;
import com.galranex.forms.form.instance.util.ValueFormatter;
import com.galranex.forms.form.type.ControlType;
import com.galranex.forms.form.type.FormRuleType;
import com.galranex.forms.form.type.FormType;
import com.galranex.forms.rule.event.OnRuleScheduled;
import com.galranex.forms.rule.executor.RuleExecutor;
import com.galranex.forms.rule.type.RuleDependencyType;
import com.galranex.forms.rule.type.RuleType;
import com.galranex.forms.submission.type.FormSubmissionType;
import com.galranex.forms.user.Application;
import com.galranex.forms.user.Tenant;
import com.galranex.forms.user.User;
import com.galranex.util.ConfigurationAdapter;
import com.galranex.util.EObjectUtil;
import com.galranex.util.ParameterResolver;
import com.galranex.util.XMLCatalogAdapter;
import com.galranex.xsd.XSDSimpleTypes;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.WrappedException;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.xsd.XSDSimpleTypeDefinition;
import org.eclipse.xsd.XSDTypeDefinition;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.mozilla.javascript.ConsString;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.EvaluatorException;
import org.mozilla.javascript.NativeArray;
import org.mozilla.javascript.NativeJavaArray;
import org.mozilla.javascript.NativeJavaObject;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.WrapFactory;
import org.mozilla.javascript.json.JsonParser;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.slf4j.MDC;
import org.slf4j.helpers.MessageFormatter;

public class RuleObserver extends BaseAdapterImpl {

  /**
   * Higher numbers mean more output. isEnabled(l) holds when this level's number is at least l's,
   * or when l is null, so DEBUG.isEnabled(INFO) is 2 >= 1 and true, while INFO.isEnabled(DEBUG) is
   * false.
   */
  public static enum LogLevel {
    ERROR(0), INFO(1), DEBUG(2), VERBOSE(3),TRACE(4);
    
    int level;
    LogLevel( int l ) { this.level = l; }
    boolean isEnabled( LogLevel l ) { return ( l == null || this.level >= l.level ); }
    
    public static LogLevel levelOf(String level) {
      return levelOf(level, INFO);
    }

    /**
     * Matching ignores case and accepts legacy words alongside the constant names: "true" and
     * "less" give INFO, "quiet" and "false" give ERROR, and "more" gives DEBUG. Null or any other
     * text yields defLevel, so "warn" passed to the one-argument form becomes INFO.
     */
    public static LogLevel levelOf(String level, LogLevel defLevel) {
      if (level != null) {
        if ("true".equalsIgnoreCase(level) ||
            "less".equalsIgnoreCase(level) ||
            INFO.name().equalsIgnoreCase(level)) {
          return INFO;
        } else if ("quiet".equalsIgnoreCase(level) ||
            "false".equalsIgnoreCase(level) ||
            ERROR.name().equalsIgnoreCase(level)) {
          return ERROR;
        } else if ("more".equalsIgnoreCase(level) ||
            DEBUG.name().equalsIgnoreCase(level)) {
          return DEBUG;
        } else if ("verbose".equalsIgnoreCase(level) ||
            VERBOSE.name().equalsIgnoreCase(level)) {
          return VERBOSE;
        } else if ("trace".equalsIgnoreCase(level) ||
          TRACE.name().equalsIgnoreCase(level)) {
          return TRACE;
        }
      }
      return defLevel;
    }
  }

  public interface RuleUsersCallback {
    User getUser(Tenant tenant, String userId);
  }

  public interface RuleSubmissionServiceCallback {
    List<FormSubmissionType> getSubmitterFormTypes(String tenantId, Subject subject);
    List<FormSubmissionType> getTypesForParticipant(String tenantId, Subject subject);
    List<FormSubmissionType> getTypesForFlowAdmin(String tenantId, Subject subject);
    JSONObject findRejectToActivities(String locale, String submissionId) throws JSONException;
  }

  public static RuleObserver get( Form target ) {
    return getAdapter( target, RuleObserver.class );
  }

  public static RuleObserver get( Control target ) {
    return getAdapter( target, RuleObserver.class );
  }
  private static final Logger LOGGER = LoggerFactory.getLogger("com.obvefen.forms.rule.RuleObserver");

  private static final long DEFAULT_RULE_TIMEOUT = 10 * 1000L; // Default timeout  10 seconds.

  /**
   * Shared by all batches and read each time executeRules waits, so a change applies to batches
   * that start waiting afterwards.
   */
  private static long timeout = DEFAULT_RULE_TIMEOUT;

  private static boolean debug = false;

  private static boolean parameterDebug = false;

  private static LogLevel logLevel = LogLevel.ERROR;

  public static LogLevel getLogLevel() {
    return logLevel;
  }

  /**
   * The level is always reparsed with ERROR as fallback, but the three debug flags change only for
   * the five legacy words, and those are matched case-sensitively. "TRUE" therefore sets INFO and
   * leaves the flags as they were, and "trace" or "DEBUG" change only the level. "true" and "less"
   * end with identical flag settings.
   */
  public static void setLogLevel(String newLevel) {
     logLevel = LogLevel.levelOf(newLevel, LogLevel.ERROR);
     if (newLevel != null) {
       if ("true".equals(newLevel)) {
         // backward compatibility;
         setDebug(true);
         setParameterDebug(false);
         RuleExecutor.setDebug(false);
       } else if ("quiet".equals(newLevel) || "false".equals(newLevel)) {
         setDebug(false);
         setParameterDebug(false);
         RuleExecutor.setDebug(false);
       } else if ("less".equals(newLevel)) {
         setDebug(true);
         setParameterDebug(false);
         RuleExecutor.setDebug(false);
       } else if ("more".equals(newLevel)) {
         setDebug(true);
         setParameterDebug(false);
         RuleExecutor.setDebug(true);
       } else if ("verbose".equals(newLevel)){
         setDebug(true);
         setParameterDebug(true);
         RuleExecutor.setDebug(true);
       }
     }
  }

  /**
   * Negative values are clamped to 0, and a timeout of 0 makes executeRules wait for the worker
   * with no limit.
   */
  public static void setTimeout(long t) {
    timeout = (t < 0) ? 0 : t;
  }

  public static long getTimeout() {
    return timeout;
  }
  /**
   * Pairs a rule with the control it is scoped to. ControlsCache resolves dependency ids against
   * that scope, and batchExecution compares it when merging executions.
   */
  public static class RuleEntry {

    private RuleType rule;

    private Control scope;

    public RuleEntry( RuleType r, Control c ) {
      this.rule = r;
      this.scope = c;
    }

    public RuleType getRule() { return rule; }

    public Control getScope() { return scope; }

    /**
     * Equal when rule and scope are the same references, or when both fields are non-null and
     * equal. An entry with a null scope is therefore equal only to one holding the identical rule
     * reference and a null scope.
     */
    @Override
    public boolean equals( Object obj ) {
      if ( obj instanceof RuleEntry ) {
        RuleEntry entry = (RuleEntry) obj;
        return
          ( entry.getRule() == rule && entry.getScope() == scope )
          || ( rule != null && rule.equals( entry.getRule() )
               && ( scope != null && scope.equals( entry.getScope() ) ) );
      }
      return false;
    }
  }

  /**
   * Both constructors pass RuleObserver.class as the adapter type, which is the same key the
   * static get methods look up.
   */
  public RuleObserver(Form target) {
    super(target, RuleObserver.class );
  }

  public RuleObserver(Control target ) {
    super(target, RuleObserver.class );
  }



  /**
   * Transient collection of rules.  The rules are not persisted with the model.
   */
  private ArrayList<RuleEntry> entries;

  /**
   * No duplicate check is made. Two entries for one rule and scope produce two executions, which
   * batchExecution then merges into one. Calling trimToSize after each add keeps capacity at the
   * size, so every further add regrows the array in exchange for minimal memory per adapted
   * object.
   */
  public void addRule(RuleType rule, Control scope ) {
    if ( entries == null ) {
      entries = new ArrayList<RuleEntry>( 1 );
    }
    entries.add( new RuleEntry( rule, scope ) );
    entries.trimToSize();
  }

  /**
   * Returns the live internal list when rules exist, so callers see later additions. With no rules
   * it returns an immutable empty list, never null.
   */
  public List<RuleEntry> getRules() {
    if ( entries == null ) {
      return Collections.emptyList();
    }
    return entries;
  }

  /**
   * Get all rules this observer is observing.
   *
   * @return The same list as {@link #getRules()}.
   */
  public List<RuleEntry> getAllRules() {
    return getRules();
  }

  /**
   * Filters before firing. Unset and adapter-removal events are dropped, and form changes to
   * useDefaults, rulesDisabled, initialState, preload or extId never trigger rules. Nothing fires
   * while the form has rules disabled. Any notifier that is not a Form is cast to Control. Because
   * useDefaults is dropped here, the reset done in fireObservedRules does not re-enter this method
   * with a rule-triggering change.
   */
  public void notifyChanged( final Notification msg ) {
    if ( msg.getEventType() == Notification.UNSET
        || msg.getEventType() == Notification.REMOVING_ADAPTER) {
      return;
    }
    Form form = null;
    if (msg.getNotifier() instanceof Form) {
      if (msg.getFeatureID(Form.class) == FormPackage.FORM__USE_DEFAULTS ||
          msg.getFeatureID(Form.class) == FormPackage.FORM__RULES_DISABLED ||
          msg.getFeatureID(Form.class) == FormPackage.FORM__INITIAL_STATE ||
          msg.getFeatureID(Form.class) == FormPackage.FORM__PRELOAD ||
          msg.getFeatureID(Form.class) == FormPackage.FORM__EXT_ID ) {
        return;
      }
      form = (Form) msg.getNotifier();
    } else {
      form = ((Control) msg.getNotifier()).getForm();
    }

    // When getForm() yields null, processing continues here and fireObservedRules returns at its
    // own null check.
    if (form != null &&  form.isRulesDisabled()) {
      return;
    }

    //There is a recursion condition while adding repeat not if a property in a repeat template control is added.
    //Ex: While adding phoneNo element in Employee repeat template phoneNo change notification is coming as the notifier,
    //But phoneNo is in repeat of Employee control.That causes a recursion .Getting NPE in postloadAfter save and logout.
    if(msg.getNotifier() instanceof RepeatControl && msg.getFeatureID(RepeatControl.class) == FormPackage.REPEAT_CONTROL__ITEM_INDEX) {
      return;
    }
    assert msg.getNotifier() == this.getTarget();
    // All of this observer's entries are offered, and isFiredRule decides for each entry whether
    // this notification matches.
    final List<RuleEntry> list = getRules();
    if ( list != null ) {
      fireObservedRules(list, msg, form, false);
    }
  }

  /**
   * batchRules returns true only when no batch is open on this thread, so only the outermost call
   * runs executeRules in the finally block. Nested calls only add executions, for example
   * notifications raised by a rule's own writes on the worker thread, where run() has installed
   * this executor. The running worker picks those up through getNextExecution. A null ruleEntries
   * means all of this observer's rules. Failures are logged as warnings and never reach the
   * notifier.
   */
  public void fireObservedRules(List<RuleEntry> ruleEntries,
      final Notification msg, final Form f, boolean repeatAddedRemoved) {
    if(f == null) {
      return;
    }
    if ( ruleEntries == null ) {
      ruleEntries = getAllRules();
    }
    try{
      boolean newBatch = ControlRuleExecutor.batchRules(f);
      try{
        for ( Iterator it = ruleEntries.iterator(); it.hasNext(); ) {
          RuleEntry ruleEntry = (RuleEntry) it.next();
          RuleType rule = ruleEntry.getRule();
          // Only enabled FormRuleType rules are considered; any other rule type in the list is
          // skipped without a message.
          if ( !rule.isEnabled() ) {
            continue;
          } else if (!(rule instanceof FormRuleType)) {
            continue;
          }
          Form form = null;
          Control control = null;
          if (msg.getNotifier() instanceof Form) {
            form = (Form) msg.getNotifier();
            // When the form is the notifier, its useDefaults flag is cleared as soon as a rule is
            // checked. That change is one of those notifyChanged ignores.
            if (form.isUseDefaults()) {
              form.setUseDefaults(false);
            }
          } else {
            control = (Control) msg.getNotifier();
            // The nearest Form ancestor of the control is used, and entries whose notifier has
            // none are skipped.
            form = EObjectUtil.getAscendent(control, Form.class);
          }
          if (form == null) {
            continue;
          }
          // Control lookups for this entry resolve relative to the rule's scope control. The
          // executor is the one batchRules installed on this thread.
          ControlsCache controlsCache = ControlsCache.adapt(ruleEntry.getScope());
          ControlRuleExecutor executor = ControlRuleExecutor.getCurrent();
          // Repeat add and remove events match on ancestry between the notifier and any dependency
          // control, regardless of feature; other events need an exact feature and notifier match.
          // In normal mode a rule is skipped when it is the one currently executing on this
          // thread, which stops it retriggering itself through its own writes.
          if (repeatAddedRemoved ? isFiredRuleRepeatAddedRemoved((FormRuleType) rule, f, msg, controlsCache): isFiredRule(controlsCache,
                (FormRuleType) rule, msg)) {
            if (!repeatAddedRemoved && isRuleFiredFromSelf((FormRuleType) rule)) {
              continue;
            }
            RuleExecution re = executor.createExecution(ruleEntry,
                form, msg, controlsCache);
            executor.batchExecution(re);
          }
        }
      } finally {
        if(newBatch) {
          ControlRuleExecutor.executeRules();
        }
      }
    } catch ( Exception e ) {
      // Keep this as a warning.
      String trace = "** Rule execution failed for rule: " + e.getMessage();
      LOGGER.warn( trace,e );
    }
  }

  /**
   * Returns true as soon as any control cached for any dependency id satisfies
   * FormsUtil.isParentControl with the notifier as first argument. The dependency's feature is not
   * checked, and the notifier must be a Control because of the cast.
   */
  public boolean isFiredRuleRepeatAddedRemoved(FormRuleType ruleType,
       final Form f, final Notification msg, final ControlsCache controlsCache) {
     for (Object o : ruleType.getDependencies()) {
        RuleDependencyType rdt = (RuleDependencyType) o;
      List<Control> controls = controlsCache.getControls(rdt.getDependsId());
      for(Control c: controls) {
        if(FormsUtil.isParentControl(((Control)msg.getNotifier()),c)) {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * A dependency matches when its feature string equals the EMF feature name of the change and one
   * of two things holds: the notifier is the form and the dependsId is "form", or the notifier is,
   * by identity, one of the controls cached for the dependsId. Names are compared raw, without the
   * values-to-value mapping of getFeatureName. For example, a dependency on amount with feature
   * "value" fires when amount's value changes but not when its visible feature does. A
   * notification with no feature never fires.
   */
  public boolean isFiredRule(ControlsCache controlsCache, FormRuleType ruleType, Notification msg) {
    if(msg.getFeature() == null ) {
      return false;
    }
    String feature = ((EStructuralFeature) msg.getFeature()).getName();
    for ( int i = 0; i < ruleType.getDependencies().size(); i++ ) {
      RuleDependencyType dep = ruleType.getDependencies().get( i );
      if ( dep.getFeature() != null && dep.getFeature().equals(feature) ) {
        if ( msg.getNotifier() instanceof Form ) {
          if ( dep.getDependsId().equals( "form" ) ) {
            return true;
          }
        } else {
          List<Control> controls = controlsCache.getControls( dep.getDependsId() );
          for ( int j = 0; j < controls.size(); j++ ) {
            if ( msg.getNotifier() == controls.get( j ) ) {
              return true;
            }
          }
        }

      }
    }
    return false;
  }

  /**
   * If a rule includes an expression that sets the property of a control (that
   * the rule depends on?) we want to break the circular rule invocation.
   *
   * @param ruleType
   *          The rule to check if it is the same as we are in the middle
   *          of executing.
   *
   * @return true if the rule is the one currently executing on this thread.
   */
  private boolean isRuleFiredFromSelf(FormRuleType ruleType) {
    // Uses the RuleExecution entered on this thread and compares rule ids with equals, so another
    // rule instance with the same id also counts. With no execution entered it returns false.
    RuleExecution rex = RuleExecution.get();
    if ( rex != null  && ruleType.getId().equals( rex.getRuleType().getId() ) ) {
      return true;
    }
    return false;
  }

  /**
   * Get the current value of the dependency.
   *
   * @return An Control object or an array collection of Control objects of the same type.
   */
  private static Object getDependencyValue( RuleExecution re, RuleDependencyType dep ) {
    // Resolves a parameter to model objects rather than values, and "form" yields the Form itself.
    // An id with no controls throws IllegalStateException naming the rule. Several controls become
    // an array, and so does one control for which FormsUtil.getAscendent, given the scope, finds a
    // RepeatControl ancestor; a repeat with one item still arrives as a one-element array. For the
    // "valid" feature, non-group controls are replaced by their Binding where one exists.
    if ("form".equals(dep.getDependsId())) {
      return re.getForm();
    }
    List<Control> l = re.getControls(dep.getDependsId());
    if ( l.isEmpty() ) {
      throw new IllegalStateException( "** Error: cannot find dependency named [" + dep.getDependsId()
            + "] in rule " + re.getRuleName() );
    } else if ( l.size() > 1 || FormsUtil.getAscendent( l.get( 0 ).getParentControl(), RepeatControl.class, re.getScope() ) != null ) {
        /*
         * Flatten the collection into an array.
         * In case of the valid property use the Bindings instead of the Controls where available.
         */
       if("valid".equals(dep.getFeature()) && !(l.get( 0 ) instanceof GroupControl)){
         List p = new ArrayList(l.size());
         for(Control c : l){
           if(c.getBinding() != null){
             p.add(c.getBinding());
           }else{
             p.add(c);
           }
         }
         return p.toArray();
       }else{
         return l.toArray();
       }
    } else {
      Control c = l.get( 0 );
      /*
       * If the dependency is on the valid feature of a Control get the Binding and not the actual Control object
       * If the dependency is on a group control - always pass the group control -- members of the group control will be validated as well.
       */
      return ( "valid".equals(dep.getFeature()) && c.getBinding() != null && !(c instanceof GroupControl) ) ? c.getBinding() : c;
    }
  }

  /**
   * Builds the two script inputs in rule order. params hold model objects from getDependencyValue,
   * and args hold values read through re.getValue and converted by makeArg, using the same
   * single-versus-array rule based on count and repeat ancestry. A missing argument control throws
   * IllegalStateException before evaluation, and run() reports it as the rule's error.
   * Dependencies and arguments are reported before the evaluator runs, so the listener sees the
   * inputs even when evaluation fails.
   */
  public static void fireControlRule(ControlRuleExecutor executor, RuleExecution re) {
    List params = new BasicEList(1);
    for (RuleDependencyType dependency: re.getRuleType().getParameters()) {
      params.add(getDependencyValue(re, dependency));
    }
    List args = new BasicEList(1);
    for (Object o : re.getRuleType().getArguments()) {
      RuleDependencyType dependency = (RuleDependencyType) o;
      List<Control> l = re.getControls(dependency.getDependsId());
      if ( l.isEmpty() ) {
        throw new IllegalStateException( "** Error: Cannot find dependency named [" + dependency.getDependsId()
            + "] for rule " + re.getRuleName() );
      }

      RepeatControl ascendent =
        FormsUtil.getAscendent( l.get( 0 ).getParentControl(), RepeatControl.class, re.getScope() );
        if (  l.size() > 1 || ascendent != null) {
          args.add(makeArgs(re, l, dependency.getFeature()));
      } else {
        Control control = l.get(0);
        Object value = re.getValue(control, dependency.getFeature());
        args.add(makeArg(control, value));
      }
    }
    re.onRuleDependencys();
    re.onRuleArguments(args);
    // Execute the rule.
    RuleExecutor.get().evaluate(re, params, args);
  }

  /**
   * Produces one converted value per control, in cache order, returned as Object[].
   */
  private static Object makeArgs(RuleExecution re, List<Control> l, String f) {
    List<Object> a = new ArrayList<Object>(1);
    for (Control c : l) {
      Object v = re.getValue(c, f);
      a.add(makeArg(c, v));
    }
    return a.toArray();
  }

  /**
   * Turns a raw feature value into what scripts see: null becomes "" and non-list values pass
   * through unchanged. For lists, the binding's XSD simple type decides. Money is unformatted and
   * then parsed as double, while int, double and boolean are parsed from the trimmed first
   * element, so ["42 "] for an int becomes 42; an empty list gives 0 or 0.0. A
   * NumberFormatException falls through to untyped handling, which gives "" for an empty list, an
   * array for several values or a multi-select, and escaped text for one value.
   */
  private static Object makeArg(Control c, Object value) {
    if (value == null) {
      return "";
    }
    if (! (value instanceof List)) {
      return value;
    }
    List values = (List) value;
    XSDTypeDefinition x = ((ControlType)c.getType()).getBindingType().getTypeDefinition();
    if (x instanceof XSDSimpleTypeDefinition) {
      try {
        XSDSimpleTypeDefinition s = (XSDSimpleTypeDefinition)x;
        if (XSDSimpleTypes.isMoneyTypeDefinition(s)) {
          if (values.isEmpty()) {
            return 0;
          }
          String v = ValueFormatter.unformatMoney((String)values.get(0));
          // A null result from unformatMoney gives 0.0.
          if (v == null) {
            return 0.0;
          }
          return Double.parseDouble(v.trim());
        } else if (XSDSimpleTypes.isIntTypeDefinition(s)) {
          if (values.isEmpty()) {
            return 0;
          }
          return Integer.parseInt(((String) values.get(0)).trim());
        } else if (XSDSimpleTypes.isDoubleTypeDefinition(s)) {
          if (values.isEmpty()) {
            return 0.0;
          }
          return Double.parseDouble(((String) values.get(0)).trim());
        } else if (XSDSimpleTypes.isBooleanTypeDefinition(s)) {
          if (values.isEmpty()) {
            return 0.0;
          }
          return Boolean.parseBoolean(((String) values.get(0)).trim());
        }
      } catch (NumberFormatException e) {
        // Ignored; fall back to the raw values.
      }
    }
    if (values.isEmpty()) {
      return "";
    }
    // A SelectControl other than Select1Control always yields an array, even with one value, so
    // ["a"] becomes String[]{"a"}, while a Select1Control with one value becomes plain text. The
    // element type follows the first value: a String gives String[] and anything else gives
    // Object[].
    if ( ( values.size() > 1 || ( c instanceof SelectControl && !( c instanceof Select1Control )  ) )) {
      if (values.getClass().isArray() && values.getClass().getComponentType() == String.class) {
        return values.toArray(new String[0]);
      } else if (values.get(0) instanceof String) {
        // convert values to String if the 1st value is a String
        return values.toArray(new String[0]);
      } else {
        return values.toArray();
      }
    }
    // For example, the text "a" line-feed "b" reaches the script as a, backslash, n, b.
    return escapeNewLines(values.get(0).toString());
  }

  /**
   * Replaces each line feed and carriage return with a backslash followed by n or r, so a CRLF
   * pair becomes the four characters backslash, r, backslash, n.
   */
  public static String escapeNewLines(String s){
    s = s.replace("\n", "\\n");
    s = s.replace("\r", "\\r");
    return s;
  }

  /**
   * Represents one scheduled run of one rule for one scope and form. It gathers every notification
   * merged into it, resolves controls through the scope's ControlsCache, writes values back
   * through setValue and reports events. As a Rhino WrapFactory it also decides how Java objects
   * returned to scripts appear, and compareTo orders runs by rule priority.
   */
  public static class RuleExecution extends WrapFactory implements Comparable<RuleExecution> {

    /**
     * enter and exit bracket a rule run on the current thread. enter expects no run to be active
     * and exit expects one, and both are checked only when assertions are enabled.
     */
    public static final void enter( RuleExecution re ) {
      assert CURRENT.get() == null;
      CURRENT.set( re );
    }

    public static final RuleExecution get() {
      return CURRENT.get();
    }

    public static final void exit() {
      assert CURRENT.get() != null;
      CURRENT.remove();
    }

    private static final ThreadLocal<RuleExecution> CURRENT = new ThreadLocal<RuleExecution>();

    private Form form;

    private Control scope;

    private RuleEntry ruleEntry;

    /**
     * Starts with the triggering notification. batchExecution appends notifications from later
     * matching triggers, so the first entry stays the earliest trigger.
     */
    private List<Notification> notifications = new ArrayList<Notification>();

    // A reference to the ControlRuleExecutor that created us.
    private ControlRuleExecutor ruleExecutor;

    private ControlsCache controlsCache;

    public RuleExecution(ControlRuleExecutor executor,RuleEntry ruleEntry, Form f, Notification n, ControlsCache controlsCache) {
      this.ruleExecutor = executor;
      this.form = f;
      this.ruleEntry = ruleEntry;
      notifications.add( n );
      this.controlsCache = controlsCache;
      // With primitive wrapping off, Rhino hands Java String, Number and Boolean results to
      // scripts as JavaScript primitives instead of wrapped Java objects.
      setJavaPrimitiveWrap(false);
    }

    /**
     * @return The reference to the ControlRuleExecutor that created us.
     */
    public  ControlRuleExecutor getRuleExecutor() {
      return ruleExecutor;
    }

    /**
     * Without a cache every lookup is empty, which makes dependency resolution throw
     * IllegalStateException.
     */
    public List<Control> getControls(String extValue) {
      if (controlsCache == null) {
        return Collections.emptyList();
      }
      return controlsCache.getControls(extValue);
    }

    public String getFormName() {
      if (getForm() == null) {
        return "";
      }
      return ((FormType)getForm().getType()).getName();
    }

    /**
     * For example, form "Order" and rule "calcTotal" give "[Order.calcTotal]", and with no form
     * the result is "[.calcTotal]".
     */
    public String getRuleName() {
      return  "[" +getFormName() + "." +  this.getRuleType().getName() + "]";
    }

    public Form getForm() {
      return form;
    }

    /**
     * When the rule has no form type of its own, its EMF container is taken as a ControlType and
     * that control type's form type is used.
     */
    public Application getApplication() {
       FormRuleType rt = this.getRuleType();
       if (rt == null) {
         return null;
       }
       FormType ft = rt.getFormType();
       if (ft == null) {
         ControlType ct = (ControlType) rt.eContainer();
         ft = ct.getFormType();
       }
       return FormsUtil.getApplication(ft);
    }

    public RuleListener getListener() {
      return getRuleExecutor().getListener();
    }

    public Control getScope() {
      return ruleEntry.getScope();
    }

    public FormRuleType getRuleType() {
      return (FormRuleType) ruleEntry.getRule();
    }

    public Notification getFirstNotification() {
      if ( notifications.size() > 0 ) {
        return notifications.get( 0 );
      }
      return null;
    }

    public List<Notification> getNotifications() {
        return notifications;
    }

    /**
     * The configuration adapter is dereferenced directly, so the form must carry one.
     */
    public Subject getSubject() {
      ConfigurationAdapter ca = ConfigurationAdapter.get(getForm());
      return ca.getSubject();
    }

    @Override
    public String toString() {
      return super.toString() + "[" + this.getRuleType().getName() + ", " + this.getNotifications().size() + " notifications]";
    }

    /**
     * EObjects become EObjectWrapper instances bound to this execution. JSONObject and JSONArray
     * values are reparsed from their text into native script objects, so scripts use them as plain
     * objects and arrays. Everything else gets Rhino's default wrapping.
     */
    @Override
    public Scriptable wrapAsJavaObject(Context cx, Scriptable scope,
                                       Object object, Class staticType) {
      if (object instanceof EObject) {
        return new EObjectWrapper(scope, (EObject) object, staticType, this);
      }
      if (object instanceof JSONObject || object instanceof JSONArray) {
        try {
          return (Scriptable) new JsonParser(cx, scope).parseValue(object.toString());
        } catch (JsonParser.ParseException e) {
          throw new WrappedException(e);// should not happen as JSON is well-formed.
        }
      }
      return super.wrapAsJavaObject(cx, scope, object, staticType);
    }

    /**
     * Sorts higher priority first. For priorities 5 and 1, comparing the 5 against the 1 gives 1 -
     * 5 = -4, so the 5 comes earlier in getNextExecution's sort.
     */
    public int compareTo(RuleExecution re) {
      return re.getRuleType().getPriority() - this.getRuleType().getPriority();
    }

    /**
     * Reads through getFeatureValue with this run's notifications, so event-like features such as
     * a click return the value carried by the triggering notification.
     */
    public Object getValue(EObject obj, String featureName) {
      return RuleObserver.getFeatureValue(obj, featureName, getNotifications());
    }

    /**
     * Sets the property on each EObject in the collection without per-object events, then emits a
     * single change event named like "(a,b)" with index -1; non-EObjects are skipped. An object
     * counts as changed whenever setValue returns a name, which also happens when the write is
     * ignored. If no object has an attribute of that name, the method returns false and emits
     * nothing.
     */
    public boolean setValue(Collection<Object> objects, String propertyName, Object value) {
      StringBuilder sb = new StringBuilder("(");
      boolean changed = false;
      for (Object o : objects) {
        if (!(o instanceof EObject)) {
          continue;
        }
        EObject object = (EObject) o;
        String name = setValue(object, propertyName, value, /* fire = */ false);
        if (name != null) {
          if (changed) {
            sb.append(",");
          }
          sb.append(name);
          changed = true;
        }
      }
      sb.append(')');
      if (changed) {
        onPropertyChanged(sb.toString(), propertyName, -1, value);
      }
      return changed;
    }

    /**
     * Walks from the control up through switch controls and parents until it reaches the first
     * custom control type, whose name prefix (null read as "") goes before this control's extId.
     * For example, extId "city" inside a custom control with prefix "addr_" gives "addr_city";
     * with no custom ancestor the result is just "city".
     */
    private static String getPrefixedControlName(Control control) {
      String rootName = ((ControlType) (control.getType())).getExtId() != null ? ((ControlType) (control.getType())).getExtId() : "";
      String prefix = "";
      Control aControl = control;
      while (aControl != null) {
        ControlType ct = (ControlType) (aControl.getType());
        if (ct.isCustom()) {
          prefix = ct.getNamePrefix();
          if (prefix == null) {
            prefix = "";
          }
          break;
        }
        if (aControl instanceof SwitchCase) {
          aControl = ((SwitchCase) aControl).getSwitchControl();
        } else {
          aControl = aControl.getParentControl();
        }
      }
      return prefix.concat(rootName);
    }

    /**
     * Returns a display name for reporting, or null when the object has no attribute of that name.
     * Value and values writes are refused, while still returning the name, when the executor
     * ignores value changes or the control sits inside a signed control; other properties are
     * still written. Only EAttributes are searched, so references cannot be set here. Events are
     * emitted only when fire is true.
     */
    public String setValue(EObject object, String propertyName, Object value, boolean fire) {
      String name = "form";
      Control control = null;
      if (object instanceof Control) {
        name = getPrefixedControlName((Control)object);
        control = (Control)object;
      } else if (object instanceof Binding) {
        name = ((ControlType)(((Binding) object).getControl().getType())).getExtId();
        control = ((Binding) object).getControl();
      }
      // The item index is computed before any early return, so ignore events carry it as well.
      int index = FormsUtil.getItemIndex(object, getScope());
      if (getRuleExecutor().isIgnoreValueChanges()
        && ("value".equals(propertyName)|| "values".equals(propertyName))) {
        if (fire) {
          onPropertyChangeIgnored(name, propertyName, index, null);
        }
        return name;
      }
      if (control != null
        && FormsUtil.isInSignedControl(control)
        && ("value".equals(propertyName)|| "values".equals(propertyName))) {
        if (fire) {
          onPropertyChangeIgnored(name, propertyName, index, "Value Changes in signed sections not allowed.");
        }
        return name;
      }
      List<EAttribute> features =  object.eClass().getEAllAttributes();
      for (EAttribute attr : features) {
        if (attr.getName().equals(propertyName)) {
          // Script values are converted by the attribute's Java type name, such as "int" or
          // "java.lang.String", before the null check, so a script array becomes Object[] or, for
          // a String attribute, a comma-joined String.
          value = convertToJava(value, attr.getEAttributeType().getInstanceTypeName());
          if (value == null && attr.getEAttributeType().getInstanceClass() != null
            && attr.getEAttributeType().getInstanceClass().isPrimitive()) {
            // null clears a primitive attribute such as an int to its default
            object.eUnset(attr);
          } else {
            object.eSet(attr, value);
          }
          if (fire) {
            onPropertyChanged(name, propertyName, index, value);
          }
          return name;
        }
      }
      return null;
    }

    /**
     * Both the string conversion and the events are skipped unless VERBOSE logging is on or the
     * form has a listener.
     */
    private void onPropertyChanged(String control, String propertyName, int index, Object value) {
      LogLevel level = LogLevel.VERBOSE;
      if (RuleObserver.logLevel.isEnabled(level) || getListener() != null) {
        value = RuleObserver.toString(value, propertyName, getNotifications());
        if (RuleObserver.logLevel.isEnabled(level)) {
          LOGGER.info("** Rule property SET {}: {}.{}",
            getRuleName(), control, propertyName + "=" + value);
        }
        if (getListener() != null) {
          getListener().onPropertyChanged(level, this, control, propertyName, index, value);
        }
      }
    }

    /**
     * Reports a refused write at VERBOSE. The reason is null for the ignore-value-changes case and
     * a fixed message for signed controls.
     */
    private void onPropertyChangeIgnored(String control, String propertyName, int index, String reason) {
      LogLevel level = LogLevel.VERBOSE;
      if (RuleObserver.logLevel.isEnabled(level) || getListener() != null) {
        if (RuleObserver.logLevel.isEnabled(level)) {
          LOGGER.info("** Rule property SET in {} of {} has been ignored.  {}",
            getRuleName(), propertyName, reason != null ? "Reason: " + reason : "");
        }
        if (getListener() != null) {
          getListener().onPropertyChangeIgnored(level, this, control, propertyName, index, reason);
        }
      }
    }

    /**
     * The caller's level gates only logging; the listener always receives the message together
     * with that level.
     */
    public void onUserMessage(LogLevel level, String msg) {
      if (RuleObserver.logLevel.isEnabled(level)) {
        LOGGER.info("** Rule trace {}: {}", getRuleName(), msg);
      }
      if (getListener() != null) {
        getListener().onUserMessage(level, this, msg);
      }
    }

    /**
     * HTTP start and end are logged only at VERBOSE, but listeners receive them regardless of the
     * static level.
     */
    public void onStartHttp( String method, String url) {
      LogLevel level = LogLevel.VERBOSE;
      if (RuleObserver.logLevel.isEnabled(level)) {
        LOGGER.info("** Executing Http " + method + " to URI: " + url);
      }
      if (getListener() != null) {
        getListener().onStartHttp(level, this, method, url);
      }
    }

    public void onEndHttp( String method, String url, String status, String result, long time) {
      LogLevel level = LogLevel.VERBOSE;
      if ( RuleObserver.logLevel.isEnabled(level) ) {
        LOGGER.info("** Http executed " + method + " status: "+ status );
      }
      if (getListener() != null) {
        getListener().onEndHttp(level, this, method, url, status, result, time);
      }
    }

    /**
     * Logged at ERROR as a warning with the throwable, and the listener is told regardless of the
     * static level.
     */
    public void onHttpError(String name, String uri, String message, Throwable t) {
      LogLevel level = LogLevel.ERROR;
      if ( RuleObserver.logLevel.isEnabled(level) ) {
        LOGGER.warn( message,t );
      }
      if (getListener() != null) {
        getListener().onHttpError(level, this, name, uri, message, t);
      }
    }

    /**
     * Logs at INFO with the notifier text of the first notification, which is the earliest trigger
     * of this run.
     */
    public void onStartRule() {
      LogLevel level = LogLevel.INFO;
      if (RuleObserver.logLevel.isEnabled(level)) {
        LOGGER.info("** Rule started {}, triggered by {}", getRuleName(), getRuleExecutor().getNotifier(this.getFirstNotification()));

      }
      if (getListener() != null) {
        getListener().onStartRule(level, this);
      }
    }

    public void onRuleEvaluation() {
      LogLevel level = LogLevel.VERBOSE;
      if (RuleObserver.logLevel.isEnabled(level)) {
        LOGGER.info("** Rule evaluation {}:\n{}", getRuleName(),  getRuleType().getRule());
      }
      if (getListener() != null) {
        getListener().onRuleEvaluation(level, this);
      }
    }

    /**
     * Runs only when DEBUG logging or a listener is present. It recomputes each dependency through
     * getDependencyValue, so a missing dependency throws here, inside fireControlRule, before the
     * script is evaluated. Names use the display feature, for example "amount.value".
     */
    private void onRuleDependencys() {
      LogLevel level = LogLevel.DEBUG;
      if (RuleObserver.logLevel.isEnabled(level) || getListener() != null) {
        for (int i = 0; i < getRuleType().getDependencies().size(); i++) {
          RuleDependencyType dep = getRuleType().getDependencies().get(i);
          Object value = getDependencyValue(this, dep);
          String name = dep.getDependsId() + "." + getFeatureName(dep.getFeature());
          String valueStr = RuleObserver.toString(value, dep.getFeature(), getNotifications());
          if (RuleObserver.logLevel.isEnabled(level)) {
            LOGGER.info("** Rule dependency {}: '{}'", getRuleName(), name + "=" + valueStr);
          }
          if (getListener() != null) {
            getListener().onRuleDependency(level, this, name, valueStr);
          }
        }
      }
    }

    /**
     * Requires an exact string match on both dependsId and feature. Both arguments must be
     * non-null because equals is called on them.
     */
    private static boolean isDependency(List<RuleDependencyType> deps, String dependsId, String feature) {
      for (int j = 0; j < deps.size(); j++) {
        RuleDependencyType dep = deps.get(j);
        if (dependsId.equals(dep.getDependsId()) &&
            feature.equals(dep.getFeature())) {
          return true;
        }
      }
      return false;
    }

    /**
     * args is indexed in step with getArguments, because fireControlRule adds one element per
     * argument in that order. Arguments that are also declared dependencies are skipped because
     * onRuleDependencys already reported them; the rest also go to the listener through
     * onRuleDependency.
     */
    private void onRuleArguments(List<Object> args) {
      LogLevel level = LogLevel.DEBUG;
      if (RuleObserver.logLevel.isEnabled(level) || getListener() != null) {
        for (int i = 0; i < getRuleType().getArguments().size(); i++) {
          RuleDependencyType arg = getRuleType().getArguments().get(i);
          Object value = args.get(i);
          if (!isDependency(getRuleType().getDependencies(), arg.getDependsId(), arg.getFeature())) {
            String name = arg.getDependsId() + "." + getFeatureName(arg.getFeature());
            String valueStr = RuleObserver.toString(value, arg.getFeature(), getNotifications());
            if (RuleObserver.logLevel.isEnabled(level)) {
              LOGGER.info("** Rule argument {}: '{}'", getRuleName(), name + "=" + valueStr);
            }
            if (getListener() != null) {
              getListener().onRuleDependency(level, this, name, valueStr);
            }
          }
        }
      }
    }
    /**
     * A display-only mapping; matching in isFiredRule uses the raw feature names.
     */
    protected static String getFeatureName(String feature) {
      if (feature == null) {
        return null;
      }
      // Many Controls have a values attribute in the model; rules only
      // see it as the value property.
      if (feature.equals("values")) {
        return "value";
      }
      return feature;
    }

    public void onRuleError(Throwable t) {
      LogLevel level = LogLevel.ERROR;
      String msg = t.getMessage();
      if (t instanceof EvaluatorException) {
        msg = "[line " + ((EvaluatorException)t).getLineNumber() + "] " + msg;
      }
      if (RuleObserver.logLevel.isEnabled(level)) {
        LOGGER.warn(MessageFormatter.format("** Error evaluating rule {}: {}",
          getRuleName(), msg).getMessage(), t);
      }
      if (getListener() != null) {
        getListener().onRuleError(level, this, msg);
      }
    }

    /**
     * time is the elapsed milliseconds that run() measured for this single rule.
     */
    public void onEndRule(long time) {
      LogLevel level = LogLevel.INFO;
      if (RuleObserver.logLevel.isEnabled(level)) {
        LOGGER.info("** Rule ended {} ({} ms)",
            getRuleName(), time);
      }
      if (getListener() != null) {
        getListener().onEndRule(level, this, time);
      }
    }
  }

  /**
   * Converts a value coming from a script into what an EMF attribute of the given Java type name
   * accepts. Script arrays become Object[] with ConsString items turned into String. A wrapped
   * Java array is unwrapped and, for a String attribute, joined with commas, and a ConsString
   * returns its text at once. For int or integer, numbers are truncated, so 3.9 becomes 3; other
   * values are parsed from their text and kept unchanged if that fails. typeName is dereferenced
   * whenever value is non-null.
   */
  private static Object convertToJava(Object value, String typeName) {
    if (value instanceof NativeArray) {
      NativeArray na = (NativeArray) value;
      Object[] array = new Object[(int) na.getLength()];
      for(int i = 0; i < array.length; i++) {
        Object item = na.get(i, null);
        if (item != null && item instanceof ConsString){
          //EObjects can receive only String vs ConsString
          item = item.toString();
        }
        array[i] = item;
      }
      return array;
    } else if (value instanceof NativeJavaArray) {
      Object a = ((NativeJavaArray) value).unwrap();
      // A wrapped Java array assigned to a String attribute is joined with commas.
      if (typeName.contains("String") && a.getClass().isArray()) {
        StringJoiner sj = new StringJoiner(",");
        for (Object o: (Object[])a) {
          sj.add(o.toString());
        }
        return sj.toString();
      }
      return a;
    } else if (value != null && value instanceof ConsString) {
      return value.toString();
    }

    if (value != null && (typeName.equalsIgnoreCase("int") || typeName.equalsIgnoreCase("integer"))) {
      if (value instanceof Number) {
        return ((Number) value).intValue();
      } else {
        try {
          return Integer.valueOf(value.toString());
        } catch (NumberFormatException e) {
          // Ignored.
        }
      }
    } else if (value != null && typeName.contains("String")) {
      return value.toString();
    }
    // Otherwise return the object unchanged.
    return value;
  }

  /**
   * Must be set before any batch opens, because the ControlRuleExecutor constructor calls create
   * on it directly.
   */
  private static HttpInvokerFactory httpInvokerFactory;

  public static HttpInvokerFactory getHttpInvokerFactory() {
    return httpInvokerFactory;
  }

  public static void setHttpInvokerFactory(HttpInvokerFactory httpInvokerFactory) {
    RuleObserver.httpInvokerFactory = httpInvokerFactory;
  }

  /**
   * Static holder for the submission callback, shared by every observer and read through the
   * getter.
   */
  private static RuleSubmissionServiceCallback ruleSubmissionService;
  public static RuleSubmissionServiceCallback getRuleSubmissionService() {
    return ruleSubmissionService;
  }
  public static void setRuleSubmissionService(RuleSubmissionServiceCallback service) {
    ruleSubmissionService = service;
  }

  /**
   * Holds one batch of rule executions for a form, opened on the thread that received the first
   * notification. The constructor captures that thread's HTTP client holder, request, response and
   * MDC map so that run() can install them on the pool thread. The calling thread blocks in
   * executeRules while the worker drains the batch. Rule writes notify observers on the worker,
   * where this executor is current, so new matches join the same batch.
   */
  public static class ControlRuleExecutor implements Runnable {

    private List<RuleExecution> batchedExecutions;

    private HttpClientHolder httpClientHolder;

    private HttpInvoker httpInvoker;

    /**
     * request and response are taken from the invoker once at construction and stay fixed for the
     * batch.
     */
    private Object request;

    private  Object response;

    private Application app;

    private Form form;

    /**
     * Read by setValue; executeRules sets it for one run and restores the previous value
     * afterwards.
     */
    private boolean ignoreValueChanges;

    private Map mdcContextMap;

    /**
     * Set and cleared through startHttpCall and endHttpCall. The waiting thread reads it at the
     * timeout to decide whether to allow a second timeout period.
     */
    private AtomicBoolean inHttpCall = new AtomicBoolean(false); // Was the worker thread in an HTTP call when
                                                                 // the timeout task was triggered?


    static ThreadLocal<ControlRuleExecutor> current = new ThreadLocal<ControlRuleExecutor>();

    /**
     * Allow rules to be batched.
     *
     * @param f - the Form.
     */
    public  static boolean batchRules(Form f) {
      // Returns true only when it created the executor, meaning the caller owns the batch and must
      // end it with executeRules. Otherwise the existing executor, expected to belong to the same
      // form, is reused.
      ControlRuleExecutor executor = null;
      if((executor = current.get()) == null) {
        executor = new ControlRuleExecutor(f);
        current.set(executor);
        return true;
      } else {
        assert (executor.form == f) : "Current executor is for a different form";
      }
      return false;
    }

    /**
     * Assertions check that HTTP calls are not nested, so each startHttpCall must be paired with
     * an endHttpCall.
     */
    public void startHttpCall() {
      assert(!inHttpCall.get());
      inHttpCall.set(true);
    }

    public void endHttpCall() {
      assert(inHttpCall.get());
      inHttpCall.set(false);
    }

    public static boolean  isBatching() {
      return current.get() != null;
    }

    public static void executeRules() {
      executeRules(false);
    }

    /**
     * Runs and ends this thread's batch. The executor is cleared in the finally block even on
     * interruption, so the next notification on this thread opens a fresh batch. With no executor
     * it only logs an error.
     */
    public static void executeRules(boolean ignoreValueChanges) {
      ControlRuleExecutor executor;
      try {
        if ((executor = current.get()) != null) {
         executor.executeRules(null, ignoreValueChanges);
        } else {
          LOGGER.error( "** Rule execution not done because executor null for worker thread." +
            "  Execution likely completed earlier");
        }
      } catch ( InterruptedException e ) {
        LOGGER.warn( "** Rule execution failed for rule: " + e );
      } finally {
        current.set(null);
      }
    }

    static ControlRuleExecutor getCurrent() {
      return current.get();
    }

    /**
     * Creates the invoker before reading the request and response from it. The application
     * resolved from the form type supplies the XML catalog.
     */
    ControlRuleExecutor(Form f) {
      this.httpClientHolder = HttpClientHolder.get();
      this.form = f;
      app = FormsUtil.getApplication(f.getType());
      this.httpInvoker = getHttpInvokerFactory().create(this, XMLCatalogAdapter.get(app));
      this.httpInvoker.setCustomHeaders(FormsUtil.constructHttpHeaders(f));
      this.httpInvoker.setCustomHeaderProviderContextParms(FormsUtil.constructCustomHeaderProviderContextParms(f));
      this.request = getHttpInvoker().getCurrentRequest();
      this.response = getHttpInvoker().getCurrentResponse();
      mdcContextMap = MDC.getCopyOfContextMap();
    }

    public boolean isIgnoreValueChanges() {
      return ignoreValueChanges;
    }

    public void setIgnoreValueChanges(boolean ignoreValueChanges) {
      this.ignoreValueChanges = ignoreValueChanges;
    }

    /**
     * Uses the flow's resolver when the form's configuration has a flow, and otherwise the form's
     * own resolver.
     */
    public ParameterResolver getResolver() {
      ConfigurationAdapter ca = ConfigurationAdapter.get(form);
      return (ca.getFlow() != null ? FlowParameterResolver.get(ca.getFlow()) : FormParameterResolver.get(form));
    }

    public HttpInvoker getHttpInvoker() {
      return httpInvoker;
    }

    public Object getRequest() {
      return request;
    }

    public Object getResponse() {
      return response;
    }

    public HttpClientHolder getHttpClientHolder() {
      return  httpClientHolder;
    }

    /**
     * Looked up from the form on each call. A null result means there is no listener, and
     * reporting then depends only on the log level.
     */
    public RuleListener getListener() {
      return FormRuleListener.get(form);
    }


    public RuleExecution createExecution(RuleEntry ruleEntry, Form f,
     Notification msg, ControlsCache controlsCache) {
      return new RuleExecution(this, ruleEntry, f, msg, controlsCache);
    }

    /**
     * Execute the batched rules on the rule thread pool and wait for them
     * to finish or time out.
     *
     * @param n
     * @param ignoreValueChanges
     * @throws InterruptedException
     */
    void executeRules( final Notification n, final boolean ignoreValueChanges ) throws InterruptedException {
      // Does nothing for an empty batch and leaves ignoreValueChanges untouched. Otherwise the
      // flag is set for this run and restored in finally. With timeout T > 0 the caller waits T
      // ms. If the worker is then inside an HTTP call it waits another T ms, so 10000 allows up to
      // 20000; otherwise the task is cancelled with interruption. A successful cancel is followed
      // by a 300 ms sleep so the worker can exit. Exceptions from run() reach onError as
      // ExecutionException.
      if(batchedExecutions == null || batchedExecutions.size() <= 0) {
        return;
      }
      boolean oldIgnoreValueChanges = isIgnoreValueChanges();
      try {
        setIgnoreValueChanges(ignoreValueChanges);
        Future<?> result = RuleThreadPool.getInstance().submit(this);
        try {
          if(RuleObserver.getTimeout() > 0L) {
            result.get(RuleObserver.getTimeout(), TimeUnit.MILLISECONDS);
          } else {
            result.get();
          }
        } catch (TimeoutException e) {
          /**
           * Timed out. Please check if it is in an HTTP call. if it is, wait for a little while before
           * terminating the task.
           */
          if (inHttpCall.get()) {
            // Double the timeout when waiting for http calls to execute
            try {
              if(RuleObserver.getTimeout() > 0L) {
                result.get(RuleObserver.getTimeout(), TimeUnit.MILLISECONDS);
              } else {
                result.get();
              }
            } catch (TimeoutException ee) {
              try {
                if (inHttpCall.get()) {
                  // Timed out while in  HTTP call.
                  onError("** Rule execution timed out while in an HTTP call (timeout=" +  (2 * RuleObserver.getTimeout()) + " milliseconds)", null);
                } else {
                  onError("** Rule execution timed out (timeout=" + (2 * RuleObserver.getTimeout()) + " milliseconds)", null);
                }
              } finally {
                if (result.cancel(true) ) {
                  // Wait until the cancelled (running task) actually exits.
                  Thread.sleep(300L);
                }
              }
            }
          } else {
            try {
              // Timed out while NOT in  HTTP call.
              onError("** Rule execution timed out after (timeout=" + RuleObserver.getTimeout() + " milliseconds)", null);
            } finally {
              if (result.cancel(true) ) {
                // Wait until the cancelled (running task) actually exits.
                Thread.sleep(300L);
              }
            }
          }
        }
      } catch ( ExecutionException e ) {
        onError("** Rule execution failed", e);
      } finally {
        setIgnoreValueChanges(oldIgnoreValueChanges);
      }
    }

    /**
     * Installs the captured context on the pool thread, then takes executions by priority until
     * none remain, including ones added while running. Each rule's failure, including any
     * Throwable, goes to onRuleError and the loop continues. The MDC carries the first rule's name
     * for the whole run. The finally block clears the MDC, the HTTP holder and this executor from
     * the thread, since pool threads are reused.
     */
    public void run() {
      // Set thread local for the rule executor.
      current.set(this);
      // Set thread local for the HTTP invoker.
      HttpClientHolder.set(httpClientHolder);
      // Set thread local for the logger
      if (mdcContextMap != null) {
        MDC.setContextMap(mdcContextMap);
      }
      try{
        RuleExecution re = getNextExecution();
        if(re != null) {
          MDC.put("ruleName", re.getRuleType().getName());
          try {
            long runTime = System.currentTimeMillis();
            onEnter( re.getFirstNotification() );

            while ( re != null ) {
              long time = System.currentTimeMillis();
              re.onStartRule();
              try {
                fireControlRule(this, re);
              } catch(IllegalStateException e) {
              //if there is an exception, it gets logged and next rule is executed
                re.onRuleError(e);
              } catch (Throwable t) {
                re.onRuleError(t);
              } finally {
                re.onEndRule(System.currentTimeMillis() - time);
              }
              re = getNextExecution();
            }
            // onExit receives no notification, so it logs the plain end message with the whole
            // batch's elapsed time.
            onExit( null, System.currentTimeMillis() - runTime );
          } finally {
            MDC.remove("ruleName");
          }
        }
      } finally {
        // ensure that cleanup is done, before the thread is recycled.
        if (MDC.getMDCAdapter() != null) {
          MDC.getMDCAdapter().clear();
        }
        HttpClientHolder.set(null);
        current.remove();
      }
    }

    /**
     * Merges with an existing execution of the identical rule, form and scope by appending the new
     * notifications. For example, a rule depending on a.value and b.value, both changed in one
     * batch, runs once with two notifications. Only executions that are not merged are logged at
     * debug level and added.
     */
    public void batchExecution(RuleExecution re){
      if(batchedExecutions == null){
        batchedExecutions = new ArrayList<RuleExecution>();
      }
      //add- merge the notifications otherwise add.
      boolean merged = false;
      for(RuleExecution current : batchedExecutions){
        if((current.getRuleType() == (re.getRuleType())) && (current.getForm() == (re.getForm())) &&
            (current.getScope() == re.getScope()) ){
                merged = true;
                current.getNotifications().addAll(re.getNotifications());
                break;
        }
      }
      if(!merged){
        if(LOGGER.isDebugEnabled()) {
          LOGGER.debug("Batching rule execution: {}",
              "[rule=" + re.getRuleType().getName() + ", notifier=" + getNotifier( re.getFirstNotification() ) + "]");
        }
        batchedExecutions.add(re);
      }
    }

    /**
     * Sorts before every removal because rules can add executions while the batch runs.
     * Collections.sort is stable, so executions with equal priority keep their batching order. The
     * pick and the remaining agenda are then reported.
     */
    public RuleExecution getNextExecution(){
      if(batchedExecutions == null || batchedExecutions.size() == 0){
        return null;
      }
      Collections.sort(batchedExecutions);
      RuleExecution next =  batchedExecutions.remove( 0 );
      onRuleScheduled(next, batchedExecutions);
      return next;
    }

    /**
     * Logging requires both SLF4J info to be enabled for this logger and the static level to be
     * INFO or above. The listener is used only if it reports INFO as enabled, and the event object
     * is built only when one of them needs it.
     */
    public void onRuleScheduled(RuleExecution next, List<RuleExecution> remainder) {
      LogLevel level = LogLevel.INFO;
      boolean listenerEnabled = getListener() != null && getListener().isEnabled(level);
      boolean loggingEnabled = LOGGER.isInfoEnabled() && RuleObserver.logLevel.isEnabled(level);
      if (listenerEnabled || loggingEnabled) {
        OnRuleScheduled ev = new OnRuleScheduled(next, remainder);
        if (loggingEnabled) {
          LOGGER.info("** Rule SCHEDULED to execute: [{}] (next in agenda = [{}])",
            ev.emitNextRule(),
            ev.emitRemainderRules("", ", "));
        }
        if (listenerEnabled) {
          getListener().onRuleScheduled(level, ev);
        }
      }
    }

    private void onEnter( Notification n ) {
      LogLevel level = LogLevel.INFO;
      if (RuleObserver.logLevel.isEnabled(level)) {
        String notifier = getNotifier( n );
        if ( notifier != null ) {
          LOGGER.info( "** START Rules triggered by {}", notifier );
        } else {
          LOGGER.info( "** START Rules execution" );
        }
      }
      if (getListener() != null) {
        getListener().onEnter(level, this, n);
      }
    }

    /**
     * Builds text such as "amount.value" for a change to the values feature of control amount, or
     * "form.preload" for a form change. It returns null for a null notification.
     */
    protected String getNotifier(Notification n) {
      String notifier = null;
      if (n != null) {
        if (n != null) {
          if (n.getFeature() != null) {
            notifier =  "." + RuleExecution.getFeatureName(((EStructuralFeature) n.getFeature()).getName());
          }
          if (n.getNotifier() instanceof Control) {
            notifier = ((ControlType) ((Control) n.getNotifier()).getType()).getExtId() + notifier;
          } else {
            notifier = "form" + notifier;
          }
        }
      }
      return notifier;
    }

    /**
     * Always logs a warning, regardless of the static level, and reports to the listener at ERROR.
     */
    private void onError(String msg, Throwable e) {
      if (e != null) {
        LOGGER.warn(msg, e);
      } else {
        LOGGER.warn(msg);
      }
      if (getListener() != null) {
        getListener().onError(LogLevel.ERROR, this, msg, e);
      }
    }

    /**
     * The log line depends on the static level, while the listener always receives INFO and the
     * elapsed time of the whole batch.
     */
    private void onExit( Notification n, long time ) {
      LogLevel level = LogLevel.INFO;
      if (RuleObserver.logLevel.isEnabled(level)) {
        String notifier = getNotifier(n);
        if (n != null) {
          LOGGER.info("** END Rules triggerd by " + notifier);
        } else {
          LOGGER.info("** END Rules execution");
        }
      }
      if (getListener() != null) {
        getListener().onExit(LogLevel.INFO, this, n, time);
      }
    }
  }
  /**
   * These flags are set by the legacy words in setLogLevel.
   */
  public static boolean isDebug() {
    return debug;
  }

  public static void setDebug(boolean debug) {
    RuleObserver.debug = debug;
  }
  public static boolean isParameterDebug() {
    return parameterDebug;
  }

  public static void setParameterDebug(boolean parameterDebug) {
    RuleObserver.parameterDebug = parameterDebug;
  }

  /**
   * Same as the three-argument form without a property or notifications, so EObjects print as
   * "<undefined>".
   */
  public static String toString(Object o) {
    return toString(o, null, null);
  }

  /**
   * Formats values for logs and listeners. Null gives "", wrapped Java objects are unwrapped, and
   * collections use the collection form. Object arrays are formatted element by element as
   * "[a,b]", with "[]" when empty. An EObject is replaced by its propertyName value through
   * getFeatureValue and formatted again, so an array of two EObjects prints as their two property
   * values in brackets.
   */
  public static String toString(Object o, String propertyName, List<Notification> notifications) {
    if (o == null) {
      return "";
    }
    if (o instanceof NativeJavaObject) {
      o = ((NativeJavaObject) o).unwrap();
    }
    if (o instanceof Collection) {
      return toString( (Collection<Object>)o);
    } else if (o.getClass().isArray()) {
      StringBuilder sb = null;
      for (Object item: (Object[]) o ) {
        if (sb == null) {
          sb = new StringBuilder("[");
        } else {
          sb.append(',');
        }
        sb.append(toString(item, propertyName, notifications));
      }
      if (sb == null) {
        return "[]";
      }
      return sb.append(']').toString();
    }
    if (o instanceof EObject) {
      if (propertyName != null) {
        return toString(getFeatureValue((EObject)o, propertyName, notifications), propertyName, notifications);
      }
      return "<undefined>";
    }
    return o.toString();
  }

  /**
   * One element prints bare and several are bracketed: ["a"] gives "a" and ["a","b"] gives
   * "[a,b]". Null elements add nothing between the commas, and array elements print through
   * Arrays.toString.
   */
  public static String toString( Collection<Object> args ) {
    if (args == null || args.size() == 0) {
      return "";
    }
    StringBuilder sb = null;
    for ( Object arg : args ) {
      if (sb == null) {
        sb = new StringBuilder( args.size() > 1 ? "[" : "");
      } else {
        sb.append( "," );
      }
      if ( arg == null ) {
        sb.append( "" );
      } else if ( arg.getClass().isArray() ) {
        sb.append( Arrays.toString( ( Object[] ) arg ) );
      } else {
        sb.append( arg.toString() );
      }
    }
    if (args.size() > 1) {
      sb.append("]");
    }
    return sb.toString();
  }

  /**
   * Returns null for an unknown feature name. Notifications are scanned newest first for a click,
   * or a repeat item added or removed, on this same object and feature; that notification's new
   * value is returned instead of the model value. For values on a bound control the binding's
   * string list is used, and everything else comes from eGet.
   */
  static Object getFeatureValue(EObject obj, String featureName, List<Notification> notifications) {
    EStructuralFeature feature = obj.eClass().getEStructuralFeature(featureName);
    if (feature == null) {
      return null;
    }
    if (notifications != null) {
      for (int i=notifications.size()-1; i >=0 ; i--) {
        Notification n = notifications.get(i);
        if ( ( n.getFeatureID( TriggerControl.class ) == FormPackage.TRIGGER_CONTROL__CLICKED
               || n.getFeatureID( RepeatControl.class ) == FormPackage.REPEAT_CONTROL__ITEM_REMOVED
               || n.getFeatureID( RepeatControl.class ) == FormPackage.REPEAT_CONTROL__ITEM_ADDED
             )
            && n.getNotifier() == obj
            && n.getFeature() == feature) {
          return n.getNewValue();
        }
      }
    }
    if (FormPackage.eINSTANCE.getControl_Values().getName().equals(featureName)
        && (obj instanceof Control)
        && ((Control)obj).getBinding() != null) {
          return ((Control)obj).getBinding().getValuesAsStringList();
    }
    return obj.eGet(feature);
  }
}
