package com.galranex.util;

import com.galranex.ecore.adapter.BaseAdapterImpl;
import com.galranex.forms.misc.TreeNode;
import com.galranex.forms.space.Space;

import org.eclipse.emf.ecore.EObject;

/**
 * SpaceAdapter is an adapter on <code>Space</code> object that stores the following
 * dynamic form renderer related information in order to show the spaces in mobile runner and in embedded situations. 
 * <ul>
 * <li> iframeID - ID of the IFRAME tag used for a space.
 * <li> desktopMenu - The menu structure for desktop.
 * <li> mobileMenu - The menu structure for mobile.
 * </ul>
 */
public class SpaceAdapter  extends BaseAdapterImpl {


	/**
	 * Plain fields with no synchronization; the menus are kept as the references passed in.
	 */
	private String iframeID;

	private TreeNode<EObject> desktopMenu;
	private TreeNode<EObject> mobileMenu;
	
	/**
	 * Looks up the adapter registered on the space under SpaceAdapter.class, the same key the
	 * constructor passes.
	 */
	public static SpaceAdapter get(Space s){
		return getAdapter(s, SpaceAdapter.class);
	}
	
	/**
	 * @param	s target space
	 */
	public SpaceAdapter(Space s) {
		super(s, SpaceAdapter.class);
	}

	/**
	 * @return the iframeID
	 */
	public String getIframeID() {
		return iframeID;
	}

	/**
	 * @param iframeID the iframeID to set
	 */
	public void setIframeID(String iframeID) {
		this.iframeID = iframeID;
	}
	
	/**
	 * @return the desktopMenu
	 */
	public TreeNode<EObject> getDesktopMenu() {
		return desktopMenu;
	}

	/**
	 * @param desktopMenu the desktopMenu to set
	 */
	public void setDesktopMenu(TreeNode<EObject> desktopMenu) {
		this.desktopMenu = desktopMenu;
	}

	/**
	 * @return the mobileMenu
	 */
	public TreeNode<EObject> getMobileMenu() {
		return mobileMenu;
	}

	/**
	 * @param mobileMenu the mobileMenu to set
	 */
	public void setMobileMenu(TreeNode<EObject> mobileMenu) {
		this.mobileMenu = mobileMenu;
	}

}
