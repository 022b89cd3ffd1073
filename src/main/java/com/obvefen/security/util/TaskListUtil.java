/*
 * Two helpers of the task list. One decides whether a subject may modify the tasks of a
 * submission's form or flow type. The other fills a task's tree node with the form's name and, for
 * a flow submission, adds a history child listing the other submissions of the same form.
 */
package com.obvefen.security.util;

import com.obvefen.security.Subject;
import com.galranex.forms.core.Type;
import com.galranex.forms.misc.MiscFactory;
import com.galranex.forms.misc.TreeNode;
import com.galranex.forms.security.Operation;
import com.galranex.forms.security.Secured;
import com.galranex.forms.service.FormsService;
import com.galranex.forms.submission.instance.FlowSubmission;
import com.galranex.forms.submission.instance.FormSubmission;
import com.galranex.forms.submission.service.FlowSubmissionService;

/**
 * Helpers of the task list: task administration rights and the task tree shown for a task.
 */
public class TaskListUtil {

	/**
	 * @return true if the subject may modify any task of the submission's form or flow type (the
	 * type's owner, administrators and those granted the MODIFY_TASK operation).
	 */
	public static boolean hasModifyTaskAccess(Subject subject, FormSubmission fs) {
		// Null or unauthenticated subjects are refused before any type lookup.
		if (subject == null || !subject.isAuthenticated()) {
			return false;
		}
		Type type = FormsService.findParentType(fs);
		// A parent type that is null or not Secured gives false.
		return type instanceof Secured && SecuredUtil.subjectHasPermission(subject, (Secured) type, Operation.MODIFY_TASK);
	}

	/**
	 * Sets up the node of a task: keyed by the task key, named after the form or flow, with a
	 * "history" child holding the earlier submissions of a flow's form.
	 */
	public static void setupTaskTreeNode(String key, TreeNode<FormSubmission> node, FormSubmission fs,
			FlowSubmissionService service, Subject subject) {
		node.setId(key);
		// The key is used as the name when the submission has no form type.
		node.setName(fs.getFormType() != null ? fs.getFormType().getName() : key);
		if (fs instanceof FlowSubmission && fs.getFormId() != null) {
			TreeNode<FormSubmission> history = MiscFactory.eINSTANCE.createTreeNode();
			history.setName("history");
			for (FormSubmission previous : service.findByFormId(fs.getFormId())) {
				// The task's own submission is left out, so the history holds only the other
				// submissions.
				if (!previous.getId().equals(fs.getId())) {
					history.getData().add(previous);
				}
			}
			node.getChildren().add(history);
		}
	}
}
