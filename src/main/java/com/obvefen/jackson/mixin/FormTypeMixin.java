package com.obvefen.jackson.mixin;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.galranex.forms.form.instance.Form;
import com.galranex.forms.form.type.DocumentBindingType;
import com.galranex.forms.form.type.FormType;

import java.util.List;

/**
 * Mixin class for FormTypeImpl.
 * The gets with @JsonIgnore declared in this class are ignored by Jackson method
 * BeanSerializerFactory.filterBeanProps
 * 
 *
 */
public abstract class FormTypeMixin {

	 /**
	  * Leaves out the default form, the last persisted form type and the document binding types
	  * when a form type is serialized.
	  */
	 @JsonIgnore
	public abstract Form getDefaultForm();
	 
	 @JsonIgnore
	 public abstract FormType getLastPersistedFormType();

	 @JsonIgnore
	 public abstract List<DocumentBindingType> getDocumentBindingType();
}
