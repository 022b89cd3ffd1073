/*
 * Builds EMF adapters for objects of the user model package by dispatching on their type.
 * createAdapter hands the target to modelSwitch, whose case methods each call the matching create
 * method; a null result makes UserSwitch try the object's supertypes in turn and finally
 * defaultCase. Every create method shown returns null, so createAdapter yields null for any target
 * unless a subclass overrides the create methods it needs. modelPackage is shared by all instances
 * and filled in by the first constructor call.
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

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

public class UserAdapterFactory extends AdapterFactoryImpl {
	/**
	 * Static and set once from UserPackage.eINSTANCE; isFactoryForType compares against it by
	 * identity.
	 */
	protected static UserPackage modelPackage;
	
	public UserAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = UserPackage.eINSTANCE;
		}
	}
	
	@Override
	public boolean isFactoryForType(Object object) {
		if (object == modelPackage) {
			return true;
		}
		if (object instanceof EObject) {
			return ((EObject)object).eClass().getEPackage() == modelPackage;
		}
		return false;
	}
	
	/**
	 * Each override ties one model type to its create method, while UserSwitch.doSwitch decides
	 * which overrides run and in what order; for a Theme that is caseTheme, caseBaseNode,
	 * caseNamedNode, casePublic, caseSecured, then defaultCase.
	 */
	protected UserSwitch<Adapter> modelSwitch = new UserSwitch<Adapter>() {
		@Override
		public Adapter caseUser(User object) {
			return createUserAdapter();
		}
		
		@Override
		public Adapter caseUsers(Users object) {
			return createUsersAdapter();
		}
		
		@Override
		public Adapter caseApplication(Application object) {
			return createApplicationAdapter();
		}
		
		@Override
		public Adapter caseTheme(Theme object) {
			return createThemeAdapter();
		}
		
		@Override
		public Adapter caseAddress(Address object) {
			return createAddressAdapter();
		}
		
		@Override
		public Adapter casePaletteType(PaletteType object) {
			return createPaletteTypeAdapter();
		}
		
		@Override
		public Adapter caseTenant(Tenant object) {
			return createTenantAdapter();
		};
		
		@Override
		public Adapter caseTenantList(TenantList object) {
			return createTenantListAdapter();
		};
		
		@Override
		public Adapter caseSchemaContainer(SchemaContainer object) {
			return createSchemaContainerAdapter();
		};
		
		@Override
		public Adapter caseColorScheme(ColorScheme object) {
			return createColorSchemeAdapter();
		};
		
		@Override
		public Adapter caseConfiguration(Configuration object) {
			return createConfigurationAdapter();
		};
		
		@Override
		public Adapter caseLDAPConfiguration(LDAPConfiguration object) {
			return createLDAPConfigurationAdapter();
		};
		
		@Override
		public Adapter caseSecurityConfiguration(SecurityConfiguration object) {
			return createSecurityConfigurationAdapter();
		};
		
		@Override
		public Adapter caseSAMLConfiguration(SAMLConfiguration object) {
			return createSAMLConfigurationAdapter();
		};
		
		@Override
		public Adapter caseServiceProvider(ServiceProvider object) {
			return createServiceProviderAdapter();
		};
		
		@Override
		public Adapter caseIdentityProvider(IdentityProvider object) {
			return createIdentityProviderAdapter();
		};
		
		@Override
		public Adapter caseBusinessCalendar(BusinessCalendar object) {
			return createBusinessCalendarAdapter();
		};
		
		// Reached for the package's map entry objects, which UserSwitch casts to a
		// string-to-string Map.Entry before calling this.
		@Override
		public Adapter caseStringToStringMapEntry(Map.Entry<String, String> object) {
			return createStringToStringMapEntryAdapter();
		};
		
		@Override
		public Adapter caseCredentials(Credentials object) {
			return createCredentialsAdapter();
		};
		
		@Override
		public Adapter caseSharePointConfiguration(SharePointConfiguration object) {
			return createSharePointConfigurationAdapter();
		};
		
		
		// The shared node and security types are reached only as fallbacks, after a model type's
		// own case has returned null.
		@Override
		public Adapter caseBaseNode(BaseNode object) {
			return createBaseNodeAdapter();
		}
		
		@Override
		public Adapter caseNamedNode(NamedNode object) {
			return createNamedNodeAdapter();
		}
		
		@Override
		public Adapter caseVirtualNode(VirtualNode object) {
			return createVirtualNodeAdapter();
		}
		
		@Override
		public Adapter caseSecured(Secured object) {
			return createSecuredAdapter();
		}
		
		@Override
		public Adapter casePublic(Public object) {
			return createPublicAdapter();
		}
		
		// Last stop for every object, including classifier IDs that UserSwitch has no branch for.
		@Override
		public Adapter defaultCase(EObject object) {
			return createEObjectAdapter();
		}
	};
	
	@Override
	public Adapter createAdapter(Notifier target) {
		return modelSwitch.doSwitch((EObject) target);
	}
	
	/**
	 * Returning null lets the switch fall through to the User's supertypes, BaseNode and then
	 * SchemaContainer; override to supply a real adapter for users.
	 */
	public Adapter createUserAdapter() {
		return null;
	}
	
	public Adapter createUsersAdapter() {
		return null;
	}
	
	public Adapter createApplicationAdapter() {
		return null;
	}
	
	public Adapter createThemeAdapter() {
		return null;
	}
	
	public Adapter createAddressAdapter() {
		return null;
	}
	
	public Adapter createPaletteTypeAdapter() {
		return null;
	}
	
	public Adapter createTenantAdapter() {
		return null;
	};
	
	public Adapter createTenantListAdapter() {
		return null;
	};
	
	public Adapter createSchemaContainerAdapter() {
		return null;
	};
	
	public Adapter createColorSchemeAdapter() {
		return null;
	};
	
	public Adapter createConfigurationAdapter() {
		return null;
	};
	
	public Adapter createLDAPConfigurationAdapter() {
		return null;
	};
	
	public Adapter createSecurityConfigurationAdapter() {
		return null;
	};
	
	public Adapter createSAMLConfigurationAdapter() {
		return null;
	};
	
	public Adapter createServiceProviderAdapter() {
		return null;
	};
	
	public Adapter createIdentityProviderAdapter() {
		return null;
	};
	
	public Adapter createBusinessCalendarAdapter() {
		return null;
	};
	
	public Adapter createStringToStringMapEntryAdapter() {
		return null;
	};
	
	public Adapter createCredentialsAdapter() {
		return null;
	};
	
	public Adapter createSharePointConfigurationAdapter() {
		return null;
	};
	
	public Adapter createBaseNodeAdapter() {
		return null;
	}
	
	public Adapter createNamedNodeAdapter() {
		return null;
	}
	
	public Adapter createVirtualNodeAdapter() {
		return null;
	}
	
	public Adapter createSecuredAdapter() {
		return null;
	}
	
	public Adapter createPublicAdapter() {
		return null;
	}
	
	/**
	 * Fallback for every type; a non-null adapter here would be used for any object that no more
	 * specific create method handled.
	 */
	public Adapter createEObjectAdapter() {
		return null;
	}
}
