package com.obvefen.service;

import com.obvefen.flows.service.FlowService;
import com.galranex.forms.document.instance.DocumentContainer;
import com.galranex.forms.document.instance.SimpleElement;
import com.galranex.forms.document.instance.Value;
import com.galranex.forms.document.type.SimpleElementType;
import com.galranex.forms.form.instance.util.ValueFormatter;
import com.galranex.forms.rule.executor.RuleExecutor;
import com.galranex.forms.rule.type.RuleDependencyType;
import com.galranex.forms.rule.type.RuleType;
import com.galranex.forms.rule.util.RulesUtil;
import com.galranex.forms.util.DocumentsUtil;
import com.galranex.forms.util.RuleObserver;
import com.galranex.xsd.XSDSimpleTypes;

import java.util.List;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.xsd.XSDSimpleTypeDefinition;
import org.eclipse.xsd.XSDTypeDefinition;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;
import org.mozilla.javascript.WrapFactory;

/**
 * Evaluates rule preconditions as JavaScript through one shared Rhino-based Executor.
 */
public class RuleService {

    private static Executor INSTANCE;

    /**
     * Evaluates the precondition on the document provided.
     *
     * @param dc document container
     * @param rt rule
     * @return boolean whether precondition eval'd to true or false.
     */
    public static boolean evaluatePrecondition(DocumentContainer dc, RuleType rt) {
        if (RuleObserver.isDebug()) {
            FlowService.LOGGER.info("*** BEGIN Precondition: " + rt.getRule());
        }
        // Arguments keep the order of rt.getArguments(). A dependency with no matching element
        // adds null, so later positions do not shift.
        EList<Object> args = new BasicEList<>(1);
        for (RuleDependencyType dependency : rt.getArguments()) {
            SimpleElement se = DocumentsUtil.getFirstNodeforName(dc.getDocumentSet(), dependency.getDependsId());
            if (se != null) {
                args.add(makeArg(se));
            } else {
                args.add(null);
            }
        }

        // A missing statement counts as satisfied, even though the arguments were already built.
        if (rt.getStatement() == null) {
            return true; // means no precondition
        }

        // The statement becomes the body of f, whose parameter named arguments receives _args. For
        // example, "a > 1" becomes "function f(arguments){ return (a > 1)}; f(_args);".
        String statement = "function f(arguments){ return (" + rt.getStatement() + ")}; f(_args);";

        if (RuleExecutor.isDebug()) {
            FlowService.LOGGER.info("Evaluating precondition for " + rt.getName() + ":\n" + statement);
            FlowService.LOGGER.info(RuleObserver.toString(args));
        }

        String b = getExecutor().evaluate(statement, args);
        // Only the exact string "true" passes. "false", "undefined", "1" or any other result means
        // the precondition is not met.
        if ("true".equals(b))
            return true;

        return false;
    }

