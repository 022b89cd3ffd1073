/*
 * Keeps dynamic properties fed from a REST endpoint in step with form controls, driven by EMF
 * change notifications. A single shared adapter handles two kinds of change. A SET of a monitored
 * endpoint URL feature on a DynamicPropertyHolder re-fetches every dynamic property bound to that
 * endpoint. A new child added to a RepeatControl's controls list has its templates evaluated and
 * its subtree initialized. The static notification strategy returns true only for these notifier
 * kinds. The nested visitor walks a control tree and calls the same refresh routine for each
 * endpoint feature, so form load and repeat-row addition share one fetch path.
 */
package com.galranex.forms.ui.util;

import com.galranex.ecore.ETraversor;
import com.galranex.ecore.ETraversorStrategy;
import com.galranex.ecore.EVisitor;
import com.galranex.ecore.EVisitorContext;
import com.galranex.ecore.adapter.NotificationStrategy;
import com.galranex.forms.core.impl.InstanceImpl;
import com.galranex.forms.form.instance.Control;
import com.galranex.forms.form.instance.DynamicPropertyHolder;
import com.galranex.forms.form.instance.Form;
import com.galranex.forms.form.instance.FormPackage;
import com.galranex.forms.form.instance.RepeatControl;
import com.galranex.forms.form.type.ControlType;
import com.galranex.forms.form.type.FormType;
import com.galranex.forms.rule.util.ControlTypesCache;
import com.galranex.forms.rule.util.TemplateRuleAdapter;
import com.galranex.forms.util.FormRuleListener;
import com.galranex.forms.util.RuleListener;
import com.galranex.forms.util.RuleObserver;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Class that handles notifications related to {@link DynamicPropertyHolder}.
 *
 */
public class DynamicPropertyHolderAdapter extends AdapterImpl {
    private static final Logger LOGGER = LoggerFactory.getLogger("com.obvefen.forms.ui.util.DynamicPropertyHolderAdapter");

    /**
     * Single shared instance; the constructor is private, so every caller attaches this same
     * object.
     */
    public static final DynamicPropertyHolderAdapter INSTANCE = new DynamicPropertyHolderAdapter();

    private DynamicPropertyHolderAdapter() {
    }

    /**
     * Returns true for any notification whose notifier is a DynamicPropertyHolder, or for a
     * one-item add to a repeat's controls list; every other notification returns false.
     */
    private static NotificationStrategy notificationStrategy = new NotificationStrategy() {
        public boolean deliver(Notification notification) {
            Object obj = notification.getNotifier();
            if (obj instanceof DynamicPropertyHolder) {
                return true;
            } else if (isControlAddedToRepeat(notification)) {
                return true;
            } else {
                return false;
            }
        }
    };

    public static NotificationStrategy getNotificationStrategy() {
        return notificationStrategy;
    }

