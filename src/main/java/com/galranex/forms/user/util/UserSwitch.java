/*
 * Dispatches on the EMF class of a model object, calling a type-specific case method and falling
 * back through its supertypes until one returns a non-null value. The inherited
 * Switch.doSwitch(EObject) checks isSwitchFor and, for objects of this package, calls
 * doSwitch(int, EObject) with the object's classifier ID. Subclasses override only the case
 * methods they need; every default here returns null, meaning not handled, which passes control to
 * the next candidate and ends at defaultCase.
 */
package com.galranex.forms.user.util;

import com.galranex.forms.core.BaseNode;
import com.galranex.forms.core.NamedNode;
import com.galranex.forms.core.Public;
import com.galranex.forms.core.VirtualNode;
import com.galranex.forms.security.Secured;
import com.galranex.forms.user.Address;
import com.galranex.forms.user.Application;
import com.galranex.forms.user.BusinessCalendar;
import com.galranex.forms.user.ColorScheme;
import com.galranex.forms.user.Configuration;
import com.galranex.forms.user.Credentials;
import com.galranex.forms.user.IdentityProvider;
import com.galranex.forms.user.LDAPConfiguration;
import com.galranex.forms.user.PaletteType;
import com.galranex.forms.user.SAMLConfiguration;
import com.galranex.forms.user.SchemaContainer;
import com.galranex.forms.user.SecurityConfiguration;
import com.galranex.forms.user.ServiceProvider;
import com.galranex.forms.user.SharePointConfiguration;
import com.galranex.forms.user.Tenant;
import com.galranex.forms.user.TenantList;
import com.galranex.forms.user.Theme;
import com.galranex.forms.user.User;
import com.galranex.forms.user.UserPackage;
import com.galranex.forms.user.Users;

import java.util.Map;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

public class UserSwitch<T> extends Switch<T> {
	/**
	 * Shared by all instances and filled from UserPackage.eINSTANCE on the first construction;
	 * isSwitchFor compares packages against it by identity.
	 */
	protected static UserPackage modelPackage;
	
	public UserSwitch() {
		if (modelPackage == null) {
			modelPackage = UserPackage.eINSTANCE;
		}
	}
	
	@Override
	protected boolean isSwitchFor(EPackage ePackage) {
		return ePackage == modelPackage;
	}
	
