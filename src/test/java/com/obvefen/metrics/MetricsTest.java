/*
 * Drives SessionMetrics with session events and SubmissionMetrics with one failed form submission,
 * then reads the resulting meters back by name from a shared in-memory registry.
 */
package com.obvefen.metrics;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.galranex.forms.form.instance.FormFactory;

import io.micrometer.core.instrument.MeterRegistry;
import io.micrometer.core.instrument.simple.SimpleMeterRegistry;

import javax.servlet.http.HttpSessionEvent;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpSession;

/** What monitoring reads of the sessions and submissions. */
class MetricsTest {

	/**
	 * JUnit creates a new test instance for each method, so every test starts with an empty
	 * registry.
	 */
	private final MeterRegistry registry = new SimpleMeterRegistry();

	@Test
	void theLiveSessionCountGoesDownWhenASessionEnds() {
		SessionMetrics metrics = new SessionMetrics(registry);
		HttpSessionEvent first = new HttpSessionEvent(new MockHttpSession()), second = new HttpSessionEvent(new MockHttpSession());
		metrics.sessionCreated(first);
		metrics.sessionCreated(second);
		// Two creations and one destruction: the gauge should read 2 - 1 = 1, while the total
		// counter keeps 2.
		metrics.sessionDestroyed(first);
		assertEquals(1, registry.get("sessions.count").gauge().value());
		assertEquals(2, registry.get("sessions.total").counter().count());
	}

	@Test
	void aFatalFormSubmissionIsCountedUnderTheFatalNames() {
		// One failure should bring both fatal counters to exactly 1.
		new SubmissionMetrics(registry, null).submittedFailure(FormFactory.eINSTANCE.createForm());
		assertEquals(1, registry.get("submissions.fatal").counter().count());
		assertEquals(1, registry.get("submissions.fatal.form").counter().count());
	}
}
