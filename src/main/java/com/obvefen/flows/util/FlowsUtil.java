/*
 * Static helpers that drive a flow, which is a chain of activities linked by previous and next,
 * and that keep its flow type and documents consistent. The navigation methods walk that chain and
 * rewrite activity states. They read the readonly and editonly flags kept in the flow's
 * GenericBucketAdapter, and initializeFlowFromSubmission sets the readonly flag for submitted
 * submissions. Loading a submission checks its version, lock and permissions, then parses its
 * documents into the flow and restores states, the current step, the user, signatures and the
 * reset step. Designer-side methods add activity types, copy assets and PDF mappings, and merge or
 * prune document types and nodes through nested visitors.
 */
package com.obvefen.flows.util;

import com.obvefen.flows.service.FlowService;
import com.obvefen.locale.ObvefenLocaleResolver;
import com.obvefen.locale.ObvefenStrings;
import com.obvefen.security.Subject;
import com.obvefen.security.TaskResource;
import com.galranex.ecore.ETraversor;
import com.galranex.ecore.ETraversorStrategy;
import com.galranex.ecore.EVisitor;
import com.galranex.ecore.EVisitorContext;
import com.galranex.forms.action.type.DocumentActions;
import com.galranex.forms.action.type.util.ActionTypeUtil;
import com.galranex.forms.core.Asset;
import com.galranex.forms.core.BaseNode;
import com.galranex.forms.core.NamedNode;
import com.galranex.forms.document.instance.Attachment;
import com.galranex.forms.document.instance.ComplexElement;
import com.galranex.forms.document.instance.Document;
import com.galranex.forms.document.instance.DocumentFactory;
import com.galranex.forms.document.instance.DocumentSet;
import com.galranex.forms.document.instance.Node;
import com.galranex.forms.document.instance.SimpleElement;
import com.galranex.forms.document.instance.Value;
import com.galranex.forms.document.instance.util.DocumentMerginator;
import com.galranex.forms.document.instance.util.XMLImporter;
import com.galranex.forms.document.mapping.FormFieldMapping;
import com.galranex.forms.document.mapping.FormGenerationContainer;
import com.galranex.forms.document.mapping.FormGenerationMapping;
import com.galranex.forms.document.mapping.MappingFactory;
import com.galranex.forms.document.type.AttributeType;
import com.galranex.forms.document.type.ComplexElementType;
import com.galranex.forms.document.type.DocumentType;
import com.galranex.forms.document.type.DocumentTypeSet;
import com.galranex.forms.document.type.ModelGroupType;
import com.galranex.forms.document.type.NodeType;
import com.galranex.forms.document.type.ValueType;
import com.galranex.forms.document.type.util.DocumentTypeMerginator;
import com.galranex.forms.document.type.util.XSDDocumentTypeMerginator;
import com.galranex.forms.document.type.xsdtype.XSDNodeType;
import com.galranex.forms.flow.formgen.FormGenerationAdapter;
import com.galranex.forms.flow.formgen.FormGeneratorException;
import com.galranex.forms.flow.instance.Activity;
import com.galranex.forms.flow.instance.EmailWaitNotifyActivity;
import com.galranex.forms.flow.instance.Flow;
import com.galranex.forms.flow.instance.FormActivity;
import com.galranex.forms.flow.instance.State;
import com.galranex.forms.flow.type.ActivityType;
import com.galranex.forms.flow.type.EmailWaitNotifyActivityType;
import com.galranex.forms.flow.type.FlowType;
import com.galranex.forms.flow.type.FormActivityType;
import com.galranex.forms.flow.type.HttpWaitNotifyActivityType;
import com.galranex.forms.flow.type.SummaryActivityType;
import com.galranex.forms.flow.type.util.FlowTypeUtil;
import com.galranex.forms.form.instance.Control;
import com.galranex.forms.form.instance.DocumentBinding;
import com.galranex.forms.form.instance.Form;
import com.galranex.forms.form.instance.GroupControl;
import com.galranex.forms.form.instance.OutputControl;
import com.galranex.forms.form.instance.SubmitControl;
import com.galranex.forms.form.instance.TriggerControl;
import com.galranex.forms.form.instance.UploadControl;
import com.galranex.forms.form.type.ControlType;
import com.galranex.forms.form.type.DocumentBindingType;
import com.galranex.forms.form.type.FormType;
import com.galranex.forms.form.type.util.FormTypeUtil;
import com.galranex.forms.locale.FlowLocaleResolver;
import com.galranex.forms.storage.FormTypeWrapper;
import com.galranex.forms.storage.PersisterManager;
import com.galranex.forms.storage.util.WrapperCreator;
import com.galranex.forms.submission.instance.ActivitySubmission;
import com.galranex.forms.submission.instance.AttachmentSubmission;
import com.galranex.forms.submission.instance.DocumentSubmission;
import com.galranex.forms.submission.instance.DocumentSubmissionSource;
import com.galranex.forms.submission.instance.FlowSubmission;
import com.galranex.forms.submission.instance.FormSubmissionState;
import com.galranex.forms.submission.instance.SignatureSubmission;
import com.galranex.forms.submission.service.FlowSubmissionService;
import com.galranex.forms.submission.util.IllegalSubmissionAccessException;
import com.galranex.forms.submission.util.SubmissionParseException;
import com.galranex.forms.submission.util.SubmissionsUtil;
import com.galranex.forms.ui.util.VisitorUtilities;
import com.galranex.forms.user.Application;
import com.galranex.forms.user.Theme;
import com.galranex.forms.user.User;
import com.galranex.forms.user.util.UserUtil;
import com.galranex.forms.util.DocumentsUtil;
import com.galranex.forms.util.FormsUtil;
import com.galranex.forms.web.ApplicationContainer;
import com.galranex.forms.web.FormTypeCopyResource;
import com.galranex.forms.web.FormTypeFactoryResource;
import com.galranex.util.ConfigurationAdapter;
import com.galranex.util.ContentChangedAdapter;
import com.galranex.util.EObjectUtil;
import com.galranex.util.GenericBucketAdapter;
import com.galranex.util.Initializer;
import com.galranex.util.UUIDGenerator;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.xerces.util.XMLCatalogResolver;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds no instance state and every member is static. Most nested visitors have private
 * constructors and run through static entry methods that wrap them in an ETraversor.
 */
public class FlowsUtil {

  /**
   * Used by the document-type cleanup and the custom-type recovery code. Navigation, submission
   * loading and mapping copies log through FlowService.LOGGER instead.
   */
  private static final Logger LOGGER =
    LoggerFactory.getLogger(FlowsUtil.class); 


  /**
   * Matches on the activity's type id, not on the activity's own id, and returns the first
   * activity in list order whose type has that id. A null or empty id returns null without
   * scanning.
   */
  public static final Activity getActivityForTypeId(Flow flow, String activityTypeId) {

    if (activityTypeId == null || activityTypeId.length() == 0) {
      return null;
    }

    for (Object item : flow.getActivities()) {
      Activity a = (Activity) item;
      if (activityTypeId.equals(((ActivityType) a.getType()).getId())) {
        return a;
      }
    }

    return null;

  }

  /**
   * Looks up an activity by its own id, unlike getActivityForTypeId, and the first match in list
   * order wins. Null, empty or unknown ids give null, and submission loading relies on that for
   * ids of activities no longer in the flow.
   */
  public static final Activity getActivityById(Flow f, String activityId) {

    if (activityId == null || activityId.length() == 0) {
      return null;
    }

    for (Activity a : f.getActivities()) {
      if (activityId.equals(a.getId())) {
        return a;
      }
    }

    return null;

  }

  /**
   * Alternates icon classes by the activity type's position in its flow type: index 0 gives
   * icon-tasks, 1 gives icon-reorder and 2 gives icon-tasks. A type not in the list has index -1,
   * and -1 % 2 is -1, so it also gets icon-tasks. The cast assumes the container is a FlowType.
   */
  public static final String getDefaultPrepend(ActivityType at) {

    FlowType flt = (FlowType) at.eContainer();
    int index = flt.getActivityTypes().indexOf(at);
    if (index % 2 > 0) {
      return "icon-reorder";
    } else {
      return "icon-tasks";
    }
  }

  /**
   * True only when the activity type sits in a flow type whose load error code is non-zero. A
   * detached activity type, with a null container, gives false.
   */
  public static final boolean containingFlowInLoadError(ActivityType at) {

    FlowType flt = (FlowType) at.eContainer();
    return (flt != null && flt.getLoadError() != 0);
  }

  /**
   * Two steps: extract the mapping id from the URI, then look up that mapping's name. A URI
   * without a usable id returns null.
   */
  public static final String getGeneratedFormNameFromUri(FormGenerationContainer ft,
    String formGenerationMappingUri) {
    String formGenerationMappingId = getGeneratedFormId(formGenerationMappingUri);
    if (formGenerationMappingId != null && formGenerationMappingId.length() > 0) {
      return getGeneratedFormNameForId(ft, formGenerationMappingId);
    }

    return null;
  }

  /**
   * Compares ids through the mapping's getId().equals, so every mapping in the container needs a
   * non-null id. The name of the first match is returned.
   */
  public static final String getGeneratedFormNameForId(FormGenerationContainer ft,
    String formGenerationMappingId) {

    if (ft == null || formGenerationMappingId == null || formGenerationMappingId.length() == 0) {
      return null;
    }

    for (FormGenerationMapping fgm : ft.getFormGenerationMappings()) {
      if (fgm.getId().equals(formGenerationMappingId)) {
        return fgm.getName();
      }
    }
    return null;
  }

