/*
 * Reads and writes form, installable and control template entities through a JPA EntityManager,
 * building a JPQL string for each call. Simple lookups, bulk field updates and tag or category
 * aggregates each run one query. The search methods all end in getTemplatesByTagQuery, which turns
 * an array of prefixed terms into filter clauses, named :tagN parameters and an ordering, and
 * returns a query for either the matching entities or their count. The entity manager is the only
 * state; the container injects it or the constructor sets it. The update-style methods return
 * quietly when it is absent, while the lookups call it directly, and list methods page through
 * setPagination.
 */
package com.galranex.forms.submission.service;

import com.galranex.forms.template.instance.ControlTemplate;
import com.galranex.forms.template.instance.FormTemplate;
import com.galranex.forms.template.instance.InstallableTemplate;
import com.galranex.forms.template.instance.Template;
import com.galranex.util.FN;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

import org.eclipse.emf.ecore.EObject;

public class TemplatesService {

    @PersistenceContext
    private EntityManager entityManager;
    
    /**
     * Leaves entityManager for the container to inject.
     */
    public TemplatesService() {
    }

    /**
     * Lets code outside the container supply its own manager.
     */
    public TemplatesService(EntityManager em) {
        entityManager = em;
    }

    public EntityManager getEntityManager() {
        return entityManager;
    }

    public void save(Template t) {
        getEntityManager().persist(t);
    }

    public void setShowInWizard(String templateId, boolean showInWizard) {
        if (getEntityManager() == null) {
            return;
        }
        // A JPQL bulk update writes the row directly without loading the entity, so a FormTemplate
        // already managed in the persistence context keeps its old showInWizard value until it is
        // refreshed.
        String queryStr = "update FormTemplate set showInWizard = :showInWizard where id = :id";
        Query query = getEntityManager().createQuery(queryStr);
        query.setParameter("showInWizard", showInWizard);
        query.setParameter("id", templateId);
        query.executeUpdate();
    }

    public void setInstallableTemplateAvailable(String templateId, boolean available) {
        if (getEntityManager() == null) {
            return;
        }
        // Same bulk-update pattern as setShowInWizard, here for the available flag of an
        // InstallableTemplate.
        String queryStr = "update InstallableTemplate set available = :available where id = :id";
        Query query = getEntityManager().createQuery(queryStr);
        query.setParameter("available", available);
        query.setParameter("id", templateId);
        query.executeUpdate();
    }

    public void setTemplatePriority(String templateId, int priority) {
        if (getEntityManager() == null) {
            return;
        }
        // Targets the Template entity, so the query matches the id whichever template subtype it
        // belongs to.
        String queryStr = "update Template set priority = :priority where id = :id";
        Query query = getEntityManager().createQuery(queryStr);
        query.setParameter("priority", priority);
        query.setParameter("id", templateId);
        query.executeUpdate();
    }

    public Integer getTemplatePriority(String templateId) {
        Query query = getEntityManager().createQuery("select priority from Template t where t.id = :templateId");
        query.setParameter("templateId", templateId);
        // The select lists a single column, so each list element is the priority value itself
        // rather than an entity.
        List<Integer> result = query.getResultList();
        // Returns null when no template has this id; otherwise returns the first value found.
        if (result != null && result.size() != 0) {
            return result.get(0);
        } else {
            return null;
        }
    }

    public void incrementTemplateCount(String templateId, String countType) {
        if (getEntityManager() == null) {
            return;
        }
        // countType is a column name placed into the query text, so only plain identifiers are accepted
        if (countType == null || !countType.matches("[A-Za-z_][A-Za-z0-9_]*")) {
            return;
        }
        String queryStr = "select " + countType + " from Template where id = :id";
        Query query = getEntityManager().createQuery(queryStr);
        query.setParameter("id", templateId);
        List result = query.getResultList();
        // Starting at 1 means a missing or empty result still yields 1; otherwise the stored value
        // is raised by one, so a stored 4 becomes 5. The read and the write are separate
        // statements, and when no row has the id the update changes nothing.
        int count = 1;
        if (result != null && result.size() > 0) {
            // The cast assumes the chosen column holds Integer values.
            count = ((Integer) result.get(0)).intValue() + 1;
        }
        // Reuses the already-checked countType as the column to write.
        queryStr = "update Template set " + countType + " = :count where id = :id";
        query = getEntityManager().createQuery(queryStr);
        query.setParameter("count", count);
        query.setParameter("id", templateId);
        query.executeUpdate();
    }

