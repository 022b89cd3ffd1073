/*
 * Caches a Form instance as two zip entries: the binary EMF form, then a params entry holding the
 * form's configuration as one JSON string. marshall writes the params through writeFormParams. The
 * unmarshaller in getValue loads the form and applies the params with readFormParams, which
 * resolves the theme and color scheme against the given application and the global user. The flow
 * id (set when the holder is built for a flow's form) and the submission id are fields. Both are
 * externalized after the superclass state, so they are known without loading the form.
 */
package com.galranex.cache;

import com.obvefen.security.Subject;
import com.galranex.forms.core.BaseNode;
import com.galranex.forms.flow.instance.Flow;
import com.galranex.forms.form.instance.Form;
import com.galranex.forms.form.type.FormType;
import com.galranex.forms.service.FormsService;
import com.galranex.forms.storage.cache.ValueHolder;
import com.galranex.forms.storage.cache.impl.CollectionHelper;
import com.galranex.forms.storage.cache.impl.TypedHolderImpl;
import com.galranex.forms.storage.cache.impl.ValueHolderImpl;
import com.galranex.forms.storage.util.PersisterIds;
import com.galranex.forms.user.Application;
import com.galranex.forms.user.ColorScheme;
import com.galranex.forms.user.Tenant;
import com.galranex.forms.user.Theme;
import com.galranex.forms.user.User;
import com.galranex.forms.web.ApplicationContainer;
import com.galranex.util.ConfigurationAdapter;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectInputStream;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;
import java.util.List;
import java.util.TimeZone;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.BinaryResourceImpl;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Caches a running form instance as a zip archive of two entries: the binary form, whose type
 * resolves to the application's form type, then its params (the form's configuration).
 */
