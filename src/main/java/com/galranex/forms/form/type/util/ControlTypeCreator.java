/*
 * Builds a form control for one document-schema node by running the type switch. The case for the
 * node's specific kind picks the control class and display type, stores it in _controlType and
 * returns null. The general caseElementType and caseNodeType then copy the display type onto the
 * element, set the label and ext id, wrap repeating nodes in a repeat control, and return the
 * control while clearing the field. Display types come first from "displaytype" appinfo
 * annotations on XSD element declarations, then from enumeration values and the XSD simple type.
 * Static helpers read annotations, set up bindings and styles on new controls, and map XSD simple
 * types to default text display types.
 */
package com.galranex.forms.form.type.util;

import com.galranex.forms.document.type.AttributeType;
import com.galranex.forms.document.type.ComplexElementType;
import com.galranex.forms.document.type.ElementType;
import com.galranex.forms.document.type.ModelGroupType;
import com.galranex.forms.document.type.NodeType;
import com.galranex.forms.document.type.SimpleElementType;
import com.galranex.forms.document.type.util.DocumentTypeSwitch;
import com.galranex.forms.document.type.xsdtype.XSDAttributeType;
import com.galranex.forms.document.type.xsdtype.XSDComplexElementType;
import com.galranex.forms.document.type.xsdtype.XSDNodeType;
import com.galranex.forms.document.type.xsdtype.XSDSimpleElementType;
import com.galranex.forms.form.type.BindingType;
import com.galranex.forms.form.type.ContentDisplayTypes;
import com.galranex.forms.form.type.ControlType;
import com.galranex.forms.form.type.FormTypeFactory;
import com.galranex.forms.form.type.GroupDisplayTypes;
import com.galranex.forms.form.type.LabelControlType;
import com.galranex.forms.form.type.PageBreakControlType;
import com.galranex.forms.form.type.RepeatControlType;
import com.galranex.forms.form.type.Select1ControlType;
import com.galranex.forms.form.type.SelectControlType;
import com.galranex.forms.form.type.SelectDisplayTypes;
import com.galranex.forms.form.type.TableHeaderControlType;
import com.galranex.forms.form.type.TextDisplayTypes;
import com.galranex.forms.form.type.TriggerControlType;
import com.galranex.forms.form.type.TriggerDisplayTypes;
import com.galranex.forms.util.FormsUtil;
import com.galranex.util.StringUtil;
import com.galranex.xsd.XSDSimpleTypes;
import com.galranex.xsd.XSDUtil;

import java.util.List;

import org.eclipse.xsd.XSDAnnotation;
import org.eclipse.xsd.XSDAttributeUse;
import org.eclipse.xsd.XSDComplexTypeContent;
import org.eclipse.xsd.XSDComplexTypeDefinition;
import org.eclipse.xsd.XSDComponent;
import org.eclipse.xsd.XSDElementDeclaration;
import org.eclipse.xsd.XSDSimpleTypeDefinition;
import org.eclipse.xsd.XSDTypeDefinition;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

@SuppressWarnings("nls")

public class ControlTypeCreator extends DocumentTypeSwitch<Object> {	
	
	private static final Logger LOG = LoggerFactory.getLogger("com.obvefen.forms.form.type.util.ControlTypeCreator");

	/**
	 * Holds the control under construction for the current node: a specific case method sets it,
	 * and caseNodeType completes and clears it. Because it is shared mutable state, calls on one
	 * instance must not overlap.
	 */
	private ControlType _controlType = null;
	
	public static final String ANONYMOUS_SIMPLE_TYPE = "anonymous simple type";

	/**
	 * Runs the switch over the node, then makes sure the returned control has a style. For a
	 * repeat wrapper, the wrapped control (its only child, added in caseNodeType) gets a fresh
	 * style, replacing any it already had, such as the one a signature control is given in
	 * caseSimpleElementType.
	 */
	public ControlType create(NodeType nodeType) {
		ControlType controlType = (ControlType) doSwitch(nodeType);
		if (controlType.getStyle() == null) {
			controlType.setStyle(FormTypeFactory.eINSTANCE.createStyleType());
		}
		if (controlType instanceof RepeatControlType) {
	    ((RepeatControlType)controlType).getControlTypes().get(0).setStyle(FormTypeFactory.eINSTANCE.createStyleType());			
		}
		return controlType;
	}