    public void update(Template t) {
        if (getEntityManager() != null) {
            // merge copies the given state onto a managed instance; a null manager makes the call
            // do nothing.
            getEntityManager().merge(t);
        }
    }

    public void remove(Template t) {
        getEntityManager().remove(t);
    }

    public FormTemplate getFormTemplateById(String templateId) {
        // Returns the first match, or null when the id is unknown, rather than throwing.
        Query query = getEntityManager().createQuery("from FormTemplate s where s.id = :id"); //$NON-NLS-1$
        query.setParameter("id", templateId); //$NON-NLS-1$
        List<FormTemplate> result = query.getResultList();
        if (result != null && result.size() > 0) {
            return result.get(0);
        }
        return null;
    }

    public InstallableTemplate getFormFlowTemplateById(String templateId) {
        // Same lookup as getFormTemplateById, for installable templates.
        Query query = getEntityManager().createQuery("from InstallableTemplate s where s.id = :id");
        query.setParameter("id", templateId);
        List<InstallableTemplate> result = query.getResultList();
        if (result != null && result.size() > 0) {
            return result.get(0);
        }
        return null;
    }

    public ControlTemplate getControlTemplateById(String templateId) {
        Query query = getEntityManager().createQuery("from ControlTemplate s where s.id = :id"); //$NON-NLS-1$
        query.setParameter("id", templateId); //$NON-NLS-1$
        List<ControlTemplate> result = query.getResultList();
        if (result != null && result.size() > 0) {
            return result.get(0);
        }
        return null;
    }

    public Template getTemplateById(String templateId) {
        Query query = getEntityManager().createQuery("from Template s where s.id = :id"); //$NON-NLS-1$
        query.setParameter("id", templateId); //$NON-NLS-1$
        // Unlike the typed lookups, getSingleResult throws NoResultException when nothing matches
        // and NonUniqueResultException when several rows do, instead of returning null.
        return (Template) query.getSingleResult();
    }

    public List<ControlTemplate> getControlTemplatesByIds(String templateIds) {
        // templateIds is placed into the in(...) list as written, so it must already be a
        // comma-separated list of JPQL literals such as 'a','b'.
        Query query = getEntityManager().createQuery("from ControlTemplate s where s.id in (" + templateIds + ")"); //$NON-NLS-1$ //$NON-NLS-2$
        return query.getResultList();
    }

    public List<EObject> getFormTemplatesByCreator(String creator, String tenantId, Integer start, Integer limit) {
        // Exact match on both creator and tenant; results are paged but not explicitly ordered.
        Query query = getEntityManager().createQuery("from FormTemplate s where s.creator = :creator and s.tenantId = :tenantId"); //$NON-NLS-1$
        query.setParameter("creator", creator); //$NON-NLS-1$
        query.setParameter("tenantId", tenantId); //$NON-NLS-1$
        setPagination(query, start, limit);
        return query.getResultList();
    }

    public List<EObject> getWizardFormTemplates(String tenantId, Integer start, Integer limit) {
        // Only templates flagged for the wizard within the given tenant.
        Query query = getEntityManager().createQuery("from FormTemplate s where s.showInWizard = true and s.tenantId = :tenantId");
        query.setParameter("tenantId", tenantId);
        setPagination(query, start, limit);
        return query.getResultList();
    }

    public List<EObject> getFormFlowTemplatesByCategory(String category, String tenantId, boolean includePublic, Integer start, Integer limit) {
        // elements(categories) tests membership in the collection, and the tenant test opens a
        // parenthesis so an added public alternative stays grouped and the category filter still
        // applies to public templates.
        String queryStr = "from InstallableTemplate where :category in elements(categories) and (tenantId = :tenantId";
        if (includePublic) {
            queryStr += " or public = TRUE";
        }
        queryStr += ")";
        Query query = getEntityManager().createQuery(queryStr);
        query.setParameter("category", category);
        query.setParameter("tenantId", tenantId);
        setPagination(query, start, limit);
        return query.getResultList();
    }

    public List<EObject> getPublicFormFlowTemplatesByCategory(String category, Integer start, Integer limit) {
        // No tenant filter: any public installable template in the category.
        Query query = getEntityManager().createQuery("from InstallableTemplate where public = TRUE and :category in elements(categories)");
        query.setParameter("category", category);
        setPagination(query, start, limit);
        return query.getResultList();
    }

