/*
 * Loads JSON from a data-bound form control's read URL over HTTP, optionally reshapes it with a
 * JSON transform config, and stores the result as the control's value. The singleton adapter
 * reacts to EMF SET notifications on the readUrl feature. The nested initializer walks a form and
 * loads each control whose readUrl is unset yet non-empty. Both paths build event and error
 * listeners from the form's FormRuleListener, or fall back to a logger-backed default, then call
 * retrieveDataFromUrl, which fetches, transforms through transformData, and either merges the data
 * into a chart's JSON configuration or stores the raw string. transformData validates every config
 * into plain maps first, then runs each against the input, using getFieldFromJson, getChildField
 * and addAllFields to collect named value lists that it lays out as json, rows, columns or
 * flat-json output.
 */
package com.obvefen.forms.datavis;

import com.obvefen.http.HttpClientHolder;
import com.galranex.ecore.ETraversor;
import com.galranex.ecore.ETraversorStrategy;
import com.galranex.ecore.EVisitor;
import com.galranex.ecore.EVisitorContext;
import com.galranex.ecore.adapter.NotificationStrategy;
import com.galranex.forms.form.datavis.instance.C3ChartControl;
import com.galranex.forms.form.datavis.instance.DataBoundComponent;
import com.galranex.forms.form.datavis.instance.DataVisComponent;
import com.galranex.forms.form.datavis.type.DataBoundComponentType;
import com.galranex.forms.form.instance.Control;
import com.galranex.forms.form.instance.Form;
import com.galranex.forms.form.type.ControlType;
import com.galranex.forms.ui.util.UrlRewriteUtil;
import com.galranex.forms.util.FormRuleListener;
import com.galranex.forms.util.RuleListener.MessageListener;
import com.galranex.forms.util.RuleObserver.LogLevel;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.httpclient.URI;
import org.apache.commons.httpclient.URIException;
import org.apache.commons.io.IOUtils;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.emf.ecore.EObject;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * EMF adapter with no instance fields, so the one shared instance keeps no per-control state
 * between notifications.
 */
public class DatavisFormDataAdapter extends AdapterImpl {
    private static final Logger LOGGER = LoggerFactory.getLogger(DatavisFormDataAdapter.class.getName());

    /**
     * The only instance, since the constructor is private; the initializer also calls
     * retrieveDataFromUrl through it.
     */
    public static final DatavisFormDataAdapter INSTANCE = new DatavisFormDataAdapter();

    private DatavisFormDataAdapter() {
    }

    /**
     * Accepts only notifications whose notifier is a DataBoundComponent; any other notifier,
     * including null, is rejected.
     */
    private static NotificationStrategy notificationStrategy = new NotificationStrategy() {
        @Override
        public boolean deliver(Notification notification) {
            final Object obj = notification.getNotifier();
            if (obj instanceof DataBoundComponent) {
                return true;
            }
            return false;
        }
    };

    public static NotificationStrategy getNotificationStrategy() {
        return notificationStrategy;
    }

    @Override
    public void notifyChanged(final Notification notification) {
        // Acts only on a SET of a feature whose name is readUrl; other event types and
        // notifications without a feature go straight to the superclass call. The feature is cast
        // to ENamedElement to read its name.
        if (notification.getEventType() == Notification.SET && notification.getFeature() != null && ((ENamedElement) notification.getFeature()).getName().equals("readUrl")) {
            final String oldReadUrl = notification.getOldStringValue();
            final String newReadUrl = notification.getNewStringValue();

            // Setting the same URL again does nothing, so re-assigning an identical readUrl causes
            // no second HTTP request.
            if (!newReadUrl.equals(oldReadUrl)) {
                // Listeners are resolved per notification from the notifier's form; when that form
                // has no FormRuleListener, both channels use DEFAULT_LISTENER, which only writes
                // to the class logger.
                final FormRuleListener listener = FormRuleListener.get(((Control) notification.getNotifier()).getForm());
                MessageListener eventListener = DEFAULT_LISTENER;
                MessageListener errorListener = DEFAULT_LISTENER;
                if (listener != null) {
                    // DATA_RETRIEVAL carries progress messages and DATA_ERROR carries failures,
                    // both tagged with the control type's extId.
                    eventListener = listener.toControlEventListener("DATA_RETRIEVAL", ((ControlType) ((Control) notification.getNotifier()).getType()).getExtId());
                    errorListener = listener.toControlEventListener("DATA_ERROR", ((ControlType) ((Control) notification.getNotifier()).getType()).getExtId());
                }
                // The fetch runs inside notifyChanged itself, so it blocks the thread that
                // delivered the notification until the request and value update finish.
                retrieveDataFromUrl((DataBoundComponent) notification.getNotifier(), eventListener, errorListener);
            }
        }
        // The superclass call runs for every notification, whether or not data was loaded.
        super.notifyChanged(notification);
    }

