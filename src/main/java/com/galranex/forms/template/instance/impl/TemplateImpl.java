/*
 * Model object for a template. It stores scalar attributes (identity and descriptive strings,
 * binary content as a Blob, a byte rating, several int counters and a creation date) plus three
 * lazily created lists of unique strings. These are exposed both through typed accessors and
 * through EMF's reflective feature-ID API. Each setter assigns the field and, if any adapter is
 * listening, sends a SET notification holding the old and new values. eGet, eSet, eUnset and
 * eIsSet switch on the TEMPLATE__ feature IDs and call those same accessors, so reflective and
 * typed changes notify alike. IDs that are not matched go to the superclass, and
 * ControlTemplateImpl adds its own case before delegating here.
 */
package com.galranex.forms.template.instance.impl;

import com.galranex.ecore.EObjectImplEx;
import com.galranex.forms.template.instance.Template;
import com.galranex.forms.template.instance.TemplatePackage;

import java.sql.Blob;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;

public class TemplateImpl extends EObjectImplEx implements Template
{
	/**
	 * Each attribute has a matching _EDEFAULT constant. It initialises the field, eUnset restores
	 * it and eIsSet compares against it; the object types default to null and the numeric ones to
	 * zero.
	 */
	protected static final String ID_EDEFAULT = null;
	
	protected String id = ID_EDEFAULT;
	protected static final String NAME_EDEFAULT = null;
	
	protected String name = NAME_EDEFAULT;
	protected static final String DESCRIPTION_EDEFAULT = null;
	
	protected String description = DESCRIPTION_EDEFAULT;
	protected static final Blob CONTENT_EDEFAULT = null;
	
	/**
	 * Holds whatever java.sql.Blob reference the setter was given. toString appends the Blob
	 * object's own string form, not its bytes.
	 */
	protected Blob content = CONTENT_EDEFAULT;
	protected static final byte RATING_EDEFAULT = 0x0;
	
	/**
	 * A byte, so only values from -128 to 127 fit. Reflective eSet requires a Byte, and passing an
	 * Integer such as 5 fails with ClassCastException.
	 */
	protected byte rating = RATING_EDEFAULT;
	protected static final String CREATOR_EDEFAULT = null;
	
	protected String creator = CREATOR_EDEFAULT;
	protected static final int DOWNLOAD_COUNT_EDEFAULT = 0;
	
	/**
	 * Like tryCount, priority and installCount, this is an int whose setter does no bounds check,
	 * so negative values are stored as given.
	 */
	protected int downloadCount = DOWNLOAD_COUNT_EDEFAULT;
	protected static final int TRY_COUNT_EDEFAULT = 0;
	
	protected int tryCount = TRY_COUNT_EDEFAULT;
	protected static final Date CREATE_DATE_EDEFAULT = null;
	
	protected Date createDate = CREATE_DATE_EDEFAULT;
	protected static final String CREATOR_NAME_EDEFAULT = null;
	
	protected String creatorName = CREATOR_NAME_EDEFAULT;
	protected static final String CREATOR_URL_EDEFAULT = null;
	protected String creatorURL = CREATOR_URL_EDEFAULT;
	protected static final String CREATOR_EMAIL_EDEFAULT = null;
	protected String creatorEmail = CREATOR_EMAIL_EDEFAULT;
	/**
	 * tags, categories and features stay null until their getter is first called, so code that
	 * reads these fields directly must allow for null.
	 */
	protected EList<String> tags;
	
	protected EList<String> categories;
	protected EList<String> features;
	protected static final String TENANT_ID_EDEFAULT = null;
	protected String tenantId = TENANT_ID_EDEFAULT;
	protected static final int PRIORITY_EDEFAULT = 0;
	
	protected int priority = PRIORITY_EDEFAULT;
	protected static final int INSTALL_COUNT_EDEFAULT = 0;
	
	protected int installCount = INSTALL_COUNT_EDEFAULT;

	/**
	 * Returns the TEMPLATE metaclass; ControlTemplateImpl overrides this so reflection reports its
	 * own class.
	 */
	protected EClass eStaticClass()
	{
		return TemplatePackage.Literals.TEMPLATE;
	}

	public String getId()
	{
		return id;
	}

