/*
 * Creates the objects of the storage EMF model. init() first asks the global EPackage registry for
 * a factory registered under the package's namespace URI, and only builds a new instance when
 * there is none or the lookup fails. create(EClass) maps each classifier ID to its typed create
 * method. The schema, form type and flow type wrappers get adapters before they are returned.
 * getStoragePackage() reads the package this factory was attached to when the package was
 * initialised.
 */
package com.galranex.forms.storage.impl;

import com.galranex.ecore.adapter.XMLSchemaWrapperAdapter;
import com.galranex.forms.storage.DocumentWrapper;
import com.galranex.forms.storage.FlowTypeWrapper;
import com.galranex.forms.storage.FlowWrapper;
import com.galranex.forms.storage.FormTypeWrapper;
import com.galranex.forms.storage.FormWrapper;
import com.galranex.forms.storage.Metadata;
import com.galranex.forms.storage.SchemaWrapper;
import com.galranex.forms.storage.ServiceInfo;
import com.galranex.forms.storage.StorageFactory;
import com.galranex.forms.storage.StoragePackage;
import com.galranex.forms.storage.Wrapper;
import com.galranex.forms.storage.adapter.FlowTypeWrapperAdapter;
import com.galranex.forms.storage.adapter.FormTypeWrapperAdapter;
import com.galranex.forms.storage.adapter.SchemaWrapperAdapter;
import com.galranex.forms.storage.adapter.StorageAdapterFactory;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model Factory.
 */
public class StorageFactoryImpl extends EFactoryImpl implements StorageFactory {
    /**
     * Creates the default factory implementation.
     */
    public static StorageFactory init() {
        try {
            // The cast runs inside the try, so a registered factory of some other type throws
            // ClassCastException. That exception is logged below and the method falls back to a
            // fresh instance.
            StorageFactory theStorageFactory = (StorageFactory)EPackage.Registry.INSTANCE
                    .getEFactory("http://www.galranex.com/forms/storage");
            if (theStorageFactory != null) {
                return theStorageFactory;
            }
        } catch (Exception exception) {
            EcorePlugin.INSTANCE.log(exception);
        }
        // Reached when nothing is registered for the URI or the lookup threw. The new factory is
        // returned without being put into the registry.
        return new StorageFactoryImpl();
    }

    /**
     * Creates an instance of the factory.
     */
    public StorageFactoryImpl() {
        super();
    }

    @Override
    public EObject create(EClass eClass) {
        // dispatch on the classifier ID of the model class
        switch (eClass.getClassifierID()) {
        // These IDs must agree with the classifier IDs of the storage package. For example, an
        // EClass whose ID is 4 yields a FormWrapperImpl, and any ID outside 0 to 8 reaches the
        // default branch.
        case 0:
            return createMetadata();
        case 1:
            return createSchemaWrapper();
        case 2:
            return createFormTypeWrapper();
        case 3:
            return createWrapper();
        case 4:
            return createFormWrapper();
        case 5:
            return createDocumentWrapper();
        case 6:
            return createFlowTypeWrapper();
        case 7:
            return createFlowWrapper();
        case 8:
            return createServiceInfo();
        default:
            throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
        }
    }

    @Override
    public Metadata createMetadata() {
        MetadataImpl metadata = new MetadataImpl();
        return metadata;
    }

    @Override
    public SchemaWrapper createSchemaWrapper() {
        SchemaWrapperImpl schemaWrapper = new SchemaWrapperImpl();
        // created for its side effects on the wrapper
        new XMLSchemaWrapperAdapter(schemaWrapper);
        // Schema, form type and flow type wrappers get their storage adapters at creation. Every
        // other create method returns a bare instance.
        schemaWrapper.eAdapters().add(SchemaWrapperAdapter.getInstance());
        return schemaWrapper;
    }

    @Override
    public FormTypeWrapper createFormTypeWrapper() {
        FormTypeWrapperImpl formTypeWrapper = new FormTypeWrapperImpl();
        // The adapter is requested by type from the shared StorageAdapterFactory. The schema
        // wrapper, by contrast, has its shared singleton adapter added directly to its adapter
        // list.
        StorageAdapterFactory.INSTANCE.adapt(formTypeWrapper, FormTypeWrapperAdapter.class);
        return formTypeWrapper;
    }

    @Override
    public Wrapper createWrapper() {
        WrapperImpl wrapper = new WrapperImpl();
        return wrapper;
    }

    @Override
    public FormWrapper createFormWrapper() {
        FormWrapperImpl formWrapper = new FormWrapperImpl();
        return formWrapper;
    }

    @Override
    public DocumentWrapper createDocumentWrapper() {
        DocumentWrapperImpl documentWrapper = new DocumentWrapperImpl();
        return documentWrapper;
    }

    @Override
    public FlowTypeWrapper createFlowTypeWrapper() {
        FlowTypeWrapperImpl flowTypeWrapper = new FlowTypeWrapperImpl();
        // Same route as the form type wrapper, but it asks for the flow type adapter type.
        StorageAdapterFactory.INSTANCE.adapt(flowTypeWrapper, FlowTypeWrapperAdapter.class);
        return flowTypeWrapper;
    }

    @Override
    public FlowWrapper createFlowWrapper() {
        FlowWrapperImpl flowWrapper = new FlowWrapperImpl();
        return flowWrapper;
    }

    @Override
    public ServiceInfo createServiceInfo() {
        ServiceInfoImpl serviceInfo = new ServiceInfoImpl();
        return serviceInfo;
    }

    @Override
    public StoragePackage getStoragePackage() {
        // The cast relies on this factory having been attached to a StoragePackage during package
        // initialisation.
        return (StoragePackage)getEPackage();
    }

    /**
     * @deprecated
     */
    @Deprecated
    public static StoragePackage getPackage() {
        // Returns the static package singleton and does not depend on any factory instance.
        return StoragePackage.eINSTANCE;
    }

} // StorageFactoryImpl
