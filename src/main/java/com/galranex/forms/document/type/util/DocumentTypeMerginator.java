/*
 * Merges one document type tree into another by walking the source and matching each node against
 * the destination by position and name. Two stacks hold matched source and destination nodes side
 * by side, and _curDstNT is the destination node that the current source node's children are
 * compared with. Matched elements take the source occurrence bounds, and simple elements also its
 * allowed values. Unmatched source elements are pruned from the walk and later appended to the
 * destination model group, and the id and node pairings of matches stay readable afterwards.
 */
package com.galranex.forms.document.type.util;

import com.galranex.ecore.ETraversor;
import com.galranex.ecore.ETraversorStrategy;
import com.galranex.ecore.EVisitor;
import com.galranex.ecore.EVisitorContext;
import com.galranex.ecore.adapter.EObjectAdapter;
import com.galranex.forms.document.type.ComplexElementType;
import com.galranex.forms.document.type.DocumentType;
import com.galranex.forms.document.type.ModelGroupType;
import com.galranex.forms.document.type.NodeType;
import com.galranex.forms.document.type.ParticleType;
import com.galranex.forms.document.type.SimpleElementType;
import com.galranex.util.AdapterUtil;
import com.galranex.util.Initializer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Stack;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

public class DocumentTypeMerginator extends EVisitor<NodeType> {

    /**
     * Source nodes and their destination matches are pushed and popped together, so both stacks
     * keep the same depth; only matched nodes are pushed.
     */
    private Stack<NodeType> _srcMatches = new Stack<NodeType>();
    private Stack<NodeType> _dstMatches = new Stack<NodeType>();
    private DocumentType _result;
    private NodeType _curDstNT;
    private DocumentTypeMergeVisitorStrategy _strategy = new DocumentTypeMergeVisitorStrategy();
    /**
     * Unmatched source node to the destination model group it joins; insertion order fixes the
     * order of appending.
     */
    private Map<NodeType,NodeType> _toMerges = new LinkedHashMap<NodeType,NodeType>();
    /**
     * Source id to destination id for each matched element; _noNTMerges pairs the nodes
     * themselves, and for simple elements their value types too.
     */
    private Map<String,String> _noMerges = new HashMap<String,String>();
    private Map<NodeType,NodeType> _noNTMerges = new HashMap<NodeType,NodeType>();

    public DocumentTypeMerginator(DocumentType result) {
        _result = result;
    }
    
    /**
     * Merges the source {@link DocumentType} into the destination document type.   
     * 
     * @param src the source document type.
     * @param dst the destination document type.
     * 
     * @return the resulting merged document type.
     */
    public DocumentType mergeDocumentTypes(DocumentType src, DocumentType dst) {
        // The roots are paired here because visitIn returns for the root without pushing; the
        // root's visitOut then pops this pair.
        _srcMatches.push(src.getRootElementType());
        _dstMatches.push(dst.getRootElementType());
        
        _curDstNT = dst.getRootElementType();
        // Any EObjectAdapter on either type is detached before edits begin, and Initializer runs
        // on both once they are done.
        EObjectAdapter eoa = AdapterUtil.getEObjectAdapter(src);
        if (eoa != null)
            eoa.unAdapt(src, null);
        eoa = AdapterUtil.getEObjectAdapter(dst);
        if (eoa != null)
            eoa.unAdapt(dst, null);
        
        new ETraversor<NodeType>(this,_strategy).traverse(src.getRootElementType(), null);
        
        // Unmatched nodes are attached only after the walk, so the destination particle lists
        // searched by name do not change during it.
        for (Iterator<NodeType> x = _toMerges.keySet().iterator(); x.hasNext();) {
            NodeType snt = x.next();
            NodeType dnt = _toMerges.get(snt);
            if (dnt instanceof ModelGroupType) {
                ((ModelGroupType) dnt).getParticleTypes().add((ParticleType)snt);
            }
            else {
                throw new IllegalStateException("Hmm. Destination nodetype is of type: "+dnt.getClass().getName());
            }
        }
        
        Initializer.initDocumentType(src);  
        Initializer.initDocumentType(dst);  
        
        // Returns the document type given to the constructor; this method neither reads nor
        // assigns it.
        return _result;
    }

    public Object visitIn(ModelGroupType mgt, EVisitorContext<NodeType> ctx) {
        assert(mgt.getParentNodeType() instanceof ComplexElementType);
        assert(_curDstNT instanceof ComplexElementType);
        ComplexElementType scet = (ComplexElementType) mgt.getParentNodeType();
        ComplexElementType dcet = (ComplexElementType) _curDstNT;
        // The destination element's group is paired with the source parent's group and becomes the
        // target for the elements inside it.
        _dstMatches.push(dcet.getModelGroupType());
        _srcMatches.push(scet.getModelGroupType());
        _curDstNT = dcet.getModelGroupType();
        return null;
    }

    public Object visitOut(ModelGroupType mgt, EVisitorContext<NodeType> ctx) {
        // Pops only when this group is on top, i.e. visitIn pushed it; the destination pointer
        // then goes back to the enclosing element.
        if (_srcMatches.peek() == mgt) {
            ModelGroupType dmgt = (ModelGroupType) _dstMatches.pop();
            _srcMatches.pop();
            _curDstNT = dmgt.getParentNodeType(); 
        }
        return null;
    }
    
