/*
 * Indexes, for each scope-root control type, which templatized attributes of control types depend
 * on which template variable names, and answers lookups across nested scopes. The cache is
 * attached as an EMF adapter to a scope root, and get walks from any control type to the nearest
 * root, creating the cache there. For each control type handed to cache, every applicable entry of
 * the static attribute table whose value is templatized becomes a TemplatizedAttribute, recorded
 * in two maps: one keyed by dependency name, one keyed by attribute. Lookups climb to scope
 * parents, prepending name prefixes, and descend into child scopes, stripping accumulated
 * prefixes. reset clears the maps up the parent chain and down through all children.
 */
package com.galranex.forms.rule.util;

import com.galranex.forms.form.datavis.type.DataBoundComponentType;
import com.galranex.forms.form.instance.Control;
import com.galranex.forms.form.type.ComboBoxControlType;
import com.galranex.forms.form.type.ControlType;
import com.galranex.forms.form.type.OutputControlType;
import com.galranex.forms.form.type.RepeatControlType;
import com.galranex.forms.form.type.SelectControlType;
import com.galranex.forms.form.type.SwitchCaseType;
import com.galranex.forms.form.type.TableHeaderControlType;
import com.galranex.forms.util.FormsUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.ecore.EObject;

public class ControlTypesCache extends ScopedCache<ControlType, ControlTypesCache> {
    
    /**
     * Maps a dependency name to the templatized attributes whose template mentions it. It stays
     * null until addTemplatizedAttribute records the first dependency, so a scope with no
     * templates keeps it null.
     */
    private Map<String, Set<TemplatizedAttribute>> templatesByDep;
    /**
     * Reverse index from each templatized attribute to its dependency names, in the order
     * getDependencies returns them; a name listed twice is appended twice. An attribute with no
     * dependencies is never entered in either map.
     */
    private Map<TemplatizedAttribute,List<String>> depsByTemplate;
    
    /**
     * Returns the cache already attached to target, otherwise resolves target's scope and retries
     * there. A scope root gets a cache created on demand, a switch case defers to its switch
     * control type, a table header to its table, and any other type to its parent control type.
     * The recursion continues until an attached cache or a scope root is reached.
     */
    public static ControlTypesCache get(ControlType target) {
        ControlTypesCache adapter = getAdapter(target, ControlTypesCache.class);
        if (adapter == null) {
            if (isScopeRoot(target)) 
                return get(target, true);
            else if (target instanceof SwitchCaseType) 
                return get(((SwitchCaseType) target).getSwitchControlType());
            else if (target instanceof TableHeaderControlType)
                return get(FormsUtil.getTableForTableHeaderType((TableHeaderControlType)target));
            else if(target!=null)
                return get(target.getParentControlType());
        }
        return adapter;
    }
    
    /**
     * Within this class it is only reached for scope roots. The new adapter is added while
     * synchronized on target's adapter list.
     */
    private static ControlTypesCache get(ControlType target, boolean create) {
        ControlTypesCache adapter = getAdapter(target, ControlTypesCache.class);
        if (adapter == null && create) {
            adapter = new ControlTypesCache(target);
            synchronized (target.eAdapters()) {
                target.eAdapters().add(adapter);
            }
        }
        return adapter;
    }
    
    public ControlTypesCache(ControlType target) {
        super(target, ControlTypesCache.class);
    }
    
    /**
     * An empty child list is returned as is. Otherwise it is wrapped so that
     * ControlTypesScopeIterator's shouldUnwrap and unwrap can supply a repeat control type's
     * contained control types.
     */
    @Override
    protected Iterator<ControlType> getScopeChildrenIterator() {
        Iterator<ControlType> scopeRootIter = getScopeChildren().iterator();
        if (!scopeRootIter.hasNext()) return scopeRootIter;
        else return new ControlTypesScopeIterator(scopeRootIter);
    }
    
    class ControlTypesScopeIterator extends ScopeChildIterator<ControlType> {

