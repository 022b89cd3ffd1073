package com.obvefen.boot;

import java.io.File;
import java.io.IOException;

import javax.servlet.MultipartConfigElement;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.Part;

import org.springframework.boot.web.servlet.ServletRegistrationBean;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * Stand-in for the file system connector (obvefen.filesystem.connector.url), which is not to be had:
 * served inside the program at /connectors/filesystem/*. The save-to-file-system document action
 * posts multipart/form-data: a text part "submission.dir" (the folder), metadata text parts, and one
 * file part per document; each document is written into that folder under its file name, and the
 * answer is 200 (400 when no folder is named).
 */
@Configuration
public class FileSystemConnectorStandIn {

	@Bean
	public ServletRegistrationBean<Connector> fileSystemConnector() {
		ServletRegistrationBean<Connector> bean = new ServletRegistrationBean<>(new Connector(), "/connectors/filesystem/*");
		bean.setMultipartConfig(new MultipartConfigElement(""));
		return bean;
	}

	static class Connector extends HttpServlet {
		@Override
		protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
			String dir = request.getParameter("submission.dir");
			if (dir == null || dir.isEmpty()) {
				response.sendError(HttpServletResponse.SC_BAD_REQUEST, "No submission.dir");
				return;
			}
			new File(dir).mkdirs();
			for (Part part : request.getParts()) {
				if (part.getSubmittedFileName() != null) {
					part.write(new File(dir, new File(part.getSubmittedFileName()).getName()).getAbsolutePath());
				}
			}
		}
	}
}
