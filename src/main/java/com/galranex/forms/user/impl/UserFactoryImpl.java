/*
 * Creates the objects of the user model by EMF classifier ID. create maps each class ID to a
 * concrete implementation, while createFromString and convertToString handle the TLSAuthType data
 * type. init returns the factory registered for the package's namespace URI, or a new instance
 * when none is registered or the lookup fails. Users get a storage adapter when they are created,
 * and a static helper reads a Configuration from a stream.
 */
package com.galranex.forms.user.impl;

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
import com.galranex.forms.user.ServiceProvider;
import com.galranex.forms.user.SharePointConfiguration;
import com.galranex.forms.user.TLSAuthType;
import com.galranex.forms.user.Tenant;
import com.galranex.forms.user.TenantList;
import com.galranex.forms.user.Theme;
import com.galranex.forms.storage.adapter.UserAdapter;
import com.galranex.forms.storage.adapter.UserAdapterFactory;
import com.galranex.forms.user.User;
import com.galranex.forms.user.UserFactory;
import com.galranex.forms.user.UserPackage;
import com.galranex.forms.user.Users;
import com.galranex.forms.user.util.UserResourceImpl;

import java.io.IOException;
import java.io.InputStream;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * An implementation of the user model <b>Factory</b>.
 */
public class UserFactoryImpl extends EFactoryImpl implements UserFactory {

	public static UserFactory init() {
		try {
			// Reuses the registered factory so that callers share one instance. If the registered
			// factory is of another type, the cast throws and control passes to the catch block.
			UserFactory theUserFactory = (UserFactory)EPackage.Registry.INSTANCE.getEFactory("http://www.galranex.com/forms/user");
			if (theUserFactory != null) {
				return theUserFactory;
			}
		}
		catch (Exception exception) {
			// Lookup errors are logged, not thrown. The fallback below runs in that case and also
			// when nothing is registered, and the new instance is not registered here.
			EcorePlugin.INSTANCE.log(exception);
		}
		return new UserFactoryImpl();
	}

	public UserFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		// An ID without a case throws IllegalArgumentException, so each new model class needs a
		// case here.
		switch (eClass.getClassifierID()) {
			case 0: return createUser();
			case 1: return createUsers();
			case 2: return createApplication();
			case 3: return createTheme();
			case 4: return createAddress();
			case 5: return createPaletteType();
			case 6: return createTenant();
			case 7: return createTenantList();
			case 8: return createSchemaContainer();
			case 9: return createColorScheme();
			case 10: return createConfiguration();
			case 11: return createLDAPConfiguration();
			case 13: return createSAMLConfiguration();
			case 14: return createServiceProvider();
			case 15: return createIdentityProvider();
			case 16: return createBusinessCalendar();
			// This ID is left to the generic creation in EFactoryImpl rather than a typed method.
			case 17: return super.create(eClass);
			case 18: return createCredentials();
			case 19: return createSharePointConfiguration();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
			// TLSAuthType is the only data type with string conversion; any other data type ID
			// throws.
			case 20:
				return createTLSAuthTypeFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case 20:
				// A null value converts to null; otherwise the enumerator's own toString gives the
				// text.
				return instanceValue == null ? null : instanceValue.toString();
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * Every user, new or loaded, carries the storage adapter that saves its changes and loads its
	 * applications lazily.
	 */
	public User createUser() {
		UserImpl user = new UserImpl();
		UserAdapterFactory.INSTANCE.adapt(user, UserAdapter.class);
		return user;
	}

	public Users createUsers() {
		UsersImpl users = new UsersImpl();
		return users;
	}

	public Application createApplication() {
		ApplicationImpl application = new ApplicationImpl();
		return application;
	}

	public Theme createTheme() {
		ThemeImpl theme = new ThemeImpl();
		return theme;
	}

	public Address createAddress() {
		AddressImpl address = new AddressImpl();
		return address;
	}

	public PaletteType createPaletteType() {
		PaletteTypeImpl paletteType = new PaletteTypeImpl();
		return paletteType;
	}

	public Tenant createTenant() {
		TenantImpl tenant = new TenantImpl();
		return tenant;
	}

	public TenantList createTenantList() {
		TenantListImpl tenantList = new TenantListImpl();
		return tenantList;
	}

	public SchemaContainer createSchemaContainer() {
		SchemaContainerImpl schemaContainer = new SchemaContainerImpl();
		return schemaContainer;
	}

	public ColorScheme createColorScheme() {
		ColorSchemeImpl colorScheme = new ColorSchemeImpl();
		return colorScheme;
	}

	public Configuration createConfiguration() {
		ConfigurationImpl configuration = new ConfigurationImpl();
		return configuration;
	}

	public static Configuration createConfiguration(InputStream iStream) throws IOException {
		// Loads into a new resource with the relative URI config, outside any resource set, and
		// passes no load options.
		Resource resource = new UserResourceImpl(URI.createURI("config"));
		resource.load(iStream, null);
		// The first root object is taken as the configuration. Empty contents throw
		// IndexOutOfBoundsException, and a root of another type throws ClassCastException.
		return (Configuration)resource.getContents().get(0);
	}

	public LDAPConfiguration createLDAPConfiguration() {
		LDAPConfigurationImpl ldapConfiguration = new LDAPConfigurationImpl();
		return ldapConfiguration;
	}

	public SAMLConfiguration createSAMLConfiguration() {
		SAMLConfigurationImpl samlConfiguration = new SAMLConfigurationImpl();
		return samlConfiguration;
	}

	public ServiceProvider createServiceProvider() {
		ServiceProviderImpl serviceProvider = new ServiceProviderImpl();
		return serviceProvider;
	}

	public IdentityProvider createIdentityProvider() {
		IdentityProviderImpl identityProvider = new IdentityProviderImpl();
		return identityProvider;
	}

	public BusinessCalendar createBusinessCalendar() {
		BusinessCalendarImpl businessCalendar = new BusinessCalendarImpl();
		return businessCalendar;
	}

	public Credentials createCredentials() {
		CredentialsImpl credentials = new CredentialsImpl();
		return credentials;
	}

	public SharePointConfiguration createSharePointConfiguration() {
		SharePointConfigurationImpl sharePointConfiguration = new SharePointConfigurationImpl();
		return sharePointConfiguration;
	}

	public TLSAuthType createTLSAuthTypeFromString(EDataType eDataType, String initialValue) {
		// get returns null for text that matches no enumerator, and that case becomes an
		// IllegalArgumentException naming the value.
		TLSAuthType result = TLSAuthType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public UserPackage getUserPackage() {
		// Returns the package this factory belongs to, cast to its typed interface.
		return (UserPackage)getEPackage();
	}

} //UserFactoryImpl
