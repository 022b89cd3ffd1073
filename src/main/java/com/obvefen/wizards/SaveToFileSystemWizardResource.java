/*
 * Serves a wizard that edits a document action which saves submissions to a file system connector.
 * A GET either forwards to an XSL page or renders the instance's stored action as XML: the URL,
 * the flags and submission directory kept as JSON in aux1, and the metadata entries kept as a JSON
 * array in aux2. A POST reads an uploaded XML of the same shape into a new action, rebuilding
 * aux1, aux2 and the attachment flags, and sets it on the instance's type. docActionParameters
 * flattens a stored action into a name/value map, resolving each value through a ValueResolver.
 */
package com.obvefen.wizards;

import com.obvefen.connectors.ConnectorsUtil;
import com.galranex.forms.action.type.ActionTypeContainer;
import com.galranex.forms.action.type.ActionTypeFactory;
import com.galranex.forms.action.type.AttachmentSelection;
import com.galranex.forms.action.type.DocumentActionType;
import com.galranex.forms.action.type.DocumentActions;
import com.galranex.forms.action.type.SnapshotFormat;
import com.galranex.forms.core.Handler;
import com.galranex.forms.core.Instance;
import com.galranex.forms.core.Redirector;
import com.galranex.forms.core.ResourceBean;
import com.galranex.forms.form.instance.Form;
import com.galranex.forms.ui.util.Utilities;
import com.galranex.forms.user.Application;
import com.galranex.forms.util.FormsUtil;
import com.galranex.util.ValueResolver;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.events.Characters;
import javax.xml.stream.events.EndElement;
import javax.xml.stream.events.XMLEvent;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.fileupload.FileItem;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.springframework.http.HttpStatus;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class SaveToFileSystemWizardResource extends ResourceBean {

  /**
   * JSON keys: name and value in each aux2 entry, submission.dir in aux1. The constants from VALUE
   * on are element local names used both when writing and when parsing the wizard XML, so renaming
   * one breaks the round trip.
   */
  private static final String KEY_VALUE = "value";
  private static final String KEY_NAME = "name";
  private static final String KEY_SUBMISSION_DIR = "submission.dir";
  private static final String VALUE = "Value";
  private static final String NAME = "Name";
  private static final String GROUP = "Group";
  private static final String CONNECTOR_URL = "URL";
  private static final String SEND_SNAPSHOT = "Snapshot";
  private static final String SEND_FILES = "Files";
  private static final String SEND_GEN_FORMS = "GenForms";
  private static final String SEND_DATA = "Data";
  private static final String SUBMISSION_DIRECTORY = "SubmissionDirectory";
  private static final String ENTRIES_ITEM = "EntriesItem";

  /**
   * Shared by every parse call and configured once in the static block below, before any request
   * can use it.
   */
  private static final XMLInputFactory XML_INPUT_FACTORY = XMLInputFactory.newInstance();

  static {
    // Uploaded wizard XML must not resolve DTDs or external entities
    XML_INPUT_FACTORY.setProperty(XMLInputFactory.SUPPORT_DTD, false);
    XML_INPUT_FACTORY.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
    // Report the whole text of an element as one character event
    XML_INPUT_FACTORY.setProperty(XMLInputFactory.IS_COALESCING, true);
  }

  public SaveToFileSystemWizardResource(final String idAttribute, final String instanceAttribute) {
    // The query flags are checked in order, so edit=true wins over finish=true; only with neither
    // set are the instance, application and id read from request attributes.
    handle("GET", new Handler() {
      @Override
      public void handle(String path, HttpServletRequest request, HttpServletResponse response)
          throws ServletException, IOException {
        if ("true".equals(request.getParameter("edit"))) {
          new Redirector(
                  "/WEB-INF/xsl/app/wizards/saveToFileSystemWizard.xsl")
              .forward().handle(path, request, response);
          return;
        }
        if ("true".equals(request.getParameter("finish"))) {
          new Redirector("/WEB-INF/xsl/app/wizards/finish.xsl")
              .forward().handle(path, request, response);
          return;
        }
        Instance instance = (Instance) request.getAttribute(instanceAttribute);
        Application app = (Application) request.getAttribute("com.galranex.forms.user.Application");
        String id = (String) request.getAttribute(idAttribute);
        // A null document means the stored action is not a save-to-file-system action, and the
        // client then gets 204 with no body.
        Document document = transform(app, instance, id);
        response.setContentType("text/xml; charset=utf-8");
        if (document == null) {
          response.setStatus(HttpStatus.NO_CONTENT.value());
          return;
        }
        StringWriter sw = transform(document);
        response.getWriter().write(sw.toString());
      }
    });

    handle("POST", new Handler() {
      @Override
      public void handle(String path, HttpServletRequest request, HttpServletResponse response)
          throws ServletException, IOException {
        // Only the first uploaded item is read; an empty upload leaves the stored action untouched
        // and writes nothing.
        List<FileItem> items = Utilities.parseRequest(request);
        if (CollectionUtils.isEmpty(items)) {
          return;
        }
        Instance instance = (Instance) request.getAttribute(instanceAttribute);
        // The cast assumes the instance's type holds document actions; XML or JSON failures while
        // parsing surface as IllegalStateException.
        ActionTypeContainer actionType = (ActionTypeContainer) instance.getType();
        try {
          actionType.setDocumentAction(parse(items.get(0), instance));
        } catch (XMLStreamException | JSONException e) {
          throw new IllegalStateException(e);
        }
      }
    });
  }

  /**
   * Builds the XML the wizard page edits, or returns null for any other action kind so the GET
   * handler can answer 204. Children follow a fixed order: URL, the optional config elements,
   * Metadata, then tenant, owner, app, type and instance ids; type is form for a Form instance and
   * flow otherwise.
   */
  private Document transform(Application app, Instance instance, String id) {
    ActionTypeContainer actionType = (ActionTypeContainer) instance.getType();
    DocumentActionType docAction = actionType.getDocumentAction();
    if (docAction.getAction() != DocumentActions.SAVE_TO_FILE_SYSTEM_ACTION_LITERAL) {
      return null;
    }
    DocumentBuilderFactory docFactory = DocumentBuilderFactory.newInstance();
    DocumentBuilder docBuilder = null;
    try {
      docBuilder = docFactory.newDocumentBuilder();
    } catch (ParserConfigurationException e) {
      throw new RuntimeException(e);
    }
    Document doc = docBuilder.newDocument();
    // Only the root carries the namespace; children are created without one, and parse matches
    // elements by local name alone.
    Element root = doc.createElementNS("http://www.obvefen.com/schemas/_WEw_EAfREeauBvullLeREA",
        "p0:form");
    doc.appendChild(root);
    buildUrl(doc, root, docAction);
    try {
      buildConfig(doc, root, docAction);
    } catch (JSONException e) {
      throw new IllegalStateException(e);
    }
    Element eNode = addNode(doc, root, "Metadata");
    try {
      buildMetadata(doc, eNode, docAction);
    } catch (JSONException e) {
      throw new IllegalStateException(e);
    }
    addTextContentNode(doc, root, "tenantId", app.getOwner().getTenant().getId());
    addTextContentNode(doc, root, "ownerId", app.getOwner().getId());
    addTextContentNode(doc, root, "appId", app.getId());
    addTextContentNode(doc, root, "type", instance instanceof Form ? "form" : "flow");
    addTextContentNode(doc, root, "instanceId", id);
    return doc;
  }

  private Element addNode(Document doc, Element parent, String elementName) {
    Element e = doc.createElement(elementName);
    parent.appendChild(e);

    return e;
  }

  private void addTextContentNode(Document doc, Element parent, String elementName,
      String textContent) {
    Element e = doc.createElement(elementName);
    e.setTextContent(textContent);
    parent.appendChild(e);
  }

  /**
   * Skips absent values, so a key missing from aux1 yields no element at all rather than an empty
   * one.
   */
  private void addOptTextContentNode(Document doc, Element parent, String elementName,
      String textContent) {
    if (textContent == null) {
      return;
    }

    addTextContentNode(doc, parent, elementName, textContent);
  }

  /**
   * If both the stored URL and the connector URL are null, the URL element is still written with
   * no text.
   */
  private void buildUrl(final Document doc, final Element parent, final DocumentActionType docAction) {
    addTextContentNode(doc, parent, CONNECTOR_URL, url(docAction));
  }

  /**
   * The URL the action posts to: a stored URL wins. Otherwise the connector URL plus "/submission"
   * is used.
   */
  public static String url(final DocumentActionType docAction) {
    // Example: a connector URL of base gives base/submission; when the connector URL is null the
    // default is null too, so a null stored URL then yields null.
    String defaultUrl = ConnectorsUtil.getFileSystemConnectorUrl() == null ? null
        : ConnectorsUtil.getFileSystemConnectorUrl() + "/submission";
    String url = docAction.getUrl();
    return url == null ? defaultUrl : url;
  }

  /**
   * aux1 is a JSON object, and a null aux1 writes none of these elements. Each key maps to one
   * element, e.g. {"files":"true"} becomes a Files element with text true, the inverse of what
   * parse stores.
   */
  private void buildConfig(Document doc, Element parent, DocumentActionType docAction)
      throws JSONException {
    String config = docAction.getAux1();
    if (config == null) {
      return;
    }
    JSONObject data = new JSONObject(config);
    addOptTextContentNode(doc, parent, SUBMISSION_DIRECTORY,
        data.optString(KEY_SUBMISSION_DIR, null));
    addOptTextContentNode(doc, parent, SEND_SNAPSHOT, data.optString("snapshot", null));
    addOptTextContentNode(doc, parent, SEND_FILES, data.optString("files", null));
    addOptTextContentNode(doc, parent, SEND_GEN_FORMS, data.optString("forms", null));
    addOptTextContentNode(doc, parent, SEND_DATA, data.optString("data", null));
  }

  /**
   * An entry whose value is an object yields one EntriesItem per key, with Group set to the
   * entry's name; any other value yields a single item without Group. Example: [{name:g,
   * value:{a:1, b:2}}, {name:x, value:y}] gives items for a and b, each with Group g, and one for
   * x. A missing name or value key throws JSONException, which the caller wraps.
   */
  private void buildMetadata(Document doc, Element parent, DocumentActionType docAction)
      throws JSONException {
    if (docAction.getAction() != DocumentActions.SAVE_TO_FILE_SYSTEM_ACTION_LITERAL) {
      return;
    }
    String metadata = docAction.getAux2();
    if (metadata == null) {
      return;
    }
    JSONArray entries = new JSONArray(metadata);
    for (int i = 0; i < entries.length(); i++) {
      JSONObject entry = entries.getJSONObject(i);
      if (entry.get(KEY_VALUE) instanceof JSONObject) {
        JSONObject attributes = entry.getJSONObject(KEY_VALUE);
        Iterator<String> iterator = attributes.keys();
        while (iterator.hasNext()) {
          String key = iterator.next();
          Element entryNode = addNode(doc, parent, ENTRIES_ITEM);
          addTextContentNode(doc, entryNode, NAME, key);
          addTextContentNode(doc, entryNode, VALUE, attributes.getString(key));
          addTextContentNode(doc, entryNode, GROUP, entry.getString(KEY_NAME));
        }
      } else {
        Element entryNode = addNode(doc, parent, ENTRIES_ITEM);
        addTextContentNode(doc, entryNode, NAME, entry.getString(KEY_NAME));
        addTextContentNode(doc, entryNode, VALUE, entry.getString(KEY_VALUE));
      }
    }
  }


  /**
   * Serializes with a default Transformer, with no output properties set; a TransformerException
   * is rethrown unchecked.
   */
  private StringWriter transform(Document doc) {
    DOMSource ds = new DOMSource(doc);

    StringWriter sw = new StringWriter();
    StreamResult sr = new StreamResult(sw);

    try {
      Transformer transformer = TransformerFactory.newInstance().newTransformer();
      transformer.transform(ds, sr);
      return sw;
    } catch (TransformerException e) {
      throw new RuntimeException(e);
    }

  }

  /**
   * Streams the uploaded wizard XML into a fresh action. text holds the latest non-whitespace text
   * since the last start tag, and each end tag stores it according to the element's local name;
   * other elements are ignored. Name and Value are buffered in name and value until Value or Group
   * decides which metadata entry receives them.
   */
  private DocumentActionType parse(FileItem fileItem, Instance instance)
      throws IOException, XMLStreamException, JSONException {
    DocumentActionType docActionType = ActionTypeFactory.eINSTANCE.createDocumentActionType();
    try (InputStream is = fileItem.getInputStream()) {
      XMLEventReader reader = XML_INPUT_FACTORY.createXMLEventReader(is);
      String text = null;
      JSONObject config = new JSONObject();
      JSONArray metadata = new JSONArray();
      JSONObject attributes = null;
      String name = null;
      String value = null;
      String group = null;
      while (reader.hasNext()) {
        XMLEvent event = reader.nextEvent();
        switch (event.getEventType()) {
          case XMLStreamConstants.START_ELEMENT:
            // Reset so an empty element yields null instead of the previous element's text.
            text = null;
            break;
          case XMLStreamConstants.CHARACTERS:
            Characters ch = event.asCharacters();
            // Coalescing delivers the whole text in one event; whitespace-only text leaves text
            // unchanged, so an element holding only spaces also yields null.
            if (!ch.isWhiteSpace() && !ch.isIgnorableWhiteSpace()) {
              text = ch.getData();
            }
            break;
          case XMLStreamConstants.END_ELEMENT:
            EndElement end = event.asEndElement();
            String elName = end.getName().getLocalPart();
            switch (elName) {
              case CONNECTOR_URL:
                docActionType.setUrl(text);
                break;
              case SUBMISSION_DIRECTORY:
                config.put(KEY_SUBMISSION_DIR, text);
                break;
              case SEND_SNAPSHOT:
                config.put("snapshot", text);
                break;
              case SEND_FILES:
                config.put("files", text);
                break;
              case SEND_GEN_FORMS:
                config.put("forms", text);
                break;
              case SEND_DATA:
                config.put("data", text);
                break;
              case NAME:
                name = text;
                break;
              case VALUE:
                value = text;
                // An entry without a Group ends right after its Value
                XMLEvent next = reader.nextTag();
                if (next.isEndElement()
                    && ENTRIES_ITEM.equals(next.asEndElement().getName().getLocalPart())) {
                  JSONObject entry = new JSONObject();
                  metadata.put(entry);
                  entry.put(KEY_NAME, name);
                  entry.put(KEY_VALUE, value);
                }
                break;
              case GROUP:
                // Consecutive entries of the same group share one attributes object
                if (!text.equals(group)) {
                  JSONObject entry = new JSONObject();
                  metadata.put(entry);
                  entry.put(KEY_NAME, text);
                  attributes = new JSONObject();
                  entry.put(KEY_VALUE, attributes);
                  group = text;
                }
                // Example: items (a,1,g) then (b,2,g) give one aux2 entry {name:g, value:{a:1,
                // b:2}}, matching what buildMetadata expands. A repeated name within one group
                // overwrites its earlier value.
                attributes.put(name, value);
                break;
              default:
                break;
            }
            break;
          default:
            break;
        }
      }

      // aux1 and aux2 are always written, as {} and [] when the upload had none of those elements,
      // so a later GET shows no config elements and an empty Metadata.
      docActionType.setAux1(config.toString());
      docActionType.setAux2(metadata.toString());
      docActionType.setAction(DocumentActions.SAVE_TO_FILE_SYSTEM_ACTION_LITERAL);
      docActionType.setAttachPdf(false);
      docActionType.setAttachSnapshot(SnapshotFormat.get(config.optString("snapshot")));
      // Only the exact text true turns on uploaded files, generated forms and XML data; attachPdf
      // is always switched off.
      docActionType.setAttachUploadFiles("true".equals(config.optString("files")));
      docActionType.setAttachGenForms(
          "true".equals(config.optString("forms")) ? AttachmentSelection.ALL
              : AttachmentSelection.NONE);
      docActionType.setAttachXml("true".equals(config.optString("data")));
    }
    return docActionType;
  }

  /**
   * Puts the resolved submission directory under submission.dir and each aux2 entry under the
   * connector metadata prefix plus the entry's name. Entries sharing a name are merged: both
   * values are parsed as JSON objects and the later entry's keys overwrite equal ones, so this
   * path needs object values. Example: with prefix p, entries {name:g, value:{a:1}} and {name:g,
   * value:{b:2}} give p plus g mapped to an object with a and b.
   */
  public static Map<String, String> docActionParameters(DocumentActionType dat,
      ValueResolver valueResolver) {
    Map<String, String> nvPairs = new HashMap<String, String>();
    try {
      JSONObject aux1 = null;
      if (dat.getAux1() != null) {
        aux1 = new JSONObject(dat.getAux1());
      } else {
        // A null aux1 behaves as an empty object, so no submission.dir key is added.
        aux1 = new JSONObject();
      }
      String submissionDir = aux1.optString(KEY_SUBMISSION_DIR, null);
      if (submissionDir != null) {
        nvPairs.put(KEY_SUBMISSION_DIR,
            FormsUtil.resolveUrl(submissionDir, valueResolver, false));
      }
      if (dat.getAux2() != null) {
        JSONArray entries = new JSONArray(dat.getAux2());
        String prefix = ConnectorsUtil.getFileSystemConnectorMetadataPrefix();
        for (int i = 0; i < entries.length(); i++) {
          JSONObject entry = entries.getJSONObject(i);
          if (nvPairs.get(prefix + entry.getString(KEY_NAME)) == null) {
            nvPairs.put(prefix + entry.getString(KEY_NAME),
                resolveTemplate(entry.get(KEY_VALUE), valueResolver));
          } else {
            String strEntry = nvPairs.get(prefix + entry.getString(KEY_NAME));
            JSONObject object = new JSONObject(strEntry);

            JSONObject newObject =
                new JSONObject(resolveTemplate(entry.get(KEY_VALUE), valueResolver));
            Iterator<?> iterator = newObject.keys();
            iterator.forEachRemaining(key -> {
              try {
                object.put((String) key, newObject.get((String) key));
              } catch (JSONException e) {
                throw new IllegalStateException(e);
              }
            });
            nvPairs.put(prefix + entry.getString(KEY_NAME), object.toString());
          }
        }
      }
      return nvPairs;
    } catch (JSONException e) {
      throw new IllegalStateException(e);
    }
  }

  /**
   * Object values are resolved key by key in place, which changes the passed JSONObject, and then
   * serialized; any other value is resolved from its toString form.
   */
  private static String resolveTemplate(Object value, ValueResolver valueResolver) {
    if (value instanceof JSONObject) {
      JSONObject valueObj = ((JSONObject) value);
      valueObj.keys().forEachRemaining(k -> {
        try {
          valueObj.put((String) k,
              FormsUtil.resolveUrl(valueObj.getString((String) k), valueResolver, false));
        } catch (JSONException e) {
          throw new IllegalStateException(e);
        }
      });
      return valueObj.toString();
    }
    return FormsUtil.resolveUrl(value.toString(), valueResolver, false);
  }
}
