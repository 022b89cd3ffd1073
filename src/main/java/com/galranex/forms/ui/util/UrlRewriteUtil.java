/*
 * Maps a URL onto the base URI of a configured connector. The first provider check that matches
 * and has a base URI set wins, and the URL's path and query are then resolved against that base
 * with EMF URI. URLs recognised by isObvefenUrl are rewritten by HttpClientHolder, and all others
 * are returned unchanged.
 */
package com.galranex.forms.ui.util;

import com.obvefen.connectors.ConnectorsUtil;
import com.obvefen.http.HttpClientHolder;
import com.galranex.forms.util.UrlUtil;

import org.eclipse.emf.common.util.URI;

public class UrlRewriteUtil extends UrlUtil {

	public static String rewriteUrl(String urlString) {
		if (urlString == null) {
			return null;
		}
		// Only the path and query take part in resolution, so the connector's base supplies the
		// scheme and host.
		String urlPath = getUriPathQuery(urlString);

		if (isGoogleUrl(urlPath) && ConnectorsUtil.getGOOGLE_CONNECTOR_URI() != null) {
			return URI.createURI(urlPath).resolve(URI.createURI(ConnectorsUtil.getGOOGLE_CONNECTOR_URI().toString()))
					.toString();
		} else if (isPveUrl(urlString) && ConnectorsUtil.getPVE_URI() != null) {
			return URI.createURI(urlPath).resolve(URI.createURI(ConnectorsUtil.getPVE_URI().toString())).toString();
		} else if (isBoxUrl(urlString) && ConnectorsUtil.getBOX_CONNECTOR_URI() != null) {
			return URI.createURI(urlPath).resolve(URI.createURI(ConnectorsUtil.getBOX_CONNECTOR_URI().toString()))
					.toString();
		} else if (isSharepointUrl(urlString) && ConnectorsUtil.getSharePointConnectorUri() != null) {
			return URI.createURI(urlPath).resolve(URI.createURI(ConnectorsUtil.getSharePointConnectorUri().toString()))
					.toString();
		} else if (isFreshbooksUrl(urlString) && ConnectorsUtil.getFreshbooksServiceUri() != null) {
			return URI.createURI(urlPath).resolve(URI.createURI(ConnectorsUtil.getFreshbooksServiceUri().toString()))
					.toString();
		} else if (isObvefenUrl(urlString)) {
			return HttpClientHolder.rewriteObvefenUrl(urlString);
		}
		return urlString;
	}
}