    /**
     * HTTP, I/O and transform failures are reported through errorListener and replace the data
     * with the empty array "[]", so the value-setting step below still runs, with empty data. A
     * URL that cannot be parsed is instead rethrown as IllegalArgumentException before any request
     * is made.
     */
    private void retrieveDataFromUrl(final DataBoundComponent control, final MessageListener eventListener, final MessageListener errorListener) {
        boolean internalURL = false;
        String url = control.getReadUrl();
        eventListener.onMessage(LogLevel.INFO, "Start data read (from URL)", url);

        // The internal-URL check uses the URL as stored, before rewriting; its result goes to
        // httpGet together with the rewritten URL.
        internalURL = UrlRewriteUtil.isInternalUrl(url);
        url = UrlRewriteUtil.rewriteUrl(url);
        try {
            // With escaped=false, commons-httpclient's URI treats the string as unescaped, so
            // characters such as spaces come out percent-encoded in the request URL.
            url = new URI(url, false).toString();
        } catch (URIException e) {
            throw new IllegalArgumentException(e);
        }
        HttpGet get = HttpClientHolder.get().httpGet(url, internalURL);

        String jsonData = null;
        // try-with-resources closes the response on every outcome; any exception from execute,
        // reading the body or the listeners lands in the outer catch, which also sets "[]".
        try (CloseableHttpResponse response = HttpClientHolder.getHttpClient().execute(get);) {
            final int status = response.getStatusLine().getStatusCode();
            if (status == HttpStatus.SC_OK) {
                // 200 OK
                final ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // The whole body is buffered in memory, and the entity stream is closed before the
                // response itself.
                try (InputStream is = response.getEntity().getContent();) {
                    IOUtils.copy(is, baos);
                }
                // The body is decoded as UTF-8 without looking at any charset the response
                // declares.
                jsonData = baos.toString("utf-8");
                LOGGER.debug("readDocument_GET response ({} bytes): \n{}", baos.size(), jsonData);
                eventListener.onMessage(LogLevel.INFO, "Data read from Url.", jsonData);

                String transformConfig = "";
                try {
                    DataBoundComponentType dbct = (DataBoundComponentType) ((Control) control).getType();
                    transformConfig = dbct.getTransformConfig();
                    // A null or blank config leaves the response untouched; otherwise it must pass
                    // transformData, and any failure there, including an invalid config, discards
                    // the whole response in favour of "[]".
                    if (transformConfig != null && transformConfig.trim().length() > 0) {
                        jsonData = transformData(jsonData, transformConfig);
                        eventListener.onMessage(LogLevel.INFO, "Data transformation complete.", jsonData);
                    }
                } catch (final Exception e) {
                    jsonData = "[]";
                    errorListener.onMessage(LogLevel.ERROR, "Data transform failed.  Transform config: ", transformConfig);
                }
            } else {
                // Any status other than 200, including other 2xx codes, is a failure; the message
                // carries the status and the rewritten URL.
                jsonData = "[]";
                errorListener.onMessage(LogLevel.ERROR, "HTTP get of data failed, status code: " + status, url);
            }
        } catch (final Exception e) {
            jsonData = "[]";
            LOGGER.error("retrieveDataFromUrl failed with exception", e);
            // Content is null here, so the default listener logs the text followed by ": null";
            // the exception itself goes only to the class logger.
            errorListener.onMessage(LogLevel.ERROR, "Data load from URL failed.", null);
        }

        // JSON errors while applying the data are only logged, and the control's value then stays
        // as it was.
        try {
            if (control instanceof C3ChartControl) {
                final C3ChartControl c3Control = (C3ChartControl) control;
                // The chart's current value must be a JSON object string. It is parsed, stripped
                // of its three data keys json, rows and columns, and refilled, so its other
                // settings survive the reload.
                final JSONObject componentData = new JSONObject((String) (c3Control.getValue()));
                componentData.remove("json");
                componentData.remove("rows");
                componentData.remove("columns");

                // apply json data depending on json format
                if (jsonData.startsWith("[")) {
                    // Array data becomes the chart's json key; the failure result "[]" lands here
                    // and clears the chart to an empty json array. The test looks only at the
                    // first character, so data with leading whitespace takes the object branch.
                    try {
                        componentData.put("json", new JSONArray(jsonData));
                    } catch (JSONException e) {
                        // probably not supposed to reach here
                        try {
                            // Falls back to object parsing and then to an empty array, so json is
                            // always set in this branch.
                            componentData.put("json", new JSONObject(jsonData));
                        } catch (JSONException je) {
                            LOGGER.error("retrieveDataFromUrl failed while setting json data.  Data: " + jsonData, je);
                            componentData.put("json", new JSONArray());
                        }
                    }
                } else {
                    try {
                        // Object data has its top-level keys copied onto the chart config,
                        // replacing same-named keys; e.g. {"rows":[["a"],[1]]} restores rows with
                        // that array while other settings stay.
                        final JSONObject newData = new JSONObject(jsonData);
                        Iterator iter = newData.keys();
                        while (iter.hasNext()) {
                            final String key = (String) iter.next();
                            componentData.put(key, newData.opt(key));
                        }
                    } catch (JSONException je) {
                        // probably not supposed to reach here
                        LOGGER.error("retrieveDataFromUrl failed while parsing json data.  Data: " + jsonData, je);
                        // Unparsable data leaves the chart with an empty columns object and an
                        // empty rows array instead of json.
                        componentData.put("columns", new JSONObject());
                        componentData.put("rows", new JSONArray());
                    }
                }

                // The merged config is written back as one string, replacing the previous value in
                // a single call.
                c3Control.setValue(componentData.toString());
            } else {
                ((DataVisComponent) control).setValue(jsonData);
            }
        } catch (final JSONException e) {
            LOGGER.error("retrieveDataFromUrl failed while setting value with exception.  Data: " + jsonData, e);
        }
    }

