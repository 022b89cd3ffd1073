/*
 * Sends one POST through RequestSanitizingFilter to a resource that copies the parameters it sees.
 * The assertions compare these copies with what was sent, for a scrubbed single value, an exempt
 * value and a multi-valued parameter.
 */
package com.galranex.forms.core;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

/** Request parameters carrying markup are scrubbed before the rest of the tree sees them, except the exempt ones. */
class RequestSanitizingFilterTest {

	@Test
	void unsafeParametersAreScrubbedAndExemptOnesPassUnchanged() throws Exception {
		Map<String, String[]> seen = new HashMap<>();
		// getParameter on the multi-valued tags is stored as "first", which checks that the first
		// value is scrubbed as well.
		Filter filter = new RequestSanitizingFilter().attach(new Resource("POST", new Handler() {
			@Override
			public void handle(String path, HttpServletRequest request, HttpServletResponse response) {
				for (String name : new String[] { "name", "state", "tags" }) {
					seen.put(name, request.getParameterValues(name));
				}
				seen.put("first", new String[] { request.getParameter("tags") });
			}
		}));
		MockHttpServletRequest request = new MockHttpServletRequest("POST", "/obvefen/web/x");
		request.addParameter("name", "Bob<script>alert(1)</script>");
		request.addParameter("state", "<b>kept</b>");
		// Two values of one parameter; the markup is in the second.
		request.addParameter("tags", "a", "<img src=x onerror=alert(1)>b");

		filter.handle("", request, new MockHttpServletResponse());

		// The script element and its content go, leaving "Bob".
		assertArrayEquals(new String[] { "Bob" }, seen.get("name"));
		// "state" is the exempt parameter, so its markup passes unchanged.
		assertArrayEquals(new String[] { "<b>kept</b>" }, seen.get("state"));
		// The img element is removed, leaving "b", while both values keep their order.
		assertArrayEquals(new String[] { "a", "b" }, seen.get("tags"));
		assertEquals("a", seen.get("first")[0]);
	}
}