    public List<EObject> getControlTemplatesByCategory(String category, String tenantId, Integer start, Integer limit) {
        Query query = getEntityManager().createQuery("from ControlTemplate where tenantId = :tenantId and :category in elements(categories)");
        query.setParameter("category", category);
        query.setParameter("tenantId", tenantId);
        setPagination(query, start, limit);
        return query.getResultList();
    }

    public List<EObject> getFormTemplatesByCreatorAndCategory(String creator, String category, String tenantId, Integer start, Integer limit) {
        Query query = null;
        // A null or empty category falls back to the creator-only query, which pages itself, so
        // the shared pagination below only runs for the category query.
        if (category == null || category.length() == 0) {
            return getFormTemplatesByCreator(creator, tenantId, start, limit);
        } else {
            query = getEntityManager().createQuery("from FormTemplate s where s.creator = :creator and s.tenantId = :tenantId and :category in elements(categories)"); //$NON-NLS-1$
            query.setParameter("creator", creator); //$NON-NLS-1$
            query.setParameter("category", category); //$NON-NLS-1$
            query.setParameter("tenantId", tenantId); //$NON-NLS-1$
        }
        setPagination(query, start, limit);
        return query.getResultList();
    }

    public List<EObject> getFormTemplatesByCreatorAndFeature(String creator, String feature, String tenantId, Integer start, Integer limit) {
        Query query = null;
        // Same fallback as the category variant, filtering on the features collection instead.
        if (feature == null || feature.length() == 0) {
            return getFormTemplatesByCreator(creator, tenantId, start, limit);
        } else {
            query = getEntityManager().createQuery("from FormTemplate s where s.creator = :creator and s.tenantId = :tenantId and :feature in elements(features)"); //$NON-NLS-1$
            query.setParameter("creator", creator); //$NON-NLS-1$
            query.setParameter("feature", feature); //$NON-NLS-1$
            query.setParameter("tenantId", tenantId); //$NON-NLS-1$
        }
        setPagination(query, start, limit);
        return query.getResultList();
    }

    public List<EObject> getFormTemplatesByCreatorAndTag(String creator, String tag, String tenantId, Integer start, Integer limit) {
        Query query = null;
        // Same fallback again, filtering on the tags collection.
        if (tag == null || tag.length() == 0) {
            return getFormTemplatesByCreator(creator, tenantId, start, limit);
        } else {
            query = getEntityManager().createQuery("from FormTemplate s where s.creator = :creator and s.tenantId = :tenantId and :tag in elements(tags)"); //$NON-NLS-1$
            query.setParameter("creator", creator); //$NON-NLS-1$
            query.setParameter("tag", tag); //$NON-NLS-1$
            query.setParameter("tenantId", tenantId); //$NON-NLS-1$
        }
        setPagination(query, start, limit);
        return query.getResultList();
    }

    public List<EObject> getFormTemplatesByTag(String tag, String tenantId, Integer start, Integer limit) {
        // Prefixing with "tag:" routes the value to the exact-match tag clause, so tags must equal
        // it ignoring case; public templates are never included here.
        return getTemplatesByTag("FormTemplate", new String[]{"tag:"+tag}, tenantId, false, false, start, limit);
    }

    public List<EObject> getFormFlowTemplatesByTag(String tag, String tenantId, boolean includePublic, Integer start, Integer limit) {
        // Exact-tag search for installable templates, optionally widened to public ones.
        return getTemplatesByTag("InstallableTemplate", new String[]{"tag:"+tag}, tenantId, includePublic, false, start, limit);
    }

    public List<Object> getInstallableTemplateCategories(boolean includePublic, boolean includeAvailableOnly, boolean includePriorityOnly, Integer limit) {
        // it.id=it.id is always true, which lets every optional filter below begin with " and".
        String queryStr = "select category from InstallableTemplate it join it.categories category where it.id=it.id";
        if (includePublic) {
            queryStr += " and it.public = TRUE";
        }
        if (includeAvailableOnly) {
            queryStr += " and it.available = TRUE";
        }
        if (includePriorityOnly) {
            queryStr += " and it.priority > 0";
        }
        queryStr += " group by category";
        // Categories carried by the most templates come first; ties are broken alphabetically.
        queryStr += " order by count(category) desc, category asc";
        Query query = getEntityManager().createQuery(queryStr);
        if (limit != null) {
            // A negative limit is clamped to 0; null leaves the result unbounded.
            query.setMaxResults(Math.max(limit, 0));
        }
        return query.getResultList();
    }

