/*
 * Caches controls per scope of a form or form-type tree, kept as an EMF adapter on the scope's
 * root object. initialize walks the containment tree once through cacheControls and hands each
 * control of this scope to the subclass's cache method. Nested scope roots and repeat controls are
 * recorded as scope children instead of being descended into. Subclasses supply adapt to reach the
 * cache of another element, so scopes form a tree linked through children and parents, and
 * ScopeChildIterator walks those children with optional unwrapping and filtering.
 */
package com.galranex.forms.rule.util;

import com.galranex.ecore.adapter.BaseAdapterImpl;
import com.galranex.forms.form.instance.Control;
import com.galranex.forms.form.instance.Form;
import com.galranex.forms.form.instance.GroupControl;
import com.galranex.forms.form.instance.RepeatControl;
import com.galranex.forms.form.instance.SwitchCase;
import com.galranex.forms.form.instance.SwitchControl;
import com.galranex.forms.form.instance.TableControl;
import com.galranex.forms.form.type.ControlType;
import com.galranex.forms.form.type.FormType;
import com.galranex.forms.form.type.GroupControlType;
import com.galranex.forms.form.type.RepeatControlType;
import com.galranex.forms.form.type.SwitchCaseType;
import com.galranex.forms.form.type.SwitchControlType;
import com.galranex.forms.form.type.TableControlType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.NoSuchElementException;

import org.eclipse.emf.ecore.EObject;

public abstract class ScopedCache<T extends EObject, A extends ScopedCache<T,A> > extends BaseAdapterImpl {
	
	/**
	 * A scope starts at a custom control (a type, or an instance whose type is custom), at any
	 * element directly contained in a form or form type, and at any element directly contained in
	 * a repeat control or its type. Null is never a root.
	 */
	public static <T extends EObject> boolean isScopeRoot(T ct) {
		if(ct == null) {
			return false;
		} else if(ct instanceof ControlType && isCustomControl((ControlType)ct)) {
			return true;
		} else if(ct instanceof Control && isCustomControl((ControlType)((Control)ct).getType())) {
			return true;
		} else if(ct.eContainer() instanceof FormType || ct.eContainer() instanceof Form) {
			return true;
		} else if(ct.eContainer() instanceof RepeatControlType || ct.eContainer() instanceof RepeatControl) {
			return true;
		}
		return false;
	}
	
	/**
	 * Instances are judged by their type, so a Control is custom exactly when its ControlType is,
	 * and any other EObject gives false.
	 */
	public static <T extends EObject> boolean isCustomControl(T t) {
		ControlType ct = null;
		if(t instanceof ControlType) {
			ct = (ControlType)t;
		} else if(t instanceof Control) {
			ct = (ControlType)((Control)t).getType();
		}
		return ct != null && ct.isCustom();
	}
	
	/**
	 * This field is volatile so that the unsynchronized first check in initialize sees a
	 * population completed by another thread.
	 */
	protected volatile boolean initialized;
	
	/**
	 * Holds null for no children, the single child itself for one, and an ArrayList once a second
	 * child is added. getScopeChildren hides this by returning an empty, singleton or list view.
	 */
	private Object scopeChildren;
	
	public ScopedCache(T target,  Class<A> adapterClass) {
		super(target, adapterClass);
	}
	
	/** Populates the cache once; public so clients can trigger population,
	 * synchronized so concurrent callers populate it only once.
	 */
	public final void initialize() {
		if(!initialized) {
			synchronized(this) {
				if(!initialized) {
					// The scope root is passed as both control and root, so the walk caches the
					// root itself and then descends. Trimming only after the walk drops spare list
					// capacity once no more children can be added.
					cacheControls(getScopeRoot(), getScopeRoot());
					trimScopeChildren();
					// This is set last so that another thread passing the outer check never sees a
					// partly filled cache.
					initialized = true;
				}
			}
		}
	}
	