	////////////////////////////////////
	// Start of Label stuff
	private String getLabel(NodeType nt) {
		// Only XSD-backed element types can carry a label annotation. Attributes, model groups and
		// non-XSD elements return null, so caseNodeType falls back to the spaced-out name.
		if (nt instanceof XSDSimpleElementType || nt instanceof XSDComplexElementType) {
			ElementType elt = (ElementType) nt;
			XSDNodeType xnt = (XSDNodeType) nt;
			XSDComponent xc = xnt.getXsdComponent();
			if (xc == null) {
				LOG.warn("XSDSimpleElementType: " + elt.getName() + " has no associated XSDComponent");
				return null;
			}

			if (xc instanceof XSDElementDeclaration) {
				return XSDUtil.getLabelAnnotation((XSDElementDeclaration) xc);
			}

			LOG.warn("XSDSimpleElementType: " + elt.getName() + " has XSDComponent of type: " + xc.getClass().getName());

		}

		return null;

	}

	@Override
	public Object caseElementType(ElementType object) {
		// Reached after a specific element case has chosen the control, so a null here means no
		// case built one. Copying the display type records on the element which display was
		// picked, and returning null lets caseNodeType finish the control.
		if (_controlType == null) {
			throw new IllegalStateException("Internal Error: ControlTypeCreator (caseElementType) unexpected NULL controlType."); //$NON-NLS-1$
		}	    
		object.setDisplayType(_controlType.getDisplayType());
		return null;
  }
	
	@Override
	public Object caseNodeType(NodeType object) {
		if (_controlType == null) {
			throw new IllegalStateException("Internal Error: ControlTypeCreator unexpected NULL controlType."); //$NON-NLS-1$
		}
		
	  // The annotation label wins, and otherwise the camel-case node name is split into words for
	  // display.
	  String label = getLabel(object);
	  
	  _controlType.setLabel(label != null ? label : StringUtil.camelCaseToSpaces(object.getName()));
	
	  _controlType.setExtId(FormsUtil.convertUnicodeToAsciiEquivalent(object.getName(), "Name")); //$NON-NLS-1$
	  
	  // Any node that may occur more than once is wrapped. The repeat gets the label "Repeat "
	  // plus the spaced name, and its ext id is that label turned back into camel case and
	  // converted to ASCII.
	  if(object.getMaxOccurs() > 1) {
	   RepeatControlType repeatControlType = FormTypeFactory.eINSTANCE.createRepeatControlType();
	   String repeatLabel = "Repeat " + StringUtil.camelCaseToSpaces(object.getName());
	   repeatControlType.setLabel(repeatLabel);
	   repeatControlType.setExtId(FormsUtil.convertUnicodeToAsciiEquivalent(StringUtil.spacesToCamelCase(repeatLabel), "Name"));
	   
	   //Add the original _controlType to the RepeatControlType
	   repeatControlType.getControlTypes().add(_controlType);	     
	   repeatControlType.setDisplayType(GroupDisplayTypes.REPEAT_LITERAL.toString());
	   
	   // set _controlType to RepeatControlType
	   _controlType = repeatControlType;
	  }

	  // Clearing the field lets the next doSwitch start clean, and makes a node whose specific
	  // case built nothing fail at the null check instead of reusing an earlier control.
	  Object obj = _controlType;
	  _controlType = null;
	  return obj;	  
	}

	/**
	 * Reads the "parentdisplaytype" appinfo value from an XSD simple or complex element's
	 * declaration, returning null for non-XSD elements, elements without a component, or
	 * components that are not element declarations.
	 */
	public final static String getParentDisplayType(ElementType elt) {
		XSDComponent xc = null;
		if (elt instanceof XSDSimpleElementType) {
			xc = ((XSDSimpleElementType) elt).getXsdComponent();

		} else if (elt instanceof XSDComplexElementType) {
			xc = ((XSDComplexElementType) elt).getXsdComponent();

		} else {
			LOG.warn("panic: Internal error. ElementType: " + elt.getName() + " is not an XSD Simple or Complex Element Type. We should not get here!");
			return null;
		}

		if (xc == null) {
			LOG.warn("XSD ElementType: " + elt.getName() + " has no associated XSDComponent");
			return null;
		}

		if (xc instanceof XSDElementDeclaration) {
			return getAnnotationValue(xc, "parentdisplaytype"); //$NON-NLS-1$
		}

		LOG.warn("XSD ElementType: " + elt.getName() + " has XSDComponent of type: " + xc.getClass().getName());

		return null;
	}

