package com.galranex.forms.util;

/**
 * Classifies URI strings as internal by a custom scheme prefix or by the first path segment after
 * the host. Matching is case-sensitive, and the segment must end the path or be followed by "/".
 */
public class UrlUtil {
	
	//----- Path for internal URL prefixes -------

	private final static String GOOGLE_PATH = "/google";
	private final static String PVE_PATH = "/pve";
	private final static String BOX_PATH = "/box";
	private final static String SHAREPOINT_PATH = "/sharepoint";
	private final static String FRESHBOOKS_PATH = "/freshbooks";


	/**
	 * Check if URI represents internal URL.
	 * See {@link com.galranex.forms.util.UrlUtil#isObvefenUrl} for details.
	 *
	 * @param uriString URI in string format.
	 * @return <code>true</code> if URI represents internal URL<br>
	 * 		   <code>false</code> otherwise.
	 */
	public static boolean isInternalUrl(String uriString) {
		// Only this entry point accepts null. The individual isXxxUrl checks dereference their
		// argument.
		if (uriString == null)
			return false;
		if (isObvefenUrl(uriString))
			return true;
		if (isGoogleUrl(uriString))
			return true;
		if (isPveUrl(uriString))
			return true;
		if (isBoxUrl(uriString))
			return true;
		if (isFreshbooksUrl(uriString))
			return true;

		return false;
	}
	
	/**
	 * Check if URI represents internal OBVEFEN URL.
	 *
	 * @param uriString URI in string format.
	 * @return <code>true</code> if URI represents internal OBVEFEN URL<br>
	 * 		   <code>false</code> otherwise.
	 */
	public static boolean isObvefenUrl(String uriString) {
		return uriString.startsWith("obvefen://");
	}

	/**
	 * A URI path starting with /google represents the url for Google
	 * documents.
	 */
	public static boolean isGoogleUrl(String uriString) {
		String urlPath = getUriPathQuery(uriString);
		// "/google" and "/google/doc" match, while "/googledocs" and "/google?x" do not.
		return urlPath.equals(GOOGLE_PATH) || urlPath.startsWith(GOOGLE_PATH + "/");
	}
	
	/**
	 * A URI path starting with /pve represents a PVE url.
	 */
	public static boolean isPveUrl(String uriString) {
		String urlPath = getUriPathQuery(uriString);
		return urlPath.equals(PVE_PATH) || urlPath.startsWith(PVE_PATH + "/");
	}

	/**
	 * A URI path starting with /box represents the url internal documents.
	 */
	public static boolean isBoxUrl(String uriString) {
		String urlPath = getUriPathQuery(uriString);
		return urlPath.equals(BOX_PATH) || urlPath.startsWith(BOX_PATH + "/");
	}

	/**
	 * A URI path starting with /sharepoint represents the url internal documents.
	 */
	public static boolean isSharepointUrl(String uriString) {
		String urlPath = getUriPathQuery(uriString);
		return urlPath.equals(SHAREPOINT_PATH) || urlPath.startsWith(SHAREPOINT_PATH + "/");
	}

	/**
	 * A URI path starting with /freshbooks represents the url internal documents.
	 */
	public static boolean isFreshbooksUrl(String uriString) {
		String urlPath = getUriPathQuery(uriString);
		return urlPath.equals(FRESHBOOKS_PATH) || urlPath.startsWith(FRESHBOOKS_PATH + "/");
	}

	/**
	 * Returns the remainder of the URI which may not itself be a URI. For example, the following
	 * all return <code>/path?query</code>: <ul><li> <code>https://googleapis.com/path?query</code></li><li>
	 * <code>https://localhost/path?query</code></li><li> <code>http://host.example:8080/path?query</code></li>
	 * </ul>
	 */
	protected static String getUriPathQuery(String uriString) {
		if (uriString == null)
			return null;
		int i = uriString.indexOf("://");
		if (i >= 0) {
			i += "://".length();
		}
		// Without "://", i is -1, which indexOf treats as 0, so a bare "/pve/x" is returned whole.
		// With no "/" after the host, the input is returned unchanged.
		i = uriString.indexOf("/", i);
		if (i >= 0) {
			uriString = uriString.substring(i);
		}
		return uriString;
	}
}
