/*
 * Exercises the insight index through the DAOs that SolrClientConfig builds on one client.
 * SubmissionDAO saves, locks, unlocks and deletes submissions, and SubmissionSearchDAO queries,
 * projects and exports them. Each test saves submissions of a three-field type whose third field
 * is sensitive and searches by the type's docTypeId within one tenant. Predicates are
 * query-builder rule groups, and result rows name the form id instanceid and each field c_ plus
 * its control id.
 */
package com.obvefen.forms.insight.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.galranex.forms.submission.instance.ControlSubmission;
import com.galranex.forms.submission.instance.FormSubmission;
import com.galranex.forms.submission.instance.FormSubmissionState;
import com.galranex.forms.submission.instance.SubmissionFactory;
import com.galranex.forms.submission.type.ControlSubmissionType;
import com.galranex.forms.submission.type.FormSubmissionType;
import com.galranex.forms.submission.type.SubmissionTypeFactory;
import com.obvefen.forms.insight.InsightProperties;

import java.io.StringWriter;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.solr.client.solrj.SolrClient;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Submissions sent to the insight index and searched there by field values, within tenant, type and access. */
class SubmissionSearchDAOTest {

	private SubmissionDAO dao;
	private SubmissionSearchDAO search;
	private FormSubmissionType type;
	/**
	 * Numbers the submissions of one test. JUnit makes a new instance per test, so the nth
	 * submission is sn, has form fn and is dated n seconds after the base.
	 */
	private int count;

	@BeforeEach
	void setUp() {
		InsightProperties properties = new InsightProperties();
		properties.setEnabled(true);
		// Each test gets its own in-memory server.
		properties.setUrl("http://insight-" + System.nanoTime() + "/solr");
		SolrClientConfig config = new SolrClientConfig();
		SolrClient client = config.solrClient(properties);
		dao = config.submissionDAO(client, properties);
		search = config.submissionSearchDAO(client, properties);

		type = SubmissionTypeFactory.eINSTANCE.createFormSubmissionType();
		type.setName("Leave request");
		type.setFormTypeId("leave");
		type.setApplicationId("hr");
		type.setOwnerId("alice");
		// The order matters: submission() pairs its values with these control types by index, and
		// only the third is sensitive.
		type.getControlTypes().add(controlType("name", "Name", false));
		type.getControlTypes().add(controlType("days", "Days", false));
		type.getControlTypes().add(controlType("ssn", "SSN", true));
	}

	private static ControlSubmissionType controlType(String id, String label, boolean sensitive) {
		ControlSubmissionType ct = SubmissionTypeFactory.eINSTANCE.createControlSubmissionType();
		ct.setControlTypeId(id);
		ct.setLabel(label);
		ct.setSensitive(sensitive);
		return ct;
	}

	private FormSubmission submission(String tenantId, String submitter, FormSubmissionState state, String name, String days) {
		FormSubmission fs = SubmissionFactory.eINSTANCE.createFormSubmission();
		fs.setId("s" + ++count);
		fs.setFormId("f" + count);
		fs.setTenantId(tenantId);
		fs.setFormType(type);
		fs.setSubmitterId(submitter);
		fs.setState(state);
		fs.setSubmittedDate(new Date(1600000000000L + count * 1000L));
		// The third value always goes to the sensitive control, so every submission carries it and
		// the tests can check that it never reaches results.
		String[] values = { name, days, "123-45-6789" };
		for (int i = 0; i < values.length; i++) {
			ControlSubmission cs = SubmissionFactory.eINSTANCE.createControlSubmission();
			cs.setControlType(type.getControlTypes().get(i));
			cs.setValue(values[i]);
			fs.getControls().add(cs);
		}
		return fs;
	}

	private static JSONObject equal(String field, Object value) throws Exception {
		return new JSONObject().put("condition", "AND")
				.put("rules", new JSONArray().put(new JSONObject().put("field", field).put("operator", "equal").put("value", value)));
	}

	/**
	 * Collects each row's instanceid, which is the form id, so the assertions ignore the order of
	 * the results.
	 */
	private static Set<String> instances(JSONObject result) throws Exception {
		Set<String> ids = new HashSet<String>();
		JSONArray rows = result.getJSONArray("results");
		for (int i = 0; i < rows.length(); i++) {
			ids.add(rows.getJSONObject(i).getString("instanceid"));
		}
		return ids;
	}

