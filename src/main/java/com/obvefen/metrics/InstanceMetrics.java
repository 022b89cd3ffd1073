/*
 * Tracks two kinds of metrics through Micrometer. As a session attribute listener, it keeps gauges
 * of live session entries, split by the kind of holder each entry carries; a gauge rises when an
 * entry is added and falls when one is removed. Its inner interceptor, created through
 * addInterceptors, registers itself for the form and flow paths. It stamps each request with a
 * start time in preHandle, and in afterCompletion records the elapsed time on a timer picked from
 * the URI, HTTP method and parameters. Both parts use the registry given to the constructor, so
 * the outer object must exist before any interceptor.
 */
package com.obvefen.metrics;

import com.galranex.cache.FlowHolder;
import com.galranex.cache.FlowTypeHolder;
import com.galranex.cache.FormHolder;
import com.galranex.cache.FormTypeHolder;
import com.galranex.cache.SpaceHolder;
import com.galranex.forms.storage.cache.HttpSessionStore;

import io.micrometer.core.instrument.MeterRegistry;
import io.micrometer.core.instrument.Timer;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicLong;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSessionAttributeListener;
import javax.servlet.http.HttpSessionBindingEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.web.servlet.HandlerInterceptor;
import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;

/**
 * Counts live session entries by holder kind from session attribute events, in gauges. An add
 * raises the counts and a remove lowers the same ones.
 */
@Component
public class InstanceMetrics implements HttpSessionAttributeListener {
    private static final Logger LOGGER = LoggerFactory.getLogger("com.obvefen.metrics.InstanceMetrics");

    /**
     * Kept so the inner interceptor can register its timers on the same registry.
     */
    private MeterRegistry meterRegistry;
    /**
     * gauge() returns the AtomicLong it was given. Holding it in these fields keeps the value
     * reachable, since Micrometer gauges hold their state only weakly, and lets the listener
     * change what each gauge reports.
     */
    private final AtomicLong instances;
    private final AtomicLong instancesForm;
    private final AtomicLong instancesFormType;
    private final AtomicLong instancesFlow;
    private final AtomicLong instancesFlowType;
    private final AtomicLong instancesFormActivityType;
    private final AtomicLong instancesFormActivity;
    private final AtomicLong instancesSpace;

    /**
     * Inner, non-static class so it can reach the outer registry; each instance adds itself to the
     * interceptor registry in its constructor.
     */
    public class InstanceMetricsInterceptor implements HandlerInterceptor{
        // Timers for the Form Use and Form Edit endpoints
        private final Timer formCreateTimer;
        private final Timer formGetTimer;
        private final Timer formGetStateTimer;
        private final Timer formSubmitTimer;
        private final Timer formCancelTimer;
        private final Timer formEditCreateTimer;
        private final Timer formEditGetTimer;
        private final Timer formEditFinishTimer;
        private final Timer formEditCancelTimer;
        private final Timer formEditSaveAndTestTimer;
        private final Timer formEditUploadAssetTimer;

        Timer testtimer;

        @Autowired
        public InstanceMetricsInterceptor(InterceptorRegistry registry) {
            // The patterns use Spring path variables, so for example
            // /web/tn/t1/u/o1/app/a1/form/f1 matches. The interceptor sees only these five shapes,
            // and getTimer narrows them further.
            registry.addInterceptor(this)
                    .addPathPatterns(new String[]{"/web/tn/{tenantId}/u/{ownerId}/app/{appId}/formtype/{formTypeId}"})
                    .addPathPatterns(new String[]{"/web/tn/{tenantId}/u/{ownerId}/app/{appId}/form/{formId}"})
                    .addPathPatterns(new String[]{"/web/tn/{tenantId}/u/{ownerId}/app/{appId}/form/{formId}/state"})
                    .addPathPatterns(new String[]{"/web/tn/{tenantId}/u/{ownerId}/app/{appId}/flowtype/{flowTypeId}"})
                    .addPathPatterns(new String[]{"/web/tn/{tenantId}/u/{ownerId}/app/{appId}/flow/{flowId}"});

            // Registering here means every timer exists, with zero counts, from the start rather
            // than only after its first request.
            formCreateTimer = Timer.builder("form.use.createTime").register(meterRegistry);
            formGetTimer = Timer.builder("form.use.getTime").register(meterRegistry);
            formGetStateTimer = Timer.builder("form.use.getStateTime").register(meterRegistry);
            formSubmitTimer = Timer.builder("form.use.submitTime").register(meterRegistry);
            formCancelTimer = Timer.builder("form.use.cancelTime").register(meterRegistry);
            formEditCreateTimer = Timer.builder("form.edit.createTime").register(meterRegistry);
            formEditGetTimer = Timer.builder("form.edit.getTime").register(meterRegistry);
            formEditFinishTimer = Timer.builder("form.edit.finishTime").register(meterRegistry);
            formEditSaveAndTestTimer = Timer.builder("form.edit.saveAndTestTime").register(meterRegistry);
            formEditUploadAssetTimer = Timer.builder("form.edit.uploadAssetTime").register(meterRegistry);
            formEditCancelTimer = Timer.builder("form.edit.cancelTime").register(meterRegistry);

        }

