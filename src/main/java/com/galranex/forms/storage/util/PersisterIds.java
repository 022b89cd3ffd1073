/*
 * Builds the string keys and folder paths under which the storage layer keeps configuration,
 * locales, assets, tenants, users, applications, schemas, themes, form types and flow types. Most
 * paths nest by scope: a tenant segment under /users, then user, then application, then form or
 * flow type. Each deeper helper either calls a shallower one and appends a segment, or spells the
 * whole path out with a MessageFormat pattern. The model-object overloads follow ownership links
 * (theme or schema to application or user, application to owner, owner to tenant) to gather the
 * ids, and two regex helpers read tenant and user ids back out of a path.
 */
package com.galranex.forms.storage.util;

import com.galranex.forms.document.type.xsdtype.XSDSchemaType;
import com.galranex.forms.form.type.FormType;
import com.galranex.forms.storage.SchemaWrapper;
import com.galranex.forms.user.Application;
import com.galranex.forms.user.SchemaContainer;
import com.galranex.forms.user.Tenant;
import com.galranex.forms.user.Theme;
import com.galranex.forms.user.User;
import com.galranex.forms.util.FormsUtil;
import com.galranex.util.FileUtil;

import java.text.MessageFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.io.FilenameUtils;
import org.eclipse.emf.ecore.EObject;

/**
 * <P>Class to centralize the persister naming convention. The persister named
 * relative to the users folder as:</p>
 *
 *          <uL>
 *          <li><b>/users</b> - root users folder.</li>
 *          <li><b>/users/[tid1]</b> - the tenant folder. Contains users associated with a specific tenant.</li>
 *          <li><b>/users/[tid1]/uid1</b> - the folder for specific user with id 'uid1'. It holds .application objects</li>
 *          <li><b>/users/[tid1]/uid1/appid1</b> - the folder for 'uid1' specific application.</li>
 *          <li><b>/users/[tid1]/uid1/appid1/formtype.formtype</b> - i.e. .formtype object.</li>
 *          <li><b>/users/[tid1]/uid1/appid1/formtype_types.xsd</b> - formtype xsd.</li>
 *          <li><b>/users/types.xsd</b> - the types schema.</li>
 *          </ul>
 */
public abstract class PersisterIds {

	/**
	 * extension for all schema files.
	 */
	public static final String SCHEMA_EXTENSION = ".xsd";


	/**
	 * extension for all .user files.
	 */
	public static final String USER_EXTENSION = ".user";

	/**
	 * extension for all .document files.
	 */
	public static final String DOCUMENT_EXTENSION = ".document";

	/**
	 * extension for all schema wrapper files.
	 */
	public static final String SCHEMA_WRAPPER_EXTENSION = ".schemawrapper";


	/**
	 * extension for all .formtype files.
	 */
	public static final String FORMTYPE_EXTENSION = ".formtype";

	/**
	 * extension for all .formtype types files.
	 */
	public static final String FORMTYPE_TYPES_EXTENSION = "_types" + SCHEMA_EXTENSION;

	/**
	 * extension for all .flowtype files.
	 */
	public static final String FLOWTYPE_EXTENSION = ".flowtype";

	/**
	 * extension for all .xhtml files.
	 */
	public static final String XHTML_EXTENSION = ".xhtml";

	/**
	 * Single shared types schema file name, placed directly under the users folder by getTypesKey.
	 */
	public static final String TYPES_SCHEMA = "types" + SCHEMA_EXTENSION;

	public static final String CONFIG_PROPERTIES_FILE_NAME = "config.properties";
	public static final String PUBLIC_KEY_FILE_NAME = "key.public";
	public static final String PRIVATE_KEY_FILE_NAME = "key.private";

	/**
	 * The leading underscore is part of the stored file name; getDataPropertiesKey puts it at the
	 * root or in a tenant folder.
	 */
	public static final String _DATA_PROPERTIES_FILE_NAME = "_data.properties";

	/**
	 * extension for all .application files.
	 */
	public static final String APPLICATION_EXTENSION = ".application";

	public static final String CUSTLIC_FILE_NAME = "customer.lic";

	public static final String PING_FILE_NAME = ".p.f";

