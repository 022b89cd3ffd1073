/*
 * Gives DocumentTypeVisitor a do-nothing default for each of the seven node kinds it names:
 * document, document rule, complex element, simple element, attribute, model group and value. Each
 * visitIn takes a parent state, and each visitOut takes the node's own state plus a list of child
 * states. Every method here returns null and the class keeps no fields, so one instance can serve
 * any number of walks and a subclass overrides only the kinds it handles.
 */
package com.galranex.forms.document.type.util;

import com.galranex.forms.document.type.AttributeType;
import com.galranex.forms.document.type.ComplexElementType;
import com.galranex.forms.document.type.DocumentRuleType;
import com.galranex.forms.document.type.DocumentType;
import com.galranex.forms.document.type.ModelGroupType;
import com.galranex.forms.document.type.SimpleElementType;
import com.galranex.forms.document.type.ValueType;

import java.util.List;

public class AbstractDocumentTypeVisitor<T> implements DocumentTypeVisitor<T> {

	public AbstractDocumentTypeVisitor() {
	}

	@Override
	public T visitIn(DocumentType documentType, T parentState) {
		return null;
	}

	@Override
	public T visitIn(DocumentRuleType ruleType, T parentState) {
		return null;
	}
	
	@Override
	public T visitIn(ComplexElementType elementType, T parentState) {
		return null;
	}

	@Override
	public T visitIn(SimpleElementType elementType, T parentState) {
		return null;
	}

	@Override
	public T visitIn(AttributeType attributeType, T parentState) {
		return null;
	}

	@Override
	public T visitIn(ModelGroupType modelGroupType, T parentState) {
		return null;
	}

	@Override
	public T visitIn(ValueType valueType, T parentState) {
		return null;
	}

	/**
	 * visitOut answers with a list rather than a single state, and for any kind left unoverridden
	 * that list is null whatever childStates holds.
	 */
	@Override
	public List<T> visitOut(DocumentType documentType, T myState, List<T> childStates) {
		return null;
	}

	@Override
	public List<T> visitOut(DocumentRuleType ruleType, T myState, List<T> childStates) {
		return null;
	}

	@Override
	public List<T> visitOut(ComplexElementType elementType, T myState, List<T> childStates) {
		return null;
	}

	@Override
	public List<T> visitOut(SimpleElementType elementType, T myState, List<T> childStates) {
		return null;
	}

	@Override
	public List<T> visitOut(AttributeType attributeType, T myState, List<T> childStates) {
		return null;
	}

	@Override
	public List<T> visitOut(ModelGroupType modelGroupType, T myState, List<T> childStates) {
		return null;
	}

	@Override
	public List<T> visitOut(ValueType valueType, T myState, List<T> childStates) {
		return null;
	}
}
