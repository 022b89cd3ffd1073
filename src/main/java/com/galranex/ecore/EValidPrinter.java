/*
 * Writes a form's control tree as indented text, one line per control with its type ext id, class
 * name, validity, status and values. The print methods hand a printer to an ETraversor starting at
 * the root control. visitIn writes a line and deepens the indent, and visitOut restores it.
 */
package com.galranex.ecore;

import com.galranex.forms.form.instance.Control;
import com.galranex.forms.form.instance.Form;
import com.galranex.forms.form.type.ControlType;

import java.io.IOException;
import java.io.OutputStream;

public class EValidPrinter extends EVisitor<Control> {
	
	private OutputStream os;
	private String indent;
	private int depth;
	private String header;
	
	/**
	 * The header and a newline are written at once, before any control line.
	 */
	public EValidPrinter(OutputStream os, String indent, String header) {
		this.os = os;
		this.indent = indent;
		this.header = header;
		write(header);
		write("\n");
	}

	public static void print(Form form, OutputStream os, String header) {
		print(form, os, "  ", header);
	}
	
	public static void print(Form form, OutputStream os, String indent, String header) {
		new ETraversor<Control>(new EValidPrinter(os, indent, header)).traverse(form.getRootControl(), null);
	}
	
	public Control visitIn(Control eObject, EVisitorContext<Control> context) {
		indent();
		ControlType type = (ControlType)eObject.getType();
		write(type.getExtId() + '@' + eObject.eClass().getName() + "\t\t\t[ valid=" + eObject.isValid() + ", status=" + eObject.getStatus() + ", values=" + eObject.getValues() +" ]\n");
		// The indent stays balanced only if every visitIn is matched by a visitOut.
		depth ++;
		
		return null;
	}

	public Control visitOut(Control eObject, EVisitorContext<Control> context) {
		depth --;

		return null;
	}
	
	private void indent() {
		for (int i = 0; i < depth; i ++)
			write(indent);
	}
	
	protected void write(String name) {
		if (name == null) return;
		
		try {
			// Uses the platform default charset.
			os.write(name.getBytes());
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
}
