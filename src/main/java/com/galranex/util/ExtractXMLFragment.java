/*
 * Runs an XSL stylesheet stored next to this class over an XML input stream and writes the result
 * to an output stream. extract compiles the stylesheet, sets its optional parameters and
 * transforms in one call; main runs it once on a test resource.
 */
package com.galranex.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Source;
import javax.xml.transform.Templates;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.xml.sax.SAXException;

/**
 * Simple java wrapper around the ExtractXMLFragment.xsl transform.
 */
public class ExtractXMLFragment {

	public static final String TEMPLATE_RESOURCE = "ExtractXMLFragment.xsl";

	public static final String NAMESPACE_PARAMETER = "ns";
	public static final String PREFIX_PARAMETER = "prefix";
	public static final String STRICT_PARAMETER = "strict";
	public static final String ELEMENT_FORM_DEFAULT_PARAMETER = "elementFormDefault";
	public static final String ATTRIBUTE_FORM_DEFAULT_PARAMETER = "attributeFormDefault";	
	
	public static void extract(String ns, String prefix, Boolean strict, Boolean elementFormQualified,
			Boolean attributeFormQualified, InputStream is, OutputStream os) throws TransformerException { 
		// A new factory and compiled template are made on every call, so nothing is cached between
		// calls.
		TransformerFactory factory = TransformerFactory.newInstance();
		Source templateSource = new StreamSource(ExtractXMLFragment.class.getResourceAsStream(TEMPLATE_RESOURCE) );
		Templates template = factory.newTemplates(templateSource);
		
		Transformer t = template.newTransformer();
		t.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
		
		// Each parameter is passed only when it carries a value, so empty strings and null or
		// false flags leave the stylesheet's own default. The flags are checked for null before
		// unboxing.
		if(ns != null && ns.length() > 0)
			t.setParameter(NAMESPACE_PARAMETER, ns);
		
		if(prefix != null && prefix.length() > 0)
			t.setParameter(PREFIX_PARAMETER, prefix);

		if(strict != null && strict)
			t.setParameter(STRICT_PARAMETER, "true");

		if(elementFormQualified != null && elementFormQualified)
			t.setParameter(ELEMENT_FORM_DEFAULT_PARAMETER, "qualified");
		
		if(attributeFormQualified != null && attributeFormQualified)
			t.setParameter(ATTRIBUTE_FORM_DEFAULT_PARAMETER, "qualified");

		// This method closes neither is nor os; the caller owns both.
		Source source = new StreamSource(is);
		t.transform(source, new StreamResult(os));
	}
	
	public static void main(String[] args) throws SAXException, IOException, ParserConfigurationException, TransformerException {
		// Prints the fragment to standard output, then ends the line.
		ExtractXMLFragment.extract("http://xmlns.oracle.com/VacationRequest", "ns", null, null, null, ExtractXMLFragment.class.getResourceAsStream("test.xml"), System.out); 
		System.out.println();
	}
}
