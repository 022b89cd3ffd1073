/*
 * An Attachment subtype that declares no members of its own.
 */
package com.galranex.forms.document.instance;

public interface GeneratedForm extends Attachment {

}