    public List<EObject> getInstallableTemplatesByCategoryAndSearch(String category, String search, boolean includePublic, boolean includeAvailableOnly, boolean includePriorityOnly, Integer start, Integer limit) {
        return getInstallableTemplatesByCategoryAndSearchQuery(category, search, includePublic, includeAvailableOnly, includePriorityOnly, start, limit, false).getResultList();
    }

    public long getCountInstallableTemplatesByCategoryAndSearch(String category, String search, boolean includePublic, boolean includeAvailableOnly, boolean includePriorityOnly, Integer start, Integer limit) {
        // The count query has one row holding a Long; start and limit have no effect on it because
        // the builder skips pagination for counts.
        return (Long)getInstallableTemplatesByCategoryAndSearchQuery(category, search, includePublic, includeAvailableOnly, includePriorityOnly, start, limit, true).getSingleResult();
    }

    private Query getInstallableTemplatesByCategoryAndSearchQuery(String category, String search, boolean includePublic, boolean includeAvailableOnly, boolean includePriorityOnly, Integer start, Integer limit, boolean count) {
        // Builds the term array for the shared builder: the category becomes an exact "cat:" term,
        // and the search string is passed as is, so it may itself carry a prefix such as "name:"
        // or be plain free text.
        List<String> items = new ArrayList<String>(2);
        if (category != null && category.length() > 0) {
            items.add("cat:"+category);
        }
        if (search != null && search.length() > 0) {
            items.add(search);
        }
        // A null tenantId adds no tenant clause, so visibility depends only on includePublic, and
        // open=true makes free text match anywhere within a field.
        return getTemplatesByTagQuery(count, "InstallableTemplate", items.toArray(new String[items.size()]), null, includePublic, includeAvailableOnly, includePriorityOnly, true, start, limit);
    }

    /**
     * Produces "upper(left) [not ]like right" or "upper(left) [not ]= right"; only the left side
     * is upper-cased, so the bound value must already be upper case, which getTermValue ensures.
     * For example, like(sb, "ct.name", ":tag0", true, true) appends "upper(ct.name) not like
     * :tag0".
     */
    public static StringBuilder like(StringBuilder str, String left, String right, boolean not, boolean open) {
        return str.append("upper(").append(left).append(") ").append(not ? "not " : "").append(open ? "like " : "= ").append(right);
    }

    public List<EObject> getControlTemplatesByTag(String[] tags, String tenantId, boolean open, Integer start, Integer limit) {
        return getTemplatesByTag("ControlTemplate", tags, tenantId, false, open, start, limit);
    }

    public long getControlTemplatesByTagCount(String[] tags, String tenantId, boolean open, Integer start, Integer limit) {
        // Same filters as getControlTemplatesByTag, but returns how many match.
        return getTemplatesByTagCount("ControlTemplate", tags, tenantId, open, start, limit);
    }

    private List<EObject> getTemplatesByTag(String entity, String[] tags, String tenantId, boolean includePublic, boolean open, Integer start, Integer limit) {
        return getTemplatesByTagQuery(false, entity, tags, tenantId, includePublic, false, false, open, start, limit).getResultList();
    }

    private long getTemplatesByTagCount(String entity, String[] tags, String tenantId, boolean open, Integer start, Integer limit) {
        Query query = getTemplatesByTagQuery(true, entity, tags, tenantId, false, false, false, open, start, limit);
        List<Long> result = query.getResultList();
        // An empty result yields 0 instead of failing.
        if (result != null && result.size() != 0) {
            return result.get(0);
        }
        return 0;
    }

    private boolean isNot(String term) {
        // A term is negated when its first character is '!'.
        return term != null && term.length() > 0 && term.charAt(0) == '!';
    }

    private boolean isTerm(String str, String term) {
        // The prefix must be followed by at least one character, so a bare "name:" is not a name
        // term and is handled as free text.
        return str != null && str.startsWith(term) && str.length() > term.length();
    }

    /**
     * Turns a raw term into the value bound to its :tagN parameter: strips a leading '!', strips
     * the prefix, upper-cases, and wraps in % when open. "name:foo" with open=true gives "%FOO%";
     * "author:Bob" with open=false gives "BOB". A null prefix matches every term, and a term
     * without the prefix gives null, which leaves the parameter unbound.
     */
    private String getTermValue(String term, String prefix, boolean open) {
        if (term == null || term.length() == 0) {
            return null;
        }
        if (prefix == null) {
            prefix = "";
        }
        String tagPrefix = open ? "%" : "";
        String tagSuffix = open ? "%" : "";
        if (term.charAt(0) == '!') {
            term = term.substring(1);
        }
        if (term.startsWith(prefix)) {
            return tagPrefix + term.substring(prefix.length()).toUpperCase() + tagSuffix;
        }
        return null;
    }

