/*
 * Checks the installed license with the license server and repeats the check on a single daemon
 * thread. create loads the license text and the failed-check count from the persister, starts the
 * executor and queues the first check. Each check posts the license to the server, copies the
 * answer's terms onto the LicenseHolder, then schedules the next check after the license's
 * interval. The static limit getters read the terms of the monitor created last. updateLicense and
 * check synchronize on the monitor, so installing a new license and a running check never
 * interleave.
 */
package com.obvefen.security.service;

import com.obvefen.license.LicenseHolder;
import com.obvefen.security.Constants;
import com.galranex.forms.storage.Persister;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.env.Environment;

/**
 * Keeps the installed license checked with the license server (the security service). The license
 * counts as valid only while the server confirms it and it has not ended; when the server cannot
 * be reached, the license is honoured for at most the license's number of failed checks.
 */
public class LicenseMonitor {
	private static final Logger LOG = LoggerFactory.getLogger("com.obvefen.security.service.LicenseMonitor");

	private static final int DEFAULT_PING_INTERVAL = 60;
	private static final String DATE_FORMAT = "MM/dd/yyyy";

	/**
	 * The monitor created last. It is volatile so the static getters on other threads see a
	 * replacement.
	 */
	private static volatile LicenseMonitor instance;
	private static boolean P_LIC;

	/**
	 * Display strings that apply rewrites after every answer the server returns, whether the
	 * answer is valid or not. They keep these defaults until the first answer arrives.
	 */
	public String CURRENT_EXPIRATION_DATE = "Unknown";
	public String LICENSE_REFRESH_DATE = "Never";

	private final CloseableHttpClient client;
	private final Persister persister;
	private final String serverUrl;
	private final String version;
	private ScheduledExecutorService executor;
	private ScheduledFuture<?> nextCheck;

	/**
	 * license, confirmed and warning are written under the monitor lock but read without it by
	 * isLicensed and the getters, hence volatile.
	 */
	private volatile LicenseHolder license;
	private volatile boolean confirmed;
	private volatile String warning;
	/**
	 * Counts consecutive failed checks and is reset by any applied answer. It is stored through
	 * the persister, so create can restore it after a restart.
	 */
	private int failedPings;

	private LicenseMonitor(CloseableHttpClient client, Persister persister, String serverUrl, String version) {
		this.client = client;
		this.persister = persister;
		this.serverUrl = serverUrl;
		this.version = version;
	}

	/**
	 * Starts the monitor with the given license, or the one stored by the persister when null,
	 * replacing a running monitor.
	 */
	public static synchronized LicenseMonitor create(Environment env, CloseableHttpClient client, Persister persister,
			String serverUrl, String version, String initialLicense) throws IOException {
		if (serverUrl == null || serverUrl.length() == 0) {
			throw new IllegalArgumentException("No license server (obvefen.security.service) configured");
		}
		// A running monitor is shut down first so two executors never check at once. shutdownNow
		// also interrupts its pending check.
		if (instance != null && instance.isAlive()) {
			instance.stop();
		}
		LicenseMonitor monitor = new LicenseMonitor(client, persister, serverUrl, version);
		// An explicit license wins over the stored one. Blank text leaves license null, and the
		// first check then reports No license installed.
		String lic = initialLicense != null ? initialLicense : persister.readLicense();
		Integer pings = persister.readPings();
		// A missing stored count starts at zero.
		monitor.failedPings = pings != null ? pings : 0;
		if (lic != null && lic.trim().length() > 0) {
			monitor.license = new LicenseHolder(lic.trim());
		}
		monitor.executor = Executors.newSingleThreadScheduledExecutor(r -> {
			Thread t = new Thread(r, "license-monitor");
			// Daemon, so the checking thread does not keep the JVM alive.
			t.setDaemon(true);
			return t;
		});
		// The first check runs on the monitor thread, so create returns before it finishes, and
		// isLicensed stays false until the check confirms.
		monitor.executor.execute(monitor::check);
		instance = monitor;
		return monitor;
	}

