/*
 * Empty base type that LDAPConfiguration and SAMLConfiguration both extend.
 */
package com.galranex.forms.user;

import org.eclipse.emf.ecore.EObject;

public interface SecurityConfiguration extends EObject
{
}