    /**
     * Assembles the whole search in one string. First comes the select of ct or count(ct). Then
     * tenant or public visibility, availability and priority filters. One pass handles name,
     * descr, author, type and free-text terms, and two more passes append tag and category
     * subqueries at the end. The order-by list is collected along the way. Term i always uses
     * parameter :tag{i}, so the binding loop further down must classify terms exactly as the
     * clause loop does.
     */
    private Query getTemplatesByTagQuery(boolean count, String entity, String[] tags, String tenantId, boolean includePublic,
                                         boolean includeAvailableOnly, boolean hasPriority, boolean open, Integer start, Integer limit) {
        List<String> orderCols = new ArrayList<String>();
        String select = "ct";
        if (count) {
            select = "count(ct)";
        }
        // entity goes into the query text directly; callers here pass only fixed entity names.
        StringBuilder queryStr = new StringBuilder("select ").append(select).append(" from " + entity + " ct where ct.id = ct.id");
        // The parentheses keep "tenant or public" as one condition, so the or cannot escape the
        // surrounding and filters.
        if (tenantId != null || includePublic) {
            queryStr.append(" and (");
        }
        if (tenantId != null) {
            queryStr.append(" ct.tenantId = :tenantId");
        }
        if (includePublic) {
            if (tenantId != null) {
                queryStr.append(" or");
            }
            queryStr.append(" ct.public = TRUE");
        }
        if (tenantId != null || includePublic) {
            queryStr.append(")");
        }
        if (includeAvailableOnly) {
            queryStr.append(" and ct.available = TRUE");
        }
        if (hasPriority) {
            // Rows with a null or non-positive priority are dropped, and priority becomes the
            // first sort key, highest first.
            queryStr.append(" and (ct.priority is not null and ct.priority > 0)");
            orderCols.add("ct.priority desc");
        }
        if (tags != null) {
            for (int i=0; i<tags.length; i++) {
                String tag = tags[i];
                if (tag == null || tag.length() == 0) {
                    continue;
                }
                // The index comes from the array position, not a running count, so skipped empty
                // entries leave gaps in the numbering but names still line up with the binding
                // loop.
                String var = ":tag"+i;
                if (isTerm(tag, "name:")) {
                    queryStr.append(" and (");
                    like(queryStr, "ct.name", var, isNot(tag), true);
                    if (!orderCols.contains("upper(ct.name)")) {
                        orderCols.add("upper(ct.name)");
                    }
                    queryStr.append(")");
                } else if (isTerm(tag, "tag:") || isTerm(tag, "cat:")) {
                    // handled in the loops below
                } else if (isTerm(tag, "descr:")) {
                    queryStr.append(" and (");
                    like(queryStr, "ct.description", var, isNot(tag), true);
                    if (!orderCols.contains("upper(ct.description)")) {
                        orderCols.add("upper(ct.description)");
                    }
                    queryStr.append(")");
                } else if (isTerm(tag, "author:")) {
                    queryStr.append(" and (");
                    // Author and type compare with equality (open=false), so they must match the
                    // whole field ignoring case, while name and description use like.
                    like(queryStr, "ct.creator", var, isNot(tag), false);
                    if (!orderCols.contains("upper(ct.creator)")) {
                        orderCols.add("upper(ct.creator)");
                    }
                    if (!orderCols.contains("upper(ct.name)")) {
                        orderCols.add("upper(ct.name)");
                    }
                    queryStr.append(")");
                } else if (isTerm(tag, "type:")) {
                    queryStr.append(" and (");
                    like(queryStr, "ct.displayType", var, isNot(tag), false);
                    if (!orderCols.contains("ct.displayType")) {
                        orderCols.add("ct.displayType");
                    }
                    queryStr.append(")");
                } else if (tag.length() > 0) {
                    // search terms for all text; a negated term must be in none of them, and a
                    // null field holds none
                    boolean not = isNot(tag);
                    // A positive term matches if any of name, description, creator, a tag or a
                    // category matches, so the parts are joined with or. A negated term must match
                    // none of them, so the parts are joined with and, each part negated.
                    String join = not ? " and " : " or ";
                    queryStr.append(" and (");
                    for (String field : new String[] { "ct.name", "ct.description", "ct.creator" }) {
                        // For "!foo" this appends "upper(coalesce(ct.name, '')) not like :tagN
                        // and", and the same for description and creator.
                        like(queryStr, not ? "coalesce(" + field + ", '')" : field, var, not, open);
                        queryStr.append(join);
                    }
                    // The tag comparison itself is never negated; negation is applied to exists
                    // instead, so a negated term requires that no tag matches.
                    queryStr.append(not ? "not" : "").append(" exists (select tag from " + entity + " ct3 left join ct3.tags tag where ct3.id = ct.id and ");
                    like(queryStr, "tag", var, false, open);
                    queryStr.append(")");
                    queryStr.append(join);
                    queryStr.append(not ? "not" : "").append(" exists (select cat from " + entity + " ct4 left join ct4.categories cat where ct4.id = ct.id and ");
                    like(queryStr, "cat", var, false, open);
                    queryStr.append(")");
                    if (!orderCols.contains("upper(ct.name)")) {
                        orderCols.add("upper(ct.name)");
                    }
                    queryStr.append(")");
                }
            }
            // Every "tag:" term adds its own exists clause, so with {"tag:a", "tag:b"} a template
            // must carry both tags; each tag is compared by equality ignoring case.
            StringBuilder tagStr = null;
            for (int i=0; i<tags.length; i++) {
                String var = ":tag"+i;
                String tag = tags[i];
                if (tag == null || tag.length() == 0) {
                    continue;
                }
                if (isTerm(tag, "tag:")) {
                    if (tagStr == null) {
                        tagStr = new StringBuilder();
                    }
                    tagStr.append(" and ").append(isNot(tag) ? "not" : "").append(" exists (select tag from " + entity + " ct2 left join ct2.tags tag where ct2.id = ct.id and ");
                    like(tagStr, "tag", var, false, false);
                    if (!orderCols.contains("upper(ct.name)")) {
                        orderCols.add("upper(ct.name)");
                    }
                    tagStr.append(")");
                }
            }
            if (tagStr != null) {
                queryStr.append(tagStr);
            }
            // Same as the tag pass, for "cat:" terms against the categories collection.
            StringBuilder catStr = null;
            for (int i=0; i<tags.length; i++) {
                String var = ":tag"+i;
                String cat = tags[i];
                if (cat == null || cat.length() == 0) {
                    continue;
                }
                if (isTerm(cat, "cat:")) {
                    if (catStr == null) {
                        catStr = new StringBuilder();
                    }
                    catStr.append(" and ").append(isNot(cat) ? "not" : "").append(" exists (select cat from " + entity + " ct2 left join ct2.categories cat where ct2.id = ct.id and ");
                    like(catStr, "cat", var, false, false);
                    if (!orderCols.contains("upper(ct.name)")) {
                        orderCols.add("upper(ct.name)");
                    }
                    catStr.append(")");
                }
            }
            if (catStr != null) {
                queryStr.append(catStr);
            }
        } else {
            // With no terms at all, results are newest first by creation day: year Y, month M and
            // day D give Y*1000000 + M*10000 + D*100, so later days sort higher and the time of
            // day is ignored.
            if (!orderCols.contains("year(ct.createDate)*1000000+month(ct.createDate)*10000+day(ct.createDate)*100 desc")) {
                orderCols.add("year(ct.createDate)*1000000+month(ct.createDate)*10000+day(ct.createDate)*100 desc");
            }
        }
        // Name in upper case is always the last tie-breaker; count queries get no order by, since
        // they return a single aggregate row.
        if (!count) {
            if (!orderCols.contains("upper(ct.name)")) {
                orderCols.add("upper(ct.name)");
            }
            if (orderCols.size() > 0) {
                queryStr.append(" order by " + FN.join(orderCols, ","));
            }
        }
        Query query = getEntityManager().createQuery(queryStr.toString());
        // Binds each :tagN, reapplying the clause loop's classification. Name and descr always
        // bind as substrings, while author, tag, cat and type bind exact upper-case values.
        if (tags != null) {
            for (int i=0; i<tags.length; i++) {
                String value = tags[i];
                if (value == null || value.length() == 0) {
                    continue;
                }
                if (isTerm(value, "name:")) {
                    value = getTermValue(value, "name:", true);
                } else if (isTerm(value, "descr:")) {
                    value = getTermValue(value, "descr:", true);
                } else if (isTerm(value, "author:")) {
                    value = getTermValue(value, "author:", false);
                } else if (isTerm(value, "tag:")) {
                    value = getTermValue(value, "tag:", false);
                } else if (isTerm(value, "cat:")) {
                    value = getTermValue(value, "cat:", false);
                } else if (isTerm(value, "type:")) {
                    value = getTermValue(value, "type:", false);
                } else if (value.length() > 0) {
                    // Free text uses the caller's open flag, so with open=false it must equal a
                    // field exactly, ignoring case.
                    value = getTermValue(value, null, open);
                }
                // A null value leaves the parameter unbound.
                if (value != null) {
                    query.setParameter("tag"+i, value);
                }
            }
        }
        if (!count) {
            // Paging applies only to entity results; a count returns one row.
            setPagination(query, start, limit);
        }
        if (tenantId != null) {
            // Bound only when the tenant clause was emitted above, since setting an unused named
            // parameter is rejected.
            query.setParameter("tenantId", tenantId);
        }
        return query;
    }

