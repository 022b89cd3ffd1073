/*
 * Walks an EObject's containment tree depth first and calls the visitor's visitIn and visitOut
 * methods, found by reflection, on each object. traverse starts traverseChild, which marks the
 * object visited, calls visitIn, descends into each containment feature the strategy allows, then
 * calls visitOut. Every child gets a fresh EVisitorContext whose parent state is the state visitIn
 * set on its parent. A child's non-null final state is appended to the parent's child states
 * before the parent's visitOut runs. The visited set belongs to one instance, while the method
 * lookup cache is static and shared by all instances.
 */
package com.galranex.ecore;

import com.galranex.util.EObjectUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/*
 * Traverse an entire object model and call a visitor on each contained object.
 */
public  class ETraversor <T>{
	private static final Logger LOGGER = LoggerFactory.getLogger("com.obvefen.ecore.ETraversor");
	private EVisitor<T> _visitor;
	private ETraversorStrategy _strategy;
	private ETraversorCriteria<T> _criteria;
	/**
	 * Objects visited so far by this instance; it is never cleared, so a second traversal with the
	 * same instance skips them.
	 */
	private Set<EObject> traversed;
	
	public ETraversor(EVisitor<T> visitor) {
		this(visitor,null);
	}
	
	public ETraversor(EVisitor<T> visitor,ETraversorStrategy strategy) {
		_visitor  = visitor;
		_strategy = strategy;
		this.traversed = new HashSet<EObject>();
	}
	
	public ETraversor(EVisitor<T> visitor,ETraversorStrategy strategy,ETraversorCriteria<T> criteria) {
		this(visitor,strategy);
		this._criteria = criteria;
	}
	
	
	protected EVisitorContext<T> createContext(T state, T parentState, List<T> childStates){
		return new EVisitorContext<T>(state, parentState,childStates);
	}
	
	/*
	 * Call this to start the traversal
	 */
	public T traverse(EObject eObject, T parentState) {
		// The root context has no state of its own and carries the caller's parentState; the
		// result is the root's state after visitOut.
		return traverseChild(eObject,createContext(null, parentState,null),null).state;
	}

	private EVisitorContext<T> traverseChild(EObject eObject,EVisitorContext<T> context,EVisitorContext<T> parentContext) {
		if(eObject == null) {
			return context;
		}
		// A repeat visit is logged together with the container found by EObjectUtil.getAscendent
		// and skipped, leaving the context unchanged.
		if(traversed.contains(eObject)) {
			EObject root = EObjectUtil.getAscendent(eObject,EObject.class);
			LOGGER.warn("Visiting an already visited eObject during traversal: " + eObject + ". Root container: " + root);
			return context;
		}
		traversed.add(eObject);
		visitIn(eObject,context);
		traverseReferences(eObject,context);
		visitOut(eObject,context);
		return context;
	}
	
	private boolean traverseReferences(EObject eObject,EVisitorContext<T> context) {
		boolean leaf = true;
		List<EReference> containmentFeatures = eObject.eClass().getEAllContainments();
		for(int i = 0; i < containmentFeatures.size(); i++) {
			EStructuralFeature feature = containmentFeatures.get(i);
			// A null strategy follows every containment feature; a refused feature prunes its
			// whole subtree.
			if(_strategy == null || _strategy.traverseReference(eObject, feature)) {
				Object value = eObject.eGet(feature);
				if(value == null) {
				}
				else {
					if(feature.isMany()) {
						List<EObject> values = (List<EObject>) value;
						if(values.size() >  0) {
							leaf = false;
						}
						traverseChildren(values, context);
					}
					else {
						leaf = false;
						// The child's parent state is this object's state as set by visitIn, which
						// is why references are walked only after visitIn.
						EVisitorContext<T> childContext = createContext(null,context.state,null);
						traverseChild((EObject)value,childContext,context);
						if(childContext.state != null) {
							context.getChildStates().add(childContext.state);
						}
					}
				}
			}
		}
		return leaf;
	}
	
	private void traverseChildren(List<EObject> eObjects,EVisitorContext<T> parentContext) {
		for(int i = 0; i < eObjects.size(); i++) {
			EObject eObject = eObjects.get(i);
			// Criteria is consulted only for elements of many-valued features; single-valued
			// children in traverseReferences bypass it.
			if(_criteria == null || _criteria.traverseChild(eObject, parentContext)) {
				EVisitorContext<T> childContext = createContext(null,parentContext.state,null);
				traverseChild(eObject,childContext,parentContext);
				if(parentContext != null && childContext.state != null) {
					parentContext.getChildStates().add(childContext.state);
				}
			}
		}
	}
	
