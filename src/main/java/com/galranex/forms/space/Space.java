/*
 * Defines the model contract for a space: getter and setter pairs for its layout, ownership,
 * tenant, theme, style and content settings, on top of what BaseNode and NamedNode declare.
 */
package com.galranex.forms.space;

import com.galranex.forms.core.BaseNode;
import com.galranex.forms.core.NamedNode;
import com.galranex.forms.form.type.FormWidth;
import com.galranex.forms.form.type.StyleType;
import com.galranex.forms.user.Theme;

public interface Space extends BaseNode, NamedNode {

	int getBlocks();
	void setBlocks(int value);

	String getOwner();
	void setOwner(String value);

	String getMenu();
	void setMenu(String value);

	String getTenant();
	void setTenant(String value);

	Theme getTheme();
	void setTheme(Theme value);

	FormWidth getWidth();
	void setWidth(FormWidth value);

	StyleType getStyle();
	void setStyle(StyleType value);

	/**
	 * Boxed, unlike the int block count, so a version may be null.
	 */
	Integer getVersion();
	void setVersion(Integer value);

	String getLeftcontent();
	void setLeftcontent(String value);

	String getBottomcontent();
	void setBottomcontent(String value);

	String getHomecontent();
	void setHomecontent(String value);
	String getLogoTmpUrl(); 
	void setLogoTmpUrl(String value); 

	/**
	 * Widths are plain strings, and this interface sets no unit or format for them.
	 */
	String getLeftwidth();
	void setLeftwidth(String value);

	String getMainwidth();	
	void setMainwidth(String value);		

	boolean isShowLogin();	
	void setShowLogin(boolean value);	

}
