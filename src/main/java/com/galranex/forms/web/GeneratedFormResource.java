/*
 * Edits one form generation mapping, read from a request attribute, through its
 * FormGenerationAdapter, and every method first requires edit=true. GET and the multipart PUT end
 * by forwarding to a page, after setAttributes has put the container id, template name and mapping
 * status on the request. The other PUT applies parameter changes in a fixed order and answers with
 * the adapter's mapping status as JSON. Templates and mappings refer to the flow's type when a
 * flow attribute is present, else the type of the form stored under "form".
 */
package com.galranex.forms.web;

import com.galranex.forms.core.Handler;
import com.galranex.forms.core.Redirector;
import com.galranex.forms.core.Resource;
import com.galranex.forms.core.SaxonServlet;
import com.galranex.forms.document.mapping.FormFieldMapping;
import com.galranex.forms.document.mapping.FormGenerationMapping;
import com.galranex.forms.document.mapping.MappedFieldAttributeType;
import com.galranex.forms.document.mapping.MappingFactory;
import com.galranex.forms.document.type.DocumentTypeContainer;
import com.galranex.forms.flow.formgen.FormGenerationAdapter;
import com.galranex.forms.flow.formgen.FormGeneratorException;
import com.galranex.forms.flow.instance.Flow;
import com.galranex.forms.form.instance.Form;
import com.galranex.forms.ui.util.Base32Util;
import com.galranex.forms.ui.util.Utilities;
import com.galranex.forms.util.FormsUtil;

import java.io.IOException;
import java.io.InputStream;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.io.FilenameUtils;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * One generated form (a form template filled from the form's or flow's data) being edited. GET
 * with edit=true shows the page named by the action parameter (edit-gen-form, upload-template,
 * advanced-mapping, edit-precondition) or sends the template (download-template). PUT with
 * edit=true replaces the template (multipart), or changes the name, the flattening and the field
 * mappings ("mapping" JSON, "clear" field). DELETE with edit=true removes the generated form.
 */
public class GeneratedFormResource extends Resource {

	public final static Logger LOGGER = LoggerFactory.getLogger("com.obvefen.flows.GeneratedFormResource");

	public GeneratedFormResource(final String editGenFormUrl, final String uploadTemplateUrl, final String advancedMappingUrl,
			final String genFormResponseUrl, final String editPreconditionUrl, final String applicationAttribute,
			final String flowAttribute, final String activityAttribute, final String generatedFormAttribute) {

		handle("GET", new Handler() {
			@Override
			public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
				// edit=true is a precondition of every method here; without it the handler throws
				// instead of answering.
				requireEdit(request, "GET");
				FormGenerationMapping fgm = (FormGenerationMapping) request.getAttribute(generatedFormAttribute);
				FormGenerationAdapter adapter = FormGenerationAdapter.get(fgm);
				String action = request.getParameter("action");
				if ("download-template".equals(action)) {
					// A template with no stored MIME type is sent as application/octet-stream.
					response.setContentType(fgm.getTemplateMimeType() != null ? fgm.getTemplateMimeType() : "application/octet-stream");
					response.setHeader("Content-Disposition", "attachment; filename=\"" + Base32Util.encodeIfNeeded(adapter.getTemplateName()) + "\"");
					adapter.getTemplateFile(response.getOutputStream());
					return;
				}
				// An unknown or missing action falls through to the edit page.
				String url = "upload-template".equals(action) ? uploadTemplateUrl
						: "advanced-mapping".equals(action) ? advancedMappingUrl
						: "edit-precondition".equals(action) ? editPreconditionUrl : editGenFormUrl;
				setAttributes(request, fgm, flowAttribute);
				// The mapping is placed under SaxonServlet.SOURCE_ATTR for the forwarded page and
				// removed once the forward returns, so later handling of this request does not see
				// it.
				request.setAttribute(SaxonServlet.SOURCE_ATTR, fgm);
				new Redirector(url).forward().handle(path, request, response);
				request.removeAttribute(SaxonServlet.SOURCE_ATTR);
			}
		});

