/*
 * Maps persister paths onto files beneath one data folder and carries out the storage operations
 * on them: existence, timestamps, size, whole and ranged reads, insert, save, remove, folder copy
 * and listing. Each operation resolves its path against the data folder through getFile, except
 * doGetInputStream, which builds the File itself. When no data folder is given, the constructor
 * creates a temporary one, and only that folder is deleted by delete or close. Write operations
 * check isUpdatesDisabled first and, when it is set, report success or return a discarding stream
 * without touching disk. The listing iterators turn files back into data-relative paths with
 * getPath, and their remove deletes the last returned entry.
 */
package com.galranex.forms.storage.util;

import com.galranex.forms.storage.Persister;
import com.galranex.forms.storage.PersisterURIHandler;
import com.galranex.util.FileUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.output.NullOutputStream;
import org.eclipse.emf.common.util.URI;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ArquivoURIHandler extends PersisterURIHandlerImpl {

	public static final String SCHEME = "file";
	
	/**
	 * Shared filter instances used by doGetChildren; they keep no per-call state.
	 */
	public static final IgnoreHiddenFilter IGNORE_HIDDEN_FILTER = new IgnoreHiddenFilter();
	public static final OnlyDirsFilter ONLY_DIRS_FILTER = new OnlyDirsFilter();
	public static final OnlyFilesFilter ONLY_FILES_FILTER = new OnlyFilesFilter();

	/**
	 * Rejects any entry whose name begins with a dot, e.g. ".git". The two subclasses run this
	 * test first and then narrow the result to directories or to regular files.
	 */
	public static class IgnoreHiddenFilter implements FileFilter {
		@Override
		public boolean accept(File file) {
			if (file.getName().startsWith(".")) {
				return false;
			}
			return true;
		}
	}
	
	public static class OnlyDirsFilter extends IgnoreHiddenFilter {
		@Override
		public boolean accept(File file) {
			if (!super.accept(file)) return false;
			if (!file.isDirectory()) {
				return false;
			}
			return true;
		}
	}
	
	public static class OnlyFilesFilter extends IgnoreHiddenFilter {
		@Override
		public boolean accept(File file) {
			if (!super.accept(file)) return false;

			if (!file.isFile()) {
				return false;
			}
			return true;
		}
	}
	
	private final Logger logger = LoggerFactory.getLogger("com.obvefen.forms.storage.util.ArquivoURIHandler");

	private String scheme = SCHEME;
	
	private String dataPath;
	/**
	 * deletable and temporary are both set only when the constructor creates its own temporary
	 * folder; a caller-supplied path leaves both false.
	 */
	private boolean deletable;
	private boolean temporary;
	
	public ArquivoURIHandler(Persister persister) {
		this(persister, null);
	}
	
	public ArquivoURIHandler(Persister persister, String dataPath) {
		this(persister, SCHEME, dataPath);
	}
	
	/**
	 * A null scheme falls back to "file". A null dataPath leads to creating a fresh temporary
	 * folder through FileUtil.getTempFile and recording its absolute path.
	 */
	public ArquivoURIHandler(Persister persister, String scheme, String dataPath) {
		super(persister);

		if (scheme == null)
			scheme = SCHEME;
		
		if (dataPath == null) {
			File dataFolder = FileUtil.getTempFile("data");			
			dataFolder.mkdirs();
			dataPath = dataFolder.getAbsolutePath();
			getLogger().info("Using temporary data folder {}", dataFolder);
			this.temporary = true;
			this.deletable = true;
		}
		
		this.scheme = scheme;
		this.dataPath = dataPath;
	}
	
	@Override
	public void close() {
		// Only a temporary folder is removed, and deleteQuietly ignores failures; a
		// caller-supplied folder is left in place.
		if (temporary) {
			if (dataPath != null)
				FileUtils.deleteQuietly(new File(dataPath));
		}
	}
	
	@Override
	protected Logger getLogger() {
		return logger;
	}
	
	public String getDataPath() {
		return this.dataPath;
	}
	
	@Override
	public long getTimestamp(String path) throws IOException {
		File file = getFile(path);
		if (file != null)
			return file.lastModified();
		return -1L;
	}

	/**
	 * Deletes the whole folder recursively, but only when it was created as temporary; otherwise
	 * it logs a warning and returns false.
	 */
	public boolean delete() {
		if (deletable) {
			return FileUtil.deleteDirectory(new File(getDataPath()));
		} else {
			getLogger().warn("Ignoring delete: only temporary data folders can be deleted");
			return false;
		}
	}

	/**
	 * Example: data folder "/srv/app" and path "forms/a.xml" give "/srv/app/forms/a.xml".
	 */
	protected File getFile(String path) {
		return new File(getDataPath(), path);
	}

	/**
	 * The result always ends with a separator, e.g. "/srv/app/users/".
	 */
	public String getUsersPath() {
		return new File(getDataPath(), "users").getPath() + File.separatorChar;
	}

	@Override
	public String getScheme() {
		return scheme;
	}
	
	@Override
	public OutputStream createOutputStream(URI uri, Map<?, ?> options) throws IOException {
		// Missing parent folders are created before the superclass opens the stream; a failed
		// mkdirs is only logged, and the open may then fail.
		if (isUpdatesDisabled())
			return new NullOutputStream();
		File file = getFile(uri.path());
		File folder = file.getParentFile();
		if (folder != null && !folder.exists()) {
			if (!folder.mkdirs()) {
				getLogger().warn("Could not create parent folder {} for resource {}", folder, uri);
			}
		}
		return super.createOutputStream(uri, options);
	}

	/**
	 * List the "children" resources..
	 * @param path List the children for this path
	 * @param filter Which kind of children to list
	 * @return iterator
	 * @throws IOException
	 */
	@Override
	public Iterator<String> doGetChildren(String path, PersisterURIHandler.PathFilter filter) throws IOException {
		// A null filter is treated as ALL. A filter matching none of the three branches leaves
		// files null, and listFiles also returns null for a non-directory; both cases give an
		// empty iteration.
		File f = getFile(path);
		File[] files = null;
		if (filter == null || filter == PersisterURIHandler.PathFilter.ALL)
			files = f.listFiles(IGNORE_HIDDEN_FILTER);
		else if (filter == PersisterURIHandler.PathFilter.FOLDERS_ONLY) {
			files = f.listFiles(ONLY_DIRS_FILTER);
		} else if (filter == PersisterURIHandler.PathFilter.FILES_ONLY) {
			files = f.listFiles(ONLY_FILES_FILTER);
		}
		final File[] children = files != null ? files : new File[0];
		// The iterator remembers the last File it returned so remove can delete it: directories
		// recursively, and files directly, with deletion scheduled for JVM exit if it fails now.
		// Calling remove before next, or on an entry that no longer exists, does nothing.
		return new Iterator<String>() {
			
			private File current;
			private Iterator <File> fileIter = Arrays.asList(children).iterator();

			@Override
			public boolean hasNext() {
				return fileIter.hasNext();
			}
			public File getCurrent() {
				return current;
			}
			@Override
			public String next() {
				this.current = fileIter.next();
				return getPath(this.current);
			}
			@Override
			public void remove() {
				if (getCurrent() == null) return;
				if (!getCurrent().exists()) return;
				if (getCurrent().isDirectory())
					FileUtil.deleteDirectory(getCurrent());
				else if (!getCurrent().delete())
					getCurrent().deleteOnExit();
			}
		};
	}
	/**
	 * Convert a full name/path to a relative (to data path) name.
	 * @param file
	 * @return path (relative to data path)
	 */
	protected String getPath(File file) {
		 // Removes the data folder text from the absolute path, e.g. "/srv/app/forms/a.xml"
		 // becomes "/forms/a.xml", which keeps its leading separator.
		 String path = file.getAbsolutePath();
		 path = path.replace(getDataPath(), "");
		 return path;
	}
	
	@Override
	public Iterator<String> doGetNested(String folderPath) throws IOException {
		// A missing folder gives an empty iterator instead of an error. Otherwise commons-io walks
		// the tree recursively with no extension filter and returns files, not directories.
		File folder = getFile(folderPath);
		if (!folder.exists()) {
			List<String> l = Collections.<String>emptyList();
			return l.iterator();
		}
	
		final Iterator<File> nestedFiles = FileUtils.iterateFiles(folder, null, true);
		return new Iterator<String>() {
			private File current;
			
			@Override
			public boolean hasNext() {
				return nestedFiles.hasNext();
			}

			@Override
			public String next() {
				this.current = nestedFiles.next();
				return getPath(this.current);
			}
			public File getCurrent() {
				return current;
			}

			@Override
			public void remove() {
				if (getCurrent() == null) return;
				if (!getCurrent().exists()) return;
				if (getCurrent().isDirectory())
					FileUtil.deleteDirectory(getCurrent());
				else if (!getCurrent().delete())
					getCurrent().deleteOnExit();
			}
		};
	}

	@Override
	public boolean doHasResource(String path) throws IOException {
		File file = getFile(path);
		// The assertion, checked only when assertions are enabled, requires an existing path to be
		// a regular file.
		assert (!file.exists() || file.isFile());
		return file.exists();
	}
	
	@Override
	public long doGetUpdated(String path) throws IOException {
		File file = getFile(path);
		assert (!file.exists() || file.isFile());
		// A missing file gives 0.
		return file.lastModified();
	}
	
	@Override
	public boolean doLoadResource(String path, Map<String, Object> response, OutputStream os) throws IOException {
		File file = getFile(path);
		// A missing file returns false without opening anything. The caller's stream is not closed
		// here, only the file stream, and the last-modified time is reported under "TIME_STAMP".
		if (!file.exists()) return false;
		assert file.isFile();
		FileInputStream fis = new FileInputStream(file);
		BufferedInputStream bis = new BufferedInputStream(fis);
		try {
			FileUtil.copy(bis, os);	
			if (response != null) {
				response.put("TIME_STAMP", file.lastModified());
			}
			return true;
		} finally {
			bis.close();
		}
	}
	
	@Override
	public boolean doLoadResourceRange(String path, Map<String, Object> response, OutputStream os, long offset, long size) throws IOException {
		File file = getFile(path);
		if (!file.exists()) return false;
		assert file.isFile();
		FileInputStream fis = new FileInputStream(file);
		BufferedInputStream bis = new BufferedInputStream(fis);
		try {
			// Copies only size bytes starting at offset; otherwise this works like doLoadResource.
			FileUtil.copyRange(bis, offset, size, os);	
			if (response != null) {
				response.put("TIME_STAMP", file.lastModified());
			}
			return true;
		} finally {
			bis.close();
		}
	}

	@Override
	public long doGetResourceSize(String path) throws IOException {
		File file = getFile(path);
		// A missing file reports a size of 0 rather than failing.
		if (!file.exists()) return 0L;
		assert file.isFile();
		return file.length();
	}

	@Override
	public boolean doInsertResource(String path, InputStream is) throws IOException {
		// Insert never overwrites: an existing file gives false, and otherwise the work goes to
		// doSaveResource. Disabled updates report success.
		if (isUpdatesDisabled())
			return true;
		File file = getFile(path);
		if (file.exists()) return false;
		return doSaveResource(path, is);		
	}
	
	@Override
	public boolean doSaveResource(String path, InputStream is) throws IOException {
		if (isUpdatesDisabled())
			return true;
		// Overwrites any existing file after creating missing parent folders; the input stream is
		// read to its end but not closed here.
		File file = getFile(path);
		File folder = file.getParentFile();
		if (!folder.exists()) {
			folder.mkdirs();
		}

		FileOutputStream fos = new FileOutputStream(file);
		BufferedOutputStream bos = new BufferedOutputStream(fos);
		try {
			FileUtil.copy(is, bos);
			return true;
		} finally {
			bos.close();
		}		
	}
	
	@Override
	public boolean doRemoveResource(String path) throws IOException {
		if (isUpdatesDisabled())
			return true;
		File file = getFile(path);
		// Returns true only if the file existed and was deleted now. A file that cannot be deleted
		// is scheduled for deletion at exit and reported as false, and a missing file also gives
		// false.
		if (file.exists()) {
			if (!file.delete()) {
				file.deleteOnExit();
				return false;
			}
			return true;
		}
		return false;
	}

	@Override
	public void doCopyResources(String sourceFolder, String targetFolder) throws IOException {
		if (isUpdatesDisabled())
			return;
		File source = getFile(sourceFolder);
		File target = getFile(targetFolder);
		// Both paths must be directories, which is checked only with assertions enabled.
		assert source.isDirectory() && target.isDirectory();
		FileUtil.copyDirectory(source, target);
	}
		
	/**
	 * Removes the content of a flow type folder.
	 * @param flowTypeFolder the flow type folder
	 * @param removeLocales whether locale folders are removed too
	 * @param removeAssets whether asset folders are removed too
	 * @return always true
	 */
	@Override
	public boolean doRemoveFlowType(String flowTypeFolder, boolean removeLocales, boolean removeAssets) {
		if (isUpdatesDisabled())
			return true;
		File folder = getFile(flowTypeFolder);
		assert folder.isDirectory();
		File[] fs = folder.listFiles();		
		if (fs != null) {
			for (File ffs : fs) {
				// Child directories whose name contains "locales" are kept unless removeLocales is
				// set, and directories holding an "assets" subfolder are kept unless removeAssets
				// is set. Everything else is deleted, and the outcome of each delete is ignored.
				if (!removeLocales && ffs.isDirectory() && ffs.getName().contains("locales"))
					continue;
				if (!removeAssets && ffs.isDirectory() && isAssetDirectory(ffs))
					continue;
				if (ffs.isDirectory())
					FileUtil.deleteDirectory(ffs);
				else
					ffs.delete();
			}
		}
		return true;
	}

	/**
	 * A directory counts as an asset directory when one of its direct children is a directory
	 * named exactly "assets", e.g. "ui/assets" makes "ui" one.
	 */
	private boolean isAssetDirectory(File f) {
		if (!f.isDirectory()) return false;
		File[] fs = f.listFiles();
		for (File ff : fs) {
			if (ff.isDirectory() && ff.getName().equals("assets")) {
				return true;
			}
		}
		return false;
	}

	@Override
	public InputStream doGetInputStream(String path,	Map<String, Object> response) throws IOException {
		// Returns null when the file is missing. The caller owns the returned stream and must
		// close it.
		File f = new File(getDataPath(), path);
		if (f.exists()) {
			if (response != null) {
				response.put("TIME_STAMP", f.lastModified());
			}

			return new BufferedInputStream(new FileInputStream(f));
		}
		return null;
	}

	@Override
	public OutputStream doGetOutputStream(String path, final Map<String, Object> response,  boolean insertOnly) throws IOException {		
		// insertOnly is not consulted, and FileOutputStream truncates an existing file.
		if (isUpdatesDisabled())
			return new NullOutputStream();
		final File f = getFile(path);
		File parent = f.getParentFile();
		if (!parent.exists()) {
			if (!parent.mkdirs()) {
				getLogger().warn("Could not create parent folder for " + f.getAbsolutePath()); 
			}
		}
		// The timestamp is recorded only after the stream is flushed and closed, so it reflects
		// the finished write; finally records it even if close throws.
		return new BufferedOutputStream(new FileOutputStream(f)) {
			@Override
			public void close() throws IOException {
				try {
					super.close();
				} finally {
					if (response != null)
						response.put("TIME_STAMP", f.lastModified());
				}
			}
		};
		
	}

}