        /**
         * A null path gives false instead of a substring test, which lets getTimer pass a missing
         * request parameter straight in. Matching is by substring anywhere in the URI.
         */
        public boolean containsPath(HttpServletRequest request, String path) {
            if (path == null) {
                return false;
            }
            return request.getRequestURI() != null
                    && request.getRequestURI().contains(path);
        }

        public Timer getTimer(HttpServletRequest request){
            // A create is either a real POST or a request sending _method=post in any case; the
            // real method must be exactly "POST". Example: POST .../formtype/ft1?edit=true picks
            // the edit-create timer, and without edit=true it picks the use-create timer.
            if(containsPath(request, "/formtype/")
                    && ("POST".equals(request.getMethod()) || "post".equalsIgnoreCase(request.getParameter("_method")))) {
                if("true".equals(request.getParameter("edit"))) {
                    return formEditCreateTimer;
                } else {
                    return formCreateTimer;
                }
            } else if(containsPath(request, "/form/")){
                if("GET".equals(request.getMethod())){
                    if(containsPath(request, "/state")){
                        return formGetStateTimer;
                    } else if(containsPath(request, request.getParameter("typeId"))){
                        return formEditGetTimer;
                    } else{
                        return formGetTimer;
                    }
                } else if("POST".equals(request.getMethod())){
                    // When actionType is set, only the three listed values choose a timer; any
                    // other value returns null.
                    if(request.getParameter("actionType") != null){
                        if("Commit Changes".equals(request.getParameter("actionType"))) {
                            return formEditFinishTimer;
                        } else if("Commit and Test Changes".equals(request.getParameter("actionType"))){
                            return formEditSaveAndTestTimer;

                        } else if("Cancel Changes".equals(request.getParameter("actionType"))){
                            return formEditCancelTimer;
                        }
                    } else{
                        if(request.getParameter("formAction") != null){
                            if("Submit".equals(request.getParameter("formAction"))){
                                return formSubmitTimer;
                            } else{
                                return formCancelTimer;
                            }
                        } else if(request.getContentType() != null
                                && (request.getContentType().startsWith("multipart/form-data")
                                || request.getContentType().startsWith("application/x-www-form-urlencoded"))){
                            return formEditUploadAssetTimer;
                        }
                    }
                }
            }
            // Null means the request is not timed.
            return null;
        }

        public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler)  throws Exception {

            // The start time is stored on the request itself, under the class's simple name, so
            // concurrent requests never share it. Returning true lets handling continue.
            request.setAttribute(InstanceMetricsInterceptor.class.getSimpleName(), System.nanoTime());
            return true;
        }

        public void postHandle( HttpServletRequest request, HttpServletResponse response,  Object handler,
                                ModelAndView modelAndView)  throws Exception {
            // Do nothing
        }