    /**
     * Complements notifyChanged, which acts only on SET events: it loads each data-bound control
     * whose readUrl reads as non-empty while the feature is unset.
     */
    public static class DataVisComponentInitializer extends EVisitor<Control> {
        /**
         * Assigned by initDataVisComponent before traversal and read by visitIn for listener
         * lookup and the useDefaults flag, so visitIn needs a traversal started there.
         */
        private Form form;

        public void initDataVisComponent(final Form form) {
            this.form = form;
            // Walks the control tree from the form's root control with the control-visiting
            // strategy, calling visitIn for the visited controls.
            new ETraversor(this, ETraversorStrategy.VISIT_CONTROL_STRATEGY).traverse(form.getRootControl(), null);
        }

        /**
         * Returns null for every control; its effect lies only in the value updates and loads it
         * performs.
         */
        public EObject visitIn(final Control control, final EVisitorContext<EObject> ctx) {
            if (control instanceof DataVisComponent) {
                // Writes each DataVisComponent's current value back through setValue,
                // independently of any URL load.
                control.setValue(control.getValue());
            }
            if (control instanceof DataBoundComponent) {
                final DataBoundComponent dbc = (DataBoundComponent) control;
                // Only unset readUrl features qualify; an unset EMF attribute still returns its
                // default from the getter, and the load happens only when that value is non-empty.
                if (!dbc.isSetReadUrl()) {
                    final String readUrl = dbc.getReadUrl();
                    if (readUrl != null && readUrl.length() > 0) {
                        final FormRuleListener listener = FormRuleListener.get(form);
                        MessageListener eventListener = DEFAULT_LISTENER;
                        MessageListener errorListener = DEFAULT_LISTENER;
                        if (listener != null) {
                            eventListener = listener.toControlEventListener("DATA_RETRIEVAL", ((ControlType) control.getType()).getExtId());
                            errorListener = listener.toControlEventListener("DATA_ERROR", ((ControlType) control.getType()).getExtId());
                        }
                        DatavisFormDataAdapter.INSTANCE.retrieveDataFromUrl(dbc, eventListener, errorListener);
                        // Whether the load succeeded or failed, the form's useDefaults flag is
                        // switched off if it was on; only the first loaded control changes it.
                        if (form.isUseDefaults()) {
                            form.setUseDefaults(false);
                        }
                    }
                }
            }
            return null;
        }
    }

    @Override
    public boolean isAdapterForType(final Object type) {
        // Matches only the Form class object itself; any other type key, including subclass class
        // objects, returns false.
        return type == Form.class;
    }

    /**
     * Fallback listener used when a form has no FormRuleListener; it joins message and content as
     * "msg: content", so a null content prints as "null".
     */
    private static class DefaultListener implements MessageListener {

