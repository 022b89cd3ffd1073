/*
 * Cleans up when a user or subject attribute is removed from an HTTP session. Removing a
 * CurrentUser wrapper clears a transient user's applications, deletes a quick trial tenant bound
 * to this session, or removes a trial user. It then releases assets, transient applications and
 * attachments held by the form and flow holders in the session store. Removing auth.subject
 * unlocks the submissions those holders point to that the subject locked, then releases the
 * subject's quota entry and logs it out. Walks over the session store first check that the session
 * is still usable and log their errors instead of throwing.
 */
package com.galranex.forms.web;

import com.obvefen.security.Subject;
import com.obvefen.user.tenant.TenantResource;
import com.obvefen.users.UserQuota;
import com.galranex.cache.FlowHolder;
import com.galranex.cache.FormHolder;
import com.galranex.forms.core.Instance;
import com.galranex.forms.flow.instance.Flow;
import com.galranex.forms.form.instance.Form;
import com.galranex.forms.storage.PersisterManager;
import com.galranex.forms.storage.cache.HttpSessionStore;
import com.galranex.forms.storage.cache.TypedHolder;
import com.galranex.forms.storage.cache.ValueHolder;
import com.galranex.forms.submission.instance.FormSubmission;
import com.galranex.forms.submission.service.FormSubmissionService;
import com.galranex.forms.ui.util.FormSaveUtil;
import com.galranex.forms.user.Application;
import com.galranex.forms.user.Tenant;
import com.galranex.forms.user.User;
import com.galranex.forms.user.util.UserUtil;
import com.galranex.forms.util.AssetsUtil;
import com.galranex.util.GenericBucketAdapter;

import java.io.IOException;
import java.util.Enumeration;
import java.util.concurrent.Callable;

import javax.servlet.http.HttpSession;
import javax.servlet.http.HttpSessionAttributeListener;
import javax.servlet.http.HttpSessionBindingEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.TransactionCallbackWithoutResult;

public class SessionFormsListener implements HttpSessionAttributeListener {

	static final private Logger LOG = LoggerFactory.getLogger("com.obvefen.forms.web.SessionFormsListener");

	/**
	 * Adding and replacing attributes need no cleanup.
	 */
	public void attributeAdded(HttpSessionBindingEvent se) {
	}

	public void attributeRemoved(HttpSessionBindingEvent se) {
		if (se.getValue() instanceof LoadCurrentUserFilter.CurrentUser) {
			LoadCurrentUserFilter.CurrentUser cu = 
				(LoadCurrentUserFilter.CurrentUser) se.getValue();
			if (cu != null) {
				User u = cu.get(Users.getInstance());
				cleanupCurrentUser(se.getSession(), u);
				cleanupInstances(se.getSession(), u);
			}
		} else if (se.getValue() instanceof Subject &&
				"auth.subject".equals(se.getName())){
			cleanupInstances(se.getSession(), (Subject)se.getValue());
			cleanupSubject(se.getSession(), (Subject)se.getValue());
		}
	}
	
	public void attributeReplaced(HttpSessionBindingEvent se) {
	}

