/*
 * Extends NamedNode with get and set pairs for a creation date, an update date, a creator id, a
 * message and a file name.
 */
package com.galranex.forms.storage;

import com.galranex.forms.core.NamedNode;

import java.util.Date;

public interface Metadata extends NamedNode
{
	Date getCreateDate();
	void setCreateDate(Date value);
	
	Date getUpdatedDate();
	void setUpdatedDate(Date value);
	
	String getCreatorId();
	void setCreatorId(String value);
	
	String getMessage();
	void setMessage(String message);

	String getFileName();
	void setFileName(String fileName);

}
