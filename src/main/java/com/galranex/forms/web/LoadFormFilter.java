/*
 * Finds the form a request refers to and runs the rest of the filter chain with it. It tries
 * cached holders in turn: an editing copy keyed by a fully qualified id, then the published form
 * by plain id, then, for preview or publish requests, a form type holder. If no form is found and
 * the id names one of the application's form types, the caller is sent to that type instead. With
 * a form, handle locks it, sets its locale, logging keys, tracking id and device, and passes
 * control down the chain. Afterwards it saves the holder back to the cache if the form's change
 * timestamp moved.
 */
package com.galranex.forms.web;

import com.obvefen.locale.ObvefenLocaleResolver;
import com.obvefen.locale.ObvefenStrings;
import com.obvefen.locale.LocaleInfo;
import com.obvefen.security.Subject;
import com.galranex.cache.FormHolder;
import com.galranex.cache.FormTypeHolder;
import com.galranex.forms.core.DeviceFilter;
import com.galranex.forms.core.Redirector;
import com.galranex.forms.form.instance.Form;
import com.galranex.forms.form.instance.util.InitialStateAccumulator;
import com.galranex.forms.form.type.FormType;
import com.galranex.forms.locale.FormLocaleResolver;
import com.galranex.forms.storage.FormTypeWrapper;
import com.galranex.forms.storage.Persister;
import com.galranex.forms.storage.PersisterManager;
import com.galranex.forms.storage.cache.CollectionManager;
import com.galranex.forms.storage.cache.ValueHolder;
import com.galranex.forms.ui.util.AuthUtil;
import com.galranex.forms.ui.util.Utilities;
import com.galranex.forms.user.Application;
import com.galranex.forms.user.Tenant;
import com.galranex.forms.user.User;
import com.galranex.forms.util.FormsUtil;
import com.galranex.util.ConfigurationAdapter;
import com.galranex.util.ContentChangedAdapter;
import com.galranex.util.MDCUtil;