	/**
	 * The caller must pass an XSDElementDeclaration, because the cast is unchecked. Names match
	 * exactly, ignoring any prefix, so the first appinfo child whose name equals the key and whose
	 * namespace equals the fixed appinfo namespace wins.
	 */
	private static String getAnnotationValue(XSDComponent xc, String annotation) {
		XSDElementDeclaration element = (XSDElementDeclaration) xc;

		XSDAnnotation xsa = element.getAnnotation();

		if (xsa == null) {
			return null;
		}

		// Every appinfo element of the annotation is searched, and within each, every direct child
		// node, until the first match is found.
		List<Element> xsal = xsa.getApplicationInformation();

		if (xsal.isEmpty()) {
			return null;
		}

		for (Element xsaa : xsal) {
      NodeList nl = xsaa.getChildNodes();
      for (int i = 0; i < nl.getLength(); i++) {
        Node n = nl.item(i);
        if (n.getNodeName() != null && (n.getNodeName().equals(annotation) || n.getNodeName().endsWith(":" + annotation)) && n.getNamespaceURI() != null &&
            n.getNamespaceURI().equals("http://www.obvefen.com/appinfo")) {
          // A DOM element node reports a null node value, so for a matching element the text comes
          // from its first child. A matching element with no children is skipped and the search
          // goes on, while any other first child's value is returned, even an empty one.
          if (n.getNodeValue() != null && n.getNodeValue().length() > 0) {
            return n.getNodeValue();
          } else {
            Node fc = n.getFirstChild();
            if (fc != null) {
              return fc.getNodeValue();
            }
          }
        } 
      }
		}	

		return null;		
	}
	////////////////////////////////////
	// End of Label stuff

	////////////////////////////////////
	// START of ComplexElementType stuff
	@Override
	public Object caseComplexElementType(ComplexElementType elementType) {
		// Every complex element becomes a section control.
		_controlType = FormTypeFactory.eINSTANCE.createSectionControlType();
		_controlType.setDisplayType(GroupDisplayTypes.SECTION_LITERAL.toString()); 

		return null;
	}

	// END of ComplexElementType stuff
	////////////////////////////////////
	
	////////////////////////////////////
	// START of SimpleElementType stuff

	public final static String getDisplayType(SimpleElementType elt) {
		// Only XSD simple elements are looked up; any other simple element type yields null, so no
		// annotation-driven choice is made in caseSimpleElementType.
		if (elt instanceof XSDSimpleElementType) {
			XSDSimpleElementType xelt = (XSDSimpleElementType) elt;
			XSDComponent xc = xelt.getXsdComponent();
			if (xc == null) {
				LOG.warn("XSDSimpleElementType: " + xelt.getName() + " has no associated XSDComponent");
				return null;
			}

			if (xc instanceof XSDElementDeclaration) {
				return getAnnotationValue(xc, "displaytype"); //$NON-NLS-1$
			}

			LOG.warn("XSDSimpleElementType: " + xelt.getName() + " has XSDComponent of type: " + xc.getClass().getName());
			
		}

		return null;
	}