	protected void visitIn(EObject eObject,EVisitorContext<T> context) {
		Object[] args = new Object[]{eObject,context};
		for(Method method : getVisitMethods(eObject,"visitIn",args)) {
			// Each matching method runs in turn and overwrites the state, so the last one found
			// decides it; with no match the state stays as it was.
			context.state = (T) invokeMethod(method, args);	
		}
	}

	protected void visitOut(EObject eObject,EVisitorContext<T> context) {
		Object[] args = new Object[]{eObject,context};
		for(Method method : getVisitMethods(eObject,"visitOut",args)) {
			context.state = (T) invokeMethod(method, args);	
		}
	}
	
	private static ConcurrentHashMap<String,List<Method>> methodCache = new ConcurrentHashMap<String,List<Method>>();
	private List<Method> getVisitMethods(EObject eObject,String name,Object[] args) {
		// The methods found depend only on visitor class, object class and method name, so results
		// are cached under the concatenation of the three.
		String key = _visitor.getClass().getName()  + args[0].getClass().getName()  + name;
		List<Method> methods;
		if((methods = methodCache.get(key)) != null) {
			return methods;
		}

		methods = new ArrayList<Method>();
		// Interfaces are collected from the object's own class first and then its superclasses, so
		// methods for interfaces lower in the hierarchy are found and invoked earlier.
		List<Class> infs = getEObjectInterfaces(eObject.getClass(),new ArrayList<Class>());
		for(Class inf: infs) {
			Method method = getVisitMethod(name, inf, args);
			if(method != null) {
				methods.add(method);
			}
		}
		// Two threads may build the same entry at once; the later put replaces the earlier one and
		// is logged.
		if(methodCache.containsKey(key)) {
			LOGGER.warn("Key " + key + " already exists. Adding again with value " + methods);
		}
		methodCache.put(key, methods);
		return methods;
	}
	
	private Method getVisitMethod(String name,Class inf,Object[] args) {
		try {
			// Only methods declared on the visitor's own class are searched, not ones it inherits.
			Method[] methods = _visitor.getClass().getDeclaredMethods();
			for(Method method : methods) {
				if(method.getName().equals(name)) {
					Class[] paramClasses= method.getParameterTypes();
					// The first parameter must be exactly the interface, not a supertype of it,
					// and every non-null argument must be an instance of its parameter type.
					if(paramClasses.length == args.length && paramClasses[0] == inf) {
						boolean found = true;
						for(int i = 0; i < args.length;i++) {
							//Ignore null..
							if(args[i] != null) {
								if(!paramClasses[i].isInstance(args[i])) {
									found = false;
								}
							}
						}
						if(found) {
							return method;
						}
					}
				}
			}
			return null;
		} catch (SecurityException e) {
			throw new RuntimeException(e);
		}
	}
	
	
	/**
	 * getInterfaces lists only directly declared interfaces, so interfaces they extend are added
	 * only if some class in the chain declares them itself.
	 */
	private List<Class> getEObjectInterfaces(Class cls,List<Class> eObjectInfs) {
		Class[] infs = cls.getInterfaces();
		for(Class inf : infs) {
			if(EObject.class.isAssignableFrom(inf)) {
				if(!eObjectInfs.contains(inf)) {
					eObjectInfs.add(inf);
				}
			}
		}
		if(cls.getSuperclass() != null) {
			return getEObjectInterfaces(cls.getSuperclass(),eObjectInfs);
		}
		return eObjectInfs;
	}
	
	private Object invokeMethod(Method visitMethod,Object[] args) {
		try {
			return visitMethod.invoke(_visitor,args);
		} 
		catch (IllegalArgumentException e) {
			LOGGER.error("Could not invoke "  + _visitor.getClass().getName() + "." + visitMethod.getName() + "(" + visitMethod + ") method with " + args,e);
			throw new RuntimeException(e.getMessage(),e);
		} catch (IllegalAccessException e) {
			LOGGER.error("Could not invoke "  + _visitor.getClass().getName() + "." + visitMethod.getName() + "(" + visitMethod + ") method with " + args,e);
			throw new RuntimeException(e.getMessage(),e);
		} catch (InvocationTargetException e) {
			LOGGER.error("Could not invoke "  + _visitor.getClass().getName() + "." + visitMethod.getName() + "(" + visitMethod + ") method with " + args,e);
			// The visitor's own exception is rethrown as the cause, carrying its message, rather
			// than the reflection wrapper.
			if(e.getTargetException() != null) {
				throw new RuntimeException(e.getTargetException().getMessage(),e.getTargetException());
			}
			throw new RuntimeException(e.getMessage(),e);
		}
	}
}
