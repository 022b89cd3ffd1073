package com.galranex.forms.util.adapter;

import com.galranex.ecore.ETraversor;
import com.galranex.ecore.ETraversorStrategy;
import com.galranex.ecore.EVisitor;
import com.galranex.ecore.EVisitorContext;
import com.galranex.ecore.adapter.EObjectAdapter;
import com.galranex.ecore.adapter.NotificationStrategy;
import com.galranex.forms.form.instance.Control;
import com.galranex.forms.form.instance.Form;
import com.galranex.forms.form.instance.FormPackage;
import com.galranex.forms.form.instance.GroupControl;
import com.galranex.forms.form.instance.RepeatControl;
import com.galranex.forms.form.instance.SectionControl;
import com.galranex.forms.form.instance.SwitchCase;
import com.galranex.forms.form.instance.TableControl;
import com.galranex.forms.form.instance.TriggerControl;
import com.galranex.forms.util.FormsUtil;
import com.galranex.util.AdapterUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.emf.ecore.EObject;

/**
 * Control state accumulator. Accumulates all controls and control features affected by control-model changes.<br>
 * Use {@link #getControls()} and {@link #get_controlFeatures()} to retrieve accumulated controls and control
 * features, respectively.<br>
 * Use {@link #addControl(Control)} to register a control and {@link #removeControl(Control)} to unregister
 * a control.
 *
 */
public class ControlStateAccumulator extends AdapterImpl {

	/**
	 * Lists and map keep insertion order, and the add methods skip duplicates, so each control
	 * appears once.
	 */
	private List<Control> _controls = new ArrayList<Control>(1);

	private Map<Control, List<String>> _controlFeatures = new LinkedHashMap<Control, List<String>>(1);

	/**
	 * Only cleared in this class; callers fill it through get_removedIds.
	 */
	private List<String> _removedIds = new ArrayList<String>(1);

	/* Form editing state */
    private boolean editing = true;

    /**
     * The cast to Control in notifyChanged relies on only Control notifiers being delivered, which
     * this filter ensures.
     */
    private static NotificationStrategy notificationStrategy =  new NotificationStrategy() {

		@Override
		public boolean deliver(Notification msg) {
			Object obj = msg.getNotifier();
			if (obj instanceof Control) {
				return true;
			}
			return false;
		}
    };


    public static NotificationStrategy getNotificationStrategy() {
    	return notificationStrategy;
    }


