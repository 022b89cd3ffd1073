/*
 * Provides client-facing settings: the maximum number of searchable fields as a string (default
 * "20"), the docs URL, which has no default, and print fonts read from ApplicationContainer.
 */
package com.obvefen.client.config.service;

import com.galranex.forms.web.ApplicationContainer;

import java.util.List;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class ClientConfigPropertiesService {

	@Value("${obvefen.max.searchable.fields:20}")
	private String maxSearchableFields;

	@Value("${obvefen.docs.url}")
	private String obvefenDocsUrl;

	public ClientConfigPropertiesService() {
	}

	public String getMaxSearchableFields() {
		return maxSearchableFields;
	}

	public List<String> getPrintFonts() {
		return ApplicationContainer.getPrintFonts();
	}

	public String getDocUrl() {
		return obvefenDocsUrl;
	}


}
