package com.galranex.forms.form.instance.impl;

import com.galranex.ecore.ETraversor;
import com.galranex.ecore.ETraversorStrategy;
import com.galranex.ecore.EVisitor;
import com.galranex.ecore.EVisitorContext;
import com.galranex.forms.core.InstanceUtil;
import com.galranex.forms.document.instance.Node;
import com.galranex.forms.form.instance.Binding;
import com.galranex.forms.form.instance.Control;
import com.galranex.forms.form.instance.Form;
import com.galranex.forms.form.instance.FormFactory;
import com.galranex.forms.form.instance.FormPackage;
import com.galranex.forms.form.instance.GroupControl;
import com.galranex.forms.form.instance.OutputControl;
import com.galranex.forms.form.instance.RepeatControl;
import com.galranex.forms.form.instance.SelectControl;
import com.galranex.forms.form.instance.util.BindingUnsetter;
import com.galranex.forms.form.instance.util.FormValidAnalyzer;
import com.galranex.forms.form.type.BindingType;
import com.galranex.forms.form.type.ControlType;
import com.galranex.forms.form.type.FormType;
import com.galranex.forms.form.type.SelectDisplayTypes;
import com.galranex.forms.form.type.TextDisplayTypes;
import com.galranex.forms.util.FormRepeatsUtil;
import com.galranex.forms.util.FormsUtil;
import com.galranex.forms.util.RuleObserver;
import com.galranex.util.Initializer;
import com.galranex.util.UUIDGenerator;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

public class RepeatControlImpl extends GroupControlImpl implements RepeatControl {
	/**
	 * The default value of the '{@link #isItemAdded() <em>Item Added</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isItemAdded()
	 * @generated
	 * @ordered
	 */
	protected static final boolean ITEM_ADDED_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isItemAdded() <em>Item Added</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isItemAdded()
	 * @generated
	 * @ordered
	 */
	protected boolean itemAdded = ITEM_ADDED_EDEFAULT;

	/**
	 * This is true if the Item Added attribute has been set.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	protected boolean itemAddedESet;

	/**
	 * The default value of the '{@link #isItemRemoved() <em>Item Removed</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isItemRemoved()
	 * @generated
	 * @ordered
	 */
	protected static final boolean ITEM_REMOVED_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isItemRemoved() <em>Item Removed</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isItemRemoved()
	 * @generated
	 * @ordered
	 */
	protected boolean itemRemoved = ITEM_REMOVED_EDEFAULT;

	/**
	 * This is true if the Item Removed attribute has been set.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	protected boolean itemRemovedESet;

	/**
	 * The default value of the '{@link #getItemIndex() <em>Item Index</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getItemIndex()
	 * @generated
	 * @ordered
	 */
	protected static final short ITEM_INDEX_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getItemIndex() <em>Item Index</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getItemIndex()
	 * @generated
	 * @ordered
	 */
	protected short itemIndex = ITEM_INDEX_EDEFAULT;

	@Override
	protected EClass eStaticClass() {
		return FormPackage.Literals.REPEAT_CONTROL;
	}

	@Override
	public boolean isItemAdded() {
		return itemAdded;
	}

	@Override
	public void setItemAdded(boolean newItemAdded) {
		boolean oldItemAdded = itemAdded;
		itemAdded = newItemAdded;
		boolean oldItemAddedESet = itemAddedESet;
		itemAddedESet = true;
		if (eNotificationRequired())
			eNotify(
					new ENotificationImpl(
						this,
						Notification.SET,
						FormPackage.REPEAT_CONTROL__ITEM_ADDED,
						oldItemAdded,
						itemAdded,
						!oldItemAddedESet));
	}

	@Override
	public void unsetItemAdded() {
		boolean oldItemAdded = itemAdded;
		boolean oldItemAddedESet = itemAddedESet;
		itemAdded = ITEM_ADDED_EDEFAULT;
		itemAddedESet = false;
		if (eNotificationRequired())
			eNotify(
					new ENotificationImpl(
						this,
						Notification.UNSET,
						FormPackage.REPEAT_CONTROL__ITEM_ADDED,
						oldItemAdded,
						ITEM_ADDED_EDEFAULT,
						oldItemAddedESet));
	}

	@Override
	public boolean isSetItemAdded() {
		return itemAddedESet;
	}

	@Override
	public boolean isItemRemoved() {
		return itemRemoved;
	}

	@Override
	public void setItemRemoved(boolean newItemRemoved) {
		boolean oldItemRemoved = itemRemoved;
		itemRemoved = newItemRemoved;
		boolean oldItemRemovedESet = itemRemovedESet;
		itemRemovedESet = true;
		if (eNotificationRequired())
			eNotify(
					new ENotificationImpl(
						this,
						Notification.SET,
						FormPackage.REPEAT_CONTROL__ITEM_REMOVED,
						oldItemRemoved,
						itemRemoved,
						!oldItemRemovedESet));
	}

