/*
 * Runs rule statements as JavaScript through Rhino, with one lazily created instance serving as
 * the context factory. init must build the static shared scope first: standard objects, then a
 * bundled core script if it is on the classpath, then an optional caller script. evaluate gives
 * each call a new scope whose prototype is that shared scope, binds the execution's HTTP invoker,
 * form, helpers, data resolver, subject and parameters into it, and returns the script result as a
 * string. Each rule type's statement is compiled on first use and the compiled script is cached in
 * an adapter on that rule type. An interrupted thread stops a running script through instruction
 * observation.
 */
package com.galranex.forms.rule.executor;

import com.obvefen.http.HttpClientHolder;
import com.obvefen.security.Subject;
import com.obvefen.security.SubjectUtil;
import com.obvefen.security.SubjectWrapper;
import com.galranex.forms.rule.type.RuleType;
import com.galranex.forms.rule.util.RulesUtil;
import com.galranex.forms.util.FormsUtil;
import com.galranex.forms.util.HttpInvoker;
import com.galranex.forms.util.RuleObserver;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.ContextFactory;
import org.mozilla.javascript.EvaluatorException;
import org.mozilla.javascript.Script;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RuleExecutor extends ContextFactory {
    private static final Logger LOGGER = LoggerFactory .getLogger("com.obvefen.forms.rule.executor.RuleExecutor");

    private static RuleExecutor INSTANCE;

    /**
     * Shared by every evaluation; init sets it once, and evaluate needs it to be non-null.
     */
    private static ScriptableObject _sharedScope;

    /**
     * Keeps a compiled script in a rule type's EMF adapter list, so the statement is compiled once
     * per rule type object.
     */
    static class ScriptAdapter extends AdapterImpl {
        private Script script;

        /**
         * Searches the adapters from the end for an existing ScriptAdapter and adds a new empty
         * one only when none is found; the caller then stores the compiled script in it.
         */
        public static ScriptAdapter adapt(RuleType rt) {
            int len = rt.eAdapters().size();
            for (int i = len - 1; i >= 0; i--) {
                Adapter adapter = rt.eAdapters().get(i);
                if (adapter != null && adapter.isAdapterForType(ScriptAdapter.class)) {
                    return (ScriptAdapter) adapter;
                }
            }
            ScriptAdapter adapter = new ScriptAdapter();
            rt.eAdapters().add(adapter);
            return adapter;
        }

        @Override
        public boolean isAdapterForType(Object type) {
            // Matches only this class object, so adapt never returns an adapter of another kind.
            return type == ScriptAdapter.class;
        }

        public Script getScript() {
            return script;
        }

        public void setScript(Script script) {
            this.script = script;
        }
    }

    /**
     * Checks again inside the class lock, so two threads racing on the first call build one
     * instance.
     */
    public static RuleExecutor get() {
        if (INSTANCE == null) {
            synchronized (RuleExecutor.class) {
                if (INSTANCE == null) {
                    INSTANCE = new RuleExecutor();
                }
            }
        }
        return INSTANCE;
    }

    private RuleExecutor() {
        get_sharedScope();
        // Gives the global factory the current thread's context class loader for loading
        // application classes.
        ContextFactory.getGlobal().initApplicationClassLoader(Thread.currentThread().getContextClassLoader());
    }

    @Override
    protected Context makeContext() {
        // Observer counting supports the interrupt check in observeInstructionCount; version 170
        // selects JavaScript 1.7.
        Context cx = super.makeContext();
        cx.setGenerateObserverCount(true);
        cx.setLanguageVersion(170);
        return cx;
    }

    @Override
    protected void observeInstructionCount(Context cx, int instructionCount) {
        // Reads the interrupt flag without clearing it, so the thread stays marked as interrupted
        // after the script stops.
        if (Thread.currentThread().isInterrupted()){
            // Throw a bare EvaluatorException to leave the script immediately.
            throw new EvaluatorException("Rule execution cancelled!");
         }
    }

    /**
     * Each entry in params is bound as p0, p1 and so on, and arguments is bound as _args and
     * passed to the wrapper function as its arguments.
     */
    public String evaluate(RuleObserver.RuleExecution re, List<Object> params, List<Object> arguments) {
        assert(HttpClientHolder.get() == re.getRuleExecutor().getHttpClientHolder());
        // enterContext goes through this factory, so makeContext's settings apply; both enters are
        // undone in the finally block.
        Context cx = enterContext();
        cx.setWrapFactory(re);
        RuleObserver.RuleExecution.enter(re);

        try {
            // A null parent makes this a top-level scope: names the script does not define are
            // looked up in the shared scope, while new names the script creates stay in this
            // call's scope.
            Scriptable scope = cx.newObject(get_sharedScope());
            scope.setPrototype(get_sharedScope());
            scope.setParentScope(null);

            HttpInvoker httpInvoker = re.getRuleExecutor().getHttpInvoker();
            Object jsInvoker = Context.javaToJS(httpInvoker, scope);
            ScriptableObject.putProperty(scope, "http", jsInvoker);

            Object jsForm = Context.javaToJS(re.getForm(), scope);
            ScriptableObject.putProperty(scope, "form", jsForm);

            Object jsRulesUtil = Context.javaToJS(new RulesUtil(re), scope);
            ScriptableObject.putProperty(scope, "obvefen", jsRulesUtil);

            Object jsResolver = Context.javaToJS(re.getRuleExecutor().getResolver(), scope);
            ScriptableObject.putProperty(scope, "_data", jsResolver);

            Object jsArgs = Context.javaToJS(arguments.toArray(), scope);
            ScriptableObject.putProperty(scope, "_args", jsArgs);

            Subject subject = re.getSubject();
            if (subject != null) {
                // The id is Base32-decoded when user id encoding is on, and the overridden setters
                // do nothing, so scripts cannot change those subject fields.
                Object jsSubject = Context.javaToJS(new SubjectWrapper(subject) {
                    @Override
                    public String getId() {
                        String id = super.getId();
                        if (SubjectUtil.isEncodeUserId()) {
                            return SubjectUtil.decodeBase32(id);
                        }
                        return id;
                    }
                    //Disable setters for immutable properties
                    @Override
                    public void setEmail(String email) {
                    }

                    @Override
                    public void setLastName(String last) {
                    }

                    @Override
                    public void setFirstName(String fist) {
                    }

                    @Override
                    public void setAnonymous(boolean anonymous) {
                    }

                    @Override
                    public void setSSO(boolean sso) {
                    }
                }
                        , scope);
                ScriptableObject.putProperty(scope, "subject", jsSubject);

                // Custom headers and header-provider parameters are set on the invoker only when a
                // subject is present.
                httpInvoker.setCustomHeaders(FormsUtil.constructHttpHeaders(re.getForm()));
                httpInvoker.setCustomHeaderProviderContextParms(FormsUtil.constructCustomHeaderProviderContextParms(re.getForm()));
            }

            int i = 0;
            for (Object o : params) {
                Object jsValue = Context.javaToJS(o, scope);
                ScriptableObject.putProperty(scope, "p" + i++, jsValue);
            }

            // cache the script in the adapter
            ScriptAdapter scriptAdapter = ScriptAdapter.adapt(re.getRuleType());
            Script script = scriptAdapter.getScript();

            if (script == null) {
                // Wrapping lets a statement use return; for example, "return p0+1;" becomes
                // "function f(arguments){\nreturn p0+1;\n}; f(_args);", and the script's value is
                // that call's result.
                String expression = "function f(arguments){\n" + re.getRuleType().getStatement() + "\n}; f(_args);";
                LOGGER.debug("Compiling rule {}:\n{}", re.getRuleName(), expression);
                script = cx.compileString(expression, re.getRuleName(), 1, null );

                scriptAdapter.setScript(script);
            }

            // Called after all bindings and compilation, just before the script runs.
            re.onRuleEvaluation();
            return Context.toString(script.exec(cx, scope));
        } finally {
            RuleObserver.RuleExecution.exit();
            Context.exit();
        }
    }

    /**
     * Does nothing once the shared scope exists. The core includes run before the caller's script,
     * so the caller's script can use their definitions. Any failure is rethrown as
     * IllegalArgumentException.
     */
    public static void init(String fileName, InputStream is) {
        if (_sharedScope != null) {
            return;
        }
        Context cx = Context.enter();
        try {
            // Passing true seals the standard objects.
            _sharedScope = cx.initStandardObjects(null, true);
            InputStream coreIs = RuleExecutor.class.getResourceAsStream("/com/galranex/forms/rule/executor/includes.js");
            if (coreIs != null) {
                try(InputStreamReader r = new InputStreamReader(coreIs)) {
                    Script script = cx.compileReader(r,  "core-includes.js", -1, null);
                    script.exec(cx, _sharedScope);
                }
            }
            if (is != null) {
                Script script = cx.compileReader(new InputStreamReader(is), fileName, -1, null);
                script.exec(cx, _sharedScope);
            }
        } catch (Exception e) {
           throw new IllegalArgumentException("Unable to initialize script engine", e);
        } finally {
            Context.exit();
        }
    }

    public static ScriptableObject get_sharedScope() {
        return _sharedScope;
    }

    private static boolean debug = false;
    public static boolean isDebug() {
        return debug;
    }

    public static void setDebug(boolean debug) {
        RuleExecutor.debug = debug;
    }
}
