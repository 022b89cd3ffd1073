/*
 * Walks the value of one ESlot as a sequence of Saxon items: a List value gives one item per
 * element, and any other value gives a single item. peekNext picks the raw value at the current
 * index, checked against getLastPosition, without moving. hasNext asks it again, and next converts
 * that value and then advances. getAnother starts a fresh iterator at position 0, which
 * materialize uses so building the whole sequence leaves this iterator's position untouched.
 */
package com.galranex.ecore;

import java.io.UnsupportedEncodingException;
import java.sql.Blob;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import net.sf.saxon.expr.LastPositionFinder;
import net.sf.saxon.om.AxisIterator;
import net.sf.saxon.om.GroundedIterator;
import net.sf.saxon.om.Item;
import net.sf.saxon.om.LookaheadIterator;
import net.sf.saxon.om.SequenceIterator;
import net.sf.saxon.trans.XPathException;
import net.sf.saxon.value.DateTimeValue;
import net.sf.saxon.value.SequenceExtent;
import net.sf.saxon.value.UntypedAtomicValue;
import net.sf.saxon.value.Value;

public class ESlotValueIterator implements AxisIterator, LastPositionFinder, LookaheadIterator, GroundedIterator {
	private static final byte[] EMPTY_BYTES = new byte[0];
	/**
	 * Count of items already returned, which is also the list index of the next element.
	 */
	int index = 0;
	Item current = null;
	ESlot slot;

  public ESlotValueIterator(ESlot slot) {
		this.index = 0;
		this.slot = slot;
		current = null;
	}

  /**
   * Returns null when nothing is left. For a Date, byte array or Blob only index 0 passes, since
   * the last position is 1, and a null list element also reads as the end.
   */
  protected Object peekNext() {
    if (slot == null) {
      return null;
    }
		int lastPos = getLastPosition();
		Object value = slot.getValue();
		if (value instanceof Date && index < lastPos) {
			return value;	
		} 
		else if (value instanceof byte[] && index < lastPos) {
			return value;	
		} 
		else if (value instanceof Blob && index < lastPos) {
			return value;	
		} 
		else if (value instanceof List && index < lastPos) {
			return ((List) value).get(index);	
		} 
		else if (index < lastPos) {
			// Other single values are read as the slot's value string, which next() then wraps.
			return slot.getValueString();	
		}
		return null;
  }
  
  public boolean hasNext() {
    return peekNext() != null;
  }

  public Item next() {
		Object value = peekNext();
		if (value == null) {
			return null;
		}

		if (value instanceof Date) {
			Calendar c = Calendar.getInstance();
			c.setTime((Date) value);
			current = new DateTimeValue(c, false);
		} 
		else if (value instanceof byte[]) {
			try {
				current = new UntypedAtomicValue(new String((byte[]) value,"utf-8"));
			} catch (UnsupportedEncodingException e) {
				throw new RuntimeException(e);
			}
		} 
		else if (value instanceof Blob) {
			Blob blob = (Blob) value;
			try {
			  byte[] bytes = blob.getBytes(1, (int) blob.length());
			  // A null result from getBytes is treated as an empty blob, giving an empty string.
			  if (bytes == null) {
			    bytes = EMPTY_BYTES;
			  }
        current = new UntypedAtomicValue(new String(bytes, "utf-8"));
			} catch (UnsupportedEncodingException e) {
				throw new RuntimeException(e);
			} catch (SQLException e) {
				throw new RuntimeException(e);
			}
		}
		else {
			current = new UntypedAtomicValue(value.toString());
		}
		
		index++;
		return current;
  }
 
  public Item current() {
    return current;
  }

  /**
   * 0 before the first next(), then the 1-based position of current, e.g. 2 after two items.
   */
  public int position() {
    return index;
  }

  /**
   * A three-element list gives 3, so peekNext serves indices 0, 1 and 2; every non-list value
   * counts as one item.
   */
  public int getLastPosition() {
  	Object value = slot.getValue();
		if (value instanceof Date) {
			return 1;
		} 
		else if (value instanceof byte[]) {
			return 1;
		} 
		else if (value instanceof Blob) {
			return 1;
		} 
		else if (value instanceof List) {
			return ((List) value).size();
		} 
		return 1;
  }

  public SequenceIterator getAnother() {
    return new ESlotValueIterator(slot);
  }

  public int getProperties() {
    return LOOKAHEAD | LAST_POSITION_FINDER | GROUNDED | LAST_POSITION_FINDER;
  }

  public Value materialize()    {
    try {
			return new SequenceExtent(getAnother());
		} catch (XPathException e) {
			throw new RuntimeException(e);
		}
  }
}
