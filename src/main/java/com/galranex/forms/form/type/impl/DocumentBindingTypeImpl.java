/*
 * Binds a form to one of its document types. The node type is picked by id from the form's binding
 * document types when the path starts with doc(', or otherwise found by evaluating the path as
 * XPath over the first of them; the result is cached in nodeType. The binding has no parent
 * binding, no XSD type and is not typed. Its container is the owning FormType, and the container
 * methods keep this side and the form type's document binding feature in step through EMF inverse
 * add and remove calls. setFormType, not basicSetFormType alone, must be used to move it.
 */
package com.galranex.forms.form.type.impl;

import com.galranex.ecore.EcoreConfiguration;
import com.galranex.ecore.EcoreXPathEvaluator;
import com.galranex.forms.document.type.DocumentType;
import com.galranex.forms.form.type.BindingType;
import com.galranex.forms.form.type.DocumentBindingType;
import com.galranex.forms.form.type.FormType;
import com.galranex.forms.form.type.FormTypePackage;

import javax.xml.transform.Source;
import javax.xml.transform.TransformerException;
import javax.xml.transform.URIResolver;

import net.sf.saxon.Configuration;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.xsd.XSDTypeDefinition;

public class DocumentBindingTypeImpl extends BindingTypeImpl implements DocumentBindingType {
  
  @Override
protected EClass eStaticClass() {
		return FormTypePackage.Literals.DOCUMENT_BINDING_TYPE;
	}

  
  public DocumentType getDocumentType() {
		// The cast throws ClassCastException if the resolved node type is not a DocumentType; a
		// null node type passes through as null.
		return (DocumentType)getNodeType();
	}

  
  @Override
public Object getNodeType() {
		// Once a value is cached, the path and the form type are not looked at again, even if the
		// form's document type list changes later.
		if (nodeType!=null) {
			return nodeType;
		}

		// Without a form type or with an empty list, null is returned and nothing is cached, so a
		// later call tries again.
		if (getFormType()==null)return null;
		if (getFormType().getBindingDocumentTypes().isEmpty())
			return null;

		// Document types are matched by the whole quoted id in the path, and the first match wins.
		// For example, with ids "ord" then "order", the path "doc('order')/x" matches "order". If
		// nothing matches, null is returned.
		if (getPathType().startsWith("doc('")) {
			for (DocumentType currentDocType:getFormType().getBindingDocumentTypes()){
				if (getPathType().startsWith("doc('"+currentDocType.getId()+"'")) {
					setNodeType(currentDocType);
					return currentDocType;
				}
			}

			return nodeType;
		}

		// Each uncached call builds a fresh configuration and evaluator and installs a resolver,
		// so doc() calls inside the path can reach the other binding document types.
		EcoreConfiguration ecoreConfiguration = new EcoreConfiguration();
		final EcoreXPathEvaluator ecoreXPathEvaluator = new EcoreXPathEvaluator(ecoreConfiguration);
		setupResolver(ecoreConfiguration, ecoreXPathEvaluator);

		// The first binding document type is the evaluation context; only the first result is
		// cached, and an empty result caches nothing, so the next call evaluates again.
		EList nodeTypeList=ecoreXPathEvaluator.evaluate(getPathType(), getFormType().getBindingDocumentTypes().get(0));
		if (!nodeTypeList.isEmpty()) {
			setNodeType(nodeTypeList.get(0));
		}

		return nodeType;
	}

  
  private void setupResolver(Configuration configuration,final EcoreXPathEvaluator evaluator) {
		// Each href is compared with the ids of the form's binding document types when it is
		// resolved. The first exact match returns the evaluator's source for that type. If none
		// matches, the resolver throws IllegalStateException rather than TransformerException.
		configuration.setURIResolver(new URIResolver() {
			public Source resolve(String href, String base) throws TransformerException {
				for (Object o : getFormType().getBindingDocumentTypes()) {
					DocumentType docType=(DocumentType)o;
					if (docType.getId().equals(href))
						return evaluator.getSource(docType,base);
				}
				throw new IllegalStateException("panic: Document Binding looking for document type: "+href+". This exception can be safely ignored during from-scratch document type generation (e.g. when saving a form/flow)");
			}
		});
	}

  
  @Override
public void setParentBindingType(BindingType newParentBindingType) {
		// Only null is accepted; any other value throws before anything changes, so this binding
		// never gets a parent.
		if (newParentBindingType==null) {
			super.setParentBindingType(newParentBindingType);
		} else {
			throw new UnsupportedOperationException("Parent binding type for document binding type must be null");
		}
	}

  
  @Override
public boolean isTyped() {
		return false;
	}

  
  @Override
public XSDTypeDefinition getTypeDefinition() {
		return null;
	}

  
  public FormType getFormType() {
		// The container is returned only when it holds this object through its document binding
		// feature; eContainer resolves a proxy container, while basicGetFormType below does not.
		if (eContainerFeatureID() != FormTypePackage.DOCUMENT_BINDING_TYPE__FORM_TYPE) return null;
		return (FormType)eContainer();
	}

  
  public FormType basicGetFormType() {
		if (eContainerFeatureID() != FormTypePackage.DOCUMENT_BINDING_TYPE__FORM_TYPE) return null;
		return (FormType)eInternalContainer();
	}

  
  /**
   * Only this side's container pointer changes; the caller must update the form type's side or use
   * setFormType.
   */
  public NotificationChain basicSetFormType(FormType newFormType, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newFormType, FormTypePackage.DOCUMENT_BINDING_TYPE__FORM_TYPE, msgs);
		return msgs;
	}

  
  public void setFormType(FormType newFormType) {
		// Work is needed when the container changes, or when it is the same object but holds this
		// binding through another feature; otherwise only a notification with equal old and new
		// values is sent.
		if (newFormType != eInternalContainer() || (eContainerFeatureID() != FormTypePackage.DOCUMENT_BINDING_TYPE__FORM_TYPE && newFormType != null)) {
			// Rejects putting this binding inside one of its own descendants.
			if (EcoreUtil.isAncestor(this, newFormType))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			// Order matters: leave the old container, register with the new one through its
			// inverse add, then set the pointer; all notifications collect in msgs and are
			// dispatched once at the end.
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newFormType != null)
				msgs = ((InternalEObject)newFormType).eInverseAdd(this, FormTypePackage.FORM_TYPE__DOCUMENT_BINDING_TYPE, FormType.class, msgs);
			msgs = basicSetFormType(newFormType, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FormTypePackage.DOCUMENT_BINDING_TYPE__FORM_TYPE, newFormType, newFormType));
	}

  
  @Override
