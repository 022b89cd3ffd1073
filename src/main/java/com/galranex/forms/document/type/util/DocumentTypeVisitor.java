/*
 * Callback contract for DocumentTypeTraversor. For each node kind, visitIn turns the parent's
 * state into the node's own state before its children are visited. visitOut then receives that
 * state plus the results collected from the children and returns the node's result list.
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

public interface DocumentTypeVisitor<T> {
	public T visitIn(DocumentType c, T parentState);
	public T visitIn(DocumentRuleType c, T parentState);
	public T visitIn(ComplexElementType c, T parentState);
	public T visitIn(SimpleElementType c, T parentState);
	public T visitIn(AttributeType c, T parentState);
	public T visitIn(ModelGroupType c, T parentState);
	public T visitIn(ValueType c, T parentState);
	
	/**
	 * For value types and rule types the traversor passes an empty children list, so
	 * implementations get no child results there.
	 */
	public List<T> visitOut(DocumentType c, T state, List<T> childrenStates);
	public List<T> visitOut(DocumentRuleType c, T state, List<T> childrenStates);
	public List<T> visitOut(ComplexElementType c, T state, List<T> childrenStates);
	public List<T> visitOut(SimpleElementType c, T state, List<T> childrenStates);
	public List<T> visitOut(AttributeType c, T state, List<T> childrenStates);
	public List<T> visitOut(ModelGroupType c, T state, List<T> childrenStates);
	public List<T> visitOut(ValueType c, T state, List<T> childrenStates);
}
