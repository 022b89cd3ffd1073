/*
 * Holds the result of mapping a generated form: one overall MappingState plus a read-only list of
 * FieldState rows. Each row pairs a generated field with the eForm field it maps to, a status
 * string, a type and its selectable values. Both classes are Serializable and expose only getters,
 * so an instance does not change through its own methods once built.
 */
package com.galranex.forms.flow.formgen;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

/*
 * Mapping state of a form generation, with the state of each generated field.
 */
public class FormGenerationMappingStatus implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Leaves state and fieldStates null, which is why hasFieldStates checks for null before the
	 * size.
	 */
	protected FormGenerationMappingStatus() {
	}
	
	/**
	 * A null list becomes an empty list. A non-null list is wrapped in an unmodifiable view, so
	 * callers cannot change it through getFieldStates, though changes made to the original list
	 * still show through.
	 */
	public FormGenerationMappingStatus(MappingState state, List<FieldState> fieldStates) {
		this.state = state;
		if(fieldStates!=null) {
			this.fieldStates = Collections.unmodifiableList(fieldStates);
		} else {
			this.fieldStates = Collections.emptyList();
			this.fieldStates = Collections.unmodifiableList(this.fieldStates);
		}
	}
	
	/**
	 * Shared starting status: MAPPING_INCOMPLETE with no field rows, so hasFieldStates is false.
	 */
	public static final FormGenerationMappingStatus InitialFormGenerationMappingStatus =
		new FormGenerationMappingStatus(MappingState.MAPPING_INCOMPLETE, Collections.<FieldState>emptyList()); 
	
	/*
	 * The state of this Mapping
	 */
	private MappingState state;
	/*
	 *  The state of the generated fields.
	 */
	private List<FieldState> fieldStates;
	public MappingState getState() {
		return state;
	}
	public String getStateMessage() {
		return state.getStateMessage();
	}
	public String getDetailedMessage() {
		return state.getDetailedMessage();
	}
	/**
	 * False both for an empty list and for the null left by the no-argument constructor.
	 */
	public boolean hasFieldStates() {
		return fieldStates!=null && fieldStates.size() > 0;
	}
	public List<FieldState> getFieldStates() {
		return fieldStates;
	}
	/*
	 * A generated field and the eForm field it is mapped to.
	 */
	public static class FieldState implements Serializable {
		private static final long serialVersionUID = 1L;
		private String generatedFieldName;
		private String eFormFieldName;
		private String mappingStatus;
		private String generatedFieldType;
		private String[] generatedFieldSelectableValues;
		
		protected FieldState() {}
		
		public FieldState(String generatedFieldName, String eFormFieldName, String mappingStatus,
									String generatedFieldType, String[] generatedFieldSelectableValues) {
			this.generatedFieldName = generatedFieldName;
			this.eFormFieldName = eFormFieldName;
			this.mappingStatus = mappingStatus;
			this.generatedFieldType = generatedFieldType;
			this.generatedFieldSelectableValues = generatedFieldSelectableValues;
			// A null array is replaced by a one-element array holding a single space, so the
			// getter and the joining method never see null.
			if(this.generatedFieldSelectableValues == null) {
				this.generatedFieldSelectableValues = new String[] {" "};
			}
		}

		public String getGeneratedFieldName() {
			return generatedFieldName;
		}

		public String geteFormFieldName() {
			return eFormFieldName;
		}

		public String getMappingStatus() {
			return mappingStatus;
		}

		public String getGeneratedFieldType() {
			return generatedFieldType;
		}

		public String[] getGeneratedFieldSelectableValues() {
			return generatedFieldSelectableValues;
		}
		/**
		 * Puts the separator only between entries: {"a","b"} with "," gives "a,b", and the default
		 * {" "} gives " ".
		 */
		public String getGeneratedFieldSelectableValuesAsString(String separator) {
			StringBuilder sb = new StringBuilder();
			boolean first = true;
			for(String s: generatedFieldSelectableValues) {
				if(!first) {
					sb.append(separator);
				}
				first = false;
				sb.append(s);
			}
			return sb.toString();
		}
	}
}