    public Object visitIn(ComplexElementType cet, EVisitorContext<NodeType> ctx) {
        if (cet.getParentNodeType() == null) {
            // root
            return null;
        }
        else {
            assert(_curDstNT instanceof ModelGroupType);
            ModelGroupType dmgt = (ModelGroupType) _curDstNT;
            // The first complex element of the same name in the current destination group is taken
            // as the match, and the walk then descends into it.
            for (Iterator<?> x = dmgt.getParticleTypes().iterator(); x.hasNext();) {
                Object o = x.next();
                if (o instanceof ComplexElementType) {
                    ComplexElementType dcet = (ComplexElementType)o;
                    if (dcet.getName().equals(cet.getName())) {
                        _dstMatches.push(dcet);
                        _srcMatches.push(cet);
                        _noMerges.put(cet.getId(), dcet.getId());
                        _noNTMerges.put(cet, dcet);
                        dcet.setMinOccurs(cet.getMinOccurs());
                        dcet.setMaxOccurs(cet.getMaxOccurs());
                        _curDstNT = dcet;
                        return null;
                    }
                }
            }
            
            // if not found, add to the destination complexeltype compositor
            _toMerges.put(cet, dmgt);
            // Pruning keeps the walk out of the unmatched element, whose children go with it when
            // it is appended.
            _strategy.getPruned().add(cet);
            
            return null;
        }
    }
   
    public Object visitOut(ComplexElementType cet, EVisitorContext<NodeType> ctx) {
        // Unmatched elements were never pushed, so this test leaves the stacks alone for them.
        if (_srcMatches.peek() == cet) {
            ComplexElementType dcet = (ComplexElementType) _dstMatches.pop();
            _srcMatches.pop();
            _curDstNT = dcet.getParentNodeType();
        }
        return null;
    }

    public Object visitIn(SimpleElementType set, EVisitorContext<NodeType> ctx) {
        assert(_curDstNT instanceof ModelGroupType);
        ModelGroupType dmgt = (ModelGroupType) _curDstNT;
        for (Iterator<?> x = dmgt.getParticleTypes().iterator(); x.hasNext();) {
            Object o = x.next();
            if (o instanceof SimpleElementType) {
                SimpleElementType dset = (SimpleElementType)o;
                if (dset.getName().equals(set.getName())) {
                    _noMerges.put(set.getId(), dset.getId());
                    _noNTMerges.put(set, dset);
                    _noNTMerges.put(set.getValueType(), dset.getValueType());
                    dset.setMinOccurs(set.getMinOccurs());
                    dset.setMaxOccurs(set.getMaxOccurs());
                    // When the source lists allowed values, the destination list is made equal to
                    // it as a set: missing values are appended, then extras removed, e.g. dst [a,
                    // b, c] and src [c, d] pass through [a, b, c, d] to [c, d]. An empty source
                    // list leaves the destination unchanged.
                    if (!set.getValueType().getAllowedValues().isEmpty()) {
                        for (Iterator<?> y = set.getValueType().getAllowedValues().iterator(); y.hasNext();) {
                            String s = (String)y.next();
                            if (!dset.getValueType().getAllowedValues().contains(s)) {
                                dset.getValueType().getAllowedValues().add(s);
                            }
                        }
                        // Extras are gathered first and removed in a separate loop, since removing
                        // from the list being iterated would break the iteration.
                        Set<String> removeVals = new HashSet<String>();
                        for (Iterator<?> y = dset.getValueType().getAllowedValues().iterator(); y.hasNext();) {
                            String s = (String)y.next();
                            if (!set.getValueType().getAllowedValues().contains(s)) {
                                removeVals.add(s);
                            }
                        }
                        for (Iterator<?> y = removeVals.iterator(); y.hasNext();) {
                            dset.getValueType().getAllowedValues().remove(y.next());
                        }
                    }
                    return null;
                }
            }
        }
        
        // if not found, add to the destination complexeltype compositor
        _toMerges.put(set, dmgt);
        _strategy.getPruned().add(set);
        
        return null;
    }
   
    /**
     * traverseReference answers false for any object in the pruned list and true otherwise; the
     * list grows during the walk and contains is a linear scan.
     */
    public final static class DocumentTypeMergeVisitorStrategy extends ETraversorStrategy {
        private List<NodeType> pruned = new ArrayList<NodeType>();
        public List<NodeType> getPruned() { return pruned; }
        public boolean traverseReference(EObject obj, EStructuralFeature feature) { 
            if (pruned.contains(obj))
                return false;
            return true;
        }
    }

    /**
     * @return the _noMerges
     */
    public Map<String,String> get_noMerges() {
        // Returns the live map, filled during mergeDocumentTypes.
        return _noMerges;
    }

    /**
     * @return the _noNTMerges
     */
    public Map<NodeType,NodeType> get_noNTMerges() {
        return _noNTMerges;
    }
    

}