    /**
     * Null start or limit leaves the query's defaults; negative values are clamped to 0, so
     * start=-5 begins at the first row.
     */
    private void setPagination(Query query, Integer start, Integer limit) {
        if (start != null) {
            query.setFirstResult(Math.max(start, 0));
        }
        if (limit != null) {
            query.setMaxResults(Math.max(limit, 0));
        }
    }

    /**
     * Public overload unrelated to the private search of the same name: exact tag membership on
     * any Template within one tenant, case sensitive, with no ordering.
     */
    public List<EObject> getTemplatesByTag(String tag, String tenantId, Integer start, Integer limit) {
        Query query = getEntityManager().createQuery("from Template where tenantId = :tenantId and :tag in elements(tags)"); //$NON-NLS-1$
        query.setParameter("tag", tag); //$NON-NLS-1$
        query.setParameter("tenantId", tenantId); //$NON-NLS-1$
        setPagination(query, start, limit);
        return query.getResultList();
    }

    public List<EObject> getAllFormTemplates(Integer start, Integer limit) {
        Query query = getEntityManager().createQuery("from FormTemplate t"); //$NON-NLS-1$
        setPagination(query, start, limit);
        return query.getResultList();
    }

    public List<EObject> getAllControlTemplates(Integer start, Integer limit) {
        Query query = getEntityManager().createQuery("from ControlTemplate t"); //$NON-NLS-1$
        setPagination(query, start, limit);
        return query.getResultList();
    }

