/*
 * Installable template that adds a list of languages and a show-in-wizard flag.
 */
package com.galranex.forms.template.instance;

import java.util.List;

public interface FormTemplate extends InstallableTemplate {

	List<String> getLanguages();

	boolean isShowInWizard();

	void setShowInWizard(boolean value);

}
