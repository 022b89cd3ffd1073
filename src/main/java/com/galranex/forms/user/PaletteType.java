/*
 * Links a group control type to a group control instance, each held as a single reference with a
 * getter and a setter.
 */
package com.galranex.forms.user;

import com.galranex.forms.form.instance.GroupControl;
import com.galranex.forms.form.type.GroupControlType;

import org.eclipse.emf.ecore.EObject;

public interface PaletteType extends EObject
{
    GroupControlType getControlType();

    void setControlType(GroupControlType value);

    GroupControl getControl();

    void setControl(GroupControl value);

}
