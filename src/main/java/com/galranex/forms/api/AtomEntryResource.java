/*
 * Base for Atom entry resources that registers GET, DELETE and PUT handlers when constructed. Each
 * handler calls preHandle, reads the entry id from the entryId request attribute, and calls the
 * matching four-argument find, delete or update hook with the context preHandle returned. It
 * always calls postHandle with that context. The four-argument hooks delegate to the
 * three-argument ones, which return null unless overridden. A missing id, a null hook result or a
 * render that returns false ends in a 404 with a "not found" message.
 */
package com.galranex.forms.api;

import com.galranex.forms.core.Handler;
import com.galranex.forms.core.Redirector;
import com.galranex.forms.core.ResourceContainer;
import com.galranex.forms.core.TransactedHandler;
import com.galranex.forms.service.FormsService;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.emf.ecore.EObject;
import org.springframework.beans.factory.annotation.Autowired;
import org.w3c.dom.Document;

public abstract class AtomEntryResource<T extends EObject>
        extends AtomResource {
  public static final String ENTRYID_ATTR = "entryId";
  public static final String CATEGORIES_ATTR = "categories";
  public static final String ENTRY_ATTR = "entry";
  public static final String OWNERID_ATTR = "ownerId";
  /**
   * XSL path that renderEntry includes to produce the entry body.
   */
  private String entryTemplate;

  @Autowired
  private FormsService formsService;

  public AtomEntryResource(String contentType, String entryTemplate) {
    // The cast makes the varargs parameter a null array rather than an array holding one null.
    this(contentType, entryTemplate, (String[]) null);
  }

  public AtomEntryResource(String contentType, String entryTemplate, String... requiredRole) {
    super(requiredRole);
    this.entryTemplate = entryTemplate;
    // Content type for GET and PUT responses; defaults to Atom when none is given.
    final String mediaType = contentType != null ? contentType : "application/atom+xml";
    handle("GET", new Handler() {
      public void handle(String path, HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
        // Start time for the elapsed-millis line printed to standard output in finally.
        long l = System.currentTimeMillis();
        Object context = AtomEntryResource.this.preHandle(path, req, resp);
        try {
          String id = (String) req.getAttribute("entryId");
          if (id != null) {
            T entry = AtomEntryResource.this.findEntry(id, req, resp, context);
            if (entry != null) {
              req.setAttribute("entry", entry);
              resp.setContentType(mediaType);
              // If renderEntry returns true the request ends here; if it returns false the request
              // falls through to the 404.
              if (AtomEntryResource.this.renderEntry(id, entry, path, req, resp)) {
                return;
              }
            }
          }
          resp.getWriter().write("Entry '" + id + "' not found");
          resp.setStatus(404);
        } finally {
          AtomEntryResource.this.postHandle(path, req, resp, context);
          System.out.println(req.getRequestURL() + ": " + (System.currentTimeMillis() - l) + " millis");
        }
      }
    });
    handle("DELETE", new TransactedHandler() {
      public void handle(String path, HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
        Object context = AtomEntryResource.this.preHandle(path, req, resp);
        try {
          String id = (String) req.getAttribute("entryId");
          if (id != null) {
            T entry = AtomEntryResource.this.deleteEntry(id, req, resp, context);
            if (entry != null) {
              resp.setStatus(200);
              return;
            }
          }
          resp.getWriter().write("Entry '" + id + "' not found");
          resp.setStatus(404);
        } finally {
          AtomEntryResource.this.postHandle(path, req, resp, context);
        }
      }
    });
    handle("PUT", new TransactedHandler() {
      public void handle(String path, HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
        Object context = AtomEntryResource.this.preHandle(path, req, resp);
        try {
          String id = (String) req.getAttribute("entryId");
          if (id != null) {
            T entry = AtomEntryResource.this.updateEntry(id, req, resp, context);
            if (entry != null) {
              // Mirrors GET by putting the id and updated entry on the request before rendering.
              req.setAttribute("entryId", id);
              req.setAttribute("entry", entry);
              resp.setContentType(mediaType);
              if (AtomEntryResource.this.renderEntry(id, entry, path, req, resp)) {
                return;
              }
            }
          }
          resp.getWriter().write("Entry '" + id + "' not found");
          resp.setStatus(404);
        } finally {
          AtomEntryResource.this.postHandle(path, req, resp, context);
        }
      }
    });
  }

  /**
   * Whatever this returns is passed unchanged to the hooks and to postHandle; null by default.
   */
  protected Object preHandle(String path, HttpServletRequest req, HttpServletResponse resp) {
    return null;
  }

  protected void postHandle(String path, HttpServletRequest req, HttpServletResponse resp, Object context) {
  }

  /**
   * Gives no URI by default; subclasses may supply one.
   */
  public String getEntryUri(ResourceContainer container, T entry) {
    return null;
  }

  /**
   * For id "abc" the header is "filename=abc.xml"; this default always returns true.
   */
  protected boolean renderEntry(String id, T entry, String path, HttpServletRequest req, HttpServletResponse resp)
          throws ServletException, IOException {
    resp.setHeader("Content-Disposition", "filename=" + id + ".xml");
    new Redirector(this.entryTemplate).include().handle(path, req, resp);
    return true;
  }

  protected T findEntry(String id, HttpServletRequest req, HttpServletResponse resp)
          throws ServletException {
    return null;
  }

  /**
   * Bridges to the three-argument form, dropping the context.
   */
  protected T findEntry(String id, HttpServletRequest req, HttpServletResponse resp, Object context)
          throws ServletException {
    return findEntry(id, req, resp);
  }

  protected T deleteEntry(String id, HttpServletRequest req, HttpServletResponse resp)
          throws ServletException {
    return null;
  }

  protected T deleteEntry(String id, HttpServletRequest req, HttpServletResponse resp, Object context)
          throws ServletException {
    return deleteEntry(id, req, resp);
  }

  protected T updateEntry(String id, HttpServletRequest req, HttpServletResponse resp)
          throws ServletException {
    return null;
  }

  protected T updateEntry(String id, HttpServletRequest req, HttpServletResponse resp, Object context)
          throws ServletException {
    return updateEntry(id, req, resp);
  }

  /**
   * Returns null when the document has no root element; otherwise the text of a root child whose
   * local name is title, in any namespace.
   */
  protected String getNameFromEntry(Document entryDoc)
          throws ServletException {
    String name = null;
    if (entryDoc.getDocumentElement() != null)
      name = evaluate(entryDoc, "/*/*[local-name()='title']");
    return name;
  }

  /**
   * Matches by prefix, so boundary or charset parameters do not affect the result.
   */
  protected boolean isMultipartType(String contentType) {
    return (contentType != null) && (contentType.startsWith("multipart/"));
  }

  protected boolean isAtomType(String contentType) {
    return (contentType != null) && (contentType.startsWith("application/atom+xml"));
  }

  protected String getDescriptionFromEntry(Document entryDoc)
          throws ServletException {
    String desc = null;
    if (entryDoc.getDocumentElement() != null)
      desc = evaluate(entryDoc, "/*/*[local-name()='summary']");
    return desc;
  }

  protected FormsService getFormsService() {
    return this.formsService;
  }

  /**
   * Unlike getNameFromEntry, these static helpers do not check for a root element first.
   */
  public static String getEntryId(Document entryDoc)
          throws ServletException {
    return evaluate(entryDoc, "/*/*[local-name()='id']");
  }

  public static String getEntryTitle(Document entryDoc)
          throws ServletException {
    return evaluate(entryDoc, "/*/*[local-name()='title']");
  }

  public static String getEntrySummary(Document entryDoc)
          throws ServletException {
    return evaluate(entryDoc, "/*/*[local-name()='summary']");
  }
}