	@Override
	public void unsetItemRemoved() {
		boolean oldItemRemoved = itemRemoved;
		boolean oldItemRemovedESet = itemRemovedESet;
		itemRemoved = ITEM_REMOVED_EDEFAULT;
		itemRemovedESet = false;
		if (eNotificationRequired())
			eNotify(
					new ENotificationImpl(
						this,
						Notification.UNSET,
						FormPackage.REPEAT_CONTROL__ITEM_REMOVED,
						oldItemRemoved,
						ITEM_REMOVED_EDEFAULT,
						oldItemRemovedESet));
	}

	@Override
	public boolean isSetItemRemoved() {
		return itemRemovedESet;
	}

	@Override
	public short getItemIndex() {
		return itemIndex;
	}

	@Override
	public void setItemIndex(short newItemIndex) {
		short oldItemIndex = itemIndex;
		itemIndex = newItemIndex;
		if (eNotificationRequired())
			eNotify(
					new ENotificationImpl(
						this,
						Notification.SET,
						FormPackage.REPEAT_CONTROL__ITEM_INDEX,
						oldItemIndex,
						itemIndex));
	}

	@Override
	public int getMinOccurs() {
		if (getControls().size() > 0) {
			Binding b = getControls().get(0).getBinding();
			if (b != null)
				return b.getMinOccurs();
		}

		return this.minOccurs;
	}

	@Override
	public void setMinOccurs(int newMinOccurs) {
		int oldMinOccurs = this.minOccurs;
		this.minOccurs = newMinOccurs;

		for (Control repeatItem : getControls()) {
			if (repeatItem.getBinding() != null)
				repeatItem.getBinding().setMinOccurs((short) newMinOccurs);
		}

		boolean oldMinOccursESet = this.minOccursESet;
		this.minOccursESet = true;
		if (eNotificationRequired())
			eNotify(
					new ENotificationImpl(
						this,
						Notification.SET,
						FormPackage.REPEAT_CONTROL__MIN_OCCURS,
						oldMinOccurs,
						this.minOccurs,
						!oldMinOccursESet));
	}

	@Override
	public int getMaxOccurs() {
		if (getControls().size() > 0) {
			Binding b = getControls().get(0).getBinding();
			if (b != null)
				return b.getMaxOccurs();
		}

		return this.maxOccurs;
	}

	@Override
	public void setMaxOccurs(int newMaxOccurs) {
		int oldMaxOccurs = this.maxOccurs;
		this.maxOccurs = newMaxOccurs;

		for (Control repeatItem : getControls()) {
			if (repeatItem.getBinding() != null)
				repeatItem.getBinding().setMaxOccurs((short) newMaxOccurs);
		}

		boolean oldMaxOccursESet = this.maxOccursESet;
		this.maxOccursESet = true;
		if (eNotificationRequired())
			eNotify(
					new ENotificationImpl(
						this,
						Notification.SET,
						FormPackage.REPEAT_CONTROL__MAX_OCCURS,
						oldMaxOccurs,
						this.maxOccurs,
						!oldMaxOccursESet));
	}

	/**
	 *
	 * @param index
	 *            1 based index.
	 */
	@Override
	public Control addRepeatItem(int index) {
		return addRepeatItem(index, true);
	}

