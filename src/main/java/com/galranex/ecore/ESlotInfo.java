/*
 * Presents an ESlot as a Saxon attribute node. Its name is the slot's feature name, its string
 * value comes from getValueString, and its typed value turns dates into xs:dateTime and byte
 * arrays or JDBC blobs into UTF-8 text. Child element lists mirror the slot value, and child
 * attributes are always empty. The sibling position is worked out lazily and kept in the inherited
 * index field.
 */
package com.galranex.ecore;

import java.io.UnsupportedEncodingException;
import java.sql.Blob;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import net.sf.saxon.om.SequenceIterator;
import net.sf.saxon.om.SingletonIterator;
import net.sf.saxon.value.DateTimeValue;
import net.sf.saxon.value.UntypedAtomicValue;

abstract class ESlotInfo extends ENodeInfo<ESlot> {
	/**
	 * A many-valued feature's value is returned as the list itself. A single value is wrapped, so
	 * a null single value gives a one-element list holding null rather than an empty list.
	 */
	protected static List getChildElements(ESlot object) {
		if (object.getEStructuralFeature().isMany()) {
			return (List) object.getValue();
		}
		return Collections.singletonList(object.getValue());
	}
	
	ESlotInfo(ESlot object, ENodeInfo parent, EDocumentInfo documentInfo, int index) {
		super(object, parent, documentInfo, index);
	}

	public int getNodeKind() {
		return net.sf.saxon.type.Type.ATTRIBUTE;
	}

	
	@Override
	public String getLocalPart() {
		return object.getEStructuralFeature().getName();
	}
	
	@Override
	public List getChildElements() {
		return getChildElements(object);
	}

	
	public List getChildAttributes() {
		return getChildAttributes(object);
	}

	protected static List getChildAttributes(ESlot object) {
		return Collections.EMPTY_LIST;
	}
	

	public SequenceIterator getTypedValue() {
		Object value = object.getValue();
		if (value instanceof Date) {
			// The Calendar uses the JVM's default time zone when it takes the Date.
			Calendar c = Calendar.getInstance();
			c.setTime((Date) value);
			return SingletonIterator.makeIterator(new DateTimeValue(c, false));	
		} 
		else if (value instanceof byte[]) {
			try {
				return SingletonIterator.makeIterator(new UntypedAtomicValue(new String((byte[]) value,"utf-8")));
			} catch (UnsupportedEncodingException e) {
				throw new RuntimeException(e);
			}
		} 
		else if (value instanceof Blob) {
			Blob blob = (Blob) value;
			try {
				// JDBC blob positions start at 1, so this reads every byte; checked exceptions are
				// rethrown as RuntimeExceptions.
				return SingletonIterator.makeIterator(new UntypedAtomicValue(new String(blob.getBytes(1, (int) blob.length()),"utf-8")));
			} catch (UnsupportedEncodingException e) {
				throw new RuntimeException(e);
			} catch (SQLException e) {
				throw new RuntimeException(e);
			}
		}
		return SingletonIterator.makeIterator(new UntypedAtomicValue(getStringValueCS()));
	}

	public CharSequence getStringValueCS() {
		StringBuffer sb = new StringBuffer();
		expandStringValue(object, sb);
		return sb.toString();
	}

	protected static void expandStringValue(ESlot eSlot, StringBuffer sb) {
		sb.append(eSlot.getValueString());
	}


	@Override
	public int getSiblingPosition() {
		// A value above -1 came from the constructor or an earlier call. Otherwise the feature's
		// position in the owning class's getEAllReferences is stored, e.g. 2 for the third
		// reference; a feature not found gives -1, so the lookup repeats on the next call.
		if (index > -1) {
			return index;
		}
		index = object.getEObject().eClass().getEAllReferences().indexOf(object.getEStructuralFeature());
		return index;
	}
}
