/*
 * Maps wizard numbers to route names by array index, so 0 is closePage and 20 is approveReject.
 */
package com.obvefen.wizards;

/**
 * The wizards by number, as subjects and tenants list them in their wizard settings
 * ({"fa":{"w":[0,2]}}): each number names the wizard route of that name.
 */
public class WizardConstants {

	/**
	 * The order is the numbering, so inserting a name shifts every later number stored in
	 * settings.
	 */
	private static final String[] WIZARDS = { "closePage", "displayAMessage", "goToPage", "goToPaypal", "formPost",
			"createConfluencePage", "mergeToConfluencePage", "displayErrorMessage", "goToErrorPage", "doNothing",
			"emailDocumentDefault", "emailDocumentAux", "docPost", "saveToPaperVision", "saveToGoogleDocuments",
			"saveToGoogleSpreadsheet", "saveToFileSystem", "sharepoint", "manualDocUris", "unsetDocUris",
			"approveReject", "emailDocumentTask" };

	/**
	 * Valid numbers are 0 to 21; any other number throws ArrayIndexOutOfBoundsException.
	 */
	public static String get(int wizard) {
		return WIZARDS[wizard];
	}
}
