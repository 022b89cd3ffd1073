package com.galranex.forms.form.type.impl;

import com.galranex.forms.form.type.FormTypePackage;
import com.galranex.forms.form.type.UploadControlType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Upload Control Type</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link com.galranex.forms.form.type.impl.UploadControlTypeImpl#getMinFiles <em>Min Files</em>}</li>
 * <li>{@link com.galranex.forms.form.type.impl.UploadControlTypeImpl#getMaxFiles <em>Max Files</em>}</li>
 * <li>{@link com.galranex.forms.form.type.impl.UploadControlTypeImpl#getMaxSize <em>Max Size</em>}</li>
 * <li>{@link com.galranex.forms.form.type.impl.UploadControlTypeImpl#isMultipleDisabled <em>Multiple Disabled</em>}</li>
 * <li>{@link com.galranex.forms.form.type.impl.UploadControlTypeImpl#getContentTypes <em>Content Types</em>}</li>
 * <li>{@link com.galranex.forms.form.type.impl.UploadControlTypeImpl#getExtensions <em>Extensions</em>}</li>
 * <li>{@link com.galranex.forms.form.type.impl.UploadControlTypeImpl#getAttachmentName <em>Attachment Name</em>}</li>
 * </ul>
 */
public class UploadControlTypeImpl extends ControlTypeImpl implements UploadControlType
{
  /**
   * The default value of the '{@link #getMinFiles() <em>Min Files</em>}' attribute.
   * @see #getMinFiles()
   */
  protected static final int MIN_FILES_EDEFAULT = 0;

  /**
   * The cached value of the '{@link #getMinFiles() <em>Min Files</em>}' attribute.
   * @see #getMinFiles()
   */
  protected int minFiles = MIN_FILES_EDEFAULT;

  /**
   * The default value of the '{@link #getMaxFiles() <em>Max Files</em>}' attribute.
   * @see #getMaxFiles()
   */
  protected static final int MAX_FILES_EDEFAULT = 0;

  /**
   * The cached value of the '{@link #getMaxFiles() <em>Max Files</em>}' attribute.
   * @see #getMaxFiles()
   */
  protected int maxFiles = MAX_FILES_EDEFAULT;

  /**
   * The default value of the '{@link #getMaxSize() <em>Max Size</em>}' attribute.
   * @see #getMaxSize()
   */
  protected static final int MAX_SIZE_EDEFAULT = 0;

  /**
   * The cached value of the '{@link #getMaxSize() <em>Max Size</em>}' attribute.
   * @see #getMaxSize()
   */
  protected int maxSize = MAX_SIZE_EDEFAULT;

  /**
   * The default value of the '{@link #isMultipleDisabled() <em>Multiple Disabled</em>}' attribute.
   * @see #isMultipleDisabled()
   */
  protected static final boolean MULTIPLE_DISABLED_EDEFAULT = true;

  /**
   * The cached value of the '{@link #isMultipleDisabled() <em>Multiple Disabled</em>}' attribute.
   * @see #isMultipleDisabled()
   */
  protected boolean multipleDisabled = MULTIPLE_DISABLED_EDEFAULT;

  /**
   * The cached value of the '{@link #getContentTypes() <em>Content Types</em>}' attribute list.
   * @see #getContentTypes()
   */
  protected EList<String> contentTypes;

  /**
   * The cached value of the '{@link #getExtensions() <em>Extensions</em>}' attribute list.
   * @see #getExtensions()
   */
  protected EList<String> extensions;

  /**
   * The default value of the '{@link #getAttachmentName() <em>Attachment Name</em>}' attribute.
   * @see #getAttachmentName()
   */
  protected static final String ATTACHMENT_NAME_EDEFAULT = "{$FILENAME}";

  /**
   * The cached value of the '{@link #getAttachmentName() <em>Attachment Name</em>}' attribute.
   * @see #getAttachmentName()
   */
  protected String attachmentName = ATTACHMENT_NAME_EDEFAULT;

  @Override
  protected EClass eStaticClass()
  {
    return FormTypePackage.Literals.UPLOAD_CONTROL_TYPE;
  }

  @Override
  public int getMinFiles()
  {
    return minFiles;
  }

  @Override
  public void setMinFiles(int newMinFiles)
  {
    int oldMinFiles = minFiles;
    // No range check is made, so negative counts or minFiles above maxFiles are stored as given.
    // Because 0 is the default, setting 0 reads back as unset in eIsSet.
    minFiles = newMinFiles;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 43, oldMinFiles, minFiles));
  }

  @Override
  public int getMaxFiles()
  {
    return maxFiles;
  }

  @Override
  public void setMaxFiles(int newMaxFiles)
  {
    int oldMaxFiles = maxFiles;
    maxFiles = newMaxFiles;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 44, oldMaxFiles, maxFiles));
  }

  @Override
  public int getMaxSize()
  {
    return maxSize;
  }

  @Override
  public void setMaxSize(int newMaxSize)
  {
    int oldMaxSize = maxSize;
    maxSize = newMaxSize;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 45, oldMaxSize, maxSize));
  }

  @Override
  public boolean isMultipleDisabled()
  {
    return multipleDisabled;
  }

  @Override
  public void setMultipleDisabled(boolean newMultipleDisabled)
  {
    boolean oldMultipleDisabled = multipleDisabled;
    // The default is true, so eIsSet reports this feature only once it has been set to false.
    multipleDisabled = newMultipleDisabled;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 46, oldMultipleDisabled, multipleDisabled));
  }

  @Override
  public List<String> getContentTypes()
  {
    if (contentTypes == null)
    {
      // The list holds each string once. Being Unsettable, it tracks "set" apart from its content,
      // so an emptied list can still count as set.
      contentTypes = new EDataTypeUniqueEList.Unsettable<String>(String.class, this, 47);
    }
    return contentTypes;
  }

  @Override
  public void unsetContentTypes()
  {
    // Before first access there is nothing to unset. Afterwards the list is cleared and marked
    // unset.
    if (contentTypes != null) ((InternalEList.Unsettable<?>)contentTypes).unset();
  }

  @Override
  public boolean isSetContentTypes()
  {
    // A list never accessed counts as not set.
    return contentTypes != null && ((InternalEList.Unsettable<?>)contentTypes).isSet();
  }

  @Override
  public List<String> getExtensions()
  {
    if (extensions == null)
    {
      // This list follows the same rules as the content types list, under feature 48.
      extensions = new EDataTypeUniqueEList.Unsettable<String>(String.class, this, 48);
    }
    return extensions;
  }

  @Override
  public void unsetExtensions()
  {
    if (extensions != null) ((InternalEList.Unsettable<?>)extensions).unset();
  }

  @Override
  public boolean isSetExtensions()
  {
    return extensions != null && ((InternalEList.Unsettable<?>)extensions).isSet();
  }

  @Override
  public String getAttachmentName()
  {
    return attachmentName;
  }

  @Override
  public void setAttachmentName(String newAttachmentName)
  {
    String oldAttachmentName = attachmentName;
    // Null is stored as is. Because the default is non-null, eIsSet then reports the feature as
    // set.
    attachmentName = newAttachmentName;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 49, oldAttachmentName, attachmentName));
  }

  /**
   * Merges the given content types into the current list, then drops those not given.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void setContentTypes(List<String> contentTypes)
  {
    // This merges the argument into the current list. Example: current [a, b], given [b, c].
    // Adding the missing c gives [a, b, c], and retaining the given items gives [b, c]. Items
    // already present keep their old positions, so given [a, b] with current [b, a], the list
    // stays [b, a].
    List<String> currentContentTypes = getContentTypes();
    List<String> oldContentTypes = new ArrayList<String>();
    oldContentTypes.addAll(currentContentTypes);
    // A null argument leaves the list unchanged, but the notification below is still sent.
    if (contentTypes != null)
    {
      for (String contentType : contentTypes)
      {
        if (!currentContentTypes.contains(contentType))
          currentContentTypes.add(contentType);
      }
      currentContentTypes.retainAll(contentTypes);
    }
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 47, currentContentTypes, contentTypes));
  }

  /**
   * Merges the given extensions into the current list, then drops those not given.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void setExtensions(List<String> extensions)
  {
    // This merges the argument the same way setContentTypes does: missing items are appended,
    // items not given are removed, and survivors keep their order.
    List<String> currentExtensions = getExtensions();
    if (extensions != null)
    {
      for (String extension : extensions)
      {
        if (!currentExtensions.contains(extension))
          currentExtensions.add(extension);
      }
      currentExtensions.retainAll(extensions);
    }
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 48, currentExtensions, extensions));
  }

  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType)
  {
    switch (featureID)
    {
      case 43:
        return getMinFiles();
      case 44:
        return getMaxFiles();
      case 45:
        return getMaxSize();
      case 46:
        return isMultipleDisabled();
      case 47:
        return getContentTypes();
      case 48:
        return getExtensions();
      case 49:
        return getAttachmentName();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void eSet(int featureID, Object newValue)
  {
    switch (featureID)
    {
      case 43:
        // Unboxing a null Integer here throws NullPointerException.
        setMinFiles((Integer)newValue);
        return;
      case 44:
        setMaxFiles((Integer)newValue);
        return;
      case 45:
        setMaxSize((Integer)newValue);
        return;
      case 46:
        setMultipleDisabled((Boolean)newValue);
        return;
      case 47:
        // Unlike setContentTypes, eSet clears the list and refills it, so the order follows
        // newValue.
        getContentTypes().clear();
        getContentTypes().addAll((Collection<? extends String>)newValue);
        return;
      case 48:
        getExtensions().clear();
        getExtensions().addAll((Collection<? extends String>)newValue);
        return;
      case 49:
        setAttachmentName((String)newValue);
        return;
    }
    super.eSet(featureID, newValue);
  }

  @Override
  public void eUnset(int featureID)
  {
    switch (featureID)
    {
      case 43:
        setMinFiles(MIN_FILES_EDEFAULT);
        return;
      case 44:
        setMaxFiles(MAX_FILES_EDEFAULT);
        return;
      case 45:
        setMaxSize(MAX_SIZE_EDEFAULT);
        return;
      case 46:
        setMultipleDisabled(MULTIPLE_DISABLED_EDEFAULT);
        return;
      case 47:
        // Lists go through unset rather than clear, so isSet turns false and not just empty.
        unsetContentTypes();
        return;
      case 48:
        unsetExtensions();
        return;
      case 49:
        setAttachmentName(ATTACHMENT_NAME_EDEFAULT);
        return;
    }
    super.eUnset(featureID);
  }

  @Override
  public boolean eIsSet(int featureID)
  {
    switch (featureID)
    {
      case 43:
        return minFiles != MIN_FILES_EDEFAULT;
      case 44:
        return maxFiles != MAX_FILES_EDEFAULT;
      case 45:
        return maxSize != MAX_SIZE_EDEFAULT;
      case 46:
        return multipleDisabled != MULTIPLE_DISABLED_EDEFAULT;
      case 47:
        return isSetContentTypes();
      case 48:
        return isSetExtensions();
      case 49:
        // The comparison is null-safe. Since the default is non-null, a null attachmentName counts
        // as set.
        return ATTACHMENT_NAME_EDEFAULT == null ? attachmentName != null : !ATTACHMENT_NAME_EDEFAULT.equals(attachmentName);
    }
    return super.eIsSet(featureID);
  }

  @Override
  public String toString()
  {
    if (eIsProxy()) return super.toString();

    StringBuilder result = new StringBuilder(super.toString());
    result.append(" (minFiles: ");
    result.append(minFiles);
    result.append(", maxFiles: ");
    result.append(maxFiles);
    result.append(", maxSize: ");
    result.append(maxSize);
    result.append(", multipleDisabled: ");
    result.append(multipleDisabled);
    result.append(", contentTypes: ");
    // Lists never accessed print as null, not as an empty list.
    result.append(contentTypes);
    result.append(", extensions: ");
    result.append(extensions);
    result.append(", attachmentName: ");
    result.append(attachmentName);
    result.append(')');
    return result.toString();
  }

} //UploadControlTypeImpl
