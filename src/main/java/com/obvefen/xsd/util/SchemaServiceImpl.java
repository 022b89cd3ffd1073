/*
 * analyzeApplication asks which forms and flows use the old wrapper and sends each one through the
 * matching analyze method. Each analyze runs collect and then replace. collect pairs each old
 * document type with a newly generated one and notes the default document of that type. replace
 * swaps both into their list positions and returns the old-to-new node ids, which BindingTypeFixer
 * then applies to the form. The persister is notified only for types that actually changed.
 */
package com.obvefen.xsd.util;

import com.obvefen.security.Subject;
import com.galranex.forms.core.Type;
import com.galranex.forms.document.instance.Document;
import com.galranex.forms.document.instance.DocumentContainer;
import com.galranex.forms.document.instance.util.DocumentInstantiator;
import com.galranex.forms.document.type.DocumentType;
import com.galranex.forms.document.type.DocumentTypeContainer;
import com.galranex.forms.document.type.util.XSDDocumentTypeMerginator;
import com.galranex.forms.document.type.xsdtype.XSDDocumentType;
import com.galranex.forms.document.type.xsdtype.XSDSchemaType;
import com.galranex.forms.document.type.xsdtype.util.DocumentTypeGenerator;
import com.galranex.forms.flow.type.ActivityType;
import com.galranex.forms.flow.type.FlowType;
import com.galranex.forms.flow.type.FormActivityType;
import com.galranex.forms.form.type.FormType;
import com.galranex.forms.storage.PersisterManager;
import com.galranex.forms.storage.SchemaWrapper;
import com.galranex.forms.user.Application;
import com.galranex.forms.user.User;
import com.galranex.forms.xsd.util.SchemaService;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.servlet.http.HttpServletRequest;

import org.eclipse.xsd.XSDElementDeclaration;
import org.eclipse.xsd.XSDSchema;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Moves the forms and flows of an application from a replaced schema to its new version: each
 * document type made from an element of the old schema is made again from the element of the same
 * name and namespace of the new schema, and the control bindings are pointed at the new nodes.
 */
public class SchemaServiceImpl extends SchemaService {

    private static final Logger LOGGER = LoggerFactory.getLogger(SchemaServiceImpl.class);

    /**
     * Read only for the remote address in the log line of analyzeApplication, which ties an
     * instance to a single request.
     */
    private final HttpServletRequest request;

    public SchemaServiceImpl(HttpServletRequest request) {
        this.request = request;
    }

    @Override
    public void analyzeApplication(Subject subject, Application application, SchemaWrapper replacedSchema,
            SchemaWrapper newSchema) throws Exception {
        LOGGER.info("Replacing schema {} by {} in application {} (requested from {})", replacedSchema.getId(),
                newSchema.getId(), application.getId(), request.getRemoteAddr());
        // Each type that uses the old wrapper is visited once; other types in the list are
        // ignored.
        for (Type type : isSchemaWrapperUsedInApplication(application, replacedSchema)) {
            if (type instanceof FormType) {
                if (analyzeFormType(subject, application.getOwner(), application, (FormType) type, replacedSchema, newSchema)) {
                    // Only a changed form type is reported to the persister, so unchanged types
                    // are not rewritten.
                    PersisterManager.getPersister().onNewFormType(application, (FormType) type);
                }
            } else if (type instanceof FlowType) {
                if (analyzeFlowType(subject, application.getOwner(), application, (FlowType) type, replacedSchema, newSchema)) {
                    PersisterManager.getPersister().onNewFlowType(application, (FlowType) type);
                }
            }
        }
    }

    @Override
    public boolean analyzeFlowType(Subject subject, User owner, Application application, FlowType flowType,
            SchemaWrapper replacedSchema, SchemaWrapper newSchema) throws Exception {
        // The LinkedHashMap keeps the pairs in the order of the container's document types.
        // updateMap is keyed by the new type, because replace looks documents up after the swap.
        Map<DocumentType, DocumentType> replacedMap = new LinkedHashMap<DocumentType, DocumentType>();
        Map<DocumentType, Document> updateMap = new HashMap<DocumentType, Document>();
        collect(flowType, flowType.getDefaultFlow(), replacedSchema, newSchema, replacedMap, updateMap);
        // The flow's own document types are swapped before its forms are visited.
        boolean changed = replace(flowType, flowType.getDefaultFlow(), replacedMap, updateMap) != null;
        for (ActivityType at : flowType.getActivityTypes()) {
            // Virtual activities and activities without a form type are skipped. Each form
            // collects its own pairs; the flow's maps are not passed on to it.
            if (at instanceof FormActivityType && !at.isVirtual() && ((FormActivityType) at).getFormType() != null) {
                FormType formType = ((FormActivityType) at).getFormType().getFormType();
                // The non-short-circuit |= analyses every form even after an earlier change, and
                // the result is true if the flow or any of its forms changed.
                changed |= analyzeFormType(subject, owner, application, formType, replacedSchema, newSchema);
            }
        }
        return changed;
    }

    @Override
    public boolean analyzeFormType(Subject subject, User owner, Application application, FormType formType,
            SchemaWrapper replacedSchema, SchemaWrapper newSchema) {
        Map<DocumentType, DocumentType> replacedMap = new LinkedHashMap<DocumentType, DocumentType>();
        Map<DocumentType, Document> updateMap = new HashMap<DocumentType, Document>();
        collect(formType, formType.getDefaultForm(), replacedSchema, newSchema, replacedMap, updateMap);
        // Split from the overload below so that a caller that has already built the maps can apply
        // them directly.
        return analyzeFormType(subject, owner, application, formType, replacedMap, updateMap);
    }

