package com.obvefen.boot;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.servlet.MultipartConfigElement;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.Part;

import org.json.JSONException;
import org.json.JSONObject;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.web.servlet.ServletRegistrationBean;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * Stand-in for the Google connector (obvefen.google.connector.url) and the PaperVision connector
 * (obvefen.pve.connector.url), which are not to be had: served inside the program at
 * /connectors/google/* and /connectors/pve/*, keeping the documents in the folder "connectors" of
 * obvefen.data.folder. The account is named by the "user" header of a list (the wizards) or by a
 * text part of a post (the document actions: "email" for Google, "user" for PaperVision); a
 * request without the account or its password is answered 401.
 * <ul>
 * <li>Google, in google/&lt;email&gt;/: GET /documents lists the files of documents/, GET
 * /spreadsheets the folders of spreadsheets/, GET /spreadsheets/worksheets?spreadsheet=s the files
 * of spreadsheets/s/; POST /documents (multipart/form-data) writes each file part into
 * documents/.</li>
 * <li>PaperVision, in pve/&lt;entity&gt;/ (header or text part "entity"): GET /projects lists its
 * folders; POST /projects writes each file part into the folder of the text part "project" (400
 * when none is named).</li>
 * </ul>
 * A list is answered as JSON: {"documents": [names]}, {"spreadsheets": [...]}, {"worksheets":
 * [...]} or {"projects": [...]}, by name.
 */
@Configuration
public class GooglePaperVisionConnectorsStandIn {

	@Bean
	public ServletRegistrationBean<Connector> googleConnector(@Value("${obvefen.data.folder}") String data) {
		return register(new Connector(new File(data, "connectors/google"), "email"), "googleConnector", "/connectors/google/*");
	}

	@Bean
	public ServletRegistrationBean<Connector> paperVisionConnector(@Value("${obvefen.data.folder}") String data) {
		return register(new Connector(new File(data, "connectors/pve"), "user"), "paperVisionConnector", "/connectors/pve/*");
	}

	private static ServletRegistrationBean<Connector> register(Connector connector, String name, String mapping) {
		ServletRegistrationBean<Connector> bean = new ServletRegistrationBean<>(connector, mapping);
		bean.setName(name);
		bean.setMultipartConfig(new MultipartConfigElement(""));
		return bean;
	}

	static class Connector extends HttpServlet {
		private final File root;
		private final String userPart;

		Connector(File root, String userPart) {
			this.root = root;
			this.userPart = userPart;
		}

		@Override
		protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
			File folder = folder(request, response);
			if (folder == null) {
				return;
			}
			switch (String.valueOf(request.getPathInfo())) {
				case "/documents":
					list(response, "documents", new File(folder, "documents"), File::isFile);
					break;
				case "/spreadsheets":
					list(response, "spreadsheets", new File(folder, "spreadsheets"), File::isDirectory);
					break;
				case "/spreadsheets/worksheets":
					list(response, "worksheets", new File(folder, "spreadsheets/" + name(request.getParameter("spreadsheet"))), File::isFile);
					break;
				case "/projects":
					list(response, "projects", folder, File::isDirectory);
					break;
				default:
					response.sendError(HttpServletResponse.SC_NOT_FOUND);
			}
		}

		@Override
		protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
			File folder = folder(request, response);
			if (folder == null) {
				return;
			}
			if ("/documents".equals(request.getPathInfo())) {
				folder = new File(folder, "documents");
			} else if ("/projects".equals(request.getPathInfo()) && !name(request.getParameter("project")).isEmpty()) {
				folder = new File(folder, name(request.getParameter("project")));
			} else {
				response.sendError(HttpServletResponse.SC_BAD_REQUEST, "No documents or project");
				return;
			}
			folder.mkdirs();
			for (Part part : request.getParts()) {
				if (part.getSubmittedFileName() != null) {
					part.write(new File(folder, name(part.getSubmittedFileName())).getAbsolutePath());
				}
			}
		}

		/** The folder of the account (Google) or entity (PaperVision); null after a 401 answer. */
		private File folder(HttpServletRequest request, HttpServletResponse response) throws IOException {
			String user = given(request, "user", userPart);
			String password = given(request, "password", "password");
			if (name(user).isEmpty() || password == null || password.isEmpty()) {
				response.sendError(HttpServletResponse.SC_UNAUTHORIZED);
				return null;
			}
			return new File(root, name("user".equals(userPart) ? given(request, "entity", "entity") : user));
		}

		/** A value given by a list's header or else by a post's text part. */
		private static String given(HttpServletRequest request, String header, String part) {
			return request.getHeader(header) != null ? request.getHeader(header) : request.getParameter(part);
		}

		private static void list(HttpServletResponse response, String key, File folder, FileFilter filter) throws IOException {
			File[] files = folder.listFiles(filter);
			List<String> names = new ArrayList<String>();
			for (int i = 0; files != null && i < files.length; i++) {
				names.add(files[i].getName());
			}
			Collections.sort(names);
			response.setContentType("application/json; charset=utf-8");
			try {
				response.getOutputStream().write(new JSONObject().put(key, names).toString().getBytes("utf-8"));
			} catch (JSONException e) {
				throw new IOException(e);
			}
		}

		/** The last segment of a name given by a request, so that nothing is read or written outside the folder. */
		private static String name(String name) {
			String last = name == null ? "" : new File(name).getName();
			return last.startsWith(".") ? "" : last;
		}
	}
}