import java.io.IOException;
import java.util.Iterator;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class LoadFormFilter extends DeviceFilter {

	public static final String NEW_FORM_TEMPLATE = "../formtype/{0}?_method=POST";

	private String formIdAttribute;

	private String formAttribute;

	/**
	 * Used only when none of the cache lookups in handle yields a form, after the error title and
	 * message have been set on the request.
	 */
	private Redirector errorRedirector;

	/**
	 * Encapsulates filter behavior around load of form
	 * 
	 * 1) Retrieves formId from request.getAttribute(formIdAttribute)
	 * 2) Loads form from cache by formId
	 * 3) Walks down rest of the filter chain, if form was loaded
	 * 4) Updates the cached holder if the form content changed
	 * 
	 * Request Attributes [set]:
	 * 
	 * 		formAttribute (Form), "original.form" (Form)
	 * 
	 * @param formIdAttribute
	 *            name of request attribute that identifies the form to load
	 * @param formAttribute
	 *            name of request attribute to set loaded form as
	 * @param errorRedirector
	 *            redirector invoked if a form could not be loaded
	 */
	public LoadFormFilter(String formIdAttribute, String formAttribute,
			Redirector errorRedirector) {
		super();

		this.formIdAttribute = formIdAttribute;
		this.formAttribute = formAttribute;
		this.errorRedirector = errorRedirector;
	}

	public Persister getPersister() {
		return PersisterManager.getPersister();
	}

	/**
	 * Lookups stop at the first holder whose value for the application is non-null. A form type
	 * match ends with a redirect or message page, and no form at all ends with errorRedirector, so
	 * the rest of the chain runs only when a form was found.
	 */
	protected void handle(final String path, final HttpServletRequest request,
			final HttpServletResponse response) throws ServletException,
			IOException {

		// tenant.getId() and application.getFormTypes() are called without null checks, so earlier
		// filters must have stored these attributes.
		final Tenant tenant = (Tenant) request
				.getAttribute("com.galranex.forms.user.Tenant");
		final User owner = (User) request
				.getAttribute("com.galranex.forms.user.User");
		final Application application = (Application) request
				.getAttribute("com.galranex.forms.user.Application");

		// Prefers the current subject; when there is none, falls back to the API-key subject
		// resolved for the default tenant.
		Subject tmpSubject = AuthUtil.getCurrentSubject(request);
		if (tmpSubject == null) {
			tmpSubject = AuthUtil.getSubjectApiKeyDefaultTenant(request, null, null);
		}
		final Subject subject = tmpSubject;
		
		// Only when typeId equals formId and no cached form exists is the id treated as a form
		// type to send the caller to.
		final String typeId = request.getParameter("typeId");
		final String formId = (String) request.getAttribute(formIdAttribute);
		Form form = null;
		// Remembers which cached holder supplied the form, so the finally block writes changes
		// back to that same holder.
		ValueHolder formHolder = null;

		// check for a editing form in the cache

		String fullyQualifiedId = Utilities.getEditingFormId(request, tenant,
				owner, application, formId);
		// Editing copies are looked up by an external id built from tenant, owner, application and
		// formId, while the later lookups use formId itself.
		FormTypeHolder ch = CollectionManager.get().getByExtId(
				subject, FormTypeHolder.class, tenant.getId(), fullyQualifiedId);

		if (ch != null) {
			// A holder found under the editing key is used only if its type id equals formId;
			// otherwise the lookup falls through to the published form.
			if (formId.equals(ch.getTypeId())) {
				// getValue can give null for this application; formHolder then stays unset so the
				// next lookup gets its turn.
				form = ch.getValue(application);
				if (form != null) {
					formHolder = ch;
				}
			}
		}

		// if we don't have an editing form, check for a published form in the cache
		if (form == null) {
			FormHolder fh = CollectionManager.get().get(subject,
					FormHolder.class, tenant.getId(), formId);

			if (fh != null) {
				form = fh.getValue(application);
				if (form != null) {
					formHolder = fh;
				}
			}
		}

		// no cached form: if the id names a form type of the application,
		// send the caller to the form type instead
		if (form == null && formId.equals(typeId)) {
			// Skips empty wrappers and any type whose id differs; only the first match is acted
			// on, because each branch below returns.
			for (Iterator<FormTypeWrapper> i = application.getFormTypes()
					.iterator(); i.hasNext();) {
				FormTypeWrapper ftw = i.next();
				if (ftw == null || ftw.getFormType() == null
						|| !formId.equals(ftw.getFormType().getId())) {
					continue;
				}
				FormType ft = ftw.getFormType();
				if (formId.equals(ft.getId())) {
					String url = FormTypeFactoryResource.getFormTypeUrl(request,
							application.getOwner(), application);
					String locale = request.getParameter("locale");

					// In embedded mode the app error page is rendered in place with the
					// multiple-edits message, and the forward is given a null path.
					if ("true".equals(request.getParameter("embed"))) {
						request.setAttribute("embed", "true");
						request.setAttribute("obvefen.app.error.title",
								ObvefenLocaleResolver.translate(locale, "Error"));
						request.setAttribute("obvefen.app.error.message",
								ObvefenLocaleResolver.translate(locale,
										ObvefenStrings.get(ObvefenStrings.MULTIPLE_EDITS_IN_TABS)));
						final Redirector messageRedirector = new Redirector(
								"/WEB-INF/xsl/app/appError.xsl");
						messageRedirector.forward().handle(null, request, response);
						return;
					}

					// A commit made without a cached form gets the message error page, whose
					// continueUrl leads back to the form type; any other action is redirected
					// straight there.
					if ("Commit Changes"
							.equals(request.getParameter("actionType"))) {
						request.setAttribute("locale", locale);
						request.setAttribute("message-error",
								ObvefenLocaleResolver.translate(locale, "Error"));
						request.setAttribute(
								"message-error-detail",
								ObvefenLocaleResolver.translate(locale,
										ObvefenStrings.get(ObvefenStrings.MULTIPLE_EDITS_IN_TABS)));
						request.setAttribute("continueUrl",
								request.getContextPath() + url);
						final Redirector messageRedirector = new Redirector(
								"/WEB-INF/xsl/core/messageerror.xsl");
						messageRedirector.forward().handle(path, request, response);
					} else {
						final Redirector redirector = new Redirector(url);
						redirector.redirect().handle(path, request, response);
					}
					return;
				}
			}
		}
		if (form == null) {
			String preview = request.getParameter("preview");
			String publish = request.getParameter("publish");

			// Only for preview=true or publish=true is a form type holder looked up by plain
			// formId, and here its type id is not compared.
			if ("true".equals(preview) || "true".equals(publish)) {
				ch = CollectionManager.get().get(subject,
						FormTypeHolder.class, tenant.getId(), formId);

				if (ch != null) {
					form = ch.getValue(application);
					if (form != null) {
						formHolder = ch;
					}
				}
			}
		}
		// The error title and message are set both as request attributes and as response headers
		// before errorRedirector takes over, and the chain stops.
		if (form == null) {
			String locale = request.getParameter("locale");
			request.setAttribute("obvefen.app.error.title",
					ObvefenLocaleResolver.translate(locale, "Error"));
			request.setAttribute(
					"obvefen.app.error.message",
					ObvefenLocaleResolver.translate(locale,
							ObvefenStrings.get(ObvefenStrings.SESSION_EXPIRED_FORM)));
			response.setHeader("obvefen.app.error.title", ObvefenLocaleResolver.translate(locale, "Error"));
			response.setHeader("obvefen.app.error.message", ObvefenLocaleResolver.translate(locale, ObvefenStrings.get(ObvefenStrings.SESSION_EXPIRED_FORM)));
			errorRedirector.handle(path, request, response);
			return;
		} else {
			// The whole downstream chain runs while holding this form's monitor, so requests on
			// the same form instance are handled one at a time.
			synchronized (form) {
				// Locale precedence is the form's own locale, then the locale request parameter.
				// When both are null or empty, the locale attribute is left as it was and locale
				// may be null below.
				String locale = FormLocaleResolver.get(form).getLocale();
				
				if (locale != null && locale.length() > 0) {
					request.setAttribute("locale", locale);
				} else {
					// check if there is a request param
					locale = request.getParameter("locale");
					if (locale != null && locale.length() > 0) {
						request.setAttribute("locale", locale);
					}
				}

				// Each value MDCUtil.set returns is handed to MDCUtil.reset in the finally block,
				// in reverse order. formtype_id and type_id both carry the form type id.
				String oldFormId = MDCUtil.set("form_id", formId);
				String oldFormTypeId = MDCUtil.set("formtype_id", form.getType() != null ? form.getType().getId() : null);
				String oldTypeId = MDCUtil.set("type_id", form.getType() != null ? form.getType().getId() : null);
				String oldTypeName = MDCUtil	.set("type_name", form.getType() != null ? ((FormType) form.getType()).getName() : null);

				// Make sure the locale information is available to everyone else
				LocaleInfo localeInfo = (LocaleInfo) request.getAttribute("localeInfo");
				// A LocaleInfo stored by an earlier filter is reused; otherwise one is built from
				// the browser locale and the locale chosen above.
				if (localeInfo == null) {
					localeInfo = ObvefenLocaleResolver.getLocaleInfo(request.getLocale(), locale);
					request.setAttribute("localeInfo", localeInfo);
				}
				// Writes the resolved preference and browser locale back onto the form, so the
				// form's locale follows this request from here on.
				FormLocaleResolver.get(form).setLocale(localeInfo.getLocalePrefString());
				FormLocaleResolver.get(form).setBrowserLocale(localeInfo.getResolvedLocale());

				// Saved so the finally block can put back the caller's tracking id after the form
				// type's own id has replaced it for the chain.
				String reqTrackingId = (String) request.getAttribute("obvefen.forms.tracking.id");

				ContentChangedAdapter chAdapter  = ContentChangedAdapter.getAdapter(form);
				// Snapshot of the change timestamp, or -1 without an adapter. For example, 1000
				// before and 1005 after the chain updates the holder. Equal values, or -1 on both
				// sides, skip the update.
				long stamp = chAdapter != null ? chAdapter.getTimestamp() : -1;
				try {
					FormType type = (FormType) form.getType();
					if (type.getTrackingId() != null && type.getTrackingId().length() > 0) {
						request.setAttribute("obvefen.forms.tracking.id", type.getTrackingId());
					}
					request.setAttribute(formAttribute, form);
					request.setAttribute("original.form", form);
					ConfigurationAdapter confAdapter = ConfigurationAdapter.get(form);
					// When the configuration has a flow, the flow's configuration decides the
					// device instead of the form's own.
					if (confAdapter.getFlow() != null) {
						confAdapter = ConfigurationAdapter.get(confAdapter.getFlow());
					}
					setDevice(confAdapter, request);
					// serialize handling on the form's initial state accumulator, if any
					InitialStateAccumulator IStateAccum = FormsUtil.getInitialStateAccumulator(form);
					if (IStateAccum != null) {
						synchronized (IStateAccum) {
							super.handle(path, request, response);
						}
					}

					else {
						super.handle(path, request, response);
					}

				} finally {
					// Restores the tracking id seen on entry; if it was null, setAttribute with
					// null removes the attribute, as the Servlet API specifies.
					request.setAttribute("obvefen.forms.tracking.id", reqTrackingId);
					long updStamp = chAdapter != null ? chAdapter.getTimestamp() : -1;
					// Only a strictly later timestamp pushes the holder back to CollectionManager,
					// and this also runs when the chain threw.
					if (stamp < updStamp) {
						if (formHolder != null) {
							formHolder.update(CollectionManager.get());
						}
					}
				
					MDCUtil.reset("type_name", oldTypeName);
					MDCUtil.reset("type_id", oldTypeId);
					MDCUtil.reset("formtype_id", oldFormTypeId);
					MDCUtil.reset("form_id", oldFormId);
				}
			}
		}
	}

}