    @Override
    public boolean analyzeFormType(Subject subject, User owner, Application application, FormType formType,
            Map<DocumentType, DocumentType> replacedMap, Map<DocumentType, Document> updateMap) {
        // Null means that no collected old type was found in the form's list.
        Map<String, String> replaced = replace(formType, formType.getDefaultForm(), replacedMap, updateMap);
        if (replaced == null) {
            return false;
        }
        // This must follow replace, because the old-to-new id map only exists once the swap has
        // been done.
        BindingTypeFixer.fixBindingTypes(formType, replaced);
        // The count is that of the collected pairs, which can exceed the number actually swapped
        // when replace skips a pair.
        LOGGER.info("Form type {} moved to the new schema ({} document types)", formType.getId(), replacedMap.size());
        return true;
    }

    /**
     * Pairs each document type of the container made from the replaced schema with a document
     * type made from the same element of the new schema, and its document with the new type.
     */
    private void collect(DocumentTypeContainer container, DocumentContainer defaults, SchemaWrapper replacedSchema,
            SchemaWrapper newSchema, Map<DocumentType, DocumentType> replacedMap, Map<DocumentType, Document> updateMap) {
        // Only XSD document types can qualify; any other kind is left as it is.
        for (DocumentType dt : container.getDocumentTypeSet().getDocumentTypes()) {
            if (!(dt instanceof XSDDocumentType)) {
                continue;
            }
            XSDElementDeclaration ed = ((XSDDocumentType) dt).getXsdElementDeclaration();
            // The schema is matched by identity against the old wrapper's schema objects, so an
            // element from an equal but separately loaded schema does not count.
            if (ed == null || !contains(replacedSchema, ed.getSchema())) {
                continue;
            }
            XSDElementDeclaration newEd = findElement(newSchema, ed.getTargetNamespace(), ed.getName());
            // A missing element leaves that type on the old schema with a warning, and the other
            // types still move.
            if (newEd == null) {
                LOGGER.warn("Element {} of document type {} is not in the new schema {}", ed.getName(), dt.getId(), newSchema.getId());
                continue;
            }
            DocumentType newDt = new DocumentTypeGenerator().generate(newEd);
            replacedMap.put(dt, newDt);
            // With no default container there are no documents to update. When several documents
            // share one type, only the last is kept, because the key is the new type.
            for (Document doc : defaults == null ? Collections.<Document>emptyList() : defaults.getDocumentSet().getDocuments()) {
                if (doc.getType() == dt) {
                    updateMap.put(newDt, doc);
                }
            }
        }
    }

    /**
     * Puts the new document types in place of the old ones and new documents in place of the old
     * documents; returns the old to new node ids, or null when nothing was replaced.
     */
    private Map<String, String> replace(DocumentTypeContainer container, DocumentContainer defaults,
            Map<DocumentType, DocumentType> replacedMap, Map<DocumentType, Document> updateMap) {
        Map<String, String> replaced = new HashMap<String, String>();
        List<DocumentType> types = container.getDocumentTypeSet().getDocumentTypes();
        for (Map.Entry<DocumentType, DocumentType> e : replacedMap.entrySet()) {
            // A pair whose old type is no longer in this list is skipped, and its document is left
            // as it is.
            int index = types.indexOf(e.getKey());
            if (index < 0) {
                continue;
            }
            XSDDocumentTypeMerginator merginator = new XSDDocumentTypeMerginator();
            merginator.mergeDocumentTypes(e.getKey(), e.getValue());
            // The id pairs that the merger reports through get_noMerges go into the map, followed
            // by the old type's own id. For example, a swap from type dt1 to dt9 adds dt1→dt9.
            replaced.putAll(merginator.get_noMerges());
            replaced.put(e.getKey().getId(), e.getValue().getId());
            // Replacing at the same index keeps the order of the document types as it was.
            types.set(index, e.getValue());

            Document doc = updateMap.get(e.getValue());
            if (doc != null && defaults != null) {
                List<Document> docs = defaults.getDocumentSet().getDocuments();
                int docIndex = docs.indexOf(doc);
                if (docIndex >= 0) {
                    // The old default document is replaced in place by a fresh instance made from
                    // the new type.
                    docs.set(docIndex, DocumentInstantiator.newInstance(e.getValue()));
                }
            }
        }
        // An empty map becomes null, which the callers read as "nothing changed".
        return replaced.isEmpty() ? null : replaced;
    }

    /**
     * Compares by identity and skips null entries.
     */
    private static boolean contains(SchemaWrapper wrapper, XSDSchema schema) {
        for (XSDSchemaType st : wrapper.getSchemaType()) {
            if (st != null && st.getSchema() == schema) {
                return true;
            }
        }
        return false;
    }

    /**
     * The first element with an equal namespace and name wins, searching the wrapper's schema
     * types in order. Objects.equals lets a null namespace match the elements of a schema with no
     * namespace.
     */
    private static XSDElementDeclaration findElement(SchemaWrapper wrapper, String namespace, String name) {
        for (XSDSchemaType st : wrapper.getSchemaType()) {
            if (st == null || st.getSchema() == null) {
                continue;
            }
            for (XSDElementDeclaration ed : st.getSchema().getElementDeclarations()) {
                if (Objects.equals(namespace, ed.getTargetNamespace()) && Objects.equals(name, ed.getName())) {
                    return ed;
                }
            }
        }
        return null;
    }
}