    /**
     * Translates a Forms SimpleElement value or values into a object
     * suitable for passing to the JavaScript executor. For SimpleElements
     * that have a single value, a single Java object(Boolean, Int, Double, Money, String)
     * is produced. For non-empty SimpleElement's of String that have multiple
     * values, a String[] is produced.
     *
     * @param se
     * @return Object
     */
    protected static Object makeArg(SimpleElement se) {
        // An empty money or int field becomes the integer 0, and an empty double becomes 0.0. A
        // value that is present but null becomes null. Unparseable text throws
        // NumberFormatException.
        List<Value> values = se.getValues();
        SimpleElementType set = (SimpleElementType) se.getType();
        XSDTypeDefinition x = set.getTypeDefinition();
        if (x instanceof XSDSimpleTypeDefinition) {
            XSDSimpleTypeDefinition s = (XSDSimpleTypeDefinition) x;

            if (XSDSimpleTypes.isMoneyTypeDefinition(s)) {
                if (values.isEmpty()) {
                    return 0;
                } else if (values.get(0).getValue() != null) {
                    return Double.parseDouble(ValueFormatter.unformatMoney(values.get(0).getValue()));
                } else
                    return null;
            } else if (XSDSimpleTypes.isIntTypeDefinition(s)) {
                if (values.isEmpty()) {
                    return 0;
                } else if (values.get(0).getValue() != null) {
                    return Integer.parseInt(values.get(0).getValue());
                } else
                    return null;
            } else if (XSDSimpleTypes.isDoubleTypeDefinition(s)) {
                if (values.isEmpty()) {
                    return 0.0;
                } else if (values.get(0).getValue() != null) {
                    return Double.parseDouble(values.get(0).getValue());
                } else
                    return null;
            } else if (XSDSimpleTypes.isBooleanTypeDefinition(s)) {
                if (values.isEmpty()) {
                    return 0.0;
                } else if (values.get(0).getValue() != null) {
                    return Boolean.parseBoolean(values.get(0).getValue());
                } else
                    return null;
            }
        }
        // For all other types, no values give "", several values give a String[], and one value
        // gives its string with newlines escaped. A null single value gives "".
        if (values.isEmpty()) {
            return "";
        } else if ( values.size() > 1) {
            return values.stream().map(v -> v.getValue()).toArray(String[]::new);
        }else
            return RuleObserver.escapeNewLines(values.get(0).getValue() != null ? values.get(0).getValue().toString() : "");
    }

    /**
     * Gets the shared executor, creating it on first use.
     *
     * @return Executor
     */
    public static Executor getExecutor() {
        // The executor is created at most once. The second null check inside the lock stops two
        // threads that both saw null from each building one.
        if (INSTANCE == null) {
            synchronized (Executor.class) {
                if (INSTANCE == null) {
                    INSTANCE = new Executor();
                }
            }
        }
        return INSTANCE;

    }

    public static class Executor {
        private RulesUtil fns = new RulesUtil(null);

        private Executor() {
            RuleExecutor.get_sharedScope();
        }

        /**
         * Evaluates the given JavaScript.
         * @param s String JavaScript program to evaluate.
         * @param arguments List<Object> Arguments to the program, exposed to it as _args.
         * @return String result of the evaluation
         */
        public String evaluate(String s, List<Object> arguments) {
            // Context.enter binds a context to the current thread, and the Context.exit in finally
            // pairs with it.
            Context cx = Context.enter();
            cx.setLanguageVersion(Context.VERSION_1_7);
            WrapFactory wf = cx.getWrapFactory();
            if (wf == null) {
                wf = new WrapFactory();
                cx.setWrapFactory(wf);
            }

            // Java strings and numbers reach the script as JavaScript primitives instead of
            // wrapped Java objects, so comparisons behave as in plain JavaScript.
            wf.setJavaPrimitiveWrap(false);

            try {
                // A fresh scope per call keeps variables a script defines out of the shared scope.
                // Shared functions stay reachable through the prototype.
                Scriptable scope = cx.newObject(RuleExecutor.get_sharedScope());
                // Make the shared rule scope the prototype of the new scope.
                scope.setPrototype(RuleExecutor.get_sharedScope());

                // Set the "parentScope" to null to get rid of scope chaining,
                // so the script cannot reach other scripts' global scope.
                scope.setParentScope(null);

                Object jsRulesUtil = Context.javaToJS(fns, scope);
                ScriptableObject.putProperty(scope, "obvefen", jsRulesUtil);
                Object jsArgs = Context.javaToJS(arguments.toArray(), scope);
                ScriptableObject.putProperty(scope, "_args", jsArgs);
                // Context.toString yields the JavaScript string form of the result, for example
                // "true" for boolean true, which evaluatePrecondition compares against.
                return Context.toString(cx.evaluateString(scope, s, "RuleExecutor", 1, null));
            } finally {
                Context.exit();
            }
        }
    }

}
