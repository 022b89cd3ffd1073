/*
 * Walks a document type from its root element as a search. Each traverse method returns null
 * through go() to keep walking. The first non-null result, which a subclass override produces with
 * stop(result), propagates straight back to the caller and ends the walk. Elements visit their
 * attributes first and then, for complex elements, the particles of their model group, recursing
 * into nested elements and groups. Each child receives its index within its parent's list.
 */
package com.galranex.forms.document.type.util;

import com.galranex.forms.document.type.AttributeType;
import com.galranex.forms.document.type.ComplexElementType;
import com.galranex.forms.document.type.DocumentType;
import com.galranex.forms.document.type.ElementType;
import com.galranex.forms.document.type.ModelGroupType;
import com.galranex.forms.document.type.NodeType;
import com.galranex.forms.document.type.ParticleType;

import java.util.List;

/**
 * Utility to quickly navigate a DocumentType being sure to follow the same traversing strategy.
 */
public abstract class DocumentTypeTraversor2<T> {

	public T traverse(DocumentType nd) {
		assert nd != null;

		// The root element gets index 0.
		return traverseET(nd.getRootElementType(), 0);
	}

	protected final T go() {
		return null;
	}

	protected final T stop(T visitResult) {
		return visitResult;
	}

	protected T traverseET(ElementType nt, int childIndex) {
		assert nt != null;

		//AttributeType
		for (int i=0; i<nt.getAttributeTypes().size(); ++i) {
			T subVisit = traverseAT(nt.getAttributeTypes().get(i), i);
			if (subVisit != null) return subVisit;
		}
		if (nt instanceof ComplexElementType) {
			T subVisit = traverseCET((ComplexElementType) nt, childIndex);
			if (subVisit != null) return subVisit;
		}
		return go();
	}

	protected T traverseCET(ComplexElementType nt, int childIndex) {
		assert nt != null;
		
		ModelGroupType nmt = nt.getModelGroupType();
		if (nt.getModelGroupType() != null) {
			//ParticleType
			for (int i=0; i<nmt.getParticleTypes().size(); ++i) {
				T subVisit = traversePT(nmt.getParticleTypes().get(i), i);
				if (subVisit != null) return subVisit;
			}
		}
		
		
		return go();
	}

	protected T traversePT(ParticleType nt, int childIndex) {
		assert nt != null;

		// A particle that is neither an element nor a model group is skipped.
		if (nt instanceof ElementType)     return traverseET((ElementType) nt, childIndex);
		if (nt instanceof ModelGroupType)  return traverseMGT((ModelGroupType) nt, childIndex);

		return go();
	}

	protected T traverseMGT(ModelGroupType nt, int childIndex) {
		assert nt != null;

		//ParticleType
		for (int i=0; i<nt.getParticleTypes().size(); ++i) {
			T subVisit = traversePT(nt.getParticleTypes().get(i), i);
			if (subVisit != null) return subVisit;
		}
		return go();
	}

	protected T traverseAT(AttributeType nt, int childIndex) {
		assert nt != null;
		// Returns go(), so attributes never stop the walk unless a subclass overrides this method.
		return go();
	}

	protected <E extends NodeType> E find(List<E> nts, String name)  {
		return find(nts, name, -1);
	}

	// a negative index matches the name at any position
	protected <E extends NodeType> E find(List<E> nts, String name, int index)  {
		// Returns the first node whose name equals the given one, or null if none does. name must
		// be non-null, since equals is called on it. Example: with index 2 only the third node can
		// match, and a list shorter than three gives null.
		int i=0;
		for (E nt : nts) {
			if ((index<0 || i==index) && name.equals(nt.getName()))
				return nt;
			++i;
		}
		return null;
	}

}
