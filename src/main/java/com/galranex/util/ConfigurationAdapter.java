/*
 * Holds the per-instance settings that shape how a form is rendered and submitted: where form,
 * error and document actions go, cancel and back navigation, embedding layout, device, flags such
 * as saving, validation and read-only mode, flow context, theme and asset keys. Each setting is a
 * plain field with a getter and setter, so callers fill it in and later read it back. The adapter
 * derives only three answers itself: isPhone, isTablet and isCancelUrlSet. The constructor calls
 * reset, which restores only part of the fields to defaults, so a reused adapter keeps whatever
 * reset does not touch. The asset lists are created lazily and stay null until the first add.
 */
package com.galranex.util;

import com.obvefen.security.Subject;
import com.galranex.ecore.adapter.BaseAdapterImpl;
import com.galranex.forms.core.Instance;
import com.galranex.forms.flow.instance.Flow;
import com.galranex.forms.flow.instance.FormActivity;
import com.galranex.forms.flow.type.FormActivityType;
import com.galranex.forms.user.ColorScheme;
import com.galranex.forms.user.Theme;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.TimeZone;

public class ConfigurationAdapter extends BaseAdapterImpl {
	
	/**
	 * String constants grouped by the setting they accompany; within this class only DEVICE_PHONE
	 * and DEVICE_TABLET are read, by isPhone and isTablet.
	 */
	public static final String PALETTE_URL_PARAMETER = "showPalette";

	public static final String SHOW_DS_URL_PARAMETER = "showDS";

	public static final String EMBED_URL_PARAMETER = "embed";

	/**
	 * Three target names and, below, a method name for the form action; this class stores
	 * formActionTarget and formActionMethod as free strings and never checks them against these
	 * values.
	 */
	public static final String FORMACTION_FRAME_TARGET = "frame";
	
	public static final String FORMACTION_PARENT_TARGET = "parent";
	
	public static final String FORMACTION_TOP_TARGET = "top";

	public static final String FORMACTION_POST_METHOD = "POST";

	public static final String FORMACTION_DOCS_PARAMETER = "_formActionDocs";


	public static final String SAVE_SUBMISSION_PARAMETER = "_save";

	public static final String FORMACTION_URL_PARAMETER = "_formActionUrl";
	
	public static final String FORMACTION_METHOD_PARAMETER = "_formActionMethod";


	public static final String FORMACTION_TARGET_PARAMETER = "_formActionTarget";
	
	public static final String ERRORACTION_URL_PARAMETER = "_errorActionUrl";
	
	public static final String ERRORACTION_METHOD_PARAMETER = "_errorActionMethod";

	public static final String ERRORACTION_TARGET_PARAMETER = "_errorActionTarget";



	public static final String DOCACTION_URL_PARAMETER = "_docActionUrl";

	public static final String DOCACTION_SYNC_PARAMETER = "_docActionSync";

	public static final String TASKPERFORM_URL_PARAMETER = "_taskPerformUrl";
	
	public static final String TASK_URL_PARAMETER = "_task";

	public static final String CANCEL_MSG_PARAMETER = "_cancelMsg";

	public static final String CANCEL_URL_PARAMETER = "_cancelUrl";

	public static final String CANCEL_TARGET_PARAMETER = "_cancelTarget";
	
	public static final String BACK_URL_PARAMETER = "_backUrl";
	
	public static final String QUICK_VIEW_URL_PARAMETER = "_quick";

	public static final String DEVICE_URL_PARAMETER = "_device";
	
	/**
	 * The device field starts null rather than DEVICE_DEFAULT, and isPhone and isTablet both
	 * return false for either value.
	 */
	public static final String DEVICE_DEFAULT = "default";

	public static final String DEVICE_PHONE = "phone";
		
	public static final String DEVICE_TABLET = "tablet";
	
	public static final String FORM_TZ_PARAMETER = "_formTz";

	public static final String FORM_TEST_PARAMETER = "_test";
	
	public static final String STYLE_ID_PARAMETER = "_styleId";
	
	public static final String UNSAVED_WARNING_PARAMETER = "_unsavedWarning";
	
	public static final String EMBED_CONTAINER_PARAMETER = "container";
	
	public static final String EMBED_RESIZE_PARAMETER = "resize";
	
	public static final String EMBED_SCROLLING_PARAMETER = "scrolling";
	
	public static final String EMBED_CENTER_PARAMETER = "center";
	
	public static final String EMBED_BORDER_PARAMETER = "border";
	