        public ControlTypesScopeIterator(Iterator<ControlType> iter) {
            super(iter);
        }
        
        @Override
        protected ControlType getNext() {
            return super.getNext();
        }

        @Override
        protected boolean shouldUnwrap(ControlType next) {
            // Repeat control types that ScopedCache reports as custom controls are not unwrapped.
            return next instanceof RepeatControlType && !ScopedCache.isCustomControl(next);
        }

        @Override
        protected Iterator<ControlType> unwrap(ControlType next) {
            // Returns null for anything shouldUnwrap rejects.
            if (shouldUnwrap(next))
                return ((RepeatControlType)next).getControlTypes().iterator();
            return null;
        }
        
    }

    /**
     * Delegates to the static get, so a neighbouring control type without its own cache resolves
     * to its nearest scope root's cache, which is created if needed.
     */
    @Override
    protected ControlTypesCache adapt(ControlType control) {
        return get(control);
    }

    public ControlType getScopeRoot() {
        return (ControlType) getTarget();
    }
    
    /**
     * Calls initialize before each read. Null maps are reported as an empty map, so callers need
     * no null check.
     */
    private Map<String, Set<TemplatizedAttribute>> getTemplatesByDep() {
        initialize();
        if(templatesByDep==null)
            return Collections.EMPTY_MAP;
        return templatesByDep;
    }
    
    private Map<TemplatizedAttribute, List<String>> getDepsByTemplate() {
        initialize();
        if(depsByTemplate==null)
            return Collections.EMPTY_MAP;
        return depsByTemplate;
    }
    
    /**
     * Builds the full set, climbing to parents and descending into children, so its cost grows
     * with the size of the scope tree.
     */
    public boolean hasTemplates() {
        return getTemplates().size() > 0;
    }
    
    public Set<TemplatizedAttribute> getTemplates() {
        return getTemplates(true, true, null, new HashSet<TemplatizedAttribute>());
    }
    
    public Set<TemplatizedAttribute> getTemplates(String extId) {
        return getTemplates(true, true, extId, new HashSet<TemplatizedAttribute>());
    }
    
    public Set<TemplatizedAttribute> getTemplates(boolean traverseUp, boolean traverseDown) {
        return getTemplates(traverseUp, traverseDown, null, new HashSet<TemplatizedAttribute>());
    }
    
    /**
     * Collects in three steps: parent scopes, then this scope, then every child scope. The parent
     * receives this root as skip, so its walk over its children does not revisit this scope. The
     * extId sent upward gets this root's name prefix prepended; for example, prefix "addr." and
     * extId "city" make the parent look up "addr.city". A null extId collects every templatized
     * attribute.
     */
    protected Set<TemplatizedAttribute> getTemplates(boolean traverseUp,
                boolean traverseDown, String extId, Set<TemplatizedAttribute> result) {
        if (traverseUp && getScopeParent() != null) {
            adapt(getScopeParent()).getParentTemplates(getPrefixedName(extId), result, getScopeRoot());
        }

        getTemplates(null, extId, result);
        
        if (traverseDown) {
            Iterator<ControlType> i = getScopeChildrenIterator();
            while(i.hasNext()) {
                ControlType scopeRoot = i.next();
                adapt(scopeRoot).getChildrenTemplates(null, extId, 
                            result, null);
            }
        }
        
        return result;
    }
    
    /**
     * When both prefix and extId are given, extId must start with prefix, and the prefix is
     * removed before lookup. For example, prefix "addr." with extId "addr.city" looks up "city",
     * while extId "name" adds nothing. A null prefix or a null extId skips this check.
     */
    protected Set<TemplatizedAttribute> getTemplates(String prefix, String extId,
                Set<TemplatizedAttribute> result) {
        if (prefix != null && extId != null) {
            if (!extId.startsWith(prefix))
                return result;
            extId = extId.substring(prefix.length());
        }
        getTemplatesByDep(extId, result);
        return result;
    }
    