        public void afterCompletion( HttpServletRequest request,  HttpServletResponse response,  Object handler,
                                     Exception ex) throws Exception {
            // The attribute is missing if preHandle did not run for this request, and then nothing
            // is recorded.
            Long t = (Long)request.getAttribute(InstanceMetricsInterceptor.class.getSimpleName());

            if (t != null) {
                Timer timer = getTimer(request);
                if(timer != null){
                    // nanoTime is monotonic, so the difference is elapsed time even if the wall
                    // clock changes. The timer is chosen only after handling, from the request's
                    // URI, method and parameters at that point.
                    timer.record(Duration.ofNanos(System.nanoTime() - t));
                }
            }
        }
    }

    @Autowired
    public InstanceMetrics(MeterRegistry meterRegistry) {
        this.meterRegistry = meterRegistry;
        instances = meterRegistry.gauge("instances.total", new AtomicLong());
        instancesFlow = meterRegistry.gauge("instances.flow", new AtomicLong());
        instancesFlowType = meterRegistry.gauge("instances.flowType", new AtomicLong());
        instancesForm = meterRegistry.gauge("instances.form", new AtomicLong());
        instancesFormType = meterRegistry.gauge("instances.formType", new AtomicLong());
        instancesFormActivityType = meterRegistry.gauge("instances.formActivityType", new AtomicLong());
        instancesFormActivity = meterRegistry.gauge("instances.formActivity", new AtomicLong());
        instancesSpace = meterRegistry.gauge("instances.space", new AtomicLong());
    }

    /**
     * The interceptor adds itself to the registry in its constructor, so the new object need not
     * be kept here.
     */
    public void addInterceptors(InterceptorRegistry registry) {
        new InstanceMetricsInterceptor(registry);
    }

    public void attributeAdded(HttpSessionBindingEvent se) {
        // Only session values of type SessionEntry are counted; other attributes are ignored.
        if (se.getValue() instanceof HttpSessionStore.SessionEntry) {
            HttpSessionStore.SessionEntry entry= (HttpSessionStore.SessionEntry)se.getValue();
            // The total counts every entry, including those with a null holder, which no other
            // gauge counts.
            instances.incrementAndGet();
            if(entry.getHolder() != null){
                // Only the first matching branch is raised. A FormTypeHolder with a non-null flow
                // type id, or a FormHolder with a non-null flow id, counts as an activity rather
                // than a plain form.
                if(entry.getHolder() instanceof SpaceHolder){
                    instancesSpace.incrementAndGet();
                } else if(entry.getHolder() instanceof FormTypeHolder){
                    if(((FormTypeHolder) entry.getHolder()).getFlowTypeId() == null){
                        instancesFormType.incrementAndGet();
                    } else{
                        instancesFormActivityType.incrementAndGet();
                    }
                } else if(entry.getHolder() instanceof FormHolder){
                    if(((FormHolder) entry.getHolder()).getFlowId() == null){
                        instancesForm.incrementAndGet();
                    } else{
                        instancesFormActivity.incrementAndGet();
                    }
                }  else if(entry.getHolder() instanceof FlowTypeHolder){
                    instancesFlowType.incrementAndGet();
                } else if(entry.getHolder() instanceof FlowHolder){
                    instancesFlow.incrementAndGet();
                }
            }
        }
    }

    public void attributeRemoved(HttpSessionBindingEvent se) {
        // Mirrors attributeAdded branch for branch. An entry that is added and then removed
        // returns every gauge to its earlier value, as long as its holder and flow ids are the
        // same at both events.
        if (se.getValue() instanceof HttpSessionStore.SessionEntry) {
            HttpSessionStore.SessionEntry entry= (HttpSessionStore.SessionEntry)se.getValue();
            instances.decrementAndGet();
            if(entry.getHolder() != null){
                if(entry.getHolder() instanceof SpaceHolder){
                    instancesSpace.decrementAndGet();
                } else if(entry.getHolder() instanceof FormTypeHolder){
                    if(((FormTypeHolder) entry.getHolder()).getFlowTypeId() == null){
                        instancesFormType.decrementAndGet();
                    } else{
                        instancesFormActivityType.decrementAndGet();
                    }
                } else if(entry.getHolder() instanceof FormHolder){
                    if(((FormHolder) entry.getHolder()).getFlowId() == null){
                        instancesForm.decrementAndGet();
                    } else{
                        instancesFormActivity.decrementAndGet();
                    }
                }  else if(entry.getHolder() instanceof FlowTypeHolder){
                    instancesFlowType.decrementAndGet();
                } else if(entry.getHolder() instanceof FlowHolder){
                    instancesFlow.decrementAndGet();
                }
            }
        }
    }

    /**
     * A replaced attribute fires neither the add nor the remove logic here. The counts stay as
     * they were, even if the old and new values are entries of different kinds.
     */
    public void attributeReplaced(HttpSessionBindingEvent se) {
    }

}