	public static final String EMBED_HEIGHT_PARAMETER = "height";
	
	public static final String EMBED_WIDTH_PARAMETER = "width";
	
	/**
	 * returns the ConfigurationAdapter associated with the given instance
	 *
	 * @param target instance
	 * @return adapter
	 */
	public static ConfigurationAdapter get(Instance target) {
		// Hands ConfigurationAdapter.class to the inherited getAdapter, the same class token the
		// constructor passes to super.
		return getAdapter(target, ConfigurationAdapter.class);
	}

	private String formActionDocs;
	private String formActionUrl;
	private String formActionMethod;
	private String formActionTarget;

	private String colorSchemeBaseUrl;
	
	private String docActionUrl;
	private String docActionSync;
	
	private String taskPerformUrl;
	
	private String cancelMsg;
	private String cancelUrl;
	private String cancelTarget;
	/**
	 * Records whether setCancelUrl was ever called, so a caller can tell an explicit null cancel
	 * URL from none given; only setCancelUrl sets it and nothing in this class clears it.
	 */
	private boolean cancelUrlSet=false;
	
	private boolean save;
	private boolean docActionEnabled;
	private boolean formActionEnabled;
	private boolean docUriEnabled;
	/**
	 * Defaults to true from this initializer only; reset does not touch it, so a value set before
	 * a reset survives it.
	 */
	private boolean showPalette = true;
	private boolean checkValid;
	
	private boolean readOnly;
	
	private boolean unsavedWarning;
	
	private boolean noDefaultValues;

	/**
	 * Set to true both here and in reset, so each reset restores it.
	 */
	private boolean showDS = true;
	
	private boolean quick = false;
	
	private boolean test = false;
	
	private boolean task = false;
	
	private String backUrl; 
	
	/**
	 * Boxed so it has three states: null when not given, TRUE or FALSE once set; reset puts it
	 * back to null.
	 */
	private Boolean rejectable = null;
		
	private String device;
	
	private String embed;
	
	private String container;
	
	private String resize;
	
	private String scrolling;
	
	private String center;
	
	private String border;
	
	private String height;
	
	private String width;
	
	private String lockUserIdentifier;

	private String warning;
	
	/**
	 * Starts null and is not cleared by reset; no fallback zone is applied here.
	 */
	private TimeZone formTz;
	
	private String editFormNextPageUrl;
	
	private Flow flow;
	private FormActivityType formActivityType;
	
	private FormActivity formActivity; 

	private String errorActionUrl;
	private String errorActionMethod;
	private String errorActionTarget;
	
	// raw form query string
	private String queryString;
	
	private Theme theme;
	
	private ColorScheme colorScheme;

	/**
	 * Both lists stay null until the first add call with a non-null argument, so their getters may
	 * return null; reset never clears them.
	 */
	private List<String> addedAssets;
	private List<String> removedAssets;
	
	private Subject subject;
	
	/**
	 * Create a new instance of the adapter
	 *
	 * @param target instance for this adapter
	 */
	public ConfigurationAdapter(Instance target) {
		// Field initializers run after super returns, so reset runs last and its defaults win;
		// save, checkValid, docActionEnabled and unsavedWarning start true only because of this
		// call.
		super(target, ConfigurationAdapter.class);
		reset();
	}

	/**
	 * Nulls the action, error, document, navigation, flow, theme and colour-scheme fields and
	 * rejectable, and sets save, docActionEnabled, formActionEnabled, docUriEnabled, checkValid,
	 * unsavedWarning and showDS to true and readOnly to false. It clears resize but not container,
	 * scrolling, center, border, height, width or embed. Fields it skips, such as showPalette,
	 * noDefaultValues, quick, test, task, device, formTz, subject, cancelTarget,
	 * lockUserIdentifier, colorSchemeBaseUrl, the asset lists and cancelUrlSet, keep their values.
	 */
	public void reset() {
		formActionDocs=null;
		
		formActionUrl=null;
		formActionMethod=null;
		formActionTarget=null;
		
		docActionUrl=null;
		docActionSync=null;
		save=true;
		docActionEnabled=true;
		formActionEnabled=true;
		docUriEnabled=true;
		checkValid=true;
		readOnly=false;
		unsavedWarning=true;
		showDS=true;
		rejectable=null;
		warning=null;
		
		editFormNextPageUrl=null;
		flow=null;
		formActivityType=null;
		formActivity=null;
		
		errorActionUrl=null;
		errorActionMethod=null;
		errorActionTarget=null;
		queryString=null;
		theme=null;
		resize=null;
		
		taskPerformUrl=null;
		cancelUrl=null;
		backUrl=null;
		cancelMsg=null;
		colorScheme=null;
	}

