/*
 * A group control type that adds a settable Columns value for its grid.
 */
package com.galranex.forms.form.type;

import com.galranex.forms.core.Columns;

public interface PanelControlType extends GroupControlType {
	
	Columns getGridColumns();
	void setGridColumns(Columns gridColumns);

}
