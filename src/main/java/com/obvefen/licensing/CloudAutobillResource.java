/*
 * Serves two monthly billing steps over HTTP. GET queries every licensed SaaS tenant for the month
 * that lies interval months back. generateDocument and calculatePrice turn each row into a priced
 * customer element, and the XML is streamed back. PUT takes that XML as an uploaded file, sends it
 * as multipart to the billing connector's recurring endpoint, and mails an HTML summary of the
 * per-line results. The handlers share no state, and the only database write is the clearing of a
 * tenant's first-month flag during GET.
 */
package com.obvefen.licensing;

import com.obvefen.billing.database.DBUtil;
import com.obvefen.billing.database.LicenseDBUtil;
import com.obvefen.connectors.ConnectorsUtil;
import com.obvefen.http.HttpClientHolder;
import com.obvefen.security.Subject;
import com.galranex.forms.core.Handler;
import com.galranex.forms.core.Resource;
import com.galranex.forms.ui.util.AuthUtil;
import com.galranex.forms.ui.util.ObvefenException;
import com.galranex.forms.ui.util.Utilities;
import com.galranex.forms.web.ApplicationContainer;

import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.commons.fileupload.FileItem;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CloudAutobillResource extends Resource {

	public static final Logger LOGGER =  LoggerFactory.getLogger("com.obvefen.licensing.CloudAutoBillResource");

	/**
	 * Both handlers are registered once, when the object is built, and each request runs through
	 * the anonymous Handler for its method.
	 */
	public CloudAutobillResource() {
        handle("GET", new Handler() {
            @Override
            public void handle(final String path, final HttpServletRequest request, final HttpServletResponse response)
                    throws ServletException, IOException {
                // interval counts months back from today and defaults to 1, the previous month. A
                // non-numeric value makes parseInt throw before any query runs.
                int interval = 1;
                String intS = request.getParameter("interval");
                if (intS != null && intS.length() > 0)
                    interval = Integer.parseInt(intS);
                String simulate = request.getParameter("simulate");

                // simulate selects the data source: 0, the default, queries the database, and 1
                // builds four random sample customers without a connection.
                int behaviour = 0;
                if (simulate != null && simulate.length() > 0)
                    behaviour = Integer.parseInt(simulate);

                // For each tenant the query counts production forms and the production submissions
                // dated in the target calendar month, split into SUBMITTED, SAVED and all other
                // states. A license qualifies if it has no end date or ends on or after the first
                // day of that month. For example, a run in March with interval 1 matches
                // February's month and year, and the cut-off is the first day of February.
                String sql = "SELECT l.customerId, l.tenant as tenantId, l.plan, l.billingData, (select count(*) from formmetadatatype fmt where l.tenant=fmt.tenantid and deploystate='PRODUCTION' and deleted is null ) as prodForms, " +
                        "(select count(*) from formsubmission fs  where l.tenant=fs.tenantid and fs.production<>0 and fs.state='SUBMITTED' " +
                        "and MONTH(submitteddate)=MONTH(CURRENT_DATE() - INTERVAL " + interval + " MONTH) " +
                        "and YEAR(submitteddate)=YEAR(CURRENT_DATE() - INTERVAL " + interval + " MONTH)) as 'prodSubs', " +
                        "(select count(*) from formsubmission fs  where l.tenant=fs.tenantid and fs.production<>0 and fs.state='SAVED' " +
                        "and MONTH(submitteddate)=MONTH(CURRENT_DATE() - INTERVAL " + interval + " MONTH) " +
                        "and YEAR(submitteddate)=YEAR(CURRENT_DATE() - INTERVAL " + interval + " MONTH)) as 'savedSubs', " +
                        "(select count(*) from formsubmission fs  where l.tenant=fs.tenantid and fs.production<>0 and fs.state<>'SUBMITTED'" +
                        " and fs.state<>'SAVED' " +
                        "and MONTH(submitteddate)=MONTH(CURRENT_DATE() - INTERVAL " + interval + " MONTH) " +
                        "and YEAR(submitteddate)=YEAR(CURRENT_DATE() - INTERVAL " + interval + " MONTH)) as 'midSubs' " +
                        "from licenses l join tenants t on l.tenant=t.tenant where (l.endDate is null or l.endDate >= date(DATE_FORMAT(CURRENT_DATE() - INTERVAL " + interval + " MONTH, '%Y-%m-01'))) " +
                        " and l.version = 'SAAS' and l.tenant != 'd' and (l.plan = 'P1' or l.plan = 'P2' or l.plan = 'P3' or l.plan = 'P4' or l.plan = 'P5' or l.plan = 'P6') group by l.tenant order by l.tenant";
                // Declared outside the try so that finally can reach them. They stay null in
                // simulate mode.
                Connection c = null;
                PreparedStatement s = null;
                ResultSet r = null;
                try {
                    Document document = null;
                    if (behaviour == 0) {
                        c = DBUtil.getDataSource().getConnection();
                        s = c.prepareStatement(sql);
                        r = s.executeQuery();
                        document = generateDocument(r);
                    } else if (behaviour == 1) {
                        document = generateDocument(null);
                    }
                    // Pretty-prints the DOM into the response body, then writes the same output
                    // again to standard out.
                    Transformer t = TransformerFactory.newInstance().newTransformer();
                    t.setOutputProperty(OutputKeys.INDENT, "yes");
                    t.transform(new DOMSource(document), new StreamResult(response.getOutputStream()));
                    t.transform(new DOMSource(document), new StreamResult(System.out));
                } catch (Exception ex) {
                    // Every failure, including a transform error, is logged and rethrown as a
                    // ServletException.
                    LOGGER.warn("Autobill query failed with exception.",ex);
                    throw new ServletException(ex);
                } finally {
                    // Closing depends on the result set, so simulate mode, which opens nothing,
                    // skips it.
                    if (r != null) {
                        DBUtil.close(r,s,c);
                    }
                }
            }
        });

        // Expects a multipart body whose first file part is the XML that GET produces, plus a "be"
        // parameter naming who receives the summary email.
        handle("PUT", new Handler() {
            @Override
            public void handle(final String path, final HttpServletRequest request, final HttpServletResponse response)
                    throws ServletException, IOException {

                JSONObject fbr = null;
                // The default recipient stays in place if decoding "be" throws, so the failure
                // mail sent from the catch still has an address.
                String whoEmail = "billing@vendor.example";
                InputStream is = null;
                try {
                	whoEmail = URLDecoder.decode(request.getParameter("be"), "utf-8");

                	// decode PUT body, taking the first uploaded file
                    List<FileItem> l = Utilities.parseRequest(request);
                    // Only the first uploaded file is used; form fields and any later files are
                    // ignored.
                    for (FileItem f : l){
    					if (!f.isFormField()){
    						is = f.getInputStream();
    						break;
    					}
                    }
                    if (is == null)
                    	throw new IllegalStateException("License Autobill PUT request is missing content");

                    Subject subject = AuthUtil.getCurrentSubject(request);

                    // Missing or anonymous subjects go to CloudBuyNowResource.blastImOuttaHere and
                    // return with no connector call and no email. The body has already been parsed
                    // by this point, and finally still closes the stream.
                    if (subject == null || subject.isAnonymous()) {
                        CloudBuyNowResource.blastImOuttaHere(path, request, response);
                        return;
                    }

					// A non-200 status throws before fbr is set, so the catch then mails the
					// failure text with the stack trace.
					fbr = performFreshbooksRequest(ConnectorsUtil.getFreshbooksServiceUri() + "/recurring", is);
					sendEmail(fbr, whoEmail, null);
                } catch (Exception ex) {
                	// JSON errors raised while building the failure mail are swallowed, so the
                	// exception that gets rethrown is the original one.
                	try{sendEmail(fbr, whoEmail, ex);}catch(JSONException jsonx){}
                	throw new ServletException(ex);
                } finally {
                	// The upload stream is closed here, not in performFreshbooksRequest, and this
                	// covers every path, including the anonymous early return.
                	if (is != null)
                		is.close();
                }
			}
		});
	}

    /**
     * Wraps the XML stream as a single text/xml file part named cloudautobill.xml and sends it
     * with PUT. The stream is read while the request executes, so it must still be open at that
     * point.
     */
    private JSONObject performFreshbooksRequest(String url, InputStream is) throws IOException{
		HttpPut pm = HttpClientHolder.get().httpPut(url);
		MultipartEntityBuilder builder = MultipartEntityBuilder.create()
				.setCharset(StandardCharsets.UTF_8);
		builder.addBinaryBody("cloudautobill.xml", is, ContentType.TEXT_XML, "cloudautobill.xml");
		pm.setEntity(builder.build());

		// try-with-resources releases the response after the body is read, and also when the
		// status check throws.
		try (CloseableHttpResponse response = HttpClientHolder.getHttpClient().execute(pm)) {
			int status = response.getStatusLine().getStatusCode();
			if (status != 200) {
				//TODO throw a better ex
				throw new ObvefenException("Freshbooks operation for URL: " + url + " failed. HTTP Status: " + status);
			}
			return CloudBuyNowResource.getResponse(response);
		}
	}

	/**
	 * Builds an HTML body and mails it to whoEmail. When overallstatus is "ok", it lists the
	 * result lines whose rs_status is "fail" and then those whose rs_status is "ok"; lines with
	 * any other status appear in neither list. Any other reply, including a null one, produces the
	 * failure text, plus the exception message and stack trace when an exception is given.
	 */
	private void sendEmail(JSONObject fbr, String whoEmail, Exception e) throws JSONException, IOException{
		String subject = null;
		StringBuilder sb = new StringBuilder();
		Calendar cal = Calendar.getInstance();
		// The heading names the previous calendar month in MMM-yyyy form, whatever interval GET
		// used. A run in January therefore names December of the prior year.
		cal.add(Calendar.MONTH, -1);
		String pmy = new SimpleDateFormat("MMM-yyyy").format(cal.getTime());
		subject = "[AUTOBILL] Status";
		sb.append("<p>Autobilling status for " + pmy + "</p>");
		// isNull is checked before getString, so a missing or null overallstatus counts as failure
		// instead of throwing.
		if (fbr == null || fbr.isNull("overallstatus") || !"ok".equals(fbr.getString("overallstatus"))){
			sb.append("<p><strong>The DAMN thing failed completely. View LOG files and/or manually intervene unfortunately.");
			sb.append(" Maybe the Freshbooks Connector is down?</strong></p>");
			if (e != null){
				sb.append("<p>Got Exception: " + e.getMessage() + "</p>");
			    StringWriter sw = new StringWriter();
			    PrintWriter pw = new PrintWriter(sw);
			    e.printStackTrace(pw);
			    pw.close();
			    sw.close();
				sb.append("<p>" + sw.toString() + "</p>");
			}

		} else {
			JSONArray arr = fbr.getJSONArray("result");
			sb.append("<h3>Monthly Price Set FAILURES</h3>");
			sb.append("<ul>");
			// Every result line must carry rs_status, description, price and id. If one is
			// missing, getString or getDouble throws JSONException and no mail is sent.
			for (int i=0; i < arr.length(); i++){
				JSONObject line = arr.getJSONObject(i);
				if ("fail".equals(line.getString("rs_status"))){
					sb.append("<li>" + line.getString("description") + " for $" + line.getDouble("price") + " for recurring id " + line.getString("id") + "</li>");
				}
			}
			sb.append("</ul>");
			sb.append("<h3>Monthly Price Set SUCCESS</h3>");
			sb.append("<ul>");
			for (int i=0; i < arr.length(); i++){
				JSONObject line = arr.getJSONObject(i);
				if ("ok".equals(line.getString("rs_status"))){
					sb.append("<li>" + line.getString("description") + " for $" + line.getDouble("price") + " for recurring id " + line.getString("id") + "</li>");
				}
			}
			sb.append("</ul>");
		}


		// Only the recipient, subject and body are supplied; the other arguments are passed as
		// null.
		ApplicationContainer.sendEmail(null, whoEmail, null, null, subject, sb.toString());
	}

    /**
     * Builds a namespaced root with one customer element per tenant. A null result set switches to
     * random sample data. Otherwise each row's counts are copied as text, and the price is taken
     * from the row's billingData JSON.
     */
    private Document generateDocument(ResultSet rs) throws ParserConfigurationException, DOMException,
            SQLException, JSONException {
        String targetNamespace = "http://www.vendor.example/cloudautobill";
        DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
        DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();
        Document document = documentBuilder.newDocument();
        // Only the root carries the namespace, under prefix p0. Customer rows are created in the
        // empty namespace, and their fields with plain createElement.
        Element rootElement = document.createElementNS(targetNamespace, "p0:cloudautobill");
        document.appendChild(rootElement);

        if (rs == null) {

            // Sample mode: tenants 0 and 1 get plan P1, and tenants 2 and 3 get P2, each with
            // random form and submission counts.
            for (int i=0; i<4; i++) {
                Element row = document.createElementNS("", "customer");
                rootElement.appendChild(row);

                String tenantId = "tenant." + i;
                String plan = i < 2 ? "P1" : "P2";
                int pf = (int)Math.round(Math.random()*50);
                int ps = (int)Math.round(Math.random()*300);
                // Saved counts equal the submitted counts, and other unfinished counts are three
                // times them. For example, ps 100 gives ss 100 and ms 300.
                int ss = ps * 1;
                int ms = ps * 3;
                appendChild(document, row, "tenantId", tenantId);
                appendChild(document, row, "plan", plan);
                appendChild(document, row, "prodForms", "" + pf);
                appendChild(document, row, "prodSubs", "" + ps);
                appendChild(document, row, "savedSubs", "" + ss);
                appendChild(document, row, "midSubs", "" + ms);
                // NOT FOUND needs a positive multiple of 7, so none of the four sample rows gets
                // it; each gets the fixed prefix followed by its index.
                appendChild(document, row, "recurringId", i > 0 && i % 7 == 0 ? "NOT FOUND" : "1067" + i);
                double price = 0;
                if ("P1".equals(plan))
                    price = calculatePrice(pf,  ps,  ms,  ss,  0,	10,       20,    0,      50,    1,       950,  .1,  .03,   0,   0,   0,   50,  0,  0,       0,  0,  0,     0,  0);
                else if ("P2".equals(plan))
                    price = calculatePrice(pf,  ps,  ms,  ss,  0,	12,       20,    5,      200,    1,       800,  .15, .05,   0,   0,   0,   50,  0,  0,       0,  0,  0,     0,  0);

                // The price is written as Java's double text, for example 115.0.
                appendChild(document, row, "price", "" + price);
                appendChild(document, row, "name", "LF-OL Monthly Subscription");
                appendChild(document, row, "desc", "Live Forms Monthly Fee for: " + tenantId);

            }


        } else {
            // One customer element per result row, in the tenant order the query returns.
            while (rs.next()) {
                Element row = document.createElementNS("", "customer");
                rootElement.appendChild(row);

                String tenantId = rs.getString("tenantId");
                String plan = rs.getString("plan");
                String pfs = rs.getString("prodForms");
                String pss = rs.getString("prodSubs");
                String sss = rs.getString("savedSubs");
                String mss = rs.getString("midSubs");
                String bds = rs.getString("billingData");
                boolean fmon = false;
                JSONObject bd = null;

                appendChild(document, row, "tenantId", tenantId);
                appendChild(document, row, "plan", plan);
                appendChild(document, row, "prodForms", pfs);
                appendChild(document, row, "prodSubs", pss);
                appendChild(document, row, "savedSubs", sss);
                appendChild(document, row, "midSubs", mss);

                // A row without billingData gets recurringId NOT FOUND and skips pricing, so it
                // has no price, name or desc children.
                if (bds != null && bds.length() > 0) {
                    // Once billingData exists, mrid is required: getString throws JSONException if
                    // it is absent, and the whole GET fails.
                    bd = new JSONObject(rs.getString("billingData"));
                    appendChild(document, row, "recurringId", bd.getString("mrid"));
                    if (!bd.isNull("fmon"))
                        fmon = bd.getBoolean("fmon");
                } else {
                    appendChild(document, row, "recurringId", "NOT FOUND");
                    continue;
                }
                // P1 and P2 use fixed tier values, with the minimum taken from billingData. P3 to
                // P6 take every tier from billingData, where s1, s1c, s2, s2c, s3c and min are
                // required and the rest default to zero.
                double price = 0;
                // A set fmon flag replaces the formula with a flat price and is saved back as
                // false at once. Running GET again for the same month therefore prices that tenant
                // by formula.
                if (fmon) {
                    price = 50;//first month billed at a flat price, then the flag is cleared
                    String customerId = rs.getString("customerId");
                    bd.put("fmon", false);
                    LicenseDBUtil.updateSaaSBillingData(tenantId, customerId, bd.toString());
                } else if ("P1".equals(plan))
                    price = calculatePrice(Integer.parseInt(pfs),  Integer.parseInt(pss),  Integer.parseInt(mss),  Integer.parseInt(sss),  0,	10,       20,    0,      50,    1,       950,  .1,  .03,   0,   0,   0,   p1p2Min(bd),  0,  0,  optDouble(bd, "d"),  optInt(bd, "pzda"),  optDouble(bd, "pd"),  optInt(bd, "npzda"),  optDouble(bd, "npd"));
                else if ("P2".equals(plan))
                    price = calculatePrice(Integer.parseInt(pfs),  Integer.parseInt(pss),  Integer.parseInt(mss),  Integer.parseInt(sss),  0,	12,   20,    5,      200,    1,       800,  .15, .05,   0,   0,   0,  p1p2Min(bd),  0,  0,  optDouble(bd, "d"),  optInt(bd, "pzda"),  optDouble(bd, "pd"),  optInt(bd, "npzda"),  optDouble(bd, "npd"));
                else if ("P3".equals(plan) || "P4".equals(plan) || "P5".equals(plan) || "P6".equals(plan))
                    price = calculatePrice(Integer.parseInt(pfs),  Integer.parseInt(pss),  Integer.parseInt(mss),  Integer.parseInt(sss),  0,   optInt(bd, "f1"),  optInt(bd, "f1c"),  optInt(bd, "f2c"),  bd.getInt("s1"), bd.getDouble("s1c"), bd.getInt("s2"), bd.getDouble("s2c"), bd.getDouble("s3c"), optDouble(bd, "i1c"), optDouble(bd, "i2c"), optDouble(bd, "i3c"), bd.getDouble("min"), optDouble(bd, "mdc"), optDouble(bd, "svc"), optDouble(bd, "d"), optInt(bd, "pzda"), optDouble(bd, "pd"), optInt(bd, "npzda"), optDouble(bd, "npd"));


                appendChild(document, row, "price", "" + price);
                appendChild(document, row, "name", "LF-OL");
                appendChild(document, row, "desc", "Live Forms Monthly Fee for: " + tenantId);
            }
        }
        return document;
    }

    //p1/p2 minimum price, 50 if not set
    private double p1p2Min(JSONObject bd)throws JSONException{
        // A missing or JSON-null min falls back to 50; any other value must parse as a number.
        if (bd.isNull("min"))
            return 50;
        return bd.getDouble("min");
    }

    /**
     * A missing or null key becomes 0. In calculatePrice, a zero rate removes the matching tier
     * cost, and a discount applies only when its rate is above zero.
     */
    private double optDouble(JSONObject bd, String what)throws JSONException{
        if (bd.isNull(what))
            return 0;
        return bd.getDouble(what);
    }

    /**
     * A missing threshold becomes 0, so a set discount rate then applies to the whole price.
     */
    private int optInt(JSONObject bd, String what)throws JSONException{
        if (bd.isNull(what))
            return 0;
        return bd.getInt(what);
    }

    /**
     * Form counts and submitted counts are first raised to at least 1. Forms cost f1c each up to
     * f1, then f2c each. Submitted ones fill the s1 tier at s1c, then the next s2 at s2c, then s3c
     * beyond. Saved plus other unfinished ones use the same thresholds with i1c, i2c and i3c. The
     * sum plus b is raised to min, discounted, and rounded to cents.
     */
    private double calculatePrice(
            int fv, int psv, int msv, int ssv, double b,
            int f1, int f1c, int f2c,
            int s1, double s1c,             //1st tier
            int s2, double s2c, double s3c, //2nd tier
            double i1c, double i2c, double i3c,
            double min, double mdc, double svc,
            double d, int pzda, double pd, //discounts
            int npzda, double npd) {//non-p1 discount

        //always at least one form.
        fv = Math.max(1, fv); //charge for at least one form

        //always at least one submit
        psv = Math.max(1, psv); //charge for at least one submit

        //forms
        double pfc = fv <= f1 ? ((double)(fv*f1c)) : f1*f1c + (fv-f1)*f2c;

        //submits
        double psc = 0;
        // With the P1 values (s1 50, s1c 1, s2 950, s2c 0.1, s3c 0.03), 100 submits cost 50 +
        // 50*0.1 = 55 and 1200 submits cost 50 + 95 + 200*0.03 = 151. Adding 3 forms at 20 gives
        // 60 + 55 = 115, which is above the minimum of 50.
        if (psv <= s1)
            psc = psv*s1c;
        else if (psv <= s2+s1)
            psc = s1*s1c + (psv-s1)*s2c;
        else //upper tier
            psc = s1*s1c + s2*s2c + (psv-s2-s1)*s3c;

        //saved and other unfinished submissions
        int isv = msv+ssv;
        // Unfinished counts are not raised to 1, so none of them costs nothing.
        double isc = 0;
        if (isv <= s1)
            isc = isv*i1c;
        else if (isv <= s2+s1)
            isc = s1*i1c + (isv-s1)*i2c;
        else
            isc = s1*i1c + s2*i2c + (isv-s2-s1)*i3c;

        //b+p forms+p subs+unfinished subs. minimum enforced
        double price = Math.max(min, b + pfc + psc + isc);

        //flat discount
        if(d > 0)
            price*=(1-d);

        //discount on the part of the price above pzda
        if(pd>0 && price > pzda)
            price = pzda + (price-pzda)*(1-pd);

        // The minimum is applied before the discounts, so the result can end up below min. The
        // flat discount comes first, then each threshold discount cuts only the part above its
        // threshold. For example, 200 with d 0.1 becomes 180; pzda 100 with pd 0.2 gives 100 +
        // 80*0.8 = 164; npzda 150 with npd 0.5 gives 150 + 14*0.5 = 157. The result is then
        // rounded to cents.
        if(npd>0 && price > npzda)//2nd tier
            price = npzda + (price-npzda)*(1-npd);


        //round to nearest hundredth
        return Math.round(price*100)/100.0d;
    }

    private void appendChild(Document document, Element row, String label, String value) {
        // A null value, such as a NULL column, adds no element, so the field is left out of the
        // row instead of being written empty.
        if (value != null) {
            Element col = document.createElement(label);
            col.appendChild(document.createTextNode(value));
            row.appendChild(col);
        }
    }
}
