/*
 * Holds one signature record inside a submitted form as an EMF object. Its attributes are the
 * signer, date, signature text or image URL, and what was signed. Every setter stores the value
 * and, when observers need it, sends a SET notification with the old and new values. The form link
 * is a containment back-reference kept in step with the signatures feature on FormSubmission, so
 * changing either side updates both. The eGet, eSet, eUnset and eIsSet switches map package
 * feature IDs onto those accessors, which gives callers reflective access through the model
 * metadata.
 */
package com.galranex.forms.submission.instance.impl;

import com.galranex.ecore.EObjectImplEx;
import com.galranex.forms.submission.instance.FormSubmission;
import com.galranex.forms.submission.instance.SignatureSubmission;
import com.galranex.forms.submission.instance.SubmissionPackage;
import com.galranex.forms.submission.instance.WhatIsBeingSigned;
import com.galranex.util.UUIDGenerator;

import java.util.Date;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Each attribute has a static default and a cached field that starts at that default. Every
 * default is null except two: whatIsBeingSigned defaults to CONTROL_LITERAL and signatureGenerated
 * defaults to false.
 */
public class SignatureSubmissionImpl extends EObjectImplEx implements SignatureSubmission {
	/**
	 * The default value of the '{@link #getId() <em>Id</em>}' attribute.
	 * @see #getId()
	 */
	protected static final String ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getId() <em>Id</em>}' attribute.
	 * @see #getId()
	 */
	protected String id = ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getSignature() <em>Signature</em>}' attribute.
	 * @see #getSignature()
	 */
	protected static final String SIGNATURE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSignature() <em>Signature</em>}' attribute.
	 * @see #getSignature()
	 */
	protected String signature = SIGNATURE_EDEFAULT;

	/**
	 * The default value of the '{@link #getSignerId() <em>Signer Id</em>}' attribute.
	 * @see #getSignerId()
	 */
	protected static final String SIGNER_ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSignerId() <em>Signer Id</em>}' attribute.
	 * @see #getSignerId()
	 */
	protected String signerId = SIGNER_ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getSignerFullName() <em>Signer Full Name</em>}' attribute.
	 * @see #getSignerFullName()
	 */
	protected static final String SIGNER_FULL_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSignerFullName() <em>Signer Full Name</em>}' attribute.
	 * @see #getSignerFullName()
	 */
	protected String signerFullName = SIGNER_FULL_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getSignDate() <em>Sign Date</em>}' attribute.
	 * @see #getSignDate()
	 */
	protected static final Date SIGN_DATE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSignDate() <em>Sign Date</em>}' attribute.
	 * @see #getSignDate()
	 */
	protected Date signDate = SIGN_DATE_EDEFAULT;

	/**
	 * The default value of the '{@link #getWhatIsBeingSignedId() <em>What Is Being Signed Id</em>}' attribute.
	 * @see #getWhatIsBeingSignedId()
	 */
	protected static final String WHAT_IS_BEING_SIGNED_ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getWhatIsBeingSignedId() <em>What Is Being Signed Id</em>}' attribute.
	 * @see #getWhatIsBeingSignedId()
	 */
	protected String whatIsBeingSignedId = WHAT_IS_BEING_SIGNED_ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getWhatIsBeingSigned() <em>What Is Being Signed</em>}' attribute.
	 * @see #getWhatIsBeingSigned()
	 */
	protected static final WhatIsBeingSigned WHAT_IS_BEING_SIGNED_EDEFAULT = WhatIsBeingSigned.CONTROL_LITERAL;

	/**
	 * The cached value of the '{@link #getWhatIsBeingSigned() <em>What Is Being Signed</em>}' attribute.
	 * @see #getWhatIsBeingSigned()
	 */
	protected WhatIsBeingSigned whatIsBeingSigned = WHAT_IS_BEING_SIGNED_EDEFAULT;

	/**
	 * The default value of the '{@link #getWhatIsBeingSignedName() <em>What Is Being Signed Name</em>}' attribute.
	 * @see #getWhatIsBeingSignedName()
	 */
	protected static final String WHAT_IS_BEING_SIGNED_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getWhatIsBeingSignedName() <em>What Is Being Signed Name</em>}' attribute.
	 * @see #getWhatIsBeingSignedName()
	 */
	protected String whatIsBeingSignedName = WHAT_IS_BEING_SIGNED_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getSignatureImageUrl() <em>Signature Image Url</em>}' attribute.
	 * @see #getSignatureImageUrl()
	 */
	protected static final String SIGNATURE_IMAGE_URL_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSignatureImageUrl() <em>Signature Image Url</em>}' attribute.
	 * @see #getSignatureImageUrl()
	 */
	protected String signatureImageUrl = SIGNATURE_IMAGE_URL_EDEFAULT;

	/**
	 * The default value of the '{@link #isSignatureGenerated() <em>Signature Generated</em>}' attribute.
	 * @see #isSignatureGenerated()
	 */
	protected static final boolean SIGNATURE_GENERATED_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isSignatureGenerated() <em>Signature Generated</em>}' attribute.
	 * @see #isSignatureGenerated()
	 */
	protected boolean signatureGenerated = SIGNATURE_GENERATED_EDEFAULT;

	/**
	 * The default value of the '{@link #getSignActivityId() <em>Sign Activity Id</em>}' attribute.
	 * @see #getSignActivityId()
	 */
	protected static final String SIGN_ACTIVITY_ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSignActivityId() <em>Sign Activity Id</em>}' attribute.
	 * @see #getSignActivityId()
	 */
	protected String signActivityId = SIGN_ACTIVITY_ID_EDEFAULT;

	/**
	 * A new instance gets an id right away, so it never starts with ID_EDEFAULT unless
	 * UUIDGenerator returns null.
	 */
	public SignatureSubmissionImpl() {
		super();
        // This goes through the setter rather than the field, so the same notification path runs.
        // Because id is then non-null, eIsSet for the id feature reports true for a fresh
        // instance.
        setId(UUIDGenerator.generateUUID());
	}

	/**
	 * Binds this class to the SIGNATURE_SUBMISSION EClass; the feature IDs used in the reflective
	 * switches below are interpreted against that metadata.
	 */
	@Override
	protected EClass eStaticClass() {
		return SubmissionPackage.Literals.SIGNATURE_SUBMISSION;
	}

	public String getId() {
		return id;
	}

	/**
	 * All setters in this class follow one pattern: capture the old value, assign, then notify. A
	 * maintainer adding an attribute should keep that order, because the notification needs both
	 * values.
	 */
	public void setId(String newId) {
		String oldId = id;
		id = newId;
		// eNotificationRequired is false when no adapter is listening or delivery is off, which
		// skips building an ENotificationImpl. The notification is sent even when the old and new
		// values are equal.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SubmissionPackage.SIGNATURE_SUBMISSION__ID, oldId, id));
	}

	public String getSignature() {
		return signature;
	}

	public void setSignature(String newSignature) {
		String oldSignature = signature;
		signature = newSignature;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SubmissionPackage.SIGNATURE_SUBMISSION__SIGNATURE, oldSignature, signature));
	}

	public String getSignerId() {
		return signerId;
	}

	public void setSignerId(String newSignerId) {
		String oldSignerId = signerId;
		signerId = newSignerId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SubmissionPackage.SIGNATURE_SUBMISSION__SIGNER_ID, oldSignerId, signerId));
	}

	public String getSignerFullName() {
		return signerFullName;
	}

	public void setSignerFullName(String newSignerFullName) {
		String oldSignerFullName = signerFullName;
		signerFullName = newSignerFullName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SubmissionPackage.SIGNATURE_SUBMISSION__SIGNER_FULL_NAME, oldSignerFullName, signerFullName));
	}

	public Date getSignDate() {
		return signDate;
	}

	/**
	 * The Date is kept by reference, not copied, so a caller who later mutates that Date changes
	 * this attribute without any notification.
	 */
	public void setSignDate(Date newSignDate) {
		Date oldSignDate = signDate;
		signDate = newSignDate;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SubmissionPackage.SIGNATURE_SUBMISSION__SIGN_DATE, oldSignDate, signDate));
	}

	public String getWhatIsBeingSignedId() {
		return whatIsBeingSignedId;
	}

	public void setWhatIsBeingSignedId(String newWhatIsBeingSignedId) {
		String oldWhatIsBeingSignedId = whatIsBeingSignedId;
		whatIsBeingSignedId = newWhatIsBeingSignedId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SubmissionPackage.SIGNATURE_SUBMISSION__WHAT_IS_BEING_SIGNED_ID, oldWhatIsBeingSignedId, whatIsBeingSignedId));
	}

	public WhatIsBeingSigned getWhatIsBeingSigned() {
		return whatIsBeingSigned;
	}

	public void setWhatIsBeingSigned(WhatIsBeingSigned newWhatIsBeingSigned) {
		WhatIsBeingSigned oldWhatIsBeingSigned = whatIsBeingSigned;
		// Passing null does not clear the attribute; it restores CONTROL_LITERAL. So after
		// setWhatIsBeingSigned(null), getWhatIsBeingSigned() returns CONTROL_LITERAL and eIsSet
		// reports false for it.
		whatIsBeingSigned = newWhatIsBeingSigned == null ? WHAT_IS_BEING_SIGNED_EDEFAULT : newWhatIsBeingSigned;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SubmissionPackage.SIGNATURE_SUBMISSION__WHAT_IS_BEING_SIGNED, oldWhatIsBeingSigned, whatIsBeingSigned));
	}

	public String getWhatIsBeingSignedName() {
		return whatIsBeingSignedName;
	}

	public void setWhatIsBeingSignedName(String newWhatIsBeingSignedName) {
		String oldWhatIsBeingSignedName = whatIsBeingSignedName;
		whatIsBeingSignedName = newWhatIsBeingSignedName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SubmissionPackage.SIGNATURE_SUBMISSION__WHAT_IS_BEING_SIGNED_NAME, oldWhatIsBeingSignedName, whatIsBeingSignedName));
	}

	// Feature 8 is the containing form.
	public FormSubmission getForm() {
		// Returns null unless this object's container holds it through the form feature, so a
		// signature held by some other containing feature is not reported as having a form.
		// eContainer may resolve a proxy container.
		if (eContainerFeatureID() != SubmissionPackage.SIGNATURE_SUBMISSION__FORM) return null;
		return (FormSubmission)eContainer();
	}

	public FormSubmission basicGetForm() {
		// Same check as getForm, but reads the container without resolving it, for use where proxy
		// resolution must not happen (eGet with resolve false, eIsSet).
		if (eContainerFeatureID() != SubmissionPackage.SIGNATURE_SUBMISSION__FORM) return null;
		return (FormSubmission)eInternalContainer();
	}

	public NotificationChain basicSetForm(FormSubmission newForm, NotificationChain msgs) {
		// Only records the container on this side and appends any notification to msgs. It does
		// not touch the form's signatures list, so callers must update that side themselves, as
		// setForm and eInverseAdd do.
		msgs = eBasicSetContainer((InternalEObject)newForm, SubmissionPackage.SIGNATURE_SUBMISSION__FORM, msgs);
		return msgs;
	}

	public void setForm(FormSubmission newForm) {
		// Real work happens only when the container changes, or when the same object holds this
		// through a different feature and a non-null form is given. Otherwise, for example when
		// the form is set to the current form again, only a SET notification with equal old and
		// new values is sent.
		if (newForm != eInternalContainer() || (eContainerFeatureID() != SubmissionPackage.SIGNATURE_SUBMISSION__FORM && newForm != null)) {
			// Rejects a form that is this object or is contained beneath it, since making it the
			// container would create a containment cycle.
			if (EcoreUtil.isAncestor(this, newForm))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			// Leaving the old container first removes this from that container's feature through
			// eBasicRemoveFromContainerFeature, so the object is never listed in two containers.
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			// 17 is the opposite containment feature on FormSubmission
			if (newForm != null)
				msgs = ((InternalEObject)newForm).eInverseAdd(this, SubmissionPackage.FORM_SUBMISSION__SIGNATURES, FormSubmission.class, msgs);
			// Collecting the removal, the inverse add and the container change in one chain and
			// dispatching once lets observers see the move only after both sides are consistent.
			// For a null newForm, only the removal and the container reset are recorded.
			msgs = basicSetForm(newForm, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SubmissionPackage.SIGNATURE_SUBMISSION__FORM, newForm, newForm));
	}

	public String getSignatureImageUrl() {
		return signatureImageUrl;
	}

	public void setSignatureImageUrl(String newSignatureImageUrl) {
		String oldSignatureImageUrl = signatureImageUrl;
		signatureImageUrl = newSignatureImageUrl;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SubmissionPackage.SIGNATURE_SUBMISSION__SIGNATURE_IMAGE_URL, oldSignatureImageUrl, signatureImageUrl));
	}

	public boolean isSignatureGenerated() {
		return signatureGenerated;
	}

	/**
	 * The old and new booleans are passed to ENotificationImpl as primitives, so the notification
	 * carries boolean values rather than objects.
	 */
	public void setSignatureGenerated(boolean newSignatureGenerated) {
		boolean oldSignatureGenerated = signatureGenerated;
		signatureGenerated = newSignatureGenerated;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SubmissionPackage.SIGNATURE_SUBMISSION__SIGNATURE_GENERATED, oldSignatureGenerated, signatureGenerated));
	}

	public String getSignActivityId() {
		return signActivityId;
	}

	public void setSignActivityId(String newSignActivityId) {
		String oldSignActivityId = signActivityId;
		signActivityId = newSignActivityId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SubmissionPackage.SIGNATURE_SUBMISSION__SIGN_ACTIVITY_ID, oldSignActivityId, signActivityId));
	}

	/**
	 * Called from the FormSubmission side when this object is added to its signatures feature, so
	 * this side then records the new container. Feature IDs other than the form fall through to
	 * the superclass.
	 */
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case SubmissionPackage.SIGNATURE_SUBMISSION__FORM:
				// An object can have only one container, so any current one is left before the new
				// form is recorded; this mirrors the removal step in setForm.
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetForm((FormSubmission)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	/**
	 * Called when the form removes this from its signatures feature; the container is simply
	 * cleared, since the form side has already dropped it.
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case SubmissionPackage.SIGNATURE_SUBMISSION__FORM:
				return basicSetForm(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * When contained through the form feature, asks the container to drop this from its signatures
	 * feature. FormSubmission.class is passed so that feature ID is read relative to
	 * FormSubmission's own features.
	 */
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case SubmissionPackage.SIGNATURE_SUBMISSION__FORM:
				return eInternalContainer().eInverseRemove(this, SubmissionPackage.FORM_SUBMISSION__SIGNATURES, FormSubmission.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	/**
	 * Reflective getter. Each known feature ID delegates to its typed accessor, and unknown IDs go
	 * to the superclass.
	 */
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case SubmissionPackage.SIGNATURE_SUBMISSION__ID:
				return getId();
			case SubmissionPackage.SIGNATURE_SUBMISSION__SIGNATURE:
				return getSignature();
			case SubmissionPackage.SIGNATURE_SUBMISSION__SIGNER_ID:
				return getSignerId();
			case SubmissionPackage.SIGNATURE_SUBMISSION__SIGNER_FULL_NAME:
				return getSignerFullName();
			case SubmissionPackage.SIGNATURE_SUBMISSION__SIGN_DATE:
				return getSignDate();
			case SubmissionPackage.SIGNATURE_SUBMISSION__WHAT_IS_BEING_SIGNED_ID:
				return getWhatIsBeingSignedId();
			case SubmissionPackage.SIGNATURE_SUBMISSION__WHAT_IS_BEING_SIGNED:
				return getWhatIsBeingSigned();
			case SubmissionPackage.SIGNATURE_SUBMISSION__WHAT_IS_BEING_SIGNED_NAME:
				return getWhatIsBeingSignedName();
			case SubmissionPackage.SIGNATURE_SUBMISSION__FORM:
				// The resolve flag picks between getForm, which may resolve a proxy container, and
				// basicGetForm, which does not.
				if (resolve) return getForm();
				return basicGetForm();
			case SubmissionPackage.SIGNATURE_SUBMISSION__SIGNATURE_IMAGE_URL:
				return getSignatureImageUrl();
			case SubmissionPackage.SIGNATURE_SUBMISSION__SIGNATURE_GENERATED:
				// The boolean is autoboxed to Boolean because eGet returns Object.
				return isSignatureGenerated();
			case SubmissionPackage.SIGNATURE_SUBMISSION__SIGN_ACTIVITY_ID:
				return getSignActivityId();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Reflective setter. The value is cast to the feature's type, so a value of the wrong type
	 * throws ClassCastException before any field changes.
	 */
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case SubmissionPackage.SIGNATURE_SUBMISSION__ID:
				setId((String)newValue);
				return;
			case SubmissionPackage.SIGNATURE_SUBMISSION__SIGNATURE:
				setSignature((String)newValue);
				return;
			case SubmissionPackage.SIGNATURE_SUBMISSION__SIGNER_ID:
				setSignerId((String)newValue);
				return;
			case SubmissionPackage.SIGNATURE_SUBMISSION__SIGNER_FULL_NAME:
				setSignerFullName((String)newValue);
				return;
			case SubmissionPackage.SIGNATURE_SUBMISSION__SIGN_DATE:
				setSignDate((Date)newValue);
				return;
			case SubmissionPackage.SIGNATURE_SUBMISSION__WHAT_IS_BEING_SIGNED_ID:
				setWhatIsBeingSignedId((String)newValue);
				return;
			case SubmissionPackage.SIGNATURE_SUBMISSION__WHAT_IS_BEING_SIGNED:
				setWhatIsBeingSigned((WhatIsBeingSigned)newValue);
				return;
			case SubmissionPackage.SIGNATURE_SUBMISSION__WHAT_IS_BEING_SIGNED_NAME:
				setWhatIsBeingSignedName((String)newValue);
				return;
			case SubmissionPackage.SIGNATURE_SUBMISSION__FORM:
				// Going through setForm keeps the form's signatures feature in step, unlike a
				// direct basicSetForm.
				setForm((FormSubmission)newValue);
				return;
			case SubmissionPackage.SIGNATURE_SUBMISSION__SIGNATURE_IMAGE_URL:
				setSignatureImageUrl((String)newValue);
				return;
			case SubmissionPackage.SIGNATURE_SUBMISSION__SIGNATURE_GENERATED:
				// Unboxing here means a null value throws NullPointerException instead of
				// resetting the flag; eUnset is the way to restore false.
				setSignatureGenerated((Boolean)newValue);
				return;
			case SubmissionPackage.SIGNATURE_SUBMISSION__SIGN_ACTIVITY_ID:
				setSignActivityId((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Restores each feature to its default through the normal setters, so notifications and the
	 * form's inverse update still happen.
	 */
	public void eUnset(int featureID) {
		switch (featureID) {
			case SubmissionPackage.SIGNATURE_SUBMISSION__ID:
				// Unsetting the id leaves it null; the constructor's generated id is not
				// re-created.
				setId(ID_EDEFAULT);
				return;
			case SubmissionPackage.SIGNATURE_SUBMISSION__SIGNATURE:
				setSignature(SIGNATURE_EDEFAULT);
				return;
			case SubmissionPackage.SIGNATURE_SUBMISSION__SIGNER_ID:
				setSignerId(SIGNER_ID_EDEFAULT);
				return;
			case SubmissionPackage.SIGNATURE_SUBMISSION__SIGNER_FULL_NAME:
				setSignerFullName(SIGNER_FULL_NAME_EDEFAULT);
				return;
			case SubmissionPackage.SIGNATURE_SUBMISSION__SIGN_DATE:
				setSignDate(SIGN_DATE_EDEFAULT);
				return;
			case SubmissionPackage.SIGNATURE_SUBMISSION__WHAT_IS_BEING_SIGNED_ID:
				setWhatIsBeingSignedId(WHAT_IS_BEING_SIGNED_ID_EDEFAULT);
				return;
			case SubmissionPackage.SIGNATURE_SUBMISSION__WHAT_IS_BEING_SIGNED:
				// This yields CONTROL_LITERAL, the same value setWhatIsBeingSigned already
				// substitutes for null.
				setWhatIsBeingSigned(WHAT_IS_BEING_SIGNED_EDEFAULT);
				return;
			case SubmissionPackage.SIGNATURE_SUBMISSION__WHAT_IS_BEING_SIGNED_NAME:
				setWhatIsBeingSignedName(WHAT_IS_BEING_SIGNED_NAME_EDEFAULT);
				return;
			case SubmissionPackage.SIGNATURE_SUBMISSION__FORM:
				// A null form detaches this from its current form through the full setForm path,
				// including removal from that form's signatures feature.
				setForm((FormSubmission)null);
				return;
			case SubmissionPackage.SIGNATURE_SUBMISSION__SIGNATURE_IMAGE_URL:
				setSignatureImageUrl(SIGNATURE_IMAGE_URL_EDEFAULT);
				return;
			case SubmissionPackage.SIGNATURE_SUBMISSION__SIGNATURE_GENERATED:
				setSignatureGenerated(SIGNATURE_GENERATED_EDEFAULT);
				return;
			case SubmissionPackage.SIGNATURE_SUBMISSION__SIGN_ACTIVITY_ID:
				setSignActivityId(SIGN_ACTIVITY_ID_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * Reports whether each feature differs from its default. For the null defaults, that means the
	 * field is non-null; an empty string therefore counts as set.
	 */
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case SubmissionPackage.SIGNATURE_SUBMISSION__ID:
				// The equals branch runs only for non-null defaults. With every String and Date
				// default here being null, the reference check decides.
				return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
			case SubmissionPackage.SIGNATURE_SUBMISSION__SIGNATURE:
				return SIGNATURE_EDEFAULT == null ? signature != null : !SIGNATURE_EDEFAULT.equals(signature);
			case SubmissionPackage.SIGNATURE_SUBMISSION__SIGNER_ID:
				return SIGNER_ID_EDEFAULT == null ? signerId != null : !SIGNER_ID_EDEFAULT.equals(signerId);
			case SubmissionPackage.SIGNATURE_SUBMISSION__SIGNER_FULL_NAME:
				return SIGNER_FULL_NAME_EDEFAULT == null ? signerFullName != null : !SIGNER_FULL_NAME_EDEFAULT.equals(signerFullName);
			case SubmissionPackage.SIGNATURE_SUBMISSION__SIGN_DATE:
				return SIGN_DATE_EDEFAULT == null ? signDate != null : !SIGN_DATE_EDEFAULT.equals(signDate);
			case SubmissionPackage.SIGNATURE_SUBMISSION__WHAT_IS_BEING_SIGNED_ID:
				return WHAT_IS_BEING_SIGNED_ID_EDEFAULT == null ? whatIsBeingSignedId != null : !WHAT_IS_BEING_SIGNED_ID_EDEFAULT.equals(whatIsBeingSignedId);
			case SubmissionPackage.SIGNATURE_SUBMISSION__WHAT_IS_BEING_SIGNED:
				// Identity comparison works because enum literals are single instances. Explicitly
				// setting CONTROL_LITERAL therefore reports not set, the same as never setting it.
				return whatIsBeingSigned != WHAT_IS_BEING_SIGNED_EDEFAULT;
			case SubmissionPackage.SIGNATURE_SUBMISSION__WHAT_IS_BEING_SIGNED_NAME:
				return WHAT_IS_BEING_SIGNED_NAME_EDEFAULT == null ? whatIsBeingSignedName != null : !WHAT_IS_BEING_SIGNED_NAME_EDEFAULT.equals(whatIsBeingSignedName);
			case SubmissionPackage.SIGNATURE_SUBMISSION__FORM:
				// Uses basicGetForm so that checking whether the feature is set never resolves a
				// proxy container.
				return basicGetForm() != null;
			case SubmissionPackage.SIGNATURE_SUBMISSION__SIGNATURE_IMAGE_URL:
				return SIGNATURE_IMAGE_URL_EDEFAULT == null ? signatureImageUrl != null : !SIGNATURE_IMAGE_URL_EDEFAULT.equals(signatureImageUrl);
			case SubmissionPackage.SIGNATURE_SUBMISSION__SIGNATURE_GENERATED:
				return signatureGenerated != SIGNATURE_GENERATED_EDEFAULT;
			case SubmissionPackage.SIGNATURE_SUBMISSION__SIGN_ACTIVITY_ID:
				return SIGN_ACTIVITY_ID_EDEFAULT == null ? signActivityId != null : !SIGN_ACTIVITY_ID_EDEFAULT.equals(signActivityId);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Proxies return only the superclass text, since their attribute fields do not hold loaded
	 * data. Otherwise all cached attributes except the form are appended in declaration order.
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		// Starts from the superclass text and then appends the attributes in parentheses, for
		// example "(id: x, signature: null, ..., signatureGenerated: false, signActivityId:
		// null)".
		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (id: ");
		result.append(id);
		result.append(", signature: ");
		result.append(signature);
		result.append(", signerId: ");
		result.append(signerId);
		result.append(", signerFullName: ");
		result.append(signerFullName);
		result.append(", signDate: ");
		result.append(signDate);
		result.append(", whatIsBeingSignedId: ");
		result.append(whatIsBeingSignedId);
		result.append(", whatIsBeingSigned: ");
		result.append(whatIsBeingSigned);
		result.append(", whatIsBeingSignedName: ");
		result.append(whatIsBeingSignedName);
		result.append(", signatureImageUrl: ");
		result.append(signatureImageUrl);
		result.append(", signatureGenerated: ");
		result.append(signatureGenerated);
		result.append(", signActivityId: ");
		result.append(signActivityId);
		result.append(')');
		return result.toString();
	}

} // SignatureSubmissionImpl
