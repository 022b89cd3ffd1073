/*
 * Caches the editing state of a form type as a series of zip entries and rebuilds it on read.
 * marshall writes, in order, an optional XSD entry for the custom types, a binary EMF entry for
 * the form type, and a params entry holding the deploy state, the default form's changeVersion and
 * the form parameters. It then writes the form generation state: a LastPersistedFormType entry
 * followed by one entry per form generation mapping, named by the mapping id. getValue's
 * unmarshaller reads the same entries in the same order, so a change to one side must be matched
 * on the other.
 */
package com.galranex.cache;

import com.obvefen.security.Subject;
import com.galranex.forms.core.DeployState;
import com.galranex.forms.document.mapping.FormGenerationMapping;
import com.galranex.forms.flow.formgen.FormGenerationAdapter;
import com.galranex.forms.flow.type.FlowType;
import com.galranex.forms.form.instance.Form;
import com.galranex.forms.form.type.FormType;
import com.galranex.forms.service.FormTypeService;
import com.galranex.forms.service.FormsService;
import com.galranex.forms.storage.FormTypeWrapper;
import com.galranex.forms.storage.cache.ValueHolder;
import com.galranex.forms.storage.cache.impl.CollectionHelper;
import com.galranex.forms.storage.cache.impl.TypedHolderImpl;
import com.galranex.forms.storage.cache.impl.ValueHolderImpl;
import com.galranex.forms.storage.util.PersisterIds;
import com.galranex.forms.user.Application;
import com.galranex.forms.user.Tenant;
import com.galranex.forms.user.User;
import com.galranex.forms.util.FormsUtil;
import com.galranex.forms.util.adapter.FormPropertiesAdapter;
import com.galranex.forms.web.ApplicationContainer;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.BinaryResourceImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.xsd.XSDSchema;
import org.eclipse.xsd.util.XSDResourceImpl;
import org.json.JSONException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FormTypeHolder
  extends TypedHolderImpl<Form, FormType, FormTypeHolder>
{
  private static final Logger logger = LoggerFactory.getLogger("com.obvefen.cache.FormTypeHolder");

  /**
   * Id of the flow type passed to the eight-argument constructor; stays null when none is given or
   * when the no-argument constructor is used.
   */
  private String flowTypeId;

  public FormTypeHolder()
  {
  }

  public FormTypeHolder(Form editing, String extId, FormType type, Subject subject, Tenant t, User owner, Application app)
  {
    this(editing, extId, type, subject, t, owner, app, null);
  }

  /**
   * The asserts run only with assertions enabled; they require a given flow type to be the one
   * FormsUtil reports for the form type and to belong to app. With flt null the holder records no
   * flow type.
   */
  public FormTypeHolder(Form editing, String extId, FormType type, Subject subject, Tenant t, User owner, Application app, FlowType flt)
  {
    super(editing, extId, type, unbox(type.getVersion()), subject, t, owner, app);
    assert (flt == null || FormsUtil.getFlowType(type) == flt);
    assert (flt == null || FormsUtil.getApplication(flt) == app);
    if (flt != null) {
      flowTypeId = flt.getId();
    }
  }

  public String getFlowTypeId() {
    return flowTypeId;
  }

  /**
   * The unmarshaller returns null when the zip ends before the form type or params entry instead
   * of failing; otherwise it returns the default form of the rebuilt type after
   * initEditingFormType has run.
   */
  public Form getValue(Application app)
  {
    return readValue(new ValueHolder.Unmarshaller<Form, FormTypeHolder>() {
      public Form unmarshal(FormTypeHolder holder, ZipInputStream is) throws IOException {
        ZipEntry entry = is.getNextEntry();
        if (entry == null) {
          return null;
        }
        ResourceSet rset = FormTypeHolder.getResourceSet(null);
        URI uri = URI.createURI(entry.getName());
        // Only a first entry whose path ends in .xsd is read as the custom-types schema, loaded
        // into the same resource set that then receives the binary form type.
        if (uri.path().endsWith(".xsd"))
        {
          try
          {
            Resource rs = new XSDResourceImpl(uri);
            rset.getResources().add(rs);
            rs.load(new ValueHolderImpl.UnclosableInputStream(is), rset.getLoadOptions());
          }
          finally {
            // closeEntry in finally moves the stream to the next entry even if loading fails part
            // way.
            is.closeEntry();
          }
          entry = is.getNextEntry();
          if (entry == null) {
            return null;
          }
        }

        FormType editingFormType = null;
        try {
          uri = URI.createURI(entry.getName());
          // The entry name becomes the resource URI, and the FormType is taken from the loaded
          // contents through CollectionHelper.
          Resource rs = new BinaryResourceImpl(uri);
          rset.getResources().add(rs);
          rs.load(new ValueHolderImpl.UnclosableInputStream(is), rset.getLoadOptions());
          editingFormType = CollectionHelper.getContent(rs, FormType.class);
        } finally {
          is.closeEntry();
        }

        editingFormType.getCustomTypes();

        entry = is.getNextEntry();
        if (entry == null) {
          return null;
        }
        ObjectInputStream ois = new ObjectInputStream(is);
        try {
          Form defaultForm = editingFormType.getDefaultForm();
          // Reads by position, in the order marshall writes: the deploy state string, the
          // changeVersion object, then the form parameters. The entry name is not checked.
          editingFormType.setDeployState(DeployState.get(FormTypeHolder.readUTF(ois)));
          FormPropertiesAdapter.get(defaultForm).setProperty("changeVersion", ois.readObject());
          FormHolder.readFormParams(ApplicationContainer.getGlobalUser(), app, defaultForm, ois);
        } catch (ClassNotFoundException e) {
          throw new IOException(e);
        } catch (JSONException e) {
          throw new IOException(e);
        } finally {
          is.closeEntry();
        }
        // Consumes the LastPersistedFormType entry and the mapping entries that remain after the
        // params entry.
        readFormGenerationState(editingFormType, is, app);
        return FormTypeHolder.this.prepareFormType(app, editingFormType);
      }
    });
  }

  /**
   * Looks the type up by this holder's type id in the given application; a null application yields
   * null.
   */
  public FormType getType(Application app)
  {
    if (app == null) {
      return null;
    }
    return FormsService.getFormType(app, getTypeId());
  }

  /**
   * The write order fixes the entry layout that getValue reads. The custom types and the form type
   * are attached to resources when they have none, so that they can be saved.
   */
  public void marshall(FormTypeHolder holder, Form defaultForm, ZipOutputStream os) throws IOException {
    FormType editingFormType = (FormType)defaultForm.getType();
    ResourceSet rset = getResourceSet(editingFormType.eResource());

    XSDSchema types = editingFormType.getCustomTypes();
    if (types != null) {
      Resource rs = types.eResource();
      if (rs == null) {
        // A schema with no resource gets one keyed by the PersisterIds schema key for this
        // holder's tenant, owner, app and type, added to the form type's resource set.
        URI uri = uri(PersisterIds.getFormSchemaKey(holder.getTenantId(), holder.getOwnerId(), holder.getAppId(), holder.getTypeId()));
        rs = new XSDResourceImpl(uri);
        rset.getResources().add(rs);
        rs.getContents().add(types);
      }
      URI uri = rs.getURI();
      os.putNextEntry(new ZipEntry(uri.toString()));
      try {
        logger.debug("Saving customTypes: {}", uri);
        rs.save(new ValueHolderImpl.UnclosableOutputStream(os), null);
      } finally {
        os.closeEntry();
      }
    }

    // The entry is named by the form key URI even when the form type already lives in a resource
    // with another URI; that resource is then saved under this entry.
    URI uri = uri(PersisterIds.getFormKey(holder.getTenantId(), holder.getOwnerId(), holder.getAppId(), holder.getTypeId()));
    os.putNextEntry(new ZipEntry(uri.toString()));
    try {
      Resource rs = editingFormType.eResource();
      if (rs == null) {
        // Passing false reuses a resource already in the set at this URI without loading one on
        // demand.
        rs = rset.getResource(uri, false);
        if (rs == null) {
          rs = new BinaryResourceImpl(uri);
          rset.getResources().add(rs);
        }
        rs.getContents().add(editingFormType);
      }
      // Only logs, and only at trace level; it does not change rs.
      checkDependencies(rs);
      logger.debug("Saving editingFormType: {}", uri);
      rs.save(new ValueHolderImpl.UnclosableOutputStream(os), null);
    } finally {
      os.closeEntry();
    }

    // The name, the default form id plus ".params", matters only inside the zip; the reader finds
    // this entry by position.
    String paramsName = defaultForm.getId() + ".params";
    os.putNextEntry(new ZipEntry(paramsName));
    // ObjectOutputStream writes its header when created, so it is made after putNextEntry to land
    // inside this entry. It is flushed before closeEntry so buffered bytes are not lost.
    ObjectOutputStream oos = new ObjectOutputStream(os);
    try {
      writeUTF(oos, editingFormType.getDeployState().toString());
      oos.writeObject(FormPropertiesAdapter.get(editingFormType.getDefaultForm()).getProperty("changeVersion"));

      FormHolder.writeFormParams(defaultForm, oos);
    } finally {
      oos.flush();
      os.closeEntry();
    }

    writeFormGenerationState(editingFormType, os);
  }

  private void writeFormGenerationState(FormType formType, ZipOutputStream os)
    throws IOException
  {
    logger.info("FormTypeHolder.writeFormGenerationState");

    // Written every time, even with no last persisted type, because readFormGenerationState throws
    // when this entry is missing.
    os.putNextEntry(new ZipEntry("LastPersistedFormType"));
    ObjectOutputStream oos = new ObjectOutputStream(new ValueHolderImpl.UnclosableOutputStream(os));
    try {
      FormType lastFormType = formType.getLastPersistedFormType();
      if (lastFormType != null)
        oos.writeUTF(lastFormType.getId());
      else
        // an empty id marks that there is no last persisted form type
        oos.writeUTF("");
    }
    finally {
      oos.flush();
      os.closeEntry();
    }

    // Each mapping gets its own entry named by its id, which the reader uses to match the stored
    // state back to the mapping with that id.
    for (FormGenerationMapping fgm : formType.getFormGenerationMappings()) {
      logger.info("FormTypeHolder writing an fgm's state, id: " + fgm.getId());

      os.putNextEntry(new ZipEntry(fgm.getId()));
      oos = new ObjectOutputStream(new ValueHolderImpl.UnclosableOutputStream(os));
      try {
        FormGenerationAdapter fga = FormGenerationAdapter.get(fgm);
        fga.writeExternal(oos);
      }
      finally {
        oos.flush();
        os.closeEntry();
      }
    }
  }

  private void readFormGenerationState(FormType formType, ZipInputStream is, Application app)
    throws IOException
  {
    logger.info("FormTypeHolder.readFormGenerationState");

    // Unlike the entries in getValue, a missing entry here is an error rather than a null result.
    ZipEntry entry = is.getNextEntry();
    if (entry == null) {
      throw new IOException("Invalid deserialization of form type form generations.  Expecting serialized LastPersistedFormType id.");
    }

    // The try-with-resources closes oiss, so the zip stream is reached through the
    // UnclosableInputStream wrapper rather than directly.
    try (ObjectInputStream oiss = new ObjectInputStream(new ValueHolderImpl.UnclosableInputStream(is)))
    {
      String lastPersistedFormTypeId = oiss.readUTF();
      if (lastPersistedFormTypeId != null)
      {
        // Scans every form type wrapper of the application without stopping, so if several share
        // the id the last one found is set. Wrappers with no form type are skipped.
        Iterator<FormTypeWrapper> iterator = app.getFormTypes().iterator();
        while (iterator.hasNext()) {
          FormTypeWrapper fw = iterator.next();
          if ((fw.getFormType() != null) && (fw.getFormType().getId().equals(lastPersistedFormTypeId)))
            formType.setLastPersistedFormType(fw.getFormType());
        }
      }
    }
    finally {
      is.closeEntry();
    }

    // Entries are read until the zip ends. An entry whose name matches no mapping of the form type
    // is skipped unread by closeEntry.
    while (null != (entry = is.getNextEntry())) {
      ObjectInputStream ois = new ObjectInputStream(new ValueHolderImpl.UnclosableInputStream(is));
      try
      {
        String fgmId = entry.getName();
        FormGenerationAdapter fga = null;
        // The first mapping with an equal id wins.
        for (FormGenerationMapping fgm : formType.getFormGenerationMappings()) {
          if (fgm.getId().equals(fgmId)) {
            fga = FormGenerationAdapter.get(fgm);
            break;
          }
        }

        if (fga != null) {
          logger.info("FormTypeHolder reading an fgm's state, id: " + fgmId);
          fga.readExternal(ois);
        }
      }
      catch (ClassNotFoundException e) {
        throw new IOException(e);
      } finally {
        is.closeEntry();
      }
    }
  }

  /**
   * Does work only with trace logging on. It finds objects outside rs that rs refers to and logs
   * each one with its proxy flag and the features that refer to it. It then logs the sorted set of
   * URIs of the resources that hold them; referenced objects with no resource are logged
   * separately.
   */
  private void checkDependencies(Resource rs) {
    if (logger.isTraceEnabled()) {
      Set<String> xsds = new TreeSet<>();
      Map<EObject, Collection<EStructuralFeature.Setting>> map = EcoreUtil.ExternalCrossReferencer.find(rs);
      logger.trace("XRefs for formtype : {}", rs.getURI());
      for (Map.Entry<EObject, Collection<EStructuralFeature.Setting>> entry : map.entrySet()) {
        EObject xref = entry.getKey();
        if (xref.eResource() != null)
          xsds.add(xref.eResource().getURI().toString());
        else {
          logger.trace("XSD reference without Resource!! {}", xref);
        }
        logger.trace("===> {} (proxy={})", xref.eClass().getName() + " - " + EcoreUtil.getURI(xref), Boolean.valueOf(xref.eIsProxy()));
        for (EStructuralFeature.Setting s : entry.getValue())
          logger.trace("   ===> feature={} (object={})", s.getEStructuralFeature(), s.getEObject());
      }
      logger.trace("XSD refs: {}", xsds);
    }
  }

  /**
   * The default form is fetched before initEditingFormType runs and returned after it.
   */
  private Form prepareFormType(Application app, FormType editingFormType)
  {
    Form editingForm = editingFormType.getDefaultForm();
    FormTypeService.initEditingFormType(editingFormType);
    return editingForm;
  }
}