	/**
	 * Turns Windows separators into forward slashes so keys compare equally whatever their source,
	 * e.g. "a\\b.xsd" becomes "a/b.xsd". A null path throws NullPointerException at the contains
	 * call.
	 */
	public static String normalize(String path)
	{
		if(path.contains("\\"))
		{
			path = path.replace('\\', '/');
		}
		return path;
	}

  /**
   * Only the suffix is checked, so any key ending in ".user" matches and null yields false instead
   * of throwing.
   */
  public static boolean isUserKey(String key) {
    return key != null && key.endsWith(USER_EXTENSION);
  }

  public static boolean isApplicationKey(String key) {
    return key != null && key.endsWith(APPLICATION_EXTENSION);
  }

  /**
   * Yields "/config.properties", a file at the storage root rather than under /users.
   */
  public static String getConfigFile() {
    return format("/{0}",CONFIG_PROPERTIES_FILE_NAME);
  }

  public static String getDefaultPublicKeyFile() {
    return format("/{0}",PUBLIC_KEY_FILE_NAME);
  }

  public static String getDefaultPrivateKeyFile() {
    return format("/{0}",PRIVATE_KEY_FILE_NAME);
  }

	public static String getDataFolder() {
	  return getDataFolder(null);
	}

  /**
   * Root data folder, optionally extended by dataPath through FileUtil.path; the no-argument
   * overload passes null.
   */
  public static String getDataFolder(String dataPath) {
    return FileUtil.path("/",dataPath);
  }

  public static String getTenantListKey() {
    return "/tenants.tenant";
  }

  /**
   * tenantId is not used, so every tenant maps to the same key as getTenantListKey.
   */
  public static String getTenantKey(String tenantId) {
    return getTenantListKey();
  }

  public static String getStaticFolder(String tenantId, String userId, String appId) {
    return getStaticFolder(tenantId,userId,appId,null);
  }

  /**
   * Static content for an application sits in a "static" folder inside the application folder,
   * with staticPath appended below it.
   */
  public static String getStaticFolder(String tenantId, String userId, String appId, String staticPath) {
    return FileUtil.path(getAppFolder(tenantId,userId,appId),"static", staticPath);
  }

	public static String getLocalesFolder() {
	  return format("/locales");
	}

	/**
	 * The unicode flag only appends ".unicode" to the key, e.g. "en" gives "/locales/en.unicode"
	 * when set and "/locales/en" otherwise.
	 */
	public static String getLocaleKey(String languagePath, boolean unicode) {
	  if(unicode) {
	    return format("/locales/{0}{1}",languagePath,".unicode");
	  } else {
	    return format("/locales/{0}",languagePath);
	  }
	}

	public static String getAssetsFolder() {
	  return getAssetFolder(null);
	}

  /**
   * A null assetPath gives the bare "/assets" folder; otherwise the path is appended, e.g.
   * "img/a.png" gives "/assets/img/a.png".
   */
  public static String getAssetFolder(String assetPath) {
    if (assetPath == null) {
      return "/assets";
    }
    return format("/assets/{0}",assetPath);
  }

  public static String getUsersFolder() {
    return getUsersFolder(null);
  }

  public static String getUsersFolder(String userPath) {
    return FileUtil.path("/users", userPath);
  }

  public static String getTypesKey() {
    return getUsersFolder(TYPES_SCHEMA);
  }

  public static String getLicenseKey() {
    return format("/users/.obvefen/{0}",CUSTLIC_FILE_NAME);
  }

  public static String getPingFileKey() {
    return format("/users/.obvefen/{0}",PING_FILE_NAME);
  }

  public static String getLocaleNamesKey() {
    return "/users/locales.properties";
  }

  public static String getLocaleDirectionsKey() {
    return "/users/locales.directions";
  }

  public static String getLocaleMappingsKey() {
    return "/users/locales.mappings";
  }

  /**
	 * Returns the id associated with the data properties file.
	 */
	public static String getDataPropertiesKey() {
	  return format("/{0}",_DATA_PROPERTIES_FILE_NAME);
	}

	/**
	 * A null tenant falls back to the root-level "/_data.properties"; tenant "t1" gives
	 * "/users/t1/_data.properties".
	 */
	public static String getDataPropertiesKey(String tenantId) {
	  if(tenantId == null) {
	    return getDataPropertiesKey();
	  }
	  return format("/users/{0}/{1}",tenantId,_DATA_PROPERTIES_FILE_NAME);
	}

