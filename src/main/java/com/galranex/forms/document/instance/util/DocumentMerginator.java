/*
 * Merges a source document into the result document given at construction, changing that result in
 * place. mergeDocuments walks the source tree with an ETraversor and this visitor. Complex
 * elements are paired with destination elements by name and by position among same-name siblings,
 * and the two stacks plus _curDstNode track the destination parent during the walk. A matched
 * simple element has its destination values replaced. Any element with no match is recorded in
 * _toMerges, pruned from the walk, and only appended under its destination parent after the walk
 * ends, with its node types remapped through _NTMerges.
 */
package com.galranex.forms.document.instance.util;

import com.galranex.ecore.ETraversor;
import com.galranex.ecore.ETraversorStrategy;
import com.galranex.ecore.EVisitor;
import com.galranex.ecore.EVisitorContext;
import com.galranex.ecore.adapter.EObjectAdapter;
import com.galranex.forms.document.instance.ComplexElement;
import com.galranex.forms.document.instance.Document;
import com.galranex.forms.document.instance.Element;
import com.galranex.forms.document.instance.Node;
import com.galranex.forms.document.instance.SimpleElement;
import com.galranex.forms.document.type.NodeType;
import com.galranex.forms.document.type.SimpleElementType;
import com.galranex.forms.document.type.ValueType;
import com.galranex.util.AdapterUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

@SuppressWarnings({"unchecked","rawtypes"})
public class DocumentMerginator extends EVisitor<Node> {
    // Source side of the matched complex-element pairs; its top is the source element whose
    // visitOut must pop the pair.
    @SuppressWarnings("unused")
    private Stack<Node>      _srcMatches   = new Stack<Node>();
    // Destination side of the matched pairs, kept in step with _srcMatches.
    @SuppressWarnings("unused")
    private Stack<Node>      _dstMatches   = new Stack<Node>();
    @SuppressWarnings("unused")
    private Document         _result;
    // Destination complex element whose children are searched for the next source node's match.
    @SuppressWarnings("unused")
    private Node             _curDstNode;
    private DocumentMergeVisitorStrategy _strategy = new DocumentMergeVisitorStrategy();
    // Maps each unmatched source node to the destination element that will receive it;
    // LinkedHashMap keeps visit order, so appended nodes keep their source order.
    private Map<Node, Node> _toMerges = new LinkedHashMap<Node, Node>();
    // Maps source node types to merged types, applied only to appended fragments.
    private Map<NodeType, NodeType> _NTMerges = new HashMap<NodeType, NodeType>(); 
    // When null, every matched simple element is merged; otherwise only listed source nodes are.
    private List<Node> _referencedNodes;

    public DocumentMerginator(Document result) {
        _result = result;
    }

    public DocumentMerginator(Document result, List<Node> referencedNodes) {
        this(result);
        this._referencedNodes = referencedNodes;
    }

    public Document mergeDocuments(Document src) {
        Document dst = _result;

        // Seeds the stacks with the root pair, so the source root's visitOut pops it and the root
        // itself needs no matching in visitIn.
        _srcMatches.push(src.getRootElement());
        _dstMatches.push(dst.getRootElement());
        _curDstNode = dst.getRootElement();

        EObjectAdapter eoa = AdapterUtil.getEObjectAdapter(src);
        if (eoa != null) {
            eoa.unAdapt(src, null);
        }
        eoa = AdapterUtil.getEObjectAdapter(dst);
        if (eoa != null) {
            eoa.unAdapt(dst, null);
        }

        // A simple root element only needs its values copied
        if (src.getRootElement() instanceof SimpleElement) {
            // The destination root must then be a SimpleElement too, or this cast throws
            // ClassCastException.
            SimpleElement sse = (SimpleElement)src.getRootElement();
            SimpleElement dse = (SimpleElement)dst.getRootElement();
            dse.getValues().clear();
            dse.getValues().addAll(sse.getValues());
            return _result;
        }

        new ETraversor<Node>(this, _strategy).traverse(src.getRootElement(), null);

        // Moves are deferred until after the walk, so the source tree is not changed while it is
        // being traversed.
        for (Node sn: _toMerges.keySet()) {
            Node dn = _toMerges.get(sn);

            // The mapped parent is always a ComplexElement, since only _curDstNode cast to
            // ComplexElement is stored.
            if (dn instanceof ComplexElement) {
                ((ComplexElement)dn).getChildElements().add((Element)sn);

                // The null check matters because set_NTMerges can replace the default empty map
                // with null.
                if (_NTMerges != null) {
                    //Replace the node types within the added source fragment
                    //by their merged types
                    NodeType dnt = _NTMerges.get((sn).getType());
                    if (dnt != null) {
                        (sn).setType(dnt);
                    }
                    // Walks the whole moved fragment so nested nodes get their merged types too;
                    // nodes whose type is not a key keep their type.
                    new ETraversor(new DocumentNodeTypeFixer(_NTMerges)).traverse(sn, null);
                }
            }
        }

        return _result;
    }