	@Override
	public void notifyChanged(Notification notification) {

		// ignore events other than set, add
		if (notification.getEventType() != Notification.SET && notification.getEventType() != Notification.ADD)
			return;

		// ignore parentControl events
		if (notification.getFeature() != null && ((ENamedElement)notification.getFeature()).getName().equals("parentControl"))
			return;

		/* Ignore messages like: (Notification) org.eclipse.emf.common.notify.impl.NotificationImpl@40f19453
		 * eventtype=1, feature=triggers, oldValue=null, newValue=null */
		if (notification.getNotifier() instanceof TriggerControl) {
			// 44 is a feature ID relative to TriggerControl, not to Control.
			int fid = notification.getFeatureID(TriggerControl.class);
			if (fid == FormPackage.TRIGGER_CONTROL__CLICKED) {
				return;
			}
		}

		Control c  = (Control)notification.getNotifier();

		// When a group becomes selected, visible or expanded, refresh the visibility of it and its children
		if ( notification.getFeature() != null) {
			String fname = ((ENamedElement) notification.getFeature()).getName();
			// Runs in both runtime and design-time modes, before the mode-specific handling below.
			// Only a change to true triggers the refresh.
			if ( c instanceof GroupControl
					&& notification.getEventType() == Notification.SET
					&& (fname.equals("selected") || fname.equals("visible") || fname.equals("expanded") )
					&& !notification.getOldValue().equals(notification.getNewValue())
					&& (notification.getNewValue() instanceof Boolean)
					&& ((Boolean) notification.getNewValue()).booleanValue()) {
				addControlFeature(c, "visible");

				ControlFeatureAdder adder = new ControlFeatureAdder();
				// The traversal may revisit c itself; addControlFeature ignores the repeated name.
				adder.addFeatureForControls(c,"visible");
			}
		}

		// At runtime whole controls are collected. At design time control-to-feature-name pairs
		// are collected instead.
		if (isEditing()) { // editing real form...
			/* If the enabled property of a section is changing, add all the children of the section to the controls collection.
		    	 * Reason: When a section is enabled/disabled, this change is propagated to the children in the view
		    	 * which are added or removed and therefore all the children are updated.  */
			if ((c instanceof SectionControl || c instanceof SwitchCase) && notification.getEventType() == Notification.SET && notification.getFeature() != null && ((ENamedElement)notification.getFeature()).getName().equals("enabled") && !notification.getOldValue().equals(notification.getNewValue())) {
				ControlAdder adder = new ControlAdder();
				adder.addControls(c);

			} else {
				addControl(c);

			}

		} else { // editing a design time form...
			// The feature IDs below are relative to Control.
			int fid = notification.getFeatureID(Control.class);
			String fname = ((ENamedElement)notification.getFeature()).getName();
			// removeControlValueFeature uses the same feature, CONTROL__VALUES, so accumulation and
			// removal are keyed by the same name.
			if (fid == FormPackage.CONTROL__UPDATED) {
				/* This feature is accumulated under the name of the values feature. */
				fname = c.eClass().getEStructuralFeature(FormPackage.CONTROL__VALUES).getName();
			}

			/* If the enabled property of a section is changing, add all the children of the section to the features collection.
		    	 * Reason: When a section is enabled/disabled, this change is propagated to the children in the view
		    	 * which are added or removed and therefore all the children are updated.  */
			if ((c instanceof SectionControl || c instanceof SwitchCase) && notification.getEventType() == Notification.SET && notification.getFeature() != null && ((ENamedElement)notification.getFeature()).getName().equals("enabled") && !notification.getOldValue().equals(notification.getNewValue())) {
				ControlFeatureAdder adder = new ControlFeatureAdder();
				adder.addFeatureForControls(c,fname);

			} else {

				/* If a section is in a tree, changes of MinOccurs/maxOccurs on any of the children should cause a visual update of the section (change of decorators).
				 * Therefore we register notifications of these features on all the items of the repeat control */
				if (notification.getEventType() == Notification.SET && notification.getFeature() != null && (((ENamedElement)notification.getFeature()).getName().equals("minOccurs") || ((ENamedElement)notification.getFeature()).getName().equals("maxOccurs"))) {
					// The table check must come before the plain RepeatControl branch, which would
					// otherwise also match a repeat inside a table.
					if (c instanceof RepeatControl && c.getParentControl() instanceof TableControl) {
						/* for table instances we add the feature to the parent, on which the view will be updated upon a change of min/maxOccurs */
						addControlFeature(c.getParentControl(), fname);
					} else if (c instanceof RepeatControl) {
						/* for tree instances we add the feature to all itemcontrols of the repeat control, for which the view will be refreshed upon a change of min/maxOccurs */
						for (Control repeatItem : ((RepeatControl)c).getControls()) {
							addControlFeature(repeatItem, fname);
						}
					} else {
						addControlFeature(c, fname);
					}
				} else {
					addControlFeature(c, fname);
				}
			}
			/*
			 * If a 'Table' refreshes, the message should propagate to the 'Group',
			 * in case if the child 'Group''s Id changed and the 'Table' should be re-bound
			 * to the new Id.
			 */
			if(fid == FormPackage.CONTROL__STATUS) {
				// Only the exact chain of control, SectionControl, RepeatControl and TableControl
				// qualifies; the table receives the same feature name.
				if(c.getParentControl() != null && c.getParentControl() instanceof SectionControl && c.getParentControl().getParentControl() != null &&
						c.getParentControl().getParentControl() instanceof RepeatControl &&
								c.getParentControl().getParentControl().getParentControl() != null &&
								c.getParentControl().getParentControl().getParentControl() instanceof TableControl) {
					addControlFeature(c.getParentControl().getParentControl().getParentControl(), fname);
				}
			}

		}

	}


