/*
 * Evaluates a small path language over EObject graphs without Saxon by compiling the expression
 * string into a linked chain of Expression nodes. A list of objects is then passed through that
 * chain. XPathExp scans the string into three kinds of step. ChildAxis steps read a structural
 * feature by name. FilterExpression steps keep objects whose feature equals a quoted literal, and
 * EIdFunction steps keep objects whose reference points at a matching object. Each node hands its
 * output to the node attached through setNext, and the chain ends in Expression.NULL, which
 * returns whatever list reaches it. The adapter caches the last compiled expression, so repeated
 * calls with the same string reuse it.
 */
package com.galranex.ecore;

import com.galranex.ecore.adapter.BaseAdapterImpl;
import com.galranex.forms.form.type.BindingType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

public class EcoreXPathEvaluator2 extends BaseAdapterImpl
{
	/**
	 * Source string of xexp, compared on each evaluate call to decide whether to recompile.
	 */
	private String xpath;
	private XPathExp xexp;
    
    public static EcoreXPathEvaluator2 get(BindingType context)
    {
        return getAdapter(context, EcoreXPathEvaluator2.class);
    }
    
    public EcoreXPathEvaluator2() 
    {
    }

    /**
     * @param binding
     */
    public EcoreXPathEvaluator2(BindingType binding)
    {
        super(binding, EcoreXPathEvaluator2.class);
    }
    
    public List evaluate(String xpath, Object eObj)
    {       
    	// Recompiles only when the string differs from the cached one; the first call always
    	// compiles because xpath starts null.
    	if (this.xpath == null || !this.xpath.equals(xpath)) 
    	{
    		this.xpath = xpath;
    		this.xexp = new XPathExp(xpath);
    	}
    	// The single object becomes the initial context list for the first step.
    	return xexp.eval(Collections.singletonList(eObj));
    }
    

    /** Simple implementation of a subset of the xpath expression language.
     * 
     *  In particular, this implementation is not a true XPath expression evaluator. 
     */
    public static class XPathExp extends Expression
    {
    	/**
    	 * Group 1 is a slash at the very start, group 2 an @ marking an attribute step, group 3
    	 * the step name and group 4 the text inside one pair of square brackets, which cannot
    	 * contain a closing bracket.
    	 */
    	final static Pattern AXIS_PATTERN = Pattern.compile("(^/)?(@)?([_0-9A-Za-z]+)(?:\\[([^\\]]+)\\])?");
    	final static int AXIS_ROOT = 1;
    	final static int AXIS_ATTR = 2;
    	final static int AXIS_CHILD = 3;
    	final static int AXIS_PREDICATE = 4;
    	
    	final static Pattern PRED_PATTERN = Pattern.compile("(?:@([_0-9A-Za-z]+)|functions:eid\\(@?([_0-9A-Za-z]+)\\)/@?([_0-9A-Za-z]+))='([^']*)'");
    	final static int PRED_NAME = 1;
    	final static int PRED_REF = 2;
    	final static int PRED_REF_NAME = 3;
    	final static int PRED_VALUE = 4;
    	
		public XPathExp(String xpath) 
		{  
			
			Matcher m = AXIS_PATTERN.matcher(xpath);
			// With nothing chained yet, getNext returns this, so the first step is attached to the
			// XPathExp itself.
			Expression e = this.getNext();
			while(m.find()) {
				// A step matched together with the leading slash is skipped, so for /a/b only b
				// becomes a ChildAxis, while items/item gives two steps.
				if (m.group(1) == null && m.group(3) != null) 
				{					
					e = child(e, m.group(3), m.group(2) != null );
	
					if (m.group(4) != null) 
					{	
						Matcher p = PRED_PATTERN.matcher(m.group(4));
						// Each predicate found inside one pair of brackets adds its own step after
						// the previous one, so [@a='1' and @b='2'] keeps only objects meeting
						// both; text matching neither form is ignored.
						while (p.find())
						{
							if (p.group(1) != null) 
							{
								e = this.filter(e, p.group(1), p.group(4));
							} 
							else if (p.group(2) != null)
							{			
								// For functions:eid(@owner)/@id='7' this builds an EIdFunction
								// with refName owner, name id and value 7.
								e = this.eId(e, p.group(2), p.group(3), p.group(4));
							}
						}
					}
				}
			}
		}
		
		@Override
		public Expression getNext()
		{
			// Returning this instead of NULL when nothing is chained lets the constructor treat
			// the head as the tail of an empty chain.
			if (super.getNext() == Expression.NULL) 
			{
				return this;
			} 
			else 
			{
				return super.getNext();
			}
		}