        @Override
        public void onMessage(final LogLevel level, final String msg, final String content) {
            final String completeMessage = msg + ": " + content;

            // TRACE, DEBUG and ERROR map to the logger methods of the same name; INFO and every
            // other level fall through to info.
            switch (level) {
                case TRACE:
                    LOGGER.trace(completeMessage);
                    break;
                case DEBUG:
                    LOGGER.debug(completeMessage);
                    break;
                case ERROR:
                    LOGGER.error(completeMessage);
                    break;
                default:
                    LOGGER.info(completeMessage);
            }
        }
    }

    private static DefaultListener DEFAULT_LISTENER = new DefaultListener();

    final static String LIST = "list";
    final static String MAP = "map";

    // transformations
    String transformData(String inputData, String transformConfigStr) throws JSONException, Exception {
        // The format constants also serve as the lower-case switch labels below, which is why
        // outputFormat is lower-cased before the switch.
        final String OUTPUT_FORMAT = "outputFormat";
        final String OUTPUT = "output";
        final String FORMAT = "format";
        final String INCLUDE_FIELD_NAMES = "includeFieldNames";
        final String NAME = "name";
        final String ITEMS = "items";
        final String PATH = "path";
        final String FIELDS = "fields";
        final String NAME_FIELDS = "nameFields";
        final String OUTPUT_NAMES = "outputNames";
        final String JSON = "json";
        final String ROWS = "rows";
        final String COLUMNS = "columns";
        final String FLAT_JSON = "flat-json";

        // Result holder. For an array config it collects one named output per transform; for a
        // single-object config it is replaced by that transform's own array or object. E.g. config
        // {"items":[{"fields":"v"}]} on input [{"v":1},{"v":2}] returns [{"v":1},{"v":2}], while
        // the same object wrapped in [ ] returns {"json":[{"v":1},{"v":2}]}.
        Object outputJsonData = new JSONObject();

        // Only JSONException is caught, to log and rethrow it; the config-validation Exceptions
        // pass straight through to the caller.
        try {
            List<Map<String, Object>> transformConfigs = new ArrayList<Map<String, Object>>();
            boolean outputNakedDataArray = true;          // output is the bare data if the config is a single object
                                                          // defining one transform operation without an output name
            List<JSONObject> transformJsons = new ArrayList<JSONObject>();
            try {
                // The config is tried as one object first; if that fails it must parse as an
                // array, otherwise the array parse's JSONException propagates.
                transformJsons.add(new JSONObject(transformConfigStr));
            } catch (JSONException e) {
                // parse as array of output objects
                outputNakedDataArray = false;
                final JSONArray configJson = new JSONArray(transformConfigStr);
                // An empty array yields no transforms, so the result stays the empty object {}.
                for (int i = 0; i < configJson.length(); ++i) {
                    final Object outputItemConfig = configJson.get(i);
                    if (outputItemConfig instanceof JSONObject) {
                        transformJsons.add((JSONObject) outputItemConfig);
                    } else {
                        // invalid format for outputItem
                        final String msg = "transformData error: transform config invalid - invalid outputItem config format.  Data transformation failed.  transformConfig: " + transformConfigStr;
                        LOGGER.debug(msg);
                        throw new Exception(msg);
                    }
                }
            }

            // First pass: validates every config into a plain map, so an invalid later config
            // aborts the whole call before any input is parsed.
            for (JSONObject transformJson : transformJsons) {
                Map<String, Object> transformConfig = new HashMap<String, Object>();
                transformConfigs.add(transformConfig);

                // define the type of output for each source path
                // 1. outputFormat
                JSONObject output = transformJson.optJSONObject(OUTPUT);
                String outputFormat = transformJson.optString(OUTPUT_FORMAT);
                // output.format wins over a top-level outputFormat; an empty result defaults to
                // json.
                if (output != null && output.has(FORMAT)) {
                    outputFormat = output.optString(FORMAT);
                }
                if (outputFormat == null || outputFormat.length() == 0) {
                    outputFormat = JSON;
                } else if (!JSON.equalsIgnoreCase(outputFormat)) {
                    // json, columns, rows and flat-json are accepted in any case and stored as
                    // given, which is why later comparisons ignore case; the empty branches only
                    // accept those values.
                    if (COLUMNS.equalsIgnoreCase(outputFormat)) {
                    } else if (ROWS.equalsIgnoreCase(outputFormat)) {
                    } else if (FLAT_JSON.equalsIgnoreCase(outputFormat)) {
                    } else {
                        // invalid format for outputFormat
                        final String msg = "transformData error: transform config invalid - invalid outputFormat.  Data transformation failed.  transformConfig: " + transformConfigStr;
                        LOGGER.debug(msg);
                        throw new Exception(msg);
                    }
                }
                transformConfig.put(OUTPUT_FORMAT, outputFormat);

                // initialize output property name, if any
                String propName = transformJson.optString(NAME);
                // output.name wins over a top-level name, and an empty name falls back to the
                // format string, e.g. "rows". Two outputs with the same name in an array config
                // share one key, and the later replaces the earlier.
                if (output != null && output.has(NAME)) {
                    propName = output.optString(NAME);
                }
                if (propName == null || propName.length() == 0) {
                    propName = outputFormat; // default to outputFormat value
                }
                transformConfig.put(NAME, propName);

                // 2. initialize includeFieldNames, if any
                boolean includeFieldNames = true;
                if (output != null && output.has(INCLUDE_FIELD_NAMES)) {
                    // includeFieldNames is read only from the output object and defaults to true,
                    // also when the value cannot be read as a boolean.
                    includeFieldNames = output.optBoolean(INCLUDE_FIELD_NAMES, true);
                }
                transformConfig.put(INCLUDE_FIELD_NAMES, Boolean.valueOf(includeFieldNames));

                // list of item configs, each with path, fields, nameFields and outputNames
                List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
                transformConfig.put(ITEMS, items);

                // populate items list
                final JSONArray itemsJson = transformJson.optJSONArray(ITEMS);
                // An absent or empty items array is rejected, so every stored config has at least
                // one item.
                if (itemsJson != null && itemsJson.length() != 0) {
                    for (int i = 0; i < itemsJson.length(); ++i) {
                        // getJSONObject throws JSONException for an item that is not an object,
                        // which the outer catch logs and rethrows.
                        final JSONObject itemJson = itemsJson.getJSONObject(i);
                        Map<String, Object> item = new HashMap<String, Object>();
                        items.add(item);

                        // 1. parse the JSON path
                        List<String> path = new ArrayList<String>();
                        item.put(PATH, path);
                        final Object pathJson = itemJson.opt(PATH);
                        // represented as a string or an array of from one to N names/indices for N-level traversal
                        if (pathJson != null) {
                            // An empty path string adds nothing, leaving an empty path so fields
                            // are read from the top level of the input; array entries are added as
                            // given, empty ones included.
                            if (pathJson instanceof String) {
                                if (((String) pathJson).length() > 0) {
                                    path.add((String) pathJson);
                                }
                            } else if (pathJson instanceof JSONArray) {
                                for (int j = 0; j < ((JSONArray) pathJson).length(); ++j) {
                                    path.add(((JSONArray) pathJson).getString(j));
                                }
                            } else {
                                // invalid format for items.path value
                                final String msg = "transformData error: transform config invalid - invalid items.path, must be string or array of strings.  Data transformation failed.  transformConfig: " + transformConfig;
                                LOGGER.debug(msg);
                                throw new Exception(msg);
                            }
                        }

                        // 2. populate list of data value names whose values are to be rendered
                        List<String> fields = new ArrayList<String>();
                        item.put(FIELDS, fields);
                        // fields, nameFields and outputNames accept the same string-or-array
                        // shapes, a single string becoming a one-element list. An item without
                        // fields contributes nothing to the output.
                        final Object fieldJson = itemJson.opt(FIELDS);
                        if (fieldJson != null) {
                            if (fieldJson instanceof String) {
                                fields.add((String) fieldJson);
                            } else if (fieldJson instanceof JSONArray) {
                                for (int j = 0; j < ((JSONArray) fieldJson).length(); ++j) {
                                    fields.add(((JSONArray) fieldJson).getString(j));
                                }
                            } else {
                                // invalid format for items.fields value
                                final String msg = "transformData error: transform config invalid - invalid items.fields, must be string or array of strings.  Data transformation failed.  transformConfig: " + transformConfig;
                                LOGGER.debug(msg);
                                throw new Exception(msg);
                            }
                        }

                        // 3. populate list of data value names' 'name' qualifiers to name the rendered values
                        List<String> nameFields = new ArrayList<String>();
                        item.put(NAME_FIELDS, nameFields);
                        final Object nameFieldJson = itemJson.opt(NAME_FIELDS);
                        if (nameFieldJson != null) {
                            if (nameFieldJson instanceof String) {
                                nameFields.add((String) nameFieldJson);
                            } else if (nameFieldJson instanceof JSONArray) {
                                for (int j = 0; j < ((JSONArray) nameFieldJson).length(); ++j) {
                                    nameFields.add(((JSONArray) nameFieldJson).getString(j));
                                }
                            } else {
                                // invalid format for items.nameFields value
                                final String msg = "transformData error: transform config invalid - invalid items.nameFields, must be string or array of strings.  Data transformation failed.  transformConfig: " + transformConfig;
                                LOGGER.debug(msg);
                                throw new Exception(msg);
                            }
                        }

                        // 4. default output names to fields, as necessary
                        List<String> outputNames = new ArrayList<String>();
                        item.put(OUTPUT_NAMES, outputNames);
                        final Object outputNamesJson = itemJson.opt(OUTPUT_NAMES);
                        if (outputNamesJson != null) {
                            if (outputNamesJson instanceof String) {
                                outputNames.add((String) outputNamesJson);
                            } else if (outputNamesJson instanceof JSONArray) {
                                for (int j = 0; j < ((JSONArray) outputNamesJson).length(); ++j) {
                                    outputNames.add(((JSONArray) outputNamesJson).getString(j));
                                }
                            } else {
                                // invalid format for items.outputNames value
                                final String msg = "transformData error: transform config invalid - invalid items.outputNames, must be string or array of strings.  Data transformation failed.  transformConfig: " + transformConfig;
                                LOGGER.debug(msg);
                                throw new Exception(msg);
                            }
                        }
                        // Pads outputNames with the field names for positions it lacks, giving one
                        // name per field; e.g. fields [a,b,c] with outputNames [x] become [x,b,c].
                        // Names beyond the field count are kept but never read.
                        for (int j = outputNames.size(); j < fields.size(); ++j) {
                            outputNames.add(fields.get(j));
                        }
                    } // FOR EXPR:  i in [0, itemsJson.length())
                } else {
                    // Must be at least one items config
                    final String msg = "transformData error: transform config invalid - must have at least one items defined.  Data transformation failed.  transformConfig: " + transformConfig;
                    LOGGER.debug(msg);
                    throw new Exception(msg);
                }
            } // FOR EACH EXPR:  transformJson in transformJsons

            // --- transform the data --- //
            for (Map<String, Object> transformConfig : transformConfigs) {
                final String outputFormat = (String) transformConfig.get(OUTPUT_FORMAT);
                final boolean includeFieldNames = ((Boolean) transformConfig.get(INCLUDE_FIELD_NAMES)).booleanValue();

                // setup for the output format
                // json, columns and rows are written to a json array
                // flat-json is written to a single json object
                JSONArray outputJsonArray = null;
                JSONObject outputJsonObject = null;
                // json, rows and columns build an array and flat-json an object; for a
                // single-object config that container becomes the result itself.
                if (JSON.equalsIgnoreCase(outputFormat) || COLUMNS.equalsIgnoreCase(outputFormat) || ROWS.equalsIgnoreCase(outputFormat)) {
                    outputJsonArray = new JSONArray();
                    if (!outputNakedDataArray) {
                        final String name = (String) transformConfig.get(NAME);
                        ((JSONObject) outputJsonData).put(name, outputJsonArray);
                    } else {
                        outputJsonData = outputJsonArray;
                    }
                } else {
                    outputJsonObject = new JSONObject();
                    if (!outputNakedDataArray) {
                        final String name = (String) transformConfig.get(NAME);
                        ((JSONObject) outputJsonData).put(name, outputJsonObject);
                    } else {
                        outputJsonData = outputJsonObject;
                    }
                }

                // working source data for transformation, parsed to JSONObject or JSONArray
                Object inputObj;
                // The input is re-parsed for each config, as an object first and then as an array;
                // input that is neither makes the array parse throw.
                try {
                    inputObj = new JSONObject(inputData);
                } catch (JSONException e) {
                    inputObj = new JSONArray(inputData);
                }

                final List<Map<String, Object>> items = (List<Map<String, Object>>) transformConfig.get(ITEMS);

                for (Map<String, Object> item : items) {
                    final List<String> path = new ArrayList<String>();  // working copy
                    path.addAll((List<String>) item.get(PATH));

                    // fieldIndex pairs each field with the nameField and outputName at the same
                    // position.
                    int fieldIndex = 0;
                    // traverse the path (incl. iteration levels) and extract the corresponding values
                    // across independent fields fragments at the current path traversal level
                    final List<String> nameFields = (List<String>) item.get(NAME_FIELDS);
                    final List<String> outputNames = (List<String>) item.get(OUTPUT_NAMES);
                    for (String fieldName : (List<String>) item.get(FIELDS)) {
                        final List<String> fullPath = new ArrayList<String>();
                        fullPath.addAll(path);
                        fullPath.add(fieldName);
                        String nameField = null;
                        // nameFields may be shorter than fields, leaving nameField null so values
                        // are named by outputName; outputNames was padded and always has an entry.
                        if (nameFields != null && nameFields.size() > fieldIndex) {
                            nameField = nameFields.get(fieldIndex);
                        }
                        String outputName = null;
                        if (outputNames != null && outputNames.size() > fieldIndex) {
                            outputName = outputNames.get(fieldIndex);
                        }
                        // map of output visualization field names to lists of associated values
                        // across independent data traversal paths
                        Map<String, List<Object>> fieldValuesMap = getFieldFromJson(inputObj, fullPath, nameField, outputName);

                        // ... and put the resulting data into the output data object based on its format
                        switch (outputFormat.toLowerCase(Locale.ROOT)) {
                            // Lower-casing with Locale.ROOT lets a format stored as, say, "ROWS"
                            // match these labels under any default locale.
                            case ROWS:
                                // For rows, the first row optionally holds the names, and the n-th following row holds the n-th value of each name.
                                // For example, [["a1","b1"], ["aValA","bVal"], ["aValB"]]
                                // for each valid named value set
                                for (String name : fieldValuesMap.keySet()) {
                                    // Each name restarts at the top row, so row n holds the n-th
                                    // value of every name, and all fields and items of this output
                                    // share these rows. A name with fewer values leaves later rows
                                    // short: a:[1,2] and b:[3] with names give
                                    // [["a","b"],[1,3],[2]].
                                    int rowIndex = 0;
                                    if (includeFieldNames) {
                                        JSONArray row = outputJsonArray.optJSONArray(rowIndex);
                                        if (row == null) {
                                            row = new JSONArray();
                                            outputJsonArray.put(row);
                                        }
                                        row.put(name);
                                        ++rowIndex;
                                    }
                                    // add values to the current row, creating rows as necessary
                                    for (Object value : fieldValuesMap.get(name)) {
                                        JSONArray row = outputJsonArray.optJSONArray(rowIndex);
                                        if (row == null) {
                                            row = new JSONArray();
                                            outputJsonArray.put(row);
                                        }
                                        row.put(value);
                                        ++rowIndex;
                                    }
                                }
                                break;
                            case COLUMNS:
                                // For columns, there is one element ("column") in the top-level array ("table") per each name. The number of elements per each column may vary. The first element of the column optionally contains the "name".
                                // For example, [["a1","aValA","aValB"], ["b1", "bVal"]]
                                // for each valid named value set
                                for (String name : fieldValuesMap.keySet()) {
                                    // Each name of each field appends its own column, in the order
                                    // names were first seen; without names a column holds only
                                    // values.
                                    final JSONArray column = new JSONArray();
                                    if (includeFieldNames) {
                                        column.put(name);
                                    }
                                    // add values to the current column
                                    for (Object value : fieldValuesMap.get(name)) {
                                        column.put(value);
                                    }
                                    outputJsonArray.put(column);
                                }
                                break;
                            case JSON:
                                // For json, output is an array of JSON objects; the n-th value of each name goes into the n-th object.
                                // e.g., "json": [{"a1":"aVal1","b1":"bVal1"},{"a1":"aVal2"},...]
                                // for each valid named value set
                                for (String name : fieldValuesMap.keySet()) {
                                    // rowIndex restarts at 0 for every name, so a later name or field
                                    // adds its properties to the objects that earlier ones created.
                                    int rowIndex = 0;
                                    // add each value in the row, creating rows as necessary
                                    for (Object value : fieldValuesMap.get(name)) {
                                        // Objects at the same index are shared by all names,
                                        // fields and items, so values line up by position and a
                                        // repeated name overwrites the earlier value there. E.g.
                                        // a:[1,2] and b:[3] give [{"a":1,"b":3},{"a":2}].
                                        JSONObject eleJson = outputJsonArray.optJSONObject(rowIndex);
                                        if (eleJson == null) {
                                            eleJson = new JSONObject();
                                            outputJsonArray.put(eleJson);
                                        }
                                        // add the value into the element at rowIndex
                                        eleJson.put(name, value);
                                        ++rowIndex;
                                    }
                                }
                                break;
                            case FLAT_JSON:
                                // For flat-json, output is a JSON object with property field names and values.
                                // "json": {"a1":"aVal1", "a2":"aVal2",...}
                                // for each valid named value set
                                for (String name : fieldValuesMap.keySet()) {
                                    for (Object value : fieldValuesMap.get(name)) {
                                        // Each put replaces the previous one, so only the last
                                        // value of a name survives; a:[1,2] yields {"a":2}. A
                                        // missing property arrives as null, and org.json's put
                                        // with null removes the key.
                                        outputJsonObject.put(name, value);
                                    }
                                }
                                break;
                            default:
                                // not supposed to reach here
                        } // SWITCH
                        ++fieldIndex;
                    } // FOR EACH EXPR:  fieldName in item fields
                } // FOR EACH EXPR:  item in items
            } // FOR EACH EXPR:  transformConfig in transformConfigs
        } catch (final JSONException e) {
            // Logged at debug level and rethrown unchanged, so retrieveDataFromUrl's catch
            // replaces the data with "[]".
            LOGGER.debug("transformData JSON exception.  Data transformation failed.", e);
            throw e;
        }

        // Serializes whichever container is the result: the bare array or object for a
        // single-object config, or the wrapping object for an array config.
        return outputJsonData.toString();
    }