	public void reset() {
		synchronized(this) {
			// Resets the adapter of every child scope and then the parent's adapter, so
			// invalidation spreads both down and up the scope tree. The subclass's iterator
			// decides which children are visited.
			for (Iterator<T> i = getScopeChildrenIterator(); i.hasNext();) {
				T scopeRoot = i.next();
				adapt(scopeRoot).reset();
			}
			if(getScopeRoot() instanceof Control && ((Control)getScopeRoot()).getParentControl() != null) {
				adapt((T) ((Control)getScopeRoot()).getParentControl()).reset();
			} else if(getScopeRoot() instanceof ControlType && ((ControlType)getScopeRoot()).getParentControlType() != null){
				adapt((T) ((ControlType)getScopeRoot()).getParentControlType()).reset();
			} 
		}
	}
	
	public T getScopeRoot() {
		return (T) getTarget();
	}
	
    public Iterator<T> getCustomIterator() {
        Iterator<T> scopeRootIter = getScopeChildren().iterator();
        if (!scopeRootIter.hasNext()) {
            return scopeRootIter;
        }
        // filter returns true for non-custom children, so they are skipped and only custom
        // controls are returned. An empty child list is returned as the plain empty iterator.
        return new ScopeChildIterator<T>(scopeRootIter) {
        	protected boolean filter(T next) {
        		return !isCustomControl(next);
        	}
        };
    }
		
	protected abstract A adapt(final T element);

	protected abstract void cache(T control);
	
	/**
	 * Returns null when the root is neither a Control nor a ControlType, for example a form.
	 */
	protected T getScopeParent() {
		if(getScopeRoot() instanceof Control) {
			return (T) ((Control)getScopeRoot()).getParentControl();
		} else if(getScopeRoot() instanceof ControlType) {
			return (T) ((ControlType)getScopeRoot()).getParentControlType();
		}
		return null;
	}
	
	protected Collection<T> getScopeChildren() {
		if(scopeChildren == null) {
			return Collections.emptyList();
		} else if(scopeChildren instanceof Collection<?>) {
			return (Collection<T>)scopeChildren;
		} else {
			return Collections.singleton((T)scopeChildren);
		}
	}

	protected abstract Iterator<T> getScopeChildrenIterator();

	protected void addScopeChild(final T scope) {
		if(scopeChildren == null) {
			scopeChildren = scope;
		} else if(scopeChildren instanceof Collection<?>){
			// The duplicate check runs only when assertions are enabled; otherwise a repeated
			// child is stored twice.
			assert !((Collection<T>)scopeChildren).contains(scope) : "We should a child once";
			((Collection<T>)scopeChildren).add(scope);
		} else {
			final ArrayList<T> cs = new ArrayList<T>();
			cs.add((T) scopeChildren);
			cs.add(scope);
			scopeChildren = cs;
		}
	}
	
	protected void trimScopeChildren() {
		if(scopeChildren instanceof ArrayList<?>) {
			((ArrayList<T>)scopeChildren).trimToSize();
		}
	}
	