	/**
	 *
	 * @param index
	 *            1 based index.
	 */
	public Control addRepeatItem(int index, boolean create) {
		Form form = getForm();

		// make copy of repeat item
		Control originalRepeatItem = getControls().get(index - 1);

		Control defaultRepeatItem = (Control) InstanceUtil
				.allInstancesOf(originalRepeatItem.getType(), ((FormType) form.getType()).getDefaultForm()).get(0);

		Control repeatItem = EcoreUtil.copy(defaultRepeatItem);

		RepeatItemInitializer rii = new RepeatItemInitializer();
		rii.identifyControl(repeatItem);

		if ((originalRepeatItem instanceof GroupControl)) {
			((GroupControl) repeatItem).setExpanded(((GroupControl) originalRepeatItem).isExpanded());
		}

		if (originalRepeatItem instanceof SelectControl)
			if (!((BindingType) originalRepeatItem.getBinding().getType()).isTyped()) {
				// populate allowed values.
				List<String> allowedValues = originalRepeatItem.getBinding().getAllowedValues();
				for (Iterator<String> i = allowedValues.iterator(); i.hasNext();) {
					repeatItem.getBinding().getAllowedValues().add(i.next());
				}
			}

		getControls().add(index, repeatItem);

		if ((originalRepeatItem != null) && (originalRepeatItem.getBinding().getParentBinding() != null))
			repeatItem.getBinding().setParentBinding(originalRepeatItem.getBinding().getParentBinding());

		if (create && !FormsUtil.isEditing(form)) {
			repeatItem.getBinding().createNode(true);
			repeatItem.getBinding().unsetNodes();

			BindingUnsetter.unsetBindingsForCreateUncreateNode(repeatItem);

			for (Iterator<Control> i = getControls().iterator(); i.hasNext();) {
				Control control = i.next();
				control.getBinding().unsetNodes();
			}

			BindingUnsetter.unsetAllBindings(repeatItem);

			FormRepeatsUtil.analyzeRepeat(this);

			RepeatItemNodeCreator.createNodes(repeatItem, defaultRepeatItem);
		}

		if (originalRepeatItem != null) {
			repeatItem.getBinding().setMaxOccurs(originalRepeatItem.getBinding().getMaxOccurs());
			repeatItem.getBinding().setMinOccurs(originalRepeatItem.getBinding().getMinOccurs());
		}

		Initializer.initControl(repeatItem);

		setItemIndex((short) index);
		setItemAdded(true);
		unsetItemAdded();

		if (create) {
			FormValidAnalyzer.validateForm(form, true);

			if (rii.reValidationRequired) {
				if (repeatItem instanceof GroupControl) {
					FormValidAnalyzer.validateControl(repeatItem, true);
				}
			}

			setValid(FormsUtil.computeParentControlValid(getControls(), form));
		}

		return repeatItem;
	}

