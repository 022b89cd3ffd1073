/*
 * Holds an action's shared target and attachment settings as plain fields, each with a static
 * default. It exposes them through typed getters and setters and through EMF's reflective eGet,
 * eSet, eUnset and eIsSet, which switch on a feature ID and call those same accessors. Every
 * scalar setter saves the old value, stores the new one and sends a SET notification with both
 * values only when eNotificationRequired reports that one is wanted. The list of generated-form
 * IDs is created lazily on first access. Feature IDs not matched here fall through to the
 * superclass, so subclasses handle their own IDs and delegate the rest here.
 */
package com.galranex.forms.action.type.impl;

import com.galranex.ecore.EObjectImplEx;
import com.galranex.forms.action.type.ActionType;
import com.galranex.forms.action.type.ActionTypePackage;
import com.galranex.forms.action.type.AttachmentSelection;
import com.galranex.forms.action.type.SnapshotFormat;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;

/**
 * Abstract, so only subclasses are instantiated, and each of them overrides eStaticClass to report
 * its own EClass.
 */
public abstract class ActionTypeImpl extends EObjectImplEx implements ActionType {
	protected static final String URL_EDEFAULT = null;

	protected String url = URL_EDEFAULT;

	protected static final String AUX1_EDEFAULT = null;

	protected String aux1 = AUX1_EDEFAULT;

	protected static final String AUX2_EDEFAULT = null;

	protected String aux2 = AUX2_EDEFAULT;

	protected static final boolean ATTACH_PDF_EDEFAULT = false;

	protected boolean attachPdf = ATTACH_PDF_EDEFAULT;

	/**
	 * The default is true, so eIsSet reports this feature as set only after it has been changed to
	 * false.
	 */
	protected static final boolean ATTACH_XML_EDEFAULT = true;

	protected boolean attachXml = ATTACH_XML_EDEFAULT;

	/**
	 * The default is null, so the setter's null substitution leaves a null argument as null.
	 */
	protected static final SnapshotFormat ATTACH_SNAPSHOT_EDEFAULT = null;

	protected SnapshotFormat attachSnapshot = ATTACH_SNAPSHOT_EDEFAULT;

	protected static final boolean ATTACH_UPLOAD_FILES_EDEFAULT = true;

	protected boolean attachUploadFiles = ATTACH_UPLOAD_FILES_EDEFAULT;

	/**
	 * The setter replaces a null argument with this default, so the field is never null and a null
	 * from eSet resets it to ALL.
	 */
	protected static final AttachmentSelection ATTACH_GEN_FORMS_EDEFAULT = AttachmentSelection.ALL;

	protected AttachmentSelection attachGenForms = ATTACH_GEN_FORMS_EDEFAULT;

	/**
	 * Stays null until getGenFormIdsToAttach first runs. Until then toString prints null for it
	 * and eIsSet reports it unset.
	 */
	protected EList<String> genFormIdsToAttach;

	protected static final boolean ATTACH_SIGNATURE_EDEFAULT = true;

	protected boolean attachSignature = ATTACH_SIGNATURE_EDEFAULT;

	public ActionTypeImpl() {
		super();
	}

	/**
	 * The reflective machinery uses this EClass to resolve feature IDs, which is why each subclass
	 * returns its own literal.
	 */
	@Override
	protected EClass eStaticClass() {
		return ActionTypePackage.Literals.ACTION_TYPE;
	}

	@Override
	public String getUrl() {
		return url;
	}

