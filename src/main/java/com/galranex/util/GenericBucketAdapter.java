/*
 * Keeps a private key-to-value map attached to one model object, reached through the static get
 * overloads or built through the matching constructors for applications, form types, forms, flows,
 * flow types, submissions, activity types, tenants and binding types. Each constructor hands its
 * target and this class to the base adapter. Callers then store and read arbitrary values with
 * setValue and getValue, which lock on the adapter so threads sharing one target's bucket do not
 * interleave updates.
 */
package com.galranex.util;

import com.galranex.ecore.adapter.BaseAdapterImpl;
import com.galranex.forms.flow.instance.Flow;
import com.galranex.forms.flow.type.ActivityType;
import com.galranex.forms.flow.type.FlowType;
import com.galranex.forms.form.instance.Form;
import com.galranex.forms.form.type.BindingType;
import com.galranex.forms.form.type.FormType;
import com.galranex.forms.submission.instance.FormSubmission;
import com.galranex.forms.user.Application;
import com.galranex.forms.user.Tenant;

import java.util.HashMap;
import java.util.Map;

/**
 * A generic adapter which allows you to store many values with a simple get/set API
 * 
 */
public class GenericBucketAdapter extends BaseAdapterImpl {
		
	/**
	 * Every get overload makes the same getAdapter lookup keyed by this class; the overloads
	 * differ only in the target type they accept.
	 */
	public static GenericBucketAdapter get(Application target) {
		return getAdapter(target, GenericBucketAdapter.class);
	}
	
	public static GenericBucketAdapter get(FormType target) {
		return getAdapter(target, GenericBucketAdapter.class);
	}
	
	public static GenericBucketAdapter get(Form target) {
		return getAdapter(target, GenericBucketAdapter.class);
	}
	
	public static GenericBucketAdapter get(Flow target) {
		return getAdapter(target, GenericBucketAdapter.class);
	}
	
	public static GenericBucketAdapter get(FlowType target) {
		return getAdapter(target, GenericBucketAdapter.class);
	}
	
	public static GenericBucketAdapter get(FormSubmission target) {
		return getAdapter(target, GenericBucketAdapter.class);
	}
	
	public static GenericBucketAdapter get(ActivityType target) {
		return getAdapter(target, GenericBucketAdapter.class);
	}
	
	public static GenericBucketAdapter get(Tenant target) {
		return getAdapter(target, GenericBucketAdapter.class);
	}
	
	public static GenericBucketAdapter get(BindingType target) {
		return getAdapter(target, GenericBucketAdapter.class);
	}
	
	/**
	 * Holds no null values, because setValue turns a null into a removal; the initial capacity of
	 * one grows as keys are added.
	 */
	private Map<Object, Object> genericBucket = new HashMap<Object, Object>(1);

	/**
	 * Like the other constructors, passes this class as the adapter key, which the static get
	 * overloads look up.
	 */
	public GenericBucketAdapter(Application target) {
		super(target, GenericBucketAdapter.class);
	}
	
	public GenericBucketAdapter(Form target) {
		super(target, GenericBucketAdapter.class);
	}

	public GenericBucketAdapter(FormType target) {
		super(target, GenericBucketAdapter.class);
	}
	
	public GenericBucketAdapter(Flow target) {
		super(target, GenericBucketAdapter.class);
	}
	
	public GenericBucketAdapter(FlowType target) {
		super(target, GenericBucketAdapter.class);
	}
	public GenericBucketAdapter(FormSubmission target) {
		super(target, GenericBucketAdapter.class);
	}
	public GenericBucketAdapter(ActivityType target) {
		super(target, GenericBucketAdapter.class);
	}
	public GenericBucketAdapter(Tenant target) {
		super(target, GenericBucketAdapter.class);
	}
	
	public GenericBucketAdapter(BindingType target) {
		super(target, GenericBucketAdapter.class);
	}
	
	/**
	 * A null value removes the key instead of storing it, so a later getValue returns null for a
	 * cleared key and for one never set.
	 */
	public synchronized void setValue(Object key, Object value) {
		if (value == null) {
			genericBucket.remove(key);
		} else {
			genericBucket.put(key, value);
		}
	}

	/**
	 * Returns null both for a missing key and for a key whose value was set to null.
	 */
	public synchronized Object getValue(Object key) {		
		return genericBucket.get(key);
	}	
}
