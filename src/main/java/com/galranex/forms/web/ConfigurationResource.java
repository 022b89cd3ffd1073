/*
 * Runs installation health checks and folds their outcomes into one Status: database schema and
 * encoding, mail connection, insight server reachability, and users below a minimum upgrade
 * version. The GET handler runs them with collecting lists and forwards the rows to
 * checkConfig.xsl as Saxon ListIterators. isConfigOk runs them without lists as a pass/fail gate.
 * Each check appends one row across four parallel lists through add, so index i in titles, descrs,
 * status and help describes the same check. The last merged result is kept in configStatus and
 * shared by both entry points.
 */
package com.galranex.forms.web;

import com.obvefen.forms.database.UserDBUtil;
import com.obvefen.forms.insight.client.SubmissionDAO;
import com.galranex.forms.core.Handler;
import com.galranex.forms.core.Redirector;
import com.galranex.forms.core.Resource;
import com.galranex.forms.storage.jdbc.JdbcResourceDAO;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.sf.saxon.om.ListIterator;
import net.sf.saxon.value.StringValue;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.mail.javamail.JavaMailSenderImpl;
import org.springframework.web.util.HtmlUtils;

public class ConfigurationResource extends Resource {
    private static final Logger LOGGER = LoggerFactory.getLogger("com.obvefen.forms.web.ConfigurationResource");

    /**
     * mergeStatus treats Error as overriding everything and Warning as overriding only Ok. Skipped
     * is kept only when it is the first result.
     */
    public enum Status {
    	Error,
    	Warning,
    	Ok,
    	Skipped
    };

    /**
     * When true, the database and mail checks report Skipped, and isConfigOk returns true without
     * running any check.
     */
    @Value( "${obvefen.config.skipcheck:false}" )
    private boolean skipCheck = false;
    @Value( "${obvefen.db.check.encoding:true}" )
    private boolean checkEncoding = true;
    @Value( "${obvefen.db.encoding.error:true}" )
    private boolean wrongEncodingError = true;
    /**
     * Defaults to the empty string and is passed unchanged to findStaleUsers.
     */
    @Value( "${obvefen.upgrade.min.version:}" )
    private String minUpgradeVersion;

    /**
     * Stays null until a check has run, so getStatus can return null.
     */
    private Status configStatus;
    public Status getStatus() {
    	return configStatus;
    }
    /**
     * Built once and reused for every GET.
     */
    private Redirector template = new Redirector("/WEB-INF/xsl/app/checkConfig.xsl").forward();

    @Autowired
    SubmissionDAO solrSubmissionDAO;

    @Autowired
    JavaMailSenderImpl mailSender;

    @Autowired
    private JdbcResourceDAO resourceDAO;

    public ConfigurationResource () {
        handle("GET", new Handler() {
            @Override
            public void handle(String path,
                    HttpServletRequest request,
                    HttpServletResponse response)
                            throws ServletException, IOException {
                List<StringValue> titles = new ArrayList<StringValue>();
                List<StringValue> descrs = new ArrayList<StringValue>();
                List<StringValue> status = new ArrayList<StringValue>();
                List<StringValue> help   = new ArrayList<StringValue>();

                try {
                    // Also stored in configStatus, so a later isConfigOk sees an Ok result and
                    // returns without rechecking.
                    configStatus = checkConfig(
                            titles,descrs,status,help);
                    request.setAttribute("configStatus", configStatus.toString());
                } catch(Exception e) {
                    // If a check throws, the page still renders the rows added before the failure,
                    // with the status flagged as Error.
                    request.setAttribute("configStatus", Status.Error);
                }
                request.setAttribute("titles",new ListIterator(titles));
                request.setAttribute("descrs",new ListIterator(descrs));
                request.setAttribute("status",new ListIterator(status));
                request.setAttribute("help",new ListIterator(help));

                template.handle(path, request, response);
            }
        });
    }

    public boolean isConfigOk() {
    	// An Ok result is cached: once a run returns Ok, later calls never recheck, while Warning
    	// or Error results are rechecked on every call.
    	if (skipCheck || configStatus == Status.Ok) {
    		return true;
    	}
    	// Null lists make add skip row collection, so only the status and the logging remain.
    	configStatus = checkConfig(null, null, null, null);
    	// warnings pass thru but errors dont
    	return configStatus != Status.Error;
    }

    private Status checkConfig (
    		List<StringValue> titles,
    		List<StringValue> descrs,
    		List<StringValue> status,
    		List<StringValue> help) {
        // Starts null so the first check's status is adopted as is. All four checks always run;
        // none short-circuits the rest.
        Status result = null;

        result = mergeStatus(result,checkObvefenDb(titles, descrs, status, help));
        result = mergeStatus(result,checkMailSession(titles, descrs, status, help));
        result = mergeStatus(result,checkInsightServer(titles, descrs, status, help));
        result = mergeStatus(result,checkStaleUsers(titles, descrs, status, help));
        return result;
    }
    /**
     * Trace: Ok, Warning, Ok, Ok merges to Warning. Ok, Error, Warning stays Error, because
     * Warning only replaces Ok. Skipped followed by Warning stays Skipped.
     */
    private Status mergeStatus(Status result,Status s) {
    	// catch any nulls
        if (s == null)     s = Status.Ok;
    	if (result == null) result = s;
    	// error!=ok but warning==ok
    	if (s == Status.Error  ) result = Status.Error;
    	if (s == Status.Warning && result == Status.Ok) result = s;
    	return result;
    }
    private Status checkObvefenDb (
    		List<StringValue> titles, List<StringValue> descrs, List<StringValue> status,
    		List<StringValue> help) {
    	final String TITLE = "Database schema";
    	final String HELP = ApplicationContainer.DBSETUP_DOCS_URL;

    	// The encoding check is governed by ApplicationContainer's flags. An encoding failure
    	// returns early, so the schema check does not run in that case.
    	if(skipCheck) return add(titles, descrs, status, help, TITLE, null, Status.Skipped, HELP);
        // check character encoding
        Exception ex = null;
        if(ApplicationContainer.isCheckEncoding()) {
            ex = UserDBUtil.checkUserDBUtf8();
            if (ex != null) {
            	String descr = ex.getMessage();
            	return add(titles, descrs, status, help, TITLE, descr,
            			ApplicationContainer.isWrongEncodingError() ? Status.Error : Status.Warning, HELP);
            }
        }
        ex = UserDBUtil.checkUserDB();
        if (ex != null) {
        	String descr = ex.getMessage();
        	return add(titles, descrs, status, help, TITLE, descr, Status.Error, HELP);
        }
        return add(titles, descrs, status, help, TITLE, null, Status.Ok, HELP);
    }

