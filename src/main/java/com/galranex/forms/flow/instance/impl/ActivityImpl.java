package com.galranex.forms.flow.instance.impl;

import com.fasterxml.jackson.annotation.JsonBackReference;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.galranex.forms.core.ControlledType;
import com.galranex.forms.core.CorePackage;
import com.galranex.forms.core.Position;
import com.galranex.forms.core.impl.InstanceImpl;
import com.galranex.forms.flow.instance.Activity;
import com.galranex.forms.flow.instance.Escalation;
import com.galranex.forms.flow.instance.EscalationState;
import com.galranex.forms.flow.instance.Flow;
import com.galranex.forms.flow.instance.FlowPackage;
import com.galranex.forms.flow.instance.FormGenerationActivity;
import com.galranex.forms.flow.instance.State;
import com.galranex.forms.flow.instance.Stateful;
import com.galranex.forms.flow.type.ActivityType;
import com.galranex.forms.flow.type.DeadlineCondition;
import com.galranex.forms.flow.type.EscalationType;
import com.galranex.forms.flow.type.FlowType;

import java.util.Collection;
import java.util.Date;
import java.util.List;

import net.logstash.logback.encoder.org.apache.commons.lang.StringUtils;

import org.apache.commons.lang3.ObjectUtils;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Activity</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.galranex.forms.flow.instance.impl.ActivityImpl#getCurrentState
 * <em>Current State</em>}</li>
 * <li>{@link com.galranex.forms.flow.instance.impl.ActivityImpl#getState
 * <em>State</em>}</li>
 * <li>{@link com.galranex.forms.flow.instance.impl.ActivityImpl#getRole
 * <em>Role</em>}</li>
 * <li>{@link com.galranex.forms.flow.instance.impl.ActivityImpl#getUser
 * <em>User</em>}</li>
 * <li>{@link com.galranex.forms.flow.instance.impl.ActivityImpl#getDynamicRole
 * <em>Dynamic Role</em>}</li>
 * <li>{@link com.galranex.forms.flow.instance.impl.ActivityImpl#getEmail
 * <em>Email</em>}</li>
 * <li>{@link com.galranex.forms.flow.instance.impl.ActivityImpl#getLatitude
 * <em>Latitude</em>}</li>
 * <li>{@link com.galranex.forms.flow.instance.impl.ActivityImpl#getLongitude
 * <em>Longitude</em>}</li>
 * <li>{@link com.galranex.forms.flow.instance.impl.ActivityImpl#getAccuracy
 * <em>Accuracy</em>}</li>
 * <li>{@link com.galranex.forms.flow.instance.impl.ActivityImpl#getPositionErrorCode
 * <em>Position Error Code</em>}</li>
 * <li>{@link com.galranex.forms.flow.instance.impl.ActivityImpl#getPositionErrorMessage
 * <em>Position Error Message</em>}</li>
 * <li>{@link com.galranex.forms.flow.instance.impl.ActivityImpl#getFlow
 * <em>Flow</em>}</li>
 * <li>{@link com.galranex.forms.flow.instance.impl.ActivityImpl#getNext
 * <em>Next</em>}</li>
 * <li>{@link com.galranex.forms.flow.instance.impl.ActivityImpl#getPrevious
 * <em>Previous</em>}</li>
 * <li>{@link com.galranex.forms.flow.instance.impl.ActivityImpl#isIgnoreRole
 * <em>Ignore Role</em>}</li>
 * <li>{@link com.galranex.forms.flow.instance.impl.ActivityImpl#isSkipped
 * <em>Skipped</em>}</li>
 * <li>{@link com.galranex.forms.flow.instance.impl.ActivityImpl#getResetDate
 * <em>Reset Date</em>}</li>
 * <li>{@link com.galranex.forms.flow.instance.impl.ActivityImpl#getPerformedBy
 * <em>Performed By</em>}</li>
 * <li>{@link com.galranex.forms.flow.instance.impl.ActivityImpl#isAnonymous
 * <em>Anonymous</em>}</li>
 * <li>{@link com.galranex.forms.flow.instance.impl.ActivityImpl#getButtonLabel
 * <em>Button Label</em>}</li>
 * <li>{@link com.galranex.forms.flow.instance.impl.ActivityImpl#getEscalations
 * <em>Escalations</em>}</li>
 * <li>{@link com.galranex.forms.flow.instance.impl.ActivityImpl#getButtonLabelSave
 * <em>Button Label Save</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class ActivityImpl extends InstanceImpl implements Activity {
	/**
	 * The default value of the '{@link #getCurrentState()
	 * <em>Current State</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 *
	 * @see #getCurrentState()
	 * @generated
	 * @ordered
	 */
	protected static final State CURRENT_STATE_EDEFAULT = State.NOTREADY_LITERAL;

	/**
	 * The cached value of the '{@link #getCurrentState() <em>Current State</em>}
	 * ' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #getCurrentState()
	 * @generated
	 * @ordered
	 */
	protected State currentState = CURRENT_STATE_EDEFAULT;

	/**
	 * The default value of the '{@link #getState() <em>State</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #getState()
	 * @generated
	 * @ordered
	 */
	protected static final String STATE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getRole() <em>Role</em>}' attribute list.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #getRole()
	 * @generated
	 * @ordered
	 */
	protected EList<String> role;

	/**
	 * The default value of the '{@link #getUser() <em>User</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #getUser()
	 * @generated
	 * @ordered
	 */
	protected static final String USER_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getUser() <em>User</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #getUser()
	 * @generated
	 * @ordered
	 */
	protected String user = USER_EDEFAULT;

	/**
	 * The default value of the '{@link #getDynamicRole() <em>Dynamic Role</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #getDynamicRole()
	 * @generated
	 * @ordered
	 */
	protected static final String DYNAMIC_ROLE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDynamicRole() <em>Dynamic Role</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #getDynamicRole()
	 * @generated
	 * @ordered
	 */
	protected String dynamicRole = DYNAMIC_ROLE_EDEFAULT;

	/**
	 * The default value of the '{@link #getEmail() <em>Email</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #getEmail()
	 * @generated
	 * @ordered
	 */
	protected static final String EMAIL_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getEmail() <em>Email</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #getEmail()
	 * @generated
	 * @ordered
	 */
	protected String email = EMAIL_EDEFAULT;

	/**
	 * The default value of the '{@link #getLatitude() <em>Latitude</em>}' attribute
	 * . <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #getLatitude()
	 * @generated
	 * @ordered
	 */
	protected static final double LATITUDE_EDEFAULT = 0.0;

	/**
	 * The cached value of the '{@link #getLatitude() <em>Latitude</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #getLatitude()
	 * @generated
	 * @ordered
	 */
	protected double latitude = LATITUDE_EDEFAULT;

	/**
	 * The default value of the '{@link #getLongitude() <em>Longitude</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #getLongitude()
	 * @generated
	 * @ordered
	 */
	protected static final double LONGITUDE_EDEFAULT = 0.0;

	/**
	 * The cached value of the '{@link #getLongitude() <em>Longitude</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #getLongitude()
	 * @generated
	 * @ordered
	 */
	protected double longitude = LONGITUDE_EDEFAULT;

	/**
	 * The default value of the '{@link #getAccuracy() <em>Accuracy</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #getAccuracy()
	 * @generated
	 * @ordered
	 */
	protected static final double ACCURACY_EDEFAULT = 0.0;

	/**
	 * The cached value of the '{@link #getAccuracy() <em>Accuracy</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #getAccuracy()
	 * @generated
	 * @ordered
	 */
	protected double accuracy = ACCURACY_EDEFAULT;

	/**
	 * The default value of the '{@link #getPositionErrorCode() <em>Position Error
	 * Code</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #getPositionErrorCode()
	 * @generated
	 * @ordered
	 */
	protected static final short POSITION_ERROR_CODE_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getPositionErrorCode() <em>Position Error
	 * Code</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #getPositionErrorCode()
	 * @generated
	 * @ordered
	 */
	protected short positionErrorCode = POSITION_ERROR_CODE_EDEFAULT;

	/**
	 * The default value of the '{@link #getPositionErrorMessage() <em>Position
	 * Error Message</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc
	 * -->
	 *
	 * @see #getPositionErrorMessage()
	 * @generated
	 * @ordered
	 */
	protected static final String POSITION_ERROR_MESSAGE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getPositionErrorMessage() <em>Position
	 * Error Message</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc
	 * -->
	 *
	 * @see #getPositionErrorMessage()
	 * @generated
	 * @ordered
	 */
	protected String positionErrorMessage = POSITION_ERROR_MESSAGE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getNext() <em>Next</em>}' reference. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #getNext()
	 * @generated
	 * @ordered
	 */
	protected Activity next;

	/**
	 * The cached value of the '{@link #getPrevious() <em>Previous</em>}' reference.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #getPrevious()
	 * @generated
	 * @ordered
	 */
	protected Activity previous;

	/**
	 * The default value of the '{@link #isIgnoreRole() <em>Ignore Role</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #isIgnoreRole()
	 * @generated
	 * @ordered
	 */
	protected static final boolean IGNORE_ROLE_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isIgnoreRole() <em>Ignore Role</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #isIgnoreRole()
	 * @generated
	 * @ordered
	 */
	protected boolean ignoreRole = IGNORE_ROLE_EDEFAULT;

	/**
	 * The default value of the '{@link #isSkipped() <em>Skipped</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #isSkipped()
	 * @generated
	 * @ordered
	 */
	protected static final boolean SKIPPED_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isSkipped() <em>Skipped</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #isSkipped()
	 * @generated
	 * @ordered
	 */
	protected boolean skipped = SKIPPED_EDEFAULT;

	/**
	 * The default value of the '{@link #getResetDate() <em>Reset Date</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #getResetDate()
	 * @generated
	 * @ordered
	 */
	protected static final Date RESET_DATE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getResetDate() <em>Reset Date</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #getResetDate()
	 * @generated
	 * @ordered
	 */
	protected Date resetDate = RESET_DATE_EDEFAULT;

	/**
	 * The default value of the '{@link #getPerformedBy() <em>Performed By</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #getPerformedBy()
	 * @generated
	 * @ordered
	 */
	protected static final String PERFORMED_BY_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getPerformedBy() <em>Performed By</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #getPerformedBy()
	 * @generated
	 * @ordered
	 */
	protected String performedBy = PERFORMED_BY_EDEFAULT;

	/**
	 * The default value of the '{@link #isAnonymous() <em>Anonymous</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #isAnonymous()
	 * @generated
	 * @ordered
	 */
	protected static final boolean ANONYMOUS_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isAnonymous() <em>Anonymous</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #isAnonymous()
	 * @generated
	 * @ordered
	 */
	protected boolean anonymous = ANONYMOUS_EDEFAULT;

	/**
	 * The default value of the '{@link #getButtonLabel() <em>Button Label</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #getButtonLabel()
	 * @generated
	 * @ordered
	 */
	protected static final String BUTTON_LABEL_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getEscalations() <em>Escalations</em>}'
	 * containment reference list. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #getEscalations()
	 * @generated
	 * @ordered
	 */
	protected EList<Escalation> escalations;

	/**
	 * The default value of the '{@link #getButtonLabelSave() <em>Button Label
	 * Save</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #getButtonLabelSave()
	 * @generated
	 * @ordered
	 */
	protected static final String BUTTON_LABEL_SAVE_EDEFAULT = "";

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	protected ActivityImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return FlowPackage.Literals.ACTIVITY;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public State getCurrentState() {
		return currentState;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setCurrentState(State newCurrentState) {
		State oldCurrentState = currentState;
		currentState = newCurrentState == null ? CURRENT_STATE_EDEFAULT : newCurrentState;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldCurrentState,
					currentState));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public String getState() {
		// TODO: implement this method to return the 'State' attribute
		// Ensure that you remove @generated or mark it @generated NOT
		return null;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public List<String> getRole() {
		if (role == null) {
			role = new EDataTypeUniqueEList<String>(String.class, this, 10);
		}
		return role;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public String getUser() {
		return user;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setUser(String newUser) {
		String oldUser = user;
		user = newUser;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldUser, user));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public String getDynamicRole() {
		return dynamicRole;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setDynamicRole(String newDynamicRole) {
		String oldDynamicRole = dynamicRole;
		dynamicRole = newDynamicRole;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 12, oldDynamicRole,
					dynamicRole));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public String getEmail() {
		return email;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setEmail(String newEmail) {
		String oldEmail = email;
		email = newEmail;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 13, oldEmail, email));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public double getLatitude() {
		return latitude;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setLatitude(double newLatitude) {
		double oldLatitude = latitude;
		latitude = newLatitude;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 14, oldLatitude, latitude));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public double getLongitude() {
		return longitude;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setLongitude(double newLongitude) {
		double oldLongitude = longitude;
		longitude = newLongitude;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 15, oldLongitude,
					longitude));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public double getAccuracy() {
		return accuracy;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setAccuracy(double newAccuracy) {
		double oldAccuracy = accuracy;
		accuracy = newAccuracy;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 16, oldAccuracy,
					accuracy));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public short getPositionErrorCode() {
		return positionErrorCode;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setPositionErrorCode(short newPositionErrorCode) {
		short oldPositionErrorCode = positionErrorCode;
		positionErrorCode = newPositionErrorCode;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 17,
					oldPositionErrorCode, positionErrorCode));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public String getPositionErrorMessage() {
		return positionErrorMessage;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setPositionErrorMessage(String newPositionErrorMessage) {
		String oldPositionErrorMessage = positionErrorMessage;
		positionErrorMessage = newPositionErrorMessage;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 18,
					oldPositionErrorMessage, positionErrorMessage));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@JsonBackReference
	@Override
	public Flow getFlow() {
		if (eContainerFeatureID() != FlowPackage.ACTIVITY__FLOW)
			return null;
		return (Flow) eContainer();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public Flow basicGetFlow() {
		if (eContainerFeatureID() != FlowPackage.ACTIVITY__FLOW)
			return null;
		return (Flow) eInternalContainer();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public NotificationChain basicSetFlow(Flow newFlow, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject) newFlow, FlowPackage.ACTIVITY__FLOW, msgs);
		return msgs;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setFlow(Flow newFlow) {
		if (newFlow != eInternalContainer()
				|| eContainerFeatureID() != FlowPackage.ACTIVITY__FLOW && newFlow != null) {
			if (EcoreUtil.isAncestor(this, newFlow))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString()); //$NON-NLS-1$
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newFlow != null)
				msgs = ((InternalEObject) newFlow).eInverseAdd(this, FlowPackage.FLOW__ACTIVITIES, Flow.class, msgs);
			msgs = basicSetFlow(newFlow, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FlowPackage.ACTIVITY__FLOW, newFlow, newFlow));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@JsonIgnore
	@Override
	public Activity getNext() {
		if (next != null && next.eIsProxy()) {
			InternalEObject oldNext = (InternalEObject) next;
			next = (Activity) eResolveProxy(oldNext);
			if (next != oldNext) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, FlowPackage.ACTIVITY__NEXT, oldNext,
							next));
			}
		}
		return next;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public Activity basicGetNext() {
		return next;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setNext(Activity newNext) {
		Activity oldNext = next;
		next = newNext;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FlowPackage.ACTIVITY__NEXT, oldNext, next));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@JsonIgnore
	@Override
	public Activity getPrevious() {
		if (previous != null && previous.eIsProxy()) {
			InternalEObject oldPrevious = (InternalEObject) previous;
			previous = (Activity) eResolveProxy(oldPrevious);
			if (previous != oldPrevious) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, FlowPackage.ACTIVITY__PREVIOUS,
							oldPrevious, previous));
			}
		}
		return previous;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public Activity basicGetPrevious() {
		return previous;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setPrevious(Activity newPrevious) {
		Activity oldPrevious = previous;
		previous = newPrevious;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FlowPackage.ACTIVITY__PREVIOUS, oldPrevious,
					previous));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public boolean isIgnoreRole() {
		return ignoreRole;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setIgnoreRole(boolean newIgnoreRole) {
		boolean oldIgnoreRole = ignoreRole;
		ignoreRole = newIgnoreRole;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FlowPackage.ACTIVITY__IGNORE_ROLE, oldIgnoreRole,
					ignoreRole));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public boolean isSkipped() {
		return skipped;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated not
	 */
	@Override
	public void setSkipped(boolean newSkipped) {
		boolean oldSkipped = skipped;
		skipped = newSkipped;
		if (skipped) {
			escalations = null;
		}
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FlowPackage.ACTIVITY__SKIPPED, oldSkipped, skipped));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public Date getResetDate() {
		return resetDate;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setResetDate(Date newResetDate) {
		Date oldResetDate = resetDate;
		resetDate = newResetDate;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FlowPackage.ACTIVITY__RESET_DATE, oldResetDate,
					resetDate));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public String getPerformedBy() {
		return performedBy;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setPerformedBy(String newPerformedBy) {
		String oldPerformedBy = performedBy;
		performedBy = newPerformedBy;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FlowPackage.ACTIVITY__PERFORMED_BY, oldPerformedBy,
					performedBy));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public boolean isAnonymous() {
		return anonymous;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setAnonymous(boolean newAnonymous) {
		boolean oldAnonymous = anonymous;
		anonymous = newAnonymous;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FlowPackage.ACTIVITY__ANONYMOUS, oldAnonymous,
					anonymous));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated not
	 */
	@Override
	public String getButtonLabel() {
		String l;
		if (getType() != null) {
			l = ((ActivityType) getType()).getButtonLabel();
			if (l == null || l.length() == 0) {
				l = getNext() == null || getNext() instanceof FormGenerationActivity ? "Finish" : "Continue";
			}
			return l;
		}
		return null;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setButtonLabel(String newButtonLabel) {
		throw new UnsupportedOperationException();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public List<Escalation> getEscalations() {
		if (escalations == null) {
			escalations = new EObjectContainmentWithInverseEList.Resolving<Escalation>(Escalation.class, this,
					28, 3);
		}
		return escalations;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated not
	 */
	@Override
	public String getButtonLabelSave() {
		String l;
		if (getType() != null) {
			l = ((ActivityType) getType()).getButtonLabelSave();
			if (l == null || l.length() == 0) {
				l = "Save";
			}
			return l;
		}
		return null;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setButtonLabelSave(String newButtonLabelSave) {
		throw new UnsupportedOperationException();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated not
	 */
	@Override
	public void setRole(List<String> roles) {
		throw new UnsupportedOperationException();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case FlowPackage.ACTIVITY__FLOW:
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			return basicSetFlow((Flow) otherEnd, msgs);
		case FlowPackage.ACTIVITY__ESCALATIONS:
			return ((InternalEList<InternalEObject>) (InternalEList<?>) getEscalations()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case FlowPackage.ACTIVITY__FLOW:
			return basicSetFlow(null, msgs);
		case FlowPackage.ACTIVITY__ESCALATIONS:
			return ((InternalEList<?>) getEscalations()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
		case FlowPackage.ACTIVITY__FLOW:
			return eInternalContainer().eInverseRemove(this, FlowPackage.FLOW__ACTIVITIES, Flow.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 8:
			return getCurrentState();
		case 9:
			return getState();
		case 10:
			return getRole();
		case 11:
			return getUser();
		case 12:
			return getDynamicRole();
		case 13:
			return getEmail();
		case 14:
			return getLatitude();
		case 15:
			return getLongitude();
		case 16:
			return getAccuracy();
		case 17:
			return getPositionErrorCode();
		case 18:
			return getPositionErrorMessage();
		case FlowPackage.ACTIVITY__FLOW:
			if (resolve) {
				return getFlow();
			}
			return basicGetFlow();
		case FlowPackage.ACTIVITY__NEXT:
			if (resolve) {
				return getNext();
			}
			return basicGetNext();
		case FlowPackage.ACTIVITY__PREVIOUS:
			if (resolve) {
				return getPrevious();
			}
			return basicGetPrevious();
		case FlowPackage.ACTIVITY__IGNORE_ROLE:
			return isIgnoreRole();
		case FlowPackage.ACTIVITY__SKIPPED:
			return isSkipped();
		case FlowPackage.ACTIVITY__RESET_DATE:
			return getResetDate();
		case FlowPackage.ACTIVITY__PERFORMED_BY:
			return getPerformedBy();
		case FlowPackage.ACTIVITY__ANONYMOUS:
			return isAnonymous();
		case FlowPackage.ACTIVITY__BUTTON_LABEL:
			return getButtonLabel();
		case FlowPackage.ACTIVITY__ESCALATIONS:
			return getEscalations();
		case FlowPackage.ACTIVITY__BUTTON_LABEL_SAVE:
			return getButtonLabelSave();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 8:
			setCurrentState((State) newValue);
			return;
		case 10:
			getRole().clear();
			getRole().addAll((Collection<? extends String>) newValue);
			return;
		case 11:
			setUser((String) newValue);
			return;
		case 12:
			setDynamicRole((String) newValue);
			return;
		case 13:
			setEmail((String) newValue);
			return;
		case 14:
			setLatitude((Double) newValue);
			return;
		case 15:
			setLongitude((Double) newValue);
			return;
		case 16:
			setAccuracy((Double) newValue);
			return;
		case 17:
			setPositionErrorCode((Short) newValue);
			return;
		case 18:
			setPositionErrorMessage((String) newValue);
			return;
		case FlowPackage.ACTIVITY__FLOW:
			setFlow((Flow) newValue);
			return;
		case FlowPackage.ACTIVITY__NEXT:
			setNext((Activity) newValue);
			return;
		case FlowPackage.ACTIVITY__PREVIOUS:
			setPrevious((Activity) newValue);
			return;
		case FlowPackage.ACTIVITY__IGNORE_ROLE:
			setIgnoreRole((Boolean) newValue);
			return;
		case FlowPackage.ACTIVITY__SKIPPED:
			setSkipped((Boolean) newValue);
			return;
		case FlowPackage.ACTIVITY__RESET_DATE:
			setResetDate((Date) newValue);
			return;
		case FlowPackage.ACTIVITY__PERFORMED_BY:
			setPerformedBy((String) newValue);
			return;
		case FlowPackage.ACTIVITY__ANONYMOUS:
			setAnonymous((Boolean) newValue);
			return;
		case FlowPackage.ACTIVITY__BUTTON_LABEL:
			setButtonLabel((String) newValue);
			return;
		case FlowPackage.ACTIVITY__ESCALATIONS:
			getEscalations().clear();
			getEscalations().addAll((Collection<? extends Escalation>) newValue);
			return;
		case FlowPackage.ACTIVITY__BUTTON_LABEL_SAVE:
			setButtonLabelSave((String) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 8:
			setCurrentState(CURRENT_STATE_EDEFAULT);
			return;
		case 10:
			getRole().clear();
			return;
		case 11:
			setUser(USER_EDEFAULT);
			return;
		case 12:
			setDynamicRole(DYNAMIC_ROLE_EDEFAULT);
			return;
		case 13:
			setEmail(EMAIL_EDEFAULT);
			return;
		case 14:
			setLatitude(LATITUDE_EDEFAULT);
			return;
		case 15:
			setLongitude(LONGITUDE_EDEFAULT);
			return;
		case 16:
			setAccuracy(ACCURACY_EDEFAULT);
			return;
		case 17:
			setPositionErrorCode(POSITION_ERROR_CODE_EDEFAULT);
			return;
		case 18:
			setPositionErrorMessage(POSITION_ERROR_MESSAGE_EDEFAULT);
			return;
		case FlowPackage.ACTIVITY__FLOW:
			setFlow((Flow) null);
			return;
		case FlowPackage.ACTIVITY__NEXT:
			setNext((Activity) null);
			return;
		case FlowPackage.ACTIVITY__PREVIOUS:
			setPrevious((Activity) null);
			return;
		case FlowPackage.ACTIVITY__IGNORE_ROLE:
			setIgnoreRole(IGNORE_ROLE_EDEFAULT);
			return;
		case FlowPackage.ACTIVITY__SKIPPED:
			setSkipped(SKIPPED_EDEFAULT);
			return;
		case FlowPackage.ACTIVITY__RESET_DATE:
			setResetDate(RESET_DATE_EDEFAULT);
			return;
		case FlowPackage.ACTIVITY__PERFORMED_BY:
			setPerformedBy(PERFORMED_BY_EDEFAULT);
			return;
		case FlowPackage.ACTIVITY__ANONYMOUS:
			setAnonymous(ANONYMOUS_EDEFAULT);
			return;
		case FlowPackage.ACTIVITY__BUTTON_LABEL:
			setButtonLabel(BUTTON_LABEL_EDEFAULT);
			return;
		case FlowPackage.ACTIVITY__ESCALATIONS:
			getEscalations().clear();
			return;
		case FlowPackage.ACTIVITY__BUTTON_LABEL_SAVE:
			setButtonLabelSave(BUTTON_LABEL_SAVE_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 8:
			return currentState != CURRENT_STATE_EDEFAULT;
		case 9:
			return STATE_EDEFAULT == null ? getState() != null : !STATE_EDEFAULT.equals(getState());
		case 10:
			return role != null && !role.isEmpty();
		case 11:
			return USER_EDEFAULT == null ? user != null : !USER_EDEFAULT.equals(user);
		case 12:
			return DYNAMIC_ROLE_EDEFAULT == null ? dynamicRole != null : !DYNAMIC_ROLE_EDEFAULT.equals(dynamicRole);
		case 13:
			return EMAIL_EDEFAULT == null ? email != null : !EMAIL_EDEFAULT.equals(email);
		case 14:
			return latitude != LATITUDE_EDEFAULT;
		case 15:
			return longitude != LONGITUDE_EDEFAULT;
		case 16:
			return accuracy != ACCURACY_EDEFAULT;
		case 17:
			return positionErrorCode != POSITION_ERROR_CODE_EDEFAULT;
		case 18:
			return POSITION_ERROR_MESSAGE_EDEFAULT == null ? positionErrorMessage != null
					: !POSITION_ERROR_MESSAGE_EDEFAULT.equals(positionErrorMessage);
		case FlowPackage.ACTIVITY__FLOW:
			return basicGetFlow() != null;
		case FlowPackage.ACTIVITY__NEXT:
			return next != null;
		case FlowPackage.ACTIVITY__PREVIOUS:
			return previous != null;
		case FlowPackage.ACTIVITY__IGNORE_ROLE:
			return ignoreRole != IGNORE_ROLE_EDEFAULT;
		case FlowPackage.ACTIVITY__SKIPPED:
			return skipped != SKIPPED_EDEFAULT;
		case FlowPackage.ACTIVITY__RESET_DATE:
			return RESET_DATE_EDEFAULT == null ? resetDate != null : !RESET_DATE_EDEFAULT.equals(resetDate);
		case FlowPackage.ACTIVITY__PERFORMED_BY:
			return PERFORMED_BY_EDEFAULT == null ? performedBy != null : !PERFORMED_BY_EDEFAULT.equals(performedBy);
		case FlowPackage.ACTIVITY__ANONYMOUS:
			return anonymous != ANONYMOUS_EDEFAULT;
		case FlowPackage.ACTIVITY__BUTTON_LABEL:
			return BUTTON_LABEL_EDEFAULT == null ? getButtonLabel() != null
					: !BUTTON_LABEL_EDEFAULT.equals(getButtonLabel());
		case FlowPackage.ACTIVITY__ESCALATIONS:
			return escalations != null && !escalations.isEmpty();
		case FlowPackage.ACTIVITY__BUTTON_LABEL_SAVE:
			return BUTTON_LABEL_SAVE_EDEFAULT == null ? getButtonLabelSave() != null
					: !BUTTON_LABEL_SAVE_EDEFAULT.equals(getButtonLabelSave());
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		if (baseClass == Stateful.class) {
			switch (derivedFeatureID) {
			case 8:
				return FlowPackage.STATEFUL__CURRENT_STATE;
			case 9:
				return FlowPackage.STATEFUL__STATE;
			default:
				return -1;
			}
		}
		if (baseClass == ControlledType.class) {
			switch (derivedFeatureID) {
			case 10:
				return CorePackage.CONTROLLED_TYPE__ROLE;
			case 11:
				return CorePackage.CONTROLLED_TYPE__USER;
			case 12:
				return CorePackage.CONTROLLED_TYPE__DYNAMIC_ROLE;
			case 13:
				return CorePackage.CONTROLLED_TYPE__EMAIL;
			default:
				return -1;
			}
		}
		if (baseClass == Position.class) {
			switch (derivedFeatureID) {
			case 14:
				return CorePackage.POSITION__LATITUDE;
			case 15:
				return CorePackage.POSITION__LONGITUDE;
			case 16:
				return CorePackage.POSITION__ACCURACY;
			case 17:
				return CorePackage.POSITION__POSITION_ERROR_CODE;
			case 18:
				return CorePackage.POSITION__POSITION_ERROR_MESSAGE;
			default:
				return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		if (baseClass == Stateful.class) {
			switch (baseFeatureID) {
			case FlowPackage.STATEFUL__CURRENT_STATE:
				return 8;
			case FlowPackage.STATEFUL__STATE:
				return 9;
			default:
				return -1;
			}
		}
		if (baseClass == ControlledType.class) {
			switch (baseFeatureID) {
			case CorePackage.CONTROLLED_TYPE__ROLE:
				return 10;
			case CorePackage.CONTROLLED_TYPE__USER:
				return 11;
			case CorePackage.CONTROLLED_TYPE__DYNAMIC_ROLE:
				return 12;
			case CorePackage.CONTROLLED_TYPE__EMAIL:
				return 13;
			default:
				return -1;
			}
		}
		if (baseClass == Position.class) {
			switch (baseFeatureID) {
			case CorePackage.POSITION__LATITUDE:
				return 14;
			case CorePackage.POSITION__LONGITUDE:
				return 15;
			case CorePackage.POSITION__ACCURACY:
				return 16;
			case CorePackage.POSITION__POSITION_ERROR_CODE:
				return 17;
			case CorePackage.POSITION__POSITION_ERROR_MESSAGE:
				return 18;
			default:
				return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (currentState: "); //$NON-NLS-1$
		result.append(currentState);
		result.append(", role: "); //$NON-NLS-1$
		result.append(role);
		result.append(", user: "); //$NON-NLS-1$
		result.append(user);
		result.append(", dynamicRole: "); //$NON-NLS-1$
		result.append(dynamicRole);
		result.append(", email: "); //$NON-NLS-1$
		result.append(email);
		result.append(", latitude: "); //$NON-NLS-1$
		result.append(latitude);
		result.append(", longitude: "); //$NON-NLS-1$
		result.append(longitude);
		result.append(", accuracy: "); //$NON-NLS-1$
		result.append(accuracy);
		result.append(", positionErrorCode: "); //$NON-NLS-1$
		result.append(positionErrorCode);
		result.append(", positionErrorMessage: "); //$NON-NLS-1$
		result.append(positionErrorMessage);
		result.append(", ignoreRole: "); //$NON-NLS-1$
		result.append(ignoreRole);
		result.append(", skipped: "); //$NON-NLS-1$
		result.append(skipped);
		result.append(", resetDate: "); //$NON-NLS-1$
		result.append(resetDate);
		result.append(", performedBy: "); //$NON-NLS-1$
		result.append(performedBy);
		result.append(", anonymous: "); //$NON-NLS-1$
		result.append(anonymous);
		result.append(')');
		return result.toString();
	}

	/* Escalations and Deadlines */

	@Override
	public void createEscalations() {
		for (EscalationType et : getEscalationTypes()) {
			createEscalation(et);
		}
	}

	private void createEscalations(DeadlineCondition condition) {
		for (EscalationType et : getEscalationTypes()) {
			if (condition == et.getCondition()) {
				createEscalation(et);
			}
		}
	}

	private void createEscalation(EscalationType et) {
		Escalation e = new EscalationImpl();
		e.setId("_" + et.getId());
		e.setType(et);
		e.setActivity(ActivityImpl.this);
		e.setState(EscalationState.CREATED);
	}

	private List<EscalationType> getEscalationTypes() {
		ActivityType activityType = (ActivityType) getType();
		if (!activityType.getEscalations().isEmpty()) {
			return activityType.getEscalations(); // activity type has priority
		} else {
			FlowType flowType = (FlowType) getFlow().getType();
			return flowType.getEscalations();
		}
	}

	@Override
	public void obsoleteEscalations() {
		// for ALL escalations, set state = OBSOLETE (not only the ones of a
		// deadline condition)
		for (Escalation e : getEscalations()) {
			e.setState(EscalationState.OBSOLETE);
		}
	}

	@Override
	public void obsoleteEscalations(final DeadlineCondition condition) {
		if (this.getEscalations().isEmpty()) {
			// if there are no escalations yet, create the ones of the specified condition
			createEscalations(condition);
		}

		for (final Escalation e : escalations) {
			if (condition == e.getType().getCondition()) {
				e.setState(EscalationState.OBSOLETE);
			}
		}
	}
	// runnable methods

	@Override
	public boolean isRunnable(final String performedBy) {
		boolean isTaskInProgress = false;
		for (Activity next = this; next != null
				&& (State.COMPLETE_LITERAL == next.getCurrentState()
						|| State.RUNNING_LITERAL == next.getCurrentState());) {
			if (!next.isSkipped()) {
				if (performedBy == null) {
					// anonymous request --> only runnable if there are only anonymous requests ahead
					if (!next.isAnonymous()) {
						return false;
					}
				} else if (ObjectUtils.notEqual(performedBy, next.getPerformedBy())) {
					// if the current user is not the one who performs earlier activities, we cannot
					// run! (the previous activities are running or complete)
					return false;
				} else if (((ActivityType) next.getType()).isAssigned() && next != this) {
					// an earlier running or complete activity in the sequence is assigned
					return false;
				}
			}
			next = next.getNext();
		}

		return true;
	}

	@Override
	public void runnable(final boolean viewableOnly) {
		setCurrentState(State.RUNNABLE_LITERAL);

		for (Activity next = getNext(); next != null; next = next.getNext()) {
			if (!viewableOnly || ((ActivityType) next.getType()).isViewable()) {
				next.setCurrentState(State.NOTREADY_LITERAL);
			}
		}
	}

	@Override
	public boolean isFirst() {
		return getFlow().getActivities().indexOf(this) == 0;
	}

	public Activity getNearestPreviousTaskActivity() {
		Activity activity = getPrevious();

		if (getPerformedBy() == null) {
			return null;
		} else {
			// skip back over the activities performed by the same user
			while (activity != null && getPerformedBy().equals(activity.getPerformedBy())) {
				activity = activity.getPrevious();
			}
		}

		return activity;
	}

	@Override
	public boolean isAssigned() {
		return StringUtils.isNotBlank(getUser()) || !getRole().isEmpty() || StringUtils.isNotBlank(getEmail());

	}
} // ActivityImpl
