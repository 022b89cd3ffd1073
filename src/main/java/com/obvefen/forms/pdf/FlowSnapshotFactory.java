/*
 * Supplies the pages of a flow snapshot to the rendering loop of SnapshotFactory, which calls
 * getPages once per createSnapshot and renders each returned instance in turn. The form passed to
 * the base class is null because this subclass replaces getPages.
 */
package com.obvefen.forms.pdf;

import com.obvefen.security.Subject;
import com.galranex.forms.core.Instance;
import com.galranex.forms.flow.instance.Activity;
import com.galranex.forms.flow.instance.Flow;
import com.galranex.forms.flow.instance.FormActivity;
import com.galranex.forms.user.Application;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;

/**
 * Makes the snapshots of a flow: one page per form of its form activities (skipped ones left
 * out), or only the form of the current activity when the snapshot is not full.
 */
public class FlowSnapshotFactory extends SnapshotFactory
{
	private final Flow flow;

	public FlowSnapshotFactory(Subject subject, Application application, Flow flow, ServletContext servletContext, ServletConfig servletConfig)
	{
		super(subject, application, null, servletContext, servletConfig);
		this.flow = flow;
	}

	@Override
	protected List<? extends Instance> getPages()
	{
		List<Instance> pages = new ArrayList<Instance>();
		// A partial snapshot yields at most one page; a current activity that is not a form
		// activity, or has no form, gives an empty list.
		if (!isFullSnapshot())
		{
			Activity current = flow.getCurrent();
			if (current instanceof FormActivity && ((FormActivity) current).getForm() != null)
			{
				pages.add(((FormActivity) current).getForm());
			}
			return pages;
		}
		for (Activity a : flow.getActivities())
		{
			if (a instanceof FormActivity && !a.isSkipped() && ((FormActivity) a).getForm() != null)
			{
				pages.add(((FormActivity) a).getForm());
			}
		}
		return pages;
	}
}