    /**
     * Each path segment except the last names child values, gathered from an object or from every
     * element of a nested array, and the walk recurses into each child with the remaining path;
     * getChildField reads and names the last segment. Results merge by name in first-seen order.
     * E.g. {"d":[{"k":"x","v":1},{"k":"y","v":2}]} with path [d,v] and nameProperty k gives
     * {x:[1], y:[2]}.
     */
    private Map<String, List<Object>> getFieldFromJson(Object jsonData, List<String> path, String nameProperty, String altName) throws JSONException {
        Map<String, List<Object>> fieldValues = new LinkedHashMap<String, List<Object>>();

        // An empty path returns an empty map; transformData always passes at least the field name.
        if (path.size() > 0) {
            List<String> subPath = new ArrayList<String>(path.size() - 1);
            subPath.addAll(path.subList(1, path.size()));
            final String fieldName = path.get(0);
            if (subPath.size() > 0) {
                // read child object(s)
                Map<String, List<Object>> childObjects = getChildField(jsonData, fieldName, null, null);
                for (String name : childObjects.keySet()) {
                    for (Object child : childObjects.get(name)) {
                        addAllFields(fieldValues, getFieldFromJson(child, subPath, nameProperty, altName));
                    }
                }
            } else {
                // map of one or more name : value entries
                addAllFields(fieldValues, getChildField(jsonData, fieldName, nameProperty, altName));
            }
        }
        return fieldValues;
    }

