/*
 * Base EMF model object for every template kind in this package: an id, name and description,
 * binary content, a rating, creator details, usage counters, tenant and priority, plus three
 * string lists. Its attributes appear in the same order as the TEMPLATE__ ids in the package
 * interface.
 */
package com.galranex.forms.template.instance;

import java.sql.Blob;
import java.util.Date;
import java.util.List;

import org.eclipse.emf.ecore.EObject;

public interface Template extends EObject {

	String getId();

	void setId(String value);

	String getName();

	void setName(String value);

	String getDescription();

	void setDescription(String value);

	Blob getContent();

	void setContent(Blob value);

	/**
	 * Rating is a byte, so it holds only values from -128 to 127.
	 */
	byte getRating();

	void setRating(byte value);

	String getCreator();

	void setCreator(String value);

	int getDownloadCount();

	void setDownloadCount(int value);

	int getTryCount();

	void setTryCount(int value);

	Date getCreateDate();

	void setCreateDate(Date value);

	String getCreatorName();

	void setCreatorName(String value);

	String getCreatorURL();

	void setCreatorURL(String value);

	String getCreatorEmail();

	void setCreatorEmail(String value);

	/**
	 * The three list attributes have getters only; unlike the scalar fields, there is no setter
	 * that replaces them.
	 */
	List<String> getTags();

	List<String> getCategories();

	List<String> getFeatures();

	String getTenantId();

	void setTenantId(String value);

	int getPriority();

	void setPriority(int value);

	int getInstallCount();

	void setInstallCount(int value);

}
