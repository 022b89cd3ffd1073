/*
 * Serves an Atom collection: the constructor registers a GET handler and a transacted POST
 * handler, and subclasses supply the data through getEntries, findEntry, createEntry,
 * acceptMediaType and postMedia. GET renders one entry when routing put an entry id in the
 * request, otherwise a paged feed. POST turns the body into an entry and answers 201. Results
 * reach the XSL templates as request attributes set before the template is included. The default
 * hooks return null or false, so a subclass overriding only getEntries answers 404 to every entry
 * GET and 400 to every POST.
 */
package com.galranex.forms.api;

import com.galranex.forms.api.query.AtomQuery;
import com.galranex.forms.api.query.Category;
import com.galranex.forms.core.Handler;
import com.galranex.forms.core.Redirector;
import com.galranex.forms.core.TransactedHandler;
import com.galranex.forms.service.FormsService;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.mail.BodyPart;
import javax.mail.MessagingException;
import javax.mail.internet.MimeMultipart;
import javax.mail.util.ByteArrayDataSource;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.emf.ecore.EObject;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Base for Atom feeds. GET lists the entries matching the query, POST creates an entry from an
 * Atom document, a media upload or a multipart/related pair of both.
 */
public abstract class AtomFeedResource<E extends AtomEntryResource<?>, T extends EObject>
		extends AtomResource {
	/**
	 * Request attribute names read by the feed template: the page of entries, the parsed query and
	 * the count before paging.
	 */
	public static final String FEED_ATTR = "feed";
	public static final String QUERY_ATTR = "query";
	public static final String TOTAL_ATTR = "totalResults";
	private String feedTemplate;
	private String entryTemplate;

	/**
	 * Injected by Spring after construction, so it is still null inside the constructor; nested
	 * entry resources override getFormsService to read this feed's instance.
	 */
	@Autowired
	private FormsService formsService;

	public AtomFeedResource(String contentType, String feedTemplate, String entryTemplate) {
		// The cast makes null the varargs array itself, so the superclass receives no role array
		// rather than an array holding one null role.
		this(contentType, feedTemplate, entryTemplate, (String[]) null);
	}

	public AtomFeedResource(String contentType, String feedTemplate, String entryTemplate, String... requiredRole) {
		super(requiredRole);
		this.feedTemplate = feedTemplate;
		this.entryTemplate = entryTemplate;
		// Captured once for both handlers; a null content type falls back to ATOM_CONTENT_TYPE.
		final String mediaType = contentType != null ? contentType : ATOM_CONTENT_TYPE;
		handle("GET", new Handler() {
			public void handle(String path, HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
				// A route-supplied entry id means the GET addresses a single entry inside the feed
				// path instead of the feed.
				String id = (String) req.getAttribute(AtomEntryResource.ENTRYID_ATTR);
				if (id != null) {
					T entry = AtomFeedResource.this.findEntry(id, req, resp, null);
					if (entry == null) {
						resp.setStatus(404);
						resp.getWriter().write("Entry '" + id + "' not found");
						return;
					}
					// The entry template reads the entry from this attribute.
					req.setAttribute(AtomEntryResource.ENTRY_ATTR, entry);
					resp.setContentType(mediaType);
					renderEntry(path, req, resp);
					return;
				}
				AtomQuery query = createQuery(req);
				Collection<? extends T> entries = AtomFeedResource.this.getEntries(req, resp, query);
				if (entries == null) {
					resp.setStatus(404);
					resp.getWriter().write("Feed not found");
					return;
				}
				req.setAttribute(QUERY_ATTR, query);
				// Set from the whole collection before paging, so a feed of 42 matches with
				// max-results 10 reports 42 while FEED_ATTR holds 10.
				req.setAttribute(TOTAL_ATTR, entries.size());
				req.setAttribute(FEED_ATTR, page(entries, query));
				resp.setContentType(mediaType);
				// Included rather than forwarded, so under the servlet rules the template cannot
				// change the status or content type set here.
				new Redirector(AtomFeedResource.this.feedTemplate).include().handle(path, req, resp);
			}
		});
		handle("POST", new TransactedHandler() {
			public void handle(String path, HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
				// May be null; it is handed to the hooks unchanged.
				String ownerId = req.getParameter(AtomQuery.OWNER_ID);
				String contentType = req.getContentType();
				T entry;
				// Three body shapes: multipart/related with entry and media, a bare media type the
				// subclass accepts, or otherwise an Atom entry document.
				if (contentType != null && contentType.startsWith(MULTIPART_RELATED_CONTENT_TYPE)) {
					try {
						// ByteArrayDataSource reads the whole body into memory before the parts
						// are parsed.
						MimeMultipart mp = new MimeMultipart(new ByteArrayDataSource(req.getInputStream(), contentType));
						// Part 0 is taken as the Atom entry and part 1 as the media; any further
						// parts are ignored.
						if (mp.getCount() < 2) {
							resp.setStatus(400);
							resp.getWriter().write("Expecting an Atom entry and a media part");
							return;
						}
						BodyPart media = mp.getBodyPart(1);
						entry = postMedia(path, req, resp, ownerId, mp.getBodyPart(0).getInputStream(), media.getContentType(), media.getInputStream());
					} catch (MessagingException e) {
						throw new ServletException(e);
					}
				} else if (acceptMediaType(contentType)) {
					// A bare media upload carries no entry document, so entryStream is null.
					entry = postMedia(path, req, resp, ownerId, null, contentType, req.getInputStream());
				} else {
					entry = createEntry(req, resp, ownerId, req.getInputStream());
				}
				// Any hook returning null, including the defaults, ends in 400.
				if (entry == null) {
					resp.setStatus(400);
					resp.getWriter().write("Could not create entry");
					return;
				}
				req.setAttribute(AtomEntryResource.ENTRY_ATTR, entry);
				resp.setStatus(201);
				resp.setContentType(mediaType);
				renderEntry(path, req, resp);
			}
		});
	}

	/**
	 * Parses the query parameters; categories given as a route attribute are used when the path
	 * holds none.
	 */
	protected AtomQuery createQuery(HttpServletRequest req) {
		// Categories from the route only apply when the parameters gave none.
		AtomQuery query = AtomQuery.parse(new AtomQuery(), req);
		String categories = (String) req.getAttribute(AtomEntryResource.CATEGORIES_ATTR);
		if (query.getCategories() == null && categories != null) {
			AtomQuery.CategoryCriteria c = new AtomQuery.CategoryCriteria();
			// Example: "a|-b|" includes a, excludes b, and the empty last segment is skipped.
			for (String cat : categories.split("\\|")) {
				if (cat.startsWith("-")) {
					c.addExcludedCategory(new Category(cat.substring(1)));
				} else if (cat.length() > 0) {
					c.addCategory(new Category(cat));
				}
			}
			query.setCategories(c);
		}
		// Applied after parse, so these parameters decide the fields; an absent one sets null, and
		// strict is true only for the exact text "true".
		query.setQueryString(req.getParameter(AtomQuery.FULL_TEXT));
		query.setAuthor(req.getParameter(AtomQuery.AUTHOR));
		query.setStrict("true".equals(req.getParameter(AtomQuery.STRICT)));
		query.setResultFormat(req.getParameter(AtomQuery.ALT));
		return query;
	}

	/**
	 * The entries from start-index (1-based) on, at most max-results of them; 0 means all.
	 */
	protected List<T> page(Collection<? extends T> entries, AtomQuery query) {
		List<T> result = new ArrayList<T>();
		int index = 0;
		for (T entry : entries) {
			index++;
			// Example: 5 entries, start-index 3, max-results 2: indexes 1 and 2 are skipped, 3 and
			// 4 added, and the loop breaks at 5. A start-index of 0 or 1 skips nothing.
			if (index < query.getStartIndex()) {
				continue;
			}
			// Tested before adding, so the page stops at exactly max-results.
			if (query.getMaxResults() > 0 && result.size() >= query.getMaxResults()) {
				break;
			}
			result.add(entry);
		}
		return result;
	}

	/**
	 * True when one of the terms is included by the query and none is excluded; without terms,
	 * only when the query names no category to include.
	 */
	protected static boolean isIncluded(AtomQuery query, Collection<String> terms) {
		if (query.getCategories() == null) {
			return true;
		}
		// Starts true only when the include list is empty; otherwise a term must match.
		boolean included = query.getCategories().getCategories().isEmpty();
		for (String term : terms) {
			// An excluded term rejects the entry at once, even if another of its terms is
			// included.
			for (Category c : query.getCategories().getExcludedCategories()) {
				if (c.getTerm().equals(term)) {
					return false;
				}
			}
			// Example: including "a" and excluding "b", terms ["a"] pass, ["a","b"] fail on "b",
			// and [] fail.
			included = included || query.isCategoryIncluded(term);
		}
		return included;
	}

	protected void renderEntry(String path, HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
		new Redirector(this.entryTemplate).include().handle(path, req, resp);
	}

	/**
	 * The default finds nothing, so entry GETs answer 404.
	 */
	protected T findEntry(String id, HttpServletRequest req, HttpServletResponse resp, Object ctx)
			throws ServletException {
		return null;
	}

	/**
	 * Null makes GET answer 404 "Feed not found"; an empty collection renders an empty feed.
	 */
	protected abstract Collection<? extends T> getEntries(HttpServletRequest req, HttpServletResponse resp, AtomQuery query)
			throws ServletException;

	/**
	 * Default creates nothing, so POST of an Atom entry answers 400.
	 */
	protected T createEntry(HttpServletRequest req, HttpServletResponse resp, String ownerId, InputStream is)
			throws ServletException {
		return null;
	}

	/**
	 * The default false sends every body that is not multipart/related to createEntry.
	 */
	protected boolean acceptMediaType(String contentType) {
		return false;
	}

	/**
	 * The default null makes media and multipart POSTs answer 400.
	 */
	protected T postMedia(String path, HttpServletRequest req, HttpServletResponse resp, String ownerId, InputStream entryStream, String mediaContentType, InputStream mediaStream)
			throws ServletException, IOException {
		return null;
	}

	/**
	 * Example: "application/zip; override=true" and "override" give "true". Quotes are removed.
	 */
	protected static String getMediaParameter(String contentType, String name) {
		if (contentType == null) {
			return null;
		}
		// parts[0] is the media type itself and is skipped by starting at 1.
		String[] parts = contentType.split(";");
		for (int i = 1; i < parts.length; i++) {
			int eq = parts[i].indexOf('=');
			// eq > 0 rejects a segment like "=x"; the name is trimmed and compared ignoring case,
			// so "OVERRIDE" also matches.
			if (eq > 0 && parts[i].substring(0, eq).trim().equalsIgnoreCase(name)) {
				String value = parts[i].substring(eq + 1).trim();
				// length > 1 keeps a lone quote character from being stripped to an empty value.
				if (value.length() > 1 && value.startsWith("\"") && value.endsWith("\"")) {
					value = value.substring(1, value.length() - 1);
				}
				return value;
			}
		}
		// Null when the parameter is absent or there are no parameters.
		return null;
	}

	protected FormsService getFormsService() {
		return this.formsService;
	}
}
