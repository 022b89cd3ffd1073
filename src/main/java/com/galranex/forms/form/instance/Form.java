/*
 * Declares a form as the owner of its rules, its document bindings and up to three root control
 * trees: a default one plus separate phone and tablet roots. Lifecycle requests such as load,
 * preload, unload, activate and deactivate are unsettable flags, so each can be cleared back to
 * unset. rulesDisabled, useDefaults and editing are plain flags. The form also carries a
 * submission id and an initial state object.
 */
package com.galranex.forms.form.instance;

import com.galranex.forms.core.ContentChangeAware;
import com.galranex.forms.core.ControlledInstance;
import com.galranex.forms.core.Instance;
import com.galranex.forms.core.PathEvaluator;
import com.galranex.forms.core.Position;
import com.galranex.forms.core.Public;
import com.galranex.forms.document.instance.DocumentContainer;

import java.util.List;

/**
 * A form instance: its controls, document bindings, rules and load state.
 */
public interface Form extends Instance, PathEvaluator, Public, DocumentContainer, ControlledInstance, Position, ContentChangeAware {
	List<FormRule> getRules();

	/**
	 * Default root, held in a separate property from the phone and tablet roots below.
	 */
	GroupControl getRootControl();

	void setRootControl(GroupControl value);

	List<DocumentBinding> getDocumentBinding();

	boolean isLoad();

	void setLoad(boolean value);

	void unsetLoad();

	boolean isSetLoad();

	boolean isPreload();

	void setPreload(boolean value);

	void unsetPreload();

	boolean isSetPreload();

	boolean isUnload();

	void setUnload(boolean value);

	void unsetUnload();

	boolean isSetUnload();

	boolean isRulesDisabled();

	void setRulesDisabled(boolean value);

	boolean isUseDefaults();

	void setUseDefaults(boolean value);

	InitialState getInitialState();

	void setInitialState(InitialState value);

	String getSubmissionId();

	void setSubmissionId(String value);

	GroupControl getPhoneRootControl();

	void setPhoneRootControl(GroupControl value);

	GroupControl getTabletRootControl();

	void setTabletRootControl(GroupControl value);

	boolean isPositionUpdated();

	void setPositionUpdated(boolean value);

	void unsetPositionUpdated();

	boolean isSetPositionUpdated();

	boolean isEditing();

	void setEditing(boolean value);

	boolean isActivate();

	void setActivate(boolean value);

	void unsetActivate();

	boolean isSetActivate();

	boolean isDeactivate();

	void setDeactivate(boolean value);

	void unsetDeactivate();

	boolean isSetDeactivate();
}