		@Override
		public List<Object> eval(List<Object> context) 
		{
			if (this.getNext() == null)
			{
				return Collections.emptyList();
			}
			// For an expression with no steps this reaches Expression.NULL, so the context list
			// comes back unchanged.
			return super.getNext().eval(context);
		}
		
		public ChildAxis child(Expression e, String name, boolean attr)
		{
			ChildAxis childAxis = new ChildAxis(name, attr);
			if (e != null)
			{
				e.setNext(childAxis);
			}
			return childAxis;
		}

		public FilterExpression filter(Expression e, String name, String value)
		{
			FilterExpression f = new FilterExpression(name, value);
			if (e != null) 
			{
				e.setNext(f);
			}
			return f;
		}
		
		public FilterExpression eId(Expression e, String refName, String name, String value)
		{
			EIdFunction f = new EIdFunction(refName, name, value);
			if (e != null) 
			{
				e.setNext(f);
			}
			return f;
		}
    }

	protected static abstract class Expression
    {
		/**
		 * Terminal node of every chain; a null input becomes an empty list and anything else
		 * passes through as is.
		 */
		public static final Expression NULL = new Expression() {
			@Override
			public List<Object> eval(List<Object> context) {
				return context == null ? Collections.emptyList() : context;
			}			
		};
		
		Expression next;

		public void setNext(Expression next)
		{
			this.next = next;
		}
		
		/**
		 * Never returns null, so every step can call getNext().eval without a check.
		 */
		public Expression getNext() {
			if (this.next == null) {
				return NULL;
			} else {
				return this.next;
			}
		}

		/**
		 * Null when values yields nothing for the object and feature.
		 */
		protected Object firstValue(EObject o, String feature) 
    	{
    		List values = values(o, feature);
    		if (values.size() > 0) 
    		{
    			return values.get(0);
    		} 
    		else 
    		{
    			return null;
    		}
    	}
    	
    	@SuppressWarnings("unchecked")
		protected List<Object> values(EObject o, String feature)
    	{
    		// A missing object, feature name or feature, a null value and an empty many-valued
    		// list each give an empty list; a single value comes back in a one-element list.
    		if (o == null) 
    		{
    			return Collections.emptyList();
    		}
    		if (feature == null) 
    		{
    			return Collections.emptyList();
    		}
    		EStructuralFeature f = o.eClass().getEStructuralFeature(feature);
    		if (f == null) 
    		{
    			return Collections.emptyList();
    		}
    		
    		Object value = o.eGet(f);
    		if (value == null)
    		{
    			return Collections.emptyList();	
    		} 
    		else  
    		{
    			if (f.isMany()) 
    			{
    				List<Object> values = (List<Object>) value;
    				if (values != null && values.size() > 0)
    				{
    					return values;
    				} 
    				else 
    				{
    					return Collections.emptyList();
    				}
    			} 
    			else 
    			{
    				return Collections.singletonList(value);
    			}
    		}
    	}				
    
		public abstract List<Object> eval(List<Object> item);
    }
	
    protected static class ChildAxis extends Expression
    {
    	private String name;
    	private boolean attribute;

    	public ChildAxis(String name, boolean attr) 
    	{
    		this.name = name;
    		this.attribute = attr;
    	}
    	
    	@SuppressWarnings("unchecked")
		public List<Object> eval(List<Object> context) 
    	{
    		if (context == null || context.size() == 0) 
    		{
    			return Collections.emptyList();
    		}
    		List result = new ArrayList();
    		
    		for (Object item: context) 
    		{
    			// Non-EObject items, unknown features and null or empty values add nothing to the
    			// result.
    			if (item instanceof EObject)
    			{
    				EObject eobject = (EObject) item;
    				EStructuralFeature f = eobject.eClass().getEStructuralFeature(name);
    				if (f != null) 
    				{
    					Object value = eobject.eGet(f);
    					if (value == null) {
    						continue;
    					}
    					if (f.isMany()) {
    						List<Object> values = (List<Object>) value;
    						if (values.size() == 0) {
    							continue;
    						}
    						// On an attribute step a many-valued feature stays a single list item
    						// in the result; on a child step its elements are flattened into it.
    						if (attribute) {
    							// if it's attribute axis then wrap the entire list
    							result.add(values);
    						} else {
    							// if it's not an attribute axis, add each value individually
    							result.addAll(values);
    						}
    					} else {
    						result.add(value);
    					}
    				} 
    			}
    		}
    	
    		// An empty result ends evaluation here and the later steps are not run.
    		if (result == null || result.size() <= 0)
    		{
    			return Collections.emptyList();
    		} 
    		else 
    		{
    			return this.getNext().eval(result);
    		}
    	}
    	
    }
	