    /**
     * True only for a single-element ADD event (an ADD_MANY event type does not match) on the
     * REPEAT_CONTROL__CONTROLS feature of a RepeatControl, with a non-null new value and a null
     * old value.
     */
    static boolean isControlAddedToRepeat(Notification n) {
        if (n.getNotifier() instanceof RepeatControl &&
                n.getEventType() == Notification.ADD &&
                n.getFeatureID(RepeatControl.class) == FormPackage.REPEAT_CONTROL__CONTROLS &&
                n.getNewValue() != null &&
                n.getOldValue() == null) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Handle notifications
     */
    @SuppressWarnings("rawtypes")
    @Override
    public void notifyChanged(Notification notification) {
        // A SET on a holder counts only when its feature ID is one of
        // getRestEndPtPropertiesToMonitor, which means an endpoint URL changed; SETs of other
        // features on the holder fall through.
        if (notification.getEventType() == Notification.SET &&
                ((notification.getNotifier()) instanceof DynamicPropertyHolder)) {
            DynamicPropertyHolder dph = (DynamicPropertyHolder) notification.getNotifier();
            List<Integer> restEndPtFeatureIds = dph.getRestEndPtPropertiesToMonitor();
            if (notification.getFeature() != null &&
                    restEndPtFeatureIds.contains(((EStructuralFeature) notification.getFeature()).getFeatureID())) {
                String oldReadUrl = notification.getOldStringValue();
                String newReadUrl = notification.getNewStringValue();
                // We get a lot of notifications with empty or same string values. We ignore these.
                if (!StringUtils.isEmpty(newReadUrl) && !newReadUrl.equals(oldReadUrl)) {
                    // Example: old value null and new value a non-empty URL triggers a refresh for
                    // that endpoint feature, while a new value equal to the old one or an empty
                    // new value triggers nothing.
                    refreshDynamicPropertiesFromEndPt(dph, ((EStructuralFeature) notification.getFeature()).getFeatureID());
                }
            }
        }
        // Runs independently of the SET branch. After template evaluation, endpoint properties in
        // the added control's subtree are initialized with forceInit true, so endpoints whose URL
        // is already set are fetched too instead of being skipped.
        if (isControlAddedToRepeat(notification)) {
            // Try to evaluate the active templates for the control that has been added.
            if (notification.getNotifier() instanceof Control) {
                Control control = (Control) notification.getNotifier();
                Form form = control.getForm();
                if (form != null) {
                    // The notifier's form and control type select the cached templates, and the
                    // added control (the notification's new value) is passed in for evaluation.
                    TemplateRuleAdapter.get((FormType) form.getType()).evalTemplates(
                            ControlTypesCache.get((ControlType) control.getType()), form, null,
                            (Control) notification.getNewValue(), true, null);
                }
            }
            // the code only handles REST Endpoint dynamic properties.
            new DynamicPropertyInitializer().initDynamicControlProperties(
                    (Control) notification.getNewValue(), true);
        }
        // Hands the notification on to AdapterImpl after the handling above, so the base class's
        // behaviour still runs.
        super.notifyChanged(notification);
    }

    /**
     * Reads the endpoint URL from the holder. For each dynamic property tied to that endpoint, it
     * collects the string values of the property's binding features as bind paths and fetches rows
     * from the service. Each property is fetched separately, so one URL may be called several
     * times. The holder is cast to Control and control.getForm() is dereferenced, so it must be a
     * Control that belongs to a form.
     */
    private static void refreshDynamicPropertiesFromEndPt(DynamicPropertyHolder dph, int endPtFeatureId) {
        Control control = (Control) dph;
        // read the REST Endpoint URL
        String url = (String) dph.eGet(dph.eClass().getEStructuralFeature(endPtFeatureId));
        // With a null or empty URL nothing is fetched, and existing dynamic property values are
        // left as they are.
        if (StringUtils.isEmpty(url)) {
            return;
        }
        RuleListener.MessageListener eventListener;
        // Messages go to the form's rule listener as WEB_SERVICE events keyed by the control
        // type's external id; when there is no listener, a no-op listener lets the later calls run
        // unchanged.
        FormRuleListener listener = FormRuleListener.get(control.getForm());
        if (listener != null) {
            eventListener = listener.toControlEventListener("WEB_SERVICE",
                    ((ControlType) control.getType()).getExtId());
        } else {
            eventListener = new RuleListener.MessageListener() {
                @Override
                public void onMessage(RuleObserver.LogLevel level, String msg, String content) {

                }
            };
        }
        List<Integer> dynPropertyFeatureIds = dph.getDynamicPropertiesForEndPt(endPtFeatureId);
        for (Integer dynPropertyFeatureId : dynPropertyFeatureIds) {
            List<Integer> bindPathFeatureIds = dph.getDynamicPropertyBindings(dynPropertyFeatureId);
            List<String> bindPaths = new ArrayList<String>(dynPropertyFeatureIds.size());
            for (Integer bindPathFeatureId : bindPathFeatureIds) {
                String bindPath = (String) dph.eGet(dph.eClass().getEStructuralFeature(bindPathFeatureId));
                bindPaths.add(bindPath);
            }
            // make sure defaults do not get used from this point onwards
            if (control.getForm().isUseDefaults()) {
                control.getForm().setUseDefaults(false);
            }
            try {
                // On success the property's error is cleared before the data is stored. On any
                // exception the previous data and error stay untouched, the failure is logged and
                // reported at ERROR level, and the loop continues with the next property.
                List<List<String>> data = RestDataUtil.getDatafromServiceUrl(url, bindPaths.toArray(new String[0]), eventListener);
                dph.setDynamicPropertyError(dynPropertyFeatureId, null); // just reset the error message if no exception
                dph.setDynamicProperty(dynPropertyFeatureId, data);
            } catch (Exception e) {
                String msg = e.getMessage();
                if (msg == null) {
                    // Some exceptions carry no message; toString at least gives the exception
                    // class.
                    msg = e.toString();
                }
                LOGGER.warn("Error calling web service end point: " + url + "  Error: " + msg);
                eventListener.onMessage(RuleObserver.LogLevel.ERROR, "Error calling web service end point: " + url, msg);
            }
        }
    }

    /**
     * Loops through all the controls and initializes dynamic properties that are bound to a REST endpoint.
     *
     */
    public static class DynamicPropertyInitializer extends EVisitor<Control> {

        /**
         * Set only by the two-argument initializer; the one-argument form keeps whatever value is
         * already held, which is false on a new instance.
         */
        private boolean forceInit = false;

        public void initDynamicControlProperties(Form form) {
            new ETraversor(this, ETraversorStrategy.VISIT_CONTROL_STRATEGY).traverse(form.getRootControl(), null);
        }

        public void initDynamicControlProperties(Control control, boolean forceInit) {
            this.forceInit = forceInit;
            new ETraversor(this, ETraversorStrategy.VISIT_CONTROL_STRATEGY).traverse(control, null);
        }

        /**
         * Called for each control the traversal visits and always returns null. A URL set
         * explicitly was already fetched on its SET notification, so skipping it avoids a second
         * call. Unset endpoints are refreshed with whatever value eGet returns for them, and an
         * empty value fetches nothing.
         */
        public EObject visitIn(Control control, EVisitorContext<EObject> ctx) {
            if (control instanceof DynamicPropertyHolder) {
                DynamicPropertyHolder dph = (DynamicPropertyHolder) control;
                List<Integer> restEndPtFeatureIds = dph.getRestEndPtPropertiesToMonitor();
                for (Integer restEndPtFeatureId : restEndPtFeatureIds) {
                    // unless initialization is forced, skip endpoints whose URL has been explicitly set.
                    // If its set, the data has already been retrieved when the URL was set.
                    if (forceInit || !((InstanceImpl) control).eIsSet(restEndPtFeatureId)) {
                        refreshDynamicPropertiesFromEndPt(dph, restEndPtFeatureId);
                    }
                }
            }
            return null;
        }
    }
}
