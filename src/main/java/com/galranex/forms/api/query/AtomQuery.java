/*
 * Holds the criteria of a feed-style query over form submissions and builds them from an HTTP
 * request. parse fills an instance the caller passes in. It sets paging from start-index and
 * max-results and the updated date bounds. It also sets one order-by directive, a list of "field
 * eq value" filters, and category include and exclude lists taken from the request path after
 * "/-/". FilterPredicate and Order map "$"-prefixed names to stored metadata field names through
 * getField, while plain names pass through as non-metadata fields. isCategoryIncluded later tests
 * a term against the parsed categories.
 */
package com.galranex.forms.api.query;

import com.galranex.forms.submission.instance.SubmissionPackage;
import com.galranex.forms.submission.service.QueryParameters;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AtomQuery {
	public static final Logger LOG = LoggerFactory.getLogger("com.obvefen.forms.api.query.AtomQuery");

	/**
	 * Request parameter names. Of these, parse reads ownerId, start-index, max-results,
	 * updated-min, updated-max, order-by and filter.
	 */
	public static final String FULL_TEXT = "q";
	public static final String AUTHOR = "author";

	public static final String UPDATED_MIN = "updated-min";
	public static final String UPDATED_MAX = "updated-max";

	public static final String PUBLISHED_MIN = "published-min";
	public static final String PUBLISHED_MAX = "published-max";

	public static final String START_INDEX = "start-index";
	public static final String MAX_RESULTS = "max-results";

	public static final String CATEGORY = "category";
	public static final String ALT = "alt";
	public static final String STRICT = "strict";
	
	public static final String OWNER_ID = "ownerId";

	public static final String ORDERBY = "order-by";
	public static final String FILTER = "filter";

	/**
	 * Precondition: query is non-null; it is changed in place and returned. A missing start-index
	 * is passed as 0 and then raised to 1 by setStartIndex, and a missing max-results falls back
	 * to QueryParameters' default. Categories come from getPathInfo, not from a parameter.
	 */
	public static AtomQuery parse(AtomQuery query, HttpServletRequest req) {
		query.setOwnerId(req.getParameter(OWNER_ID));
		query.setStartIndex(QueryParameters.getInteger(req.getParameter(START_INDEX), 0));
		query.setMaxResults(QueryParameters.getInteger(req.getParameter(MAX_RESULTS), QueryParameters.getDefaultMaxResults()));
		query.setUpdatedMax(QueryParameters.getDate(req.getParameter(UPDATED_MAX)));
		query.setUpdatedMin(QueryParameters.getDate(req.getParameter(UPDATED_MIN)));

		query.setOrderBy(parseOrderBy(req.getParameter(ORDERBY)));

		query.setFilter(parseFilter(req.getParameterValues(FILTER)));

		query.setCategories(parseCategories(req.getPathInfo()));
		return query;
	}
	
	/**
	 * The whole directive must match: an optional "$", word characters, then optionally whitespace
	 * and "asc" or "desc". For example, "$updated desc" gives group 1 "$updated" and group 3
	 * "desc".
	 */
	public static final Pattern ORDER_BY_PATTERN = Pattern.compile("(\\$?\\w+)(\\s+(asc|desc))?");
	
	/**
	 * Returns null when the directive is absent, does not match, or names an unknown "$" field.
	 * Tracing "$updated desc": the field maps to "submittedDate" with metadata true, and group 2
	 * is " desc", which trims to "desc", so the order is descending. "name" with no direction
	 * gives a non-metadata ascending Order.
	 */
	protected static Order parseOrderBy(String orderBy) {
		if(orderBy == null) {
			return null;
		}
		Matcher m = ORDER_BY_PATTERN.matcher(orderBy);
		if(!m.matches()) {
			return null;
		}
		String field = m.group(1);
		// The value is null because createPredicate is used here only to map the field name and
		// set the metadata flag.
		FilterPredicate pred = FilterPredicate.createPredicate(field, null);
		if(field == null || pred == null) {
			LOG.warn("Ignoring invalid order-by directive: " + orderBy);
			return null;
		}
		if(m.group(2) == null) {
			return new Order(pred.field, pred.metadata);
		}
		// Group 2 keeps its leading whitespace, so it is trimmed before being compared with "asc".
		return new Order(pred.field, pred.metadata, ("asc".equals(m.group(2).trim().toLowerCase())));
	}

	/**
	 * Splits everything after the first "/-/" on "|", skips empty segments, and treats a leading
	 * "-" as an exclusion. For example, "/feed/-/a|-b||c" includes a and c and excludes b. Without
	 * the marker it returns null, which isCategoryIncluded reads as "accept every term".
	 */
	protected static CategoryCriteria parseCategories(String pathInfo) {
		if(pathInfo == null) {
			return null;
		}
		int index = pathInfo.indexOf("/-/");
		if(index < 0) {
			return null;
		}
		CategoryCriteria c = new CategoryCriteria();
		for(String cat : pathInfo.substring(index + 3).split("\\|")) {
			if(!"".equals(cat)) {
				if(cat.startsWith("-")) {
					c.getExcludedCategories().add(new Category(cat.substring(1)));
				} else {
					c.getCategories().add(new Category(cat));
				}
			}
		}
		return c;
	}

	/**
	 * A null term is rejected, and with no criteria every other term passes. Exclusions are
	 * checked first, so they win over inclusions. With include {a} and exclude {b}: "b" gives
	 * false, "a" gives true, "c" gives false. With only exclude {b}, "c" gives true.
	 */
	public boolean isCategoryIncluded(String term) {
		if(term == null) {
			return false;
		}
		if(getCategories() == null) {
			return true;
		}
		for(Category c : getCategories().getExcludedCategories()) {
			if(term.equals(c.getTerm())) {
				return false;
			}
		}
		// Becomes true only when the loop body runs, so an empty include list lets every term that
		// is not excluded through.
		boolean hasIncludes = false;
		for(Category c : getCategories().getCategories()) {
			hasIncludes = true;
			if(term.equals(c.getTerm())) {
				return true;
			}
		}
		return !hasIncludes;
	}
	
	/**
	 * Each filter value must be one "<field> eq <value>" clause, with one whitespace character on
	 * each side of "eq". A clause that splits into anything other than two parts is logged and
	 * skipped. Returns null, not an empty list, when there are no values or no valid clause. For
	 * example, "$author eq 'u1'" becomes field submitterId, value u1, metadata true.
	 */
	protected static List<FilterPredicate> parseFilter(String...filter) {
		if(filter == null) {
			return null;
		}
		List<FilterPredicate> preds = null;
		for(String and : filter) {
			String[] pred = and.split("\\seq\\s");
			if(pred.length == 2) {
				String field = pred[0];
				String value = pred[1];
				// One single quote is stripped at each end independently, so a quote on only one
				// side is also removed.
				if(value.charAt(0) == '\'') {
					value = value.substring(1);
				}
				if(value.charAt(value.length() - 1) == '\'') {
					value = value.substring(0, value.length() - 1);
				}
				FilterPredicate fp =  FilterPredicate.createPredicate(field, value);
				if(fp == null) {
					LOG.warn("Ignoring invalid field: " + field);
					continue;
				}
				if(preds == null) {
					preds = new ArrayList<FilterPredicate>();
				}
				preds.add(fp);
			} else {
				LOG.warn("Ignoring invalid filter: expecting <field> eq <value>");
			}
		}
		return preds;
	}

	/**
	 * A field name with a comparison value and two flags. createPredicate always passes false for
	 * key.
	 */
	public static class FilterPredicate {
		private String field;
		private String value;
		private boolean metadata;
		private boolean key;
		/**
		 * Precondition: field is non-null. A "$" name is mapped through getField, and an unknown
		 * one yields null. Any other name is kept unchanged with metadata false.
		 */
		public static FilterPredicate createPredicate(String field, String value) {
			if(field.startsWith("$")) {
				field = getField(field);
				if(field == null) {
					return null;
				}
				return new FilterPredicate(field, value, true, false);
			}
			return new FilterPredicate(field, value, false, false);
		}
		/**
		 * Maps "$author" to submitterId, "$published" to created and "$updated" to submittedDate.
		 * "$name", "$revision" and "$formTypeId" lose only their "$". Any "$key..." name just
		 * drops the "$", so "$key1" becomes "key1". Other "$" names give null, and names without
		 * "$" come back unchanged.
		 */
		public static String getField(String field) {
			if(field.startsWith("$")) {
				if("$author".equals(field)) {
					field = "submitterId";
				} else if("$name".equals(field)) {
					field = "name";
				} else if("$published".equals(field)) {
					field = "created";
				} else if("$updated".equals(field)) {
					field = "submittedDate";
				} else if("$revision".equals(field)) {
					field = "revision";
				} else if("$formTypeId".equals(field)) {
					field = "formTypeId";
				} else if(field.startsWith("$key")) {
					field = field.substring(1);
				} else {
					return null;
				}
			}
			return field;
		}
		public FilterPredicate(String field, String value, boolean isMetadata, boolean key) {
			super();
			this.field = field;
			this.value = value;
			this.metadata = isMetadata;
			this.key = key;
		}
		public boolean isMetadata() {
			return metadata;
		}
		public boolean isKey() {
			return this.key;
		}
		public String getField() {
			return this.field;
		}
		public String getValue() {
			return this.value;
		}
	}

	public static class Order {
		/**
		 * The submitted-date attribute name from the submission model, marked as metadata and
		 * sorted descending because asc is false.
		 */
		public static final Order DEFAULT_ORDER = new Order(SubmissionPackage.eINSTANCE.getFormSubmission_SubmittedDate().getName(), true, false);

		private String field;
		boolean ascending;
		boolean metadata;
		/**
		 * Omitting the direction means ascending.
		 */
		public Order(String field, boolean metadata) {
			this(field, metadata, true);
		}
		public Order(String field, boolean metadata, boolean asc) {
			super();
			this.metadata = metadata;
			this.field = field;
			this.ascending = asc;
		}
		public String getField() {
			return this.field;
		}
		public boolean isAscending() {
			return this.ascending;
		}
		public boolean isMetadata() {
			return this.metadata;
		}
	}

	/**
	 * The lists are created on first access, so the getters never return null and parseCategories
	 * can add through them directly.
	 */
	public static class CategoryCriteria {
		private List<Category> categories;
		private List<Category> excludedCategories;
		public List<Category> getCategories() {
			if(categories == null) {
				categories = new ArrayList<Category>();
			}
			return categories;
		}
		public List<Category> getExcludedCategories() {
			if(excludedCategories == null) {
				excludedCategories = new ArrayList<Category>();
			}
			return excludedCategories;
		}
		public void addCategory(Category c) {
			getCategories().add(c);
		}
		public void addExcludedCategory(Category c) {
			getExcludedCategories().add(c);
		}
	}

	private String ownerId;
	private int startIndex;
	private int maxResults;
	private Date updatedMin;
	private Date updatedMax;
	private Date publishedMin;
	private Date publishedMax;

	private Order orderBy;

	private List<FilterPredicate> filter;
	private String author;

	private String queryString;
	private boolean strict;
	private String resultFormat;
	private CategoryCriteria categories;

	public void setResultFormat(String resultFormat) {
		this.resultFormat = resultFormat;
	}

	public String getResultFormat() {
		return this.resultFormat;
	}

	public void setStrict(boolean strict) {
		this.strict = strict;
	}

	public boolean isStrict() {
		return this.strict;
	}

	public void setQueryString(String query) {
		this.queryString = query;
	}

	public String getQueryString() {
		return this.queryString;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public String getAuthor() {
		return this.author;
	}

	public String getOwnerId() {
		return ownerId;
	}

	public void setOwnerId(String ownerId) {
		this.ownerId = ownerId;
	}

	public int getStartIndex() {
		return startIndex;
	}

	/**
	 * Values below 1 are raised to 1, so a start index of 0 or a negative one becomes 1.
	 */
	public void setStartIndex(int startIndex) {
		this.startIndex = Math.max(1,startIndex);
	}

	public int getMaxResults() {
		return maxResults;
	}

	/**
	 * Negative values become 0.
	 */
	public void setMaxResults(int maxResults) {
		this.maxResults = Math.max(0, maxResults);
	}

	public Date getUpdatedMin() {
		return updatedMin;
	}

	public void setUpdatedMin(Date updatedMin) {
		this.updatedMin = updatedMin;
	}

	public Date getUpdatedMax() {
		return updatedMax;
	}

	public void setUpdatedMax(Date updatedMax) {
		this.updatedMax = updatedMax;
	}

	public Date getPublishedMin() {
		return publishedMin;
	}

	public void setPublishedMin(Date publishedMin) {
		this.publishedMin = publishedMin;
	}

	public Date getPublishedMax() {
		return publishedMax;
	}

	public void setPublishedMax(Date publishedMax) {
		this.publishedMax = publishedMax;
	}

	public Order getOrderBy() {
		return orderBy;
	}

	public void setOrderBy(Order orderBy) {
		this.orderBy = orderBy;
	}

	public List<FilterPredicate> getFilter() {
		return filter;
	}

	public void setFilter(List<FilterPredicate> filter) {
		this.filter = filter;
	}

	public CategoryCriteria getCategories() {
		return this.categories;
	}
	
	public void setCategories(CategoryCriteria categories) {
		this.categories = categories;
	}

	/**
	 * With start 1 and max 25, this gives 26.
	 */
	public Integer getNextIndex() {
		return getStartIndex() + getMaxResults();
	}

	/**
	 * Floors at 0. With start 26 and max 25 it gives 1, and with start 10 and max 25 it gives 0.
	 */
	public Integer getPreviousIndex() {
		if(getStartIndex() == 0) {
			return null;
		}
		return Math.max(0, getStartIndex() - getMaxResults());
	}
}
