/*
 * Caches a flow type being edited as up to three zip entries in a fixed order: the XSD schema of
 * its custom types when it has one, then the binary flow type, then a params entry holding its
 * deploy state. The unmarshaller in getValue reads the entries back in that order into one
 * resource set and restores the deploy state. It then registers the type with FlowTypeAdapter and
 * returns the type's default flow. The cached value is therefore a Flow, while the archive holds
 * the whole type.
 */
package com.galranex.cache;

import com.obvefen.security.Subject;
import com.galranex.forms.core.DeployState;
import com.galranex.forms.flow.instance.Flow;
import com.galranex.forms.flow.type.FlowType;
import com.galranex.forms.service.FormsService;
import com.galranex.forms.storage.adapter.FlowTypeAdapter;
import com.galranex.forms.storage.cache.ValueHolder;
import com.galranex.forms.storage.cache.impl.CollectionHelper;
import com.galranex.forms.storage.cache.impl.TypedHolderImpl;
import com.galranex.forms.storage.cache.impl.ValueHolderImpl;
import com.galranex.forms.storage.util.PersisterIds;
import com.galranex.forms.user.Application;
import com.galranex.forms.user.Tenant;
import com.galranex.forms.user.User;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.BinaryResourceImpl;
import org.eclipse.xsd.XSDSchema;
import org.eclipse.xsd.util.XSDResourceImpl;

/**
 * Caches a flow type being edited as a zip archive: an optional XSD schema of its custom types,
 * the binary flow type, then a params entry with its deploy state.
 */
public class FlowTypeHolder
  extends TypedHolderImpl<Flow, FlowType, FlowTypeHolder>
{
  public FlowTypeHolder()
  {
  }

  public FlowTypeHolder(Flow editing, String extId, FlowType type, Subject subject, Tenant t, User owner, Application app)
  {
    super(editing, extId, type, unbox(type.getVersion()), subject, t, owner, app);
  }

  /**
   * Returns the default flow of the editing flow type.
   */
  public Flow getValue(Application app)
  {
    return readValue(new ValueHolder.Unmarshaller<Flow, FlowTypeHolder>() {
      public Flow unmarshal(FlowTypeHolder holder, ZipInputStream is) throws IOException {
        ZipEntry entry = is.getNextEntry();
        if (entry == null) {
          return null;
        }
        // A single resource set holds both the schema and the flow type loaded after it.
        ResourceSet rset = FlowTypeHolder.getResourceSet(null);
        URI uri = URI.createURI(entry.getName());
        // The schema entry is optional and is recognised only by a path ending in ".xsd"; any
        // other first entry is taken as the flow type.
        if (uri.path().endsWith(".xsd")) {
          try {
            Resource rs = new XSDResourceImpl(uri);
            rset.getResources().add(rs);
            rs.load(new ValueHolderImpl.UnclosableInputStream(is), rset.getLoadOptions());
          } finally {
            is.closeEntry();
          }
          entry = is.getNextEntry();
          // A schema with no flow type after it gives null.
          if (entry == null) {
            return null;
          }
        }
        FlowType editingFlowType;
        try {
          Resource rs = new BinaryResourceImpl(URI.createURI(entry.getName()));
          rset.getResources().add(rs);
          rs.load(new ValueHolderImpl.UnclosableInputStream(is), rset.getLoadOptions());
          editingFlowType = CollectionHelper.getContent(rs, FlowType.class);
        } finally {
          is.closeEntry();
        }
        // Without a flow type or a params entry there is nothing to return, so null. The params
        // entry is found by its position, not by its name.
        if (editingFlowType == null || is.getNextEntry() == null) {
          return null;
        }
        // Reads the object-stream header that the ObjectOutputStream created in marshall wrote at
        // the start of the params entry.
        ObjectInputStream ois = new ObjectInputStream(new ValueHolderImpl.UnclosableInputStream(is));
        try {
          // Whatever marshall wrote for the deploy state, including its null case, is passed
          // straight to DeployState.get.
          editingFlowType.setDeployState(DeployState.get(readUTF(ois)));
        } finally {
          is.closeEntry();
        }
        // Runs only after a full read and after the deploy state is set.
        FlowTypeAdapter.INSTANCE.register(editingFlowType);
        return editingFlowType.getDefaultFlow();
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

  public void marshall(FlowTypeHolder holder, Flow defaultFlow, ZipOutputStream os) throws IOException {
    // The archive stores the default flow's type, so the flow passed in must have a FlowType as
    // its type.
    FlowType editingFlowType = (FlowType)defaultFlow.getType();
    ResourceSet rset = getResourceSet(editingFlowType.eResource());

    XSDSchema types = editingFlowType.getCustomTypes();
    if (types != null) {
      Resource rs = types.eResource();
      // A schema not yet in a resource is attached to a new XSD resource at the flow schema key,
      // in the same resource set as the flow type.
      if (rs == null) {
        rs = new XSDResourceImpl(uri(PersisterIds.getFlowSchemaKey(holder.getTenantId(), holder.getOwnerId(), holder.getAppId(), holder.getTypeId())));
        rset.getResources().add(rs);
        rs.getContents().add(types);
      }
      // The entry is named after the resource URI, and the reader takes it as the schema only if
      // that path ends in ".xsd".
      os.putNextEntry(new ZipEntry(rs.getURI().toString()));
      try {
        rs.save(new ValueHolderImpl.UnclosableOutputStream(os), null);
      } finally {
        os.closeEntry();
      }
    }

    URI uri = uri(PersisterIds.getFlowKey(holder.getTenantId(), holder.getOwnerId(), holder.getAppId(), holder.getTypeId()));
    os.putNextEntry(new ZipEntry(uri.toString()));
    try {
      Resource rs = editingFlowType.eResource();
      if (rs == null) {
        rs = createResource(rset, uri);
        rs.getContents().add(editingFlowType);
      }
      rs.save(new ValueHolderImpl.UnclosableOutputStream(os), null);
    } finally {
      os.closeEntry();
    }

    // The name carries the default flow id, but the reader relies only on this entry coming after
    // the flow type.
    os.putNextEntry(new ZipEntry(defaultFlow.getId() + ".params"));
    ObjectOutputStream oos = new ObjectOutputStream(new ValueHolderImpl.UnclosableOutputStream(os));
    try {
      writeUTF(oos, editingFlowType.getDeployState() != null ? editingFlowType.getDeployState().toString() : null);
    } finally {
      // Flushed before the entry closes so the object stream's buffered bytes land inside the
      // params entry.
      oos.flush();
      os.closeEntry();
    }
  }
}
