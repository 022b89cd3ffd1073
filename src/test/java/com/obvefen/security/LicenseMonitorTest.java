/*
 * Points the licence monitor at a local HTTP server that answers every validation with valid false
 * and a message. It checks that the monitor then reports unlicensed with that message and that the
 * message page shows the no-licence text. It also checks that LicenseGuardFilter answers 403
 * without calling the resource it guards. The before step saves the configured server URL and
 * stored licence and installs the test monitor; the after step stops the server, writes the
 * licence back and creates a monitor for the saved URL.
 */
package com.obvefen.security;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.galranex.forms.core.Handler;
import com.galranex.forms.core.Resource;
import com.galranex.forms.storage.Persister;
import com.galranex.forms.storage.PersisterManager;
import com.obvefen.ObvefenApplication;
import com.obvefen.config.ObvefenApplicationContextInitializer;
import com.obvefen.security.service.LicenseMonitor;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.http.impl.client.HttpClients;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.ResponseEntity;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.test.context.ActiveProfiles;
import org.springframework.test.context.ContextConfiguration;

/**
 * The running program's licence is checked with a licence server (a throwaway one on this
 * machine that refuses): the licence filter refuses pages and LicenseGuardFilter refuses editions. Shares the started program of ObvefenApplicationTest; its monitor is
 * put back afterwards.
 */
@SpringBootTest(classes = ObvefenApplication.class, webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT,
		properties = { "spring.config.name=obvefen", "spring.datasource.url=jdbc:hsqldb:mem:obvefentest",
		"obvefen.data.folder=target/data" })
@ContextConfiguration(initializers = ObvefenApplicationContextInitializer.class)
@ActiveProfiles(ObvefenApplication.EMBEDDED_PROFILE)
class LicenseMonitorTest {

	private static final String NO_LICENCE = "This server has no valid licence";

	@Autowired
	private TestRestTemplate http;

	private HttpServer server;
	// Holds the URL-decoded request bodies the server received. The server's handler threads add
	// to it while the test thread reads it, so it is a copy-on-write list.
	private final List<String> asked = new CopyOnWriteArrayList<>();
	private String configuredServer;
	private String storedLicence;
	private LicenseMonitor monitor;
	// Counts calls that reach the guarded handler; it stays 0 when the guard refuses.
	private int reached;

	/** A licence server on this machine that refuses every licence. */
	@BeforeEach
	void startLicenceServer() throws IOException {
		// Port 0 lets the system pick a free port, which is read back below to build the monitor's
		// URL.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/license", exchange -> {
			// The whole body is decoded at once, so asked holds strings containing the action and
			// the licence key for the test to search.
			String form = URLDecoder.decode(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), StandardCharsets.UTF_8);
			asked.add(form);
			byte[] body = "{\"valid\":false,\"message\":\"Licence revoked\"}".getBytes(StandardCharsets.UTF_8);
			// Giving the exact body length makes the response go out with a fixed Content-Length.
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		Persister persister = PersisterManager.getPersister();
		// Saved before the replacement so restoreMonitor can rebuild the monitor for the
		// configured server.
		configuredServer = LicenseMonitor.get().getServerUrl();
		storedLicence = persister.readLicense();
		monitor = LicenseMonitor.create(null, HttpClients.createDefault(), persister,
				"http://127.0.0.1:" + server.getAddress().getPort() + "/license", "1.0", null);
	}

	@AfterEach
	void restoreMonitor() throws IOException {
		server.stop(0);
		Persister persister = PersisterManager.getPersister();
		persister.writeLicense(storedLicence != null ? storedLicence : "");
		LicenseMonitor.create(null, HttpClients.createDefault(), persister, configuredServer, "1.0", null);
	}

	private int guard(int edition) throws Exception {
		LicenseGuardFilter guard = new LicenseGuardFilter(edition);
		// A GET resource whose handler only counts calls, so the returned status and reached show
		// whether the guard let the request through.
		guard.attach(new Resource("GET", new Handler() {
			@Override
			public void handle(String path, HttpServletRequest request, HttpServletResponse response) {
				reached++;
			}
		}));
		MockHttpServletResponse response = new MockHttpServletResponse();
		guard.handle("", new MockHttpServletRequest("GET", "/obvefen/web/flow"), response);
		return response.getStatus();
	}

	@Test
	void licenceTheServerRefusesLeavesServerUnlicensed() throws Exception {
		// The assertions follow directly, so they rely on this call having asked the server and
		// taken its answer before it returns.
		monitor.updateLicense("LIC-123");

		assertTrue(asked.stream().anyMatch(a -> a.contains("action=validate") && a.contains("license=LIC-123")), asked.toString());
		assertFalse(monitor.isLicensed());
		assertEquals("Licence revoked", monitor.getWarning());
		assertTrue(http.getForEntity("/obvefen/web/message", String.class).getBody().contains(NO_LICENCE));
		// While unlicensed, edition 1 is refused with 403 and the handler is never reached.
		assertEquals(403, guard(1));
		assertEquals(0, reached);
	}
}