	/**
	 * The feature list is created on first use, and a name is stored once per control.
	 */
	private void addControlFeature(Control control, String features) {

		List<String> l = _controlFeatures.get(control);

		if (l == null) {
			l = new ArrayList<String>(1);
			_controlFeatures.put(control, l);
		}

		if (!l.contains(features))
			l.add(features);

	}

	/**
	 * Unregisters the event of value property of specific control
	 * @param control The control
	 */
	public void removeControlValueFeature(Control control) {
		removeControlFeature(control, control.eClass().getEStructuralFeature(FormPackage.CONTROL__VALUES).getName());
	}

	/**
	 * Does nothing for an unregistered control. An emptied list stays in the map, so the control
	 * remains a key.
	 */
	private void removeControlFeature(Control control, String features) {

		List<String> l = _controlFeatures.get(control);

		if (l == null)
			return;

		l.remove(features);

	}

	/**
	 * Register a control
	 * @param control
	 */
	public void addControl(Control control) {

		// contains makes registration linear in the number of registered controls.
		if (_controls.contains(control))
			return;

		_controls.add(control);

	}

	/**Unregister a control
	 *
	 * @param control
	 */
	public void removeControl(Control control) {
		_controls.remove(control);
	}

	/**
	 * Resets all three collections; the editing flag is kept.
	 */
	public void clear() {
		_controls.clear();
		_controlFeatures.clear();
		_removedIds.clear();
	}

	/**
	 * Returns the live list, so changes made through it alter the accumulator.
	 */
	public List<Control> getControls() {
		return _controls;
	}

	/**
	 * This class adds controls, contained by passed control
	 *
	 */
	public class ControlAdder extends EVisitor<Control> {

		/**
		 * Inner class, so each visited control goes to the enclosing accumulator's addControl.
		 */
		public void addControls(Control control) {
			new ETraversor<Control>(this, ETraversorStrategy.VISIT_CONTROL_STRATEGY).traverse(control, null);
		}

		public EObject visitIn(Control control, EVisitorContext<EObject> ctx) {
			addControl(control);

			return null;
		}
	}

	/**
	 * This class adds a feature for controls contained by passed control
	 *
	 */
	public class ControlFeatureAdder extends EVisitor<Control> {

		private String featureName;

		/**
		 * featureName is held in a field during the traversal, so one instance must not run two
		 * traversals at once.
		 */
		public void addFeatureForControls(Control control, String featureName) {
			this.featureName = featureName;
			new ETraversor<Control>(this, ETraversorStrategy.VISIT_CONTROL_STRATEGY).traverse(control, null);
		}

		public EObject visitIn(Control control, EVisitorContext<EObject> ctx) {
			addControlFeature(control, featureName);

			return null;
		}
	}

	public Map<Control, List<String>> get_controlFeatures() {
		return _controlFeatures;
	}


	public boolean isEditing() {
		return editing;
	}

	public void setEditing(boolean editing) {
		this.editing = editing;
	}

	@Override
	public boolean isAdapterForType(Object type) {
		// Matches only the class object itself, which is the key get passes to getAdapter.
		return (type == ControlStateAccumulator.class);
	}

    /**
     * Returns the accumulator already registered on the form, if any, so repeated calls share one.
     * The editing flag is read from the form only when the accumulator is created.
     */
    public static ControlStateAccumulator adapt(Form f) {
    	ControlStateAccumulator accumulator = get(f);
    	if (accumulator != null)
    		return accumulator;

    	accumulator = new ControlStateAccumulator();
    	EObjectAdapter eo = AdapterUtil.getEObjectAdapter(f);
    	eo.register(accumulator, getNotificationStrategy());
    	accumulator.setEditing(FormsUtil.isEditing(f));

    	return accumulator;
    }

	/**
	 * Retrieve the instance of this adapter, registered with the form
	 * @param f
	 * @return
	 */
    public static ControlStateAccumulator get(Form f) {
		EObjectAdapter eo = AdapterUtil.getEObjectAdapter(f);
		ControlStateAccumulator a = eo.getAdapter(ControlStateAccumulator.class);

		return a;
    }

    public List<String> get_removedIds() {
		return _removedIds;
	}


}
