/*
 * Serves and edits the thumbnail image of a form type or flow type, which it reads from request
 * attributes set before the handler runs. GET either renders the upload dialog (edit=true on a
 * non-download instance) or sends the thumbnail through renderThumbnail, which prefers an uploaded
 * asset named thumbnail, then the node's thumbnail path, then a built-in image. POST with
 * edit=true either stores an uploaded image as that asset or picks a built-in image as the
 * thumbnail path and drops the asset, then redirects back to the dialog with any error and the
 * backlink. Both handlers share findThumbnailAsset and fixupCssThumbnailUri.
 */
package com.obvefen.forms;

import com.obvefen.locale.ObvefenLocaleResolver;
import com.obvefen.locale.ObvefenStrings;
import com.obvefen.security.Subject;
import com.galranex.forms.core.Asset;
import com.galranex.forms.core.BaseNode;
import com.galranex.forms.core.CoreFactory;
import com.galranex.forms.core.Handler;
import com.galranex.forms.core.Redirector;
import com.galranex.forms.core.Resource;
import com.galranex.forms.core.ThumbnailedType;
import com.galranex.forms.flow.type.FlowType;
import com.galranex.forms.form.type.FormType;
import com.galranex.forms.storage.PersisterManager;
import com.galranex.forms.ui.util.AuthUtil;
import com.galranex.forms.ui.util.Utilities;
import com.galranex.forms.user.Application;
import com.galranex.forms.web.ApplicationContainer;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.sf.saxon.om.ListIterator;
import net.sf.saxon.value.TextFragmentValue;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ThumbnailResource extends Resource {

	private static final Logger LOGGER = LoggerFactory.getLogger(ThumbnailResource.class.getName());

	// XSL for 'Upload Thumbnail' dialog
	private final Redirector thumbnails_page = new Redirector(
			"/WEB-INF/xsl/app/thumbnails/thumbnails.xsl").forward();

	/**
	 * Prefixes a slash to the container's CSS path; the result is the base for the static default
	 * images below and for the dialog's list of built-in thumbnails.
	 */
	private static final String getCssPath() {
		return "/" +ApplicationContainer.getCssPath();
	}

	/**
	 * These static Redirectors are built once when the class loads, so they use the CSS path
	 * returned at that moment.
	 */
	private final static Redirector thumbnail_form = new Redirector(getCssPath()
			+ "/images/thumbnails/Generic-web-form.png").forward();

	private final static Redirector thumbnail_flow = new Redirector(getCssPath()
			+ "/images/thumbnails/a-work-flow.png").forward();

	private final static Redirector thumbnail_task = new Redirector(getCssPath()
			+ "/images/thumbnails/a-task-list.png").forward();
	
	private final static Redirector thumbnail_shared = new Redirector(getCssPath()
			+ "/images/thumbnails/shared.png").forward();

	private final static Redirector thumbnail_myaccount = new Redirector(getCssPath()
			+ "/images/thumbnails/user-info-icon.png").forward();
    
	private final static Redirector thumbnail_home = new Redirector(getCssPath()
            + "/images/thumbnails/home.png").forward();

	public ThumbnailResource(final boolean download) {
		handle("GET", new Handler() {
			public void handle(String path, HttpServletRequest request, HttpServletResponse response)
					throws ServletException, IOException {

				// Try to load image from asset or redirect
				BaseNode bn;
				ThumbnailedType ft = null;
				// The form type attribute wins; the flow type attribute is read only when no form
				// type is set.
				bn = (BaseNode) request.getAttribute("com.galranex.forms.form.type.FormType");
				if (bn != null)
					ft = (ThumbnailedType) bn;
				else {
					bn = (BaseNode) request.getAttribute("com.galranex.forms.flow.type.FlowType");
					ft = (ThumbnailedType) bn;
				}

				Asset asset = findThumbnailAsset(bn);

				// Render thumbnail dialog
				String edit = request.getParameter("edit");
				// A download instance never shows the dialog, even when edit=true.
				if (!download && "true".equals(edit)) {

					// Check the asset
					if (asset != null) {
						// An uploaded asset takes precedence, so the page gets the thumbnail path
						// only when no asset exists.
						request.setAttribute("asset", true);
					} else if(ft.getThumbnail() != null && ft.getThumbnail().length() > 0) {
						request.setAttribute("thumbnail", fixupCssThumbnailUri(ft.getThumbnail()));
					}
					// Offer the .png images of the default thumbnail folder as choices
					Set<String> paths = getContainer().getServletContext().getResourcePaths(getCssPath() + "/images/thumbnails");
					// getResourcePaths lists the folder's direct entries, so subfolders and
					// non-png files are dropped; each remaining path is wrapped as a Saxon text
					// value for the XSL page.
					List<TextFragmentValue> defaultThumbnails = new ArrayList<>();
					for (String s : paths) {
						if (s.endsWith(".png")) {
							defaultThumbnails.add(new TextFragmentValue(s, null));
						}
					}
					request.setAttribute("obvefen.default.thumbnails", new ListIterator(defaultThumbnails));
					thumbnails_page.handle(path, request, response);
                    return;
				}

				// Render thumbnail or redirect
                renderThumbnail(ft, (Application) request.getAttribute("com.galranex.forms.user.Application"), asset, path, request, response);
			}
		});

		handle("POST", new Handler() {
			public void handle(String path, HttpServletRequest request, HttpServletResponse response)
					throws ServletException, IOException {
				String messageError = null;
				String edit = request.getParameter("edit"); 
				String locale = request.getParameter("locale");
				Subject subject = AuthUtil.getCurrentSubject(request);

				// The handler does nothing unless edit=true.
				if ("true".equals(edit)) {
					// A multipart body is an upload or a Cancel; any other body selects a built-in
					// image by its path.
					if (request.getContentType() != null && request.getContentType().startsWith("multipart/form-data")) {
					    String encodedBackLink = request.getParameter("backlink");
						final Application application = (Application) request.getAttribute("com.galranex.forms.user.Application");
						InputStream iStream = null;
						try {
							List<FileItem> fileItems = Utilities.parseRequest(request, LOGGER);

							// Items are scanned in order: an img-file item keeps its stream for
							// later, and an action item with the value Cancel redirects at once
							// and stops.
							for (final FileItem item : fileItems) {
								if ("img-file".equals(item.getFieldName())) {
									iStream = item.getInputStream();
								} else if ("action".equals(item.getFieldName())) {
								    if ("Cancel".equals(item.getString())) {
								        if (encodedBackLink != null && encodedBackLink.length() > 0) {
								            String decodedBacklink = Utilities.decodeBase64(encodedBackLink);
								            // The backlink is Base64-decoded; a SHARED prefix
								            // sends the user to their tenant's shared page, any
								            // other value is followed only when isSameOriginUrl
								            // accepts it, and everything else falls back to the
								            // form-or-flow list.
								            if (decodedBacklink.startsWith("SHARED")) {
								                response.sendRedirect(ApplicationContainer
                                                        .generateUrl(request, "/tn/" + subject.getTenantId() + "/subject/" + subject.getId() + "/shared"));
								            } else if (isSameOriginUrl(decodedBacklink, request)) {
                                                response.sendRedirect(decodedBacklink);
								            } else {
								                response.sendRedirect("../../formorflowtype");
								            }
								        } else {
								            response.sendRedirect("../../formorflowtype");
								        }
								        // Returning inside the try still runs the finally block,
								        // which closes any stream already taken.
								        return;
								    }
								}

							}

							// Check type
							final BaseNode ft = getFormOrFlowType(request);

							// Callback for persister support
							final InputStream is = iStream;
							// A stream reporting no available bytes is treated as an empty file,
							// and nothing is stored.
							if (is.available() <= 0) {
								messageError = ObvefenLocaleResolver.translate(locale, ObvefenStrings.get(ObvefenStrings.EMPTY_THUMBNAIL_FILE));

							} else {
								try {

									// An exception from anywhere in this callback becomes the
									// bad-file message followed by its localized detail.
									PersisterManager.getPersister().doInTransaction(new Callable<Object>() {
										@Override
										public Object call() throws Exception {
											Asset asset = CoreFactory.eINSTANCE.createAsset();
											asset.setName("thumbnail");
											// The bytes go to the persister under the asset's
											// name, typed as FormType or FlowType; a node of
											// neither type stores no bytes but still gets the new
											// asset.
											if (ft instanceof FormType)
												PersisterManager.getPersister().onNewAsset(application, (FormType) ft, asset.getName(), is);
											else if (ft instanceof FlowType)
												PersisterManager.getPersister().onNewAsset(application, (FlowType) ft, asset.getName(), is);

											// Only the first existing asset named thumbnail is
											// removed before the new one is added, so
											// findThumbnailAsset returns the new upload when the
											// node had at most one.
											Asset old = null;
											for (Asset ast : ft.getAssets()) {
												if ("thumbnail".equals(ast.getName())) {
													old = ast;
													break;
												}
											}
											if (old != null)
												ft.getAssets().remove(old);

											ft.getAssets().add(asset);

											return null;
										}
									});
								} catch (Exception e) {
									messageError = ObvefenLocaleResolver.translate(locale,ObvefenStrings.get(ObvefenStrings.BAD_THUMBNAIL_FILE)
											+ e.getLocalizedMessage());
								}
							}

							// Any node that is not a FormType is addressed as a flowtype in the
							// redirect.
							String ftype = ft instanceof FormType ? "formtype" : "flowtype";
							// The error text is URL-encoded as UTF-8 for the message-error
							// parameter, while the backlink is passed on still Base64-encoded.
							String mParam = (messageError != null && messageError.length() > 0) ? ("&message-error=" + URLEncoder.encode(
									messageError, "utf-8")) : "";
							if (encodedBackLink != null && encodedBackLink.length() > 0) {
								mParam += "&backlink=" + encodedBackLink;
							}
							// The relative path climbs two segments and returns to the same node's
							// dialog with edit=true.
							response.sendRedirect("../../" + ftype + "/" + ft.getId() + "/thumbnail?edit=true" + mParam);

						} finally {
							if (iStream != null)
								iStream.close();
						}
					} else {

						// Save default thumbnail
						final String thumbnail = request.getParameter("thumbnail");

						BaseNode formType = (BaseNode) request.getAttribute("com.galranex.forms.form.type.FormType");
						final BaseNode bn = formType == null ? (BaseNode) request
								.getAttribute("com.galranex.forms.flow.type.FlowType") : formType;
								final ThumbnailedType ft = (ThumbnailedType) bn;
								Set<String> defaultPaths = getContainer().getServletContext().getResourcePaths(getCssPath() + "/images/thumbnails");
								// The chosen path must end in .png and, after
								// fixupCssThumbnailUri, match an entry of the built-in thumbnail
								// folder; any other value changes nothing and redirects back
								// without an error.
								if (thumbnail != null && thumbnail.length() > 0 && thumbnail.endsWith(".png")
										&& defaultPaths != null && defaultPaths.contains(fixupCssThumbnailUri(thumbnail))) {
									try {
										PersisterManager.getPersister().doInTransaction(new Callable<Object>() {
											@Override
											public Object call() throws Exception {

												// The uploaded asset is removed because
												// renderThumbnail and the dialog prefer an asset
												// over the thumbnail path.
												Asset old = null;
												for (Asset ast : bn.getAssets()) {
													if ("thumbnail".equals(ast.getName())) {
														old = ast;
														break;
													}
												}
												if (old != null)
													bn.getAssets().remove(old);

												// The path is stored as sent, not as fixed up, so a
												// /css-based value is rewritten again each time it
												// is rendered.
												ft.setThumbnail(thumbnail);
												return null;

											}
										});
									} catch (Exception e) {
										messageError = ObvefenLocaleResolver.translate(locale, ObvefenStrings.get(ObvefenStrings.BAD_THUMBNAIL_FILE)
												+ e.getLocalizedMessage());
									}
								}

								String ftype = ft instanceof FormType ? "formtype" : "flowtype";
								String mParam = (messageError != null && messageError.length() > 0) ? ("&message-error=" + URLEncoder.encode(
										messageError, "utf-8")) : "";
								String encodedBackLink = request.getParameter("backlink");
								if (encodedBackLink != null && encodedBackLink.length() > 0) {
									mParam += "&backlink=" + encodedBackLink;
								}
								response.sendRedirect("../../" + ftype + "/" + bn.getId() + "/thumbnail?edit=true" + mParam);
					}
				}
			};

			// Uses the same lookup order as the GET handler: form type first, then flow type.
			private BaseNode getFormOrFlowType(HttpServletRequest request) {
				BaseNode ft = (BaseNode) request.getAttribute("com.galranex.forms.form.type.FormType");
				if (ft == null)
					ft = (BaseNode) request.getAttribute("com.galranex.forms.flow.type.FlowType");
				return ft;
			}
		});

	}

	/**
	 * Accepts a URL with neither scheme nor authority unless it starts with //, for example
	 * /app/page; any other URL needs an http or https scheme and a host equal, ignoring case, to
	 * the request's server name. An unparseable URL is rejected.
	 */
	private static boolean isSameOriginUrl(String url, HttpServletRequest request) {
		try {
			URI uri = new URI(url);
			if (uri.getScheme() == null && uri.getRawAuthority() == null) {
				return !url.startsWith("//");
			}
			String scheme = uri.getScheme();
			return scheme != null && ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))
					&& uri.getHost() != null && uri.getHost().equalsIgnoreCase(request.getServerName());
		} catch (URISyntaxException e) {
			return false;
		}
	}

	/**
	 * Returns the first asset named thumbnail, or null for a null node or when there is none.
	 */
	public static Asset findThumbnailAsset(BaseNode bn) {
		Asset asset = null;
		if (bn != null) {
			for (Asset ast : bn.getAssets()) {
				if ("thumbnail".equals(ast.getName())) {
					asset = ast;
					break;
				}
			}
		}
		return asset;
	}

	public static void renderThumbnail(ThumbnailedType ft, Application app, Asset asset, String path,
	        HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
	    // The persister streams the asset's bytes straight into the response; a false result,
	    // which includes a type that is neither form nor flow, becomes a 404.
	    if (asset != null) { // downloadThumbnail
	        boolean loaded = false;
	        if (ft instanceof FormType) {
	            loaded = PersisterManager.getPersister().loadAsset(app, (FormType) ft, asset.getName(),
	                    response.getOutputStream());
	        } else if (ft instanceof FlowType) {
	            loaded = PersisterManager.getPersister().loadAsset(app, (FlowType) ft, asset.getName(),
	                    response.getOutputStream());
	        }
	        if (!loaded) {
	            LOGGER.warn("Asset " + asset + " was not found!");
	            response.setStatus(HttpServletResponse.SC_NOT_FOUND);
	        }
	    } else if (ft != null && ft.getThumbnail() != null && ft.getThumbnail().length() > 0) {
	        // handle thumbnail based redirect
	        new Redirector(fixupCssThumbnailUri(ft.getThumbnail())).forward().handle(path, request, response);
	    } else if (ft instanceof FormType)
	        thumbnail_form.handle(path, request, response);
	    else if (ft instanceof FlowType) {
	        thumbnail_flow.handle(path, request, response);
	    } else if (request.getPathInfo().contains("tasks")) {
	        // With no node, the request path picks the image in this order: tasks, shared, home,
	        // then the account image; a path holding both tasks and home gets the task image.
	        thumbnail_task.handle(path, request, response);
	    } else if (request.getPathInfo().contains("shared")) {
	        thumbnail_shared.handle(path, request, response);
        } else if (request.getPathInfo().contains("home")) {
            thumbnail_home.handle(path, request, response);
        } else {
	        thumbnail_myaccount.handle(path, request, response);
	    }
	}

	// Rewrites a thumbnail URI starting with /css so that it points below the current CSS path
	private static String fixupCssThumbnailUri(String thumbnailUri) {
		String fixedUpUri = thumbnailUri;
		if (StringUtils.isNotEmpty(thumbnailUri) && thumbnailUri.startsWith("/css")) {
			int index = thumbnailUri.indexOf("/css");
			index = thumbnailUri.indexOf("/", index + 1); // skip the leading /css segment
			// Example: with getCssPath() returning /skin, /css/images/thumbnails/home.png keeps
			// /images/thumbnails/home.png after the first segment and becomes
			// /skin/images/thumbnails/home.png.
			fixedUpUri = getCssPath() + thumbnailUri.substring(index);
		}
		return fixedUpUri;
	}

}
