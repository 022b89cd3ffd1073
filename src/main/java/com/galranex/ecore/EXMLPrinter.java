/*
 * Writes an EObject tree as indented UTF-8 XML by acting as the visitor of an ETraversor. visitIn
 * writes the start tag with its attributes but leaves it open; the first child closes it with '>'.
 * visitOut writes either '/>' or a closing tag on its own line. The EObjectInfo returned by
 * visitIn becomes the context state, so each child builds its node info from the parent's info and
 * document, and the getParent chain sets the indent depth.
 */
package com.galranex.ecore;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Iterator;

import org.apache.commons.io.output.ByteArrayOutputStream;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

public class EXMLPrinter extends EVisitor<EObjectInfo>{
	private OutputStream os;
	private String indent;
	private EStructuralFeature[] features;
	
	public EXMLPrinter(OutputStream os,String indent, EStructuralFeature... features) {
		this.os = os;
		this.indent = indent;
		this.features = features;
		// The XML declaration is written as soon as the printer is built, before traversal starts.
		write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
	}
	
	public static String print(EObject eObject,String indent) {
		// A null feature array means every attribute is printed.
		return print(eObject,indent,(EStructuralFeature[])null);
	}
	

	public static String print(EObject eObject,String indent,EStructuralFeature... features) {
		try(ByteArrayOutputStream baos = new ByteArrayOutputStream();) {
			print(eObject,baos,indent,features);
			return baos.toString("utf-8");
		} 
		catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	public static void print(EObject eObject,OutputStream os) {
		print(eObject,os,"  ");
	}

	public static void print(EObject eObject,OutputStream os,String indent) {
		print(eObject,os,indent,(EStructuralFeature[])null);
	}
	

	public static void print(EObject eObject,OutputStream os,String indent,EStructuralFeature... features) {
		new ETraversor<EObjectInfo>(new EXMLPrinter(os,indent,features)).traverse(eObject, null);
	}
	
	public EObjectInfo visitIn(EObject eObject,EVisitorContext<EObjectInfo> context) {
		if(context.getParentState() != null) {
			//First in, close the parent starting tag
			if(context.getParentState().getChildElements().indexOf(eObject) == 0) {
				write(">");
			}
			write("\n");
		}

		EObjectInfo objInfo = null;
		if(context.getParentState() == null) {
			// The root gets a new EDocumentInfo; descendants share the parent's documentInfo and
			// record the parent, which getIndent later walks.
			objInfo = (EObjectInfo) new EDocumentInfo(eObject, null).createNodeInfo(eObject);
		}
		else {
			objInfo = (EObjectInfo) context.getParentState().documentInfo.createNodeInfo(eObject,context.getParentState(),-1);
		}
		
		write(getIndent(context.getParentState()));
		write("<");
		write(objInfo.getLocalPart());
		Iterator<ESlot> iter = objInfo.getChildAttributes().iterator();
		while(iter.hasNext()) {
			ESlot slot = iter.next();
			if(skip(slot.getEStructuralFeature())) {
				continue;
			}
			ESlotInfo ni = (ESlotInfo) objInfo.documentInfo.createNodeInfo(slot);
			// Slots whose underlying node reports isNull are left out rather than written as empty
			// attributes.
			if(!ni.getUnderlyingNode().isNull()) {
				write(" ");
				write(ni.getLocalPart());
				write("=\"");
				write(escapeAttribute(ni.getStringValue()));
				write("\"");
			}
		}
		
		return objInfo;
	}

	/*
	 * Escapes the characters that are not allowed verbatim in a double-quoted attribute value.
	 */
	private static String escapeAttribute(String value) {
		// A null value returns null, which write ignores, giving an empty attribute; e.g. a"b<c
		// becomes a&quot;b&lt;c.
		if (value == null)
			return null;
		StringBuilder sb = new StringBuilder(value.length());
		for (int i = 0; i < value.length(); i++) {
			char ch = value.charAt(i);
			switch (ch) {
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				default: sb.append(ch);
			}
		}
		return sb.toString();
	}

	private boolean skip(EStructuralFeature eStructuralFeature) {
		// Given a feature array, only its members are kept, compared by identity; an empty array
		// skips every attribute.
		if(features != null) {
			for(EStructuralFeature f : features) {
				if(f == eStructuralFeature) {
					return false;
				}
			}
			return true;
		}
		return false;
	}

	public EObjectInfo visitOut(EObject eObject,EVisitorContext<EObjectInfo> context) {
		// An object with no child elements is written self-closing, e.g. <item name="x"/>.
		if(context.getState().getChildElements().isEmpty()) {
			write("/>");
		}
		else {
			write("\n");
			write(getIndent(context.getParentState()));
			write("</");
			write(context.getState().getLocalPart());
			write(">");
		}
		return context.getState();
	}


	/**
	 * Appends one copy of indent per node on the getParent chain, so the root, passed a null
	 * parent, gets none.
	 */
	private String getIndent(ENodeInfo nodeInfo) {
		StringBuilder sb = new StringBuilder();
		while(nodeInfo != null) {
			sb.append(indent);
			nodeInfo = (ENodeInfo) nodeInfo.getParent();
		}
		return sb.toString();
	}
	
	protected void write(String name) { 
		if (name == null)
			return;
		try {
			// Every string is encoded as UTF-8 to match the declared encoding; an IOException is
			// rethrown as a RuntimeException.
			os.write(name.getBytes("utf-8"));
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
}