    /**
     * A null extId stays null, so a parent's lookup still means all attributes.
     */
    protected final String getPrefixedName(String extId) {
        if (getScopeRoot().getNamePrefix() != null && extId != null)
            return getScopeRoot().getNamePrefix() + extId;
        return extId;
    }
    
    /**
     * Runs on a parent, reached from a child scope. It adds this scope's matches, keeps climbing
     * with the name prefixed again, then searches this scope's child scopes except skip, the
     * caller.
     */
    protected Set<TemplatizedAttribute> getParentTemplates(String extId, Set<TemplatizedAttribute> result, ControlType skip){
        getTemplatesByDep(extId, result);
        
        if (getScopeParent() != null) {
            adapt(getScopeParent()).getParentTemplates(getPrefixedName(extId), result, getScopeRoot());
        }
        
        getChildrenTemplates(null, extId, result, skip);
        
        return result;
    }
    
    /**
     * Matches extId exactly as a key. A null extId adds every attribute recorded in this scope.
     */
    protected final Set<TemplatizedAttribute> getTemplatesByDep(String extId, Set<TemplatizedAttribute> result){
        if (extId != null){
            if(getTemplatesByDep().containsKey(extId))
                result.addAll((Collection) getTemplatesByDep().get(extId));
        } else
            result.addAll(getDepsByTemplate().keySet());
        return result;
    }
    
    /**
     * Scans this scope's templatized attributes linearly and keeps those whose control type equals
     * ct.
     */
    public final Set<TemplatizedAttribute> getTemplatesForControlType(ControlType ct){
        Set<TemplatizedAttribute> result = new HashSet<TemplatizedAttribute>();
        for(TemplatizedAttribute ta : getDepsByTemplate().keySet()){
            if( ((Object)ta.controlType).equals(ct) )
                result.add(ta);
        }
        return result;
    }
    
    protected Set<TemplatizedAttribute> getChildrenTemplates(String prefix, 
                String extId, Set<TemplatizedAttribute> result, ControlType skip) {
        // The accumulated prefix, including this root's, is stripped from extId before lookup, and
        // each child scope except skip is searched in turn.
        String rootPrefix = getScopeRoot().getNamePrefix();
        // Example: prefix "a." and root prefix "b." give "a.b."; when either is null, the other is
        // used alone.
        String qname = prefix == null ? rootPrefix
                    : (rootPrefix == null ? prefix : prefix + rootPrefix);
        getTemplates(qname, extId, result);
        Iterator<ControlType> i = getScopeChildrenIterator();
        while (i.hasNext()) {
            ControlType scopeRoot = i.next();
            // This is an identity test: skip is the child scope that climbed here through
            // getParentTemplates.
            if (skip != null && skip == scopeRoot) continue;
            adapt(scopeRoot).getChildrenTemplates(qname, extId, result, null);
        }
        return result;
    }
    
    /**
     * Returns null for an attribute not recorded in this scope.
     */
    public List<String> getDependencies(ControlTypesCache.
                TemplatizedAttribute ta) {
        return getDepsByTemplate().get(ta);
    }
    
    /**
     * Lookups from any scope read its ancestors' and descendants' maps, so this clears this scope
     * together with every descendant scope and every ancestor scope.
     */
    @Override
    public void reset() {
        resetScopeChildren();
        resetScopeParent();
        initialized = false;
    }
    
    /**
     * Walks upward only. Each ancestor drops its maps and clears initialized, so its next read
     * initializes again.
     */
    protected void resetScopeParent() {
        templatesByDep = null;
        depsByTemplate = null;
        initialized = false;
        if (getScopeParent() != null) {
            adapt(getScopeParent()).resetScopeParent();
        }
    }
    
    /**
     * Walks downward through the same unwrapped child iterator that lookups use.
     */
    protected void resetScopeChildren() {
        templatesByDep = null;
        depsByTemplate = null;
        initialized = false;
        Iterator<ControlType> i = getScopeChildrenIterator();
        while(i.hasNext()) {
            ControlType scopeRoot = i.next();
            adapt(scopeRoot).resetScopeChildren();
        }
    }
    
