/*
 * Walks a document type tree depth first and hands each node to a DocumentTypeVisitor, once on the
 * way in and once on the way out. traverse stores the caller's state as the parent state and
 * dispatches the root through the EMF switch. Each case method calls visitIn, descends through a
 * switcher to gather its children's results into a fresh list, then passes that list to visitOut.
 * Rule types go through a separate rule switcher; all other nodes go through the document type
 * switcher.
 */
package com.galranex.forms.document.type.util;

import com.galranex.forms.core.Type;
import com.galranex.forms.document.type.AttributeType;
import com.galranex.forms.document.type.ComplexElementType;
import com.galranex.forms.document.type.DocumentRuleType;
import com.galranex.forms.document.type.DocumentType;
import com.galranex.forms.document.type.ModelGroupType;
import com.galranex.forms.document.type.SimpleElementType;
import com.galranex.forms.document.type.ValueType;
import com.galranex.forms.rule.type.RuleType;
import com.galranex.forms.rule.type.util.RuleTypeSwitch;
import com.galranex.forms.util.AbstractTreeTraversor;

import java.util.List;

public class DocumentTypeTraversor<T>  extends AbstractTreeTraversor<T> {
	
	private DocumentTypeVisitor<T> _visitor;
	private TreeNodeSwitcher<T> documentTypeSwitcher = new DocumentTypeSwitcher();
	private TreeNodeSwitcher<T> ruleTypeSwitcher = new DocumentRuleSwitcher();


	public DocumentTypeTraversor(DocumentTypeVisitor<T> visitor) {
		_visitor = visitor;
	}


	/**
	 * The switch returns Object, hence the cast. A root that no case method below handles falls
	 * through to defaultCase and yields null.
	 */
	public List<T> traverse(Type rootCT, T state) {
		setParentState(state);
		return (List<T>) documentTypeSwitcher.doSwitch(rootCT);
	}

	/**
	 * Extends the raw switch, so the List<T> returns below are covariant overrides of cases that
	 * return Object. Because the switch tries the most specific case first, these methods win over
	 * the more general cases, which still return null.
	 */
	public class DocumentTypeSwitcher extends DocumentTypeSwitch implements TreeNodeSwitcher<T> {
		@Override
		public Object caseDocumentType(DocumentType obj) {
			final T state = _visitor.visitIn(obj, getParentState());
			List<T> childrenStates = createList();
			// The root element is traversed before the rule types, so its result comes first in
			// childrenStates.
			traverseChild(state, childrenStates, obj.getRootElementType(), documentTypeSwitcher);
			traverseChildren(state, childrenStates,
					obj.getRuleTypes(), ruleTypeSwitcher);
			return (Object) list(_visitor.visitOut(obj, state, childrenStates));
		}

		@Override
		public List<T> caseComplexElementType(ComplexElementType obj) {
			final T myInState = _visitor.visitIn(obj, getParentState());
			List<T> myOutStateList = createList();
			
			// Attributes go first and then the model group, which fixes the order of entries in
			// the list handed to visitOut. The simple element case below does the same with its
			// value type.
			traverseChildren(myInState, myOutStateList, obj.getAttributeTypes(), this);
			traverseChild(myInState, myOutStateList, obj.getModelGroupType(), this);
			return list(_visitor.visitOut(obj, myInState, myOutStateList));
		}

		@Override
		public List<T> caseSimpleElementType(SimpleElementType obj) {
			final T myInState = _visitor.visitIn(obj, getParentState());
			List<T> myOutStateList = createList();
			
			traverseChildren(myInState, myOutStateList, obj.getAttributeTypes(), this);
			traverseChild(myInState, myOutStateList, obj.getValueType(), this);
			return list(_visitor.visitOut(obj, myInState, myOutStateList));
		}

		@Override
		public List<T> caseAttributeType(AttributeType obj) {
			final T myInState = _visitor.visitIn(obj, getParentState());
			List<T> myOutStateList = createList();
			
			traverseChild(myInState, myOutStateList, obj.getValueType(), this);
			return list(_visitor.visitOut(obj, myInState, myOutStateList));
		}

		@Override
		public List<T> caseValueType(ValueType obj) {
			final T myInState = _visitor.visitIn(obj, getParentState());
			// Value types are leaves, so visitOut always receives the shared empty children list
			// here.
			return list(_visitor.visitOut(obj, myInState, EMPTY_CHILDREN_STATES));
		}

		@Override
		public List<T> caseModelGroupType(ModelGroupType obj) {
			final T myInState = _visitor.visitIn(obj, getParentState());
			List<T> myOutStateList = createList();
			
			traverseChildren(myInState, myOutStateList, obj.getParticleTypes(), this);
			return list(_visitor.visitOut(obj, myInState, myOutStateList));
		}

	}

	public class DocumentRuleSwitcher extends RuleTypeSwitch implements TreeNodeSwitcher<T> {

		@Override
		public List<T> caseRuleType(RuleType obj) {
			final List<T> myOutState;
			{
				// Every rule reaching this switcher must be a DocumentRuleType, or the cast
				// throws. No children of the rule are visited.
				final T myInState = _visitor.visitIn((DocumentRuleType) obj, getParentState());
				myOutState = _visitor.visitOut((DocumentRuleType) obj, myInState, EMPTY_CHILDREN_STATES);
			}
			return list(myOutState);
		}
	}

}