	/**
	 * Handles three cases. A transient user loses all applications. Under an existing tenant, a
	 * quick trial tenant tied to this session is deleted. Otherwise a trial user is removed.
	 * Returns null only for a null user.
	 */
	private User cleanupCurrentUser(HttpSession session, User u) {
		if (u == null)
			return null;
		if (u != null && u.isTransient()) {
			LOG.debug("Removing transient applications for {}@{} on session expiration ...", 
				u.getTenant().getName(), u.getId());
			// Removes from the end so each index stays valid as the list shrinks. With 3
			// applications it removes index 2, then 1, then 0.
			for (int i = u.getApplications().size(); i > 0 ; i--) {
				u.getApplications().remove(i - 1);
			}
		} else {
			Tenant t = u.getTenant();
			if (t != null) {
				// The quick trial flags are read only for a tenant that still exists, from that
				// tenant's generic bucket.
				Tenant exists = UserUtil.getTenant(t.getId());
				if (exists != null) {
					GenericBucketAdapter gba = GenericBucketAdapter.get(t);
					Boolean qtt = (Boolean) gba.getValue("saas_quick_trial");
					String qtsid = (String) gba.getValue("saas_quick_trial_session_id");
					// Deletion needs both the quick trial flag and a recorded session id equal to
					// this session's id, so other sessions of the same tenant leave the tenant in
					// place.
					if (qtt != null && qtsid != null && qtt && qtsid.equals(session.getId())) {
						LOG.debug("Removing quick trial tenant {} on session expiration ...", 
							u.getTenant().getName());
	
				         PersisterManager.getPersister().doInTransaction(new Callable<Object>() {
				        		 public Object call() throws Exception {
								try {
									TenantResource.deleteTenant(t, true);
								} catch (IOException e) {
									throw new RuntimeException(e);
								}
				        			 	return null;
				         	}});
					}
				}
			} else if (u != null && u.isTrial()) {
				try {
					LOG.debug("Removing trial user {}@{} on session expiration ...", 
							u.getTenant().getName(), u.getId());
					// An IOException from removing the trial user is rethrown unchecked and leaves
					// the listener.
					PersisterManager.getPersister().removeUser(u.getTenant().getName(), u.getId());
				} catch (IOException e) {
					throw new RuntimeException(e);
				}
			}
		}
		return u;
	}

	/**
	 * Does nothing for a null subject or one without a tenant id. Otherwise it frees the quota
	 * entry held for this session and logs out the subject only if it is authenticated.
	 */
	private Subject cleanupSubject(HttpSession session, Subject s){
		if (s == null || s.getTenantId() == null)
			return null;

		UserQuota.release(UserUtil.getTenant(s.getTenantId()), session);
		if (s.isAuthenticated()){
			LOG.debug("Forcing a Subject {}@{} logout on session expiration ...", s.getTenantId(), s.getId());
			s.logout();
		}
		return s;
	}

	/**
	 * Hands each non-null holder in the session store to the holder overload. Any exception stops
	 * the walk and is logged.
	 */
	@SuppressWarnings("unchecked")
	private static void cleanupInstances(HttpSession session, User u) {
		if (isInvalid(session)){
			LOG.debug("Session already invalid - nothing to cleanup for {}@{} ...", userId(u), tenantId(u));
			return;
		}

		try {
			Enumeration<String> attrs = HttpSessionStore.getAttributeNames(session);
			while (attrs.hasMoreElements()) {
				String attrName = attrs.nextElement();
				Object attrValue = HttpSessionStore.getAttribute(session, attrName);
				if (attrValue instanceof HttpSessionStore.SessionEntry) {
					ValueHolder holder = ((HttpSessionStore.SessionEntry) attrValue).getHolder();
					if (holder != null) {
						cleanupInstances(u, holder);
					}
				}
			}
		} catch (Exception e) {
			LOG.warn("Error cleaning up using form/flow instance in session: " + session.getId(), e);
		}
	}


	@SuppressWarnings("unchecked")
	public static void cleanupInstances(HttpSession session, Subject s) {
		if (s == null) {
			LOG.debug("Nothing to cleanup for null Subject.");
			return;
		}

		if (isInvalid(session)){
			LOG.debug("Session already invalid - nothing to cleanup for {}@{} ...", s.getId(), s.getTenantId());
			return;
		}

		try {

			Enumeration<String> attrs = HttpSessionStore.getAttributeNames(session);
			while (attrs.hasMoreElements()) {
				String attrName = attrs.nextElement();
				Object attrValue = HttpSessionStore.getAttribute(session, attrName);
				if (attrValue instanceof HttpSessionStore.SessionEntry) {
					ValueHolder holder = ((HttpSessionStore.SessionEntry) attrValue)
							.getHolder();
					if (holder != null) {
						if (holder instanceof FormHolder) {
							FormHolder usingHolder = (FormHolder) holder;
							unlockSubmission(usingHolder.getSubmissionId(), s.getId());
						} else if (holder instanceof FlowHolder) {
							FlowHolder usingHolder = (FlowHolder) holder;
							unlockSubmission(usingHolder.getSubmissionId(), s.getId());
						}
					}
				}
			}
		} catch (Exception e) {
			LOG.warn("Error cleaning up using form/flow instance in session: " + session.getId(), e);
		}
	}