  /**
   * find() lets the match start anywhere in the path, and the trailing "/.*" means a segment is
   * only taken as a tenant id when something follows it.
   */
  private static final Pattern TENANT_PATH_PATTERN = Pattern.compile("/users/([^/]+)/.*");

  /**
   * For "/users/t1/u1/u1.user" the group is "t1"; "/users/types.xsd" and "/users/t1" have no slash
   * after the segment and return null.
   */
  public static String getTenantId(String path) {
    Matcher m = TENANT_PATH_PATTERN.matcher(path);
    if(m.find()) {
      return m.group(1);
    }
    return null;
  }

	public static String getTenantFolder(String tenantId) {
	  return getTenantFolder(tenantId,null);
	}

  public static String getTenantFolder(String tenantId, String tenantPath) {
    return FileUtil.path(getUsersFolder(tenantId), tenantPath);
  }

  /**
   * Skips the tenant segment and captures the next one, which must also be followed by a slash.
   */
  private static final Pattern USER_PATH_PATTERN = Pattern.compile("/users/[^/]+/([^/]+)/.*");

  /**
   * For "/users/t1/u1/app/app.application" the result is "u1"; "/users/t1/u1.user" returns null
   * because no slash follows the user segment.
   */
  public static String getUserId(String path) {
    Matcher m = USER_PATH_PATTERN.matcher(path);
    if(m.find()) {
      return m.group(1);
    }
    return null;
  }

  public static String getUserFolder(String tenantId, String userId) {
    return getUserFolder(tenantId,userId,null);
  }

  public static String getUserKey(User user) {
    return getUserKey(user.getTenant().getId(), user.getId());
  }

  /**
   * The user's own record is stored inside the user folder under the user id plus ".user".
   */
  public static String getUserKey(String tenantId, String userId) {
    return getUserFolder(tenantId, userId, userId + USER_EXTENSION);
  }

  /**
   * The user folder is the tenant folder with the user id as its sub-path, and userPath is
   * appended beneath it.
   */
  public static String getUserFolder(String tenantId, String userId, String userPath) {
    return FileUtil.path(getTenantFolder(tenantId,userId),userPath);
  }

	public static String getUserSchemaWrapperFolder(String tenantId, String userId, String schemaWrapperId) {
	  // Ids t1, u1, sw give "/users/t1/u1/sw".
	  return format("/users/{0}/{1}/{2}",tenantId,userId,schemaWrapperId);
	}

	/**
	 * Placeholder {2} appears twice, so the wrapper file repeats its folder name: t1, u1, sw give
	 * "/users/t1/u1/sw/sw.schemawrapper".
	 */
	public static String getUserSchemaWrapperKey(String tenantId, String userId, String schemaWrapperId) {
	  return format("/users/{0}/{1}/{2}/{2}{3}",tenantId,userId,schemaWrapperId,SCHEMA_WRAPPER_EXTENSION);
	}

  public static String getUserSchemaWrapperXSDKey(String tenantId, String userId, String schemaWrapperId,
      String xsdFile) {
    // Only checked when the JVM runs with assertions enabled; otherwise any file name passes
    // through.
    assert(xsdFile.endsWith(SCHEMA_EXTENSION));
    // Dropping one leading slash keeps the key free of a doubled separator, e.g. "/a.xsd" becomes
    // ".../sw/a.xsd".
    if (xsdFile.startsWith("/")) {
      xsdFile=xsdFile.substring(1);
    }
    return format("/users/{0}/{1}/{2}/{3}",tenantId,userId,schemaWrapperId,xsdFile);
  }

  public static String getThemeFolder( String tenantId, String userId, String themeId ){
    return format("/users/{0}/{1}/{2}", tenantId, userId, themeId);
  }

  public static String getThemeFile(String tenantId, String userId, String themeId, String themeFile) {
    return format("/users/{0}/{1}/{2}/{3}", tenantId, userId, themeId, themeFile);
  }

  public static String getThemeKey( String tenantId, String userId, String themeId ) {
    // The zipped theme sits beside the theme folder, e.g. "/users/t1/u1/th.zip".
    return format("/users/{0}/{1}/{2}.zip",tenantId, userId, themeId);
  }