	public String getQueryString() {
		return queryString;
	}

	public void setQueryString(String queryString) {
		this.queryString = queryString;
	}

	public String getErrorActionUrl() {
		return errorActionUrl;
	}

	public void setErrorActionUrl(String errorActionUrl) {
		this.errorActionUrl = errorActionUrl;
	}

	public String getErrorActionMethod() {
		return errorActionMethod;
	}
	
	public void setErrorActionMethod(String errorActionMethod) {
		this.errorActionMethod = errorActionMethod;
	}
	
	public String getErrorActionTarget() {
		return errorActionTarget;
	}

	public void setErrorActionTarget(String errorActionTarget) {
		this.errorActionTarget = errorActionTarget;
	}

	
	/**
	 * @return the formActionUrl
	 */
	public String getFormActionUrl() {
		return formActionUrl;
	}

	/**
	 * @param formActionUrl the formActionUrl to set
	 */
	public void setFormActionUrl(String formActionUrl) {
		this.formActionUrl = formActionUrl;
	}

	
	
	/** 
	 * @return the formActionDocs setting
	 */
	public String getFormActionDocs() {
		return formActionDocs;
	}

	/**
	   * @param formActionDocs setting
	   */
	public void setFormActionDocs(String formActionDocs) {
		this.formActionDocs = formActionDocs;
	}
	
	/**
	 * @return the formActionMethod
	 */
	public String getFormActionMethod() {
		return formActionMethod;
	}

	/**
	 * @param formActionMethod the formActionMethod to set
	 */
	public void setFormActionMethod(String formActionMethod) {
		this.formActionMethod = formActionMethod;
	}
	
	
	/**
	 * @return the formActionTarget
	 */
	public String getFormActionTarget() {
		return formActionTarget;
	}

	/**
	 * @param formActionTarget the formActionTarget to set
	 */
	public void setFormActionTarget(String formActionTarget) {
		this.formActionTarget = formActionTarget;
	}


	/**
	 * @return the document save handler url
	 */
	public String getDocActionUrl() {
		return docActionUrl;
	}

	/**
	 * @param docActionUrl the document save handler url
	 */
	public void setDocActionUrl(String docActionUrl) {
		this.docActionUrl = docActionUrl;
	}

	/**
	 * @return value of document save handler synchronization setting
	 */
	public String getDocActionSync() {
		return docActionSync;
	}

	/**
	 * @param docActionSync document sync setting
	 */
	public void setDocActionSync(String docActionSync) {
		this.docActionSync = docActionSync;
	}

	/**
	 * @return save submission setting
	 */
	public boolean isSave() {
		return save;
	}

	/**
	 * @param save save submission setting
	 */
	public void setSave(boolean save) {
		this.save = save;
	}
	
	/**
	 * @return graphical editing palette setting
	 */
	public boolean isShowPalette() {
		return showPalette;
	}

	/**
	 * @param showPalette graphical editing palette setting
	 */
	public void setShowPalette(boolean showPalette) {
		this.showPalette = showPalette;
	}	
	/**
	 * @return the document save action enabled setting
	 */
	public boolean isDocActionEnabled() {
		return docActionEnabled;
	}

	/**
	 * @param docActionEnabled the document save action enabled setting
	 */
	public void setDocActionEnabled(boolean docActionEnabled) {
		this.docActionEnabled = docActionEnabled;
	}

	/**
	 * @return the form action enabled setting
	 */
	public boolean isFormActionEnabled() {
		return formActionEnabled;
	}

	/**
	 * @param formActionEnabled the form action enabled setting
	 */
	public void setFormActionEnabled(boolean formActionEnabled) {
		this.formActionEnabled = formActionEnabled;
	}

	/**
	 * @return the document URI enabled setting
	 */
	public boolean isDocUriEnabled() {
		return docUriEnabled;
	}

	/**
	 * @param docUriEnabled the document URI enabled setting
	 */
	public void setDocUriEnabled(boolean docUriEnabled) {
		this.docUriEnabled = docUriEnabled;
	}

	/**
	 * @return form validation setting
	 */
	public boolean isCheckValid() {
		return checkValid;
	}

