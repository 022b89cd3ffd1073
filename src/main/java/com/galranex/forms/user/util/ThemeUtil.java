/*
 * Keeps one process-wide default theme taken from a global user's themes, and looks themes up by
 * ID to assign them to a space.
 */
package com.galranex.forms.user.util;

import com.galranex.forms.space.Space;
import com.galranex.forms.user.Theme;
import com.galranex.forms.user.User;

import java.util.Collection;

public class ThemeUtil {
	private static Theme defaultTheme;
	
	public static void setDefaultTheme(User globalUser) {
		for(Theme current : globalUser.getThemes()) {
			// Every theme is checked, so with several named Clear the last one wins; with none,
			// the earlier default, initially null, stays.
			if(current.getName().equals("Clear")) {
				defaultTheme = current;
			}
		}
	}
	
	public static Theme getDefaultTheme() {return defaultTheme;}
	
	public static boolean setTheme(User user, Space space, String themeId) {
		Theme t = getTheme(user.getThemes(), themeId);
		if(t != null) {
			space.setTheme(t);
			return true;
		} else {
			return false;
		}
	}
	
	public static Theme getTheme(Collection<Theme> themes, String id) {
		if(themes == null || id == null) return null;
		// Locks the collection itself, which excludes only code synchronizing on the same object.
		synchronized(themes)
		{
			for (Theme t : themes)
				if (id.equals(t.getId())) return t;
		}
		return null;
	}

}
