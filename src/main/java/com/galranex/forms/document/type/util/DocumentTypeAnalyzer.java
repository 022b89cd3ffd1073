/*
 * Carries node ids from an old document type onto a new one. It walks the new tree and builds, for
 * each node, a path string that locates it, then evaluates that path against the old tree. The
 * visitIn methods extend the parent's path by one step per node kind, and visitOut looks the
 * finished path up in the old type and copies the id, plus the name for model groups. The old type
 * is held in a field for the whole walk.
 */
package com.galranex.forms.document.type.util;

import com.galranex.ecore.ETraversor;
import com.galranex.ecore.ETraversorStrategy;
import com.galranex.ecore.EVisitor;
import com.galranex.ecore.EVisitorContext;
import com.galranex.forms.document.type.AttributeType;
import com.galranex.forms.document.type.ComplexElementType;
import com.galranex.forms.document.type.DocumentType;
import com.galranex.forms.document.type.ModelGroupType;
import com.galranex.forms.document.type.NodeType;
import com.galranex.forms.document.type.SimpleElementType;
import com.galranex.forms.document.type.xsdtype.XSDValueType;

import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.util.EcoreUtil;

public class DocumentTypeAnalyzer extends EVisitor<String> {

    private DocumentType od;

    /**
     * Copies NodeType id's from the first document type onto the second one. Each node of the second document
     * type is looked up in the first document type by its name and syntactic location; if a match is found, the
     * matching node's id is assigned to it. The resource types of the first document type are copied as well.
     * @param od The From document type to read NodeType id's from 
     * @param nd The To document type to update with id's from the previous object.
     */
    public static void fixDocumentType(DocumentType od, DocumentType nd) {
        // The walk over nd starts with a null state, which visitIn turns into an empty prefix;
        // resource types are copied after the ids, and EcoreUtil.copy gives nd its own copies
        // rather than moving od's.
        new ETraversor<String>(new DocumentTypeAnalyzer(od), ETraversorStrategy.VISIT_NODE_TYPE_STRATEGY).traverse(nd, null);
        if (od.getResourceType() != null)
            nd.setResourceType(EcoreUtil.copy(od.getResourceType()));
        if (od.getWriteResourceType() != null)
            nd.setWriteResourceType(EcoreUtil.copy(od.getWriteResourceType()));
    }
    
    private DocumentTypeAnalyzer(DocumentType od) {
        this.od = od;
    }
    
    public String visitIn(ModelGroupType mt, EVisitorContext<String> ctx) {
        String pathSoFar = (ctx.getParentState() == null) ? "" : ctx.getParentState();
        
        if (mt.getParentNodeType() instanceof ModelGroupType) {
            // indexOf is zero-based and path positions are one-based, so the second particle of
            // its parent group gets [2].
            int index = ((ModelGroupType)mt.getParentNodeType()).getParticleTypes().indexOf(mt) + 1;
            assert(index >= 0);
            return pathSoFar + "/" + "particleTypes" + "[" + index + "]";
        }
        else {
            return pathSoFar + "/" + "modelGroupType";
        }
    }
    
    public String visitIn(ComplexElementType et, EVisitorContext<String> ctx) {
        String pathSoFar = (ctx.getParentState() == null) ? "" : ctx.getParentState();
        
        // An element held directly by the document type is the root, so its path restarts at
        // /rootElementType.
        if (et.eContainer() instanceof DocumentType) {
            return "/rootElementType";
        }
        else {
            // A nested element is picked by eClass and name, e.g. a complex element named item
            // under path P becomes P/particleTypes[contains (@eClass, 'XSDComplexElementType') and
            // @name='item'].
            return pathSoFar + "/" + 
                "particleTypes" + "[contains (@eClass, 'XSDComplexElementType') and " +
                "@name" + "='" + et.getName() + "']";   
        }
    }
    
    public String visitIn(SimpleElementType et, EVisitorContext<String> ctx) {
        String pathSoFar = (ctx.getParentState() == null) ? "" : ctx.getParentState();
        
        if (et.eContainer() instanceof DocumentType) {
            return "/rootElementType";
        }
        else {
            return pathSoFar + "/" + 
                "particleTypes" + "[contains (@eClass, 'XSDSimpleElementType') and " +
                "@name" + "='" + et.getName() + "']";   
        }
    }       
    
    public String visitIn(AttributeType at, EVisitorContext<String> ctx) {
        String pathSoFar = (ctx.getParentState() == null) ? "" : ctx.getParentState();
        
        return pathSoFar + "/" + 
            "attributeTypes" + "[" + 
            "@name" + "='" + at.getName() + "']";   
    }
    
    public void visitOut(NodeType nt, EVisitorContext<String> ctx) {
        NodeType n;
        if (nt instanceof XSDValueType) 
            return;
        // Value types are skipped; when the path matches nothing in od, nt keeps its own id.
        List<EList<?>> list  = od.evaluatePath("/*" + ctx.getState());
        if (list.isEmpty())
            return;

        // With several matches, nt's position among the matches in its own tree picks the
        // counterpart, e.g. the third match in nd takes the third in od's id; an index outside
        // od's matches copies nothing.
        if (list.size() > 1) {
            List nlist = nt.getDocumentType().evaluatePath("/*" + ctx.getState());
            int index = nlist.indexOf(nt);
            if (index >= 0 && index < list.size()) {
                n = (NodeType)list.get(index);
                nt.setId(n.getId());
                if (nt instanceof ModelGroupType) {
                    nt.setName(n.getName());
                }
                return;
            }
        }
        else {
            n = (NodeType)list.get(0);
            nt.setId(n.getId());
            if (nt instanceof ModelGroupType) {
                nt.setName(n.getName());
            }
            return;
        }
    }
}