	@Override
	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
			// Example: if a subclass overrides only caseSchemaContainer, a User gets null from
			// caseUser and caseBaseNode, then the SchemaContainer result, and defaultCase is never
			// called.
			case UserPackage.USER: {
				User user = (User) theEObject;
				T result = caseUser(user);
				if (result == null) {
					result = caseBaseNode(user);
				}
				if (result == null) {
					result = caseSchemaContainer(user);
				}
				if (result == null) {
					result = defaultCase(theEObject);
				}
				return result;
			}
			case UserPackage.USERS: {
				Users users = (Users) theEObject;
				T result = caseUsers(users);
				if (result == null) {
					result = defaultCase(theEObject);
				}
				return result;
			}
			// Application has the longest chain, BaseNode, NamedNode, VirtualNode, then
			// SchemaContainer, so a caseBaseNode override wins over caseSchemaContainer for
			// applications.
			case UserPackage.APPLICATION: {
				Application application = (Application) theEObject;
				T result = caseApplication(application);
				if (result == null) {
					result = caseBaseNode(application);
				}
				if (result == null) {
					result = caseNamedNode(application);
				}
				if (result == null) {
					result = caseVirtualNode(application);
				}
				if (result == null) {
					result = caseSchemaContainer(application);
				}
				if (result == null) {
					result = defaultCase(theEObject);
				}
				return result;
			}
			// Theme and ColorScheme share the same chain, BaseNode, NamedNode, Public, Secured, so
			// one casePublic override reaches both.
			case UserPackage.THEME: {
				Theme theme = (Theme) theEObject;
				T result = caseTheme(theme);
				if (result == null) {
					result = caseBaseNode(theme);
				}
				if (result == null) {
					result = caseNamedNode(theme);
				}
				if (result == null) {
					result = casePublic(theme);
				}
				if (result == null) {
					result = caseSecured(theme);
				}
				if (result == null) {
					result = defaultCase(theEObject);
				}
				return result;
			}
			case UserPackage.ADDRESS: {
				Address address = (Address) theEObject;
				T result = caseAddress(address);
				if (result == null) {
					result = defaultCase(theEObject);
				}
				return result;
			}
			case UserPackage.PALETTE_TYPE: {
				PaletteType paletteType = (PaletteType) theEObject;
				T result = casePaletteType(paletteType);
				if (result == null) {
					result = defaultCase(theEObject);
				}
				return result;
			}
			case UserPackage.TENANT: {
				Tenant tenant = (Tenant) theEObject;
				T result = caseTenant(tenant);
				if (result == null) {
					result = caseBaseNode(tenant);
				}
				if (result == null) {
					result = defaultCase(theEObject);
				}
				return result;
			}
			case UserPackage.TENANT_LIST: {
				TenantList tenantList = (TenantList) theEObject;
				T result = caseTenantList(tenantList);
				if (result == null) {
					result = caseBaseNode(tenantList);
				}
				if (result == null) {
					result = defaultCase(theEObject);
				}
				return result;
			}
			case UserPackage.SCHEMA_CONTAINER: {
				SchemaContainer schemaContainer = (SchemaContainer) theEObject;
				T result = caseSchemaContainer(schemaContainer);
				if (result == null) {
					result = defaultCase(theEObject);
				}
				return result;
			}
			case UserPackage.COLOR_SCHEME: {
				ColorScheme colorScheme = (ColorScheme) theEObject;
				T result = caseColorScheme(colorScheme);
				if (result == null) {
					result = caseBaseNode(colorScheme);
				}
				if (result == null) {
					result = caseNamedNode(colorScheme);
				}
				if (result == null) {
					result = casePublic(colorScheme);
				}
				if (result == null) {
					result = caseSecured(colorScheme);
				}
				if (result == null) {
					result = defaultCase(theEObject);
				}
				return result;
			}
			case UserPackage.CONFIGURATION: {
				Configuration configuration = (Configuration) theEObject;
				T result = caseConfiguration(configuration);
				if (result == null) {
					result = defaultCase(theEObject);
				}
				return result;
			}
			// LDAP and SAML configurations both fall back to caseSecurityConfiguration, so one
			// override there covers them as well as plain security configurations.
			case UserPackage.LDAP_CONFIGURATION: {
				LDAPConfiguration ldapConfiguration = (LDAPConfiguration) theEObject;
				T result = caseLDAPConfiguration(ldapConfiguration);
				if (result == null) {
					result = caseSecurityConfiguration(ldapConfiguration);
				}
				if (result == null) {
					result = defaultCase(theEObject);
				}
				return result;
			}
			case UserPackage.SECURITY_CONFIGURATION: {
				SecurityConfiguration securityConfiguration = (SecurityConfiguration) theEObject;
				T result = caseSecurityConfiguration(securityConfiguration);
				if (result == null) {
					result = defaultCase(theEObject);
				}
				return result;
			}
			case UserPackage.SAML_CONFIGURATION: {
				SAMLConfiguration samlConfiguration = (SAMLConfiguration) theEObject;
				T result = caseSAMLConfiguration(samlConfiguration);
				if (result == null) {
					result = caseSecurityConfiguration(samlConfiguration);
				}
				if (result == null) {
					result = defaultCase(theEObject);
				}
				return result;
			}
			case UserPackage.SERVICE_PROVIDER: {
				ServiceProvider serviceProvider = (ServiceProvider) theEObject;
				T result = caseServiceProvider(serviceProvider);
				if (result == null) {
					result = defaultCase(theEObject);
				}
				return result;
			}
			case UserPackage.IDENTITY_PROVIDER: {
				IdentityProvider identityProvider = (IdentityProvider) theEObject;
				T result = caseIdentityProvider(identityProvider);
				if (result == null) {
					result = defaultCase(theEObject);
				}
				return result;
			}
			case UserPackage.BUSINESS_CALENDAR: {
				BusinessCalendar businessCalendar = (BusinessCalendar) theEObject;
				T result = caseBusinessCalendar(businessCalendar);
				if (result == null) {
					result = defaultCase(theEObject);
				}
				return result;
			}
			case UserPackage.STRING_TO_STRING_MAP_ENTRY: {
				// The object must implement Map.Entry; the generic part of the cast is unchecked,
				// so key and value types are not verified here.
				@SuppressWarnings("unchecked")
				Map.Entry<String, String> stringToStringMapEntry = (Map.Entry<String, String>) theEObject;
				T result = caseStringToStringMapEntry(stringToStringMapEntry);
				if (result == null) {
					result = defaultCase(theEObject);
				}
				return result;
			}
			case UserPackage.CREDENTIALS: {
				Credentials credentials = (Credentials) theEObject;
				T result = caseCredentials(credentials);
				if (result == null) {
					result = defaultCase(theEObject);
				}
				return result;
			}
			case UserPackage.SHARE_POINT_CONFIGURATION: {
				SharePointConfiguration sharePointConfiguration = (SharePointConfiguration) theEObject;
				T result = caseSharePointConfiguration(sharePointConfiguration);
				if (result == null) {
					result = defaultCase(theEObject);
				}
				return result;
			}
			// Classifier IDs without a branch skip every typed case and go straight to
			// defaultCase.
			default:
				return defaultCase(theEObject);
		}
	}
	
	/**
	 * Null means not handled and moves dispatch on to the next supertype case; override to return
	 * a result for users.
	 */
	public T caseUser(User object) {
		return null;
	}
	
	public T caseUsers(Users object) {
		return null;
	}
	
	public T caseApplication(Application object) {
		return null;
	}
	
	public T caseTheme(Theme object) {
		return null;
	}
	
	public T caseAddress(Address object) {
		return null;
	}
	
	public T casePaletteType(PaletteType object) {
		return null;
	}
	
	public T caseTenant(Tenant object) {
		return null;
	};
	
	public T caseTenantList(TenantList object) {
		return null;
	};
	
	public T caseSchemaContainer(SchemaContainer object) {
		return null;
	};
	
	public T caseColorScheme(ColorScheme object) {
		return null;
	};
	
	public T caseConfiguration(Configuration object) {
		return null;
	};
	
	public T caseLDAPConfiguration(LDAPConfiguration object) {
		return null;
	};
	
	public T caseSecurityConfiguration(SecurityConfiguration object) {
		return null;
	};
	
	public T caseSAMLConfiguration(SAMLConfiguration object) {
		return null;
	};
	
	public T caseServiceProvider(ServiceProvider object) {
		return null;
	};
	
	public T caseIdentityProvider(IdentityProvider object) {
		return null;
	};
	
	public T caseBusinessCalendar(BusinessCalendar object) {
		return null;
	};
	
	public T caseStringToStringMapEntry(Map.Entry<String, String> object) {
		return null;
	};
	
	public T caseCredentials(Credentials object) {
		return null;
	};
	
	public T caseSharePointConfiguration(SharePointConfiguration object) {
		return null;
	};
	
	/**
	 * Shared fallback for User, Application, Theme, Tenant, TenantList and ColorScheme, tried
	 * right after each one's own case.
	 */
	public T caseBaseNode(BaseNode object) {
		return null;
	}
	
	public T caseNamedNode(NamedNode object) {
		return null;
	}
	
	public T caseVirtualNode(VirtualNode object) {
		return null;
	}
	
	/**
	 * Tried after casePublic for themes and color schemes, the only types whose chains include it.
	 */
	public T caseSecured(Secured object) {
		return null;
	}
	
	public T casePublic(Public object) {
		return null;
	}
	
	@Override
	public T defaultCase(EObject object) {
		return null;
	}
}