public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case FormTypePackage.DOCUMENT_BINDING_TYPE__FORM_TYPE:
				// The form type is already adding this object from its side, so only the old
				// container has to be left before the pointer is set.
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetFormType((FormType)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

  
  @Override
public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case FormTypePackage.DOCUMENT_BINDING_TYPE__FORM_TYPE:
				return basicSetFormType(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

  
  @Override
public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case FormTypePackage.DOCUMENT_BINDING_TYPE__FORM_TYPE:
				// Asks the form type to drop this object from its document binding feature.
				return eInternalContainer().eInverseRemove(this, FormTypePackage.FORM_TYPE__DOCUMENT_BINDING_TYPE, FormType.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

  
  @Override
public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case FormTypePackage.DOCUMENT_BINDING_TYPE__FORM_TYPE:
				// The resolve flag chooses between the proxy-resolving getter and the raw one.
				if (resolve) return getFormType();
				return basicGetFormType();
			case FormTypePackage.DOCUMENT_BINDING_TYPE__DOCUMENT_TYPE:
				// The document type is derived, so reading it may run the lookup and cache
				// nodeType as a side effect; eIsSet below does the same.
				return getDocumentType();
		}
		return super.eGet(featureID, resolve, coreType);
	}

  
  @Override
public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			// Only the form type is settable here; the derived document type ID goes to the
			// superclass.
			case FormTypePackage.DOCUMENT_BINDING_TYPE__FORM_TYPE:
				setFormType((FormType)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

  
  @Override
public void eUnset(int featureID) {
		switch (featureID) {
			case FormTypePackage.DOCUMENT_BINDING_TYPE__FORM_TYPE:
				setFormType((FormType)null);
				return;
		}
		super.eUnset(featureID);
	}

  
  @Override
public boolean eIsSet(int featureID) {
		switch (featureID) {
			case FormTypePackage.DOCUMENT_BINDING_TYPE__FORM_TYPE:
				return basicGetFormType() != null;
			case FormTypePackage.DOCUMENT_BINDING_TYPE__DOCUMENT_TYPE:
				return getDocumentType() != null;
		}
		return super.eIsSet(featureID);
	}

}
