/*
 * Builds locale entries on demand rather than loading them from storage. findType resolves the
 * type, getLocales asks the persister for the language names stored for it, and findEntry picks
 * the one matching the requested language. deleteEntry uses findEntry as its existence check, then
 * removes the language from storage and from the bundle cache. findType and getLocales are
 * package-visible so LocaleFeedResource can build its feed the same way.
 */
package com.galranex.forms.api;

import com.obvefen.security.Subject;
import com.galranex.forms.core.CoreFactory;
import com.galranex.forms.core.Locale;
import com.galranex.forms.core.Type;
import com.galranex.forms.flow.type.FlowType;
import com.galranex.forms.form.type.FormType;
import com.galranex.forms.locale.TypeLocaleResolver;
import com.galranex.forms.service.FormsServiceUtil;
import com.galranex.forms.storage.LocaleIterator;
import com.galranex.forms.storage.PersisterManager;
import com.galranex.forms.user.Application;
import com.galranex.forms.user.User;
import com.galranex.util.AdapterUtil;
import com.galranex.util.FN;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * One language of a form or flow type. The entry id is the language followed by the type's
 * composite id, e.g. "fr!typeId!appId!ownerUuid". DELETE removes the translation.
 */
public class LocaleEntryResource extends AtomEntryResource<Locale> {
	public static final String ENTRY_TEMPLATE = "/WEB-INF/xsl/app/api/localeentry.xsl";

	public LocaleEntryResource() {
		super(null, ENTRY_TEMPLATE);
	}

	/**
	 * Form types are tried first and flow types second, so an id that names both resolves to the
	 * form type. Returns null when the id names neither.
	 */
	Type findType(String typeId, HttpServletRequest req) {
		Subject subject = getSubject(req);
		User user = getCurrentUser(req);
		Type type = getFormsService().findFormType(subject, user, typeId);
		if (type == null) {
			type = getFormsService().findFlowType(subject, user, typeId);
		}
		return type;
	}

	List<Locale> getLocales(HttpServletRequest req, Type type) throws ServletException {
		Application app = AdapterUtil.getApplication(type);
		List<Locale> result = new ArrayList<Locale>();
		try {
			// The persister has separate overloads for form and flow types. Anything that is not a
			// FormType is cast to FlowType.
			LocaleIterator languages = type instanceof FormType
					? PersisterManager.getPersister().getLocaleNames(app.getOwner(), app, (FormType) type)
					: PersisterManager.getPersister().getLocaleNames(app.getOwner(), app, (FlowType) type);
			while (languages.hasNext()) {
				result.add(createLocale(app, type, languages.next()));
			}
		} catch (IOException e) {
			throw new ServletException("Could not get the locales for " + type.getId(), e);
		}
		return result;
	}

	/**
	 * Id and name are both the bare language code, which is what findEntry compares against. Kind
	 * records whether the owner is a form or a flow, so the feed can filter by category.
	 */
	private static Locale createLocale(Application app, Type type, String language) {
		Locale locale = CoreFactory.eINSTANCE.createLocale();
		locale.setId(language);
		locale.setName(language);
		locale.setOwnerId(app.getOwner().getUuid());
		locale.setKind(type instanceof FormType ? FormTypeEntryResource.KIND_FORM : FormTypeEntryResource.KIND_FLOW);
		return locale;
	}

	@Override
	protected Locale findEntry(String id, HttpServletRequest req, HttpServletResponse resp) throws ServletException {
		String language = FN.first(id, FormsServiceUtil.COMPOSITE_ID_SEPARATOR);
		Type type = findType(FN.rest(id, FormsServiceUtil.COMPOSITE_ID_SEPARATOR), req);
		if (type == null) {
			return null;
		}
		// for the entry XSL
		req.setAttribute("owner", type);
		// The owner attribute is set before the language is checked, so it stays on the request
		// even when the language is missing and null is returned.
		for (Locale locale : getLocales(req, type)) {
			if (locale.getId().equals(language)) {
				return locale;
			}
		}
		return null;
	}

	@Override
	protected Locale deleteEntry(String id, HttpServletRequest req, HttpServletResponse resp) throws ServletException {
		Locale locale = findEntry(id, req, resp);
		if (locale == null) {
			return null;
		}
		// The type is resolved again because findEntry returns only the Locale. Since findEntry
		// found an entry, the type exists here.
		Type type = findType(FN.rest(id, FormsServiceUtil.COMPOSITE_ID_SEPARATOR), req);
		Application app = AdapterUtil.getApplication(type);
		try {
			if (type instanceof FormType) {
				// Storage is changed first, so if it throws, the wrapped ServletException leaves
				// the cached bundle in place.
				PersisterManager.getPersister().removeLanguage(app, (FormType) type, locale.getId());
			} else {
				PersisterManager.getPersister().removeLanguage(app, (FlowType) type, locale.getId());
			}
		} catch (IOException e) {
			throw new ServletException("Could not delete entry: " + id, e);
		}
		TypeLocaleResolver.removeResourceBundle(app, type, locale.getId());
		return locale;
	}
}
