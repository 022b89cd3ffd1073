package com.galranex.forms.document.instance.util;

import com.galranex.forms.core.Instance;
import com.galranex.forms.core.Type;
import com.galranex.forms.document.instance.DocumentFactory;
import com.galranex.forms.document.instance.Node;
import com.galranex.forms.document.type.AttributeType;
import com.galranex.forms.document.type.ComplexElementType;
import com.galranex.forms.document.type.ModelGroupType;
import com.galranex.forms.document.type.NodeType;
import com.galranex.forms.document.type.SimpleElementType;
import com.galranex.forms.document.type.ValueType;
import com.galranex.forms.document.type.util.DocumentTypeSwitch;

import java.util.ArrayList;
import java.util.List;

/**
 * Creates an empty instance node for a type. The node under construction is held in a field, so
 * one NodeCreator builds one node at a time.
 */
public class NodeCreator
{
    private Instance _instance;

    public Instance create(final Type type)
    {
        try
        {

            // Every other case returns null, so the switch goes on from the concrete type toward
            // caseNodeType. The concrete case must create the instance first, because caseNodeType
            // sets the name and type on it.
            new DocumentTypeSwitch()
            {

                @Override
                public Object caseNodeType(NodeType object)
                {
                    Node node = (Node)NodeCreator.this._instance;
                    node.setName(object.getName());
                    node.setType(object);
                    return null;
                }

                @Override
                public Object caseSimpleElementType(SimpleElementType object)
                {
                    NodeCreator.this._instance = DocumentFactory.eINSTANCE.createSimpleElement();
                    return null;
                }

                @Override
                public Object caseComplexElementType(ComplexElementType object)
                {
                    NodeCreator.this._instance = DocumentFactory.eINSTANCE.createComplexElement();
                    return null;
                }

                @Override
                public Object caseAttributeType(AttributeType object)
                {
                    NodeCreator.this._instance = DocumentFactory.eINSTANCE.createAttribute();
                    return null;
                }

                @Override
                public Object caseModelGroupType(ModelGroupType object)
                {
                    // A model group type creates no node of its own, so the switch stops here and
                    // create gives null.
                    return object;
                }

                @Override
                public Object caseValueType(ValueType object)
                {
                    NodeCreator.this._instance = DocumentFactory.eINSTANCE.createValue();
                    return null;
                }
            }.doSwitch(type);

            if (this._instance != null)
                this._instance.setType(type);
            return this._instance;
        }

        finally
        {
            // Cleared even on failure, so a later call never sees a node left over from an earlier
            // one.
            this._instance = null;
        }
    }

    /**
     * The list always holds exactly one entry, the result of create.
     */
    public List createAll(Type type)
    {
        List list = new ArrayList();
        list.add(this.create(type));
        return list;
    }
}
