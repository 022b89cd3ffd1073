/*
 * Copies what a form's bindings know about their document nodes into the controls and control
 * types, then detaches the bindings. Two traversals run in order: ControlTypeCounter first fills
 * ctCount with the number of controls per control type id, then the extractor itself visits the
 * same tree and decrements those counts. For leaf controls and sections it fills unset min/max
 * occurs, the saved node type id, the type definition, open allowed values, select allowed values
 * and non-empty default values, and strips name prefixes. When the last control of a type has been
 * processed, killBinding clears that type's path, path type and parent binding type. The Form
 * entry point then also deletes the From Scratch document type together with its binding type,
 * binding and document instances.
 */
package com.galranex.forms.form.instance.util;

import com.galranex.ecore.ETraversor;
import com.galranex.ecore.ETraversorStrategy;
import com.galranex.ecore.EVisitor;
import com.galranex.ecore.EVisitorContext;
import com.galranex.forms.document.instance.Attribute;
import com.galranex.forms.document.instance.Document;
import com.galranex.forms.document.instance.Node;
import com.galranex.forms.document.instance.SimpleElement;
import com.galranex.forms.document.instance.Value;
import com.galranex.forms.document.type.DocumentType;
import com.galranex.forms.document.type.NodeType;
import com.galranex.forms.document.type.SimpleElementType;
import com.galranex.forms.document.type.xsdtype.XSDDocumentType;
import com.galranex.forms.form.instance.Binding;
import com.galranex.forms.form.instance.Control;
import com.galranex.forms.form.instance.Form;
import com.galranex.forms.form.instance.GroupControl;
import com.galranex.forms.form.instance.LabelControl;
import com.galranex.forms.form.instance.PageBreakControl;
import com.galranex.forms.form.instance.RepeatControl;
import com.galranex.forms.form.instance.SectionControl;
import com.galranex.forms.form.instance.SelectControl;
import com.galranex.forms.form.instance.SwitchControl;
import com.galranex.forms.form.instance.TableHeaderControl;
import com.galranex.forms.form.instance.TriggerControl;
import com.galranex.forms.form.instance.impl.BindingImpl;
import com.galranex.forms.form.type.BindingType;
import com.galranex.forms.form.type.ControlType;
import com.galranex.forms.form.type.DocumentBindingType;
import com.galranex.forms.form.type.FormType;
import com.galranex.forms.form.type.PanelControlType;
import com.galranex.forms.form.type.RepeatControlType;
import com.galranex.forms.form.type.SelectControlType;
import com.galranex.forms.form.type.SwitchCaseType;
import com.galranex.forms.form.type.TableControlType;
import com.galranex.forms.util.FormsUtil;
import com.galranex.util.GenericBucketAdapter;
import com.galranex.util.ValidationException;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.ecore.EObject;

/**
 * Updates the binding state back into the Form/Control data structure.
 */
