/*
 * Boolean checks for each content record field plus a whole-record validate().
 */
package com.galranex.forms.submission.instance.validation;

import java.sql.Blob;

/**
 * A validator interface for {@link com.galranex.forms.submission.instance.ContentData}.
 */
public interface ContentDataValidator {
	boolean validate();

	boolean validateId(String value);
	boolean validateName(String value);
	boolean validateType(String value);
	boolean validateSize(long value);
	/**
	 * A bare null argument does not compile here, since neither byte[] nor Blob is more specific;
	 * cast it to choose an overload.
	 */
	boolean validateData(byte[] value);
	boolean validateData(Blob value);
}
