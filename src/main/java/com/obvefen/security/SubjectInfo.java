package com.obvefen.security;

import java.io.Serializable;
import java.util.Map;

/**
 * User attributes.
 */
public interface SubjectInfo extends Serializable {
	/**
	 * Serializable record of a user's attributes. ObvefenSubjectInfoProvider builds these from
	 * UserInfo rows.
	 */
	public boolean isEnabled();
	public String getTenant();
	/*
	 * Can be the plain id or encoded.
	 */
	public String getId();
	public String getFirstName();
	public String getLastName();
	public String getEmail();
	public TaskNotification getTaskNotification();
	/**
	 * @return content type of the signature image associated with this user,
	 * e.g. <code>image/png</code>. 
	 */
	public String getSignatureContentType();
	/*
	 * @return bytes of the signature image
	 */
	public byte[] getSignature();
	/*
	 * @return id of the user this user reports to
	 */
	public String getReportsTo();
	/**
	 * Returned as-is by SubjectWrapper through Subject.getMaxAttachmentSize.
	 */
	public int getMaxAttachmentSize();
	public String getActivationId();
	public Map <String, Object> getCustomProperties();
}