public class DocumentStateExtractor
    extends EVisitor<Control>
{
    /**
     * Counts controls per control type id into the map it was given; three controls sharing type
     * id "T" leave {"T": 3}.
     */
    public static final class ControlTypeCounter
        extends EVisitor<Control>
    {
        private Map<String, Integer> ctc;

        public ControlTypeCounter(Map<String, Integer> ctc)
        {
            this.ctc = ctc;
        }

        public EObject visitIn(Control c, EVisitorContext<Control> context) throws Exception {
            Integer count = ctc.get(c.getType().getId());
            if(count == null)
                ctc.put(c.getType().getId(), 1);
            else
                ctc.put(c.getType().getId(), ++count);

            return null;
        }
    }

    /**
     * Filled by ControlTypeCounter before the extraction pass and decremented as controls are
     * extracted. The counting pass must run first, or the decrements would start from missing
     * entries.
     */
    private Map<String, Integer> ctCount = new HashMap<String, Integer>();

    /**
     * Extracts the binding state into the form's controls and removes the
     * From Scratch document type.
     * @param form
     */
    public static void extractState(Form form) {
        // A null form is ignored.
        if (form == null)
            return;

        FormType formType = (FormType)form.getType(); 
        DocumentStateExtractor dse = new DocumentStateExtractor();
        new ETraversor<Control>(new ControlTypeCounter(dse.ctCount),
                                ETraversorStrategy.VISIT_CONTROL_STRATEGY)
            .traverse(form, null);

        new ETraversor<Control>(dse,
                                ETraversorStrategy.VISIT_CONTROL_STRATEGY)
            .traverse(form, null);
        
        // Remove the From Scratch document type.
        // Also, remove the doc binding(control binding to From Scratch doc and member doc binding) from controls.
        DocumentType fsDocType = FormsUtil.findFromScratchDocumentType(formType);
        // Removal only happens when FormsUtil finds a From Scratch document type. Its document
        // binding type, document type entries, the form's binding and the document instance taken
        // from the default form are all removed.
        if (fsDocType != null) {
            DocumentBindingType docBindingType = FormsUtil.findDocumentBindingType(formType, fsDocType);
            formType.getDocumentBindingType().remove(docBindingType);
            formType.getDocumentTypeSet().getDocumentTypes().remove(fsDocType);
            formType.getBindingDocumentTypes().remove(fsDocType);
            form.getDocumentBinding().remove(FormsUtil.findDocumentBinding(form, docBindingType)); 
            Document fsDoc = FormsUtil.findDocumentInstance(formType.getDefaultForm(), fsDocType);
            form.getBindingDocuments().remove(fsDoc);
            formType.getDefaultForm().getDocumentSet().getDocuments().remove(fsDoc);
        }
    }

    /**
     * Extracts the binding state into the given control and its descendants.
     * @param c
     */
    public static void extractState(Control c) {
        // Same two passes restricted to the subtree of c, so counts, and with them killBinding,
        // cover only controls inside it. No From Scratch cleanup is done here.
        DocumentStateExtractor dse = new DocumentStateExtractor();
        new ETraversor<Control>(new ControlTypeCounter(dse.ctCount),
                                ETraversorStrategy.VISIT_CONTROL_STRATEGY)
            .traverse(c, null);

        new ETraversor<Control>(dse,
                                ETraversorStrategy.VISIT_CONTROL_STRATEGY)
            .traverse(c, null);
    }

    /**
     * Runs after a group's children have been visited. Repeat and table header controls are
     * skipped, and so is a group whose binding has a path type and a node from an XSDDocumentType.
     * Exceptions while reading the binding are swallowed, and counting still proceeds.
     */
    public EObject visitOut(GroupControl groupControl, EVisitorContext<Object> ctx)
    {
        if (groupControl instanceof RepeatControl ||
            groupControl instanceof TableHeaderControl)
            return null;

        NodeType nodeType = null;
        try {
            BindingType bt = ((ControlType)groupControl.getType()).getBindingType();
            bt.setNodeType(null);
            nodeType = (NodeType)bt.getNodeType();

            if ((bt.getPathType() != null) && (nodeType != null) && (nodeType.getDocumentType() instanceof XSDDocumentType))
                return null;

        } catch(Exception e) {}

        Integer count = ctCount.get(groupControl.getType().getId());
        // With a count of 2, the first group of the type stores 1 and the second reaches 0 and
        // kills the type's binding.
        --count;
        if (count == 0) {
            killBinding(groupControl);
        }
        ctCount.put(groupControl.getType().getId(), count);
        return null;
    }

    /**
     * Sections get occurs, saved node type id and prefix stripping, but unlike leaf controls their
     * binding is never killed in this method.
     */
    public EObject visitIn(SectionControl sc, EVisitorContext<EObject> ctx)
    {
        NodeType nodeType = null;
        try {
            BindingType bt = ((ControlType)sc.getType()).getBindingType();
            bt.setNodeType(null);
            nodeType = (NodeType)bt.getNodeType();

            if ((bt.getPathType() != null) && (nodeType != null) && (nodeType.getDocumentType() instanceof XSDDocumentType))
                return ctx.getState();

        } catch(Exception e) {}

        // Without a node type the section is left as it is.
        if (nodeType == null)
            return null;

        ControlType sct = (ControlType)sc.getType();

        // Occurs from the node type are copied only when not already explicitly set on the
        // binding.
        if (!sc.getBinding().isSetMaxOccurs())
            sc.getBinding().setMaxOccurs(nodeType.getMaxOccurs());
        if (!sc.getBinding().isSetMinOccurs())
            sc.getBinding().setMinOccurs(nodeType.getMinOccurs());

        sct.getBindingType().setSavedNodeTypeId(nodeType.getId());
        String name = sc.getBinding().getName();

        if (name != null)
        {  // Strip out section name prefix if need to.
        	// Removes the prefix plus one more character: prefix "sec" with name "sec.amount"
        	// gives "amount".
        	if (sct.getNamePrefix() != null && name.startsWith(sct.getNamePrefix())){
        		sc.getBinding().setName(name.substring(sct.getNamePrefix().length() + 1));
        	}

        	// For repeat items the repeat's prefix is tried if the repeat is custom. Otherwise a
        	// custom enclosing table's prefix is tried, each time against the name read before any
        	// stripping.
        	if ( FormsUtil.isRepeatItem(sc) ){
        		//Strip out repeat/table prefix if need to.
        		RepeatControlType rct = (RepeatControlType)sct.getParentControlType();

        		if (rct.isCustom() &&
        			rct.getNamePrefix() != null && name.startsWith(rct.getNamePrefix())){
            		sc.getBinding().setName(name.substring(rct.getNamePrefix().length() + 1));
            	} else if (rct.getParentControlType() instanceof TableControlType){
            		TableControlType tct = (TableControlType)rct.getParentControlType();

            		if (tct.isCustom() &&
            				tct.getNamePrefix() != null && name.startsWith(tct.getNamePrefix())){
                		sc.getBinding().setName(name.substring(tct.getNamePrefix().length() + 1));
                	}
            	}
        	}
        }

        return null;
    }

    public EObject visitIn(Control control, EVisitorContext<EObject> ctx)
    {
        // Group, switch, page break, trigger and label controls carry no value binding here and
        // are passed over.
        if (control instanceof GroupControl    ||
            control instanceof SwitchControl   ||
            control instanceof PageBreakControl||
            control instanceof TriggerControl  ||
            control instanceof LabelControl
            ) {
        	return ctx.getState();
        }

        NodeType nodeType = null;
        try {
            BindingType bt = ((ControlType)control.getType()).getBindingType();
            bt.setNodeType(null);
            nodeType = (NodeType)bt.getNodeType();

            if ((bt.getPathType() != null) && (nodeType != null) && (nodeType.getDocumentType() instanceof XSDDocumentType))
                return ctx.getState();
        } catch(Exception e) {}

        // A leaf control with no node type has its binding killed at once, and its count is not
        // decremented.
        if (nodeType == null) {
            killBinding(control);
            return null;
        }

        ControlType ct = (ControlType)control.getType();

        if (!control.getBinding().isSetMaxOccurs())
            control.getBinding().setMaxOccurs(nodeType.getMaxOccurs());
        if (!control.getBinding().isSetMinOccurs())
        control.getBinding().setMinOccurs(nodeType.getMinOccurs());

        String name = control.getBinding().getName();
        String namePrefix = ct.getNamePrefix();
        ControlType pct = ct.getParentControlType();

        // When the control type has no prefix of its own, the parent panel, repeat or table prefix
        // is used. For a switch case the prefix comes from the case's container.
        if (namePrefix == null && pct != null){
        	if ( pct instanceof PanelControlType   || /*Panel Control*/
        		 pct instanceof RepeatControlType  || /*Repeat Control*/
        		 pct instanceof TableControlType ){   /*Table Control*/
        		namePrefix = pct.getNamePrefix();
        	} else if (pct instanceof SwitchCaseType && pct.eContainer() != null){
        		/*Switch/Option Control*/
        		namePrefix = ((ControlType)pct.eContainer()).getNamePrefix();
        	}
        }

        if (namePrefix != null && name != null && name.startsWith(namePrefix)){ // Strip out Name Prefix if need to.
        		control.getBinding().setName(name.substring(namePrefix.length() + 1));
        }

        // Type definition and allowed-values-open are copied from the node only when the control
        // type has not set them.
        if (!ct.getBindingType().isSetTypeDefinition() && nodeType.getTypeDefinition() != null)
            ct.getBindingType().setTypeDefinition(nodeType.getTypeDefinition());

        if (!ct.getBindingType().isSetAllowedValuesOpen() &&
            nodeType instanceof SimpleElementType) {
            SimpleElementType set = (SimpleElementType)nodeType;
            if (set.getValueType() != null)
                ct.getBindingType().setAllowedValuesOpen(set.getValueType().isAllowedValuesOpen());
        }

        ct.getBindingType().setSavedNodeTypeId(nodeType.getId());

        // keep the non-empty default values contained in the form
        List<Value> values = evaluateDefaultValues(control.getBinding());
        if ((values != null) && (!values.isEmpty()))
        {
            List list = new BasicEList();
            Iterator<Value> iterator = values.iterator();
            while(iterator.hasNext())
            {
                String value = iterator.next().getValue_2();
                if ((value != null) && (value.length() > 0))
                    list.add(value);
            }
            if (!list.isEmpty())
                try {
                    ((BindingImpl)control.getBinding()).setValuesLocal(list);
                } catch(ValidationException ve) {}
            else
                control.getBinding().getValues().clear();
        }
        else
            control.getBinding().getValues().clear();

        // Allowed values from the node's value type are appended to a select control only when the
        // binding has not set its own.
        if (! control.getBinding().isSetAllowedValues() &&
            control instanceof SelectControl &&
            nodeType != null &&
            nodeType instanceof SimpleElementType &&
            ((SimpleElementType)nodeType).getValueType() != null &&
            !((SimpleElementType)nodeType).getValueType().getAllowedValues().isEmpty())
        {
            List<String> allowedValues = ((SimpleElementType)nodeType).getValueType().getAllowedValues();
            Iterator<String> iterator = allowedValues.iterator();
            while(iterator.hasNext())
                control.getBinding().getAllowedValues().add(iterator.next());
        }


        // Same per-type countdown as in visitOut; the binding is killed on the last control of the
        // type.
        Integer count = ctCount.get(control.getType().getId());
        --count;
        if (count == 0)
            killBinding(control);
        ctCount.put(control.getType().getId(), count);
        return null;
    }

    /**
     * Returns the values of the bound node when it is a SimpleElement or an Attribute, and null
     * otherwise. Nodes are unset before reading and again after, so the binding is left with its
     * nodes unset.
     */
    private List<Value> evaluateDefaultValues(Binding b)
    {
        b.unsetNodes();
        Node node = null;
        node = (Node)b.getNode();

        List<Value> values = null;
        if (node instanceof SimpleElement)
            values = ((SimpleElement)node).getValues();
        else if (node instanceof Attribute)
            values = ((Attribute)node).getValues();

        b.unsetNodes();
        return values;
    }

    /**
     * The select's allowed values are copied into the select item's context, label and value
     * binding types before the binding is detached. The path type is kept in a
     * GenericBucketAdapter under "pathType" before it is cleared, along with the parent binding
     * type and the control's parent binding.
     */
    private void killBinding(Control c)
    {
        BindingType bt = ((ControlType)c.getType()).getBindingType();
        bt.setPath(null);

        // DO NOT kill allowed values with select controls.
        if (c.getBinding().isSetAllowedValues() &&
            c.getType() instanceof SelectControlType)
        {
            SelectControlType s = (SelectControlType)c.getType();
            List allowed = new BasicEList();

            Iterator i = c.getBinding().getAllowedValues().iterator();
            while(i.hasNext()) {
                allowed.add(i.next());
            }

            s.getSelectItemType().getContextBindingType().setNodeType(allowed);
            s.getSelectItemType().getLabelBindingType().setNodeType(allowed);
            s.getSelectItemType().getValueBindingType().setNodeType(allowed);
        }

        GenericBucketAdapter gba = GenericBucketAdapter.get(bt);
        if (gba == null)
            gba = new GenericBucketAdapter(bt);

        gba.setValue("pathType", bt.getPathType());

        bt.setPathType(null);
        bt.setParentBindingType(null);

        c.getBinding().setParentBinding(null);
    }

    public Map<String, Integer> getCtCount()
    {
        return ctCount;
    }

    /**
     * Replacing the map mid-traversal changes which counts the remaining visits decrement.
     */
    public void setCtCount(Map<String, Integer> ctCount)
    {
        this.ctCount = ctCount;
    }
}
