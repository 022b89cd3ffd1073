/*
 * Serves the Atom feed of document types that belong to one owner, named by the ownerId request
 * parameter. The owner may be a schema wrapper, a form type or a flow type. getEntries tries these
 * three lookups in that order and stores the matched owner as a request attribute for the feed
 * template. Single entries are resolved through an inner entry resource that shares this feed's
 * forms service. createEntry adds an existing element declaration as a new document type to a form
 * type: it edits a clone and then swaps the clone into the application.
 */
package com.galranex.forms.api;

import com.galranex.forms.api.query.AtomQuery;
import com.galranex.forms.document.type.DocumentType;
import com.galranex.forms.document.type.xsdtype.XSDSchemaType;
import com.galranex.forms.flow.type.FlowType;
import com.galranex.forms.form.type.FormType;
import com.galranex.forms.service.FormTypeService;
import com.galranex.forms.service.FormsService;
import com.galranex.forms.storage.SchemaWrapper;
import com.galranex.forms.user.Application;
import com.galranex.forms.user.User;
import com.galranex.forms.util.DocumentsUtil;
import com.galranex.forms.web.ApplicationContainer;
import com.galranex.forms.web.DocumentTypeFactoryResource;

import java.io.InputStream;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.xsd.XSDElementDeclaration;
import org.w3c.dom.Document;

public class DocumentTypeFeedResource extends AtomFeedResource<DocumentTypeEntryResource, EObject> {
	public static final String ACCEPTED_MEDIA = "application/xml";
	public static final String	FEED_TEMPLATE	= "/WEB-INF/xsl/app/api/doctypefeed.xsl";

	/**
	 * For example, context path /forms and servlet path /app give /forms/app/api/doctypes.
	 */
	public static String getEntryUri(HttpServletRequest req) {
		return MessageFormat.format("{0}{1}/api/doctypes", req.getContextPath(), req.getServletPath());
	}

	/**
	 * findEntry delegates to this inner resource. Overriding getFormsService makes it use the same
	 * service as this feed.
	 */
	private DocumentTypeEntryResource entryResource = new DocumentTypeEntryResource() {
		@Override
		protected FormsService getFormsService() {
			return DocumentTypeFeedResource.this.getFormsService();
		}
	};

	public DocumentTypeFeedResource() {
		super( null, FEED_TEMPLATE, "/WEB-INF/xsl/app/api/doctypeentry.xsl");
	}

	@Override
	protected EObject findEntry(String id, HttpServletRequest req, HttpServletResponse resp, Object ctx) throws ServletException {
		return entryResource.findEntry( id, req, resp, ctx);
	}

	@Override
	protected Collection<? extends EObject> getEntries(HttpServletRequest req, HttpServletResponse resp, AtomQuery query) throws ServletException {
		String ownerId = req.getParameter("ownerId");
		// A missing ownerId raises an unchecked exception instead of giving an empty feed.
		if (ownerId == null) {
			throw new UnsupportedOperationException("Top level documenttype feeds are not supported");
		}
		SchemaWrapper sw = ApplicationContainer.getFormsService(req, resp).findSchema(getCurrentUser(req), ownerId);
		// A schema wrapper lists element declarations from all of its schema types. A schema type
		// without a schema is skipped.
		if (sw != null) {
			// for the feed XSL
			req.setAttribute( "owner", sw);
			Application app = (Application)sw.eContainer();
			List< EObject > result = new ArrayList<EObject>();
			for (XSDSchemaType schema: sw.getSchemaType()) {
				if (schema.getSchema() != null) {
					for (XSDElementDeclaration ed: schema.getSchema().getElementDeclarations()) {
						// system schemas only expose their global elements
						if (!result.contains( ed) && (!sw.isSystem() || DocumentsUtil.isGlobalElement( ed))) {
							// Each collected declaration is tagged with a five-part composite id:
							// element name, schema type id, wrapper id, application id and owner
							// uuid. A declaration already in the result is skipped, so one found
							// in two schema types keeps the ids of the first.
							FormsService.CompositeIdAdapter.adapt( ed).setCompositeId( new String[] { ed.getName(), schema.getId(), sw.getId(), app.getId(), app.getOwner().getUuid() });
							result.add( ed );
						}
					}
				}
			}
			return result;
		}
		FormType ft = ApplicationContainer.getFormsService(req, resp).findFormType(getCurrentUser(req), ownerId);
		if (ft != null) {
			// for the feed XSL
			req.setAttribute( "owner", ft);
			// A form type without a document type set does not return here. It falls through to
			// the flow type lookup, and a flow type found there replaces the owner attribute.
			if (ft.getDocumentTypeSet() != null) {
				return ft.getDocumentTypeSet().getDocumentTypes();
			}
		}
		FlowType flowType = ApplicationContainer.getFormsService(req, resp).findFlowType(getCurrentUser(req), ownerId);
		if (flowType != null) {
			// for the feed XSL
			req.setAttribute( "owner", flowType);
			if (flowType.getDocumentTypeSet() != null) {
				return flowType.getDocumentTypeSet().getDocumentTypes();
			}
		}
		// Null when no owner matched or the matched owner has no document type set.
		return null;
	}

	@Override
	protected EObject createEntry(HttpServletRequest req,
			HttpServletResponse resp,
			String ownerId, InputStream is)
					throws ServletException {
		FormsService fs = ApplicationContainer.getFormsService(req, resp);
		User currentUser = getCurrentUser(req);
		FormType ft = ApplicationContainer.getFormsService(req, resp).findFormType(currentUser, ownerId);
		// Only form type owners accept new document types here. Any other ownerId gives null.
		if (ft != null) {
			Application app = (Application)ft.getWrapper().eContainer();
			Document entryDoc = parseAtom(is);
			// A body without a root element creates nothing and gives null.
			if (entryDoc.getDocumentElement() == null) {
				return null;
			}
			// The entry's id child names an existing document type. Only element declarations can
			// be added; anything else, or nothing found, gives null.
			String id = evaluate(entryDoc, "/*/*[local-name()='id']");
			EObject result = fs.findDocumentType(currentUser, id);
			if (result instanceof XSDElementDeclaration) {
				XSDElementDeclaration ed = (XSDElementDeclaration)result;
				DocumentType docType;
				// Edits go to a clone, which is finished and then swapped into the application.
				// Locking the application and looking the form type up again inside the lock keeps
				// concurrent adds in this process from building clones off a replaced original.
				synchronized (app) {
					FormType current = fs.findFormType(currentUser, ownerId);
					// Falls back to the form type found before the lock if the second lookup finds
					// nothing.
					FormType ftClone = FormTypeService.createEditingFormType(req, current != null ? current : ft );
					// The new document type is built on the clone's default form before the clone
					// is finished and swapped in, so the returned docType belongs to the clone now
					// in the application.
					docType =	 DocumentTypeFactoryResource.addDocumentType( ed, ftClone.getDefaultForm() );
					FormTypeService.handleEditFinish( req, currentUser, app, ftClone, ftClone.getDefaultForm(), ftClone.getId() );
					FormTypeService.replaceSharedFormTypeInApplication( req, app, ftClone.getDefaultForm(), ftClone );
				}
				return docType;
			}
		}
		return null;
	}
}