	public static LicenseMonitor get() {
		return instance;
	}

	/**
	 * @return true if the deployment runs under a permanent license, which is not monitored.
	 */
	public static boolean isP_LIC() {
		return P_LIC;
	}

	public static void setP_LIC(boolean p_lic) {
		P_LIC = p_lic;
	}

	public static int getMaxUsers() {
		LicenseHolder h = current();
		// Returns 0 when no monitor has been created or the monitor holds no license.
		return h != null ? h.getMaxUsers() : 0;
	}

	public static int getMaxNamedUsers() {
		LicenseHolder h = current();
		return h != null ? h.getMaxNamedUsers() : 0;
	}

	public static int getMaxForms() {
		LicenseHolder h = current();
		return h != null ? h.getMaxForms() : 0;
	}

	public static int getMaxSubmissions() {
		LicenseHolder h = current();
		return h != null ? h.getMaxSubmissions() : 0;
	}

	private static LicenseHolder current() {
		LicenseMonitor m = instance;
		return m != null ? m.license : null;
	}

	public boolean isAlive() {
		// False before create sets the executor and after stop. The finally block of check uses it
		// to stop rescheduling.
		return executor != null && !executor.isShutdown();
	}

	public void stop() {
		if (executor != null) {
			executor.shutdownNow();
		}
	}

	public LicenseHolder getLicense() {
		return license;
	}

	public String getServerUrl() {
		return serverUrl;
	}

	/**
	 * @return true while the license server confirms the license and it has not ended.
	 */
	public boolean isLicensed() {
		LicenseHolder h = license;
		// For example, confirmed with an end date of tomorrow is licensed. A null end date never
		// ends, and confirmed false fails whatever the date.
		return confirmed && h != null && (h.getEndDate() == null || new Date().before(h.getEndDate()));
	}

	public boolean isWarned() {
		return warning != null;
	}

	public String getWarning() {
		return warning;
	}

	/**
	 * Installs a new license and checks it with the license server at once.
	 */
	public synchronized void updateLicense(String lic) {
		if (lic == null || lic.trim().length() == 0) {
			return;
		}
		try {
			// A failure to store is only logged. The new license still takes effect in this
			// process, but it may not be read back by create after a restart.
			persister.writeLicense(lic.trim());
		} catch (IOException e) {
			LOG.warn("Could not store the license", e);
		}
		license = new LicenseHolder(lic.trim());
		// Confirmation and the failure count restart for the new license. check runs on the
		// caller's thread, so the result is known when this returns, and the pending check is
		// rescheduled.
		confirmed = false;
		failedPings = 0;
		check();
	}

	private synchronized void check() {
		LicenseHolder h = license;
		try {
			// Without a license nothing is sent, and the finally block still schedules the next
			// check at the default interval.
			if (h == null) {
				confirmed = false;
				warning = "No license installed";
				return;
			}
			try {
				JSONObject r = validate(h.getLicense());
				apply(h, r);
				failedPings = 0;
				// Any applied answer clears the stored failure count, even one saying the license
				// is invalid. If deletePings throws, its IOException lands in the catch below and
				// counts as a failed check.
				persister.deletePings();
			} catch (IOException | JSONException e) {
				// Network errors, non-200 statuses, unparsable bodies, a missing valid flag and
				// bad dates all count as one failed check.
				failedPings++;
				LOG.warn("License check " + failedPings + " with " + serverUrl + " failed: " + e.getMessage());
				try {
					persister.updatePings(failedPings);
				} catch (IOException ex) {
					LOG.warn("Could not store the failed license checks", ex);
				}
				// Grace applies only to a license the server already confirmed. With maxPings 3,
				// failures 1 to 3 keep it licensed with a warning and the fourth revokes it. After
				// a restart confirmed starts false, so a failure then gives no grace.
				if (confirmed && failedPings <= h.getMaxPings()) {
					warning = "The license server could not be reached (" + failedPings + " of " + h.getMaxPings() + " allowed failures)";
				} else {
					confirmed = false;
					warning = "The license could not be confirmed by the license server";
				}
			}
		} finally {
			if (isAlive()) {
				// Using h keeps the interval tied to the license just checked. A zero or negative
				// interval, such as from an answer without pingInterval, falls back to 60 minutes.
				int interval = h != null && h.getPingInterval() > 0 ? h.getPingInterval() : DEFAULT_PING_INTERVAL;
				if (nextCheck != null) {
					// Cancelling the pending check keeps a call from updateLicense from leaving
					// two schedules running side by side.
					nextCheck.cancel(false);
				}
				nextCheck = executor.schedule(this::check, interval, TimeUnit.MINUTES);
			}
		}
	}

