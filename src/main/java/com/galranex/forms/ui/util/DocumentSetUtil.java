/*
 * Adds form or flow data to a caller's MultipartEntityBuilder as text parts, one per named data
 * item, with the values joined by commas. NameValuePairGenerator is driven by an EVisitor walk
 * over controls, while FlowNameValuePairGenerator walks a flow's documents itself. Both write with
 * the same UTF-8 text/plain content type.
 */
package com.galranex.forms.ui.util;

import com.galranex.ecore.EVisitor;
import com.galranex.ecore.EVisitorContext;
import com.galranex.forms.document.instance.Document;
import com.galranex.forms.document.instance.SimpleElement;
import com.galranex.forms.document.instance.Value;
import com.galranex.forms.flow.instance.Flow;
import com.galranex.forms.form.instance.Control;
import com.galranex.forms.form.instance.GroupControl;
import com.galranex.forms.form.type.ControlType;

import java.util.Iterator;
import java.util.List;

import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.eclipse.emf.ecore.EObject;

/**
 * Sends the data of a form or flow as name/value pairs in a multipart request.
 */
public class DocumentSetUtil {

	private static final ContentType TEXT = ContentType.create("text/plain", "UTF-8");

	private static String join(List<String> values) {
		StringBuilder sb = new StringBuilder();
		for (String v : values) {
			// A separator goes in only once something has been written, so leading nulls leave no
			// trace: [null, "b"] gives "b", while ["a", null, "b"] gives "a,,b".
			if (sb.length() > 0) {
				sb.append(',');
			}
			if (v != null) {
				sb.append(v);
			}
		}
		return sb.toString();
	}

	/**
	 * Visits the controls of a form: each data control gives its name (extId) and its values,
	 * comma separated.
	 */
	public static class NameValuePairGenerator extends EVisitor<Object> {
		private final MultipartEntityBuilder builder;

		public NameValuePairGenerator(MultipartEntityBuilder builder) {
			this.builder = builder;
		}

		public Object visitIn(Control control, EVisitorContext<Object> context) {
			ControlType type = (ControlType) control.getType();
			// Groups, untyped controls, types without extId and types excluded from the document
			// add no part; a repeated extId adds one more part with the same name.
			if (!(control instanceof GroupControl) && type != null && type.getExtId() != null && !type.isExcludeFromDocument()) {
				builder.addTextBody(type.getExtId(), join(control.getValues()), TEXT);
			}
			// The visitor's state is handed back unchanged, because this visitor only writes to
			// the builder.
			return context.getState();
		}
	}

	/**
	 * The data elements of a flow's documents: each gives its name and its values, comma separated.
	 */
	public static class FlowNameValuePairGenerator {
		private final MultipartEntityBuilder builder;

		public FlowNameValuePairGenerator(MultipartEntityBuilder builder) {
			this.builder = builder;
		}

		public void generateNVPairs(Flow flow) {
			// A flow without a document set adds nothing.
			if (flow.getDocumentSet() == null) {
				return;
			}
			for (Document document : flow.getDocumentSet().getDocuments()) {
				// eAllContents reaches every nested object, so simple elements inside other
				// elements become parts too; their values are joined the same way join does it.
				for (Iterator<EObject> i = document.eAllContents(); i.hasNext();) {
					EObject o = i.next();
					if (o instanceof SimpleElement) {
						SimpleElement e = (SimpleElement) o;
						StringBuilder sb = new StringBuilder();
						for (Value v : e.getValues()) {
							if (sb.length() > 0) {
								sb.append(',');
							}
							if (v.getValue_2() != null) {
								sb.append(v.getValue_2());
							}
						}
						builder.addTextBody(e.getName(), sb.toString(), TEXT);
					}
				}
			}
		}
	}
}
