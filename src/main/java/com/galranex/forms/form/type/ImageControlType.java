/*
 * Subtype of OutputControlType that declares no members of its own.
 */
package com.galranex.forms.form.type;

public interface ImageControlType extends OutputControlType {

}