	/**
	 * @param checkValid form validation setting
	 */
	public void setCheckValid(boolean checkValid) {
		this.checkValid = checkValid;
	}

	public String getEditFormNextPageUrl() {
		return editFormNextPageUrl;
	}

	public void setEditFormNextPageUrl(String editFormNextPageUrl) {
		this.editFormNextPageUrl = editFormNextPageUrl;
	}

	/**
	 * @return the flow
	 */
	public Flow getFlow() {
		return flow;
	}

	/**
	 * @param flow the flow to set
	 */
	public void setFlow(Flow flow) {
		this.flow = flow;
	}

	/**
	 * @return the formActivityType
	 */
	public FormActivityType getFormActivityType() {
		return formActivityType;
	}

	/**
	 * @param formActivityType the formActivityType to set
	 */
	public void setFormActivityType(FormActivityType formActivityType) {
		this.formActivityType = formActivityType;
	}

	/** 
	   * @return the readOnly setting
	   */
	public boolean isReadOnly() {
		return readOnly;
	}

	/**
	   * @param readOnly
	   * setting
	   */
	public void setReadOnly(boolean readOnly) {
		this.readOnly = readOnly;
	}

	public boolean isShowDS() {
		return showDS;
	}

	public void setShowDS(boolean showDS) {
		this.showDS = showDS;
	}

	
	public FormActivity getFormActivity() {
		return formActivity;
	}

	public void setFormActivity(FormActivity formActivity) {
		this.formActivity = formActivity;
	}

	public Theme getTheme() {
		return theme;
	}

	public void setTheme(Theme theme) {
		this.theme = theme;
	}

	public boolean isNoDefaultValues() {
		return noDefaultValues;
	}

	public void setNoDefaultValues(boolean noDefaultValues) {
		this.noDefaultValues = noDefaultValues;
	}

	public String getTaskPerformUrl() {
		return taskPerformUrl;
	}

	public void setTaskPerformUrl(String taskPerformUrl) {
		this.taskPerformUrl = taskPerformUrl;
	}

	public String getCancelUrl() {
		return cancelUrl;
	}

	public void setCancelUrl(String cancelUrl) {
		this.cancelUrl = cancelUrl;
		/*
		 * Set a flag indicating that the cancelUrl parameter was set.
		 */
		this.cancelUrlSet = true;
	}

	/**
	 * True after any setCancelUrl call, even setCancelUrl(null), while getCancelUrl then returns
	 * null; reset nulls cancelUrl but leaves this flag true.
	 */
	public boolean isCancelUrlSet() {
		return this.cancelUrlSet;
	}
		
	/**
	 * @return the embed
	 */
	public String getEmbed() {
		return embed;
	}

	/**
	 * @param embed the embed to set
	 */
	public void setEmbed(String embed) {
		this.embed = embed;
	}

	public String getLockUserIdentifier() {
		return lockUserIdentifier;
	}

	public void setLockUserIdentifier(String lockUserIdentifier) {
		this.lockUserIdentifier = lockUserIdentifier;
	}

	public String getWarning() {
		return warning;
	}

	public void setWarning(String warning) {
		this.warning = warning;
	}

	public TimeZone getFormTz() {
		return formTz;
	}

	public void setFormTz(TimeZone formTz) {
		this.formTz = formTz;
	}

	/**
	 * Returns the stored list itself, not a copy, so changes the caller makes to it show up here;
	 * null until the first add.
	 */
	public List<String> getAddedAssets() {
		return addedAssets;
	}

	/**
	 * Ignores a null collection; otherwise creates the list on first use sized to the incoming
	 * collection, then appends every element in order, keeping duplicates and any null elements
	 * the collection holds. An empty collection on the first call still leaves an empty, non-null
	 * list.
	 */
	public void addAddedAssets(Collection<String> assetKeys) {
		if(assetKeys == null) {
			return;
		}
		if(addedAssets == null) {
			addedAssets = new ArrayList<String>(assetKeys.size());
		}
		addedAssets.addAll(assetKeys);
	}

	/**
	 * Unlike the bulk variant this rejects a null key; the first key creates a list of capacity
	 * one, which ArrayList grows as more keys arrive.
	 */
	public void addAddedAsset(String assetKey) {
		if(assetKey == null) {
			return;
		}
		if(addedAssets == null) {
			addedAssets = new ArrayList<String>(1);
		}
		addedAssets.add(assetKey);
	}
	
	public List<String> getRemovedAssets() {
		return removedAssets;
	}

