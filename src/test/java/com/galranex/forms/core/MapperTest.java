/*
 * Each send builds a fresh container whose Configurator nests mappers, path patterns and resources
 * under one Filter, then services a mock request under context path /obvefen. The recording
 * handlers append to calls what they saw, so the tests can check both status codes and what
 * reached each handler. The second test also checks that a Filter with nothing attached answers
 * 404 without a redirect.
 */
package com.galranex.forms.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

/** Requests are routed through a container's tree of mappers, filters and resources built as ApplicationContainer builds its own. */
class MapperTest {

	/**
	 * Filled by the recording handlers during a test; JUnit 5 creates a new test instance per test
	 * method by default, so the list starts empty in each test.
	 */
	private final List<String> calls = new ArrayList<>();

	/** Records what reached it: its name, the rest of the path, the captured ids and the path info the tree sees. */
	private Handler record(String name) {
		return new Handler() {
			@Override
			public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws IOException {
				// rest is the part of the path left after the matched prefixes; the two ids come
				// from the pattern captures.
				calls.add(name + " rest=" + path + " tenant=" + request.getAttribute("tenant.id") + " user=" + request.getAttribute("user.id")
						+ " info=" + request.getPathInfo());
				response.setStatus(200);
			}
		};
	}

	private ResourceContainer container() {
		return new ResourceContainer().attach(new Configurator() {
			@Override
			public Baselet build() {
				// "/login$" must match to the end. "/tn" is followed by a tenant capture, and then
				// "/user" with a user capture competes with the anchored "/user/new$".
				return new Filter().attach(map()
						.attach("/login$", resource(new String[] { "GET", "POST" }, record("login")))
						.attach("/tn", map().pattern("/([a-z]+)", "tenant.id")
								.attach(map()
										.attach("/user", map().pattern("/([a-z]+)", "user.id").attach(resource("GET", record("user"))))
										.attach("/user/new$", resource("GET", record("newUser"))))));
			}
		}.build());
	}

	private MockHttpServletResponse send(String method, String path) throws Exception {
		// The URI carries the context path, so the path info that the tree sees is what follows
		// /obvefen.
		MockHttpServletRequest request = new MockHttpServletRequest(method, "/obvefen" + path);
		request.setContextPath("/obvefen");
		MockHttpServletResponse response = new MockHttpServletResponse();
		container().service(request, response);
		return response;
	}

	@Test
	void routesByLongestPatternPuttingCapturedGroupsIntoAttributes() throws Exception {
		// "/tn/d/user/admin/photo" gives tenant "d" and user "admin" and leaves "/photo" as the
		// rest for the resource.
		assertEquals(200, send("GET", "/tn/d/user/admin/photo").getStatus());
		// "/user/new$" beats "/user" plus "/([a-z]+)", which would also match "new", so newUser
		// runs and user.id stays null.
		assertEquals(200, send("GET", "/tn/d/user/new").getStatus());
		// POST is one of the two methods registered for login.
		assertEquals(200, send("POST", "/login").getStatus());
		assertEquals(List.of(
				"user rest=/photo tenant=d user=admin info=/tn/d/user/admin/photo",
				"newUser rest= tenant=d user=null info=/tn/d/user/new",
				"login rest= tenant=null user=null info=/login"), calls);
	}

	@Test
	void unmatchedPathIsNotFoundAndUnregisteredMethodNotImplemented() throws Exception {
		// "/login/extra" breaks the $ anchor, and in "/tn/D" the capital fails [a-z]+, so both
		// give 404.
		assertEquals(404, send("GET", "/login/extra").getStatus());
		assertEquals(404, send("GET", "/tn/D").getStatus());
		// Only GET and POST are registered on login, so DELETE gives 501.
		assertEquals(501, send("DELETE", "/login").getStatus());
		// None of these requests reached a handler.
		assertEquals(List.of(), calls);

		MockHttpServletResponse response = new MockHttpServletResponse();
		// A Filter with no child answers 404 itself and sets no redirect.
		new Filter().handle("/login", new MockHttpServletRequest("GET", "/login"), response);
		assertEquals(404, response.getStatus());
		assertNull(response.getRedirectedUrl());
	}
}
