/*
 * Exposes an EObject to Rhino scripts as an object whose properties are the EObject's attributes.
 * Existence checks and id listing read the EClass directly, while every read and write goes
 * through the RuleExecution supplied at construction. Indexed access is not supported.
 */
package com.galranex.ecore.rhino;

import com.galranex.forms.util.RuleObserver;

import java.io.Serializable;
import java.util.List;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.ScriptRuntime;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.Undefined;
import org.mozilla.javascript.Wrapper;

/**
 * 
 * This class exposes an EObject to JavaScript, reading and writing
 * its attributes through a rule execution.
 */
public class EObjectWrapper implements Scriptable, Wrapper, Serializable
{
	private static final long serialVersionUID = 1L;
	protected Scriptable prototype;
    protected Scriptable parent;
    
    /**
     * Transient, so a deserialized instance holds null here and in ruleExecution.
     */
    protected transient EObject object;
    protected transient Class staticType;
    
    private transient RuleObserver.RuleExecution ruleExecution;
    
    public EObjectWrapper()
    {
    }

    /**
     * The scope becomes the parent; the prototype stays null until setPrototype is called.
     */
    public EObjectWrapper(Scriptable scope, EObject object, Class staticType, RuleObserver.RuleExecution ruleExecution){
    	
    	this.parent = scope;
    	
    	this.object = object;
    	
    	this.staticType = staticType;
    	
    	this.ruleExecution = ruleExecution;
    	
    }
    
    public Scriptable getPrototype()
    {
        return prototype;
    }

    public void setPrototype(Scriptable prototype)
    {
        this.prototype = prototype;
    }

    public boolean has(String name, Scriptable start) {
    	
    	// Matches by exact name against all attributes, inherited ones included; references are
    	// not listed, so they report false.
    	List<EAttribute> features = this.object.eClass().getEAllAttributes();
    	
    	for(EAttribute attr : features){
    		
    		if(attr.getName().equals(name)) return true;
    		
    	}
    	
        return false;
    	
    }
    
    public boolean has(int index, Scriptable start) {
        return false;
    }
    
    public Object get(String name, Scriptable start) {
    	
    	// The lookup is left entirely to the rule execution and does not check has first.
    	return this.ruleExecution.getValue(this.object, name);
    	
    }

    public Object get(int index, Scriptable start)
    {
        return null;
    }

    public void put(String name, Scriptable start, Object value) {

    	// Undefined is rejected before the rule execution is consulted, so an undefined value
    	// never reaches setValue.
    	if (value instanceof Undefined) {
        	
    		throw Context.reportRuntimeError("Cannot set '" + name + "' as 'undefined'");
    		
    	}
        
    	// a null result means the value could not be set
    	if( ruleExecution.setValue(this.object, name, value, true) == null ){
    		
    		// Builds Rhino's standard member-not-found message from the EClass name and the
    		// property name.
    		throwMemberNotFound(this.object.eClass().getName(), name);
    		
    	}
    	
    }

    public void put(int index, Scriptable start, Object value)
    {
        
		// Any indexed write fails; for index 3 the member name in the message is "3".
		throwMemberNotFound(this.object.eClass().getName(), Integer.toString(index));
		
    }

    public boolean hasInstance(Scriptable value)
    {
        return false;
    }

    /**
     * Deletion is ignored, so attributes cannot be removed from scripts.
     */
    public void delete(String name)
    {
    }

    public void delete(int index)
    {
    }

    public Scriptable getParentScope()
    {
        return parent;
    }

    public void setParentScope(Scriptable parent)
    {
        this.parent = parent;
    }

    public Object[] getIds()
    {
        // Lists the names of all attributes, inherited ones included, matching has.
        List<EAttribute> features = this.object.eClass().getEAllAttributes();
        // The order of ids follows the order of getEAllAttributes.
        Object[] ids = new Object[features.size()];
        
        for (int i = 0; i < ids.length; i++) {
        	
            ids[i] = features.get(i).getName();
            
        }
        
        return ids;
        
    }
    
    public Object unwrap() {
    	
    	return object;
    	
    }

    public String getClassName() {
    	
        // The same class name is reported for every wrapped EObject, whatever its EClass.
        return "JavaObject";
        
    }

    /**
     * Default value is always an empty string, whatever the hint
     */
    public Object getDefaultValue(Class hint)
    {
    	Object value = "";
        
        return value;
    }

   
    private void throwMemberNotFound(String className, String memberName) {
        String msg = ScriptRuntime.getMessage2(
            "msg.java.member.not.found", className, memberName);
       
        // reportRuntimeError only builds the exception, so it must be thrown here.
        throw Context.reportRuntimeError(msg);
    }

}