	/**
	 * Same rules as addAddedAssets, on the separate removedAssets list; a key may sit in both
	 * lists since neither method checks the other.
	 */
	public void addRemovedAssets(Collection<String> assetKeys) {
		if(assetKeys == null) {
			return;
		}
		if(removedAssets == null) {
			removedAssets = new ArrayList<String>(assetKeys.size());
		}
		removedAssets.addAll(assetKeys);
	}
	
	public void addRemovedAsset(String assetKey) {
		if(assetKey == null) {
			return;
		}
		if(removedAssets == null) {
			removedAssets = new ArrayList<String>(1);
		}
		removedAssets.add(assetKey);
	}
	
	public String getResize() {
		return resize;
	}

	public void setResize(String resize) {
		this.resize = resize;
	}

	public String getContainer() {
		return container;
	}

	public void setContainer(String container) {
		this.container = container;
	}

	public String getScrolling() {
		return scrolling;
	}

	public void setScrolling(String scrolling) {
		this.scrolling = scrolling;
	}

	public String getCenter() {
		return center;
	}

	public void setCenter(String center) {
		this.center = center;
	}

	public String getBorder() {
		return border;
	}

	public void setBorder(String border) {
		this.border = border;
	}

	public String getHeight() {
		return height;
	}

	public void setHeight(String height) {
		this.height = height;
	}

	public String getWidth() {
		return width;
	}

	public void setWidth(String width) {
		this.width = width;
	}

	public boolean isQuick() {
		return quick;
	}

	public void setQuick(boolean quick) {
		this.quick = quick;
	}
	
	public boolean isTest() {
		return test;
	}

	public void setTest(boolean test) {
		this.test = test;
	}
	
	public String getDevice() {
		return device;
	}

	/**
	 * Stored as given with no trimming or case change, so isPhone and isTablet see exactly this
	 * string.
	 */
	public void setDevice(String device) {
		this.device = device;
	}

	public boolean isPhone() {
		// Compares the constant to the field so a null device gives false instead of throwing; the
		// match is exact and case-sensitive, so "Phone" does not count as a phone.
		return DEVICE_PHONE.equals(getDevice());
	}
	
	public boolean isTablet() {
		// Same exact comparison with DEVICE_TABLET; since the constants differ, phone and tablet
		// can never both be true for one device value.
		return DEVICE_TABLET.equals(getDevice());
	}

	public String getBackUrl() {
		return backUrl;
	}

	public void setBackUrl(String backUrl) {
		this.backUrl = backUrl;
	}

	public boolean isUnsavedWarning() {
		return unsavedWarning;
	}

	public void setUnsavedWarning(boolean unsavedWarning) {
		this.unsavedWarning = unsavedWarning;
	}

	public boolean isTask() {
		return task;
	}

	public void setTask(boolean task) {
		this.task = task;
	}

	public String getCancelMsg() {
		return cancelMsg;
	}

	public void setCancelMsg(String cancelMsg) {
		this.cancelMsg = cancelMsg;
	}

	public String getCancelTarget() {
		return cancelTarget;
	}

	public void setCancelTarget(String cancelTarget) {
		this.cancelTarget = cancelTarget;
	}

	public Subject getSubject() {
		return subject;
	}

	public void setSubject(Subject subject) {
		this.subject = subject;
	}

	/**
	 * @return the colorScheme
	 */
	public ColorScheme getColorScheme() {
	    return colorScheme;
	}

	/**
	 * @param colorScheme the colorScheme to set
	 */
	public void setColorScheme(ColorScheme colorScheme) {
	    this.colorScheme = colorScheme;
	}

	public String getColorSchemeBaseUrl() {
	    return colorSchemeBaseUrl;
	}

	/**
	 * @param colorSchemeBaseUrl the colorSchemeBaseUrl to set
	 */
	public void setColorSchemeBaseUrl(String colorSchemeBaseUrl) {
	    this.colorSchemeBaseUrl = colorSchemeBaseUrl;
	}

	/**
	 * @return the rejectable
	 */
	public Boolean getRejectable() {
	    // Returns null when rejectable was never set or after reset; unboxing it straight into a
	    // boolean would then throw NullPointerException.
	    return rejectable;
	}

	/**
	 * @param rejectable the rejectable to set
	 */
	public void setRejectable(Boolean rejectable) {
	    // Accepts null to return to the unset state, the same state reset produces.
	    this.rejectable = rejectable;
	}

	
	

}