	@Override
	public void setUrl(String newUrl) {
		// The old value is captured before assignment so the notification can carry both values.
		// There is no equality check, so setting the same value still notifies.
		String oldUrl = url;
		url = newUrl;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ActionTypePackage.ACTION_TYPE__URL, oldUrl, url));
	}

	@Override
	public String getAux1() {
		return aux1;
	}

	@Override
	public void setAux1(String newAux1) {
		String oldAux1 = aux1;
		aux1 = newAux1;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ActionTypePackage.ACTION_TYPE__AUX1, oldAux1, aux1));
	}

	@Override
	public String getAux2() {
		return aux2;
	}

	@Override
	public void setAux2(String newAux2) {
		String oldAux2 = aux2;
		aux2 = newAux2;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ActionTypePackage.ACTION_TYPE__AUX2, oldAux2, aux2));
	}

	@Override
	public boolean isAttachPdf() {
		return attachPdf;
	}

	@Override
	public void setAttachPdf(boolean newAttachPdf) {
		boolean oldAttachPdf = attachPdf;
		attachPdf = newAttachPdf;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ActionTypePackage.ACTION_TYPE__ATTACH_PDF,
					oldAttachPdf, attachPdf));
	}

	@Override
	public boolean isAttachXml() {
		return attachXml;
	}

	@Override
	public void setAttachXml(boolean newAttachXml) {
		boolean oldAttachXml = attachXml;
		attachXml = newAttachXml;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ActionTypePackage.ACTION_TYPE__ATTACH_XML,
					oldAttachXml, attachXml));
	}

	@Override
	public SnapshotFormat getAttachSnapshot() {
		return attachSnapshot;
	}

	@Override
	public void setAttachSnapshot(SnapshotFormat newAttachSnapshot) {
		SnapshotFormat oldAttachSnapshot = attachSnapshot;
		// The null check maps null to the default, which is itself null, so the field accepts any
		// value including null.
		attachSnapshot = newAttachSnapshot == null ? ATTACH_SNAPSHOT_EDEFAULT : newAttachSnapshot;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ActionTypePackage.ACTION_TYPE__ATTACH_SNAPSHOT,
					oldAttachSnapshot, attachSnapshot));
	}

	@Override
	public boolean isAttachUploadFiles() {
		return attachUploadFiles;
	}

	@Override
	public void setAttachUploadFiles(boolean newAttachUploadFiles) {
		boolean oldAttachUploadFiles = attachUploadFiles;
		attachUploadFiles = newAttachUploadFiles;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ActionTypePackage.ACTION_TYPE__ATTACH_UPLOAD_FILES,
					oldAttachUploadFiles, attachUploadFiles));
	}

	@Override
	public AttachmentSelection getAttachGenForms() {
		return attachGenForms;
	}

	@Override
	public void setAttachGenForms(AttachmentSelection newAttachGenForms) {
		AttachmentSelection oldAttachGenForms = attachGenForms;
		// For example, setAttachGenForms(null) stores ALL, and the notification reports ALL as the
		// new value.
		attachGenForms = newAttachGenForms == null ? ATTACH_GEN_FORMS_EDEFAULT : newAttachGenForms;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ActionTypePackage.ACTION_TYPE__ATTACH_GEN_FORMS,
					oldAttachGenForms, attachGenForms));
	}

	/**
	 * Creates an EMF unique list owned by this object on first call and returns that same live
	 * list afterwards. Edits made through it change this object directly, and a value already
	 * present is not added twice.
	 */
	@Override
	public List<String> getGenFormIdsToAttach() {
		if (genFormIdsToAttach == null) {
			genFormIdsToAttach = new EDataTypeUniqueEList<String>(String.class, this,
					8);
		}
		return genFormIdsToAttach;
	}

	@Override
	public boolean isAttachSignature() {
		return attachSignature;
	}

	@Override
	public void setAttachSignature(boolean newAttachSignature) {
		boolean oldAttachSignature = attachSignature;
		attachSignature = newAttachSignature;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ActionTypePackage.ACTION_TYPE__ATTACH_SIGNATURE,
					oldAttachSignature, attachSignature));
	}

	/**
	 * Replaces the contents by clearing and then adding one by one. A null argument leaves the
	 * list empty, and a repeated ID in the argument ends up in the list only once, at its first
	 * position.
	 */
	@Override
	public void setGenFormIdsToAttach(List<String> genFormIds) {
		getGenFormIdsToAttach().clear();
		if (genFormIds != null) {
			for (String id : genFormIds) {
				getGenFormIdsToAttach().add(id);
			}
		}
	}

	/**
	 * Boolean features come back boxed. The resolve and coreType flags are not used by these cases
	 * and are only passed on to the superclass.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ActionTypePackage.ACTION_TYPE__URL:
				return getUrl();
			case ActionTypePackage.ACTION_TYPE__AUX1:
				return getAux1();
			case ActionTypePackage.ACTION_TYPE__AUX2:
				return getAux2();
			case ActionTypePackage.ACTION_TYPE__ATTACH_PDF:
				return isAttachPdf();
			case ActionTypePackage.ACTION_TYPE__ATTACH_XML:
				return isAttachXml();
			case ActionTypePackage.ACTION_TYPE__ATTACH_SNAPSHOT:
				return getAttachSnapshot();
			case ActionTypePackage.ACTION_TYPE__ATTACH_UPLOAD_FILES:
				return isAttachUploadFiles();
			case ActionTypePackage.ACTION_TYPE__ATTACH_GEN_FORMS:
				return getAttachGenForms();
			case ActionTypePackage.ACTION_TYPE__GEN_FORM_IDS_TO_ATTACH:
				return getGenFormIdsToAttach();
			case ActionTypePackage.ACTION_TYPE__ATTACH_SIGNATURE:
				return isAttachSignature();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * The casts mirror the typed setters, so a value of the wrong type throws ClassCastException.
	 * A null for a boolean feature throws NullPointerException when it is unboxed.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ActionTypePackage.ACTION_TYPE__URL:
				setUrl((String) newValue);
				return;
			case ActionTypePackage.ACTION_TYPE__AUX1:
				setAux1((String) newValue);
				return;
			case ActionTypePackage.ACTION_TYPE__AUX2:
				setAux2((String) newValue);
				return;
			case ActionTypePackage.ACTION_TYPE__ATTACH_PDF:
				setAttachPdf((Boolean) newValue);
				return;
			case ActionTypePackage.ACTION_TYPE__ATTACH_XML:
				setAttachXml((Boolean) newValue);
				return;
			case ActionTypePackage.ACTION_TYPE__ATTACH_SNAPSHOT:
				setAttachSnapshot((SnapshotFormat) newValue);
				return;
			case ActionTypePackage.ACTION_TYPE__ATTACH_UPLOAD_FILES:
				setAttachUploadFiles((Boolean) newValue);
				return;
			case ActionTypePackage.ACTION_TYPE__ATTACH_GEN_FORMS:
				setAttachGenForms((AttachmentSelection) newValue);
				return;
			case ActionTypePackage.ACTION_TYPE__GEN_FORM_IDS_TO_ATTACH:
				// The list is cleared before addAll, so a null value empties the list and then
				// throws NullPointerException. Duplicates in the new collection are kept once.
				getGenFormIdsToAttach().clear();
				getGenFormIdsToAttach().addAll((Collection<? extends String>) newValue);
				return;
			case ActionTypePackage.ACTION_TYPE__ATTACH_SIGNATURE:
				setAttachSignature((Boolean) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Each reset goes through the setter rather than the field, so listeners receive the same SET
	 * notification as for an ordinary change.
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ActionTypePackage.ACTION_TYPE__URL:
				setUrl(URL_EDEFAULT);
				return;
			case ActionTypePackage.ACTION_TYPE__AUX1:
				setAux1(AUX1_EDEFAULT);
				return;
			case ActionTypePackage.ACTION_TYPE__AUX2:
				setAux2(AUX2_EDEFAULT);
				return;
			case ActionTypePackage.ACTION_TYPE__ATTACH_PDF:
				setAttachPdf(ATTACH_PDF_EDEFAULT);
				return;
			case ActionTypePackage.ACTION_TYPE__ATTACH_XML:
				setAttachXml(ATTACH_XML_EDEFAULT);
				return;
			case ActionTypePackage.ACTION_TYPE__ATTACH_SNAPSHOT:
				setAttachSnapshot(ATTACH_SNAPSHOT_EDEFAULT);
				return;
			case ActionTypePackage.ACTION_TYPE__ATTACH_UPLOAD_FILES:
				setAttachUploadFiles(ATTACH_UPLOAD_FILES_EDEFAULT);
				return;
			case ActionTypePackage.ACTION_TYPE__ATTACH_GEN_FORMS:
				setAttachGenForms(ATTACH_GEN_FORMS_EDEFAULT);
				return;
			case ActionTypePackage.ACTION_TYPE__GEN_FORM_IDS_TO_ATTACH:
				// Only the contents are cleared and the list object stays, so eIsSet then reports
				// false because the list is empty.
				getGenFormIdsToAttach().clear();
				return;
			case ActionTypePackage.ACTION_TYPE__ATTACH_SIGNATURE:
				setAttachSignature(ATTACH_SIGNATURE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * Set means "differs from the default", not "was ever assigned". For example,
	 * setAttachGenForms(ALL) or setAttachXml(true) leave the feature reported as unset.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ActionTypePackage.ACTION_TYPE__URL:
				return URL_EDEFAULT == null ? url != null : !URL_EDEFAULT.equals(url);
			case ActionTypePackage.ACTION_TYPE__AUX1:
				return AUX1_EDEFAULT == null ? aux1 != null : !AUX1_EDEFAULT.equals(aux1);
			case ActionTypePackage.ACTION_TYPE__AUX2:
				return AUX2_EDEFAULT == null ? aux2 != null : !AUX2_EDEFAULT.equals(aux2);
			case ActionTypePackage.ACTION_TYPE__ATTACH_PDF:
				return attachPdf != ATTACH_PDF_EDEFAULT;
			case ActionTypePackage.ACTION_TYPE__ATTACH_XML:
				return attachXml != ATTACH_XML_EDEFAULT;
			case ActionTypePackage.ACTION_TYPE__ATTACH_SNAPSHOT:
				return attachSnapshot != ATTACH_SNAPSHOT_EDEFAULT;
			case ActionTypePackage.ACTION_TYPE__ATTACH_UPLOAD_FILES:
				return attachUploadFiles != ATTACH_UPLOAD_FILES_EDEFAULT;
			case ActionTypePackage.ACTION_TYPE__ATTACH_GEN_FORMS:
				return attachGenForms != ATTACH_GEN_FORMS_EDEFAULT;
			case ActionTypePackage.ACTION_TYPE__GEN_FORM_IDS_TO_ATTACH:
				// Reads the field directly instead of calling the getter, so checking a list that
				// was never touched does not create it.
				return genFormIdsToAttach != null && !genFormIdsToAttach.isEmpty();
			case ActionTypePackage.ACTION_TYPE__ATTACH_SIGNATURE:
				return attachSignature != ATTACH_SIGNATURE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy only prints the superclass text, because its fields have not been filled from
		// the real object.
		if (eIsProxy())
			return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (url: ");
		result.append(url);
		result.append(", aux1: ");
		result.append(aux1);
		result.append(", aux2: ");
		result.append(aux2);
		result.append(", attachPdf: ");
		result.append(attachPdf);
		result.append(", attachXml: ");
		result.append(attachXml);
		result.append(", attachSnapshot: ");
		result.append(attachSnapshot);
		result.append(", attachUploadFiles: ");
		result.append(attachUploadFiles);
		result.append(", attachGenForms: ");
		result.append(attachGenForms);
		result.append(", genFormIdsToAttach: ");
		result.append(genFormIdsToAttach);
		result.append(", attachSignature: ");
		result.append(attachSignature);
		result.append(')');
		return result.toString();
	}

}