public class FormHolder
  extends TypedHolderImpl<Form, FormType, FormHolder>
{
  private static final Logger logger = LoggerFactory.getLogger("com.obvefen.cache.FormHolder");

  /**
   * Set when the form is the form of a flow activity.
   */
  private String flowId;

  /**
   * Snapshot taken at construction or by readExternal; getSubmissionId prefers the loaded form's
   * own value.
   */
  private String submissionId;

  public FormHolder()
  {
  }

  public FormHolder(Form form, String extId, FormType type, Subject subject, Tenant t, User owner, Application app)
  {
    // Delegates with no flow, which leaves flowId null.
    this(form, extId, type, subject, t, owner, app, null);
  }

  public FormHolder(Form form, String extId, FormType type, Subject subject, Tenant t, User owner, Application app, Flow flow)
  {
    super(form, extId, type, unbox(type.getVersion()), subject, t, owner, app);
    // Only the flow's id is kept, not the flow itself.
    if (flow != null) {
      flowId = flow.getId();
    }
    submissionId = form.getSubmissionId();
  }

  public String getFlowId() {
    return flowId;
  }

  /**
   * The submission of the form, as it is now when the form is loaded.
   */
  public String getSubmissionId() {
    Form form = getValue();
    // Falls back to the field when no form is loaded, as after readExternal.
    return form != null ? form.getSubmissionId() : submissionId;
  }

  /**
   * app may be null; readFormParams then looks up the theme and color scheme in the global user
   * only.
   */
  public Form getValue(final Application app)
  {
    return readValue(new ValueHolder.Unmarshaller<Form, FormHolder>() {
      public Form unmarshal(FormHolder holder, ZipInputStream is) throws IOException {
        ZipEntry entry = is.getNextEntry();
        if (entry == null) {
          return null;
        }
        Form form;
        try {
          ResourceSet rset = FormHolder.getResourceSet(null);
          Resource rs = new BinaryResourceImpl(URI.createURI(entry.getName()));
          rset.getResources().add(rs);
          rs.load(new ValueHolderImpl.UnclosableInputStream(is), rset.getLoadOptions());
          form = CollectionHelper.getContent(rs, Form.class);
        } finally {
          is.closeEntry();
        }
        // A missing form or a missing params entry gives null, so a form is never returned without
        // its configuration applied.
        if (form == null || is.getNextEntry() == null) {
          return null;
        }
        ObjectInputStream ois = new ObjectInputStream(new ValueHolderImpl.UnclosableInputStream(is));
        try {
          // The global user is fetched from ApplicationContainer at read time, not kept in the
          // holder.
          readFormParams(ApplicationContainer.getGlobalUser(), app, form, ois);
        } catch (JSONException e) {
          // Malformed JSON surfaces as an IOException, the only checked exception the unmarshaller
          // declares.
          throw new IOException(e);
        } finally {
          is.closeEntry();
        }
        return form;
      }
    });
  }

  public FormType getType(Application app)
  {
    if (app == null) {
      return null;
    }
    return FormsService.getFormType(app, getTypeId());
  }

  public void marshall(FormHolder holder, Form form, ZipOutputStream os) throws IOException {
    // The entry name is the form folder, a slash, then the form id plus ".form": folder/7.form for
    // a form with id 7.
    URI uri = uri(PersisterIds.getFormFolder(holder.getTenantId(), holder.getOwnerId(), holder.getAppId(), holder.getTypeId())
        + "/" + form.getId() + ".form");
    os.putNextEntry(new ZipEntry(uri.toString()));
    try {
      Resource rs = form.eResource();
      // A form that has no resource is added to a new one at that URI, so it stays attached to it
      // afterwards.
      if (rs == null) {
        rs = createResource(getResourceSet(null), uri);
        rs.getContents().add(form);
      }
      rs.save(new ValueHolderImpl.UnclosableOutputStream(os), null);
    } finally {
      os.closeEntry();
    }
    // The reader finds the params by position, right after the form entry; it never checks this
    // name.
    os.putNextEntry(new ZipEntry(form.getId() + ".params"));
    ObjectOutputStream oos = new ObjectOutputStream(new ValueHolderImpl.UnclosableOutputStream(os));
    try {
      writeFormParams(form, oos);
    } finally {
      // Flushed before closeEntry so the object stream's buffered bytes land inside the params
      // entry.
      oos.flush();
      os.closeEntry();
    }
  }

  /**
   * Writes the configuration of the form: its action and display settings as JSON, with its theme
   * and color scheme by id.
   */
  public static void writeFormParams(Form form, ObjectOutputStream oos) throws IOException {
    ConfigurationAdapter ca = ConfigurationAdapter.get(form);
    JSONObject json = new JSONObject();
    try {
      // org.json's put with a null value removes the key, so a null string setting is simply
      // absent, and readFormParams's optString default turns it back into null.
      json.put("queryString", ca.getQueryString());
      json.put("formActionUrl", ca.getFormActionUrl());
      json.put("formActionDocs", ca.getFormActionDocs());
      json.put("formActionMethod", ca.getFormActionMethod());
      json.put("formActionTarget", ca.getFormActionTarget());
      json.put("errorActionUrl", ca.getErrorActionUrl());
      json.put("errorActionMethod", ca.getErrorActionMethod());
      json.put("errorActionTarget", ca.getErrorActionTarget());
      json.put("docActionUrl", ca.getDocActionUrl());
      json.put("docActionSync", ca.getDocActionSync());
      json.put("taskPerformUrl", ca.getTaskPerformUrl());
      json.put("cancelMsg", ca.getCancelMsg());
      json.put("cancelTarget", ca.getCancelTarget());
      json.put("backUrl", ca.getBackUrl());
      json.put("device", ca.getDevice());
      json.put("embed", ca.getEmbed());
      json.put("lockUserIdentifier", ca.getLockUserIdentifier());
      json.put("colorSchemeBaseUrl", ca.getColorSchemeBaseUrl());
      // The flags are always written, so readFormParams's defaults apply only to params that lack
      // a key.
      json.put("save", ca.isSave());
      json.put("showPalette", ca.isShowPalette());
      json.put("docActionEnabled", ca.isDocActionEnabled());
      json.put("formActionEnabled", ca.isFormActionEnabled());
      json.put("docUriEnabled", ca.isDocUriEnabled());
      json.put("checkValid", ca.isCheckValid());
      json.put("readOnly", ca.isReadOnly());
      json.put("unsavedWarning", ca.isUnsavedWarning());
      json.put("showDS", ca.isShowDS());
      json.put("quick", ca.isQuick());
      json.put("test", ca.isTest());
      json.put("task", ca.isTask());
      // The cancel URL is written only when it was set, and readFormParams calls setCancelUrl only
      // when the key is present.
      if (ca.isCancelUrlSet()) {
        json.put("cancelUrl", ca.getCancelUrl());
      }
      if (ca.getFormTz() != null) {
        // The time zone is stored by its ID, "UTC" for example, and rebuilt from it on read.
        json.put("formTz", ca.getFormTz().getID());
      }
      if (ca.getTheme() != null) {
        // Theme and color scheme are stored by id only; readFormParams finds the objects again.
        json.put("theme", ca.getTheme().getId());
      }
      if (ca.getColorScheme() != null) {
        json.put("colorScheme", ca.getColorScheme().getId());
      }
    } catch (JSONException e) {
      throw new IOException(e);
    }
    // The whole configuration travels as a single string through writeUTF.
    writeUTF(oos, json.toString());
  }

  /**
   * Restores the configuration written by writeFormParams. The theme and color scheme are looked
   * up in the application, then in the global user.
   */
  public static void readFormParams(User globalUser, Application app, Form form, ObjectInputStream ois) throws IOException, JSONException {
    String params = readUTF(ois);
    // A null string leaves the form's configuration as it is.
    if (params == null) {
      return;
    }
    JSONObject json = new JSONObject(params);
    ConfigurationAdapter ca = ConfigurationAdapter.get(form);
    ca.setQueryString(json.optString("queryString", null));
    ca.setFormActionUrl(json.optString("formActionUrl", null));
    ca.setFormActionDocs(json.optString("formActionDocs", null));
    ca.setFormActionMethod(json.optString("formActionMethod", null));
    ca.setFormActionTarget(json.optString("formActionTarget", null));
    ca.setErrorActionUrl(json.optString("errorActionUrl", null));
    ca.setErrorActionMethod(json.optString("errorActionMethod", null));
    ca.setErrorActionTarget(json.optString("errorActionTarget", null));
    ca.setDocActionUrl(json.optString("docActionUrl", null));
    ca.setDocActionSync(json.optString("docActionSync", null));
    ca.setTaskPerformUrl(json.optString("taskPerformUrl", null));
    ca.setCancelMsg(json.optString("cancelMsg", null));
    ca.setCancelTarget(json.optString("cancelTarget", null));
    ca.setBackUrl(json.optString("backUrl", null));
    ca.setDevice(json.optString("device", null));
    ca.setEmbed(json.optString("embed", null));
    ca.setLockUserIdentifier(json.optString("lockUserIdentifier", null));
    ca.setColorSchemeBaseUrl(json.optString("colorSchemeBaseUrl", null));
    // A missing flag defaults to true, except readOnly, quick, test and task, which default to
    // false.
    ca.setSave(json.optBoolean("save", true));
    ca.setShowPalette(json.optBoolean("showPalette", true));
    ca.setDocActionEnabled(json.optBoolean("docActionEnabled", true));
    ca.setFormActionEnabled(json.optBoolean("formActionEnabled", true));
    ca.setDocUriEnabled(json.optBoolean("docUriEnabled", true));
    ca.setCheckValid(json.optBoolean("checkValid", true));
    ca.setReadOnly(json.optBoolean("readOnly", false));
    ca.setUnsavedWarning(json.optBoolean("unsavedWarning", true));
    ca.setShowDS(json.optBoolean("showDS", true));
    ca.setQuick(json.optBoolean("quick", false));
    ca.setTest(json.optBoolean("test", false));
    ca.setTask(json.optBoolean("task", false));
    if (json.has("cancelUrl")) {
      ca.setCancelUrl(json.optString("cancelUrl", null));
    }
    if (json.has("formTz")) {
      // TimeZone.getTimeZone returns GMT for an ID it does not know, rather than failing.
      ca.setFormTz(TimeZone.getTimeZone(json.getString("formTz")));
    }
    if (json.has("theme")) {
      String id = json.getString("theme");
      // The application's themes win. The global user's are searched only when the application has
      // no theme with that id, and null is set when neither has it. With id "t1" in both lists,
      // the application's theme is used.
      Theme theme = find(app != null ? app.getThemes() : null, id);
      ca.setTheme(theme != null ? theme : find(globalUser != null ? globalUser.getThemes() : null, id));
    }
    if (json.has("colorScheme")) {
      String id = json.getString("colorScheme");
      ColorScheme cs = find(app != null ? app.getColorSchemes() : null, id);
      // Same two-step lookup as for the theme: the application first, then the global user,
      // otherwise null.
      ca.setColorScheme(cs != null ? cs : find(globalUser != null ? globalUser.getColorSchemes() : null, id));
    }
  }

  /**
   * Linear search by id. A null list or no match gives null, and with duplicate ids the first in
   * list order wins. The id must be non-null, which getString always provides.
   */
  private static <T extends BaseNode> T find(List<T> nodes, String id) {
    if (nodes != null) {
      for (T node : nodes) {
        if (id.equals(node.getId())) {
          return node;
        }
      }
    }
    return null;
  }

  @Override
  public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
    super.readExternal(in);
    // Read in the order writeExternal writes: superclass state, flowId, then submissionId.
    flowId = readUTF(in);
    submissionId = readUTF(in);
  }

  @Override
  public void writeExternal(ObjectOutput out) throws IOException {
    super.writeExternal(out);
    writeUTF(out, flowId);
    // Writes the loaded form's current id when there is one, not the stored field.
    writeUTF(out, getSubmissionId());
  }

  @Override
  protected StringBuilder toString(StringBuilder sb) {
    super.toString(sb);
    sb.append(", flowId=").append(flowId);
    sb.append(", submissionId=").append(getSubmissionId());
    return sb;
  }
}