	public static String getAppFolder(String tenantId, String userId, String appId) {
	  return getAppFolder(tenantId,userId,appId,null);
	}

	public static String getAppKey(User user, Application app) {
	  return getAppKey(user.getTenant().getId(), user.getId(), app.getId());
	}

  /**
   * An application key is the application folder plus the app id and ".application", mirroring how
   * user keys are formed.
   */
  public static String getAppKey(String tenantId, String userId, String appId) {
    return getAppFolder(tenantId,userId,appId,appId+APPLICATION_EXTENSION);
  }

	/**
	 * The application folder is a sub-path of the user folder named by the app id.
	 */
	public static String getAppFolder(String tenantId, String userId, String appId, String appPath) {
	  return FileUtil.path(getUserFolder(tenantId,userId,appId),appPath);
	}

	/**
	 * The schema file sits directly in the application folder, e.g. "/users/t1/u1/app/sw.xsd", not
	 * inside the wrapper folder.
	 */
	public static String getAppSchemaKey(String tenantId, String userId, String appId, String schemaWrapperId) {
	  return format("/users/{0}/{1}/{2}/{3}{4}",tenantId,userId,appId,schemaWrapperId,SCHEMA_EXTENSION);
	}

	public static String getAppSchemaWrapperFolder(String tenantId, String userId, String appId, String schemaWrapperId) {
	  return format("/users/{0}/{1}/{2}/{3}",tenantId,userId,appId,schemaWrapperId);
	}

	public static String getAppSchemaWrapperKey(String tenantId, String userId, String appId, String schemaWrapperId) {
	  // Like the user-level wrapper key, {3} repeats so the file is
	  // "/users/t1/u1/app/sw/sw.schemawrapper".
	  return format("/users/{0}/{1}/{2}/{3}/{3}{4}",tenantId,userId,appId,schemaWrapperId,SCHEMA_WRAPPER_EXTENSION);
	}

  public static String getAppSchemaWrapperXSDKey(String tenantId, String userId, String appId, String schemaWrapperId,
      String xsdFile) {
    // Strips one leading slash, as in the user-level variant, though here no extension check is
    // made.
    if (xsdFile.startsWith("/")) {
      xsdFile=xsdFile.substring(1);
    }
    return format("/users/{0}/{1}/{2}/{3}/{4}",tenantId,userId,appId,schemaWrapperId,xsdFile);
  }

	public static String getDocFileFolder(String tenantId, String userId, String appId, String docId) {
	  // The result names a ".document" entry inside the application folder, built from docId.
	  return getAppFolder(tenantId,userId,appId,docId + DOCUMENT_EXTENSION);
	}

	public static String getAppThemeFolder(String tId, String uId, String appId, String themeId) {
	  return format("/users/{0}/{1}/{2}/{3}", tId, uId, appId, themeId);
	}

  public static String getAppThemeFile(String tId, String uId, String appId, String themeId, String themeFile) {
    return format("/users/{0}/{1}/{2}/{3}/{4}", tId, uId, appId, themeId, themeFile);
  }

	public static String getAppThemeKey(String tId, String uId, String appId, String themeId) {
	  // Zipped application theme beside its folder, e.g. "/users/t1/u1/app/th.zip".
	  return format("/users/{0}/{1}/{2}/{3}.zip", tId, uId, appId, themeId);
	}

	public static String getFormFolder(String tenantId, String userId, String appId, String formTypeId) {
	  return getFormFolder(tenantId,userId,appId,formTypeId,null);
	}

  public static String getFormKey(String tenantId, String userId, String appId, String formTypeId) {
    // The form type file lives in the application folder, not inside the form type folder: ft
    // gives ".../app/ft.formtype".
    return getAppFolder(tenantId,userId,appId,formTypeId+FORMTYPE_EXTENSION);
  }

	public static String getFormFolder(String tenantId, String userId, String appId, String formTypeId, String formTypePath) {
	  // The form folder is the application folder with the form type id as sub-path; formTypePath
	  // goes beneath it.
	  return FileUtil.path(getAppFolder(tenantId,userId,appId,formTypeId), formTypePath);
	}

