/*
 * Adapter on a document Element that stores a space-separated list of type ids and adds that list
 * as a typeId attribute, in the document metadata's namespace, to a SAX attribute set. The static
 * setTypeId creates a DocumentMetadata for the element's document when DocumentMetadata.get finds
 * none, and an ElementMetadata for the element the same way, before adding the id; get looks up an
 * existing adapter.
 */
package com.galranex.forms.document.instance.util;

import com.galranex.ecore.adapter.BaseAdapterImpl;
import com.galranex.forms.document.instance.Document;
import com.galranex.forms.document.instance.Element;
import com.galranex.forms.document.type.xsdtype.XSDDocumentType;

import org.xml.sax.helpers.AttributesImpl;

public class ElementMetadata extends BaseAdapterImpl {
	
	public static final String ATTRIBUTE_TYPEID = "typeId";

	public static final String ATTRIBUTE_CUSTOMID = "customId";
		
	public static ElementMetadata get(Element target) {
	   return getAdapter(target, ElementMetadata.class);
	}

	/**
	 * Returns null and changes nothing when the target is null, has no document, belongs to a
	 * document typed by XSDDocumentType, or the id is null or empty.
	 */
	public static ElementMetadata setTypeId(Element target, String typeId) {
	   
	   if (target == null)
	     return null;
	   Document d = target.getDocument();
	   if (d == null || d.getType() instanceof XSDDocumentType)
	     return null;
	   if (typeId == null || typeId.length() == 0)
	      return null;
	   DocumentMetadata dm =  DocumentMetadata.get(d);
	   if (dm == null)
	     dm = new DocumentMetadata(d);
	   ElementMetadata em = getAdapter(target, ElementMetadata.class);
	   if (em == null)
	      em = new ElementMetadata(target);
	   em.addTypeId(typeId);
	   return em;
	}
	
	private String typeId;
	  
	protected ElementMetadata(Element target) {
	   super(target,ElementMetadata.class);
	}
	
	public Element getElement() {
	   return (Element)getTarget();
	}
	
	public String getTypeId() {
	   return typeId;
	}
	  
	public void setTypeId(String typeId) {
	   this.typeId = typeId;
	}
	
	/**
	 * Appends the id with a space, unless it is already one of the listed ids. For example, t1
	 * then t2 gives "t1 t2", and a later t gives "t1 t2 t".
	 */
	public void addTypeId(String typeId) {
	   if (typeId == null)
	      return;
	   if (this.typeId == null)
	      this.typeId = typeId;
	   else {
	       if ((" " + this.typeId + " ").indexOf(" " + typeId + " ") < 0) {
	  	  this.typeId += " ";
	  	  this.typeId += typeId;
	      }
	   }
	}

	/**
	 * Returns null when no document metadata is given; otherwise adds the attribute to attrs,
	 * creating attrs if null, with a qualified name such as f:typeId when the prefix is f.
	 */
	public AttributesImpl startElement(DocumentMetadata dm, Element el, AttributesImpl attrs) {
	   if (dm == null)
		  return null;
	   if (attrs == null) {
		  attrs = new AttributesImpl();
	   }
		
	   String ns = dm.getNamespace();
	
	   if (getTypeId() != null) {
		  String lname = ElementMetadata.ATTRIBUTE_TYPEID;
		  String qname = lname;
		     if (dm.getPrefix() != null  && dm.getPrefix().length() > 0) {
				    qname = dm.getPrefix() + ":" + lname;
				 }
				 attrs.addAttribute(ns, lname, qname, "CDATA", getTypeId());
	   }
	   return attrs;
	}

	public void endElement(DocumentMetadata docMeta, Element e) {
	}
}
