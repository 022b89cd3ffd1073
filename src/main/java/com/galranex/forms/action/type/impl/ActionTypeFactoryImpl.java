/*
 * Creates the action type model's objects for EMF and converts its enum data types to and from
 * strings. init reuses the factory registered for the package's namespace URI and creates a new
 * one otherwise. create dispatches on the class's classifier ID to the matching createX method.
 * createFromString and convertToString dispatch on the data type's ID to the enum lookups, so a
 * literal written by convertToString is parsed back by createFromString.
 */
package com.galranex.forms.action.type.impl;

import com.galranex.forms.action.type.ActionTypeContainer;
import com.galranex.forms.action.type.ActionTypeFactory;
import com.galranex.forms.action.type.ActionTypePackage;
import com.galranex.forms.action.type.AttachmentSelection;
import com.galranex.forms.action.type.CancelActionType;
import com.galranex.forms.action.type.CancelActions;
import com.galranex.forms.action.type.DocumentActionType;
import com.galranex.forms.action.type.DocumentActions;
import com.galranex.forms.action.type.ErrorActionType;
import com.galranex.forms.action.type.ErrorActions;
import com.galranex.forms.action.type.FormActionType;
import com.galranex.forms.action.type.FormActionWindow;
import com.galranex.forms.action.type.FormActions;
import com.galranex.forms.action.type.SnapshotFormat;
import com.galranex.forms.action.type.URIActionType;
import com.galranex.forms.action.type.UriActions;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the action type model <b>Factory</b>.
 */
public class ActionTypeFactoryImpl extends EFactoryImpl implements ActionTypeFactory {

	public static ActionTypeFactory init() {
		try {
			// A failed lookup is logged and, like a null result, falls through to a new factory,
			// which this method does not register.
			ActionTypeFactory theActionTypeFactory = (ActionTypeFactory)EPackage.Registry.INSTANCE.getEFactory("http://www.galranex.com/forms/action/type");
			if (theActionTypeFactory != null) {
				return theActionTypeFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new ActionTypeFactoryImpl();
	}

	public ActionTypeFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		// Only classifier IDs 0, 1, 2, 3, 5 and 6 are created here; any other ID, 4 included,
		// throws IllegalArgumentException naming the class.
		switch (eClass.getClassifierID()) {
			case 0: return createErrorActionType();
			case 1: return createURIActionType();
			case 2: return createDocumentActionType();
			case 3: return createFormActionType();
			case 5: return createActionTypeContainer();
			case 6: return createCancelActionType();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		// IDs 7 to 14 are the enum data types; each case parses by literal and throws on a literal
		// it does not know.
		switch (eDataType.getClassifierID()) {
			case 7:
				return createUriActionsFromString(eDataType, initialValue);
			case 8:
				return createErrorActionsFromString(eDataType, initialValue);
			case 9:
				return createDocumentActionsFromString(eDataType, initialValue);
			case 10:
				return createFormActionsFromString(eDataType, initialValue);
			case 11:
				return createFormActionWindowFromString(eDataType, initialValue);
			case 12:
				return createSnapshotFormatFromString(eDataType, initialValue);
			case 13:
				return createCancelActionsFromString(eDataType, initialValue);
			case 14:
				return createAttachmentSelectionFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case 7:
			case 8:
			case 9:
			case 10:
			case 11:
			case 12:
			case 13:
			case 14:
				// Returns the enum's toString, which for UriActions, ErrorActions, CancelActions
				// and AttachmentSelection is the literal that createFromString matches; a null
				// value gives null.
				return instanceValue == null ? null : instanceValue.toString();
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * Each createX method returns a new implementation object not yet contained anywhere;
	 * create(EClass) routes to these methods.
	 */
	public ErrorActionType createErrorActionType() {
		ErrorActionTypeImpl errorActionType = new ErrorActionTypeImpl();
		return errorActionType;
	}

	public URIActionType createURIActionType() {
		URIActionTypeImpl uriActionType = new URIActionTypeImpl();
		return uriActionType;
	}

	public DocumentActionType createDocumentActionType() {
		DocumentActionTypeImpl documentActionType = new DocumentActionTypeImpl();
		return documentActionType;
	}

	public FormActionType createFormActionType() {
		FormActionTypeImpl formActionType = new FormActionTypeImpl();
		return formActionType;
	}

	public ActionTypeContainer createActionTypeContainer() {
		ActionTypeContainerImpl actionTypeContainer = new ActionTypeContainerImpl();
		return actionTypeContainer;
	}

	public CancelActionType createCancelActionType() {
		CancelActionTypeImpl cancelActionType = new CancelActionTypeImpl();
		return cancelActionType;
	}

	public UriActions createUriActionsFromString(EDataType eDataType, String initialValue) {
		// "NO_ACTION" gives NO_ACTION_LITERAL. "no_action" or null matches nothing, so the
		// exception is thrown rather than null returned.
		UriActions result = UriActions.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public ErrorActions createErrorActionsFromString(EDataType eDataType, String initialValue) {
		ErrorActions result = ErrorActions.get(initialValue);
		// "GET_ACTION" gives GET_ACTION_LITERAL, while the constant's name "GET_ACTION_LITERAL" is
		// rejected.
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public DocumentActions createDocumentActionsFromString(EDataType eDataType, String initialValue) {
		DocumentActions result = DocumentActions.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public FormActions createFormActionsFromString(EDataType eDataType, String initialValue) {
		FormActions result = FormActions.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public FormActionWindow createFormActionWindowFromString(EDataType eDataType, String initialValue) {
		FormActionWindow result = FormActionWindow.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public SnapshotFormat createSnapshotFormatFromString(EDataType eDataType, String initialValue) {
		SnapshotFormat result = SnapshotFormat.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public CancelActions createCancelActionsFromString(EDataType eDataType, String initialValue) {
		// "MESSAGE_ACTION" gives MESSAGE_ACTION. A null string, which convertToString returns for
		// a null value, throws here, so null values are not parsed back.
		CancelActions result = CancelActions.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public AttachmentSelection createAttachmentSelectionFromString(EDataType eDataType, String initialValue) {
		// "SELECT" gives SELECT; the lookup is by exact literal, as in the other enums.
		AttachmentSelection result = AttachmentSelection.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public ActionTypePackage getActionTypePackage() {
		// Casts the package EMF set on this factory; if that package is not an ActionTypePackage,
		// the cast throws ClassCastException.
		return (ActionTypePackage)getEPackage();
	}

} //ActionTypeFactoryImpl
