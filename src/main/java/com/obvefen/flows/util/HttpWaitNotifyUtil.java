/*
 * POSTs a multipart form to an external URI for an HTTP wait-notify step and condenses the reply
 * into a status object. The body holds, in order, the generated name-value pairs of the instance
 * when sendNVPairs is set, the caller's extra pairs, and the notify URL under obvefen.notifyUrl. A
 * 302 reply yields its redirect target, a 200 reply its body text, and any other status or any
 * exception an error code, so the method never throws.
 */
package com.obvefen.flows.util;

import com.obvefen.flows.service.FlowService;
import com.obvefen.http.HttpClientHolder;
import com.obvefen.locale.ObvefenStrings;
import com.galranex.ecore.ETraversor;
import com.galranex.ecore.ETraversorStrategy;
import com.galranex.forms.core.Instance;
import com.galranex.forms.flow.instance.Flow;
import com.galranex.forms.ui.util.DocumentSetUtil;
import com.galranex.forms.ui.util.Utilities;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.util.EntityUtils;

public class HttpWaitNotifyUtil {
	public static class HttpWaitNotifyStatus {
		public boolean synchronous;
		public int httpStatus;
		public String redirectLocation;
		public String errorMsg;
		public String responseBody;
		public int errCode;
	}

	public static HttpWaitNotifyStatus doWaitNotify(String uri, Instance instance, String ftUrl, 
			boolean sendNVPairs, Map<String,String> nvPairs) {
		HttpPost post = HttpClientHolder.get().httpPost(uri);
		MultipartEntityBuilder builder = MultipartEntityBuilder.create()
				.setCharset(StandardCharsets.UTF_8);

		if(sendNVPairs) {
			// A Flow gets its own pair generator; any other instance is walked by ETraversor with
			// the control-visiting strategy, and each visit adds parts to the same builder.
			if (instance instanceof Flow)
				new DocumentSetUtil.FlowNameValuePairGenerator(builder).generateNVPairs((Flow)instance);
			else new ETraversor(new DocumentSetUtil.NameValuePairGenerator(builder), ETraversorStrategy.VISIT_CONTROL_STRATEGY).traverse(instance, null);
		}

		// Extra pairs are added as further parts after the generated ones; a key that repeats a
		// generated name adds a second part rather than replacing it.
		if (nvPairs != null)
			for (String key : nvPairs.keySet())
				builder.addTextBody(key, nvPairs.get(key));

		builder.addTextBody("obvefen.notifyUrl",ftUrl);

		post.setEntity(builder.build());

		if(Utilities.isActionDebug()) {
			FlowService.LOGGER.info("HttpWaitNotify: POSTing to " + uri);
		}

		HttpWaitNotifyStatus hwns = new HttpWaitNotifyStatus();
		// synchronous is always false from this method, and httpStatus stays 0 when the request
		// itself fails.
		hwns.synchronous = false;
		// try-with-resources closes the response on every path, including after the body has been
		// read.
		try (CloseableHttpResponse response = HttpClientHolder.getHttpClient().execute(post)) {
			int status = response.getStatusLine().getStatusCode(); 
			if(status == 302) {
				Header locationHeader = response.getFirstHeader("Location");
				hwns.httpStatus = 302;
				// A 302 without a Location header leaves redirectLocation null while httpStatus is
				// still 302.
				if(locationHeader != null) {
					hwns.redirectLocation = locationHeader.getValue();
				}
				if(Utilities.isActionDebug()) {
					FlowService.LOGGER.info("HttpWaitNotify: REDIRECTing to " + hwns.redirectLocation);
				}
			} else if(status == 200) {
				hwns.httpStatus = 200;
				hwns.responseBody = EntityUtils.toString(response.getEntity());
				if(Utilities.isActionDebug()) {
					FlowService.LOGGER.info("HttpWaitNotify: POST to " + uri + " returned: " + hwns.responseBody);
				}
			} else {
				String errorMsg = ObvefenStrings.get(ObvefenStrings.HTTP_WAIT_NOTIFY_BAD_STATUS);
				FlowService.LOGGER.warn(errorMsg + status);
				hwns.errorMsg = errorMsg;
				hwns.httpStatus = status;
				hwns.errCode = ObvefenStrings.HTTP_WAIT_NOTIFY_BAD_STATUS;
			}
		} catch (Exception e) {
			// An exception while reading a 200 body also lands here, leaving httpStatus 200
			// together with the bad-URL error code.
			String errorMsg = ObvefenStrings.get(ObvefenStrings.HTTP_WAIT_NOTIFY_BAD_URL);
			FlowService.LOGGER.warn(errorMsg + uri);
			hwns.errorMsg = errorMsg;
			hwns.errCode = ObvefenStrings.HTTP_WAIT_NOTIFY_BAD_URL;
		}
		return hwns;
	}

}