    /**
     * Reads valProperty from an object, or from every element of an array through nested arrays,
     * and returns the values keyed by an id. Strings, numbers and null give an empty map.
     */
    private Map<String, List<Object>> getChildField(Object json, String valProperty, String nameProperty, String altName) throws JSONException {
        Map<String, List<Object>> childFields = new LinkedHashMap<String, List<Object>>();

        if (json instanceof JSONObject) {
            // opt returns null for a missing property, and that null is still recorded under the
            // id.
            final Object value = ((JSONObject) json).opt(valProperty);

            // First, set id field name to either fall-back alternate (e.g., top-level value name) or defined name property
            String id = valProperty; // default to value property name...
            // Id precedence, lowest to highest: valProperty, a non-empty altName, then a non-empty
            // string in the object's nameProperty; a non-string name is ignored. E.g.
            // {"k":"x","v":1} with valProperty v, altName total and nameProperty k gives id x;
            // without k it gives total.
            if (altName != null && altName.length() > 0) {
                id = altName;
            }
            if (nameProperty != null && nameProperty.length() > 0) {
                final Object n = ((JSONObject) json).opt(nameProperty);
                if (n != null && n instanceof String && ((String) n).length() > 0) {
                    // ...but prefer defined name property value, when available
                    id = (String) n;
                }
            }
            List<Object> values = childFields.get(id);
            if (values == null) {
                values = new ArrayList<Object>();
                childFields.put(id, values);
            }
            values.add(value);
        } else if (json instanceof JSONArray) {
            // Elements are processed in order and merged by id, so ids A, B, A yield A with the
            // first and third values and B with the second.
            for (int i = 0; i < ((JSONArray) json).length(); ++i) {
                final Object item = ((JSONArray) json).get(i);
                final Map<String, List<Object>> cf = getChildField(item, valProperty, nameProperty, altName);
                addAllFields(childFields, cf);
            }
        }

        return childFields;
    }

    /**
     * Returns fields itself. A new key stores moreFields' list instance directly, so later merges
     * under that key append to that same list; an existing key gets the new values after its
     * current ones, keeping insertion order.
     */
    private Map<String, List<Object>> addAllFields(Map<String, List<Object>> fields, Map<String, List<Object>> moreFields) {
        for (Map.Entry<String, List<Object>> fieldEntry : moreFields.entrySet()) {
            final String id = fieldEntry.getKey();
            List<Object> values = fields.get(id);
            if (values == null) {
                fields.put(id, fieldEntry.getValue());
            } else {
                values.addAll(fieldEntry.getValue());
            }
        }
        return fields;
    }
}