  /**
   * Uses the same id extraction and scan as getGeneratedFormNameFromUri but only reports whether a
   * mapping with that id exists.
   */
  public static final boolean isGeneratedFormUriValid(FormGenerationContainer ft,
    String formGenerationMappingUri) {

    String formGenerationMappingId = getGeneratedFormId(formGenerationMappingUri);
    if (ft == null || formGenerationMappingId == null || formGenerationMappingId.length() <= 0) {
      return false;
    }
    for (FormGenerationMapping fgm : ft.getFormGenerationMappings()) {
      if (fgm.getId().equals(formGenerationMappingId)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Takes the text between the /genform/ marker and the first question mark; 9 is the marker's
   * length. For "/a/genform/abc?x=1", startIndex is 2, endIndex is 14 and the result is "abc". A
   * missing marker, a missing question mark, or a question mark before the marker gives null.
   * "/genform/?" gives an empty id, which the callers reject.
   */
  private static String getGeneratedFormId(String formGenerationMappingUri) {
    if (formGenerationMappingUri != null) {
      int startIndex = formGenerationMappingUri.indexOf("/genform/");
      int endIndex = formGenerationMappingUri.indexOf("?");
      if (startIndex >= 0 && endIndex >= 0 && endIndex > startIndex) {
        return formGenerationMappingUri.substring(startIndex + 9, endIndex);
      }
    }
    return null;
  }

  /**
   * Searches the form types of the flow's non-virtual form steps in order and returns the first
   * control type with the id. A null flow type, a null id or no match returns null. Each
   * non-virtual form activity type must hold a wrapper with a form type, or the chained getters
   * fail.
   */
  public static ControlType getControlTypeForId(FlowType flt, String controlTypeId) {

    if (flt != null && controlTypeId != null) {
      ControlType ct = null;
      for (ActivityType at : flt.getActivityTypes()) {
        if (at instanceof FormActivityType) {
          FormActivityType fat = (FormActivityType) at;
          if (fat.isVirtual()) {
            continue;
          }
          FormType ft = fat.getFormType().getFormType();
          ct = FormsUtil.getControlTypeForId(ft.getRootControlType(), controlTypeId);
          if (ct != null) {
            break;
          }
        }
      }
      return ct;
    }
    return null;
  }

  /**
   * Starts from the activity after the flow's current one, so the flow must have a current
   * activity.
   */
  public static Activity nextActivity(Flow flow, String performerId) {
    return nextActivity(flow, flow.getCurrent().getNext(), performerId);
  }

  /**
   * In read-only flows only a matching completed step is returned and no state changes. Otherwise
   * the next step to run is marked runnable and later steps are reset; when the chain runs out,
   * the whole flow is marked complete. The flow's current pointer is not moved here.
   */
  public static Activity nextActivity(Flow flow, Activity act, String performerId) {

    if (isReadOnly(flow)) {
      return nextReadOnlyFlowActivity(act);
    }

    Activity next = nextRunFlowActivity(act);
    setCurrentState(next, performerId);
    if (next == null) {
      flow.setCurrentState(State.COMPLETE_LITERAL);
    }

    return next;

  }

  /**
   * Walks back from the step before the current one to the nearest viewable, unskipped step.
   * States are rewritten only for flows that are not read-only, and then under setCurrentState's
   * rules.
   */
  public static Activity previousActivity(Flow flow, String performerId) {

    Activity act = previousViewableActivity(flow.getCurrent().getPrevious());
    if (!isReadOnly(flow)) {
      setCurrentState(act, performerId);
    }

    return act;
  }

  /**
   * Jumps to the first step after the current one that is not complete, whether it is viewable or
   * not, and marks it runnable. If every remaining step is complete, the flow is marked complete
   * and null is returned. Read-only flows are refused because this rewrites states.
   */
  public static Activity fastForwardActivity(Flow flow, String performerId) {

    if (isReadOnly(flow)) {
      throw new IllegalStateException("Fast finish is not applicable for read only flow");
    }

    Activity act = nextIncompleteActivity(flow.getCurrent().getNext());
    setCurrentState(act, performerId);
    if (act == null) {
      flow.setCurrentState(State.COMPLETE_LITERAL);
    }
    return act;
  }

  /*
   * Walk back to the nearest activity that is viewable and not skipped.
   */
  private static Activity previousViewableActivity(Activity act) {
    // Running off the start of the chain is an error rather than a null result, so callers never
    // receive a null previous step.
    if (act == null) {
      throw new IllegalStateException("Cannot navigate before first step");
    }

    return (((ActivityType) act.getType()).isViewable() && !act.isSkipped()) ? act
      : previousViewableActivity(act.getPrevious());
  }

  /**
   * Skips only steps that are both non-viewable and already complete. A non-viewable step that
   * still has work, or any viewable step, is returned even when it is marked skipped. For A
   * (hidden, complete) followed by B (visible), starting at A returns B.
   */
  private static Activity nextRunFlowActivity(Activity act) {
    if (act == null) {
      return null;
    }

    return !(((ActivityType) act.getType()).isViewable())
      && act.getCurrentState() == State.COMPLETE_LITERAL ? nextRunFlowActivity(act.getNext()) : act;
  }

  /**
   * Only the COMPLETE state is passed over; runnable, not-ready or any other state stops the walk.
   */
  private static Activity nextIncompleteActivity(Activity act) {
    if (act == null) {
      return null;
    }

    return (act.getCurrentState() == State.COMPLETE_LITERAL) ? nextIncompleteActivity(act.getNext())
      : act;
  }

  /**
   * Passes over hidden or skipped steps and stops at the first viewable, unskipped step. That step
   * is returned only if it is complete, so an incomplete one ends read-only navigation with null
   * instead of searching further. For B (hidden) followed by C (visible, not ready), the result is
   * null.
   */
  private static Activity nextReadOnlyFlowActivity(Activity act) {
    if (act == null) {
      return null;
    }

    if (!(((ActivityType) act.getType()).isViewable()) || act.isSkipped()) {
      return nextReadOnlyFlowActivity(act.getNext());
    }

    return (act.getCurrentState() == State.COMPLETE_LITERAL) ? act : null;

  }

  /**
   * A step the performer may not run is left untouched unless the flow is edit-only. Otherwise the
   * step becomes runnable and later steps are unskipped and set to not ready, so their work is
   * redone. In edit-only flows, hidden later steps keep their state.
   */
  private static void setCurrentState(Activity act, String performerId) {

    if (act == null) {
      return; // next must be null and end of the flow, no need to set current state
    }

    boolean editSubmission = isEditOnly(act.getFlow());
    if (!editSubmission && !act.isRunnable(performerId)) {
      return;
    }

    act.setCurrentState(State.RUNNABLE_LITERAL);
    act = act.getNext();
    // For a normal flow with A made runnable and B and C after it, both B and C end up unskipped
    // and not ready, whatever state they had before.
    while (act != null) {
      if (!editSubmission || ((ActivityType) act.getType()).isViewable()) {
        act.setSkipped(false);
        act.setCurrentState(State.NOTREADY_LITERAL);
      }
      act = act.getNext();
    }
  }

  /**
   * Writes one info line for the flow and one per activity, each with the type name and state.
   * Every state must be non-null and every type must be a NamedNode, or the call throws.
   */
  public static void logFlowState(Flow f) {
    FlowService.LOGGER.info("Flow: " + ((NamedNode) f.getType()).getName() + " " + f.getCurrentState().toString());
    for (Object item : f.getActivities()) {
      Activity a = (Activity) item;
      FlowService.LOGGER.info("Activity: " + ((NamedNode) a.getType()).getName() + " "
        + a.getCurrentState().toString());
    }
  }

  /**
   * return true if flow is in readonly mode else false
   * 
   * @return boolean
   */
  public static boolean isReadOnly(Flow flow) {
    // Only a Boolean TRUE stored under readonly counts. A missing key, FALSE, or a non-Boolean
    // such as the string "true" gives false.
    Object ro = GenericBucketAdapter.get(flow).getValue("readonly");

    return ro != null && ro instanceof Boolean && ro.equals(Boolean.TRUE);
  }

  /**
   * return true if flow is in editonly mode else false.
   */
  public static boolean isEditOnly(Flow flow) {
    // Same test as isReadOnly, for the editonly key. setCurrentState uses it to bypass the
    // runnable check and to limit its reset to viewable steps.
    Object ro = GenericBucketAdapter.get(flow).getValue("editonly");

    return ro != null && ro instanceof Boolean && ro.equals(Boolean.TRUE);
  }

  /**
   * return true if flow has unsaved changes.
   */
  public static boolean hasUnsavedChanges(Flow flow) {
    return flow.hasUnsavedChanges();
  }

  /**
   * Resets the content-changed flag on the flow's adapter and on the form of each form activity.
   * Form activities that have no form yet are skipped.
   */
  public static void clearUnsavedChanges(Flow flow) {
    ContentChangedAdapter.getAdapter(flow).setContentChanged(false);
    for (Activity a : flow.getActivities()) {
      if (a instanceof FormActivity) {
        if (((FormActivity) a).getForm() != null) {
          ContentChangedAdapter.getAdapter(((FormActivity) a).getForm()).setContentChanged(false);
        }
      }
    }
  }

  /**
   * Reads the unsaved-changes warning setting from the flow's configuration adapter.
   */
  public static boolean isUnsavedChangesWarningEnabled(Flow flow) {
    return ConfigurationAdapter.get(flow).isUnsavedWarning();
  }

  /**
   * Applies the same tracking setting to the flow and to the form of every form activity, in
   * activity order. restoreChangeTracking visits the same adapters. If forms are added or removed
   * between the two calls, an adapter can get a restore without a matching save.
   */
  public static void saveAndSetChangeTracking(Flow flow, boolean trackingChanges) {
    ContentChangedAdapter.getAdapter(flow).saveAndSetTrackingChanges(trackingChanges);
    for (Activity a : flow.getActivities()) {
      if (a instanceof FormActivity) {
        if (((FormActivity) a).getForm() != null) {
          ContentChangedAdapter.getAdapter(((FormActivity) a).getForm()).saveAndSetTrackingChanges(
            trackingChanges);
        }
      }
    }
  }

  /**
   * Counterpart of saveAndSetChangeTracking over the same adapters: the flow first, then each form
   * activity that has a form.
   */
  public static void restoreChangeTracking(Flow flow) {
    ContentChangedAdapter.getAdapter(flow).restoreTrackingChanges();
    for (Activity a : flow.getActivities()) {
      if (a instanceof FormActivity) {
        if (((FormActivity) a).getForm() != null) {
          ContentChangedAdapter.getAdapter(((FormActivity) a).getForm()).restoreTrackingChanges();
        }
      }
    }
  }

  /**
   * Returns false when no parameter data resolves or when the data is malformed JSON. Otherwise
   * the data is merged into the flow's parameter resolver, and each document of the root set gets
   * a chance to initialize from it.
   */
  @SuppressWarnings("unchecked")
  public static boolean initializeFlowFromParameterData(Flow f, Map<String, String[]> params) {
    try {
      FlowParameterResolver fpr = FlowParameterResolver.get(f);
      JSONObject j = FormsUtil.resolveParameterData(fpr, params);
      if (j != null) {
        fpr.mergeData(j);
      } else {
        return false;
      }
      boolean updated = false;
      DocumentSet rootDocSet = f.getDocumentSet();
      for (Object item : rootDocSet.getDocuments()) {
        Document doc = (Document) item;
        // |= does not short-circuit, so every document is initialized even after one reports a
        // change. The result is true if any document changed.
        updated |= DocumentsUtil.initializeDocumentFromParameterData(doc, j, fpr.getDataParam());
      }
      return updated;
    } catch (JSONException e) {
      // Logs the raw _data value. A one-element array shows as its single string, and a longer one
      // goes through Arrays.toString, so values a and b appear as [a, b]. The JSON error is not
      // rethrown.
      Object o = params.get("_data");
      if (o instanceof String[]) {
        if (((String[]) o).length == 1) {
          o = ((String[]) o)[0];
        } else {
          o = Arrays.toString((String[]) o);
        }
      }
      FlowType type = (FlowType) f.getType();
      String msg = "Invalid _data parameter content when initializing flow "
        + type.getName() + " : "
        + o + ". Make sure values are enclosed by quotes and reserved characters properly escaped";
      FlowService.LOGGER.warn(msg);
    }
    return false;
  }

  /**
   * 
   * Merge the form submission into the flow docs. Set the current activity and activity states.
   * 
   * if not readonly, set locked user identifier on transient flow.
   * 
   * @throws Exception
   */
  public static FlowSubmission initializeFlowFromSubmission(Flow flow, FlowSubmission fsIn,
    FlowSubmissionService service, String submissionId, String subFormId,
    XMLCatalogResolver resolver, Subject subject, boolean readOnly, boolean override)
    throws Exception {

    // The source is chosen by priority: an explicit submission, then the submission id, then the
    // latest submission for the form id. With none of these, or no match, null is returned and the
    // flow is left untouched.
    FlowSubmission fs = null;
    if (fsIn != null) {
      fs = fsIn;
    } else if (submissionId != null) {
      fs = service.findById(submissionId);
    } else if (subFormId != null) {
      fs = service.findLatestByFormId(subFormId);
    }

    if (fs == null) {
      return fs;
    }

    // original keeps the submission as requested. fs may be switched below to a later email save,
    // but permissions are still checked against original.
    FlowSubmission original = fs;

    /*
     * If the original is an EmailNotifyWait flow for the current activity and it's not been
     * submitted, then use the last one in the series of email saved.
     */
    if (original.getVersion() != null) {
      // The latest submission for the form replaces the original only if it sits further along
      // within the same anonymous task and is not yet submitted.
      if (isEmailWaitNotifyTask(flow, original) || original.getEmail() != null) {
        FlowSubmission latest = service.findLatestByFormId(original.getFormId());
        if (isCurrentTask(flow, original, latest)) {
          /* If the latest state is submitted, keep the original */
          if (latest.getState() != FormSubmissionState.SUBMITTED_LITERAL) {
            fs = latest;
          }
        }
      }
    }

    // This test runs on fs after any switch. A versioned original can therefore pass when a later
    // save was switched in, as long as that save has no version.
    if (fs.getVersion() != null && !override) {
      throw new IllegalSubmissionAccessException(
        ObvefenLocaleResolver.translate(getLocale(flow),
          ObvefenStrings.get(ObvefenStrings.SUBMISSION_NOT_LATEST)),
        ObvefenStrings.SUBMISSION_NOT_LATEST);
    }

    // Lock checks run only when the submission is opened for editing. The message ends with the
    // identifier of the lock holder.
    if (!readOnly && !SubmissionsUtil.verifyAccessDuringInitialization(getLocale(flow), fs,
      subject)) {
      throw new IllegalSubmissionAccessException(
        ObvefenLocaleResolver.translate(getLocale(flow),
          ObvefenStrings.get(ObvefenStrings.SUBMISSION_LOCKED))
          + fs.getLockUserIdentifier(), ObvefenStrings.SUBMISSION_LOCKED);
    }

    // Permissions are checked for every opening, read-only or not, and against original rather
    // than the possibly switched fs.
    if (!SubmissionsUtil.verifyPermissions(getLocale(flow), original, subject, service)) {
      throw new IllegalSubmissionAccessException(
        ObvefenLocaleResolver.translate(getLocale(flow),
          ObvefenStrings.get(ObvefenStrings.ACCESS_DENIED_AUTH_REQUIRED)),
        ObvefenStrings.ACCESS_DENIED_AUTH_REQUIRED);
    }

    if (!readOnly && StringUtils.isBlank(fs.getEmail()) && subject.isAuthenticated()) {
      // if not authenticated (anonymous or shared secret) we don't want to lock it
      SubmissionsUtil.lockSubmission(fs, service, subject);
    }

    // The flow's configuration records the opener as lock user even when the submission itself was
    // not locked, as for anonymous subjects or submissions with an email.
    if (!readOnly) {
      ConfigurationAdapter.get(flow).setLockUserIdentifier(subject.getId());
    }

    // Failures other than access and parse errors release the lock taken above and are rethrown.
    try {
      initializeFlowFromSubmission(flow, fs, resolver);

      // When reopening read-only with override, the current step moves to the first step of a
      // task. For a submission that is neither submitted nor saved, that is the task before the
      // current step; otherwise it is the current step's own task. No such step means the flow no
      // longer fits the submission.
      if (override && readOnly) {
        Activity previous = flow.firstOfTask(fs.getState() != FormSubmissionState.SUBMITTED_LITERAL
          && fs.getState() != FormSubmissionState.SAVED_LITERAL ? flow
          .previousNotSkipped(flow.getCurrent()) : flow.getCurrent());
        if (previous == null) {
          throw new IllegalSubmissionAccessException(
            ObvefenLocaleResolver.translate(getLocale(flow),
              ObvefenStrings.get(ObvefenStrings.INVALID_SUBMISSION_FLOW_EDITED)),
            ObvefenStrings.INVALID_SUBMISSION_FLOW_EDITED);
        }

        flow.setCurrent(previous);

      }

    } catch (IllegalSubmissionAccessException e) {
      throw e;
    } catch (SubmissionParseException e) {
      throw e;
    } catch (Exception e) {
      SubmissionsUtil.unlockSubmission(fs, service);
      throw e;
    }

    return fs;
  }

  /**
   * Looks the submission up through the application's flow submission service and checks
   * permissions with a null locale.
   */
  public static boolean hasAccess(String submissionId, Subject subject) {
    FlowSubmissionService service = ApplicationContainer.getFlowSubmissionService();
    FlowSubmission fs = service.findById(submissionId);

    return SubmissionsUtil.verifyPermissions(null, fs, subject, service);

  }

  /**
   * Only a waiting submission qualifies, and only if its recorded current activity still exists in
   * this flow and is an email wait-notify activity.
   */
  private static boolean isEmailWaitNotifyTask(Flow flow, FlowSubmission fs) {
    if (FormSubmissionState.WAITING_LITERAL != fs.getState()) {
      return false;
    }
    Activity current = getActivityById(flow, fs.getCurrentActivityId());
    return current instanceof EmailWaitNotifyActivity;
  }

  /**
   * True when current has moved strictly past the waiting submission's step and every step from
   * the one after waiting up to current stays in one anonymous task. With waiting at index 2 and
   * current at 4, indices 3 and 4 are checked. A current index of 2 or lower, or -1 when missing,
   * gives false.
   */
  private static boolean isCurrentTask(Flow flow, FlowSubmission waiting, FlowSubmission current) {
    int waitingActivityIndex = getActivityIndex(flow, waiting.getCurrentActivityId());
    int currentActivityIndex = getActivityIndex(flow, current.getCurrentActivityId());

    return currentActivityIndex <= waitingActivityIndex ? false : sameAnonTask(flow,
      waitingActivityIndex + 1, currentActivityIndex);
  }

  /**
   * Linear scan by activity id that returns -1 when the id is absent. Each activity needs a
   * non-null id, because equals is called on it.
   */
  private static int getActivityIndex(Flow flow, String activityId) {
    for (int i = 0; i < flow.getActivities().size(); i++) {
      if (flow.getActivities().get(i).getId().equals(activityId)) {
        return i;
      }
    }
    return -1;
  }

  /*
   * An anonymous task is a task with no users, no roles and all subsequent activities down to and
   * not including the first non-anonymous task represent the same anonymous task. So an activity is
   * in the same anonymous task as current if all activities between them are anonymous
   * FormActivities with no email assignment or anonymous EmailWaitNotifyActivities.
   */
  public static boolean isActivityInSameAnonymousTaskAsCurrent(Flow flow, String activityId) {
    // Both ids must belong to activities of this flow. The range runs from the lower index to the
    // higher, so the order of the two steps does not matter. When the activity is the current one,
    // only that single step is checked.
    int activityIndex = getActivityIndex(flow, activityId);
    int currentActivityIndex = getActivityIndex(flow, flow.getCurrent().getId());

    return activityIndex <= currentActivityIndex ? sameAnonTask(flow, activityIndex,
      currentActivityIndex) : sameAnonTask(flow, currentActivityIndex, activityIndex);
  }

  /**
   * Both ends of the range are inclusive. The first step is tested with startActivity true, so an
   * email assignment there does not end the task, while an email on any later step does.
   */
  private static boolean sameAnonTask(Flow flow, int startActivityIndex, int endActivityIndex) {
    for (int i = startActivityIndex; i <= endActivityIndex; i++) {
      if (atAnonTaskBoundary((ActivityType) flow.getActivities().get(i).getType(),
        i == startActivityIndex)) {
        return false;
      }
    }

    return true;
  }

  private static boolean atAnonTaskBoundary(ActivityType at, boolean startActivity) {
    /*
     * The only activity that can be assigned to an authenticated user is a FormActivity or a
     * SummaryActivity. The only activity that are candidates are FormActivities with no users,
     * roles, dynamic role or email or EmailWaitNotify Activities with no users or roles. So we only
     * need to consider FormActivities and EmailWaitNotify activities in determining whether we are
     * in an anonymous task. A FormActivity is considered a candidate if not assigned to current
     * user therefore is at an anonymous task boundary if it doesn't meet the criteria for being a
     * candidate.
     */
    if (at instanceof FormActivityType || at instanceof SummaryActivityType) {
      if (StringUtils.isNotBlank(at.getUser())
        || CollectionUtils.isNotEmpty(at.getRole())
        || StringUtils.isNotBlank(at.getDynamicRole())
        || (!startActivity && StringUtils.isNotBlank(at.getEmail()))) {
        return true;
      }
    } else if (at instanceof EmailWaitNotifyActivityType) {
      // Email wait-notify steps form a boundary only through users or roles; their email and
      // dynamic role are ignored.
      if (StringUtils.isNotBlank(at.getUser()) || CollectionUtils.isNotEmpty(at.getRole())) {
        return true;
      }
    } else {
      // Every activity type other than a form, summary or email wait-notify step ends the
      // anonymous task unconditionally.
      return true;
    }

    return false;
  }

  /**
   * Replaces the flow's id and submission id with the submission's, then rebuilds the documents,
   * activity states and current step from it. The stored XML is parsed against the flow type's
   * document types, and a document the importer returns as null ends in
   * IllegalSubmissionAccessException.
   */
  public static Flow initializeFlowFromSubmission(Flow flow, FlowSubmission fs,
    XMLCatalogResolver resolver) throws Exception {
    DocumentSet newDocuments = DocumentFactory.eINSTANCE.createDocumentSet();
    XMLImporter importer = XMLImporter.getInstance();
    flow.setId(fs.getFormId());
    flow.setSubmissionId(fs.getId());

    for (Object item : fs.getDocuments()) {
      DocumentSubmission doc = (DocumentSubmission) item;

      /*
       * Ignore snapshot or generated form submissions.
       */
      if (DocumentSubmissionSource.isObvefenSnapshot(doc)
        || DocumentSubmissionSource.isObvefenGeneratedForm(doc)) {
        continue;
      }

      // Attachments are not parsed; they carry the stored URL and content data. A name may arrive
      // as a string or as an array, of which only the first element is used, and any other type
      // leaves the name unset. The id comes from the content data, which must be present.
      if (doc instanceof AttachmentSubmission) {
        Attachment attachment = DocumentFactory.eINSTANCE.createAttachment();
        Object name = doc.getName();
        if (name instanceof String) {
          attachment.setName((String) name);
        } else if (name instanceof String[]) {
          attachment.setName(((String[]) name)[0]);
        }

        attachment.setContentType(doc.getContentType());
        attachment.setUrl(doc.getContentUrl());
        attachment.setTransient(false);
        attachment.setContentData(doc.getContentData());
        attachment.setId(doc.getContentData().getId());
        newDocuments.getAttachments().add(attachment);
      } else {
        // try-with-resources closes the content stream whether parsing succeeds or fails.
        try (InputStream is = doc.getContent().getBinaryStream()) {
          Document document = importer.parse(is, ((FlowType) flow.getType()).getDocumentTypeSet()
            .getDocumentTypes(), null, null,
            resolver, null);
          if (document == null) {
            throw new IllegalSubmissionAccessException(
              ObvefenLocaleResolver.translate(getLocale(flow),
                ObvefenStrings.get(ObvefenStrings.INVALID_SUBMISSION_FLOW_EDITED)),
              ObvefenStrings.INVALID_SUBMISSION_FLOW_EDITED);
          }

          /**
           * set resource uri from the submission content url
           */
          if (((DocumentType) document.getType()).getWriteResourceType() != null
            && doc.getContentUrl() != null
            && doc.getContentUrl().length() > 0) {
            // Reached only for document types with a write resource type and only for a non-empty
            // content URL. The resource's write method is copied from that type.
            DocumentsUtil.getResource(document).setURI(doc.getContentUrl());
            document.getResource().setWriteMethod(
              ((DocumentType) document.getType()).getWriteResourceType().getWriteMethod());
          }

          newDocuments.getDocuments().add(document);

        } catch (IllegalSubmissionAccessException e) {
          throw e;
        } catch (Exception e) {
          FlowService.LOGGER.warn("Could not parse document submission: " + doc.getId(), e);
          // Any other failure, including an I/O error on the stream, becomes a
          // SubmissionParseException that names the submission document's id.
          throw new SubmissionParseException(
            ObvefenLocaleResolver.translate(getLocale(flow),
              ObvefenStrings.get(ObvefenStrings.SUBMISSION_PARSE_ERROR))
              + doc.getId(), ObvefenStrings.SUBMISSION_PARSE_ERROR);
        }
      }
    }

    // Only parsed documents trigger the merge. A submission with attachments but no documents
    // leaves the flow's documents and attachments as they were, and a submitted one is then not
    // marked read-only.
    if (!newDocuments.getDocuments().isEmpty()) {
      if (fs.getState().equals(FormSubmissionState.SUBMITTED_LITERAL)) {
        GenericBucketAdapter.get(flow).setValue("readonly", Boolean.TRUE);
      }
      DocumentsUtil.mergeDocuments(newDocuments, flow.getDocumentSet());
    }

    // Activity states are restored by activity id, and entries for activities no longer in the
    // flow are ignored rather than rejected.
    for (ActivitySubmission as : fs.getActivities()) {
      Activity a = getActivityById(flow, as.getActivityId());
      if (a == null) {
        continue;
      }
      a.setCurrentState(State.get(as.getCurrentState()));
      a.setIgnoreRole(as.isIgnoreRole());
      a.setSkipped(as.isSkipped());
      a.setResetDate(as.getResetDate());
      a.setPerformedBy(as.getSubmitterId());
      a.setAnonymous(as.isAnonymous());
    }

    /*
     * Restore the current activity, moving back past skipped activities.
     */
    if (fs.getCurrentActivityId() != null) {
      String id = fs.getCurrentActivityId();
      boolean found = false;
      for (Activity a : flow.getActivities()) {
        if (id.equals(a.getId())) {
          flow.setCurrent(a);
          found = true;
          break;
        }
      }
      // Unlike activity states, a current activity id that no longer exists in the flow is fatal.
      if (!found) {
        throw new IllegalSubmissionAccessException(
          ObvefenLocaleResolver.translate(getLocale(flow),
            ObvefenStrings.get(ObvefenStrings.INVALID_SUBMISSION_FLOW_EDITED)),
          ObvefenStrings.INVALID_SUBMISSION_FLOW_EDITED);
      }

      adjustCurrentActivity(flow);
    }

    // Runs even when the submission has no current activity id, so the flow must then already have
    // a current activity. The submitter's identifier wins over the lock holder's; with neither,
    // the step's user stays as it is.
    if (fs.getUserIdentifier() != null) {
      flow.getCurrent().setUser(fs.getUserIdentifier());
    } else if (fs.getLockUserIdentifier() != null) {
      flow.getCurrent().setUser(fs.getLockUserIdentifier());
    }
    // A non-empty role list replaces the step's roles entirely; a null or empty list keeps the
    // existing roles.
    if (fs.getRoleIdentifier() != null && !fs.getRoleIdentifier().isEmpty()) {
      flow.getCurrent().getRole().clear();
      flow.getCurrent().getRole().addAll(fs.getRoleIdentifier());
    }
    if (fs.getEmail() != null) {
      flow.getCurrent().setEmail(fs.getEmail());
    }
    GenericBucketAdapter bucket = GenericBucketAdapter.get(flow);
    // Signatures are deep-copied with EcoreUtil.copy. The list under signedLockedControls is
    // created on first use and then appended to, so loading a second submission into the same flow
    // adds to the earlier signatures.
    for (Object item : fs.getSignatures()) {
      SignatureSubmission ss = (SignatureSubmission) item;
      SignatureSubmission copiedSignature = EcoreUtil.copy(ss);
      @SuppressWarnings("unchecked")
      List<SignatureSubmission> signatures = (List<SignatureSubmission>) bucket.getValue("signedLockedControls");
      if (signatures == null) {
        signatures = new ArrayList<SignatureSubmission>(1);
        bucket.setValue("signedLockedControls", signatures);
      }
      signatures.add(copiedSignature);
    }

    // Stored only when present, so an earlier resetActivityId in the bucket survives a submission
    // without one.
    if (fs.getResetActivityId() != null) {
      bucket.setValue("resetActivityId", fs.getResetActivityId());
    }

    return flow;
  }

  /*
   * Recursively ensure current activity is not skipped by moving back to the previous activity.
   */
  public static void adjustCurrentActivity(Flow flow) {
    // With steps A, B (skipped) and C (skipped) and C current, the recursion moves to B, then to
    // A, and stops there. A skipped first step cannot be passed and is reported as an edited flow.
    Activity current = flow.getCurrent();
    if (!current.isSkipped()) {
      return;
    }

    if (current.getPrevious() == null) {
      throw new IllegalSubmissionAccessException(
        ObvefenLocaleResolver.translate(getLocale(flow),
          ObvefenStrings.get(ObvefenStrings.INVALID_SUBMISSION_FLOW_EDITED)),
        ObvefenStrings.INVALID_SUBMISSION_FLOW_EDITED);
    }

    flow.setCurrent(current.getPrevious());
    adjustCurrentActivity(flow);
  }

  @SuppressWarnings("unchecked")
  public static FormActivityType makeAndAddFormActivityType(User user, Application app,
    FlowType flt, FormType ft, int index) throws IOException {
    // The activity type gets a fresh UUID and wraps the result of
    // FormTypeCopyResource.copyFormType under the same name. The source ft still supplies the
    // actions, properties and assets below.
    FormActivityType fat = FlowsUtil.makeFormActivityType(UUIDGenerator.generateUUID());
    FormTypeWrapper ftw = WrapperCreator.createFormTypeWrapper(user);

    ftw.setFormType(FormTypeCopyResource.copyFormType(ft, ft.getName()));

    /*
     * copy email or post action if present
     */
    if (ft.getDocumentAction() != null
      && (ft.getDocumentAction().getAction().equals(DocumentActions.EMAIL_ACTION_LITERAL) || ft
        .getDocumentAction().getAction().equals(DocumentActions.POST_ACTION_LITERAL))) {
      ActionTypeUtil.copyActions(ft, fat);
    }

    // Other action kinds are not copied, and the cleanup of invalid activity document actions runs
    // in every case.
    ActionTypeUtil.clearInvalidActivityDocActions(fat);
    /*
     * Copy save switch, printable, signature pad, task and position properties from the form type.
     */
    fat.setShowSaveSwitch(ft.isShowSaveSwitch());
    fat.setPrintable(ft.isPrintable());
    fat.setSignaturePad(ft.isSignaturePad());
    fat.setTaskTemplate(ft.getTaskTemplate());
    fat.setPositionInterval(ft.getPositionInterval());
    fat.setPositionPeriod(ft.getPositionPeriod());
    fat.setPositionTimeout(ft.getPositionTimeout());
    fat.setPositionEnhanced(ft.isPositionEnhanced());
    // Assets are read from the source form's application and stored against the wrapped form
    // inside this flow type.
    copyAssets(user, app, flt, ftw.getFormType(), ft, ft.getAssets());
    // The step's save switch already holds the source form's value from above. The wrapped form's
    // own switch is then turned off, so the setting lives on the activity type.
    ftw.getFormType().setShowSaveSwitch(false);
    fat.setFormType(ftw);
    // The name uses the user's unique counter, for example Step 7. index must lie between 0 and
    // the current number of activity types, and later types shift one place right.
    fat.setName("Step " + UserUtil.getUniqueCounter(user));
    flt.getActivityTypes().add(index, fat);

    return fat;
  }

  /**
   * Rewrites each PDF field mapping's key from an element type to a control type id, detaches all
   * mappings and their assets from the form, and returns the mappings for
   * restorePreservedFormMappingsToFlow.
   */
  @SuppressWarnings("unchecked")
  public static List<FormGenerationMapping> removeAndPreserveFormMappings(FormType ft) {

    List<FormGenerationMapping> preservedMappings =
      new ArrayList<FormGenerationMapping>(ft.getFormGenerationMappings().size());
    preservedMappings.addAll(ft.getFormGenerationMappings());

    // Built before the form's mappings are cleared; its keys are compared with each field
    // mapping's EFormDataField.
    Map<String, Set<ControlType>> etToControlTypeMap =
      FormGenerationAdapter.getElementTypeControlTypeMappingForFormOrFlowType(ft);

    for (FormGenerationMapping fgm : preservedMappings) {
      List<FormFieldMapping> mappingsToRemove = new ArrayList<FormFieldMapping>();
      for (FormFieldMapping ffm : fgm.getFormFieldMappings()) {
        // When several control types bind one element type, the first one the set's iterator
        // yields is used. A key with no control types, or a key that is not present at all, drops
        // the field mapping.
        if (etToControlTypeMap.containsKey(ffm.getEFormDataField())) {
          Set<ControlType> controlTypes = etToControlTypeMap.get(ffm.getEFormDataField());
          if (controlTypes.size() > 0) {
            ffm.setEFormDataField(controlTypes.iterator().next().getId());
          } else {
            mappingsToRemove.add(ffm);
          }

        } else {
          mappingsToRemove.add(ffm);
        }
      }
      // Removal happens after the loop, so the list being iterated is not changed; the warning
      // reports how many mappings were dropped.
      if (mappingsToRemove.size() > 0) {
        fgm.getFormFieldMappings().removeAll(mappingsToRemove);
        FlowService.LOGGER.warn("Failed to preserve " + mappingsToRemove.size()
          + " pdf mappings for form type: " + ft.getName() + ", mapping name: " + fgm.getName()
          + " while copying form to flow.");
      }
    }
    // Assets of every mapping are removed from the form's own asset list as well as from the
    // mapping itself.
    for (FormGenerationMapping fgm : ft.getFormGenerationMappings()) {
      for (Asset a : fgm.getAssets()) {
        ft.getAssets().remove(a);
      }
      fgm.getAssets().clear();
    }
    ft.getFormGenerationMappings().clear();
    return preservedMappings;

  }

  /**
   * Reverses removeAndPreserveFormMappings: each control type id becomes the id of the node type
   * that control binds to, then fresh mappings are added to the flow type. A mapping whose source
   * in the form cannot be found is logged and not added.
   */
  public static void restorePreservedFormMappingsToFlow(
    List<FormGenerationMapping> preservedMappings, FormType ft, FlowType flt) throws IOException {
    // Maps every control type in the form by id; if two share an id, the later one in the list
    // wins.
    List<ControlType> controlTypesList =
      (new VisitorUtilities()).new ControlTypesListerAll().listControlTypes(ft.getRootControlType());
    Map<String, ControlType> controlTypeMap = new HashMap<String, ControlType>();
    for (ControlType ct : controlTypesList) {
      controlTypeMap.put(ct.getId(), ct);
    }

    for (FormGenerationMapping fgm : preservedMappings) {
      List<FormFieldMapping> mappingsToRemove = new ArrayList<FormFieldMapping>();
      for (FormFieldMapping ffm : fgm.getFormFieldMappings()) {
        if (controlTypeMap.containsKey(ffm.getEFormDataField())) {
          Object nodeType = controlTypeMap.get(ffm.getEFormDataField()).getBindingType().getNodeType();
          // Only node types that are BaseNode instances supply an id. Anything else, including a
          // null node type, drops the field mapping.
          if (nodeType instanceof BaseNode) {
            ffm.setEFormDataField(((BaseNode) nodeType).getId());
          } else {
            mappingsToRemove.add(ffm);
          }

        } else {
          mappingsToRemove.add(ffm);
        }
      }
      if (mappingsToRemove.size() > 0) {
        fgm.getFormFieldMappings().removeAll(mappingsToRemove);
        FlowService.LOGGER.warn("Failed to copy over " + mappingsToRemove.size()
          + " pdf mappings for form type: " + ft.getName() + ", mapping name: " + fgm.getName()
          + " while copying form to flow.");

      }
    }
    for (FormGenerationMapping fgm : preservedMappings) {
      // Each new mapping copies the id, flatten flag, name, precondition and field mappings. The
      // template is looked up by that id in the form's current mapping list.
      FormGenerationMapping newFgm =
        MappingFactory.eINSTANCE.createFormGenerationMapping();
      newFgm.setId(fgm.getId());
      newFgm.setFlattenFields(fgm.isFlattenFields());
      newFgm.setName(fgm.getName());
      newFgm.setPrecondition(fgm.getPrecondition());
      newFgm.getFormFieldMappings().addAll(fgm.getFormFieldMappings());
      FormGenerationMapping sourceFgm = null;
      for (FormGenerationMapping ftFgm : ft.getFormGenerationMappings()) {
        if (ftFgm.getId().equals(newFgm.getId())) {
          sourceFgm = ftFgm;
          break;
        }
      }
      if (sourceFgm != null) {
        // The template is buffered in memory and handed to the new mapping under the flow type. A
        // generator failure is only logged, and the mapping is still added.
        ByteArrayOutputStream templateFile = new ByteArrayOutputStream();
        FormGenerationAdapter.get(sourceFgm).getTemplateFile(templateFile);
        try {
          FormGenerationAdapter.get(newFgm).setTemplate(flt, fgm.getFormTemplateName(),
            new ByteArrayInputStream(templateFile.toByteArray()));
        } catch (FormGeneratorException e) {
          FlowService.LOGGER.warn("Failed to copy pdf mappings for form type: " + ft.getName()
            + ", mapping name: " + fgm.getName()
            + " while copying form to flow.  Mapping was marked in error.");
        }
        flt.getFormGenerationMappings().add(newFgm);
      } else {
        FlowService.LOGGER.warn("Failed to copy pdf mappings for form type: " + ft.getName()
          + ", mapping name: " + fgm.getName()
          + " while copying form to flow.  Source form type mapping not found.");
      }
    }

  }

  /**
   * Walks the asset tree depth first. Unnamed assets are not copied, but their children still are.
   * Each named asset is loaded fully into memory from the source form's application, then stored
   * under the flow type and form, or under the form alone when flt is null.
   */
  private static void copyAssets(User user, Application app, FlowType flt, FormType ft,
    FormType fromFt, List<Asset> assets) throws IOException {
    for (Asset a : assets) {
      if ((a.getName() != null) && (a.getName().length() > 0)) {
        Application fromApp = FormsUtil.getApplication(fromFt);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
          PersisterManager.getPersister().loadAsset(fromApp, fromFt, a.getName(), baos);
        } finally {
          baos.close();
        }
        ByteArrayInputStream bais = new ByteArrayInputStream(baos.toByteArray());
        try {
          if (flt != null) {
            PersisterManager.getPersister().onNewAsset(app, flt, ft, a.getName(), bais);
          } else {
            PersisterManager.getPersister().onNewAsset(app, ft, a.getName(), bais);
          }
        } finally {
          bais.close();
        }
      }
      copyAssets(user, app, flt, ft, fromFt, a.getChildren());
    }
  }

  /*
   * Make a new activity type. Make and add the form type to the activity type.
   */
  public static FormActivityType makeAndAddFormActivityTypeWithNewForm(User user, FlowType flt,
    int index) {
    // One counter value names both the new form (Form N) and its step (Step N), so the two share a
    // number.
    FormActivityType fat = FlowsUtil.makeFormActivityType(UUIDGenerator.generateUUID());
    FormTypeWrapper ftw = WrapperCreator.createFormTypeWrapper(user);
    int counter = UserUtil.getUniqueCounter(user);
    FormType ft =
      FormTypeFactoryResource.makeFormType(user, UUIDGenerator.generateUUID(), "Form " + counter,
        null);
    ftw.setFormType(ft);
    fat.setFormType(ftw);
    fat.setName("Step " + counter);
    flt.getActivityTypes().add(index, fat);
    return fat;
  }

  /**
   * Creates a form step with a fresh UUID but no form type wrapper. Several methods here read
   * getFormType().getFormType() for every non-virtual form step, so a wrapper must be attached
   * before they run.
   */
  public static FormActivityType makeAndAddEmptyFormActivityType(FlowType flt, int index) {
    FormActivityType fat = FlowsUtil.makeFormActivityType(UUIDGenerator.generateUUID());
    flt.getActivityTypes().add(index, fat);
    return fat;
  }

  /**
   * Each of these creators gets an activity type from ActivityTypeCreator, casts it to the
   * expected class, gives it a fresh UUID and a fixed default name, and inserts it at index. Later
   * types shift right, and the name is not checked for uniqueness.
   */
  public static SummaryActivityType makeAndAddSummaryActivityType(FlowType flt, int index) {
    SummaryActivityType sat =
      (SummaryActivityType) ActivityTypeCreator.DEFAULT.create(3);
    sat.setId(UUIDGenerator.generateUUID());
    sat.setName("Summary");
    flt.getActivityTypes().add(index, sat);
    return sat;
  }

  public static HttpWaitNotifyActivityType makeAndAddHttpWaitNotifyActivityType(FlowType flt,
    int index) {
    HttpWaitNotifyActivityType http =
      (HttpWaitNotifyActivityType) ActivityTypeCreator.DEFAULT.create(6);
    http.setId(UUIDGenerator.generateUUID());
    http.setName("HTTP");
    flt.getActivityTypes().add(index, http);
    return http;
  }

  public static EmailWaitNotifyActivityType makeAndAddEmailWaitNotifyActivityType(FlowType flt,
    int index) {
    EmailWaitNotifyActivityType email =
      (EmailWaitNotifyActivityType) ActivityTypeCreator.DEFAULT.create(8);
    email.setId(UUIDGenerator.generateUUID());
    email.setName("Anonymous Task");
    flt.getActivityTypes().add(index, email);
    return email;
  }

  /*
   * Only make a form activity type, without adding it to a flow type.
   */
  public static FormActivityType makeFormActivityType(String id) {
    // The returned type is not attached to any flow type, so its container stays null until a
    // caller adds it.
    ActivityType at = ActivityTypeCreator.DEFAULT.create(2);
    at.setId(id);
    return (FormActivityType) at;
  }

  /*
   * Appends the suffix to the name and, if that name is taken, a copy number from 2 to 100.
   */
  public static String createUniqueActivityCopyName(FlowType flt, String name, String suffix) {
    // Keeps long names within 255 characters. A 255-character name with suffix "Copy" is cut to
    // 250, and the space and suffix bring it back to 255.
    if (name != null && name.length() >= 255) {
      name = name.substring(0, name.length() - (suffix.length() + 1));
    }
    String proposedName = name + " " + suffix;
    if (!isActivityNameAlreadyUsed(flt, proposedName)) {
      return proposedName;
    }
    // truncate again if adding the copy number would cause the name to be too long
    if (proposedName.length() + 5 > 255) {
      // Reserves five characters, the width of "(100)". If "Report Copy" is taken, "Report
      // Copy(2)" is tried, then (3) and so on up to (100).
      proposedName = proposedName.substring(0, proposedName.length() - 5);
    }
    String proposedNameAndNumber = proposedName;
    for (int copyNumber = 2; copyNumber <= 100; copyNumber++) {
      proposedNameAndNumber = proposedName + "(" + copyNumber + ")";
      if (!isActivityNameAlreadyUsed(flt, proposedNameAndNumber)) {
        return proposedNameAndNumber;
      }
    }
    // all copy numbers are taken; return the last one tried
    return proposedNameAndNumber;
  }

  /**
   * Exact, case-sensitive comparison. Activity types without a name never match, and a null name
   * never matches either.
   */
  public static boolean isActivityNameAlreadyUsed(FlowType flt, String name) {
    for (ActivityType at : flt.getActivityTypes()) {
      if (at.getName() != null && at.getName().equals(name)) {
        return true;
      }
    }
    return false;
  }



  /**
   * Merges a newly added form's data model into the flow in a fixed order: from-scratch types,
   * then from-scratch instance data using the type merge's non-merged node types, then schema
   * document types, and finally fixAddedFormType rebinds the form. When either side lacks a
   * from-scratch document type, only the custom type definitions are adjusted.
   */
  @SuppressWarnings("unchecked")
  public static void mergeDocumentsForAddedFormType(FlowType flt, Flow fl, FormType ft) {

    DocumentType formDocType = FormsUtil.findFromScratchDocumentType(ft);
    DocumentType flowDocType = FormsUtil.findFromScratchDocumentType(flt);

    if (formDocType != null && flowDocType != null) {
      // add (non-duplicate) types to the flow
      DocumentTypeMerginator dtm = new DocumentTypeMerginator(flowDocType);
      dtm.mergeDocumentTypes(formDocType, flowDocType);

      // add (non-dup) instances values or elements to flow docs
      Document formDoc = FormsUtil.findDocumentInstance(ft.getDefaultForm(), formDocType);
      Document flowDoc = FormsUtil.findDocumentInstance(flt.getDefaultFlow(), flowDocType);
      DocumentMerginator dm = new DocumentMerginator(flowDoc);
      dm.set_NTMerges(dtm.get_noNTMerges());
      dm.mergeDocuments(formDoc);

      XSDDocumentTypeMerginator xdtm = handleFromSchemaDocuments(fl, ft);
      // The schema merge's non-merged entries are added into the from-scratch merge's own map.
      // That map then serves as the string replacement table for the form's binding paths.
      dtm.get_noMerges().putAll(xdtm.get_noMerges());
      fixAddedFormType(ft, fl, dtm.get_noMerges(), xdtm.get_noNTMerges());
    }

    // need to call here to set the name space for added types
    FlowTypeUtil.fixCustomTypeDefinitions(flt, ft);
  }

  public static void checkValues(FlowType flt) {

    Map<EObject, Collection<EStructuralFeature.Setting>> result = EcoreUtil.ExternalCrossReferencer.find(flt);
    EObject current = null;

    Set<Map.Entry<EObject, Collection<EStructuralFeature.Setting>>> entries = result.entrySet();

    for (Map.Entry<EObject, Collection<EStructuralFeature.Setting>> entry : entries) {
      if (entry.getKey() instanceof NodeType) {
        NodeType nodeType = (NodeType) entry.getKey();
        // scan up to document type set
        current = nodeType;
        while (!(current == null || current instanceof DocumentTypeSet)) {
          current = current.eContainer();
        }
        // scan referring nodes
        for (EStructuralFeature.Setting s : entry.getValue()) {
          if (s.getEObject() instanceof Node) {
            Node node = (Node) s.getEObject();
            // scan up to document set
            current = node;
            while (!(current == null || current instanceof DocumentSet)) {
              current = current.eContainer();
            }
          }
        }
      }
    }

  }

  /**
   * Rebinds an added form to the flow's documents. The default binding is pointed at the flow's
   * from-scratch document, and schema documents are merged into matching flow documents or moved
   * over whole. Bindings are then reinitialized and their paths rewritten with replaced, and the
   * form's own types and documents are cleared.
   */
  public static void fixAddedFormType(FormType formType, Flow flow, Map<String, String> replaced,
    Map<NodeType, NodeType> mergedNTs) {
    FlowType flowType = (FlowType) flow.getType();

    DocumentType formDocType = FormsUtil.findFromScratchDocumentType(formType);
    DocumentType flowDocType = FormsUtil.findFromScratchDocumentType(flowType);

    Document formDoc = FormsUtil.findDocumentInstance(formType.getDefaultForm(), formDocType);
    Document flowDoc = FormsUtil.findDocumentInstance(flow, flowDocType);

    // Fixup the default document binding to point to the flow document type
    // and document.
    DocumentBindingType formDocBindingType = FormsUtil.findDocumentBindingType(formType, formDocType);
    formDocBindingType.setPathType("doc('" + flowDocType.getId() + "')" + "/" + "*");
    formDocBindingType.setPath("doc('" + flowDoc.getId() + "')" + "/" + "Document");
    formDocBindingType.setNodeType(null);

    DocumentBinding formDocBinding = FormsUtil.findDocumentBinding(formType.getDefaultForm(), formDocBindingType);
    formDocBinding.unsetNodes();

    // merge non form builder documents into flow
    for (int i = formType.getDefaultForm().getDocumentSet().getDocuments().size() - 1; i >= 0; i--) {
      // The loop runs from the last document to the first, so index access stays valid if a
      // document leaves this list when it is added to the flow's document set below.
      formDoc = formType.getDefaultForm().getDocumentSet().getDocuments().get(i);
      formDocType = (DocumentType) formDoc.getType();

      if (!FormsUtil.isFromScratchDocumentType(formDocType)) {
        flowDocType =
          FormsUtil.findDocumentType(flowType, formDocType.getTargetNamespace(), formDocType.getRootElementType()
            .getName());

        if (flowDocType != null) {
          // Nodes referenced in the formtype must not be deleted during merge
          List<Node> referencedNodes = new ArrayList<Node>(1);
          ReferencedFromSchemaNodeCollector.collectReferencedNodes(formType.getDefaultForm(),
            formDoc, referencedNodes);
          // Fixup the default document binding
          formDocBindingType = FormsUtil.findDocumentBindingType(formType, formDocType);
          formDocBindingType.setPathType("doc('" + flowDocType.getId() + "')" + "/" + "*");
          formDocBindingType.setNodeType(null);

          // Find the destination document
          flowDoc = FormsUtil.findDocumentInstance(flow, flowDocType);
          formDocBindingType.setPath("doc('" + flowDoc.getId() + "')" + "/" + "Document");

          DocumentMerginator dm = new DocumentMerginator(flowDoc, referencedNodes);
          dm.set_NTMerges(mergedNTs);
          dm.mergeDocuments(formDoc);
        } else { // Doc type not found
          // With no matching flow document type, the form's type and document are moved into the
          // flow as they are, and the type's resource type is cleared.
          flowType.getDocumentTypeSet().getDocumentTypes().add(formDocType);
          formDocType.setResourceType(null);
          flow.getDocumentSet().getDocuments().add(formDoc);
        }
      }
    }
    // clear node types
    for (DocumentBindingType dbt : formType.getDocumentBindingType()) {
      dbt.setNodeType(null);
    }
    for (Object item : formType.getDefaultForm().getDocumentBinding()) {
      DocumentBinding db = (DocumentBinding) item;
      db.unsetNodes();
    }

    // Runs after every document has been merged or moved, and before the paths are rewritten and
    // the form's types and documents are cleared.
    Initializer.initFormTypeInFlow(formType, flowType);
    Initializer.initFormInFlow(formType.getDefaultForm(), flow);

    // Fix all binding things in the form type that use types or nodes
    BindingTypeFixer.fixBindingTypes(formType, replaced);
    // unset unused types in the form
    formType.getDocumentTypeSet().getDocumentTypes().clear();
    formType.getDefaultForm().getDocumentSet().getDocuments().clear();
  }

  /**
   * Merge the form's schema document types into the matching flow document types.
   */
  public static XSDDocumentTypeMerginator handleFromSchemaDocuments(Flow flow, FormType formType) {

    // Merges each schema document type of the form into the flow document type with the same
    // namespace and root element. From-scratch documents and documents without a match are
    // skipped, and the returned merginator carries the non-merged entries.
    XSDDocumentTypeMerginator dtm = new XSDDocumentTypeMerginator();

    for (Object item : formType.getDefaultForm().getDocumentSet().getDocuments()) {
      Document formDoc = (Document) item;
      DocumentType formDocType = (DocumentType) formDoc.getType();

      if (FormsUtil.isFromScratchDocumentType(formDocType)) {
        continue;
      }

      DocumentType flowDocType = findMatchingDocumentType(flow, formDocType);
      if (flowDocType == null) {
        continue;
      }
      dtm.mergeDocumentTypes(formDocType, flowDocType);
    }

    return dtm;
  }

  /**
   * Matches activity type ids in list order; a null or empty id returns null.
   */
  public static ActivityType findActivityTypeById(FlowType ft, String id) {

    if (id == null || id.length() == 0) {
      return null;
    }

    for (Object item : ft.getActivityTypes()) {
      ActivityType at = (ActivityType) item;
      if (id.equals(at.getId())) {
        return at;
      }
    }

    return null;
  }

  /**
   * Handle flow type edits.
   */
  public static void fixDocumentsForEditedFormType(FlowType editedFlowType, Flow flow) {
    // Reads the dirty flag that an activity type may carry in its GenericBucketAdapter; the flag
    // must be a Boolean when present. Dirty form steps first have unreferenced types and documents
    // pruned and are then merged back in. After that, blank optional nodes are removed and the
    // keyed id lists drop ids of node types that no longer exist.
    ActivityType at;
    GenericBucketAdapter gba;
    FormActivityType fat;
    Object flag;

    for (Object item : editedFlowType.getActivityTypes()) {
      at = (ActivityType) item;
      if (at instanceof FormActivityType) {
        gba = GenericBucketAdapter.get(at);
        if (gba != null) {
          flag = gba.getValue("dirty");
          if (flag != null && (Boolean) flag) {
            // Looks the type up again by its id in the same flow type, which yields the first type
            // with that id.
            fat = (FormActivityType) findActivityTypeById(editedFlowType, at.getId());
            if (fat != null) {
              fixEditedFormType(fat.getFormType().getFormType(), flow);
            }
          }
        }
      }
    }

    // A custom types schema without a schema-for-schema is replaced with a fresh one. After that,
    // every non-virtual form step is merged again, dirty or not.
    boolean corruptCustomTypes = false;
    if (editedFlowType.getCustomTypes().getSchemaForSchema() == null) {
      LOGGER.warn("Flow customTypes XSD is corrupt. Recreating custom types ...");
      corruptCustomTypes = true;
      editedFlowType.setCustomTypes(FormTypeUtil.makeSchema("../../../types.xsd"));
    }

    for (Object item : editedFlowType.getActivityTypes()) {
      at = (ActivityType) item;
      // Unlike the first pass, this pass skips virtual form steps.
      if (!(at instanceof FormActivityType) || ((FormActivityType) at).isVirtual()) {
        continue;
      }
      gba = GenericBucketAdapter.get(at);
      if (gba == null) {
        continue;
      }
      flag = gba.getValue("dirty");
      if (corruptCustomTypes || (flag != null && (Boolean) flag)) {
        mergeDocumentsForAddedFormType(editedFlowType, flow, ((FormActivityType) at).getFormType()
          .getFormType());
      }
    }

    // Nodes are removed only after validation has finished, so the traversal does not see its own
    // changes. Each listed node is detached from its parent element.
    List<Node> invalidNodes = DocumentValidator.validateDocuments(flow);
    for (Node n : invalidNodes) {
      ((ComplexElement) n.getParent()).getChildElements().remove(n);
    }

    fixKeyedItems(editedFlowType);
  }

  /**
   * Removes from the summary, save and key id lists every id that is not a node type id in any of
   * the flow's document types, and keeps the order of the rest. For summaryIds [a, x, b] with x
   * unknown, the result is [a, b]. Each occurrence of an unknown id triggers its own remove, so
   * duplicates all go.
   */
  public static void fixKeyedItems(FlowType editedFlowType) {
    List<String> ids;

    Map<String, String> nodeTypeIds = new HashMap<String, String>();
    for (Object item : editedFlowType.getDocumentTypeSet().getDocumentTypes()) {
      nodeTypeIds.putAll((new VisitorUtilities()).new NodeTypeIdsLister()
        .listNodeTypeIds((DocumentType) item));
    }

    // Filtering works on a copy that then replaces the live list, so the list being iterated is
    // never changed.
    ids = new ArrayList<String>(editedFlowType.getSummaryIds());
    for (Object item : editedFlowType.getSummaryIds()) {
      if (!nodeTypeIds.containsKey(item)) {
        ids.remove(item);
      }
    }
    editedFlowType.getSummaryIds().clear();
    editedFlowType.getSummaryIds().addAll(ids);

    ids = new ArrayList<String>(editedFlowType.getSaveIds());
    for (Object item : editedFlowType.getSaveIds()) {
      if (!nodeTypeIds.containsKey(item)) {
        ids.remove(item);
      }
    }
    editedFlowType.getSaveIds().clear();
    editedFlowType.getSaveIds().addAll(ids);

    ids = new ArrayList<String>(editedFlowType.getKeyIds());
    for (Object item : editedFlowType.getKeyIds()) {
      if (!nodeTypeIds.containsKey(item)) {
        ids.remove(item);
      }
    }
    editedFlowType.getKeyIds().clear();
    editedFlowType.getKeyIds().addAll(ids);

  }

  /**
   * Deletion and editing share the from-scratch cleanup but differ for schema types. Deletion
   * checks only the removed form's bindings, while editing rechecks every schema type in the flow.
   */
  public static void fixDeletedFormType(FormType formType, Flow flow) {
    fixFromScratchDocumentTypeInFlowTypeForDeletedFormType(formType, flow);
    fixFromSchemaDocumentTypesInDeletedFormType(formType, flow);
  }

  /**
   * Fix the flow type after a form type was edited: unreferenced from scratch node types and nodes
   * are removed, and from schema document types no longer bound by any form are removed.
   * 
   * @param formType the edited form type
   * @param flow the flow to fix the doc types
   */
  public static void fixEditedFormType(FormType formType, Flow flow) {
    fixFromScratchDocumentTypeInFlowTypeForDeletedFormType(formType, flow);
    fixFromSchemaDocumentTypesInFlowTypeForEditedFormType(formType, flow);
  }

  /**
   * Node types referenced by the untyped bindings of any non-virtual form are kept, as are the
   * root element type and its model group. The other node types the post-order collector finds are
   * deletable. Nodes of those types are collected before any type is removed; then types leave
   * their parent model groups and nodes leave their parent elements.
   */
  public static void fixFromScratchDocumentTypeInFlowTypeForDeletedFormType(FormType formType,
    Flow flow) {
    FlowType flowType = (FlowType) flow.getType();
    DocumentType flowDocType = FormsUtil.findFromScratchDocumentType(flowType);
    Document flowDoc = FormsUtil.findDocumentInstance(flow, flowDocType);
    List<NodeType> referenced = new ArrayList<NodeType>();
    DocumentType fsdt = FormsUtil.findFromScratchDocumentType(flowType);

    referenced.add(fsdt.getRootElementType());
    referenced.add(((ComplexElementType) fsdt.getRootElementType()).getModelGroupType());

    for (Object item : flowType.getActivityTypes()) {
      if ((item instanceof FormActivityType) && !((ActivityType) item).isVirtual()) {
        FormType ft = ((FormActivityType) item).getFormType().getFormType();
        ReferencedFromScratchNodeTypeCollector.collectNodeTypes(ft, referenced);
      }
    }

    List<NodeType> deletableNodeTypes = new ArrayList<NodeType>();
    DeletableFromScratchNodeTypeCollector.collectDeletableNodeTypes(flowDocType, referenced,
      deletableNodeTypes);

    List<Node> deletableNodes = new ArrayList<Node>();
    DeletableFromScratchNodeCollector.collectDeletableNodes(flowDoc, deletableNodeTypes,
      deletableNodes);

    for (NodeType nt : deletableNodeTypes) {
      LOGGER.debug("Deleting NodeType from Flow DocType: " + nt);
      ((ModelGroupType) nt.getParentNodeType()).getParticleTypes().remove(nt);
    }

    for (Node n : deletableNodes) {
      LOGGER.debug("Deleting Node from Flow Doc: " + n);
      ((ComplexElement) n.getParent()).getChildElements().remove(n);
    }
  }

  /**
   * For each schema document type bound by the removed form, the matching flow document type and
   * its default-flow document are removed. This is skipped if another non-virtual form step with a
   * different form type binds a type with the same namespace and root element.
   */
  public static void fixFromSchemaDocumentTypesInDeletedFormType(FormType formType, Flow flow) {
    FlowType flowType = (FlowType) flow.getType();

    DocumentType formDocType = null;
    for (Object item : formType.getDocumentBindingType()) {
      DocumentBindingType dbt = (DocumentBindingType) item;
      formDocType = dbt.getDocumentType();
      if (FormsUtil.isFromScratchDocumentType(formDocType)) {
        continue;
      }
      boolean deletable = true;
      for (Object activityType : flowType.getActivityTypes()) {
        if (!(activityType instanceof FormActivityType)
          || ((FormActivityType) activityType).isVirtual()
          || ((FormActivityType) activityType).getFormType().getFormType().equals(formType)) {
          continue;
        }
        for (Object bindingItem : ((FormActivityType) activityType).getFormType().getFormType()
          .getDocumentBindingType()) {
          DocumentBindingType dbt2 = (DocumentBindingType) bindingItem;
          DocumentType dt = dbt2.getDocumentType();
          if (isSameDocumentType(dt, formDocType)) {
            deletable = false;
            break;
          }
        }
        if (!deletable) {
          break;
        }
      }
      if (deletable) {
        DocumentType flowDocType =
          FormsUtil.findDocumentType(flowType, formDocType.getTargetNamespace(), formDocType.getRootElementType()
            .getName());
        if (flowDocType != null) {
          flowType.getDocumentTypeSet().getDocumentTypes().remove(flowDocType);
          Document flowDoc = FormsUtil.findDocumentInstance(flow, flowDocType);
          flowType.getDefaultFlow().getDocumentSet().getDocuments().remove(flowDoc);
        }
      }
    }
  }

  /**
   * Rechecks every schema document type of the flow against the bindings of all form steps,
   * virtual ones included, skipping steps without a form. Removable types are gathered first and
   * removed afterwards, so the list being iterated is not modified.
   */
  public static void fixFromSchemaDocumentTypesInFlowTypeForEditedFormType(FormType formType,
    Flow flow) {
    FlowType flowType = (FlowType) flow.getType();

    DocumentType flowDocType = null;
    List<DocumentType> removableFlowDocTypes = new ArrayList<DocumentType>(1);
    for (Object item : flowType.getDocumentTypeSet().getDocumentTypes()) {
      flowDocType = (DocumentType) item;
      if (FormsUtil.isFromScratchDocumentType(flowDocType)) {
        continue;
      }
      boolean deletable = true;
      for (Object activityType : flowType.getActivityTypes()) {
        if (activityType instanceof FormActivityType) {
          FormTypeWrapper ftw = ((FormActivityType) activityType).getFormType();
          if ((ftw != null) && (ftw.getFormType() != null)) {
            for (Object bindingItem : ftw.getFormType().getDocumentBindingType()) {
              DocumentBindingType dbt2 = (DocumentBindingType) bindingItem;
              DocumentType dt = dbt2.getDocumentType();
              if (isSameDocumentType(dt, flowDocType)) {
                deletable = false;
                break;
              }
            }
            if (!deletable) {
              break;
            }
          }
        }
      }
      if (deletable) {
        removableFlowDocTypes.add(flowDocType);
      }
    }

    for (DocumentType removableDocType : removableFlowDocTypes) {
      flowType.getDocumentTypeSet().getDocumentTypes().remove(removableDocType);
      Document flowDoc = FormsUtil.findDocumentInstance(flow, removableDocType);
      flowType.getDefaultFlow().getDocumentSet().getDocuments().remove(flowDoc);
    }
  }

  /**
   * True for the same instance, or for the same target namespace and the same root element name.
   * Two null namespaces match, but a null and an empty string do not. Both root element types must
   * have names.
   */
  public static boolean isSameDocumentType(DocumentType dt1, DocumentType dt2) {
    if (dt1 == dt2) {
      return true;
    }

    if ((dt1.getTargetNamespace() == null && dt2.getTargetNamespace() == null)
      || ((dt1.getTargetNamespace() != null) && dt1.getTargetNamespace()
        .equals(dt2.getTargetNamespace()))) {
      if (dt1.getRootElementType().getName().equals(dt2.getRootElementType().getName())) {
        return true;
      }
    }

    return false;
  }

  /**
   * A null or empty namespace never matches, so handleFromSchemaDocuments never merges schema
   * documents without a target namespace. Otherwise the first flow type with the same namespace
   * and root element name wins.
   */
  public static DocumentType findMatchingDocumentType(Flow flow, DocumentType formDocType) {
    String namespace = formDocType.getTargetNamespace();
    if ((namespace == null) || (namespace.length() == 0)) {
      return null;
    }
    String formRootElement = formDocType.getRootElementType().getName();
    FlowType flowType = (FlowType) flow.getType();
    for (Object item : flowType.getDocumentTypeSet().getDocumentTypes()) {
      DocumentType dt = (DocumentType) item;
      if (namespace.equals(dt.getTargetNamespace())) {
        String rootElement = dt.getRootElementType().getName();
        if (rootElement.equals(formRootElement)) {
          return dt;
        }
      }
    }
    return null;
  }

  /**
   * Collects the node types of binding types that are not typed, and adds a complex element's
   * model group alongside it. The caller's list is shared and grows across calls, and a node type
   * already in it is not added again.
   */
  public static class ReferencedFromScratchNodeTypeCollector
    extends
    EVisitor<ControlType> {

    private List<NodeType> collected;

    private ReferencedFromScratchNodeTypeCollector(List<NodeType> collected) {
      this.collected = collected;
    }

    public static void collectNodeTypes(FormType formType, List<NodeType> collected) {
      new ETraversor(new ReferencedFromScratchNodeTypeCollector(collected),
          ETraversorStrategy.VISIT_CONTROL_TYPE_STRATEGY ).traverse(formType, null);
    }

    public EObject visitIn(ControlType controlType,
      EVisitorContext<EObject> ctx) {

      if (controlType.getBindingType() != null && !controlType.getBindingType().isTyped()) {
        NodeType nt = (NodeType) controlType.getBindingType().getNodeType();
        if (nt != null && !collected.contains(nt)) {
          collected.add(nt);
          if (nt instanceof ComplexElementType) {
            collected.add(((ComplexElementType) nt).getModelGroupType());
          }
        }
      }
      return null;
    }

  }

  /**
   * Post-order visitor: visitOut returns whether a node type must be kept, and a parent sees its
   * children's answers. If element E has a referenced child F, F returns true, so E is kept even
   * when E itself is unreferenced. Attributes, values and model groups pass on their children's
   * answer but are never listed as deletable.
   */
  public static class DeletableFromScratchNodeTypeCollector extends EVisitor<Object> {
    private List<NodeType> referenced;
    private List<NodeType> deletables;

    private DeletableFromScratchNodeTypeCollector(List<NodeType> collected, List<NodeType> deletables) {
      this.referenced = collected;
      this.deletables = deletables;
    }

    public static void collectDeletableNodeTypes(DocumentType docType, List<NodeType> collected,
      List<NodeType> deletables) {
      new ETraversor(new DeletableFromScratchNodeTypeCollector(collected, deletables),
          ETraversorStrategy.VISIT_NODE_TYPE_STRATEGY ).traverse(docType, null);
    }

    public boolean visitOut(NodeType nodeType, EVisitorContext<Boolean> ctx) {

      if (nodeType instanceof AttributeType || nodeType instanceof ValueType
          || nodeType instanceof ModelGroupType) {
        return any(ctx.getChildStates());
      }

      boolean isReferenced = false;
      for (NodeType current : referenced) {
        // Referenced types match by identity or by id, so a type with an equal id keeps this one
        // too.
        if (current == nodeType || current.getId().equals(nodeType.getId())) {
          isReferenced = true;
          break;
        }
      }
      if (isReferenced || any(ctx.getChildStates())) {
        return true;
      } else {
        deletables.add(nodeType);
        return false;
      }

    }

    private boolean any(Collection<Boolean> bools) {
      for (Boolean b : bools) {
        if (b) {
          return true;
        }
      }
      return false;
    }

  }

  /**
   * Collects the simple, schema-typed nodes inside one document that the form's controls are bound
   * to. Group, upload, trigger, output and submit controls are ignored.
   */
  public static class ReferencedFromSchemaNodeCollector extends EVisitor<Control> {
    private List<Node> referencedNodes;
    private Document document;

    private ReferencedFromSchemaNodeCollector(Document document, List<Node> referencedNodes) {

      this.document = document;
      this.referencedNodes = referencedNodes;

    }

    public static void collectReferencedNodes(Form form, Document doc, List<Node> referencedNodes) {
      new ETraversor(new ReferencedFromSchemaNodeCollector(doc, referencedNodes),
          ETraversorStrategy.VISIT_CONTROL_STRATEGY ).traverse(form, null);
    }

    public EObject visitIn(Control control, EVisitorContext<EObject> ctx) {

      if ((control instanceof GroupControl)
          || (control instanceof UploadControl)
          || (control instanceof TriggerControl)
          || (control instanceof OutputControl)
          || (control instanceof SubmitControl)) {
        return null;
      }

      if (control.getBinding() != null) {
        Node n = null;
        // A binding that fails to resolve its node is treated like an unbound control instead of
        // aborting the traversal.
        try {
          n = (Node) control.getBinding().getNode();
        } catch (Exception e) {
          return null;
        }
        if (n == null) {
          return null;
        }

        // Only schema nodes are collected
        if (!(n.getType() instanceof XSDNodeType)) {
          return null;
        }

        // Collect simple elements that belong to the given document
        if (n instanceof SimpleElement
            && (EObjectUtil.isSelfOrAscendent(n, document))) {
          // isSelfOrAscendent limits the list to nodes within the given document.
          referencedNodes.add(n);
        }

      }
      return null;
    }
  }

  /**
   * Lists every node whose type is in the deletable list; membership is tested with the list's
   * contains.
   */
  public static class DeletableFromScratchNodeCollector extends EVisitor<Node> {
    private List<NodeType> deletableNodeTypes;
    private List<Node> deletableNodes;

    private DeletableFromScratchNodeCollector(List<NodeType> deletableNodeTypes,
      List<Node> deletableNodes) {
      this.deletableNodeTypes = deletableNodeTypes;
      this.deletableNodes = deletableNodes;
    }

    public static void collectDeletableNodes(Document document, List<NodeType> deletableNodeTypes,
      List<Node> deletableNodes) {
      new ETraversor(new DeletableFromScratchNodeCollector(deletableNodeTypes, deletableNodes),
          ETraversorStrategy.VISIT_NODE_STRATEGY ).traverse(document, null);
    }

    public EObject visitIn(Node node, EVisitorContext<EObject> ctx) {
      if (deletableNodeTypes.contains(node.getType())) {
        deletableNodes.add(node);
      }
      return null;
    }
  }

  /**
   * For each control type with a binding type, clears the node type and rewrites every occurrence
   * of each replaced key in path and pathType. Keys are applied one after another in the map's
   * iteration order, so a replacement text that contains a later key is rewritten again by that
   * key.
   */
  public static class BindingTypeFixer extends EVisitor<ControlType> {
    private Map<String, String> replaced;

    private BindingTypeFixer(Map<String, String> replaced) {
      this.replaced = replaced;
    }

    public static void fixBindingTypes(FormType formType, Map<String, String> replaced) {
      new ETraversor(new BindingTypeFixer(replaced), ETraversorStrategy.VISIT_CONTROL_TYPE_STRATEGY )
          .traverse(formType, null);
    }

    public EObject visitIn(ControlType controlType, EVisitorContext<EObject> ctx) {

      String path, pathType;
      boolean updated;

      if (controlType.getBindingType() != null) {
        controlType.getBindingType().setNodeType(null);
        path = controlType.getBindingType().getPath();
        if (path != null) {
          updated = false;
          for (String s : replaced.keySet()) {
            if (path.contains(s)) {
              path = path.replace(s, replaced.get(s));
              updated = true;
            }
          }
          if (updated) {
            controlType.getBindingType().setPath(path);
          }
        }
        pathType = controlType.getBindingType().getPathType();
        if (pathType != null) {
          updated = false;
          for (String s : replaced.keySet()) {
            if (pathType.contains(s)) {
              pathType = pathType.replace(s, replaced.get(s));
              updated = true;
            }
          }
          if (updated) {
            controlType.getBindingType().setPathType(pathType);
          }
        }
      }

      return null;
    }
  }
  
  /**
   * Finds blank optional nodes in the flow's documents. visitIn and visitOut return whether a node
   * must be kept, and the caller removes the listed nodes afterwards.
   */
  public static class DocumentValidator extends EVisitor<Node> {

    /**
     * FALSE means the node may go and TRUE that it stays. visitOut compares child states with ==
     * against NOT_OPTIONAL, which works because an autoboxed true is always Boolean.TRUE.
     */
    private static Boolean OPTIONAL = Boolean.FALSE;
    private static Boolean NOT_OPTIONAL = Boolean.TRUE;


    private List<Node> deletableNodes;

    public DocumentValidator(List<Node> deletableNodes) {
      this.deletableNodes = deletableNodes;
    }

    public static List<Node> validateDocuments(Flow flow) {

      // One list collects results across all documents, and each document is traversed on its own.
      List<Node> l = new ArrayList<Node>();
      for (Object item : flow.getDocumentSet().getDocuments()) {
        new ETraversor(new DocumentValidator(l), ETraversorStrategy.VISIT_ELEMENTS_STRATEGY)
            .traverse((EObject) item, null);
      }
      return l;
    }

    /**
     * Nodes with minOccurs above zero and proxy nodes are kept outright. A simple element is kept
     * if any of its values is non-empty and is listed otherwise. Other optional nodes are neither
     * kept nor listed here; complex elements are decided in visitOut.
     */
    public Boolean visitIn(Node node, EVisitorContext<Boolean> ctx) {
      boolean hasValue = false;
      NodeType nt = (NodeType) node.getType();
      // Minoccurs > 0 means that the content is required
      // If the node is a proxy then we need to keep content
      if (nt.getMinOccurs() > 0) {
        return NOT_OPTIONAL;
      }
      if (node.isProxy()) {
        return NOT_OPTIONAL;
      }
      if (node instanceof SimpleElement) {
        SimpleElement se = (SimpleElement) node;
        List<Value> values = se.getValues();
        for (Value v : values) {

          if ((v.getValue() != null) && (v.getValue().length() > 0)) {
            hasValue = true;
            break;
          }
        }
        if (hasValue) {
          return NOT_OPTIONAL;

        } else {
          // blank simple elements are deletable
          deletableNodes.add(node);
        }
      }
      // The node is optional (minoccurs<=0) and there are no values
      return OPTIONAL;
    }

    /**
     * A complex element is listed when it is optional and no child state is TRUE. Its blank
     * children were already listed in visitIn, so an empty optional group and its blank children
     * all end up in the list.
     */
    public Boolean visitOut(ComplexElement ce, EVisitorContext<Boolean> ctx) {
      // Minoccurs > 0, means that the content is required

      ComplexElementType cet = (ComplexElementType) ce.getType();

      if (cet.getMinOccurs() > 0) {
        return NOT_OPTIONAL;
      }

      // if any sub-nodes were required then all parents must also be required
      for (Boolean b : ctx.getChildStates()) {
        if (b == NOT_OPTIONAL) {
          return NOT_OPTIONAL;
        }
      }

      deletableNodes.add(ce);
      return OPTIONAL;
    }
  }
  
  
  /**
   * Builds the button state for the form's step, or returns null when the form is not part of a
   * flow. previous is true whenever any step comes before, even a hidden one. On the last step,
   * finish appears instead of next and is false in read-only flows.
   */
  public static final JSONObject getFlowState(Form form) throws JSONException {

    ConfigurationAdapter fc = ConfigurationAdapter.get(form);

    Flow flow = fc.getFlow();

    if (flow == null) {
      return null;
    }

    JSONObject j = new JSONObject();

    FormActivity fa = fc.getFormActivity();

    if (fa.getPrevious() != null) {
      j.put("previous", true);
    } else {
      j.put("previous", false);
    }

    boolean readOnly = FlowsUtil.isReadOnly(flow);
    if (fa.getNext() != null) {
      // In read-only flows, next depends on a completed viewable step being reachable; otherwise
      // it follows the form's validity.
      j.put("next", readOnly ? (nextReadOnlyFlowActivity(fa.getNext()) != null) : form
        .getRootControl().isValid());
    } else {
      // if no next then must be end of flow and no submit entry
      j.put("finish", !readOnly && form.getRootControl().isValid());
    }

    FormActivityType fat = (FormActivityType) fa.getType();
    // computed once and cached on the configuration adapter

    if (fc.getRejectable() == null) {
      // The task lookup happens only while the cached value is null, and a step that is not
      // rejectable short-circuits it.
      fc.setRejectable(fat.isRejectable() && TaskResource.hasPreviousTask(flow.getSubmissionId()));
    }

    j.put("reject", fc.getRejectable().booleanValue());


    // Read-only flows always label the continue button Next; a blank configured label leaves the
    // key out.
    String continueBtnLabel = readOnly ? "Next" : fat.getButtonLabel();
    if (StringUtils.isNotBlank(continueBtnLabel)) {
      j.put("continueBtnLabel", translateTemplate(flow, continueBtnLabel));
    }

    if (StringUtils.isNotBlank(fat.getRejectButtonLabel())) {
      j.put("rejectBtnLabel", translateTemplate(flow, fat.getRejectButtonLabel()));
    }

    if (StringUtils.isNotBlank(fat.getButtonLabelSave())) {
      j.put("saveBtnLabel", translateTemplate(flow, fat.getButtonLabelSave()));
    }

    // Always present, and passed through template resolution and translation like the other
    // labels.
    j.put("readOnlyLabel", translateTemplate(flow, "This form is read only."));

    return j;
  }
  
  /**
   * Templates are resolved with the flow's parameter resolver only when the text is templatized;
   * the result always goes through translate.
   */
  public static String translateTemplate(Flow flow, String text) {
    String result = text;
    if (FormsUtil.isTemplatized(text)) {
      FlowParameterResolver fpr = FlowParameterResolver.get(flow);
      result = FormsUtil.resolveTemplate(text, fpr);
    }
    return translate(flow, result);
  }
  
  /**
   * Null text stays null. Text is returned unchanged when there is no flow or no locale resolver
   * for it.
   */
  public static String translate(Flow flow, String string) {
    if (string == null) {
      return null;
    }
    if (flow == null) {
      return string;
    }
    FlowLocaleResolver flr = FlowLocaleResolver.get(flow);
    if (flr != null) {
      return flr.getString(string);
    }
    return string;
  }
  
  /**
   * Backslashes are doubled before quotes are escaped, because the other order would double the
   * backslash just added. it's becomes it\'s, and a\b becomes a\\b.
   */
  public static String escTranslate(Flow flow, String string) {
    String s = translate(flow, string);
    if (s != null) {
      s = s.replace("\\", "\\\\");
      s = s.replace("'", "\\'");
    }
    return s;
  }
  
  /**
   * Null when there is no flow or no locale resolver. The submission error messages above are
   * translated with this value.
   */
  public static String getLocale(Flow flow) {
    if (flow == null) {
      return null;
    }

    FlowLocaleResolver flr = FlowLocaleResolver.get(flow);

    if (flr != null) {
      return flr.getLocale();
    }
    return null;
  }

  /**
   * Build standard Reject Form url. Reject form formtype uuid: _TUyaoCe0EeSJj_06Gifj9A
   * 
   * @param request - request that the reject submit came in on.
   * @param backUrl - the reject back url, lets the reject form know where the reject originated.
   * @param tenantId - the tenant id for the reject form.
   * @param resourceOwnerId - the resource owner id for the reject form.
   * @param submissionId - the submission being rejected.
   * @return the reject form url.
   * @throws UnsupportedEncodingException
   */
  public static String buildRejectFormUrl(HttpServletRequest request, String backUrl,
    String tenantId, String resourceOwnerId, String submissionId)
    throws UnsupportedEncodingException {
    // Defaults: no flow id, context and servlet path included, banner message off.
    return buildRejectFormUrl(request, backUrl, tenantId, resourceOwnerId, submissionId, null, true,
      false);
  }

  /**
   * Build standard Reject Form url. Reject form formtype uuid: _TUyaoCe0EeSJj_06Gifj9A
   * 
   * The form is initialized with data including submissionId.
   * 
   * @param request - request that the reject submit came in on.
   * @param backUrl - the reject back url, lets the reject form know where the reject originated.
   * @param tenantId - the tenant id for the reject form.
   * @param resourceOwnerId - the resource owner id for the reject form.
   * @param submissionId - the submission being rejected.
   * @return the reject form url.
   * @throws UnsupportedEncodingException
   */
  public static String buildRejectFormUrl(HttpServletRequest request, String backUrl,
    String tenantId, String resourceOwnerId, String submissionId, String flowId,
    boolean includePath, boolean showBannerMessage)
    throws UnsupportedEncodingException {

    // The standalone request attribute must be exactly Boolean TRUE to select the admin user
    // segment.
    String user = Boolean.TRUE.equals(request.getAttribute("obvefen.standalone"))
      ? "admin" : "obvefen";

    String formUrl = "";

    // Without includePath, the URL is relative and starts at /tn/d/user.
    if (includePath) {
      formUrl += request.getContextPath()
        + request.getServletPath();
    }

    formUrl +=
      "/tn/d/user/"
        + user
        + "/app/_bDd4YX76EduXFsA4l9RQeQ/formtype/_TUyaoCe0EeSJj_06Gifj9A"
        + "?_method=post"
        + "&embed=true"
        + "&_scrollParentToTop=false";

    // The back URL and the forwarded timezone, device and style values are URL-encoded as UTF-8;
    // the theme id is appended as it is.
    if (backUrl != null) {
      formUrl += "&obvefen.back.url="
        + URLEncoder.encode(backUrl, "utf-8");
    }
    // Turn off unsaved warning
    formUrl += "&_unsavedWarning=false";

    String tz = request.getParameter("_formTz");
    if (tz != null) {
      formUrl += "&_formTz=" + URLEncoder.encode(tz, "utf-8");
    }

    String device = request.getParameter("_device");
    if (device != null) {
      formUrl += "&_device=" + URLEncoder.encode(device, "utf-8");
    }

    // We support direct query override of _styleId. If _styleId is not passed, then use the style
    // used by the form that is being submitted.
    String style = request.getParameter("_styleId");
    // A blank _styleId parameter falls back to the formStyleId request attribute, and a blank
    // result adds nothing.
    if (StringUtils.isBlank(style)) {
      style = (String) request.getAttribute("formStyleId");
    }
    if (!StringUtils.isBlank(style)) {
      formUrl += "&_styleId=" + URLEncoder.encode(style, "utf-8");
    }

    // Use the theme of the form that is being submitted.
    Theme theme = (Theme) request.getAttribute("theme");
    if (theme != null) {
      formUrl += "&_themeId=" + theme.getId();
    }

    // Add data param, pass submission id
    Application app = (Application) request.getAttribute("com.galranex.forms.user.Application");
    // Values inside _data are wrapped in single quotes; the locale from the request is escaped for
    // Rison and URL-encoded, the others are written as given. With tenantId t,
    // ownerId o, app a, submission s and no flow id or locale, the parameter reads
    // _data=(tenantId:'t',ownerId:'o',appId:'a',submissionId:'s',showMessage:'false'). The
    // Application request attribute must be present.
    formUrl +=
      "&_data=(" + "tenantId:'" + tenantId + "'" + ",ownerId:'" + resourceOwnerId + "'"
        + ",appId:'" + app.getId() + "'" + ",submissionId:'" + submissionId + "'";
    // pass the flowid if non blank
    if (!StringUtils.isBlank(flowId)) {
      formUrl += ",flowId:'" + flowId + "'";
    }

    String locale = request.getParameter("locale");

    // Rison escaping comes first: ! becomes !!, then ' becomes !', so fr'x turns into fr!'x before
    // URL encoding. In the other order, the new ! would be doubled as well.
    if (!StringUtils.isBlank(locale)) {
      formUrl += ",locale:'"
        + URLEncoder.encode(locale.replace("!", "!!").replace("'", "!'"), "utf-8") + "'";
    }

    /*
     * pass the showMessage flag to the reject form.
     */
    formUrl += ",showMessage:'" + showBannerMessage + "'";
    // The closing parenthesis ends the _data value after showMessage, which is always present as
    // 'true' or 'false'.
    formUrl += ")";

    return formUrl;
  }


}