	public static String getFormSchemaKey(String tenantId, String userId, String appId, String formTypeId) {
	  // Schema for a form type is "<formTypeId>_types.xsd" beside its .formtype file in the
	  // application folder.
	  return getAppFolder(tenantId,userId,appId,formTypeId+FORMTYPE_TYPES_EXTENSION);
	}

	public static String getFormAssetsFolder(String tenantId, String userId, String appId, String formTypeId) {
	  return format("/users/{0}/{1}/{2}/{3}/assets",tenantId,userId,appId,formTypeId);
	}

	public static String getFormAssetKey(String tenantId, String userId, String appId, String formTypeId, String assetFile) {
	  return format("/users/{0}/{1}/{2}/{3}/assets/{4}",tenantId,userId,appId,formTypeId,assetFile);
	}

	public static String getFormLocalesFolder(String tId, String uId, String appId, String ftId) {
	  // Form locale files sit directly in the form type folder, unlike flow locales, which use a
	  // "locales" sub-folder.
	  return format("/users/{0}/{1}/{2}/{3}",tId,uId,appId,ftId);
	}

	/**
	 * The unicode flag appends ".unicode", e.g. locale "fr" gives "/users/t/u/a/ft/fr.unicode".
	 */
	public static String getFormLocaleKey(String tId, String uId, String appId, String ftId, String locale, boolean unicode) {
	  if(unicode) {
	    return format("/users/{0}/{1}/{2}/{3}/{4}{5}",tId,uId,appId,ftId,locale,".unicode");
	  } else {
	    return format("/users/{0}/{1}/{2}/{3}/{4}",tId,uId,appId,ftId,locale);
	  }
	}

	public static String getFlowFolder(String tenantId, String userId, String appId, String flowTypeId) {
	  return getFlowFolder(tenantId,userId,appId,flowTypeId,null);
	}

  public static String getFlowKey(String tenantId, String userId, String appId, String flowTypeId) {
    return getFormFolder(tenantId,userId,appId,flowTypeId,flowTypeId+FLOWTYPE_EXTENSION);
  }

	/**
	 * The flow folder is the application folder with the flow type id as sub-path; localePath goes
	 * beneath it.
	 */
	public static String getFlowFolder(String tenantId, String userId, String appId, String flowTypeId, String localePath) {
	  return FileUtil.path(getAppFolder(tenantId,userId,appId,flowTypeId),localePath);
	}

	public static String getFlowSchemaKey(String tenantId, String userId, String appId, String flowTypeId) {
	  // Unlike a form schema, the flow schema "<flowTypeId>_types.xsd" is placed inside the flow
	  // folder.
	  return getFlowFolder(tenantId,userId,appId,flowTypeId,flowTypeId+FORMTYPE_TYPES_EXTENSION);
	}

	public static String getFlowFormFolder(String tenantId, String userId, String appId, String flowTypeId, String formTypeId) {
	  return getFlowFormFolder(tenantId, userId, appId, flowTypeId, formTypeId, null);
	}

	public static String getFlowFormKey(String tenantId, String userId, String appId, String flowTypeId, String formTypeId) {
	  // A form belonging to a flow is stored as "<formTypeId>.formtype" inside the flow folder.
	  return getFlowFolder(tenantId,userId,appId,flowTypeId,formTypeId+FORMTYPE_EXTENSION);
	}

	public static String getFlowFormFolder(String tenantId, String userId, String appId, String flowTypeId, String formTypeId, String formTypePath) {
	  // The form folder for a flow form nests the form type id under the flow folder, then appends
	  // formTypePath.
	  return FileUtil.path(getFlowFolder(tenantId,userId,appId,flowTypeId,formTypeId),formTypePath);
	}

	public static String getFlowAssetsFolder(String tenantId, String userId, String appId, String flowTypeId, String formTypeId) {
	  return format("/users/{0}/{1}/{2}/{3}/{4}/assets",tenantId,userId,appId,flowTypeId,formTypeId);
	}

  public static String getFlowAssetKey(String tenantId, String userId, String appId, String flowTypeId,
      String assetFile) {
    // Assets owned by the flow itself, as opposed to the six-argument overload, which places them
    // under a form type inside the flow.
    return format("/users/{0}/{1}/{2}/{3}/assets/{4}",tenantId,userId,appId,flowTypeId,assetFile);
  }

