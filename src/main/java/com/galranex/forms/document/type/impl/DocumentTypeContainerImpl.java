package com.galranex.forms.document.type.impl;

import com.galranex.ecore.EObjectImplEx;
import com.galranex.forms.document.type.DocumentType;
import com.galranex.forms.document.type.DocumentTypeContainer;
import com.galranex.forms.document.type.DocumentTypePackage;
import com.galranex.forms.document.type.DocumentTypeSet;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.eclipse.xsd.XSDSchema;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Document Type Container</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.galranex.forms.document.type.impl.DocumentTypeContainerImpl#getDocumentTypeSet <em>Document Type Set</em>}</li>
 *   <li>{@link com.galranex.forms.document.type.impl.DocumentTypeContainerImpl#getBindingDocumentTypes <em>Binding Document Types</em>}</li>
 *   <li>{@link com.galranex.forms.document.type.impl.DocumentTypeContainerImpl#getCustomTypes <em>Custom Types</em>}</li>
 *   <li>{@link com.galranex.forms.document.type.impl.DocumentTypeContainerImpl#isSaveDocuments <em>Save Documents</em>}</li>
 *   <li>{@link com.galranex.forms.document.type.impl.DocumentTypeContainerImpl#getDocVersion <em>Doc Version</em>}</li>
 * </ul>
 *
 * @generated
 */
public class DocumentTypeContainerImpl extends EObjectImplEx implements DocumentTypeContainer
{
  /**
   * The cached value of the '{@link #getDocumentTypeSet() <em>Document Type Set</em>}' containment reference.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getDocumentTypeSet()
   * @generated
   * @ordered
   */
  protected DocumentTypeSet documentTypeSet;

  /**
   * The cached value of the '{@link #getBindingDocumentTypes() <em>Binding Document Types</em>}' reference list.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getBindingDocumentTypes()
   * @generated
   * @ordered
   */
  protected EList<DocumentType> bindingDocumentTypes;

  /**
   * The cached value of the '{@link #getCustomTypes() <em>Custom Types</em>}' reference.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getCustomTypes()
   * @generated
   * @ordered
   */
  protected XSDSchema customTypes;

  /**
   * This is true if the Custom Types reference has been set.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  protected boolean customTypesESet;

  /**
   * The default value of the '{@link #isSaveDocuments() <em>Save Documents</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #isSaveDocuments()
   * @generated
   * @ordered
   */
  protected static final boolean SAVE_DOCUMENTS_EDEFAULT = true;

  /**
   * The cached value of the '{@link #isSaveDocuments() <em>Save Documents</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #isSaveDocuments()
   * @generated
   * @ordered
   */
  protected boolean saveDocuments = SAVE_DOCUMENTS_EDEFAULT;

  /**
   * This is true if the Save Documents attribute has been set.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  protected boolean saveDocumentsESet;

  /**
   * The default value of the '{@link #getDocVersion() <em>Doc Version</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getDocVersion()
   * @generated
   * @ordered
   */
  protected static final int DOC_VERSION_EDEFAULT = 0;

  /**
   * The cached value of the '{@link #getDocVersion() <em>Doc Version</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getDocVersion()
   * @generated
   * @ordered
   */
  protected int docVersion = DOC_VERSION_EDEFAULT;

  /**
   * This is true if the Doc Version attribute has been set.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  protected boolean docVersionESet;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  protected DocumentTypeContainerImpl()
  {
    super();
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  protected EClass eStaticClass()
  {
    return DocumentTypePackage.Literals.DOCUMENT_TYPE_CONTAINER;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public DocumentTypeSet getDocumentTypeSet()
  {
    if (documentTypeSet != null && documentTypeSet.eIsProxy())
    {
      InternalEObject oldDocumentTypeSet = (InternalEObject)documentTypeSet;
      documentTypeSet = (DocumentTypeSet)eResolveProxy(oldDocumentTypeSet);
      if (documentTypeSet != oldDocumentTypeSet)
      {
        InternalEObject newDocumentTypeSet = (InternalEObject)documentTypeSet;
        // 7 is the feature ID of the opposite end within DocumentTypeSet
        NotificationChain msgs = oldDocumentTypeSet.eInverseRemove(this, DocumentTypePackage.DOCUMENT_TYPE_SET__DOCUMENT_TYPE_CONTAINER, DocumentTypeSet.class, null);
        if (newDocumentTypeSet.eInternalContainer() == null)
        {
          msgs = newDocumentTypeSet.eInverseAdd(this, DocumentTypePackage.DOCUMENT_TYPE_SET__DOCUMENT_TYPE_CONTAINER, DocumentTypeSet.class, msgs);
        }
        if (msgs != null) msgs.dispatch();
        if (eNotificationRequired())
          eNotify(new ENotificationImpl(this, Notification.RESOLVE, DocumentTypePackage.DOCUMENT_TYPE_CONTAINER__DOCUMENT_TYPE_SET, oldDocumentTypeSet, documentTypeSet));
      }
    }
    return documentTypeSet;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public DocumentTypeSet basicGetDocumentTypeSet()
  {
    return documentTypeSet;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public NotificationChain basicSetDocumentTypeSet(DocumentTypeSet newDocumentTypeSet, NotificationChain msgs)
  {
    Object o = msgs;
    DocumentTypeSet oldDocumentTypeSet = documentTypeSet;
    documentTypeSet = newDocumentTypeSet;
    if (eNotificationRequired())
    {
      ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DocumentTypePackage.DOCUMENT_TYPE_CONTAINER__DOCUMENT_TYPE_SET, oldDocumentTypeSet, newDocumentTypeSet);
      if (o == null)
        o = notification;
      else
        ((NotificationChain)o).add(notification);
    }
    return (NotificationChain)o;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public void setDocumentTypeSet(DocumentTypeSet newDocumentTypeSet)
  {
    if (newDocumentTypeSet != documentTypeSet)
    {
      NotificationChain msgs = null;
      if (documentTypeSet != null)
        msgs = ((InternalEObject)documentTypeSet).eInverseRemove(this, DocumentTypePackage.DOCUMENT_TYPE_SET__DOCUMENT_TYPE_CONTAINER, DocumentTypeSet.class, msgs);
      if (newDocumentTypeSet != null)
        msgs = ((InternalEObject)newDocumentTypeSet).eInverseAdd(this, DocumentTypePackage.DOCUMENT_TYPE_SET__DOCUMENT_TYPE_CONTAINER, DocumentTypeSet.class, msgs);
      msgs = basicSetDocumentTypeSet(newDocumentTypeSet, msgs);
      if (msgs != null) msgs.dispatch();
    }
    else if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, DocumentTypePackage.DOCUMENT_TYPE_CONTAINER__DOCUMENT_TYPE_SET, newDocumentTypeSet, newDocumentTypeSet));
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public List<DocumentType> getBindingDocumentTypes()
  {
    if (bindingDocumentTypes == null)
    {
      bindingDocumentTypes = new EObjectResolvingEList<DocumentType>(DocumentType.class, this, DocumentTypePackage.DOCUMENT_TYPE_CONTAINER__BINDING_DOCUMENT_TYPES);
    }
    return bindingDocumentTypes;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public XSDSchema getCustomTypes()
  {
    if (customTypes != null && customTypes.eIsProxy())
    {
      InternalEObject oldCustomTypes = (InternalEObject)customTypes;
      customTypes = (XSDSchema)eResolveProxy(oldCustomTypes);
      if (customTypes != oldCustomTypes)
      {
        if (eNotificationRequired())
          eNotify(new ENotificationImpl(this, Notification.RESOLVE, DocumentTypePackage.DOCUMENT_TYPE_CONTAINER__CUSTOM_TYPES, oldCustomTypes, customTypes));
      }
    }
    return customTypes;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public XSDSchema basicGetCustomTypes()
  {
    return customTypes;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public void setCustomTypes(XSDSchema newCustomTypes)
  {
    XSDSchema oldCustomTypes = customTypes;
    customTypes = newCustomTypes;
    boolean oldCustomTypesESet = customTypesESet;
    customTypesESet = true;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, DocumentTypePackage.DOCUMENT_TYPE_CONTAINER__CUSTOM_TYPES, oldCustomTypes, customTypes, !oldCustomTypesESet));
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public void unsetCustomTypes()
  {
    XSDSchema oldCustomTypes = customTypes;
    boolean oldCustomTypesESet = customTypesESet;
    customTypes = null;
    customTypesESet = false;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.UNSET, DocumentTypePackage.DOCUMENT_TYPE_CONTAINER__CUSTOM_TYPES, oldCustomTypes, null, oldCustomTypesESet));
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public boolean isSetCustomTypes()
  {
    return customTypesESet;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public boolean isSaveDocuments()
  {
    return saveDocuments;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public void setSaveDocuments(boolean newSaveDocuments)
  {
    boolean oldSaveDocuments = saveDocuments;
    saveDocuments = newSaveDocuments;
    boolean oldSaveDocumentsESet = saveDocumentsESet;
    saveDocumentsESet = true;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, DocumentTypePackage.DOCUMENT_TYPE_CONTAINER__SAVE_DOCUMENTS, oldSaveDocuments, saveDocuments, !oldSaveDocumentsESet));
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public void unsetSaveDocuments()
  {
    boolean oldSaveDocuments = saveDocuments;
    boolean oldSaveDocumentsESet = saveDocumentsESet;
    saveDocuments = SAVE_DOCUMENTS_EDEFAULT;
    saveDocumentsESet = false;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.UNSET, DocumentTypePackage.DOCUMENT_TYPE_CONTAINER__SAVE_DOCUMENTS, oldSaveDocuments, SAVE_DOCUMENTS_EDEFAULT, oldSaveDocumentsESet));
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public boolean isSetSaveDocuments()
  {
    return saveDocumentsESet;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public int getDocVersion()
  {
    return docVersion;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public void setDocVersion(int newDocVersion)
  {
    int oldDocVersion = docVersion;
    docVersion = newDocVersion;
    boolean oldDocVersionESet = docVersionESet;
    docVersionESet = true;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, DocumentTypePackage.DOCUMENT_TYPE_CONTAINER__DOC_VERSION, oldDocVersion, docVersion, !oldDocVersionESet));
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public void unsetDocVersion()
  {
    int oldDocVersion = docVersion;
    boolean oldDocVersionESet = docVersionESet;
    docVersion = DOC_VERSION_EDEFAULT;
    docVersionESet = false;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.UNSET, DocumentTypePackage.DOCUMENT_TYPE_CONTAINER__DOC_VERSION, oldDocVersion, DOC_VERSION_EDEFAULT, oldDocVersionESet));
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public boolean isSetDocVersion()
  {
    return docVersionESet;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs)
  {
    switch (featureID)
    {
      case DocumentTypePackage.DOCUMENT_TYPE_CONTAINER__DOCUMENT_TYPE_SET:
        if (documentTypeSet != null)
          msgs = ((InternalEObject)documentTypeSet).eInverseRemove(this, DocumentTypePackage.DOCUMENT_TYPE_SET__DOCUMENT_TYPE_CONTAINER, DocumentTypeSet.class, msgs);
        return basicSetDocumentTypeSet((DocumentTypeSet)otherEnd, msgs);
    }
    return super.eInverseAdd(otherEnd, featureID, msgs);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
  {
    switch (featureID)
    {
      case DocumentTypePackage.DOCUMENT_TYPE_CONTAINER__DOCUMENT_TYPE_SET:
        return basicSetDocumentTypeSet(null, msgs);
    }
    return super.eInverseRemove(otherEnd, featureID, msgs);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType)
  {
    switch (featureID)
    {
      case DocumentTypePackage.DOCUMENT_TYPE_CONTAINER__DOCUMENT_TYPE_SET:
        if (resolve) return getDocumentTypeSet();
        return basicGetDocumentTypeSet();
      case DocumentTypePackage.DOCUMENT_TYPE_CONTAINER__BINDING_DOCUMENT_TYPES:
        return getBindingDocumentTypes();
      case DocumentTypePackage.DOCUMENT_TYPE_CONTAINER__CUSTOM_TYPES:
        if (resolve) return getCustomTypes();
        return basicGetCustomTypes();
      case DocumentTypePackage.DOCUMENT_TYPE_CONTAINER__SAVE_DOCUMENTS:
        return isSaveDocuments();
      case DocumentTypePackage.DOCUMENT_TYPE_CONTAINER__DOC_VERSION:
        return getDocVersion();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public void eSet(int featureID, Object newValue)
  {
    switch (featureID)
    {
      case DocumentTypePackage.DOCUMENT_TYPE_CONTAINER__DOCUMENT_TYPE_SET:
        setDocumentTypeSet((DocumentTypeSet)newValue);
        return;
      case DocumentTypePackage.DOCUMENT_TYPE_CONTAINER__BINDING_DOCUMENT_TYPES:
        getBindingDocumentTypes().clear();
        getBindingDocumentTypes().addAll((Collection<? extends DocumentType>)newValue);
        return;
      case DocumentTypePackage.DOCUMENT_TYPE_CONTAINER__CUSTOM_TYPES:
        setCustomTypes((XSDSchema)newValue);
        return;
      case DocumentTypePackage.DOCUMENT_TYPE_CONTAINER__SAVE_DOCUMENTS:
        setSaveDocuments((Boolean)newValue);
        return;
      case DocumentTypePackage.DOCUMENT_TYPE_CONTAINER__DOC_VERSION:
        setDocVersion((Integer)newValue);
        return;
    }
    super.eSet(featureID, newValue);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public void eUnset(int featureID)
  {
    switch (featureID)
    {
      case DocumentTypePackage.DOCUMENT_TYPE_CONTAINER__DOCUMENT_TYPE_SET:
        setDocumentTypeSet((DocumentTypeSet)null);
        return;
      case DocumentTypePackage.DOCUMENT_TYPE_CONTAINER__BINDING_DOCUMENT_TYPES:
        getBindingDocumentTypes().clear();
        return;
      case DocumentTypePackage.DOCUMENT_TYPE_CONTAINER__CUSTOM_TYPES:
        unsetCustomTypes();
        return;
      case DocumentTypePackage.DOCUMENT_TYPE_CONTAINER__SAVE_DOCUMENTS:
        unsetSaveDocuments();
        return;
      case DocumentTypePackage.DOCUMENT_TYPE_CONTAINER__DOC_VERSION:
        unsetDocVersion();
        return;
    }
    super.eUnset(featureID);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public boolean eIsSet(int featureID)
  {
    switch (featureID)
    {
      case DocumentTypePackage.DOCUMENT_TYPE_CONTAINER__DOCUMENT_TYPE_SET:
        return documentTypeSet != null;
      case DocumentTypePackage.DOCUMENT_TYPE_CONTAINER__BINDING_DOCUMENT_TYPES:
        return bindingDocumentTypes != null && !bindingDocumentTypes.isEmpty();
      case DocumentTypePackage.DOCUMENT_TYPE_CONTAINER__CUSTOM_TYPES:
        return isSetCustomTypes();
      case DocumentTypePackage.DOCUMENT_TYPE_CONTAINER__SAVE_DOCUMENTS:
        return isSetSaveDocuments();
      case DocumentTypePackage.DOCUMENT_TYPE_CONTAINER__DOC_VERSION:
        return isSetDocVersion();
    }
    return super.eIsSet(featureID);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public String toString()
  {
    if (eIsProxy()) return super.toString();

    StringBuilder result = new StringBuilder(super.toString());
    result.append(" (saveDocuments: ");
    if (saveDocumentsESet) result.append(saveDocuments); else result.append("<unset>");
    result.append(", docVersion: ");
    if (docVersionESet) result.append(docVersion); else result.append("<unset>");
    result.append(')');
    return result.toString();
  }

} //DocumentTypeContainerImpl