    /**
     * Pairs a control type feature id with the control feature id paired with it, optionally
     * limited to one control type class. A null class applies to every control type.
     */
    public static class TemplatizeableAttribute {

        private Class<?> controlTypeClass;
        private int controlTypeAttributeId;
        private int controlAttributeId;
        
        public TemplatizeableAttribute(Class<?> controlTypeClass, 
                    int controlTypeAttributeId, int controlAttributeId) {
            this.controlTypeClass = controlTypeClass;
            this.controlTypeAttributeId = controlTypeAttributeId;
            this.controlAttributeId = controlAttributeId;
        }
        
        public Class<?> getControlTypeClass() {
            return controlTypeClass;
        }

        public int getControlTypeAttributeId() {
            return controlTypeAttributeId;
        }

        public int getControlAttributeId() {
            return controlAttributeId;
        }

        /**
         * isAssignableFrom lets instances of subclasses of the class qualify too.
         */
        public boolean isApplicableToControlType(ControlType ct) {
            return getControlTypeClass() == null || 
                getControlTypeClass().isAssignableFrom( ((Object) ct).getClass() );
        }
        
    }
    
    private static Set<TemplatizeableAttribute> templatizeableAttributes;
    
    // pairs of (control type feature id, control feature id)
    static {
        // Three entries apply to every control type; the other four apply only to instances of the
        // named classes.
        templatizeableAttributes = new HashSet<TemplatizeableAttribute>();
        templatizeableAttributes.add(new TemplatizeableAttribute(null, 
                    10, 
                    34));
        templatizeableAttributes.add(new TemplatizeableAttribute(null, 
                    11, 
                    33));
        templatizeableAttributes.add(new TemplatizeableAttribute(null, 
                    12, 
                    32));
        templatizeableAttributes.add(new TemplatizeableAttribute(OutputControlType.class, 
                    44, 
                    45));
        templatizeableAttributes.add(new TemplatizeableAttribute(ComboBoxControlType.class, 
                    43, 
                    44));
        templatizeableAttributes.add(new TemplatizeableAttribute(SelectControlType.class, 
                    46, 
                    47));
        templatizeableAttributes.add(new TemplatizeableAttribute(DataBoundComponentType.class, 
                44, 
                46));
    }
    
    /**
     * Returns the shared static set itself, so a change made through it affects every cache.
     */
    public static Set<TemplatizeableAttribute> getTemplatizeableAttributes() {
        return templatizeableAttributes;
    }
    
    /**
     * For each table entry applicable to ct, records the attribute when its current value is
     * templatized.
     */
    @Override
    protected void cache(ControlType ct) {
        for (TemplatizeableAttribute ta: templatizeableAttributes) {
            if (ta.isApplicableToControlType(ct))
                addTemplatizedAttribute(ct, 
                            ta.getControlTypeAttributeId(), 
                            ta.getControlAttributeId());
        }
    }
    
    /**
     * Returns early when the control type's attribute value is not templatized. For each
     * dependency name, adds ta to that name's set and appends the name to ta's list, creating both
     * maps lazily on first use.
     */
    protected void addTemplatizedAttribute(ControlType ct, 
            int ctAttrId, int cAttrId){
        if(!TemplatizedAttribute.isAttributeTemplatized(ct, ctAttrId)) return;
        TemplatizedAttribute ta = TemplatizedAttribute.create(ct, ctAttrId, 
                cAttrId);
        for(String dep : ta.getDependencies()) {
            if (templatesByDep == null)
                templatesByDep = new HashMap<String, Set<TemplatizedAttribute>>();
            Set<TemplatizedAttribute> tas = templatesByDep.get(dep);
            if (tas == null) {
                tas = new HashSet<TemplatizedAttribute>();
                templatesByDep.put(dep, tas);
            }
            tas.add(ta);
            
            if (depsByTemplate == null)
                depsByTemplate = 
                    new HashMap<ControlTypesCache.TemplatizedAttribute, List<String>>();
            List<String> deps = depsByTemplate.get(ta);
            if (deps == null) {
                deps = new ArrayList<String>();
                depsByTemplate.put(ta, deps);
            }
            deps.add(dep);
        }           
    }
    