    protected static class FilterExpression extends Expression
    {
    	private String name;
    	private String value;

    	public FilterExpression(String name, String value) 
    	{
    		this.name = name;
    		this.value = value;
    	}
    	
    	public String getName() 
    	{
    		return this.name;
    	}
    	
    	public String getValue() 
    	{
    		return this.value;
    	}

    	public List<Object> eval(List<Object> context) 
    	{
    		if (context == null || context.size() == 0) 
    		{
    			return Collections.emptyList();
    		}
    		return this.getNext().eval(this.filter(context));
    	}
    	
    	protected boolean match(Object v) 
    	{
    		if (v == null) 
    		{
    			return false;
    		}
    		
    		// For a list value every element must equal the literal string, so non-String elements
    		// never match and an empty list does; ["x","x"] matches x but ["x","y"] does not.
    		if (v instanceof List) 
    		{
    			for (Object o: (List<?>) v) 
    			{
    				if (o != null &&
    						value.equals(o)) 
    				{
    					continue;
    				} 
    				else 
    				{
    					return false;
    				}
    			}
    			return true;
    		} 
    		else 
    		{
    			// Single values are compared through toString, so an Integer 7 matches the literal
    			// 7.
    			return this.value.equals(v.toString());
    		}
    	}
    	
    	protected Object filter(Object item) 
    	{
    		if (item instanceof EObject) 
    		{
    			EObject o = (EObject) item;
    			EStructuralFeature f =  o.eClass().getEStructuralFeature(this.getName());
    			if (f != null) 
    			{
    				if (this.match(o.eGet(f))) 
    				{
    					return o;
    				}
    			}
    		}
    		return null;
    	}
    	
    	protected List<Object> filter(List<Object> context)
    	{
    		if (context == null || context.size() == 0)
    		{
    			return Collections.emptyList();
    		}
    		// A lone matching item returns the incoming list itself; several items are filtered
    		// into a new list holding only the matches, in their original order.
    		if (context.size()==1) 
    		{
    			Object result = this.filter(context.get(0));
				if (result != null) 
				{
					return context;
				}
    		} 
    		else 
    		{
    			List results = null;
    			for (Object o: context) 
    			{
    				o = this.filter(o);
    				if (o != null)
    				{
    					if (results == null) 
    					{
    						results = new ArrayList();
    					}
    					results.add(o);
    				}
    			}
    			if (results != null && results.size() > 0)
    			{
    				return results;
    			}
    		}
    		return Collections.emptyList();
    	}
    }
    
    protected static class EIdFunction extends FilterExpression 
    {
    	private String refName;
    	public EIdFunction(String refName, String name, String value)
    	{
    		super(name, value);
    		this.refName = refName;
    	}
    	
    	public String getRefName() 
    	{
    		return this.refName;
    	}
    	
    	@Override
    	public List<Object> eval(List<Object> context) 
    	{
    		if (context == null || context.size() == 0) 
    		{
    			return Collections.emptyList();
    		}
    		List l = null;
    		for (Object item: context) 
    		{
    			// The item itself is kept, not the objects it refers to, when at least one object
    			// reached through refName passes the inherited name and value test; with value 7
    			// and name id, an item whose owner refers to an object whose id prints as 7 is
    			// kept.
    			List results = eid(item);
    			if (results != null && results.size() > 0) 
    			{
    				if (l == null)
    				{
    					l = new ArrayList();
    				}
    				l.add(item);
    			}
    		}
    		if (l != null && l.size() > 0) 
    		{
    			return this.getNext().eval(l);
    		} 
    		else 
    		{
    			return Collections.emptyList();
    		}
    	}
    	
    	protected List<Object> eid(Object item) 
    	{
    		if (item instanceof EObject) {
    			EObject o = (EObject) item;
    			EStructuralFeature f =  o.eClass().getEStructuralFeature(this.getRefName());
    			if (f != null) {
    				Object value = o.eGet(f);
    				if (f.isMany()) 
    				{
    					// A many-valued reference is filtered as a list; a single reference is
    					// wrapped first, and a null one never matches because filter only accepts
    					// EObjects.
    					return filter((List<Object>) value);
    				} 
    				else 
    				{
    					return filter(Collections.singletonList(value));
    				}
    			}
    		}
    		// Non-EObject items and an unknown refName give an empty list, so the item is dropped.
    		return Collections.emptyList();
    	}
    }            
}
