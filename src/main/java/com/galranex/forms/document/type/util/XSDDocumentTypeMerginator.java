/*
 * Walks two document type trees in step from their root element types and records which
 * destination node matches each source node, once by id and once by object. merge records a pair,
 * then follows attribute types, the model group, value types or particles, depending on the source
 * node's type. mergeAll matches the members of two child lists by EClass and name. Nothing in this
 * class clears the two maps, so reusing one instance across several document types accumulates all
 * of their pairs.
 */
package com.galranex.forms.document.type.util;

import com.galranex.forms.document.type.AttributeType;
import com.galranex.forms.document.type.ComplexElementType;
import com.galranex.forms.document.type.DocumentType;
import com.galranex.forms.document.type.ElementType;
import com.galranex.forms.document.type.ModelGroupType;
import com.galranex.forms.document.type.NodeType;
import com.galranex.forms.document.type.SimpleElementType;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Pairs the node types of two document types built from the same schema. Nothing is moved or
 * copied, since the schema fixes both structures; the pairs tell which destination node stands for
 * each source node.
 */
public class XSDDocumentTypeMerginator {

    /**
     * Source id to destination id for every paired node.
     */
    private Map<String,String> _noMerges = new HashMap<String,String>();
    /**
     * Holds the same pairs as _noMerges, but keyed by the node objects instead of their ids.
     */
    private Map<NodeType,NodeType> _noNTMerges = new HashMap<NodeType,NodeType>();

    /**
     * Pairs the source document type's nodes with the destination's, from the root elements down.
     * 
     * @param src the source document type.
     * @param dst the destination document type.
     * 
     * @return the destination document type.
     */
    public DocumentType mergeDocumentTypes(DocumentType src, DocumentType dst) {
        // dst is returned as it came in; the result of the walk lives in the two maps.
        merge(src.getRootElementType(), dst.getRootElementType());
        return dst;
    }

    private void merge(NodeType src, NodeType dst) {
        // A missing node on either side ends that branch, for example a simple element type with
        // no value type.
        if (src == null || dst == null) {
            return;
        }
        // If a later pair has the same source id, its destination id replaces the earlier one.
        _noMerges.put(src.getId(), dst.getId());
        _noNTMerges.put(src, dst);

        if (src instanceof ElementType) {
            // Element types get their attributes paired first and still fall through to the
            // content check below. When mergeAll chose the pair, dst has the same EClass as src,
            // so the casts on dst match.
            mergeAll(((ElementType) src).getAttributeTypes(), ((ElementType) dst).getAttributeTypes());
        }
        if (src instanceof ComplexElementType) {
            merge(((ComplexElementType) src).getModelGroupType(), ((ComplexElementType) dst).getModelGroupType());
        } else if (src instanceof SimpleElementType) {
            merge(((SimpleElementType) src).getValueType(), ((SimpleElementType) dst).getValueType());
        } else if (src instanceof AttributeType) {
            merge(((AttributeType) src).getValueType(), ((AttributeType) dst).getValueType());
        } else if (src instanceof ModelGroupType) {
            mergeAll(((ModelGroupType) src).getParticleTypes(), ((ModelGroupType) dst).getParticleTypes());
        }
    }

    /**
     * Each source node is paired with the first unpaired destination node of the same class and
     * name. Model groups have no name, so they pair in order.
     */
    private void mergeAll(List<? extends NodeType> srcs, List<? extends NodeType> dsts) {
        // The set is local to one list pair. A destination node already taken by an earlier source
        // in this list is skipped, and a source with no match is left out of the maps together
        // with its whole subtree.
        Set<NodeType> paired = new HashSet<NodeType>();
        for (NodeType src : srcs) {
            for (NodeType dst : dsts) {
                // Compares EClasses by identity, so a subclass never pairs with its superclass.
                // Two nodes with null names pair in order: sources [g1, g2] and destinations [h1,
                // h2] of one class pair g1 with h1 and g2 with h2.
                if (!paired.contains(dst) && dst.eClass() == src.eClass()
                        && Objects.equals(dst.getName(), src.getName())) {
                    paired.add(dst);
                    merge(src, dst);
                    break;
                }
            }
        }
    }

    /**
     * @return the _noMerges
     */
    public Map<String,String> get_noMerges() {
        return _noMerges;
    }

    /**
     * @return the _noNTMerges
     */
    public Map<NodeType,NodeType> get_noNTMerges() {
        return _noNTMerges;
    }

}