	private JSONObject validate(String lic) throws IOException, JSONException {
		// Posts the license, the version and the current failure count as a UTF-8 form. The
		// response is closed by try-with-resources.
		HttpPost post = new HttpPost(serverUrl);
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("action", "validate"));
		params.add(new BasicNameValuePair("license", lic));
		params.add(new BasicNameValuePair("version", version));
		params.add(new BasicNameValuePair("pings", String.valueOf(failedPings)));
		post.setEntity(new UrlEncodedFormEntity(params, StandardCharsets.UTF_8));
		try (CloseableHttpResponse response = client.execute(post)) {
			int status = response.getStatusLine().getStatusCode();
			String body = response.getEntity() != null ? EntityUtils.toString(response.getEntity(), StandardCharsets.UTF_8) : "";
			if (status != 200) {
				throw new IOException("License server answered " + status);
			}
			// A body that is not a JSON object throws JSONException, which check counts as a
			// failure.
			return new JSONObject(body);
		}
	}

	private void apply(LicenseHolder h, JSONObject r) throws JSONException {
		h.setCustomerId(r.optString("customerId", null));
		// edition becomes null when the field is absent, rather than 0.
		h.setEdition(r.has("edition") ? r.getInt("edition") : null);
		h.setStartDate(parseDate(r.optString("startDate", null)));
		h.setEndDate(parseDate(r.optString("endDate", null)));
		// Missing limits become 0 through optInt.
		h.setMaxUsers(r.optInt("maxUsers"));
		h.setMaxNamedUsers(r.optInt("maxNamedUsers"));
		h.setMaxForms(r.optInt("maxForms"));
		h.setMaxSubmissions(r.optInt("maxSubmissions"));
		h.setPingInterval(r.optInt("pingInterval"));
		h.setMaxPings(r.optInt("maxPings"));
		h.setLicenseVersion(r.optString("licenseVersion", null));
		// getBoolean throws when valid is missing or not a boolean, so such an answer counts as a
		// failed check after the terms above were already copied onto the holder.
		confirmed = r.getBoolean("valid");
		// A confirmed license shows the server's optional warning or none. An invalid one always
		// shows a message.
		warning = confirmed ? r.optString("warning", null) : r.optString("message", "The license is not valid");
		// The customer key is published globally only for a confirmed license and is cleared
		// otherwise.
		Constants.customerKey = confirmed ? h.getCustomerId() : null;
		CURRENT_EXPIRATION_DATE = h.getEndDate() != null ? new SimpleDateFormat("MM-dd-yyyy").format(h.getEndDate()) : "Non-expiring";
		LICENSE_REFRESH_DATE = new SimpleDateFormat("MM-dd-yyyy HH:mm").format(new Date());
	}

	/**
	 * Dates arrive as MM/dd/yyyy, for example 12/31/2030. An empty value means no date, and a
	 * parse error becomes a JSONException so check treats it as a failed check.
	 */
	private static Date parseDate(String s) throws JSONException {
		if (s == null || s.length() == 0) {
			return null;
		}
		try {
			return new SimpleDateFormat(DATE_FORMAT).parse(s);
		} catch (ParseException e) {
			throw new JSONException("Invalid license date: " + s);
		}
	}
}
