/*
 * Describes a node that holds attachment content, with a readable and writable content type, URL,
 * name, transient flag and content data, while the control name and index have no setters here.
 */
package com.galranex.forms.document.instance;

import com.galranex.forms.core.BaseNode;
import com.galranex.forms.submission.instance.ContentData;

public interface Attachment  extends
        BaseNode {

    public String getContentType();

    public void setContentType(String val);


    public String getUrl();

    public void setUrl(String val);


    public String getName();

    public void setName(String val);


    public boolean isTransient();

    public void setTransient(boolean val);

    /*
     * The raw data streams of the attachment content.
     * */
    public ContentData getContentData();

    public void setContentData(ContentData contentData);

    public String getControlName();

    /**
     * Returns a boxed Integer, so unboxing a null result into an int throws NullPointerException.
     */
    public Integer getIndex();

}