	@Test
	void indexedSubmissionIsFoundByFieldValueInItsTenantOnly() throws Exception {
		// The third submission repeats the first one's values in another tenant, so only the
		// tenant argument keeps it out of the searches below.
		dao.save(Arrays.asList(submission("acme", "bob", FormSubmissionState.SUBMITTED_LITERAL, "Bob", "3"),
				submission("acme", "carol", FormSubmissionState.SUBMITTED_LITERAL, "Carol", "5"),
				submission("globex", "bob", FormSubmissionState.SUBMITTED_LITERAL, "Bob", "3")));
		String docType = SubmissionDAO.docTypeId(type);

		// Null user, roles and state apply no access filter. Days 3 matches the first and third
		// submissions, and the tenant leaves one row within rows 0 to 10.
		JSONObject result = search.findSubmissions("acme", docType, null, null, null, equal("c_days", "3"), null, 0, 10);
		assertEquals(1, result.getInt("count"));
		JSONObject row = result.getJSONArray("results").getJSONObject(0);
		assertEquals("f1", row.getString("instanceid"));
		assertEquals("s1", row.getString("submissionid"));
		assertEquals("Bob", row.getString("c_name"));
		// The first submission was dated 1000 ms after the base, so its date comes back in UTC to
		// the second.
		assertEquals("2020-09-13T12:26:41Z", row.getString("submitteddate"));
		// Sensitive fields are neither indexed nor offered.
		assertFalse(row.has("c_ssn"));
		// Nested rule groups of the query builder: names starting "Ca", or days outside 2..4.
		JSONObject outside = new JSONObject().put("condition", "AND").put("not", true).put("rules", new JSONArray()
				.put(new JSONObject().put("field", "c_days").put("operator", "between").put("value", new JSONArray().put("2").put("4"))));
		JSONObject predicate = new JSONObject().put("condition", "OR").put("rules", new JSONArray()
				.put(new JSONObject().put("field", "c_name").put("operator", "begins_with").put("value", "Ca")).put(outside));
		// The first submission has days 3, inside 2..4, and its name does not start Ca, so it
		// fails both branches. The second starts Ca and has 5, outside the range, so only f2 is
		// found.
		assertEquals(Collections.singleton("f2"), instances(search.findSubmissions("acme", docType, null, null, null, predicate, null, 0, 10)));
		// This changes the name rule in place; like is not an operator the search accepts, so the
		// call throws IllegalArgumentException.
		predicate.getJSONArray("rules").getJSONObject(0).put("operator", "like");
		assertThrows(IllegalArgumentException.class, () -> search.findSubmissions("acme", docType, null, null, null, predicate, null, 0, 10));

		// The offered fields follow the control type order, leave out the sensitive one and take
		// the label as their name.
		List<SearchFieldType> fields = search.projectionFields("acme", docType);
		assertEquals(Arrays.asList("c_name", "c_days"), Arrays.asList(fields.get(0).id, fields.get(1).id));
		assertEquals("Days", fields.get(1).name);
		assertEquals(2, fields.size());

		StringWriter csv = new StringWriter();
		JSONArray sorts = new JSONArray().put(new JSONObject().put("field", "c_days").put("order", "desc"));
		// With a null predicate and days descending, the header uses labels for the control
		// columns and rows end in CRLF. Splitting therefore gives the header plus the tenant's two
		// rows, 5 before 3. The empty column is userid, since no submission was assigned.
		search.exportSubmissions(csv, "acme", docType, null, null, null, null, sorts, 0, 10);
		String[] lines = csv.toString().split("\r\n");
		assertEquals("instanceid,submissionid,state,submitteddate,submitterid,userid,Name,Days", lines[0]);
		assertEquals("f2,s2,SUBMITTED,2020-09-13T12:26:42Z,carol,,Carol,5", lines[1]);
		assertEquals(3, lines.length);
	}

	@Test
	void withoutTypeAccessUsersSeeOnlyTheirOwnAssignedOrRoleSubmissionsInTheState() throws Exception {
		// Five submissions: the searcher's own saved one, one assigned to it, one open to role
		// clerk, another user's, and one of the searcher's already submitted.
		FormSubmission own = submission("acme", "bob", FormSubmissionState.SAVED_LITERAL, "Bob", "3");
		FormSubmission assigned = submission("acme", "carol", FormSubmissionState.SAVED_LITERAL, "Carol", "3");
		assigned.setUserIdentifier("bob");
		FormSubmission byRole = submission("acme", "dan", FormSubmissionState.SAVED_LITERAL, "Dan", "3");
		byRole.getRoleIdentifier().add("clerk");
		FormSubmission other = submission("acme", "eve", FormSubmissionState.SAVED_LITERAL, "Eve", "3");
		FormSubmission done = submission("acme", "bob", FormSubmissionState.SUBMITTED_LITERAL, "Bob", "3");
		dao.save(Arrays.asList(own, assigned, byRole, other, done));
		String docType = SubmissionDAO.docTypeId(type);

		// With role clerk and state SAVED, the searcher sees f1 as submitter, f2 by assignment and
		// f3 by role. f4 matches no rule and f5 is in another state.
		assertEquals(new HashSet<String>(Arrays.asList("f1", "f2", "f3")), instances(search.findSubmissions("acme", docType, "bob",
				Collections.singletonList("clerk"), "SAVED", null, null, 0, 10)));
		// With no roles and no state, f3, reachable only by role, drops out and the submitted f5
		// comes in.
		assertEquals(new HashSet<String>(Arrays.asList("f1", "f2", "f5")), instances(search.findSubmissions("acme", docType, "bob",
				Collections.<String>emptyList(), null, null, null, 0, 10)));
		// A null user applies no access filter, so all five are counted.
		assertEquals(5, search.findSubmissions("acme", docType, null, null, null, null, null, 0, 10).getInt("count"));

		// A lock changes only the lock of the indexed submission; a deleted one leaves the index.
		own.setLockUserIdentifier("carol");
		// The name field still reads back after the lock, so locking updates the lock user without
		// dropping the other indexed fields.
		dao.lock(own);
		JSONObject locked = search.findSubmissions("acme", docType, null, null, null, equal("lockuser", "carol"), null, 0, 10);
		assertEquals(Collections.singleton("f1"), instances(locked));
		assertEquals("Bob", locked.getJSONArray("results").getJSONObject(0).getString("c_name"));
		dao.unlock(own);
		dao.delete(other);
		// Unlocking cleared the lock user, and the deleted submission leaves four in the index.
		assertEquals(0, search.findSubmissions("acme", docType, null, null, null, equal("lockuser", "carol"), null, 0, 10).getInt("count"));
		assertEquals(4, search.findSubmissions("acme", docType, null, null, null, null, null, 0, 10).getInt("count"));
	}
}
