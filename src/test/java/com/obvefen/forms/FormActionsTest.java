/*
 * End-to-end tests of submit actions against the running program. Receivers listen on loopback
 * ports chosen by the system: an HttpServer that records each request body by path, and a
 * ServerSocket whose conversation receiveMail records. The mail sender bean is pointed at that
 * socket and restored afterwards. formType makes a fresh application and form type open for
 * editing, wizard posts set an action, and submit commits, starts and submits a form. The flow
 * test runs a flow twice and waits for the file system action to write two files.
 */
package com.obvefen.forms;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obvefen.RunningProgram;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.mail.javamail.JavaMailSenderImpl;
import org.springframework.util.LinkedMultiValueMap;

/**
 * The actions of a single form when it is submitted: its email and post document actions send
 * its document to a mail receiver and an HTTP receiver on this machine, its goToPage action sends
 * the submitter to its page; and a flow's file system action leaves one file a run.
 */
class FormActionsTest extends RunningProgram {

	private static final String W = "/obvefen/web";

	@Autowired
	private JavaMailSenderImpl mailSender;

	@Test
	void aFormsEmailAndPostDocumentActionsSendItsDocument() throws Exception {
		Map<String, String> received = new ConcurrentHashMap<String, String>();
		// Port 0 lets the system pick a free port; the action URL below uses the port actually
		// bound.
		HttpServer receiver = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		receiver.createContext("/", exchange -> {
			// The body is stored under the request path so the check can pick out the post sent to
			// /h20a.
			received.put(exchange.getRequestURI().getPath(), new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
			// A length of -1 sends a response with no body.
			exchange.sendResponseHeaders(200, -1);
			exchange.close();
		});
		receiver.start();
		// The mail sender is aimed at this socket's port, with a backlog of one.
		ServerSocket smtp = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
		StringBuffer mail = receiveMail(smtp);
		// The bean's host and port are saved so that finally can restore them for the other tests
		// sharing the program.
		String host = mailSender.getHost();
		int port = mailSender.getPort();
		mailSender.setHost("127.0.0.1");
		mailSender.setPort(smtp.getLocalPort());
		try {
			String cookie = loginAdmin();
			String[] form = formType(cookie);
			as(HttpMethod.POST, form[0] + "/form/" + form[1] + "/wizard/emailDocumentDefault?edit=true", cookie,
					"action", "EMAIL_ACTION", "emailAddress", "h20a@localhost", "emailSubject", "h20a mail", "attachXml", "true");
			as(HttpMethod.POST, form[0] + "/form/" + form[1] + "/wizard/docPost?edit=true", cookie, "action", "POST_ACTION",
					"url", "http://127.0.0.1:" + receiver.getAddress().getPort() + "/h20a", "synchronous", "true", "attachXml", "true");
			assertEquals(302, submit(form, cookie).getStatusCodeValue());
			String sent = mail.toString();
			assertTrue(sent.contains("Subject: h20a mail") && sent.contains("<p0:form"), sent);
			// The posted body carries an attachment whose file name ends in a dash, an id and
			// .xml, followed by the form's XML.
			assertTrue(received.get("/h20a").matches("(?s).*filename=\"[^\"]+-_[-\\w]+\\.xml\".*<p0:form.*"), received.toString());
		} finally {
			mailSender.setHost(host);
			mailSender.setPort(port);
			smtp.close();
			receiver.stop(0);
		}
	}

	@Test
	void aFormsGoToPageActionSendsTheSubmitterToItsPage() {
		String cookie = loginAdmin();
		String[] form = formType(cookie);
		as(HttpMethod.POST, form[0] + "/form/" + form[1] + "/wizard/goToPage?edit=true", cookie, "action", "GET_ACTION",
				"url", "http://localhost/h20a-page?tn={$tn.id}", "window", "top");
		ResponseEntity<String> done = submit(form, cookie);
		// The response page's form targets the configured URL with submit=Submit added, and the
		// window value top becomes target _top.
		assertTrue(done.getBody().contains("action=\"http://localhost/h20a-page?tn=d&amp;submit=Submit\" target=\"_top\""), done.getBody());
	}

	@Test
	void twoRunsOfAFlowWithAFileSystemActionLeaveTwoFiles() throws InterruptedException {
		String cookie = loginAdmin();
		String a = W + "/tn/d/u/" + ADMIN_UUID + "/app/" + find("Application</b> id=([^ <]+)",
				as(HttpMethod.POST, W + "/tn/d/u/" + ADMIN_UUID + "/app", cookie, "edit", "true").getBody());
		as(HttpMethod.POST, a + "/formtype", cookie, "edit", "true");
		String ft = a + "/" + find("(flowtype/[^?]+)", location(as(HttpMethod.POST, a + "/flowtype", cookie, "edit", "true")));
		String edit = location(as(HttpMethod.POST, ft + "?edit=true", cookie)).split("\\?")[0];
		as(HttpMethod.POST, edit + "/palette", cookie, "type", "form", "formtype",
				find("\"id\":\"([^\"]+)\"", as(HttpMethod.GET, edit + "/palette", cookie).getBody()));
		// The folder name is unique for each run under target, so files left by earlier runs are
		// never counted.
		File folder = new File("target/h20a-fs-" + System.nanoTime());
		// The settings name the filesystem connector on this server and the folder the submissions
		// are written to.
		upload(edit + "/wizard/saveToFileSystem?edit=true", new LinkedMultiValueMap<>(), "settings", "s.xml", ("<form><URL>" + http.getRootUri()
				+ "/obvefen/connectors/filesystem/submission</URL><SubmissionDirectory>" + folder + "</SubmissionDirectory><Data>true</Data></form>").getBytes(), cookie);
		as(HttpMethod.POST, edit, cookie, "edit", "true", "actionType", "Commit Changes");
		as(HttpMethod.POST, ft + "/toggledeploy", cookie);
		for (int run = 0; run < 2; run++) {
			// Each run starts a new flow and posts next to perform its single step, which ends the
			// flow.
			String flow = location(as(HttpMethod.POST, ft, cookie));
			ResponseEntity<String> page = as(HttpMethod.GET, flow, cookie);
			if (page.getStatusCodeValue() == 302) {
				as(HttpMethod.GET, location(page), cookie);
			}
			as(HttpMethod.POST, flow.split("\\?")[0], cookie, "nextActivityTypeId", "next");
		}
		// Polls up to 40 times 50 ms, two seconds in all, for two files; folder.list() stays null
		// until the folder has been created.
		for (int i = 0; i < 40 && (folder.list() == null || folder.list().length < 2); i++) {
			Thread.sleep(50); // the file system action posts after the flow ends, to the connector's stand-in
		}
		assertEquals(2, folder.list().length, String.join(" ", folder.list()));
	}

	/** A new form type of a new application, open for editing: the application's URL and the type's id. */
	private String[] formType(String cookie) {
		String app = W + "/tn/d/u/" + ADMIN_UUID + "/app";
		String a = app + "/" + find("Application</b> id=([^ <]+)", as(HttpMethod.POST, app, cookie, "edit", "true").getBody());
		as(HttpMethod.POST, a + "/formtype", cookie, "edit", "true");
		String ft = find("formtype/(_[-\\w]{22})\\?edit=true", as(HttpMethod.GET, a + "/formtype", cookie).getBody());
		as(HttpMethod.POST, a + "/formtype/" + ft + "?edit=true", cookie);
		return new String[] { a, ft };
	}

	/** Commits the form type's changes, starts a form of it and submits it. */
	private ResponseEntity<String> submit(String[] type, String cookie) {
		// The form type is committed first so that the started form has the configured actions.
		as(HttpMethod.POST, type[0] + "/form/" + type[1], cookie, "edit", "true", "actionType", "Commit Changes");
		String form = location(as(HttpMethod.POST, type[0] + "/formtype/" + type[1], cookie)).split("\\?")[0];
		// The started form must open successfully before it is posted.
		assertEquals(200, as(HttpMethod.GET, form, cookie).getStatusCodeValue());
		return as(HttpMethod.POST, form, cookie);
	}

	private ResponseEntity<String> as(HttpMethod method, String path, String cookie, String... fields) {
		HttpHeaders headers = new HttpHeaders();
		headers.add(HttpHeaders.COOKIE, cookie);
		headers.add(HttpHeaders.ACCEPT, MediaType.TEXT_HTML_VALUE);
		headers.setContentType(MediaType.APPLICATION_FORM_URLENCODED);
		// The path is passed as a String, so any braces in it would be expanded as template
		// variables.
		return http.exchange(path, method, new HttpEntity<>(form(fields), headers), String.class);
	}

	@Test
	void fileSystemSettingsWithAnAmpersandAreReadBackWhole() {
		String cookie = loginAdmin();
		String[] form = formType(cookie);
		String wizard = form[0] + "/form/" + form[1] + "/wizard/saveToFileSystem";
		upload(wizard + "?edit=true", new LinkedMultiValueMap<>(), "settings", "s.xml",
				"<form><URL>http://localhost/save?a=1&amp;b=2</URL></form>".getBytes(), cookie);
		// The ampersand is still escaped when the settings are read back, which shows the URL was
		// kept whole past it.
		String settings = as(HttpMethod.GET, wizard, cookie).getBody();
		assertTrue(settings.contains("<URL>http://localhost/save?a=1&amp;b=2</URL>"), settings);
	}
}
