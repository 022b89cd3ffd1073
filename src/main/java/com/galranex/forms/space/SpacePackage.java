/*
 * Holds the EMF metadata for the space model: its namespace name, URI and prefix, a singleton
 * package instance, integer ids for the Space class and each of its features, and accessors that
 * return the matching EClass, EAttribute and EReference objects. The nested Literals interface
 * caches those metadata objects as constants, taking each one from the singleton.
 */
package com.galranex.forms.space;

import com.galranex.forms.space.impl.SpacePackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface SpacePackage extends EPackage {

	String eNAME = "space";
	String eNS_URI = "http://www.galranex.com/forms/space";
	String eNS_PREFIX = "fs";

	/**
	 * Built once by SpacePackageImpl.init() when this interface is initialized, and every Literals
	 * constant reads from it.
	 */
	SpacePackage eINSTANCE = SpacePackageImpl.init();

int SPACE = 0;
	/**
	 * Ids 0 to 7 cover features that Space does not declare itself, such as id and name, so
	 * Space's own accessors are numbered from 8.
	 */
	int SPACE__ID = 0;
	int SPACE__ASSETS = 1;
	int SPACE__ERR_CODE = 2;
	int SPACE__LOAD_ERROR = 3;
	int SPACE__LOAD_ERROR_DETAIL = 4;
	int SPACE__PROPERTY_VALIDATION_ERROR = 5;
	int SPACE__NAME = 6;
	int SPACE__DESCRIPTION = 7;
	int SPACE__BLOCKS = 8;
	int SPACE__OWNER = 9;
	int SPACE__MENU = 10;
	int SPACE__TENANT = 11;
	int SPACE__THEME = 12;
	int SPACE__WIDTH = 13;
	int SPACE__STYLE = 14;
	int SPACE__VERSION = 15;
	int SPACE__LEFTCONTENT = 16;
	int SPACE__BOTTOMCONTENT = 17;
	int SPACE__HOMECONTENT = 18;
	int SPACE__LOGO_TMP_URL = 19; 
	int SPACE__LEFTWIDTH = 20;
	int SPACE__MAINWIDTH = 21;
	int SPACE__SHOW_LOGIN = 22;
	
	/**
	 * Equals the highest feature id plus one (22 + 1), so adding a feature means appending the
	 * next id and raising this count.
	 */
	int SPACE_FEATURE_COUNT = 23;

	EClass getSpace();

	EAttribute getSpace_Blocks();

	EAttribute getSpace_Owner();

	EAttribute getSpace_Menu();

	EAttribute getSpace_Tenant();

	/**
	 * Theme and style point to other model objects, so their accessors return EReference rather
	 * than EAttribute.
	 */
	EReference getSpace_Theme();

	EAttribute getSpace_Width();

	EReference getSpace_Style();

	EAttribute getSpace_Version();

	EAttribute getSpace_Leftcontent();

	EAttribute getSpace_Bottomcontent();

	EAttribute getSpace_Homecontent();
	EAttribute getSpace_LogoTmpUrl();

	EAttribute getSpace_Leftwidth();

	EAttribute getSpace_Mainwidth();	

	EAttribute getSpace_ShowLogin();

	SpaceFactory getSpaceFactory();

	public interface Literals {

/**
 * Each constant is resolved when Literals is first used, by calling the matching accessor on
 * eINSTANCE.
 */
EClass SPACE = SpacePackage.eINSTANCE.getSpace();

		EAttribute SPACE__BLOCKS = SpacePackage.eINSTANCE.getSpace_Blocks();

		EAttribute SPACE__OWNER = SpacePackage.eINSTANCE.getSpace_Owner();

		EAttribute SPACE__MENU = SpacePackage.eINSTANCE.getSpace_Menu();

		EAttribute SPACE__TENANT = SpacePackage.eINSTANCE.getSpace_Tenant();

		EReference SPACE__THEME = SpacePackage.eINSTANCE.getSpace_Theme();

		EAttribute SPACE__WIDTH = SpacePackage.eINSTANCE.getSpace_Width();

		EReference SPACE__STYLE = SpacePackage.eINSTANCE.getSpace_Style();

		EAttribute SPACE__VERSION = SpacePackage.eINSTANCE.getSpace_Version();

		EAttribute SPACE__LEFTCONTENT = SpacePackage.eINSTANCE.getSpace_Leftcontent();

		EAttribute SPACE__BOTTOMCONTENT = SpacePackage.eINSTANCE.getSpace_Bottomcontent();

		EAttribute SPACE__HOMECONTENT = SpacePackage.eINSTANCE.getSpace_Homecontent();
		EAttribute SPACE__LOGO_TMP_URL = SpacePackage.eINSTANCE.getSpace_LogoTmpUrl();	

		EAttribute SPACE__LEFTWIDTH = SpacePackage.eINSTANCE.getSpace_Leftwidth();

		EAttribute SPACE__MAINWIDTH = SpacePackage.eINSTANCE.getSpace_Mainwidth();	

		EAttribute SPACE__SHOW_LOGIN = SpacePackage.eINSTANCE.getSpace_ShowLogin();	

	}

}