	public static String getFlowAssetKey(String tenantId, String userId, String appId, String flowTypeId,
	                                     String formTypeId, String assetFile) {
	  return format("/users/{0}/{1}/{2}/{3}/{4}/assets/{5}",tenantId,userId,appId,flowTypeId,formTypeId,assetFile);
	}

	public static String getFlowFormGenAssetKey(String tenantId, String userId, String appId, String typeId,
	                                     String formGenId, String assetFile) {
	  return format("/users/{0}/{1}/{2}/{3}/formGen/{4}/assets/{5}",tenantId,userId,appId,typeId,formGenId,assetFile);
	}

	public static String getFormGenAssetKey(String tenantId, String userId, String appId, String typeId,
                                     String formGenId, String assetFile) {
  return format("/users/{0}/{1}/{2}/{3}/formGen/{4}/assets/{5}",tenantId,userId,appId,typeId,formGenId,assetFile);
}

  public static String getFlowActivityAssetKey(String tenantId, String userId, String appId, String flowTypeId,
      String activityTypeId, String subActivityId, String assetFile) {
    // With subActivityId "s1" the key is ".../flow/activity/act/s1/assets/f"; with null that
    // segment is left out, giving ".../flow/activity/act/assets/f".
    if (subActivityId != null)
      return format("/users/{0}/{1}/{2}/{3}/activity/{4}/{5}/assets/{6}", tenantId, userId, appId, flowTypeId, activityTypeId, subActivityId,
                    assetFile);
    else
      return format("/users/{0}/{1}/{2}/{3}/activity/{4}/assets/{5}", tenantId, userId, appId, flowTypeId, activityTypeId,
                    assetFile);
  }

	public static String getFlowLocalesFolder(String tId, String uId, String appId, String ftId) {
	  return format("/users/{0}/{1}/{2}/{3}/locales",tId,uId,appId,ftId);
	}

	/**
	 * Flow locales live in a "locales" sub-folder; unicode adds ".unicode", e.g.
	 * ".../flow/locales/fr.unicode".
	 */
	public static String getFlowLocaleKey(String tId, String uId, String appId, String ftId, String locale, boolean unicode) {
	  if(unicode) {
	    return format("/users/{0}/{1}/{2}/{3}/locales/{4}{5}",tId,uId,appId,ftId,locale,".unicode");
	  } else {
	    return format("/users/{0}/{1}/{2}/{3}/locales/{4}",tId,uId,appId,ftId,locale);
	  }
	}

	/**
	 * Formats a string (a path) using the given objects.
	 */
  private static String format(String format,Object... objs) {
    // MessageFormat replaces {n} with the n-th argument and allows an index to repeat; the
    // patterns here contain no quotes, so no text in them is escaped.
    return MessageFormat.format(format,objs);
  }

  /**
   * Dispatches on the runtime type; objects that are not a User, Application or FormType return
   * null.
   */
  public static String getFolder(EObject obj) {
    if (obj instanceof User) {
      return getFolder((User)obj);
    } else if (obj instanceof Application) {
      return getFolder((Application)obj);
    } else if (obj instanceof FormType) {
      return getFolder((FormType)obj);
    }
    return null;
  }

  /**
   * Returns the user's ".user" key rather than a bare folder. A user without a tenant gives null.
   */
  public static String getFolder(User user) {
    Tenant t=user.getTenant();
    if (t == null) {
      return null;
    }
    return getUserKey(t.getId(),user.getId());
  }

  /**
   * Each link in the chain from application to owner to tenant is checked, and any missing link
   * yields null instead of a partial path.
   */
  public static String getFolder(Application app) {
    if (app == null) {
      return null;
    }
    User user=app.getOwner();
    if (user == null) {
      return null;
    }
    Tenant t=user.getTenant();
    if (t == null) {
      return null;
    }
    return getAppKey(t.getId(),user.getId(),app.getId());
  }
  /**
   * Finds the owning application through FormsUtil, then follows the same null-guarded chain to
   * build the .formtype key.
   */
  public static String getFolder(FormType ft) {
    if (ft == null) {
      return null;
    }
    Application app=FormsUtil.getApplication(ft);
    if (app == null) {
      return null;
    }
    User user=app.getOwner();
    if (user == null) {
      return null;
    }
    Tenant t=user.getTenant();
    if (t == null) {
      return null;
    }
    return getFormKey(t.getId(),user.getId(),app.getId(),ft.getId());
  }

