package com.galranex.forms.flow.formgen;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The state of the form field mapping in relation to complete and accurate mapping of a PDF form.
 */
public enum MappingState {
	
	/**
	 * Arguments are the short message, the complete flag, the error flag and the detailed message.
	 * Only this constant is complete, and none of the first three constants is an error.
	 */
	MAPPING_COMPLETE(
		"Mapping Complete", true, false,
		"Mapping Complete"),
	MAPPING_INCOMPLETE(
		"Mapping Incomplete", false, false, 
		"One or more of the fields in the form template has not been mapped to an e-form field."),
	MAPPING_NOT_PERFORMED(
		"Mapping File Not Uploaded", false, false, 
		"The mapping file containing the e-form field to form template field mappings has not been provided/uploaded."),
	/**
	 * This constant and all that follow set the error flag, so isErrorState is true for them.
	 */
	MAPPING_FILE_NON_MATCHING(
		"Non-Matching Mapping File", false, true,
		"The uploaded mapping file does not match exactly to the original form template that was uploaded (or re-uploaded).  The set of form fields must match exactly."),
	MAPPING_ERRORS(	
		"Mapping Errors", false, true, 
		"There were errors when attempting to resolve the e-form fields mapped to form template fields in the uploaded mapping file."),
	MAPPING_FILE_INVALID(
		"Mapping File Invalid", false, true, 
		"The uploaded mapping file format is not recognized and cannot be parsed."),
	TEMPLATE_FILE_INVALID(
		"Form Template File Invalid", false, true,
		"The uploaded form template file format is not recognized and cannot be parsed and/or is a non-acroform PDF.");
	
	
	private String stateMessage;
	private boolean mappingCompleteState;
	private boolean errorState;
	private String detailedMessage;
	
	private MappingState(String stateMessage, boolean isMappingCompleteState, boolean isErrorState, String detailedMessage) {
		this.stateMessage = stateMessage;
		this.mappingCompleteState = isMappingCompleteState;
		this.errorState = isErrorState;
		this.detailedMessage = detailedMessage;
	}
	
	/**
	 * Gets the mapping state message.
	 *
	 * @return the mapping state message
	 */
	public String getStateMessage() {
		return stateMessage;
	}
	
	/**
	 * Checks if is mapping complete state.
	 *
	 * @return true, if is mapping complete state
	 */
	public boolean isMappingCompleteState() {
		return mappingCompleteState;
	}

	/**
	 * Checks if is an error state.
	 *
	 * @return true, if is error state
	 */
	public boolean isErrorState() {
		return errorState;
	}
	
	/**
	 * Gets the detailed message.
	 *
	 * @return the detailed message
	 */
	public String getDetailedMessage() {
		return detailedMessage;
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// This returns the constant name, which toJson sends as detailedMessageKey. Overriding it
		// or renaming a constant changes that key.
		return super.toString();
	}
	
	/**
	 * To json.
	 *
	 * @return the JSON object
	 * @throws JSONException the JSON exception
	 */
	public JSONObject toJson() throws JSONException {
		JSONObject jObj = new JSONObject();
		jObj.put("stateMessage", this.stateMessage);
		jObj.put("mappingCompleteState", this.mappingCompleteState);
		jObj.put("errorState", this.errorState);
		jObj.put("detailedMessage", this.detailedMessage);
		// For example, MAPPING_ERRORS gives the key "MAPPING_ERRORS", separate from the readable
		// stateMessage.
		jObj.put("detailedMessageKey", this.toString());
		return jObj;
	}

}
