/*
 * An EMF adapter that keeps named parameters in a JSONObject and resolves names against it,
 * falling back to _DataResolver when a key is absent. Static helpers fill it with app., user. and
 * tn. values taken from an Instance's application, and with subject. values taken from a Subject.
 * setParameter and mergeData replace existing keys, while setData only adds keys that are missing.
 */
package com.galranex.util;

import com.galranex.ecore.adapter.BaseAdapterImpl;
import com.galranex.forms.core.Instance;
import com.galranex.forms.user.Application;
import com.galranex.forms.user.Tenant;
import com.galranex.forms.user.Theme;
import com.galranex.forms.user.User;
import com.galranex.forms.util.FormsUtil;
import com.obvefen.security.Subject;

import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class ParameterResolver extends BaseAdapterImpl implements
		ValueResolver {
	
	private static final Logger LOGGER = LoggerFactory
			.getLogger("com.obvefen.util.ParameterResolver");

	/*
	 * Special internal parameters share a common reserved prefix.
	 */
	public static final String 	PARAMETER_BASE_URL = "_obvefen_base_url";
	public static final String PARAMETER_SUBJECT_PREFIX = "subject.";
	public static final String PARAMETER_SUBJECT_ID = PARAMETER_SUBJECT_PREFIX + "id";
	public static final String PARAMETER_SUBJECT_ROLES = PARAMETER_SUBJECT_PREFIX + "roles";
	public static final String PARAMETER_SUBJECT_EMAIL = PARAMETER_SUBJECT_PREFIX + "email";
	public static final String PARAMETER_SUBJECT_FIRST_NAME = PARAMETER_SUBJECT_PREFIX + "first.name";
	public static final String PARAMETER_SUBJECT_LAST_NAME = PARAMETER_SUBJECT_PREFIX + "last.name";
	public static final String PARAMETER_SUBJECT_REPORTS_TO = PARAMETER_SUBJECT_PREFIX + "reports.to";
	public static final String PARAMETER_TENANT_PREFIX = "tn.";
	public static final String PARAMETER_TENANT_ID = PARAMETER_TENANT_PREFIX + "id";
	public static final String PARAMETER_TENANT_NAME = PARAMETER_TENANT_PREFIX + "name";
	public static final String PARAMETER_USER_PREFIX = "user.";
	public static final String PARAMETER_USER_ID = PARAMETER_USER_PREFIX + "id";
	public static final String PARAMETER_USER_EMAIL = PARAMETER_USER_PREFIX + "email";	
	public static final String PARAMETER_USER_NAME = PARAMETER_USER_PREFIX + "name";
	public static final String PARAMETER_APP_PREFIX = "app.";	
	public static final String PARAMETER_APP_ID = PARAMETER_APP_PREFIX + "id";
	public static final String PARAMETER_APP_NAME = PARAMETER_APP_PREFIX + "name";
	public static final String PARAMETER_POS_PREFIX = "position.";
	public static final String PARAMETER_POS_LATITUDE = PARAMETER_POS_PREFIX + "latitude";
	public static final String PARAMETER_POS_LONGITUDE = PARAMETER_POS_PREFIX + "longitude";
	public static final String PARAMETER_POS_ACCURACY = PARAMETER_POS_PREFIX + "accuracy";
	public static final String PARAMETER_POS_ERRCODE = PARAMETER_POS_PREFIX + "error.code";
	public static final String PARAMETER_POS_ERRMSG = PARAMETER_POS_PREFIX + "error.message";
	
	
	public static final String PARAMETER_ROOT_CAUSE_MSG = "_obvefen_root_cause_msg";
	
	/**
	 * Created on the first getData call, and every access in this class goes through getData.
	 */
	private JSONObject data;
	
	protected <T extends EObject, A extends ParameterResolver> ParameterResolver(
			T target, Class<A> cls) {
		super(target, cls);
	}
	
	/**
	 * Copies every key of the given object into this resolver, replacing values already stored; a
	 * JSONException is rethrown as a RuntimeException.
	 */
	public synchronized void mergeData(JSONObject data){
		try {
			for (Iterator<String> iter = data.keys(); iter.hasNext();) {
				String key = iter.next();
				Object o = data.get(key);
				getData().put(key, o);	
			}
		} catch (JSONException e) {
			throw new RuntimeException(e);
		}		
	}

	
	public JSONObject getData(){
		if (data == null)
			data = new JSONObject();
		return data;
	}
	
	/**
	 * Unlike mergeData, existing keys win. For example, stored app.id=A merged with {app.id:B,
	 * x:1} keeps A and adds x. putOpt skips null values, and a null argument changes nothing.
	 */
	public void setData(JSONObject data) throws JSONException{
		if (data == null)
			return;
		Iterator<String> i = data.keys();
		while (i.hasNext()){
			String key = i.next();
			if (!getData().has(key))
				getData().putOpt(key, data.get(key));
		}
	}
	
	/**
	 * With no application found for the instance's type, nothing is set. Values are set in order,
	 * so an exception part way, such as a null owner or tenant, leaves the earlier ones in place.
	 * It also logs a warning unless ignoreWarnings is set.
	 */
	public static void setParameters(ParameterResolver resolver, Instance instance, boolean ignoreWarnings){
		try {
			Application app = FormsUtil.getApplication(instance.getType());
			if (app == null){
				if (!ignoreWarnings)
					LOGGER.warn("Could not set app, user, tenant properties. The most likely reason is that the form/flow type was edited while the instance is running");
				return;
			}
			resolver.setParameter(PARAMETER_APP_ID, app.getId());
			resolver.setParameter(PARAMETER_APP_NAME, app.getName());
	
			User user = app.getOwner();
			resolver.setParameter(PARAMETER_USER_ID, user.getId());
			
			Tenant tn = user.getTenant();				
			resolver.setParameter(PARAMETER_TENANT_ID, tn.getId());
			resolver.setParameter(PARAMETER_TENANT_NAME, tn.getName());
			
		} catch (Exception e){
			if (!ignoreWarnings)
				LOGGER.warn("Could not set app, user, tenant properties. The most likely reason is that the form/flow type was edited while the instance is running");
		}
	}
	/**
	 * The subject.* parameters of the signed-in subject (templates of flow mails and control
	 * defaults); none for no subject.
	 */
	public static void setParameters(ParameterResolver resolver, Subject subject) {
		// A null subject sets nothing, and null names, email or reports-to are stored as empty
		// strings.
		if (subject == null)
			return;
		resolver.setParameter(PARAMETER_SUBJECT_ID, subject.getId());
		resolver.setParameter(PARAMETER_SUBJECT_FIRST_NAME, subject.getFirstName() != null ? subject.getFirstName() : "");
		resolver.setParameter(PARAMETER_SUBJECT_LAST_NAME, subject.getLastName() != null ? subject.getLastName() : "");
		resolver.setParameter(PARAMETER_SUBJECT_EMAIL, subject.getEmail() != null ? subject.getEmail() : "");
		resolver.setParameter(PARAMETER_SUBJECT_REPORTS_TO, subject.getReportsTo() != null ? subject.getReportsTo() : "");
		resolver.setParameter(PARAMETER_SUBJECT_ROLES, subject.getRoles());
	}

	/*
	 * Parent theme id format: 	<theme id>!<app id>!<user id>!<tenant id>
	 * Tenant theme id 		 : <theme id>!<owner id>!<tenant id>
	 */
	protected static String getThemeId(Theme th){	
		
		// A theme with an owner uses the three-part form, while an unowned theme inside an
		// Application uses the four-part form with the application's owner. For example, theme t1,
		// owner u1 and tenant n1 give t1!u1!n1. An owned theme whose owner has no tenant returns
		// null without trying the container.
		User u = th.getOwner();
		if(u != null)//tenant theme
		{
			Tenant t = u.getTenant();
			if(t != null)
				return th.getId() + "!" + u.getId() + "!" + t.getId();				
		} else if(th.eContainer() != null && th.eContainer() instanceof Application){//form/flow type theme
			Application a = (Application) th.eContainer();
			u = a.getOwner();
			if(u != null){
				Tenant t = u.getTenant();
				if(t != null)
					return th.getId() + "!" + a.getId() + "!" + u.getId() + "!" + t.getId();
			}
		}
		return null;
	}
	
	@Override
	public String resolve(String name) {
		return getParameterAsString(name);
	}

	/**
	 * Asks _DataResolver for the name. getParameter and getParameterAsString call it only when the
	 * key is not stored.
	 */
	public String resolveDefaultData(String name) {
		return _DataResolver.getProperty(name);
	}
	
	public synchronized void removeParameter(String name) {
		if (name == null) {
			return;
		}
		getData().remove(name);
	}
	
	/**
	 * A null name is ignored. The new value replaces any stored one, and in org.json, putting a
	 * null value removes the key.
	 */
	public synchronized void setParameter(String name, String value) {
		if (name == null)
			return;
		try {
			getData().opt(name);
			getData().put(name, value);
		} catch (JSONException e) {
			throw new RuntimeException(e);
		}
	}

	
	/**
	 * The list is stored as its JSON array text, so getParameterAsString returns that text rather
	 * than a list.
	 */
	public synchronized void setParameter(String name, List<String> values) {
		if (name == null)
			return;
		try {
			getData().opt(name);
			getData().put(name, new JSONArray(values).toString());
		} catch (JSONException e) {
			throw new RuntimeException(e);
		}
	}
	
	public synchronized Iterator<String> getParameterNames() {
		return getData().keys();
	}

	/**
	 * Returns the stored object if present, otherwise the _DataResolver default.
	 */
	public synchronized Object getParameter(String name) {
		Object param = getData().opt(name);
		if (param == null)
			param = resolveDefaultData(name);
		return param;
	}
	
	public synchronized String getParameterAsString(String name) {
		// optString returns null for an absent key and converts a stored non-string value to text.
		String value = getData().optString(name, null);
		if (value == null)
			value = resolveDefaultData(name);
		if(value != null)
			return value;
		return null;
	}

	/**
	 * A plain holder: nothing in this class reads it for resolution.
	 */
	private String dataParam = null;
	public String getDataParam() {
		return dataParam;
	}
	
	public void setDataParam(String dataParam) {
		this.dataParam = dataParam;
	}
	
	@Override
	public boolean canResolve(String name) {
		// True when the key is stored here or the shared _DataResolver instance can resolve it.
		return getData().has(name) || _DataResolver.getInstance().canResolve(name);
	}

}
