/*
 * Declares one check per space field, each taking a single value and returning a boolean, plus a
 * no-argument validate. The parameter types differ: blocks is a primitive int, showLogin is a
 * primitive boolean, and version is a boxed Integer that may be null.
 */
package com.galranex.forms.space.validation;

import com.galranex.forms.form.type.FormWidth;
import com.galranex.forms.form.type.StyleType;
import com.galranex.forms.user.Theme;

public interface SpaceValidator
{
	boolean validate();
	
	boolean validateBlocks(int blocks);
	boolean validateOwner(String owner);
	boolean validateMenu(String menu);
	public boolean validateTenant(String tenant);
	public boolean validateTheme(Theme theme);
	public boolean validateWidth(FormWidth width);
	public boolean validateStyle(StyleType style);
	public boolean validateVersion(Integer version);
	boolean validateLeftcontent(String leftContent);
	boolean validateBottomcontent(String bottomContent);
	boolean validateHomecontent(String homeContent);
	boolean validateHome(String home);
	boolean validateLogoTmpUrl(String logoTmpUrl);
	
	boolean validateLeftwidth(String leftWidth);
	boolean validateMainwidth(String mainWidth);
	boolean validateShowLogin(boolean showLogin);
}