	@Override
	public Object caseSimpleElementType(SimpleElementType elementType) {

		// The annotation string is tried against trigger, then content, then select, then text
		// display types, so the first enumeration that knows the string decides the control class.
		String displayTypeStr = getDisplayType(elementType);
		TriggerDisplayTypes trdt = TriggerDisplayTypes.get(displayTypeStr);
		
		if (trdt != null) {
			// Upload is the only trigger display type handled here; any other trigger value falls
			// on to the content and select checks.
			if (TriggerDisplayTypes.UPLOAD_LITERAL.equals(trdt)) {
				_controlType = FormTypeFactory.eINSTANCE.createUploadControlType();
				_controlType.setDisplayType(trdt.toString());
				return null;
			}
		}
		
		ContentDisplayTypes cdt = ContentDisplayTypes.get(displayTypeStr);
		
		if (cdt != null) {
			if (ContentDisplayTypes.LINK_LITERAL.equals(cdt)) {
				_controlType = FormTypeFactory.eINSTANCE.createLinkControlType();
			} else if (ContentDisplayTypes.IMAGE_LITERAL.equals(cdt)) {
				_controlType = FormTypeFactory.eINSTANCE.createImageControlType();
			} else if (ContentDisplayTypes.VIDEO_LITERAL.equals(cdt)) {
				_controlType = FormTypeFactory.eINSTANCE.createVideoControlType();
			} else if (ContentDisplayTypes.LINKED_FORM_VIEWER_LITERAL.equals(cdt) || ContentDisplayTypes.EMBEDDED_FORM_VIEWER_LITERAL.equals(cdt)) {
				_controlType = FormTypeFactory.eINSTANCE.createFormViewerControlType();
			}
			_controlType.setDisplayType(cdt.toString());
			return null;
		}
		
		// Enumeration. Select Control.
		SelectDisplayTypes sdt = SelectDisplayTypes.get(displayTypeStr);
		List<String> allowedValues = elementType.getValueType().getAllowedValues();
		// The text-input path is taken only when the value type has no allowed values and no
		// select display type was asked for.
		if (allowedValues.isEmpty() && sdt == null) {
			// default: not an enumeration. No selectItems
			if (elementType instanceof XSDSimpleElementType) {
				XSDElementDeclaration xsdElement = (XSDElementDeclaration) ((XSDSimpleElementType) elementType).getXsdComponent();
				// Follows an element reference to the declaration it points at, so the referenced
				// element's type is the one read.
				xsdElement = xsdElement.getResolvedElementDeclaration();
				XSDTypeDefinition xsdType = xsdElement.getTypeDefinition();
				

				if (xsdType instanceof XSDSimpleTypeDefinition) {
					// default: simple element type or anonymous simple type .
					TextDisplayTypes tdt = TextDisplayTypes.get(displayTypeStr);
					// An explicit text display type picks the control class: message gives an
					// output, and date, date-time and time share one date-time control. Any other
					// text display type gets a plain input carrying that display type.
					if (tdt != null) {
						if (TextDisplayTypes.MESSAGE_LITERAL.equals(tdt)) {
							_controlType = FormTypeFactory.eINSTANCE.createOutputControlType();
						} else if (TextDisplayTypes.TEXT_AREA_LITERAL.equals(tdt)) {
							_controlType = FormTypeFactory.eINSTANCE.createTextareaControlType();
						} else if (TextDisplayTypes.COMBO_BOX_LITERAL.equals(tdt)){
							_controlType = FormTypeFactory.eINSTANCE.createComboBoxControlType();
						} else if (TextDisplayTypes.DATE_LITERAL.equals(tdt) || TextDisplayTypes.DATE_TIME_LITERAL.equals(tdt) || TextDisplayTypes.TIME_LITERAL.equals(tdt)) {
							_controlType = FormTypeFactory.eINSTANCE.createDateTimeControlType();
						} else if (TextDisplayTypes.SIGNATURE_LITERAL.equals(tdt)) {
							_controlType = FormTypeFactory.eINSTANCE.createSignatureControlType();
							if (_controlType.getStyle() == null) {
								_controlType.setStyle(FormTypeFactory.eINSTANCE.createStyleType());
							}
						} else {
							_controlType = FormTypeFactory.eINSTANCE.createInputControlType();
						}
						_controlType.setDisplayType(tdt.toString());
					} else {
						// With no usable annotation the display type is derived from the XSD type.
						// For example, xs:date gives the date display type and a date-time
						// control, while xs:int gives the quantity display type on an input
						// control.
						String displayType = getDefaultDisplayType((XSDSimpleTypeDefinition) xsdElement.getTypeDefinition());
						
						if (TextDisplayTypes.DATE_LITERAL.toString().equals(displayType) || TextDisplayTypes.DATE_TIME_LITERAL.toString().equals(displayType) || TextDisplayTypes.TIME_LITERAL.toString().equals(displayType)) {
							_controlType = FormTypeFactory.eINSTANCE.createDateTimeControlType();
						} else {
							_controlType = FormTypeFactory.eINSTANCE.createInputControlType();
						}
						_controlType.setDisplayType(displayType);
					}

				} else {
					// Handles a complex type whose content is a simple type, such as an element
					// carrying attributes around a decimal body: it becomes an input whose display
					// type comes from that simple content.
					XSDComplexTypeDefinition xsdComplexType = (XSDComplexTypeDefinition) xsdType;
					XSDComplexTypeContent content = xsdComplexType.getContent();
					if (content instanceof XSDSimpleTypeDefinition) {
						_controlType = FormTypeFactory.eINSTANCE.createInputControlType();
						_controlType.setDisplayType(getDefaultDisplayType((XSDSimpleTypeDefinition)content));
					} else {
						// No control is built here, so _controlType stays null and the general
						// cases' null check throws IllegalStateException.
						LOG.warn("Ignoring unsupported content for element " + elementType.getName());
					}	
				}
			} else {
				// A non-XSD simple element without allowed values is always a plain text input.
				_controlType = FormTypeFactory.eINSTANCE.createInputControlType();
				_controlType.setDisplayType(TextDisplayTypes.TEXT_LITERAL.toString());
			}
			return null;
		}
		
		//Select CheckBox
		if (SelectDisplayTypes.CHECKBOX_LITERAL.equals(sdt)) {
			_controlType = FormTypeFactory.eINSTANCE.createSelectControlType();
			_controlType.setDisplayType(sdt.toString());
		} else if (SelectDisplayTypes.RADIO_LITERAL.equals(sdt) || SelectDisplayTypes.DROPDOWN_LITERAL.equals(sdt)) {
			_controlType = FormTypeFactory.eINSTANCE.createSelect1ControlType();
			_controlType.setDisplayType(sdt.toString());
		} else {

			// not a checkbox. default to radio or dropdown based on number of
			// selectItems
			if (elementType instanceof XSDSimpleElementType) {
				XSDElementDeclaration xsdElement = (XSDElementDeclaration) ((XSDSimpleElementType) elementType).getXsdComponent();
				xsdElement = xsdElement.getResolvedElementDeclaration();
				XSDTypeDefinition xsdType = xsdElement.getTypeDefinition();
				
				// An xs:boolean element becomes a multi-select control shown as a boolean
				// checkbox, instead of radio or dropdown.
				if (xsdType instanceof XSDSimpleTypeDefinition && xsdType.hasSameNameAndTargetNamespace(XSDSimpleTypes.getBooleanSimpleType())) {
					_controlType = FormTypeFactory.eINSTANCE.createSelectControlType();
					_controlType.setDisplayType(SelectDisplayTypes.BOOLEAN_CHECKBOX_LITERAL.toString());
				} else {
					_controlType = makeDefaultSelect1ControlType(allowedValues);
				}
			} else {
				_controlType = makeDefaultSelect1ControlType(allowedValues);
			}			
		}

		// Now create "default" selectItems
		((SelectControlType) _controlType).setSelectItemType(FormTypeFactory.eINSTANCE.createSelectItemType());

		return null;
	}