	/**
	 * Each setter here follows the same steps: keep the old value, assign the new one, then build
	 * a notification only when eNotificationRequired reports a listener. That check means no
	 * notification is allocated when nobody is observing. Setting the same value again still
	 * notifies.
	 */
	public void setId(String newId)
	{
		String oldId = id;
		id = newId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, TemplatePackage.TEMPLATE__ID, oldId, id));
	}

	public String getName()
	{
		return name;
	}

	public void setName(String newName)
	{
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, TemplatePackage.TEMPLATE__NAME, oldName, name));
	}

	public String getDescription()
	{
		return description;
	}

	public void setDescription(String newDescription)
	{
		String oldDescription = description;
		description = newDescription;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, TemplatePackage.TEMPLATE__DESCRIPTION, oldDescription, description));
	}

	public Blob getContent()
	{
		return content;
	}

	public void setContent(Blob newContent)
	{
		Blob oldContent = content;
		content = newContent;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, TemplatePackage.TEMPLATE__CONTENT, oldContent, content));
	}

	public List<String> getTags()
	{
		if (tags == null)
		{
			// The list enforces uniqueness, so adding a tag already present leaves it unchanged.
			// The third argument is the feature ID its change notifications carry. categories and
			// features are built the same way with their own IDs.
			tags = new EDataTypeUniqueEList<String>(String.class, this, 12);
		}
		return tags;
	}

	public List<String> getCategories()
	{
		if (categories == null)
		{
			categories = new EDataTypeUniqueEList<String>(String.class, this, 13);
		}
		return categories;
	}

	public List<String> getFeatures()
	{
		if (features == null)
		{
			features = new EDataTypeUniqueEList<String>(String.class, this, 14);
		}
		return features;
	}

	public String getTenantId()
	{
		return tenantId;
	}

	public void setTenantId(String newTenantId)
	{
		String oldTenantId = tenantId;
		tenantId = newTenantId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, TemplatePackage.TEMPLATE__TENANT_ID, oldTenantId, tenantId));
	}

	public int getPriority()
	{
		return priority;
	}

	/**
	 * Old and new values go to the int overload of the notification constructor, so listeners can
	 * read them with getOldIntValue and getNewIntValue.
	 */
	public void setPriority(int newPriority)
	{
		int oldPriority = priority;
		priority = newPriority;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, TemplatePackage.TEMPLATE__PRIORITY, oldPriority, priority));
	}

	public int getInstallCount()
	{
		return installCount;
	}

	public void setInstallCount(int newInstallCount)
	{
		int oldInstallCount = installCount;
		installCount = newInstallCount;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, TemplatePackage.TEMPLATE__INSTALL_COUNT, oldInstallCount, installCount));
	}

	public byte getRating()
	{
		return rating;
	}

	/**
	 * Uses the byte overload of the notification, so listeners read the values with
	 * getOldByteValue and getNewByteValue.
	 */
	public void setRating(byte newRating)
	{
		byte oldRating = rating;
		rating = newRating;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, TemplatePackage.TEMPLATE__RATING, oldRating, rating));
	}

	public String getCreator()
	{
		return creator;
	}

	public void setCreator(String newCreator)
	{
		String oldCreator = creator;
		creator = newCreator;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, TemplatePackage.TEMPLATE__CREATOR, oldCreator, creator));
	}

	public int getDownloadCount()
	{
		return downloadCount;
	}

	public void setDownloadCount(int newDownloadCount)
	{
		int oldDownloadCount = downloadCount;
		downloadCount = newDownloadCount;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, TemplatePackage.TEMPLATE__DOWNLOAD_COUNT, oldDownloadCount, downloadCount));
	}

	public int getTryCount()
	{
		return tryCount;
	}

	public void setTryCount(int newTryCount)
	{
		int oldTryCount = tryCount;
		tryCount = newTryCount;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, TemplatePackage.TEMPLATE__TRY_COUNT, oldTryCount, tryCount));
	}

	public Date getCreateDate()
	{
		return createDate;
	}

	/**
	 * Stores the Date reference passed in. A caller that later mutates that Date object changes
	 * this attribute without any notification.
	 */
	public void setCreateDate(Date newCreateDate)
	{
		Date oldCreateDate = createDate;
		createDate = newCreateDate;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, TemplatePackage.TEMPLATE__CREATE_DATE, oldCreateDate, createDate));
	}

	public String getCreatorName()
	{
		return creatorName;
	}

	public void setCreatorName(String newCreatorName)
	{
		String oldCreatorName = creatorName;
		creatorName = newCreatorName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, TemplatePackage.TEMPLATE__CREATOR_NAME, oldCreatorName, creatorName));
	}

	public String getCreatorURL()
	{
		return creatorURL;
	}

	public void setCreatorURL(String newCreatorURL)
	{
		String oldCreatorURL = creatorURL;
		creatorURL = newCreatorURL;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, TemplatePackage.TEMPLATE__CREATOR_URL, oldCreatorURL, creatorURL));
	}

	public String getCreatorEmail()
	{
		return creatorEmail;
	}

	public void setCreatorEmail(String newCreatorEmail)
	{
		String oldCreatorEmail = creatorEmail;
		creatorEmail = newCreatorEmail;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, TemplatePackage.TEMPLATE__CREATOR_EMAIL, oldCreatorEmail, creatorEmail));
	}

	/**
	 * Looks up an attribute by feature ID. Primitive values come back boxed, so a rating of 3
	 * returns Byte 3. List features return the live list, and the resolve and coreType flags are
	 * only passed on to the superclass.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID)
		{
			case TemplatePackage.TEMPLATE__ID:
				return getId();
			case TemplatePackage.TEMPLATE__NAME:
				return getName();
			case TemplatePackage.TEMPLATE__DESCRIPTION:
				return getDescription();
			case TemplatePackage.TEMPLATE__CONTENT:
				return getContent();
			case TemplatePackage.TEMPLATE__RATING:
				return getRating();
			case TemplatePackage.TEMPLATE__CREATOR:
				return getCreator();
			case TemplatePackage.TEMPLATE__DOWNLOAD_COUNT:
				return getDownloadCount();
			case TemplatePackage.TEMPLATE__TRY_COUNT:
				return getTryCount();
			case TemplatePackage.TEMPLATE__CREATE_DATE:
				return getCreateDate();
			case TemplatePackage.TEMPLATE__CREATOR_NAME:
				return getCreatorName();
			case TemplatePackage.TEMPLATE__CREATOR_URL:
				return getCreatorURL();
			case TemplatePackage.TEMPLATE__CREATOR_EMAIL:
				return getCreatorEmail();
			// The list getters create their list on first read, so a reflective eGet alone changes
			// a later toString from null to [].
			case TemplatePackage.TEMPLATE__TAGS:
				return getTags();
			case TemplatePackage.TEMPLATE__CATEGORIES:
				return getCategories();
			case TemplatePackage.TEMPLATE__FEATURES:
				return getFeatures();
			case TemplatePackage.TEMPLATE__TENANT_ID:
				return getTenantId();
			case TemplatePackage.TEMPLATE__PRIORITY:
				return getPriority();
			case TemplatePackage.TEMPLATE__INSTALL_COUNT:
				return getInstallCount();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Sets an attribute by feature ID through its typed setter, so the value must already have the
	 * attribute's Java type or the cast fails.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue)
	{
		switch (featureID)
		{
			case TemplatePackage.TEMPLATE__ID:
				setId((String)newValue);
				return;
			case TemplatePackage.TEMPLATE__NAME:
				setName((String)newValue);
				return;
			case TemplatePackage.TEMPLATE__DESCRIPTION:
				setDescription((String)newValue);
				return;
			case TemplatePackage.TEMPLATE__CONTENT:
				setContent((Blob)newValue);
				return;
			case TemplatePackage.TEMPLATE__RATING:
				setRating((Byte)newValue);
				return;
			case TemplatePackage.TEMPLATE__CREATOR:
				setCreator((String)newValue);
				return;
			case TemplatePackage.TEMPLATE__DOWNLOAD_COUNT:
				// Unboxing means a null newValue throws NullPointerException here, as it does for
				// the other int features and for the byte feature.
				setDownloadCount((Integer)newValue);
				return;
			case TemplatePackage.TEMPLATE__TRY_COUNT:
				setTryCount((Integer)newValue);
				return;
			case TemplatePackage.TEMPLATE__CREATE_DATE:
				setCreateDate((Date)newValue);
				return;
			case TemplatePackage.TEMPLATE__CREATOR_NAME:
				setCreatorName((String)newValue);
				return;
			case TemplatePackage.TEMPLATE__CREATOR_URL:
				setCreatorURL((String)newValue);
				return;
			case TemplatePackage.TEMPLATE__CREATOR_EMAIL:
				setCreatorEmail((String)newValue);
				return;
			case TemplatePackage.TEMPLATE__TAGS:
				// Clearing and refilling keeps the same list object, so references obtained
				// earlier from getTags stay valid. Duplicates in the new collection are dropped by
				// the unique list; for example, [a, a, b] becomes [a, b].
				getTags().clear();
				getTags().addAll((Collection<? extends String>)newValue);
				return;
			case TemplatePackage.TEMPLATE__CATEGORIES:
				getCategories().clear();
				getCategories().addAll((Collection<? extends String>)newValue);
				return;
			case TemplatePackage.TEMPLATE__FEATURES:
				getFeatures().clear();
				getFeatures().addAll((Collection<? extends String>)newValue);
				return;
			case TemplatePackage.TEMPLATE__TENANT_ID:
				setTenantId((String)newValue);
				return;
			case TemplatePackage.TEMPLATE__PRIORITY:
				setPriority((Integer)newValue);
				return;
			case TemplatePackage.TEMPLATE__INSTALL_COUNT:
				setInstallCount((Integer)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Returns a feature to its default. Scalar attributes go through their setters with the
	 * _EDEFAULT value, so listeners are notified, while list features are cleared.
	 */
	@Override
	public void eUnset(int featureID)
	{
		switch (featureID)
		{
			case TemplatePackage.TEMPLATE__ID:
				setId(ID_EDEFAULT);
				return;
			case TemplatePackage.TEMPLATE__NAME:
				setName(NAME_EDEFAULT);
				return;
			case TemplatePackage.TEMPLATE__DESCRIPTION:
				setDescription(DESCRIPTION_EDEFAULT);
				return;
			case TemplatePackage.TEMPLATE__CONTENT:
				setContent(CONTENT_EDEFAULT);
				return;
			case TemplatePackage.TEMPLATE__RATING:
				setRating(RATING_EDEFAULT);
				return;
			case TemplatePackage.TEMPLATE__CREATOR:
				setCreator(CREATOR_EDEFAULT);
				return;
			case TemplatePackage.TEMPLATE__DOWNLOAD_COUNT:
				setDownloadCount(DOWNLOAD_COUNT_EDEFAULT);
				return;
			case TemplatePackage.TEMPLATE__TRY_COUNT:
				setTryCount(TRY_COUNT_EDEFAULT);
				return;
			case TemplatePackage.TEMPLATE__CREATE_DATE:
				setCreateDate(CREATE_DATE_EDEFAULT);
				return;
			case TemplatePackage.TEMPLATE__CREATOR_NAME:
				setCreatorName(CREATOR_NAME_EDEFAULT);
				return;
			case TemplatePackage.TEMPLATE__CREATOR_URL:
				setCreatorURL(CREATOR_URL_EDEFAULT);
				return;
			case TemplatePackage.TEMPLATE__CREATOR_EMAIL:
				setCreatorEmail(CREATOR_EMAIL_EDEFAULT);
				return;
			case TemplatePackage.TEMPLATE__TAGS:
				// Only empties the list and keeps the object, which matches eIsSet treating an
				// empty list as unset.
				getTags().clear();
				return;
			case TemplatePackage.TEMPLATE__CATEGORIES:
				getCategories().clear();
				return;
			case TemplatePackage.TEMPLATE__FEATURES:
				getFeatures().clear();
				return;
			case TemplatePackage.TEMPLATE__TENANT_ID:
				setTenantId(TENANT_ID_EDEFAULT);
				return;
			case TemplatePackage.TEMPLATE__PRIORITY:
				setPriority(PRIORITY_EDEFAULT);
				return;
			case TemplatePackage.TEMPLATE__INSTALL_COUNT:
				setInstallCount(INSTALL_COUNT_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * Reports whether a feature currently differs from its default.
	 */
	@Override
	public boolean eIsSet(int featureID)
	{
		switch (featureID)
		{
			case TemplatePackage.TEMPLATE__ID:
				// With a null default the test reduces to a null check. After setId("t1") this
				// returns true, and after eUnset it returns false again.
				return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
			case TemplatePackage.TEMPLATE__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case TemplatePackage.TEMPLATE__DESCRIPTION:
				return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
			case TemplatePackage.TEMPLATE__CONTENT:
				return CONTENT_EDEFAULT == null ? content != null : !CONTENT_EDEFAULT.equals(content);
			case TemplatePackage.TEMPLATE__RATING:
				// Primitive features compare against zero, so a rating explicitly set to 0 cannot
				// be told apart from one never set.
				return rating != RATING_EDEFAULT;
			case TemplatePackage.TEMPLATE__CREATOR:
				return CREATOR_EDEFAULT == null ? creator != null : !CREATOR_EDEFAULT.equals(creator);
			case TemplatePackage.TEMPLATE__DOWNLOAD_COUNT:
				return downloadCount != DOWNLOAD_COUNT_EDEFAULT;
			case TemplatePackage.TEMPLATE__TRY_COUNT:
				return tryCount != TRY_COUNT_EDEFAULT;
			case TemplatePackage.TEMPLATE__CREATE_DATE:
				return CREATE_DATE_EDEFAULT == null ? createDate != null : !CREATE_DATE_EDEFAULT.equals(createDate);
			case TemplatePackage.TEMPLATE__CREATOR_NAME:
				return CREATOR_NAME_EDEFAULT == null ? creatorName != null : !CREATOR_NAME_EDEFAULT.equals(creatorName);
			case TemplatePackage.TEMPLATE__CREATOR_URL:
				return CREATOR_URL_EDEFAULT == null ? creatorURL != null : !CREATOR_URL_EDEFAULT.equals(creatorURL);
			case TemplatePackage.TEMPLATE__CREATOR_EMAIL:
				return CREATOR_EMAIL_EDEFAULT == null ? creatorEmail != null : !CREATOR_EMAIL_EDEFAULT.equals(creatorEmail);
			case TemplatePackage.TEMPLATE__TAGS:
				// A list that exists but is empty counts as unset, the same as one that was never
				// created.
				return tags != null && !tags.isEmpty();
			case TemplatePackage.TEMPLATE__CATEGORIES:
				return categories != null && !categories.isEmpty();
			case TemplatePackage.TEMPLATE__FEATURES:
				return features != null && !features.isEmpty();
			case TemplatePackage.TEMPLATE__TENANT_ID:
				return TENANT_ID_EDEFAULT == null ? tenantId != null : !TENANT_ID_EDEFAULT.equals(tenantId);
			case TemplatePackage.TEMPLATE__PRIORITY:
				return priority != PRIORITY_EDEFAULT;
			case TemplatePackage.TEMPLATE__INSTALL_COUNT:
				return installCount != INSTALL_COUNT_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString()
	{
		// For an unresolved proxy only the inherited string is returned, without any attribute
		// values.
		if (eIsProxy())
			return super.toString();

		// Appends each attribute as "name: value" in a fixed order inside parentheses, for example
		// " (id: t1, name: null, ...)".
		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (id: ");
		result.append(id);
		result.append(", name: ");
		result.append(name);
		result.append(", description: ");
		result.append(description);
		result.append(", content: ");
		result.append(content);
		result.append(", rating: ");
		result.append(rating);
		result.append(", creator: ");
		result.append(creator);
		result.append(", downloadCount: ");
		result.append(downloadCount);
		result.append(", tryCount: ");
		result.append(tryCount);
		result.append(", createDate: ");
		result.append(createDate);
		result.append(", creatorName: ");
		result.append(creatorName);
		result.append(", creatorURL: ");
		result.append(creatorURL);
		result.append(", creatorEmail: ");
		result.append(creatorEmail);
		result.append(", tags: ");
		// The list fields are appended directly, so a list whose getter was never called prints as
		// null rather than [].
		result.append(tags);
		result.append(", categories: ");
		result.append(categories);
		result.append(", features: ");
		result.append(features);
		result.append(", tenantId: ");
		result.append(tenantId);
		result.append(", priority: ");
		result.append(priority);
		result.append(", installCount: ");
		result.append(installCount);
		result.append(')');
		return result.toString();
	}

}
