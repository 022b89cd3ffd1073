/*
 * Works out which kind of device a request comes from and records it in two places: in the
 * ConfigurationAdapter, and as request attributes that views can test. setDevice is a helper for
 * subclasses; this class adds no handle logic of its own.
 */
package com.galranex.forms.core;

import com.galranex.forms.ui.util.UserAgents;
import com.galranex.util.ConfigurationAdapter;

import javax.servlet.http.HttpServletRequest;

import org.springframework.mobile.device.DeviceResolver;
import org.springframework.mobile.device.DeviceUtils;
import org.springframework.mobile.device.LiteDeviceResolver;

/**
 * A filter that decides the device (phone, tablet or default) a form or flow is shown on.
 */
public class DeviceFilter extends Filter {
	private static final DeviceResolver DEVICE_RESOLVER = new LiteDeviceResolver();

	/**
	 * The _device parameter wins over the user agent; the result is kept in the configuration and
	 * flagged in the request.
	 */
	protected void setDevice(ConfigurationAdapter configuration, HttpServletRequest request) {
		// Resolves the device from the request headers only when nothing is stored under the
		// attribute yet, so an earlier resolution is reused.
		if (DeviceUtils.getCurrentDevice(request) == null) {
			request.setAttribute(DeviceUtils.CURRENT_DEVICE_ATTRIBUTE, DEVICE_RESOLVER.resolveDevice(request));
		}
		UserAgents.handleDeviceParameter(configuration, request);
		if (configuration.getDevice() == null || configuration.getDevice().length() == 0) {
			UserAgents.updateConfigurationAdapterWithPhoneOrIPad(configuration, request);
		}
		if (configuration.isPhone()) {
			request.setAttribute("obvefen.phone", true);
		}
		// A tablet is flagged as both phone and tablet, so a view that tests only the phone flag
		// treats tablets like phones.
		if (configuration.isTablet()) {
			request.setAttribute("obvefen.phone", true);
			request.setAttribute("obvefen.tablet", true);
		}
	}
}
