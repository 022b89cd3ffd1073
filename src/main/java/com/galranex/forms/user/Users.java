/*
 * Holds the list of User objects in a single EMF object.
 */
package com.galranex.forms.user;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

public interface Users extends EObject
{
    List<User> getUsers();

}
