package com.galranex.forms.misc;

import com.galranex.forms.core.NamedNode;

import java.util.Comparator;
import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Tree Node</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.galranex.forms.misc.TreeNode#getId <em>Id</em>}</li>
 *   <li>{@link com.galranex.forms.misc.TreeNode#getChildren <em>Children</em>}</li>
 *   <li>{@link com.galranex.forms.misc.TreeNode#getParent <em>Parent</em>}</li>
 *   <li>{@link com.galranex.forms.misc.TreeNode#getData <em>Data</em>}</li>
 *   <li>{@link com.galranex.forms.misc.TreeNode#getThumbnail <em>Thumbnail</em>}</li>
 * </ul>
 *
 * @see com.galranex.forms.misc.MiscPackage#getTreeNode()
 * @model
 * @generated
 */
public interface TreeNode<T extends EObject> extends NamedNode {
	/**
	 * Returns the value of the '<em><b>Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Id</em>' attribute.
	 * @see #setId(String)
	 * @see com.galranex.forms.misc.MiscPackage#getTreeNode_Id()
	 * @model id="true"
	 * @generated
	 */
	String getId();

	/**
	 * Sets the value of the '{@link com.galranex.forms.misc.TreeNode#getId <em>Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Id</em>' attribute.
	 * @see #getId()
	 * @generated
	 */
	void setId(String value);

	/**
	 * Returns the value of the '<em><b>Children</b></em>' reference list.
	 * The list contents are of type {@link com.galranex.forms.misc.TreeNode}<code>&lt;T&gt;</code>.
	 * It is bidirectional and its opposite is '{@link com.galranex.forms.misc.TreeNode#getParent <em>Parent</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Children</em>' reference list.
	 * @see com.galranex.forms.misc.MiscPackage#getTreeNode_Children()
	 * @see com.galranex.forms.misc.TreeNode#getParent
	 * @model type="com.galranex.forms.misc.TreeNode&lt;T&gt;" opposite="parent"
	 * @generated
	 */
	List<TreeNode<T>> getChildren();

	/**
	 * Returns the value of the '<em><b>Parent</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link com.galranex.forms.misc.TreeNode#getChildren <em>Children</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Parent</em>' reference.
	 * @see #setParent(TreeNode)
	 * @see com.galranex.forms.misc.MiscPackage#getTreeNode_Parent()
	 * @see com.galranex.forms.misc.TreeNode#getChildren
	 * @model opposite="children"
	 * @generated
	 */
	TreeNode<T> getParent();

	/**
	 * Sets the value of the '{@link com.galranex.forms.misc.TreeNode#getParent <em>Parent</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Parent</em>' reference.
	 * @see #getParent()
	 * @generated
	 */
	void setParent(TreeNode<T> value);

	/**
	 * Returns the value of the '<em><b>Data</b></em>' reference list.
	 * The list contents are of type {@link org.eclipse.emf.ecore.EObject <em>EObject</em>}<code>&lt;T&gt;</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Data</em>' reference list.
	 * @see com.galranex.forms.misc.MiscPackage#getTreeNode_Data()
	 * @model type="org.eclipse.emf.ecore.EObject&lt;T&gt;"
	 * @generated
	 */
	List<T> getData();

	/**
	 * Returns the value of the '<em><b>Thumbnail</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Thumbnail</em>' attribute.
	 * @see #setThumbnail(String)
	 * @see com.galranex.forms.misc.MiscPackage#getTreeNode_Thumbnail()
	 * @model
	 * @generated
	 */
	String getThumbnail();

	/**
	 * Sets the value of the '{@link com.galranex.forms.misc.TreeNode#getThumbnail <em>Thumbnail</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Thumbnail</em>' attribute.
	 * @see #getThumbnail()
	 * @generated
	 */
	void setThumbnail(String value);

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model kind="operation"
	 * @generated
	 */
	void sortData(Comparator<T> comparator);

} // TreeNode