	@SuppressWarnings("static-access")
	public static void cleanupInstances(User u, ValueHolder holder) throws IOException {

		try {
			if (holder instanceof TypedHolder) {
				TypedHolder th = (TypedHolder) holder;
				if (u != null) {
					Application application = u.getApplication(th.getAppId());
					if (application != null) {
						Instance instance = th.getValue(application);
	
						// remove the assets added to the instance held in the session
						AssetsUtil.removeAssets(AssetsUtil.getAddedAssets(instance));
					}
				}
			}

			if (holder instanceof FormHolder) {
				FormHolder usingHolder = (FormHolder) holder;
				if (u != null) {
					Application application = u.getApplication(usingHolder
							.getAppId());
					if (application != null) {
						// A transient application with an owner is detached from the owner's list
						// before the form's attachments are cleaned.
						if (application.isTransient() && application.getOwner() != null){
							LOG.debug("Removing transient application {} on session expiration ...", 
									application.getId(), userId(u) + '@' + tenantId(u));
							application.getOwner().getApplications().remove(application);
						}
						Form form = usingHolder.getValue(application);
						FormSaveUtil.cleanAttachments(form);
	
					}
				}
			}

			if (holder instanceof FlowHolder) {
				FlowHolder usingHolder = (FlowHolder) holder;
				if (u != null) {
					Application application = u.getApplication(usingHolder
							.getAppId());
					if (application != null) {
						if (application.isTransient() && application.getOwner() != null){
							application.getOwner().getApplications().remove(application);
						}
						Flow flow = usingHolder
								.getValue(null);
						FormSaveUtil.cleanAttachments(flow);
					}
				}
			}
		} catch (Exception e) {
			LOG.warn("Error cleaning up using form/flow instances", e);
		}
	}

	/**
	 * Does nothing if either id is null or empty. Otherwise it loads the submission and calls
	 * unlockIfMySubmission inside one transaction. A submission that is not found is only logged.
	 */
	public static void unlockSubmission(final String submissionId, final String lockUserId) throws Exception {
		if (submissionId != null && submissionId.length() > 0 &&
				lockUserId != null && lockUserId.length() > 0) {
			final FormSubmissionService service = ApplicationContainer.getFormSubmissionService();
			ApplicationContainer.getTransactionTemplate().execute(
					new TransactionCallbackWithoutResult() {
						protected void doInTransactionWithoutResult(TransactionStatus status) {
							FormSubmission submission = service.findById(submissionId);
							if (submission == null) {
								LOG.warn("Submission " + submissionId + " could not be unlocked " +
									"because it may not be the latest");
							} else {
								if (service.unlockIfMySubmission(submission, lockUserId)) {
									LOG.debug("Unlocked submission id: " + submissionId +
										" locked by: " + lockUserId);
								}
							}
						}
				});
		}
	}

	/**
	 * Probes the session by listing its attribute names, which the servlet API rejects on an
	 * invalidated session. Any exception counts as invalid. A null session counts as valid.
	 */
	public static boolean isInvalid(HttpSession session){
		try {
			if (session != null)
				session.getAttributeNames();
		} catch (Exception e) {
			return true;
		}

		return false;
	}

	/**
	 * Null-tolerant lookups used only to fill log messages.
	 */
	private static String userId(User u) {
		return u != null ? u.getId() : null;
	}

	private static String tenantId(User u) {
		return u != null && u.getTenant() != null ? u.getTenant().getId() : null;
	}
}