    protected void cacheControls(final T control, final T scopeRoot) {
    	// The identity check keeps the root from being treated as a nested root of its own scope.
    	if(control != scopeRoot && isScopeRoot(control)) {
			// nested scope roots are recorded as scope children instead of being cached here
			addScopeChild(control);
			return;
        } 
    	
    	cache(control);
    	
    	
		// A repeat control below the root is cached in this scope and also recorded as a child,
		// but its items are not walked here, since they are scope roots of their own. For a repeat
		// type, each item type's cache is initialized at once, and the contains check keeps a
		// repeat from being registered or initialized twice.
		if(control != scopeRoot && (control instanceof RepeatControl || control instanceof RepeatControlType)) {
			if(!getScopeChildren().contains(control)) {
				addScopeChild(control);
				if(control instanceof RepeatControlType) {
					for(ControlType itemType : ((RepeatControlType) control).getControlTypes()) {
						adapt((T)itemType).initialize();
					}
				}
			}
		} else if (control instanceof GroupControl) {
    		GroupControl gc = (GroupControl)control;
    		for(Control child : gc.getControls()) {
    			cacheControls((T) child, scopeRoot);
    		}
    		// A table's header is walked after its child controls, in the same scope.
    		if(gc instanceof TableControl) {
    			cacheControls((T)((TableControl)gc).getTableHeader(), scopeRoot);
    		}
    	}  else if (control instanceof GroupControlType) {
    		GroupControlType gc = (GroupControlType)control;
    		
    		for(ControlType childType :  gc.getControlTypes()) {
    			cacheControls((T) childType, scopeRoot);
    		}
    		
    		if(gc instanceof TableControlType) {
    			cacheControls((T)((TableControlType)gc).getTableHeaderType(), scopeRoot);
    		}
    	} else if (control instanceof SwitchControl) {
    		SwitchControl sw = (SwitchControl)control;
    		for(SwitchCase child : sw.getSwitchCases()) {
    			cacheControls((T) child, scopeRoot);
    		}
    	}  else if (control instanceof SwitchControlType) {
    		SwitchControlType sw = (SwitchControlType)control;
    		for(SwitchCaseType child : sw.getSwitchCaseTypes()) {
    			cacheControls((T) child, scopeRoot);
    		}
    	}
    }
      
    /**
     * Iterates an outer iterator, optionally replacing an element with the items of an inner
     * iterator (shouldUnwrap and unwrap) and skipping elements for which filter returns true. The
     * base class unwraps nothing and filters nothing, so it yields the outer elements unchanged.
     */
    public static class ScopeChildIterator<T> implements Iterator<T>{
		
		private Iterator<T> scopeRootIter;
		private Iterator<T> scopeRootItemIter;
		private T next;

		public ScopeChildIterator(Iterator<T> scopeRootIter) {
			this.scopeRootIter = scopeRootIter;
		}

		@Override
		public boolean hasNext() {
			return getNext() != null;
		}

		@Override
		public T next() {
			try {
				final T result = getNext();
				// next holds the lookahead and is cleared in finally so each element is handed out
				// once; a null lookahead means the iteration is exhausted.
				if(next == null) {
					throw new NoSuchElementException();
				}
				return result;
			} finally {
				next = null;
			}
		}

		@Override
		public void remove() {
			throw new UnsupportedOperationException();
		}
		
		protected T getNext() {
			if(next != null) {
				return next;
			}
			boolean repeat = false;
			// Drains the inner iterator first, and when it is empty takes the next outer element.
			// An unwrapped element is not returned itself: its items become the inner iterator and
			// the loop runs again. The loop also repeats while the element found is filtered out.
			do {
				repeat = false;
				// unroll assuming next hierarchy level down
				next = getItemNext();
				if(next == null) {
					// so if not already unrolling go to next scope root
					if (scopeRootIter.hasNext()) {
						next = scopeRootIter.next();
					}
					if(shouldUnwrap(next)) {
						scopeRootItemIter = unwrap(next);
						repeat = true;
					}
				}
			}while(repeat || (next != null && filter(next)));
			return next;
		}

		protected T getItemNext() {
			if (scopeRootItemIter == null)
				return null;
			T next = null;
			if (scopeRootItemIter.hasNext()) {
				next = scopeRootItemIter.next();
			}
			// The inner iterator is dropped as soon as it runs dry, so the next call to getNext
			// moves on to the outer iterator.
			if (!scopeRootItemIter.hasNext()) {
				scopeRootItemIter = null;
			}
			return next;
		}
		
		protected boolean shouldUnwrap(T next) {
			return false;
		}
		
		protected Iterator<T> unwrap(T next) {
			return null;
		}
		
		protected boolean filter(T next) {
			return false;
		}
	}
}