  /**
   * Any container that is not a User is cast to Application, so another SchemaContainer type fails
   * with ClassCastException.
   */
  public static String getFolder(SchemaContainer sc, SchemaWrapper sw) {
    if (sc instanceof User) {
      User user=(User)sc;
      return getUserSchemaWrapperFolder(user.getTenant().getId(),user.getId(),sw.getId());
    }
    Application app=(Application)sc;
    User user=app.getOwner();
    return getAppSchemaWrapperFolder(user.getTenant().getId(),user.getId(),app.getId(),sw.getId());
  }

  /**
   * Same dispatch as the folder variant, yielding the ".schemawrapper" file key instead.
   */
  public static String getKey(SchemaContainer sc, SchemaWrapper sw) {
    if (sc instanceof User) {
      User user=(User)sc;
      return getUserSchemaWrapperKey(user.getTenant().getId(),user.getId(),sw.getId());
    }
    Application app=(Application)sc;
    User user=app.getOwner();
    return getAppSchemaWrapperKey(user.getTenant().getId(),user.getId(),app.getId(),sw.getId());
  }

  public static String getKey(SchemaContainer schemaContainer, XSDSchemaType schemaType) {
    // The schema type must be held directly by a SchemaWrapper, whose id becomes the folder
    // segment; the file name comes from getKeyFileName.
    SchemaWrapper sw=(SchemaWrapper)schemaType.eContainer();
    if (schemaContainer instanceof User) {
      User user=(User)schemaContainer;
      return getUserSchemaWrapperXSDKey(user.getTenant().getId(),user.getId(),sw.getId(),getKeyFileName(schemaType));
    }
    Application app=(Application)schemaContainer;
    User user=app.getOwner();
    return getAppSchemaWrapperXSDKey(user.getTenant().getId(),user.getId(),app.getId(),sw.getId(),getKeyFileName(schemaType));
  }

  public static String getKeyFileName(XSDSchemaType schemaType) {
    String fileName=schemaType.getOrigFileName();
    //might be url or import
    if(fileName.contains(":")) {
      fileName=FilenameUtils.getName(fileName);
    } else {
      // Relative names keep their folders but are normalised, e.g. "inc\\sub//a.xsd" becomes
      // "inc/sub/a.xsd".
      fileName=fileName.replace('\\','/');
      fileName=fileName.replace("//", "/");
    }
    return fileName;
  }

  public static String getKeyFileName(SchemaWrapper schemaWrapper) {
    return schemaWrapper.getId()+SCHEMA_WRAPPER_EXTENSION;
  }

  /**
   * Tenant and user ids come from the user argument, not from the application's owner; a theme
   * held by anything other than an Application gets the user-level folder.
   */
  public static String getFolder(User user, Theme theme) {
    if (theme.eContainer() instanceof Application) {
      Application app=(Application)theme.eContainer();
      return getAppThemeFolder(user.getTenant().getId(),user.getId(),app.getId(),theme.getId());
    }
    return getThemeFolder(user.getTenant().getId(),user.getId(),theme.getId());
  }

  public static String getGlobalSchemaKey(String tenantId, String userId, String schemaWrapperId) {
    // A schema stored directly in the user folder, e.g. "/users/t1/u1/sw.xsd".
    return format("/users/{0}/{1}/{2}{3}",tenantId,userId,schemaWrapperId,SCHEMA_EXTENSION);
  }

  /**
   * Takes the owner ids from the theme's container; a theme held by neither an Application nor a
   * User throws IllegalStateException.
   */
  public static String getThemeFolder(Theme theme) {
    if (theme.eContainer() instanceof Application) {
      Application a=(Application)theme.eContainer();
      return getAppThemeFolder(a.getOwner().getTenant().getId(),a.getOwner().getId(),a.getId(),theme.getId());
    } else if (theme.eContainer() instanceof User) {
      User owner=(User)theme.eContainer();
      return getThemeFolder(owner.getTenant().getId(),owner.getId(),theme.getId());
    }
    throw new IllegalStateException();
  }
}