		handle("PUT", new Handler() {
			@Override
			public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
				requireEdit(request, "PUT");
				FormGenerationMapping fgm = (FormGenerationMapping) request.getAttribute(generatedFormAttribute);
				FormGenerationAdapter adapter = FormGenerationAdapter.get(fgm);
				// Resolved before either branch because both the template upload and the mapping
				// edits work against this container.
				DocumentTypeContainer dtc = getDocumentTypeContainer(request, flowAttribute);

				// A multipart body means a template upload; any other body is a set of name,
				// flattening and mapping changes.
				if (request.getContentType() != null && request.getContentType().startsWith("multipart/form-data")) {
					// status 0 means success and is switched to 1, together with a message, when
					// an uploaded template is rejected.
					request.setAttribute("status", 0);
					for (FileItem item : Utilities.parseRequest(request, LOGGER)) {
						// Only file parts with a non-empty file name count, and each one is passed
						// to setTemplate in turn, so with several files the last call is the final
						// one.
						if (!item.isFormField() && item.getName() != null && item.getName().length() > 0) {
							String fileName = FilenameUtils.getName(item.getName());
							String extension = FilenameUtils.getExtension(fileName);
							// Only the base name of the upload is kept, passed through
							// toValidQName, with the extension added back. Example: C:\docs\my
							// form.pdf becomes toValidQName("my form") + ".pdf", and a name with
							// no extension gets no dot.
							fileName = FormsUtil.toValidQName(FilenameUtils.getBaseName(fileName)) + (extension.length() > 0 ? "." + extension : "");
							try (InputStream is = item.getInputStream()) {
								adapter.setTemplate(dtc, fileName, is);
							} catch (FormGeneratorException e) {
								// Only FormGeneratorException is reported on the page; an
								// IOException from the stream still propagates.
								request.setAttribute("status", 1);
								request.setAttribute("message", e.getMessage());
							}
						}
					}
					setAttributes(request, fgm, flowAttribute);
					// The response page is shown whether or not the upload succeeded, with status
					// and message set on the request.
					new Redirector(genFormResponseUrl).forward().handle(path, request, response);
					return;
				}

				// Changes are applied in order: name, flattening, clearing one field's mapping,
				// then setting a mapping, so a request carrying both clear and mapping clears
				// first.
				try {
					String name = request.getParameter("name");
					// A blank name is ignored rather than clearing the name.
					if (name != null && name.trim().length() > 0) {
						fgm.setName(name.trim());
					}
					String flatten = request.getParameter("flattenFields");
					// Boolean.parseBoolean turns any value other than a case-insensitive "true"
					// into false, so flattening is switched off.
					if (flatten != null) {
						fgm.setFlattenFields(Boolean.parseBoolean(flatten));
					}
					String clear = request.getParameter("clear");
					if (clear != null) {
						adapter.clearMapping(dtc, clear);
					}
					String mapping = request.getParameter("mapping");
					if (mapping != null) {
						adapter.setMapping(dtc, toFormFieldMapping(new JSONObject(mapping)));
					}
					// The reply reflects the adapter after all changes: the overall status plus
					// the complete and error flags.
					JSONObject result = new JSONObject();
					result.put("status", adapter.getOverallMappingStatus());
					result.put("complete", adapter.isMappingComplete());
					result.put("error", adapter.isMappingInError());
					response.setContentType("text/json; charset=utf-8");
					response.getOutputStream().write(result.toString().getBytes("utf-8"));
				} catch (JSONException e) {
					throw new ServletException(e);
				} catch (FormGeneratorException e) {
					// A FormGeneratorException gives 400 with its message, while changes applied
					// before the failure stay in place.
					response.sendError(HttpServletResponse.SC_BAD_REQUEST, e.getMessage());
				}
			}
		});

		handle("DELETE", new Handler() {
			@Override
			public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
				requireEdit(request, "DELETE");
				FormGenerationMapping fgm = (FormGenerationMapping) request.getAttribute(generatedFormAttribute);
				// The mapping is removed from its parent container's list, and the reply is a bare
				// 200.
				fgm.getParentContainer().getFormGenerationMappings().remove(fgm);
				response.setStatus(HttpServletResponse.SC_OK);
			}
		});
	}

	private static void requireEdit(HttpServletRequest request, String method) throws ServletException {
		if (!"true".equals(request.getParameter("edit"))) {
			throw new ServletException("Internal Error: .../genform/{genform.id} " + method + " requires edit=true. We should not get here.");
		}
	}

	/**
	 * fgcId is the flow id when a flow is present, else the form type's id, so one of the two
	 * attributes must be set.
	 */
	private static void setAttributes(HttpServletRequest request, FormGenerationMapping fgm, String flowAttribute) {
		FormGenerationAdapter adapter = FormGenerationAdapter.get(fgm);
		Flow flow = (Flow) request.getAttribute(flowAttribute);
		Form form = (Form) request.getAttribute("form");
		request.setAttribute("fgcId", flow != null ? flow.getId() : form.getType().getId());
		request.setAttribute("templateName", adapter.getTemplateName());
		request.setAttribute("mappingStatus", adapter.getOverallMappingStatus());
	}

	/**
	 * Uses the same flow-first rule as setAttributes but returns the type itself: the flow's type,
	 * else the form's type.
	 */
	private static DocumentTypeContainer getDocumentTypeContainer(HttpServletRequest request, String flowAttribute) {
		Flow flow = (Flow) request.getAttribute(flowAttribute);
		return (DocumentTypeContainer) (flow != null ? flow.getType() : ((Form) request.getAttribute("form")).getType());
	}

	/**
	 * genFormField and eFormDataField are required, because getString throws JSONException when
	 * either is missing and PUT turns that into a ServletException. mappedIndex defaults to 0, and
	 * both attribute fields are set only when present. Example:
	 * {"genFormField":"f","eFormDataField":"d"} gives index 0 and no mapped attribute.
	 */
	private static FormFieldMapping toFormFieldMapping(JSONObject json) throws JSONException {
		FormFieldMapping ffm = MappingFactory.eINSTANCE.createFormFieldMapping();
		ffm.setGenFormField(json.getString("genFormField"));
		ffm.setEFormDataField(json.getString("eFormDataField"));
		ffm.setMappedIndex(json.optInt("mappedIndex", 0));
		if (json.has("mappedAttribute")) {
			ffm.setMappedAttribute(MappedFieldAttributeType.get(json.getString("mappedAttribute")));
		}
		if (json.has("mappedAttributeValue")) {
			ffm.setMappedAttributeValue(json.getString("mappedAttributeValue"));
		}
		return ffm;
	}
}
