/*
 * Caches a Flow instance as a zip stream holding one binary EMF entry. marshall writes that entry,
 * and the unmarshaller in getValue reads it back into a fresh resource set. The submission id is
 * also kept in a field, so it survives externalization and can be answered while the flow itself
 * is not loaded. getType looks the flow type up in the application by type id.
 */
package com.galranex.cache;

import com.obvefen.security.Subject;
import com.galranex.forms.flow.instance.Flow;
import com.galranex.forms.flow.type.FlowType;
import com.galranex.forms.service.FormsService;
import com.galranex.forms.storage.cache.ValueHolder;
import com.galranex.forms.storage.cache.impl.CollectionHelper;
import com.galranex.forms.storage.cache.impl.TypedHolderImpl;
import com.galranex.forms.storage.cache.impl.ValueHolderImpl;
import com.galranex.forms.storage.util.PersisterIds;
import com.galranex.forms.user.Application;
import com.galranex.forms.user.Tenant;
import com.galranex.forms.user.User;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.BinaryResourceImpl;

/**
 * Caches a running flow instance as a zip archive holding the binary flow, whose type resolves to
 * the application's flow type.
 */
public class FlowHolder
  extends TypedHolderImpl<Flow, FlowType, FlowHolder>
{
  /**
   * Snapshot taken at construction or by readExternal; getSubmissionId prefers the loaded flow's
   * own value.
   */
  private String submissionId;

  public FlowHolder()
  {
  }

  public FlowHolder(Flow flow, String extId, FlowType type, Subject subject, Tenant t, User owner, Application app)
  {
    super(flow, extId, type, unbox(type.getVersion()), subject, t, owner, app);
    submissionId = flow.getSubmissionId();
  }

  /**
   * The submission of the flow, as it is now when the flow is loaded.
   */
  public String getSubmissionId() {
    Flow flow = getValue();
    // Falls back to the field when getValue() returns null, as for a holder just read by
    // readExternal.
    return flow != null ? flow.getSubmissionId() : submissionId;
  }

  /**
   * The application is not needed to read the flow; it may be null.
   */
  public Flow getValue(Application app)
  {
    return readValue(new ValueHolder.Unmarshaller<Flow, FlowHolder>() {
      public Flow unmarshal(FlowHolder holder, ZipInputStream is) throws IOException {
        ZipEntry entry = is.getNextEntry();
        // An archive with no entries yields null rather than an exception.
        if (entry == null) {
          return null;
        }
        try {
          ResourceSet rset = FlowHolder.getResourceSet(null);
          Resource rs = new BinaryResourceImpl(URI.createURI(entry.getName()));
          rset.getResources().add(rs);
          // Only the first entry is read; its name, the URI that marshall built, becomes the
          // resource URI.
          rs.load(new ValueHolderImpl.UnclosableInputStream(is), rset.getLoadOptions());
          return CollectionHelper.getContent(rs, Flow.class);
        } finally {
          // Closed in finally so the entry is ended even when the load throws.
          is.closeEntry();
        }
      }
    });
  }

  public FlowType getType(Application app)
  {
    if (app == null) {
      return null;
    }
    return FormsService.getFlowType(app, getTypeId());
  }

  public void marshall(FlowHolder holder, Flow flow, ZipOutputStream os) throws IOException {
    // The entry name is the flow key, a slash, then the flow id plus ".flow": key/42.flow for a
    // flow with id 42.
    URI uri = uri(PersisterIds.getFlowKey(holder.getTenantId(), holder.getOwnerId(), holder.getAppId(), holder.getTypeId())
        + "/" + flow.getId() + ".flow");
    os.putNextEntry(new ZipEntry(uri.toString()));
    try {
      Resource rs = flow.eResource();
      // A flow that has no resource is added to a new one at that URI, so it stays attached to it
      // afterwards.
      if (rs == null) {
        rs = createResource(getResourceSet(null), uri);
        rs.getContents().add(flow);
      }
      rs.save(new ValueHolderImpl.UnclosableOutputStream(os), null);
    } finally {
      os.closeEntry();
    }
  }

  @Override
  public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
    super.readExternal(in);
    // Must match the order of writeExternal: superclass state first, then the submission id.
    submissionId = readUTF(in);
  }

  @Override
  public void writeExternal(ObjectOutput out) throws IOException {
    super.writeExternal(out);
    // Writes the loaded flow's current id when there is one, not the stored field.
    writeUTF(out, getSubmissionId());
  }

  @Override
  protected StringBuilder toString(StringBuilder sb) {
    super.toString(sb);
    sb.append(", submissionId=").append(getSubmissionId());
    return sb;
  }
}
