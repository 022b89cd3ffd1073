/*
 * Searches a node tree for the first node whose type equals a given node type. An ETraversor with
 * the visit-node strategy calls visitIn on this visitor for the nodes it reaches. The static
 * findNode builds a fresh finder for each search, so the found field holds state for a single
 * traversal only.
 */
package com.galranex.forms.form.instance.util;

import com.galranex.ecore.ETraversor;
import com.galranex.ecore.ETraversorStrategy;
import com.galranex.ecore.EVisitor;
import com.galranex.ecore.EVisitorContext;
import com.galranex.forms.document.instance.Node;
import com.galranex.forms.document.type.NodeType;

import org.eclipse.emf.ecore.EObject;

public class NodeFinder extends EVisitor <Node> {
    private NodeType targetNT;
    /**
     * Stays null until visitIn meets a matching node, and findNode returns it as is, so a null
     * result means no node matched.
     */
    private Node found = null;

    public NodeFinder(NodeType targetNT) {
        this.targetNT = targetNT;
    }

    // Returns the first node in the tree below root whose type equals targetNT.
    public static Node findNode(Node root, NodeType targetNT) {
        // A null root or a null target type yields null without running any traversal.
        if (root == null || targetNT == null) {
            return null;
        }
        NodeFinder nf = new NodeFinder(targetNT);
        new ETraversor<>(nf, ETraversorStrategy.VISIT_NODE_STRATEGY).traverse(root, null);
        return nf.found;
    }

    public EObject visitIn(Node n, EVisitorContext<EObject> ctx) {
        // keep only the first match
        if (found == null && targetNT.equals(n.getType())) {
            found = n;
        }
        // The match is recorded through the found field, not through this return value. Once found
        // is set, later nodes of the same type are ignored.
        return null;
    }
}
