/*
 * Upload control settings: minimum and maximum file counts, a maximum size, a flag disabling
 * multiple files, an attachment name, and lists of content types and extensions. Each list pairs
 * its getter and setter with unset and isSet methods, the EMF pattern for telling an explicitly
 * set feature from its default.
 */
package com.galranex.forms.form.type;

import java.util.List;

public interface UploadControlType extends ControlType {

	int getMinFiles();
	void setMinFiles(int minFiles);

	int getMaxFiles();
	void setMaxFiles(int maxFiles);

	int getMaxSize();
	void setMaxSize(int maxSize);

	boolean isMultipleDisabled();
	void setMultipleDisabled(boolean multipleDisabled);

	List<String> getContentTypes();
	void unsetContentTypes();
	boolean isSetContentTypes();

	List<String> getExtensions();
	void unsetExtensions();
	boolean isSetExtensions();

	String getAttachmentName();
	void setAttachmentName(String attachmentName);

	void setContentTypes(List<String> contentTypes);

	void setExtensions(List<String> extensions);
}