    public List<EObject> getAllFormTemplates(String tenantId, Integer start, Integer limit) {
        Query query = getEntityManager().createQuery("from FormTemplate t where tenantId = :tenantId"); //$NON-NLS-1$
        query.setParameter("tenantId", tenantId); //$NON-NLS-1$
        setPagination(query, start, limit);
        return query.getResultList();
    }

    public List<EObject> getAllFormFlowTemplates(String tenantId, boolean includePublic, Integer start, Integer limit) {
        // No parentheses are needed because the tenant test is the only other condition.
        String queryStr = "from InstallableTemplate t where tenantId = :tenantId";
        if (includePublic) {
            queryStr += " or public = TRUE";
        }
        // Available templates come first, then public ones, then higher priority, then name
        // alphabetically.
        queryStr += " order by available desc, public desc, priority desc, name asc";
        Query query = getEntityManager().createQuery(queryStr);
        query.setParameter("tenantId", tenantId);
        setPagination(query, start, limit);
        return query.getResultList();
    }

    public List<EObject> getAllPublicFormFlowTemplates(Integer start, Integer limit) {
        Query query = getEntityManager().createQuery("from InstallableTemplate t where public = TRUE");
        setPagination(query, start, limit);
        return query.getResultList();
    }

    public List<EObject> getAllControlTemplates(String tenantId, Integer start, Integer limit) {
        Query query = getEntityManager().createQuery("from ControlTemplate t where tenantId = :tenantId");
        query.setParameter("tenantId", tenantId);
        setPagination(query, start, limit);
        return query.getResultList();
    }

    public List<Object> getFormFlowTemplateTagCount(String tenantId) {
        // Each row is an Object[] of count and tag. The inner join leaves templates without tags
        // out of the counts.
        Query query = getEntityManager().createQuery("select count(*), tag from InstallableTemplate t join t.tags tag where t.tenantId = :tenantId group by tag order by tag");
        query.setParameter("tenantId", tenantId);
        return query.getResultList();
    }

