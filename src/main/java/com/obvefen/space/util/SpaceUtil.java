/*
 * Packs four layout block flags (left, right, top, bottom) into one int bit mask and supplies the
 * HTML for a space's home, left and bottom areas. The set and hide methods return a new mask
 * rather than changing anything, so callers must keep the result. The content getters fall back to
 * generated default HTML whenever a space's stored text is null or empty.
 */
package com.obvefen.space.util;

import com.galranex.forms.space.Space;

public class SpaceUtil {

	/**
	 * Each flag is a distinct power of two (1, 2, 4, 8), so the flags sit in bits 0 to 3 and can
	 * be combined with bitwise OR without overlapping.
	 */
	public static final int LEFT = (int)Math.pow(2, 0);
	public static final int RIGHT = (int)Math.pow(2, 1);
	public static final int TOP = (int)Math.pow(2, 2);
	public static final int BOTTOM = (int)Math.pow(2, 3);
	
	/**
	 *          7 6 5 4 3 2 1 0
	 *         ---------------
	 *        | | | | | | | | |
	 *         ---------------
	 *                      ^ ^
	 *                      | |
	 *          LEFT BLOCK__ |
	 *          RIGHT BLOCK__ 
	 */
	public static int setShowLeftBlock(int blocks) {
		blocks |= LEFT;
		return blocks;
	}
	
	public static int setHideLeftBlock(int blocks) {
		// Clears only the LEFT bit and keeps the others: for a mask of 5 (LEFT and TOP), this
		// gives 5 & ~1 = 4.
		blocks &= (~LEFT);
		return blocks;
	}

	public static boolean isShowLeftBlock(int blocks) {
	
		
		// The flags are low positive bits, so any set flag makes the masked value positive and the
		// greater-than-zero test acts as a non-zero test.
		if((blocks & LEFT) > 0){
			return true;
		}
		return false;
	}
	
	public static int setShowRightBlock(int blocks) {
		blocks |= RIGHT;
		return blocks;
	}
	
	public static int setHideRightBlock(int blocks) {
		blocks &= (~RIGHT);
		return blocks;
	}

	public static boolean isShowRightBlock(int blocks) {

		if((blocks & RIGHT) > 0){
			return true;
		}
		return false;
	}
	
	public static int setShowTopBlock(int blocks) {
		blocks |= TOP;
		return blocks;
	}
	
	public static int setHideTopBlock(int blocks) {
		blocks &= (~TOP);
		return blocks;
	}

	public static boolean isShowTopBlock(int blocks) {

		if((blocks & TOP) > 0){
			return true;
		}
		return false;
	}
	public static int setShowBottomBlock(int blocks) {
		blocks |= BOTTOM;
		return blocks;
	}
	
	public static int setHideBottomBlock(int blocks) {
		blocks &= (~BOTTOM);
		return blocks;
	}

	public static boolean isShowBottomBlock(int blocks) {

		if((blocks & BOTTOM) > 0){
			return true;
		}
		return false;
	}

	/**
	 * Returns the HomeContent if content has been defined otherwise the default HomeContent is returned
	 */
	public static String getHomeContent(Space space) {
		// Both null and an empty string count as undefined, so a space whose home text was cleared
		// shows the generated default instead.
		if (space.getHomecontent() != null && space.getHomecontent().length() > 0) {
			return space.getHomecontent();
		} else {
			return getDefaultHomeContent(space);
		}
	}

	public static String getDefaultHomeContent(Space space) {

		StringBuilder sb = new StringBuilder();
		// Builds fixed HTML around the space name; only the name differs from one space to
		// another.
		sb.append("<h1 id=\"space-name-home\">Home</h1>\n");
		sb.append("<p>This is the ");
		sb.append(space.getName());
		sb.append(" space home page.</p>\n");
		sb.append("<p>Click the menu items above to access forms, workflows and your task list.</p>");

		return sb.toString();
	}

	/**
	 * Returns the LeftContent if content has been defined otherwise the default LeftContent is returned
	 */
	public static String getLeftContent(Space space) {
		if (space.getLeftcontent() != null && space.getLeftcontent().length() > 0) {
			return space.getLeftcontent();
		} else {
			return getDefaultLeftContent(space);
		}
	}
	
	public static String getDefaultLeftContent(Space space) {
		StringBuilder sb = new StringBuilder();
		sb.append("<h1 id=\"space-name-left\">Left Panel</h1>\n");
		sb.append("<p>This is the left panel for the space ");
		sb.append(space.getName());
		sb.append("</p>\n");
		sb.append("<p>You can edit this content in the designer.</p>");
		
		return sb.toString();
	}
	
	/**
	 * Returns the BottomContent if content has been defined otherwise the default BottomContent is returned
	 */
	public static String getBottomContent(Space space) {
		if (space.getBottomcontent() != null && space.getBottomcontent().length() > 0) {
			return space.getBottomcontent();
		} else {
			return getDefaultBottomContent(space);
		}
	}

	/**
	 * Unlike the other defaults, the bottom text does not use the space and is the same for every
	 * space.
	 */
	public static String getDefaultBottomContent(Space space) {
		StringBuilder sb = new StringBuilder();

		sb.append("<p>Your Copyright Notice. All rights reserved.");
		sb.append("</p>\n");
		sb.append("<p>You can edit this content in the designer.</p>");
		
		return sb.toString();
	}

	/**
	 * Returns a CSS length string rather than a number, so callers can insert it directly as a
	 * width value.
	 */
	public static String getDefaultLeftWidth() {
		return "250px";
	}

}
