/*
 * Checks a document instance against a document type tree, binding types onto the document,
 * elements, attributes and values it reaches, and reporting whether each complex element's
 * children fit its content model. validateElementType recurses through validateGroup, which hands
 * sequence, choice and all groups to their matchers. Those matchers and validateElement share one
 * ElementIterator per complex element and move it forward as they claim children. Each matcher
 * saves the iterator index on entry and restores it in a finally block when its result is
 * negative, so a failed attempt leaves the cursor where it began for the next alternative.
 */
package com.galranex.forms.document.instance.util;

import com.galranex.forms.document.instance.Attribute;
import com.galranex.forms.document.instance.ComplexElement;
import com.galranex.forms.document.instance.Document;
import com.galranex.forms.document.instance.DocumentFactory;
import com.galranex.forms.document.instance.Element;
import com.galranex.forms.document.instance.SimpleElement;
import com.galranex.forms.document.instance.Value;
import com.galranex.forms.document.type.AttributeType;
import com.galranex.forms.document.type.ComplexElementType;
import com.galranex.forms.document.type.DocumentType;
import com.galranex.forms.document.type.ElementType;
import com.galranex.forms.document.type.ModelGroupType;
import com.galranex.forms.document.type.ParticleType;
import com.galranex.forms.document.type.SimpleElementType;
import com.galranex.forms.document.type.ValueType;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.eclipse.emf.ecore.util.EcoreUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DocumentValidator
{

    public static final Logger LOGGER =
            LoggerFactory.getLogger("com.obvefen.forms.document.instance.util.DocumentValidator");

    private NodeCreator creator;

    public DocumentValidator()
    {
        this.creator = new NodeCreator();
    }

    /**
     * The pass or fail result of the root element check is dropped, so a caller sees only the
     * types bound onto the nodes and any simple elements replaced by complex ones.
     */
    public void validate(Document document, DocumentType docType)
    {
        this.validateDocumentType(document, docType);
    }

    private void validateDocumentType(Document document, DocumentType docType)
    {
        // The document gets its type before the walk, so it stays typed even when the root element
        // does not fit.
        document.setType(docType);
        this.validateElementType(docType.getRootElementType(), document.getRootElement());
    }

    /**
     * Returns false when a complex element's group fails or leaves children unclaimed; a simple
     * element always passes, because validateValueType always returns true. Types are bound as the
     * walk goes and stay bound after a failure.
     */
    private boolean validateElementType(ElementType elementType, Element element)
    {
        // A simple element met by a complex type is replaced by a new ComplexElement, which takes
        // its place in the parent or document. Only the name, attributes and parent are carried
        // over, and the remaining steps work on the new element.
        if (element instanceof SimpleElement && elementType instanceof ComplexElementType)
        {
            ComplexElement complexElement = DocumentFactory.eINSTANCE.createComplexElement();
            complexElement.setName(element.getName());
            complexElement.getAttributes().addAll(element.getAttributes());
            complexElement.setParent(element.getParent());
            EcoreUtil.replace(element, complexElement);
            element = complexElement;
        }

        // Set before the content checks, so the element keeps this type whatever they return.
        element.setType(elementType);
        // Attributes are bound by name only and do not affect the boolean result.
        this.validateAttributeTypes(elementType.getAttributeTypes(), element.getAttributes());
        // A ComplexElement reaching this branch must come with a ComplexElementType, since only
        // the simple-to-complex case is converted above; otherwise the cast in the group call
        // throws ClassCastException.
        if (element instanceof ComplexElement)
        {
            ComplexElement complexElement = (ComplexElement)element;
            // The iterator starts before the first child at index -1, and the group matchers move
            // it forward as they claim children.
            ElementIterator elemIter =
                    this.new ElementIterator(complexElement.getChildElements());
            if (this.validateGroup(((ComplexElementType)elementType).getModelGroupType(),
                    elemIter, complexElement) < 0)
            {
                return false;
            }
            // Children the group did not claim count as extra content; for example, a sequence of
            // one a over children a, b leaves b, so the element fails.
            if (elemIter.hasNext())
            {
                return false;
            }
        }
        else
        {
            if (!this
                    .validateValueType(
                            ((SimpleElementType)elementType).getValueType(),
                            ((SimpleElement)element).getValues()))
            {
                return false;
            }
        }
        return true;
    }

    /**
     * For each attribute, the first attribute type whose name equals the attribute's name is bound
     * to it along with its values, and the scan stops there. Attributes with no type of that name
     * keep their old type, and attribute types with no matching attribute are not reported.
     */
    private void validateAttributeTypes(List<AttributeType> attributeTypes, List<Attribute> attributes)
    {
        Iterator<Attribute> attrIter = attributes.iterator();
        while (attrIter.hasNext())
        {
            Attribute attr = attrIter.next();
            Iterator<AttributeType> attrTypeIter = attributeTypes.iterator();
            while (attrTypeIter.hasNext())
            {
                AttributeType attrType = attrTypeIter.next();
                if (attrType.getName().equals(attr.getName()))
                {
                    attr.setType(attrType);
                    this.validateValueType(attrType.getValueType(), attr.getValues());
                    break;
                }
            }
        }
    }

    /**
     * Binds each value to the value type; the result is always true, including for an empty list.
     */
    private boolean validateValueType(ValueType valueType, List<Value> values)
    {
        if (valueType.getMaxOccurs() > 1 && values.size() == 1)
        {
        }
        Iterator<Value> iter = values.iterator();
        while (iter.hasNext())
        {
            Value value = iter.next();
            value.setType(valueType);
        }
        return true;
    }

    private int validateGroup(ModelGroupType modelGroupType,
            ElementIterator elementIter, ComplexElement parent)
    {
        // compositor values: 0 = all, 1 = choice, 2 = sequence
        switch (modelGroupType.getCompositor().getValue())
        {
            case 0:
                return this.validateAll(modelGroupType, elementIter, parent);
            case 1:
                return this.validateChoice(modelGroupType, elementIter, parent);
            case 2:
                return this.validateSequence(modelGroupType, elementIter, parent);
            default:
                // should never happen
                throw new IllegalStateException();
        }
    }

    /**
     * Runs the whole particle list once per pass, up to maxOccurs passes. A particle that fails in
     * a pass below minOccurs fails the sequence; one that fails in a later pass is skipped and the
     * pass goes on with the next particle.
     */
    private int validateSequence(ModelGroupType sequenceType, ElementIterator elementIter,
            ComplexElement parent)
    {
        // Holds the value being returned; each return assigns it so the finally block can tell
        // whether to rewind.
        int matches = 0;
        // Index of the last consumed child on entry; on failure the finally block puts the
        // iterator back here, so the cursor is where the sequence began.
        int savepoint = elementIter.getCurrentIndex();

        try
        {
            int occurrence;
            for (occurrence = 0; occurrence < sequenceType.getMaxOccurs(); occurrence++)
            {
                Iterator particleTypeIter = sequenceType.getParticleTypes().iterator();
                while (particleTypeIter.hasNext())
                {
                    ParticleType particleType = (ParticleType)particleTypeIter.next();
                    if (particleType instanceof ElementType)
                    {
                        if (this.validateElement((ElementType)particleType, elementIter, parent) < 0)
                        {
                            if (occurrence < sequenceType.getMinOccurs())
                            {
                                return matches = -1;
                            }
                        }
                    }
                    else if (particleType instanceof ModelGroupType)
                    {
                        if (this.validateGroup((ModelGroupType)particleType, elementIter,
                                parent) < 0)
                        {
                            if (occurrence < sequenceType.getMinOccurs())
                            {
                                return matches = -1;
                            }
                        }
                    }
                }
            }
            // When no required pass fails, the loop ends with occurrence equal to maxOccurs, so
            // the result is maxOccurs + 1, for example 2 when maxOccurs is 1. It is always
            // positive, which the choice matcher counts as a match.
            return matches = occurrence + 1;
        }
        finally
        {
            if (matches < 0)
            {
                elementIter.setCurrentIndex(savepoint);
            }
        }
    }

    /**
     * Each pass tries the particle types in list order and takes the first with a positive result;
     * a pass with no match ends the loop, and fails the choice if fewer than minOccurs passes had
     * matched. The result is the number of matched passes. For example, a choice of a or b with
     * minOccurs 1 and maxOccurs 3 over children b, a, c matches b, then a, finds nothing for c and
     * returns 2, leaving c unconsumed.
     */
    private int validateChoice(ModelGroupType choiceType, ElementIterator elementIter, ComplexElement parent)
    {
        boolean matchChoice = false;

        int matches = 0;
        int savepoint = elementIter.getCurrentIndex();

        try
        {
            int occurrence;
            occurrence:
            for (occurrence = 0; occurrence < choiceType.getMaxOccurs(); occurrence++)
            {
                matchChoice = false;
                choice:
                {
                    Iterator particleTypeIter = choiceType.getParticleTypes().iterator();
                    while (particleTypeIter.hasNext())
                    {
                        ParticleType particleType = (ParticleType)particleTypeIter.next();
                        if (particleType instanceof ElementType)
                        {
                            // validateElement returns 0 for an optional element that matched
                            // nothing, so only a positive count counts as choosing this particle.
                            if (this.validateElement((ElementType)particleType, elementIter, parent) > 0)
                            {
                                matchChoice = true;
                                break choice;
                            }
                        }
                        else if (particleType instanceof ModelGroupType)
                        {
                            if (this.validateGroup((ModelGroupType)particleType, elementIter,
                                    parent) > 0)
                            {
                                matchChoice = true;
                                break choice;
                            }
                        }
                    }
                }
                if (!matchChoice)
                {
                    if (occurrence < choiceType.getMinOccurs())
                    {
                        return matches = -1;
                    }
                    // Leaves occurrence at the index of the failed pass, which equals the number
                    // of passes that matched.
                    break occurrence;
                }
            }
            return matches = occurrence;
        }
        finally
        {
            if (matches < 0)
            {
                elementIter.setCurrentIndex(savepoint);
            }
        }
    }

    /**
     * Tries the particle types in order and stops at the first element type with a positive
     * result, recording it in matchedParticles. The method then returns -1, so the finally block
     * rewinds the iterator to its index on entry.
     */
    private int validateAll(ModelGroupType allType, ElementIterator elementIter,
            ComplexElement parent)
    {
        int matches = 0;
        int savepoint = elementIter.getCurrentIndex();
        Map<ParticleType, Boolean> matchedParticles =
                new HashMap<ParticleType, Boolean>();

        try
        {
            int particlesMatched = 0;
            Iterator particleTypeIter = allType.getParticleTypes().iterator();
            while (particleTypeIter.hasNext())
            {
                ParticleType particleType = (ParticleType)particleTypeIter.next();
                if (particleType instanceof ElementType)
                {
                    if (this.validateElement((ElementType)particleType, elementIter, parent) > 0)
                    {
                        matchedParticles.put(particleType, true);
                        break;
                    }
                }
                else if (particleType instanceof ModelGroupType)
                {
                }
            }
            return matches = -1;
        }
        finally
        {
            if (matches < 0)
            {
                elementIter.setCurrentIndex(savepoint);
            }
        }

    }

    /**
     * Consumes consecutive children whose name equals the type's name, up to maxOccurs. Each
     * consumed child is added to the parent's child list and validated recursively. It returns -1,
     * with the iterator rewound, if fewer than minOccurs match or a consumed child does not fit
     * the type. For example, with type a,
     * minOccurs 1, maxOccurs 2 and children a, a, a, b, it takes two and returns 2, leaving the
     * third a unconsumed.
     */
    private int validateElement(ElementType elementType, ElementIterator iter, ComplexElement parent)
    {
        int matches = 0;
        int savepoint = iter.getCurrentIndex();

        try
        {
            int occurrence;
            occurrence:
            for (occurrence = 0; iter.hasNext(); occurrence++)
            {
                // Peeked, not taken, so a child with another name stays for the next particle.
                Element next = iter.peekNext();
                if (!elementType.getName().equals(next.getName()))
                {
                    if (occurrence < elementType.getMinOccurs())
                    {
                        return matches = -1;
                    }
                    // A different name after minOccurs is reached ends the run; with minOccurs 0
                    // and no match the result is 0, which sequences accept but choices do not
                    // count as a match.
                    break occurrence;
                }
                // Once maxOccurs children are taken, a further child with the same name is left in
                // place and the count is returned.
                if (occurrence < elementType.getMaxOccurs())
                {
                    parent.getChildElements().add(iter.next());
                    // A child whose content does not fit its type fails the particle.
                    if (!this.validateElementType(elementType, next))
                    {
                        return matches = -1;
                    }
                }
                else
                {
                    return matches = occurrence;
                }
            }
            // Reached when the children run out; for example, type a with minOccurs 2 over a
            // single remaining a fails here.
            if (occurrence < elementType.getMinOccurs())
            {
                return matches = -1;
            }
            return matches = occurrence;
        }
        finally
        {
            if (matches < 0)
            {
                iter.setCurrentIndex(savepoint);
            }
        }
    }

    /**
     * Cursor over a complex element's child list: current is the index of the last child taken, -1
     * means none yet, and the next child is at current + 1. Moving past either end returns null
     * instead of throwing, and add, remove and set throw UnsupportedOperationException, so the
     * iterator itself never changes the list.
     */
    class ElementIterator implements ListIterator<Element>
    {
        private List<Element> elements;

        private int current = -1;

        public ElementIterator(List<Element> elements)
        {
            this.elements = elements;
        }

        /**
         * Clamps the index to the range -1 to size; for three children, -5 becomes -1 and 7
         * becomes 3. This restores a savepoint taken with getCurrentIndex.
         */
        public void setCurrentIndex(int current)
        {
            if (current < 0)
            {
                current = -1;
            }
            if (current > this.elements.size())
            {
                current = this.elements.size();
            }
            this.current = current;
        }

        public int getCurrentIndex()
        {
            return this.current;
        }

        /**
         * Gives the child last taken, or null before the first next or past the end.
         */
        public Element getCurrent()
        {
            if (this.current >= 0 && this.current < this.elements.size())
            {
                return this.elements.get(this.current);
            }
            return null;
        }

        /*
         * (non-Javadoc)
         * 
         * @see java.util.ListIterator#add(java.lang.Object)
         */
        @Override
        public void add(Element element)
        {
            throw new UnsupportedOperationException();
        }

        public Element peekNext()
        {
            if (this.hasNext())
            {
                return this.elements.get(this.current + 1);
            }
            return null;
        }

        /*
         * (non-Javadoc)
         * 
         * @see java.util.ListIterator#hasNext()
         */
        @Override
        public boolean hasNext()
        {
            // True until current reaches the last index, for example 2 with three children.
            return this.elements.size() > 0
                    && this.current < this.elements.size() - 1;
        }

        /*
         * (non-Javadoc)
         * 
         * @see java.util.ListIterator#hasPrevious()
         */
        @Override
        public boolean hasPrevious()
        {
            return this.elements.size() > 0
                    && this.current > 0;
        }

        /*
         * (non-Javadoc)
         * 
         * @see java.util.ListIterator#next()
         */
        @Override
        public Element next()
        {
            if (!this.hasNext())
            {
                return null;
            }
            return this.elements.get(++this.current);
        }

        /*
         * (non-Javadoc)
         * 
         * @see java.util.ListIterator#nextIndex()
         */
        @Override
        public int nextIndex()
        {
            return this.current + 1;
        }

        /*
         * (non-Javadoc)
         * 
         * @see java.util.ListIterator#previous()
         */
        @Override
        public Element previous()
        {
            // With nothing before current, the cursor resets to -1 and null is returned rather
            // than an exception.
            if (!this.hasPrevious())
            {
                this.current = -1;
                return null;
            }
            return this.elements.get(--this.current);
        }

        /*
         * (non-Javadoc)
         * 
         * @see java.util.ListIterator#previousIndex()
         */
        @Override
        public int previousIndex()
        {
            return this.current - 1;
        }

        /*
         * (non-Javadoc)
         * 
         * @see java.util.ListIterator#remove()
         */
        @Override
        public void remove()
        {
            throw new UnsupportedOperationException();
        }

        /*
         * (non-Javadoc)
         * 
         * @see java.util.ListIterator#set(java.lang.Object)
         */
        @Override
        public void set(Element element)
        {
            throw new UnsupportedOperationException();
        }
    }
}