    public List<Object> getFormTemplateTagCountByCreators(String creator1, String creator2, String tenantId) {
        Query query = null;
        // With a non-empty creator2, templates by either creator are counted together; otherwise
        // only creator1's.
        if (creator2 != null && creator2.length() > 0) {
            // The left join keeps untagged templates, which form a group with a null tag.
            query = getEntityManager().createQuery("select count(*), tag from FormTemplate t left join t.tags tag where (t.creator = :creator1 or t.creator = :creator2) and t.tenantId = :tenantId group by tag order by tag"); //$NON-NLS-1$
            query.setParameter("creator1", creator1); //$NON-NLS-1$
            query.setParameter("creator2", creator2); //$NON-NLS-1$
            query.setParameter("tenantId", tenantId); //$NON-NLS-1$
        } else {
            query = getEntityManager().createQuery("select count(*), tag from FormTemplate t left join t.tags tag where t.creator = :creator and t.tenantId = :tenantId group by tag order by tag"); //$NON-NLS-1$
            query.setParameter("creator", creator1); //$NON-NLS-1$
            query.setParameter("tenantId", tenantId); //$NON-NLS-1$
        }
        return query.getResultList();
    }

    public List<Object> getControlTemplateTagCount(String tenantId) {
        Query query = getEntityManager().createQuery("select count(*), tag from ControlTemplate t join t.tags tag where t.tenantId = :tenantId group by tag order by tag");
        query.setParameter("tenantId", tenantId);
        return query.getResultList();
    }

    public List<Object> getAllFormTags(String tenantId) {
        // The left join makes a null entry appear when the tenant has untagged form templates;
        // group by removes duplicate tags.
        Query query = getEntityManager().createQuery("select tag from FormTemplate t left join t.tags tag where t.tenantId = :tenantId group by tag order by tag"); //$NON-NLS-1$
        query.setParameter("tenantId", tenantId); //$NON-NLS-1$
        return query.getResultList();
    }

    public List<Object> getAllFormTagsByCreator(String creator, String tenantId) {
        Query query = getEntityManager().createQuery("select tag from FormTemplate t left join t.tags tag where t.creator = :creator and t.tenantId = :tenantId group by tag order by tag"); //$NON-NLS-1$
        query.setParameter("creator", creator); //$NON-NLS-1$
        query.setParameter("tenantId", tenantId); //$NON-NLS-1$
        return query.getResultList();
    }

    public List<Object> getAllFormFeaturesByCreator(String creator, String tenantId) {
        // Distinct features of one creator's form templates, sorted; a null entry appears when
        // some template has no features.
        Query query = getEntityManager().createQuery("select feature from FormTemplate t left join t.features feature where t.creator = :creator and t.tenantId = :tenantId group by feature order by feature"); //$NON-NLS-1$
        query.setParameter("creator", creator); //$NON-NLS-1$
        query.setParameter("tenantId", tenantId); //$NON-NLS-1$
        return query.getResultList();
    }

    public List<Object> getAllFormFlowCategories(String tenantId) {
        // Left join again, so a null category can appear for installable templates without
        // categories.
        Query query = getEntityManager().createQuery("select category from InstallableTemplate t left join t.categories category where t.tenantId = :tenantId group by category order by category");
        query.setParameter("tenantId", tenantId);
        return query.getResultList();
    }

    public List<Object> getAllFormCategoriesByCreator(String creator, String tenantId) {
        // Inner join: templates without categories add nothing, so no null entry appears.
        Query query = getEntityManager().createQuery("select category from FormTemplate t join t.categories category where t.creator = :creator and t.tenantId = :tenantId group by category order by category"); //$NON-NLS-1$
        query.setParameter("creator", creator); //$NON-NLS-1$
        query.setParameter("tenantId", tenantId); //$NON-NLS-1$
        return query.getResultList();
    }

    public List<Object> getAllControlCategories(String tenantId) {
        // Distinct control template categories for the tenant, sorted; inner join, so no null
        // entry.
        Query query = getEntityManager().createQuery("select category from ControlTemplate t join t.categories category where t.tenantId = :tenantId group by category order by category");
        query.setParameter("tenantId", tenantId);
        return query.getResultList();
    }

    public List<Object> getAllControlCategoriesByCreator(String creator, String tenantId) {
        // Same as getAllControlCategories, further limited to one creator.
        Query query = getEntityManager().createQuery("select category from ControlTemplate t join t.categories category where t.creator = :creator and t.tenantId = :tenantId group by category order by category");
        query.setParameter("creator", creator);
        query.setParameter("tenantId", tenantId);
        return query.getResultList();
    }

}
