/*
 * Publishes HTTP session statistics to a Micrometer registry by listening to servlet session
 * lifecycle and attribute events. Gauges track live sessions, sessions holding a Subject under the
 * "auth.subject" attribute, and the subset of those whose DefaultSubject reports isUccExempt. A
 * counter totals every session ever created. The login and logout timers are only registered and
 * exposed through getters; nothing in this class records to them.
 */
package com.obvefen.metrics;

import com.obvefen.security.DefaultSubject;
import com.obvefen.security.Subject;

import io.micrometer.core.instrument.Counter;
import io.micrometer.core.instrument.MeterRegistry;
import io.micrometer.core.instrument.Timer;

import java.util.concurrent.atomic.AtomicLong;

import javax.servlet.http.HttpSessionAttributeListener;
import javax.servlet.http.HttpSessionBindingEvent;
import javax.servlet.http.HttpSessionEvent;
import javax.servlet.http.HttpSessionListener;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 *
 * Gather metrics for: - login/logout times - number of authenticated
 * sessions (now) - number of sessions (now) - number of sessions created
 */
@Component
public class SessionMetrics implements HttpSessionListener, HttpSessionAttributeListener {
    private MeterRegistry meterRegistry;

    private final Timer loginTimer;
    private final Timer logoutTimer;

    private final AtomicLong authenticatedCounter;
    private AtomicLong authenticatedExemptCounter;
    private final AtomicLong sessionsCounter;
    private Counter sessionsTotal;

    @Autowired
    public SessionMetrics(MeterRegistry registry) {
        meterRegistry = registry;

        loginTimer = Timer.builder("sessions.login").register(meterRegistry);
        logoutTimer = Timer.builder("sessions.logout").register(meterRegistry);

        // Micrometer returns the same AtomicLong it was given and holds it only weakly, so keeping
        // it in a field keeps the gauge alive and lets the listeners change its value directly.
        authenticatedCounter = meterRegistry.gauge("sessions.authenticated", new AtomicLong());
        authenticatedExemptCounter = meterRegistry.gauge("sessions.authenticated.exempt", new AtomicLong());
        sessionsCounter = meterRegistry.gauge("sessions.count", new AtomicLong());
        sessionsTotal = meterRegistry.counter("sessions.total");
    }

    public Timer getLoginTimer() {
        return loginTimer;
    }

    public Timer getLogoutTimer() {
        return logoutTimer;
    }

    @Override
    public void attributeAdded(HttpSessionBindingEvent se) {

        // Both the attribute name and the value type must match; attributeRemoved applies the same
        // test, so every increment here has a matching decrement.
        if (se.getValue() instanceof Subject
                && "auth.subject".equals(se.getName())) {
            Subject subject = (Subject) se.getValue();
            authenticatedCounter.incrementAndGet();

            if (subject instanceof DefaultSubject
                    && ((DefaultSubject) subject).isUccExempt()) {
                authenticatedExemptCounter.incrementAndGet();
            }

        }
    }

    @Override
    public void attributeRemoved(HttpSessionBindingEvent se) {

        if (se.getValue() instanceof Subject
                && "auth.subject".equals(se.getName())) {
            Subject subject = (Subject) se.getValue();

            authenticatedCounter.decrementAndGet();

            if (subject instanceof DefaultSubject
                    && ((DefaultSubject) subject).isUccExempt()) {
                authenticatedExemptCounter.decrementAndGet();
            }
        }
    }

    /**
     * Replacing the subject under the same attribute name leaves all gauges unchanged.
     */
    @Override
    public void attributeReplaced(HttpSessionBindingEvent se) {

    }

    @Override
    public void sessionCreated(HttpSessionEvent se) {
        sessionsCounter.incrementAndGet();
        sessionsTotal.increment();


    }

    /**
     * Only the live count drops here, and sessions.total is never decremented; the authenticated
     * gauges fall through attributeRemoved, which the container fires for each attribute when a
     * session is invalidated.
     */
    @Override
    public void sessionDestroyed(HttpSessionEvent se) {
        sessionsCounter.decrementAndGet();

    }


}
