/*
 * Supplies template parameter values for a flow in two ways. The static setParameters writes fixed
 * keys for the flow and its current activity into a ParameterResolver. The instance methods
 * resolve and canResolve first look the name up as a data element in the flow's document set, and
 * only then fall back to the inherited parameter lookup. A name such as "node.attr" is split at
 * its first dot into an element name and an attribute name. So a parameter key like "flow.id" is
 * first tried as element "flow", attribute "id".
 */
package com.obvefen.flows.util;

import com.galranex.forms.document.instance.Attribute;
import com.galranex.forms.document.instance.SimpleElement;
import com.galranex.forms.document.instance.Value;
import com.galranex.forms.flow.instance.Flow;
import com.galranex.forms.flow.type.ActivityType;
import com.galranex.forms.flow.type.FlowType;
import com.galranex.forms.util.DocumentsUtil;
import com.galranex.util.ConfigurationAdapter;
import com.galranex.util.ParameterResolver;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FlowParameterResolver extends ParameterResolver {

    // flow parameters
    public final static String PARAMETER_FLOW_PREFIX = "flow.";
    public final static String PARAMETER_FLOW_ID = PARAMETER_FLOW_PREFIX + "id";
    public final static String PARAMETER_FLOW_TYPE_ID = PARAMETER_FLOW_PREFIX
            + "type.id";
    public final static String PARAMETER_FLOW_EXTID = PARAMETER_FLOW_PREFIX
            + "extid";
    public final static String PARAMETER_FLOW_NAME = PARAMETER_FLOW_PREFIX
            + "name";
    public final static String PARAMETER_FLOW_DESCRIPTION = PARAMETER_FLOW_PREFIX
            + "description";
    public final static String PARAMETER_FLOW_THEME = PARAMETER_FLOW_PREFIX
            + "theme";

    public final static String PARAMETER_ACTIVITY_PREFIX = "flow.activity.";
    public final static String PARAMETER_ACTIVITY_ID = PARAMETER_ACTIVITY_PREFIX
            + "id";
    public final static String PARAMETER_ACTIVITY_NAME = PARAMETER_ACTIVITY_PREFIX
            + "name";

    public static FlowParameterResolver get(Flow target) {
        return getAdapter(target, FlowParameterResolver.class);
    }

    public FlowParameterResolver(Flow target) {
        super(target, FlowParameterResolver.class);
    }

    public static void setParameters(ParameterResolver resolver, Flow flow) {
        setParameters(resolver, flow, false);
    }

    public static void setParameters(ParameterResolver resolver, Flow flow,
            boolean ignoreWarnings) {
        // add inherited parameters
        ParameterResolver.setParameters(resolver, flow, ignoreWarnings);

        // The inherited parameters are set first, so these flow keys are written after them. Null
        // ext id, name and description become "", so every key here is always present.
        resolver.setParameter(PARAMETER_FLOW_ID, flow.getId());
        resolver.setParameter(PARAMETER_FLOW_TYPE_ID, flow.getType().getId());
        resolver.setParameter(PARAMETER_FLOW_EXTID,
                flow.getExtId() != null ? flow.getExtId() : "");
        // Both activity keys are first written empty, so they are defined and hold no earlier
        // activity's values when the flow has no current activity.
        resolver.setParameter(PARAMETER_ACTIVITY_ID, "");
        resolver.setParameter(PARAMETER_ACTIVITY_NAME, "");

        if (flow.getCurrent() != null) {
            resolver.setParameter(PARAMETER_ACTIVITY_ID,
                    flow.getCurrent().getType().getId());
            // Assumes the current activity's type is an ActivityType; any other type throws
            // ClassCastException.
            resolver.setParameter(PARAMETER_ACTIVITY_NAME,
                    ((ActivityType) flow.getCurrent().getType()).getName());
        }

        FlowType ft = (FlowType) flow.getType();
        resolver.setParameter(PARAMETER_FLOW_NAME, ft.getName() != null ? ft
                .getName() : "");
        resolver.setParameter(PARAMETER_FLOW_DESCRIPTION,
                ft.getDescription() != null ? ft.getDescription() : "");
        ConfigurationAdapter ca = ConfigurationAdapter.get(flow);
        // The theme stays "" unless the configuration has a theme and getThemeId maps it to a
        // non-null id.
        resolver.setParameter(PARAMETER_FLOW_THEME, "");
        if (ca.getTheme() != null) {
            String themeId = getThemeId(ca.getTheme());
            if (themeId != null) {
                resolver.setParameter(PARAMETER_FLOW_THEME, themeId);
            }
        }
    }

    public String resolve(String name) {
        return resolve(name, null);
    }

    /**
     * With no separator, only the first element matching the node name is used. An empty or
     * missing attribute part, "value" or "values" joins that element's values with spaces. Any
     * other attribute part returns the first attribute with that name. With a separator, every
     * matching element contributes. Here only an empty or missing attribute part selects values,
     * and each element after the first is preceded by the separator even if it has no matching
     * attribute. For example, elements with attributes "x" and "y", name "item.code" and separator
     * "," give "x,y". An empty result falls through to the inherited lookup.
     */
    public String resolve(String name, String separator) {
        Flow flow = (Flow) getTarget();
        String attrName = null;
        String nodeName = name;
        // A trailing dot, as in "item.", leaves an empty attribute part, which selects the
        // element's values.
        if (name != null && (name.contains("."))) {
            attrName = name.substring(name.indexOf(".") + 1).trim();
            // "commentValue" is read as the attribute "comment".
            if ("commentValue".equals(attrName)) {
                attrName = "comment";
            }
            nodeName = name.substring(0, name.indexOf("."));
        }
        if (separator == null) { // just use the first instance.
            // naughty side effect but if the name doesn't map to an instance's
            // data element, we may still get a match (say if there is a
            // parameter with
            // that name.
            SimpleElement n = DocumentsUtil.getFirstNodeforName(
                    flow.getDocumentSet(), nodeName);
            if (n != null) {
                StringBuffer buffer = new StringBuffer();
                if (attrName == null || attrName.length() == 0
                        || attrName.equals("value")
                        || attrName.equals("values")) {
                    List<Value> values = n.getValues();
                    if (values != null) {
                        for (Value v : values) {
                            if (buffer.length() > 0) {
                                buffer.append(" ");
                            }
                            // A value whose getValue_2 is null adds no text, but a space may
                            // already have been appended for it.
                            if (v.getValue_2() != null) {
                                buffer.append(v.getValue_2());
                            }
                        }
                    }
                    if (buffer.length() > 0) {
                        return buffer.toString();
                    }
                } else {
                    List/* <Attribute> */attrs = n.getAttributes();
                    for (Iterator it = attrs.iterator(); it.hasNext();) {
                        Attribute a = (Attribute) it.next();
                        if (a.getName().equals(attrName)) {
                            // Returns on the first name match, even when the string it gives is
                            // empty.
                            return a.getValuesAsString();
                        }
                    }
                }
            }
        } else {
            List<SimpleElement> ns = new ArrayList<SimpleElement>();
            DocumentsUtil.getNodesforName(flow.getDocumentSet(), nodeName, ns);
            StringBuffer buffer = new StringBuffer();
            for (SimpleElement n : ns) {
                if (attrName == null || attrName.length() == 0) {
                    List<Value> values = n.getValues();
                    if (values != null) {
                        for (Value v : values) {
                            if (buffer.length() > 0) {
                                buffer.append(separator);
                            }
                            if (v.getValue_2() != null) {
                                buffer.append(v.getValue_2());
                            }
                        }
                    }
                } else {
                    if (buffer.length() > 0) {
                        buffer.append(separator);
                    }
                    List/* <Attribute> */attrs = n.getAttributes();
                    for (Iterator it = attrs.iterator(); it.hasNext();) {
                        Attribute a = (Attribute) it.next();
                        if (a.getName().equals(attrName)) {
                            buffer.append(a.getValuesAsString());
                        }
                    }
                }
            }
            if (buffer.length() > 0) {
                return buffer.toString();
            }
        }
        // The full original name, attribute part included, is passed on; the separator is not.
        return super.resolve(name);
    }

    /**
     * True when some element matches the part before the first dot, even if the requested
     * attribute is absent, so resolve may still end in the inherited lookup.
     */
    public boolean canResolve(String name) {
        String nodeName = name;

        if (name != null && (name.contains("."))) {
            nodeName = name.substring(0, name.indexOf("."));
        }

        // naughty side effect but if the name doesn't map to an instance's
        // data element, we may still get a match (say if there is a parameter
        // with
        // that name.
        Flow flow = (Flow) getTarget();
        return DocumentsUtil.getFirstNodeforName(flow.getDocumentSet(),
                nodeName) != null
                || super.canResolve(name);
    }
}