	/**
	 * More than three allowed values gives a dropdown, otherwise radio buttons. For example, four
	 * values give a dropdown, while three, or none at all, give radio.
	 */
	private ControlType makeDefaultSelect1ControlType(List<String> allowedValues) {
		ControlType ct = FormTypeFactory.eINSTANCE.createSelect1ControlType();
		
		//dropdown if more than 3. 
		if (allowedValues.size() > 3) {
			ct.setDisplayType(SelectDisplayTypes.DROPDOWN_LITERAL.toString());
		} else {
			ct.setDisplayType(SelectDisplayTypes.RADIO_LITERAL.toString());
		}
		
		return ct;
	}

	// END of SimpleElementType stuff
	////////////////////////////////////

	////////////////////////////////////
	// START of AttributeType stuff
	@Override
	public Object caseAttributeType(AttributeType attributeType) {
		// Attributes take no annotation lookup. An enumerated attribute becomes a single select
		// with the same more-than-three dropdown threshold, for example five values give a
		// dropdown and two give radio.
		if (!attributeType.getValueType().getAllowedValues().isEmpty()) {
			//Select enumeration control
			_controlType = FormTypeFactory.eINSTANCE.createSelect1ControlType();

			//dropdown if more than 3. 
			if (attributeType.getValueType().getAllowedValues().size() > 3) {
				_controlType.setDisplayType(SelectDisplayTypes.DROPDOWN_LITERAL.toString());
			} else {
				_controlType.setDisplayType(SelectDisplayTypes.RADIO_LITERAL.toString());
			}
			
			// Now create "default" selectItems
			((Select1ControlType)_controlType).setSelectItemType(FormTypeFactory.eINSTANCE.createSelectItemType());
			return null;
		} 

		//All other attribute types handled here. 
		_controlType = FormTypeFactory.eINSTANCE.createInputControlType();
		if (attributeType instanceof XSDAttributeType) {
			//Input control displayTypes
			XSDAttributeUse xsdAttr = (XSDAttributeUse) ((XSDAttributeType) attributeType).getXsdComponent();
			_controlType.setDisplayType(getDefaultDisplayType(xsdAttr.getAttributeDeclaration().getTypeDefinition()));
		} else {
			_controlType.setDisplayType(TextDisplayTypes.TEXT_LITERAL.toString());
		}
		
		
		return null;
	}

