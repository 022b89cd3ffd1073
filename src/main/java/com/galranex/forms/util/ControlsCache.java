/*
 * Indexes the controls of one scope by their type's extId, so that name lookups need not walk the
 * control tree each time. The index and the list of nested scope roots are built together on the
 * first lookup, and reset drops both, recursing into the caches of the nested scopes. The walk
 * stops at nested scope roots and at repeats, which are recorded as scope children instead.
 */
package com.galranex.forms.util;

import com.galranex.ecore.adapter.BaseAdapterImpl;
import com.galranex.forms.form.instance.Control;
import com.galranex.forms.form.instance.GroupControl;
import com.galranex.forms.form.instance.RepeatControl;
import com.galranex.forms.form.instance.SwitchCase;
import com.galranex.forms.form.instance.SwitchControl;
import com.galranex.forms.form.instance.TableControl;
import com.galranex.forms.form.type.ControlType;
import com.galranex.forms.rule.util.ScopedCache;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Adapter on a scope root control that finds the controls of its scope by name (extId). Nested
 * scope roots (custom controls, repeat items) have their own cache.
 */
public class ControlsCache extends BaseAdapterImpl {

	/**
	 * Null until the first lookup and again after reset; scopeChildren is filled in the same pass
	 * and cleared with it.
	 */
	private Map<String, List<Control>> controlsByName;

	private List<Control> scopeChildren;

	private ControlsCache(Control scopeRoot) {
		super(scopeRoot, ControlsCache.class);
	}

	/**
	 * The cache of the scope the control belongs to, created on first use.
	 */
	public static ControlsCache adapt(Control control) {
		if (control == null) {
			return null;
		}
		Control root = control;
		// Climbs to the nearest scope root; a control with no such ancestor uses its topmost
		// parent.
		while (!ScopedCache.isScopeRoot(root) && root.getParentControl() != null) {
			root = root.getParentControl();
		}
		// The lookup and the creation run under a lock on the root's adapter list, so concurrent
		// callers for one root wait for each other.
		synchronized (root.eAdapters()) {
			ControlsCache cache = getAdapter(root, ControlsCache.class);
			return cache != null ? cache : new ControlsCache(root);
		}
	}

	public static boolean isCustomControl(Control control) {
		return ScopedCache.isCustomControl(control);
	}

	public Control getScopeRoot() {
		return (Control) getTarget();
	}

	/**
	 * The controls of this scope with the given name; empty when there is none.
	 */
	public List<Control> getControls(String name) {
		List<Control> controls = getControlsByName().get(name);
		return controls != null ? controls : Collections.<Control>emptyList();
	}

	/**
	 * The nested scope roots; a repeat that is no custom control is replaced by its items.
	 */
	public Iterator<Control> getScopeChildrenIterator() {
		// Makes sure scopeChildren has been collected before it is iterated.
		getControlsByName();
		return new ScopedCache.ScopeChildIterator<Control>(scopeChildren.iterator()) {
			@Override
			protected boolean shouldUnwrap(Control next) {
				return next instanceof RepeatControl && !isCustomControl(next);
			}

			@Override
			protected Iterator<Control> unwrap(Control next) {
				return ((RepeatControl) next).getControls().iterator();
			}
		};
	}

	/**
	 * Forgets the controls of this scope and of the nested scopes; they are collected again on the
	 * next lookup.
	 */
	public synchronized void reset() {
		// An index that was never built found no child scopes, so there is nothing to reset.
		if (controlsByName == null) {
			return;
		}
		for (Iterator<Control> i = getScopeChildrenIterator(); i.hasNext();) {
			Control child = i.next();
			// Only child scopes that already have a cache are reset; no cache is created here.
			ControlsCache cache = getAdapter(child, ControlsCache.class);
			if (cache != null) {
				cache.reset();
			}
		}
		controlsByName = null;
		scopeChildren = null;
	}

	private synchronized Map<String, List<Control>> getControlsByName() {
		if (controlsByName == null) {
			controlsByName = new HashMap<String, List<Control>>();
			scopeChildren = new ArrayList<Control>();
			cacheControls(getScopeRoot());
		}
		return controlsByName;
	}

	private void cacheControls(Control control) {
		if (control == null) {
			return;
		}
		// A nested scope root is recorded but neither indexed nor walked into, because its own
		// cache covers it.
		if (control != getScopeRoot() && ScopedCache.isScopeRoot(control)) {
			scopeChildren.add(control);
			return;
		}
		ControlType type = (ControlType) control.getType();
		if (type != null && type.getExtId() != null) {
			// Several controls may share one extId; their list keeps them in walk order.
			List<Control> controls = controlsByName.get(type.getExtId());
			if (controls == null) {
				controls = new ArrayList<Control>(1);
				controlsByName.put(type.getExtId(), controls);
			}
			controls.add(control);
		}
		// A repeat inside this scope is indexed by name, but its items are left to the scope-child
		// iteration.
		if (control != getScopeRoot() && control instanceof RepeatControl) {
			scopeChildren.add(control);
		} else if (control instanceof GroupControl) {
			for (Control child : ((GroupControl) control).getControls()) {
				cacheControls(child);
			}
			if (control instanceof TableControl) {
				// A table's header is walked too, after its other children.
				cacheControls(((TableControl) control).getTableHeader());
			}
		} else if (control instanceof SwitchControl) {
			for (SwitchCase child : ((SwitchControl) control).getSwitchCases()) {
				cacheControls(child);
			}
		}
	}

	@Override
	public String toString() {
		// Builds the index if needed, so printing performs the same collection as a lookup.
		return super.toString() + " " + getControlsByName().keySet();
	}
}