    private Status checkMailSession (
    		List<StringValue> titles, List<StringValue> descrs, List<StringValue> status,
    		List<StringValue> help) {
    	final String TITLE = "Email Configuration";
    	final String HELP = ApplicationContainer.INSTALLTASKS_DOCS_URL+"#InstallationTasks-Emailconfiguration";

    	if(skipCheck) return add(titles, descrs, status, help, TITLE, null, Status.Skipped, HELP);

        try {
            // Any Throwable from testConnection yields only a Warning. A passing check is recorded
            // under the title "SMTP Configuration".
            mailSender.testConnection();
        } catch(Throwable e) {
        	String descr = "The mail resource was not configured and email functionality will not function correctly. "
                    + "Was the obvefen Mail Data Source (mail/sharedfrevvoDS) properly configured?";
            return add(titles, descrs, status, help, TITLE, descr, Status.Warning, HELP, e);
        }
        return add(titles, descrs, status, help, "SMTP Configuration", null, Status.Ok, HELP);
    }

    private Status  checkInsightServer (
    		List<StringValue> titles, List<StringValue> descrs, List<StringValue> status,
    		List<StringValue> help) {
    	final String TITLE = "Insight Server Configuration";
    	final String HELP = ApplicationContainer.INSTALLTASKS_DOCS_URL+"#InstallationTasks-ConfiguretheInsightServer";

        // Not subject to skipCheck; any Throwable from ping is an Error.
        try {
            solrSubmissionDAO.ping();
        } catch(Throwable t) {
        	String descr = "The insight server was not properly configured and the dashboard will not "
                    + "function correctly. Make sure the server is running and the url is correctly set.";
            return add(titles, descrs, status, help, TITLE, descr, Status.Error, HELP, t);
        }
        return add(titles, descrs, status, help, TITLE, null, Status.Ok, HELP);
    }

    private Status  checkStaleUsers (
            List<StringValue> titles, List<StringValue> descrs, List<StringValue> status,
            List<StringValue> help) {
    final String TITLE = "User Upgrade Threshold";
    final String HELP = ApplicationContainer.INSTALLTASKS_DOCS_URL+"#InstallationTasks-UserUpgradeThreshold";

    // Each entry holds tenant, user and version, which are HTML-escaped because they are embedded
    // in the table markup of the description. An empty list gives Ok with no description; any
    // stale user gives Warning.
    List<String[]> users = resourceDAO.findStaleUsers(minUpgradeVersion);
    String descr = users.isEmpty() ? null
    : "The following users are below the required minimum version of " + minUpgradeVersion + ". <table  style='border: 1px solid black; width: 100%; border-collapse: collapse;'><tr><th>Tenant</th><th>User</th><th>Version</th></tr>"
    		+ users.stream().map(e-> "<tr><td>" + escapeHtml(e[0]) + "</td><td>" + escapeHtml(e[1]) + "</td><td>" + escapeHtml(e[2]) + "</td></tr>").collect(Collectors.joining())
            + "</table>";
    return add(titles, descrs, status, help, TITLE, descr, users.isEmpty()? Status.Ok:Status.Warning, HELP, null);
    }

    private final static Status add(
    		List<StringValue> titles, List<StringValue> descrs, List<StringValue> status,
    		List<StringValue> help, String t, String d, Status s, String h
    		) {
    	return add(titles, descrs, status, help, t, d, s, h, null);
    }
    /**
     * Error is always logged, other statuses only when a throwable is given. The row is then
     * appended and s returned, so checks can end with return add(...).
     */
    private final static Status add(
    		List<StringValue> titles, List<StringValue> descrs, List<StringValue> status,
    		List<StringValue> help, String t, String d, Status s, String h, Throwable e
    		) {
    	String message = "Configuration warning: "+t+" - "+(d != null ? d : "<no details>");
        if(s == Status.Error) {
           if(e != null) {
              LOGGER.error(message,e); // log the caught stack
           } else {
              LOGGER.error(message);
           }
        } else if(e != null) {
           LOGGER.warn(message,e); // log the caught stack
        }

        add(titles,t);
    	add(descrs,d);
    	add(status,s.toString());
    	add(help,h);
    	return s;
    }
    private static String escapeHtml(String s) {
    	return s == null ? null : HtmlUtils.htmlEscape(s, "UTF-8");
    }
    /**
     * A null list means no collection. A null value is stored as an empty string so the four lists
     * stay index-aligned.
     */
    private final static void add(List<StringValue> values, String value) {
    	if (values != null)
    		values.add(StringValue.makeStringValue(value != null ? value : ""));
    }
}
