/*
 * Decides whether a request comes from a phone, tablet or desktop. A device already recorded on a
 * ConfigurationAdapter takes priority, then the _device request parameter, then the Spring Mobile
 * Device stored under the currentDevice attribute. When an adapter is given, a detected phone or
 * tablet is written back to it so that later checks agree.
 */
package com.galranex.forms.ui.util;

import com.galranex.util.ConfigurationAdapter;

import javax.servlet.http.HttpServletRequest;

import org.springframework.mobile.device.Device;

/**
 * Utility functions to detect various user agents.
 */
public class UserAgents {
	public static String UA_IPHONE = "iphone";
	public static String UA_IPOD = "ipod";

	public static String UA_IPAD = "ipad";
	public static String UA_ANDROID = "android";

	/* Enumeration to identify form factors. */
	public enum FORM_FACTOR{
	     PHONE,
	     TABLET,
	     DESKTOP
	}


	/**
	 * Returns Device.isMobile(), and false when no currentDevice attribute is set.
	 */
	public static boolean detectIPhone(HttpServletRequest request) {
		Device device = (Device) request.getAttribute("currentDevice");
		return device != null ?device.isMobile() : false;
	}


	public static boolean detectIPad(HttpServletRequest request) {
		Device device = (Device) request.getAttribute("currentDevice");
		return device != null ? device.isTablet() : false;
	}

	/**
	 * handle query parameter _device to override the user agent.
	 */
	public static void handleDeviceParameter(ConfigurationAdapter fc, HttpServletRequest request){
		if(fc == null){
			return;
		}

		String param = request.getParameter("_device");
		if(param != null){
			fc.setDevice(param);
		}
	}

	/**
	 * The tablet check runs last, so a device that reports both mobile and tablet ends up as
	 * "tablet".
	 */
	public static void updateConfigurationAdapterWithPhoneOrIPad(ConfigurationAdapter fc, HttpServletRequest request){
		if(detectIPhone(request)){
			fc.setDevice("phone");
		}

		if(detectIPad(request)){
			fc.setDevice("tablet");
		}
	}

	/**
	 * Override user agent if we find _device query parameter.
	 * @return true if we are running on a phone.
	 */
	public static boolean isPhone(HttpServletRequest request){
		return isPhone(null, request);
	}

	/**
	 * Override user agent if we find _device query parameter.
	 * @param fc
	 * @return true if we are running on a phone.
	 */
	public static boolean isPhone(ConfigurationAdapter fc, HttpServletRequest request){
		if(fc != null && "phone".equals(fc.getDevice())){
			return true;
		}

		// Any other non-empty device already on the adapter ends detection without consulting the
		// parameter or the user agent.
		if(fc != null && fc.getDevice() != null && fc.getDevice().length() > 0){
			//we already initialized our fc with a device and it was not a phone
			return false;
		}

		String param = request.getParameter("_device");
		// A _device value other than phone, such as tablet, falls through to user-agent detection
		// rather than forcing false.
		if ( param != null && "phone".equals(param)) {
			if(fc != null){
				fc.setDevice("phone");
			}
			return true;
		} else {
			boolean detected = detectIPhone(request);
			if(detected && fc != null){
				fc.setDevice("phone");
			}

			return detected;
		}
	}

	/**
	 * Override user agent if we find _device query parameter.
	 * @return true if we are running on a tablet
	 */
	public static boolean isTablet(HttpServletRequest request){
		return isTablet(null, request);
	}

	/**
	 * Override user agent if we find _device query parameter.
	 * @param fc
	 * @return true if we are running on a tablet.
	 */
	public static boolean isTablet(ConfigurationAdapter fc, HttpServletRequest request){
		if(fc != null && "tablet".equals(fc.getDevice())){
			return true;
		}

		if(fc != null && fc.getDevice() != null && fc.getDevice().length() > 0){
			//we already initialized our fc with a device and it was not a tablet
			return false;
		}

		String param = request.getParameter("_device");
		if ( param != null && "tablet".equals(param)) {
			if(fc != null){
				fc.setDevice("tablet");
			}
			return true;
		} else {
			boolean detected = detectIPad(request);
			if(detected && fc != null){
				fc.setDevice("tablet");
			}

			return detected;
		}
	}

	/**
	 * Phone is tested first, so a Device that reports both mobile and tablet is classed as PHONE.
	 */
	public static FORM_FACTOR formFactor(HttpServletRequest request){
		if(isPhone(request)){
			return FORM_FACTOR.PHONE;
		}else if(isTablet(request)){
			return FORM_FACTOR.TABLET;
		}else {
			return FORM_FACTOR.DESKTOP;
		}
	}
}