    @SuppressWarnings({ })
    public Object visitIn(ComplexElement sce, EVisitorContext<Node> ctx) {
        // The source root has no parent and was already paired in mergeDocuments.
        if (sce.getParent() == null) {
            return null;
        }

        assert _curDstNode instanceof ComplexElement;
        ComplexElement pdce = (ComplexElement)_curDstNode;

        // In the parent destination node, find a matching child-element and push
        // that onto the stack
        int index = getIndex(sce);

        // The index counts complex source siblings of the same name, as destination children are
        // matched by name. For example, the second matching source sibling (index 1) pairs with
        // the second same-name destination child.
        for (Object o : pdce.getChildElements()) {
            if (o instanceof ComplexElement) {
                ComplexElement dce = (ComplexElement)o;
                if (dce.getName().equals(sce.getName())) {
                    if (index == 0) {
                        _dstMatches.push(dce);
                        _srcMatches.push(sce);
                        _curDstNode = dce;
                        return null;
                    } else {
                        index--;
                    }
                }
            }
        }

        // Not found, add source-element (and its children) to appropriate parent in dest
        _toMerges.put(sce, pdce);
        // Pruning keeps the walk out of this subtree; it is moved whole after the walk.
        _strategy.getPruned().add(sce);

        return null;
    }

    public Object visitOut(ComplexElement sce, EVisitorContext<Node> ctx) {
        // If this was an element that was matched, need to pop the stacks...
        if (_srcMatches.peek() == sce) {
            ComplexElement dce = (ComplexElement)_dstMatches.pop();
            _srcMatches.pop();
            _curDstNode = dce.getParent();
        }
        return null;
    }

    @SuppressWarnings("unused")
    private void processRemovedChildElements(ComplexElement sce, ComplexElement dce) {

        // Removes each destination simple child whose name appears nowhere among the source's
        // simple children; matching is by name only, not by position.
        List<SimpleElement> srcChildElements = getSimpleChildElements(sce);

        List<SimpleElement> decChildElements = getSimpleChildElements(dce);

        // Loop thru destination child elements
        for (SimpleElement decElement : decChildElements) {

            // If the dest child element was not found in the source child element list, 
            // it has been deleted, so remove it.
            if (!hasMatchingElementByName(srcChildElements, decElement)) {
                dce.getChildElements().remove(decElement);

            }
        }
    }


    // Linear search that stops at the first name match; an empty list gives false.
    private boolean hasMatchingElementByName(List<SimpleElement> list, SimpleElement element) {
        boolean result = false;

        for (SimpleElement item : list) {
            if (item.getName().equals(element.getName())) {
                result = true;
                break;
            }
        }

        return result;
    }

    private List<SimpleElement> getSimpleChildElements(ComplexElement parent) {
        List<SimpleElement> result = new ArrayList<SimpleElement>();
        // A null child list yields an empty result rather than an exception.
        if (parent.getChildElements() != null) {
            for (Element childElement : parent.getChildElements()) {
                if (childElement instanceof SimpleElement) {
                    result.add((SimpleElement)childElement);
                }
            }
        }
        return result;
    }
    
    @SuppressWarnings({"unused"})
    public Object visitIn(SimpleElement sse, EVisitorContext<Node> ctx) {
        // A simple source root returned before the walk, so the current destination node here is
        // always complex.
        assert _curDstNode instanceof ComplexElement;

        ComplexElement pdce = (ComplexElement)_curDstNode;

        for (Object o : pdce.getChildElements()) {
            if (o instanceof SimpleElement) {
                SimpleElement dse = (SimpleElement)o;
                if (dse.getName().equals(sse.getName())) {
                    // A matched but unlisted element is left as is, yet it still returns below and
                    // so is never queued for adding.
                    if(_referencedNodes == null  || _referencedNodes.contains(sse)){
	                    //must merge type
	                    ValueType vt = ((SimpleElementType)sse.getType()).getValueType();
	                    if (vt != null)
	                        ((SimpleElementType)dse.getType()).setValueType(vt);
	                    dse.getValues().clear();
	                    dse.getValues().addAll(sse.getValues());
                    }
                    return null;
                }
            }
        }

        // If not found in dest, add element to appropriate parent
        _toMerges.put(sse, pdce);
        _strategy.getPruned().add(sse);
        return null;
    }


    // Counts complex siblings with the same name up to and including sce, starting from -1; for
    // siblings A, B, A with sce the last one, the result is 1.
    private int getIndex(ComplexElement sce) {
        ComplexElement parent = (ComplexElement)sce.getParent();
        int index = -1;

        for(Element el: parent.getChildElements()){
            if (el instanceof ComplexElement && ((ComplexElement)el).getName().equals(sce.getName())) {
                index++;
            }
            if (el == sce) {
                break;
            }
        }
        return index;
    }

    // Must be called before mergeDocuments to affect the appended fragments.
    public void set_NTMerges(Map<NodeType, NodeType> merges) {
        this._NTMerges = merges;
    }

    public static final class DocumentMergeVisitorStrategy extends ETraversorStrategy {

        /**
         * Source nodes queued for moving; contains scans the list, so each check is linear in its
         * size.
         */
        private List<Node> pruned = new ArrayList<Node>();


        public DocumentMergeVisitorStrategy() {
        }


        public List<Node> getPruned() {
            return pruned;
        }


        /**
         * Answers false whenever the object has been pruned, which keeps the traversor from
         * following that object's features.
         */
        public boolean traverseReference(EObject obj, EStructuralFeature feature) {
            if (pruned.contains(obj)) {
                return false;
            }
            return true;
        }
    }
    
    
    // Visitor that swaps each node's type for its mapped merged type, when the map has one.
    public static final class DocumentNodeTypeFixer extends EVisitor<Node> {
        private Map<NodeType, NodeType> _NTMerges = new HashMap<NodeType, NodeType>();

        public DocumentNodeTypeFixer(Map<NodeType,NodeType> _NTMerges) {
            this._NTMerges = _NTMerges;
        }

        public Object visitIn(Node n, EVisitorContext<Node> ctx) {
            NodeType nt = _NTMerges.get(n.getType());
            if (nt != null) {
                (n).setType(nt);
            }
            return null;
        }
    }
}