	/**
	 *
	 * @param index
	 *            0 based index.
	 */
	@Override
	public Control removeRepeatItem(int index) {
		return removeRepeatItem(index, true);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case FormPackage.REPEAT_CONTROL__ITEM_ADDED:
			return isItemAdded();
		case FormPackage.REPEAT_CONTROL__ITEM_REMOVED:
			return isItemRemoved();
		case FormPackage.REPEAT_CONTROL__ITEM_INDEX:
			return getItemIndex();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case FormPackage.REPEAT_CONTROL__ITEM_ADDED:
			setItemAdded((Boolean) newValue);
			return;
		case FormPackage.REPEAT_CONTROL__ITEM_REMOVED:
			setItemRemoved((Boolean) newValue);
			return;
		case FormPackage.REPEAT_CONTROL__ITEM_INDEX:
			setItemIndex((Short) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case FormPackage.REPEAT_CONTROL__ITEM_ADDED:
			unsetItemAdded();
			return;
		case FormPackage.REPEAT_CONTROL__ITEM_REMOVED:
			unsetItemRemoved();
			return;
		case FormPackage.REPEAT_CONTROL__ITEM_INDEX:
			setItemIndex(ITEM_INDEX_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case FormPackage.REPEAT_CONTROL__ITEM_ADDED:
			return isSetItemAdded();
		case FormPackage.REPEAT_CONTROL__ITEM_REMOVED:
			return isSetItemRemoved();
		case FormPackage.REPEAT_CONTROL__ITEM_INDEX:
			return itemIndex != ITEM_INDEX_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (itemAdded: ");
		if (itemAddedESet)
			result.append(itemAdded);
		else
			result.append("<unset>");
		result.append(", itemRemoved: ");
		if (itemRemovedESet)
			result.append(itemRemoved);
		else
			result.append("<unset>");
		result.append(", itemIndex: ");
		result.append(itemIndex);
		result.append(')');
		return result.toString();
	}

	/**
	 *
	 * @param index
	 *            0 based index.
	 */
	public Control removeRepeatItem(int index, boolean remove) {
		Control repeatItem = getControls().get(index);
		Form f = getForm();

		if (remove) {
			if (getControls().size() > repeatItem.getBinding().getMinOccurs())
				repeatItem.getBinding().removeNode();
			else
				// nillify last item
				repeatItem.getBinding().nilNode();
		}

		if (repeatItem.getBinding().getParentBinding() != null)
			repeatItem.getBinding().getParentBinding().getBindings().remove(repeatItem.getBinding());

		getControls().remove(index);

		if (f.getInitialState() == null)
			f.setInitialState(FormFactory.eINSTANCE.createInitialState());

		f.getInitialState().getRemovedIds().add(repeatItem.getId());

		for (Iterator<Control> iterator = getControls().iterator(); iterator.hasNext();) {
			Control control = iterator.next();
			control.getBinding().unsetNodes();
		}

		// regenerate DOM repeats
		FormRepeatsUtil.analyzeRepeat(this);

		FormValidAnalyzer.validateForm(f, true);

		setItemIndex((short) -1); // indicate removed
		setItemRemoved(true);
		unsetItemRemoved();

		RuleObserver ro = RuleObserver.get(f);
		if (ro != null) {
			ro.fireObservedRules(null,
					new ENotificationImpl(this, Notification.REMOVE, -1, null, null, false), f, true);
		}

		setValid(FormsUtil.computeParentControlValid(getControls(), f));

		return repeatItem;
	}

	/**
	 * Utility static class for initializing the controls of a repeat item. An {@link EVisitor} is used by
	 * this class to visit the controls of a repeat item control on addition to a {@link RepeatControl}. It gives the
	 * controls and bindings new ids, re-parents the bindings, and detects whether re-validation is required.
	 *
	 */
	public static class RepeatItemInitializer extends EVisitor<Control> {
		private Deque<Binding> parentBinding = new ArrayDeque<>(1);

		private boolean reValidationRequired = false;

		private Control repeatItem;

		/**
		 * Enumerates the controls within the repeat item to initialize them.
		 *
		 * @param c
		 *            the repeat item control.
		 */
		public void identifyControl(Control c) {
			repeatItem = c;

			parentBinding.push(c.getBinding());

			new ETraversor<Control>(this, ETraversorStrategy.VISIT_CONTROL_STRATEGY).traverse(c, null);
		}

		public void visitIn(Control c, EVisitorContext<EObject> ctx) {
			// create new ids on controls.
			c.setId(UUIDGenerator.generateUUID());

			if ((c).getBinding() == null)
				return;

			(c).getBinding().setId(UUIDGenerator.generateUUID());
			(c).getBinding().unsetNodes();

			if ((c).getBinding() != parentBinding.peek()) {
				// change the parent binding element to parentBinding (maybe it was a deep copy)
				(c).getBinding().setParentBinding(parentBinding.peek());
			}

			if ((c != repeatItem) && ((c).getParentControl() instanceof RepeatControl))
				parentBinding.push((c).getBinding());

			if ((c instanceof SelectControl)) {
				if (SelectDisplayTypes.BOOLEAN_CHECKBOX_LITERAL.toString()
						.equals(((ControlType) (c).getType()).getDisplayType())) {
					if ((c).isRequired()) {
						reValidationRequired = true;
					}
				}
			}
		}

		public void visitOut(Control c, EVisitorContext<EObject> ctx) {
			if ((c).getBinding() == null)
				return;

			if ((c).getBinding() == parentBinding.peek())
				parentBinding.pop();
		}
	}

	/**
	 * Utility static class to create nodes for controls within a repeat item. An {@link EVisitor} is used by this class
	 * to visit the controls of a repeat item control on addition to a {@link RepeatControl}. It is used to
	 * discriminate between controls that require node creation, and those that don't. It also initializes the value
	 * of special controls.
	 *
	 */
	public static class RepeatItemNodeCreator extends EVisitor<Control> {
		Control defaultRepeatItem = null;

		private RepeatItemNodeCreator(Control defaultRepeatItem) {
			this.defaultRepeatItem = defaultRepeatItem;
		}

		/**
		 * Create needed nodes, and fill dynamic special controls with default values.
		 *
		 *
		 * @param c
		 *            the repeat item control.
		 * @param defaultRepeatItem
		 *            the corresponding repeat item in the default form.
		 */
		public static void createNodes(Control c, Control defaultRepeatItem) {
			new ETraversor<Control>(new RepeatItemNodeCreator(defaultRepeatItem), ETraversorStrategy.VISIT_CONTROL_STRATEGY)
					.traverse(c, null);
		}

		public void visitIn(Control c, EVisitorContext<EObject> ctx) {
			if ((c).getParentControl() != null && ((c).getParentControl() instanceof RepeatControl)
					&& ((c).getBinding().getNode() == null) && !((c).getBinding().isNil())) {
				(c).getBinding().createNode(true);
				(c).getBinding().unsetNodes();

				BindingUnsetter.unsetBindingsForCreateUncreateNode(c);

				List<Object> nodes = (c).getBinding().getNodes();
				for (Iterator<Object> i1 = nodes.iterator(); i1.hasNext();) {
					((Node) i1.next()).setProxy(true);
				}
			}

			if (defaultRepeatItem != null) {
				if (c instanceof OutputControl) {
					// Determine if the control is a static message, and read value from defaultRepeatItem
					ControlType ct = (ControlType) c.getType();
					if (TextDisplayTypes.MESSAGE_LITERAL.toString().equals(ct.getDisplayType())) {
						List<Control> ms = FormsUtil.getControlsforControlType(defaultRepeatItem, ct.getId());
						if (ms.size() > 0)
							c.setValue_2(ms.get(0).getValue());
					}

				}
			}
		}
	}
}