	// END of AttributeType stuff
	////////////////////////////////////
	
	@Override
	public Object caseModelGroupType(ModelGroupType object) {
		// Each model group becomes a group control.
		_controlType = FormTypeFactory.eINSTANCE.createGroupControlType();
		_controlType.setDisplayType(GroupDisplayTypes.GROUP_LITERAL.toString());
		return null;
	}
	
	////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	// STATIC utilities for init various control types.
	
	public static ControlType initControlType(ControlType controlType) {
		if ((controlType instanceof RepeatControlType || controlType instanceof TriggerControlType
				|| controlType instanceof TableHeaderControlType || controlType instanceof LabelControlType
				|| controlType instanceof PageBreakControlType) == false) {
			controlType.setBindingType(makeEmptyBindingType());
		}
		controlType.setStyle(FormTypeFactory.eINSTANCE.createStyleType());
		return controlType;
	}

	public static BindingType makeEmptyBindingType() {
		BindingType bindingType = FormTypeFactory.eINSTANCE.createBindingType();
		// The path type and path are set to null on purpose, so the binding starts with no target.
		bindingType.setPathType(null);
		bindingType.setPath(null);
		return bindingType;
	}
	
	/**
	 * Checks run in this order and the first match wins: date, date-time, time, double to number,
	 * int to quantity, string to text. A null type or any unmatched type gives text.
	 */
	public static String getDefaultDisplayType(XSDSimpleTypeDefinition td) {
		if (td == null) {
			return TextDisplayTypes.TEXT_LITERAL.toString();
		}
		if (XSDSimpleTypes.isDateTypeDefinition(td)) {
			return TextDisplayTypes.DATE_LITERAL.toString();
		} else if (XSDSimpleTypes.isDateTimeTypeDefinition(td)) {
			return TextDisplayTypes.DATE_TIME_LITERAL.toString();			
		} else if (XSDSimpleTypes.isTimeTypeDefinition(td)) {
			return TextDisplayTypes.TIME_LITERAL.toString();						
		} else if (XSDSimpleTypes.isDoubleTypeDefinition(td)) {
			return TextDisplayTypes.NUMBER_LITERAL.toString();						
		} else if (XSDSimpleTypes.isIntTypeDefinition(td)) {
			return TextDisplayTypes.QUANTITY_LITERAL.toString();						
		} else if (XSDSimpleTypes.isStringTypeDefinition(td)) {
			return TextDisplayTypes.TEXT_LITERAL.toString();						
		}

		return TextDisplayTypes.TEXT_LITERAL.toString();						
	}	
}
