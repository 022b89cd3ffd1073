/*
 * Declares a group whose items are added or removed at an index, each call returning a Control,
 * with unsettable added and removed flags and a short item index.
 */
package com.galranex.forms.form.instance;

/**
 * A group control with one item per repeated document node.
 */
public interface RepeatControl extends GroupControl {
	boolean isItemAdded();

	void setItemAdded(boolean value);

	void unsetItemAdded();

	boolean isSetItemAdded();

	boolean isItemRemoved();

	void setItemRemoved(boolean value);

	void unsetItemRemoved();

	boolean isSetItemRemoved();

	short getItemIndex();

	void setItemIndex(short value);

	Control addRepeatItem(int index);

	Control removeRepeatItem(int index);
}
