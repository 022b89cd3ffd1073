/*
 * Creates instances of the user model types, with one create method for each of 18 types, and
 * gives access to the UserPackage. Callers share the single factory held in eINSTANCE.
 */
package com.galranex.forms.user;

import com.galranex.forms.user.impl.UserFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

public interface UserFactory extends EFactory
{
    /**
     * Built by UserFactoryImpl.init() when the interface is initialised. An exception thrown
     * inside init surfaces on first use of UserFactory as an initializer error.
     */
    UserFactory eINSTANCE = UserFactoryImpl.init();

    User createUser();

    Users createUsers();

    Application createApplication();

    Theme createTheme();

    Address createAddress();

    PaletteType createPaletteType();

    Tenant createTenant();

    TenantList createTenantList();

    SchemaContainer createSchemaContainer();

    ColorScheme createColorScheme();

    Configuration createConfiguration();

    LDAPConfiguration createLDAPConfiguration();

    SAMLConfiguration createSAMLConfiguration();

    ServiceProvider createServiceProvider();

    IdentityProvider createIdentityProvider();

    BusinessCalendar createBusinessCalendar();

    Credentials createCredentials();

    SharePointConfiguration createSharePointConfiguration();

    UserPackage getUserPackage();

}
