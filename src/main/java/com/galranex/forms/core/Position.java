/*
 * An EMF object that holds a position as latitude, longitude and accuracy doubles, together with a
 * short error code and an error message, all settable.
 */
package com.galranex.forms.core;

import org.eclipse.emf.ecore.EObject;

public interface Position extends EObject {	
	/**
	 * Latitude.
	 */
	public double getLatitude();
	public void setLatitude(double value);
	
	/**
	 * Longitude.
	 */
	public double getLongitude();
	public void setLongitude(double value);
	
	/**
	 * Accuracy.
	 */
	public double getAccuracy();
	public void setAccuracy(double value);
	
	public short getPositionErrorCode();
	public void setPositionErrorCode(short value);
	
	public String getPositionErrorMessage();
	public void setPositionErrorMessage(String value);
}
