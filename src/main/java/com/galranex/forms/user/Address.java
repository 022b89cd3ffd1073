/*
 * Holds a postal address as four string properties: street, city, zip and country, each with a
 * getter and a setter.
 */
package com.galranex.forms.user;

import org.eclipse.emf.ecore.EObject;

public interface Address extends EObject
{
    String getStreet();

    void setStreet(String value);

    String getCity();

    void setCity(String value);

    String getZip();

    void setZip(String value);

    String getCountry();

    void setCountry(String value);

}