    @Override
    public String toString() {
        if(target instanceof ControlType){
            StringBuilder sb = new StringBuilder();
            sb.append(super.toString() + "[ " +
                    ((ControlType) target).eClass().getName() +
                    "(extId=" + ((ControlType) target).getExtId() +
                    ",prefix="+((ControlType) target).getNamePrefix()+
                    ") ]\n");
            for(Map.Entry<TemplatizedAttribute, List<String>> entry : getDepsByTemplate().entrySet() ){
                sb.append("\t* TemplatizedAttr="+entry.getKey()+"\n");
                Iterator<ControlType> childScopes = getScopeChildrenIterator();
                while (childScopes.hasNext()) {
                    ControlType childScope = childScopes.next();
                    sb.append(get(childScope).toString());
                 }
            }               
            return sb.toString();
        }
        return super.toString(); 
    }
    
    /**
     * One templatized attribute of a specific control type: the feature that holds the template
     * and the paired control feature. Its dependencies are parsed from the template value on first
     * request.
     */
    public static class TemplatizedAttribute {
        
        ControlType controlType;
        int controlTypeAttribute;
        int controlAttribute;
        
        String[] dependencies;

        static TemplatizedAttribute 
        create(ControlType ct, int ctAttr, int cAttr) {
            TemplatizedAttribute ta = new TemplatizedAttribute();
            ta.controlType = ct;
            ta.controlTypeAttribute = ctAttr;
            ta.controlAttribute = cAttr;
            return ta;
        }
        
        static List<String> getTemplateVariables(EObject eObj, int attrId){
            Object value = getAttributeValue(eObj, attrId);
            if(value != null)
                return FormsUtil.getTemplateVariables(value.toString());
            return Collections.emptyList();
        }
        
        static boolean isAttributeTemplatized(EObject eObj, int attr){
            Object value = getAttributeValue(eObj, attr); 
            if(value != null)
                return FormsUtil.isTemplatized(value.toString());
            return false;
        }
        
        /**
         * Looks up the feature by numeric id on the object's EClass and returns its value's string
         * form, or null.
         */
        static Object getAttributeValue(EObject eObj, int attrId){
            Object value = eObj.eGet(eObj.eClass().getEStructuralFeature(attrId));
            return value!=null?value.toString():(String)value;
        }
        
        static void setAttributeValue(EObject eObj, int attrId, Object value){
            eObj.eSet( eObj.eClass().getEStructuralFeature(attrId), value);
        }
        
        String getControlName(){
            return controlType.getExtId();
        }
        
        String getControlTypeValue(){
            Object value = getAttributeValue(controlType, controlTypeAttribute);
            return value!=null?value.toString():null;
        }
        
        /**
         * Writes the value into the control feature paired with the template attribute, looked up
         * by id on the control's own EClass.
         */
        void setControlValue(Control c, String value ){
            c.eSet(c.eClass().getEStructuralFeature(controlAttribute), value);
        }

        /**
         * Parsed on the first call and kept, so later changes to the template value are not seen
         * by this instance.
         */
        public String[] getDependencies() {
            if (dependencies == null)
                dependencies = FormsUtil.getTemplateVariables(getControlTypeValue()).
                            toArray(new String[0]);
            return dependencies;
        }
        
        @Override
        public String toString(){
            // Shows dependencies as null until getDependencies has run.
            return super.toString()+ "[ "+
                    controlType.eClass().getName()+"("+controlType.getExtId()+")."+
                    controlType.eClass().getEStructuralFeature(controlTypeAttribute).getName()+"==>"+
                    Arrays.toString(dependencies)   
            + " ]";
        }
        
    }
    
}
