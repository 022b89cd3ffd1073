/*
 * Serves a space's logo over GET, and writes nothing unless the space has a non-empty temporary
 * logo path. In edit mode the handler streams that temporary file directly when it exists. In
 * every other case it streams a cached copy under the temp directory. makeCachedLogoFile fills
 * that copy from the database the first time and reuses it for as long as the file exists.
 */
package com.obvefen.spaces;

import com.obvefen.billing.database.SpaceLogo;
import com.obvefen.forms.database.UserDBUtil;
import com.galranex.forms.core.Handler;
import com.galranex.forms.core.Resource;
import com.galranex.forms.space.Space;
import com.galranex.forms.util.CacheUtil;
import com.galranex.util.FileUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class SpaceLogoResource extends Resource {

	public SpaceLogoResource() {
		handle("GET", new Handler() {
			@Override
			public void handle(String path, HttpServletRequest request,
					HttpServletResponse response) throws ServletException,
					IOException {
				// The Space must already be on the request under this attribute, because it is
				// dereferenced straight away.
				Space s = (Space) request.getAttribute("com.galranex.forms.space.Space");
				// With a null or empty temporary path the handler returns without writing, so the
				// response body is empty.
				if(s.getLogoTmpUrl() != null && s.getLogoTmpUrl().length() > 0) {
					String edit = request.getParameter("edit");
					if("true".equals(edit)) { //in edit mode always serve logo temp url if we have
						// The temporary URL is treated as a local filesystem path.
						File lft = new File(s.getLogoTmpUrl());
						if(lft.exists()) {
							try(FileInputStream f = new FileInputStream(lft);) {
								FileUtil.copy(f,response.getOutputStream());
							}
							// Returning here keeps the cached logo from being appended after the
							// temporary one; if the temporary file is missing, control falls
							// through to the cached copy.
							return;
						}
					}
					String lfn = CacheUtil.makeCachedSpaceLogoPath(s);
					File lf = CacheUtil.getTempFile(lfn);
					// The database is read only when the cache file does not exist yet.
					makeCachedLogoFile(lf,s);
					FileInputStream fis = new FileInputStream(lf);
					BufferedInputStream bis = new BufferedInputStream(fis);
					try {
						response.setContentType("charset=utf-8");
						FileUtil.copy(bis,response.getOutputStream());
					} finally {
						bis.close();
					}
				}
			}
		});
	}
	/**
	 * The parent directories are created first, then the space's logo blob is copied into lf. The
	 * done flag turns true only after the copy finishes, so if the lookup or the copy throws, the
	 * finally block deletes the partial file and a later request rebuilds it instead of serving a
	 * truncated image.
	 */
	public static void makeCachedLogoFile(File lf,Space s) throws IOException {
		if(!lf.exists()) {
			if(lf.getParentFile() != null)
				lf.getParentFile().mkdirs();
			FileOutputStream fos = new FileOutputStream(lf); 
			BufferedOutputStream bos = new BufferedOutputStream(fos);
			boolean done = false;
			try {
				SpaceLogo sl = UserDBUtil.getSpaceLogo(s.getId(),s.getOwner(),s.getTenant());
				FileUtil.copy(new BufferedInputStream(sl.logo), bos);
				done = true;
			} finally {
				bos.close();
                fos.close();
				if(!done)
					lf.delete();
			}
		}
	}

}
