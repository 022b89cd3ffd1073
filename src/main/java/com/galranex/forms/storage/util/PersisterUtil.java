/*
 * Static helpers for the storage layer. They cover slash-separated path arithmetic, deriving an id
 * from a file name, attaching XSD schemas to a SchemaWrapper, parsing properties-style UTF-8
 * language files, copying local folder trees into a PersisterImpl, and debug-logging EMF external
 * references. The methods keep no state and share only the separator constants. wrapSchema obtains
 * a fresh wrapper and delegates to addSchema, while copyFolder recurses through itself and ends in
 * copy, which streams each file to the persister.
 */
package com.galranex.forms.storage.util;

import com.galranex.forms.document.type.xsdtype.XSDSchemaType;
import com.galranex.forms.document.type.xsdtype.XSDTypeFactory;
import com.galranex.forms.locale.UTF8PropertyResourceBundle;
import com.galranex.forms.storage.SchemaWrapper;
import com.galranex.util.StringUtil;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.xsd.XSDSchema;
import org.slf4j.Logger;

public abstract class PersisterUtil {
	/**
	 * Only getLastNameInPath also recognises a backslash; name, base and path split on this
	 * character alone.
	 */
	public static final char PATH_SEPARATOR_CHAR = '/';

	public static final String PATH_SEPARATOR = String
			.valueOf(PATH_SEPARATOR_CHAR);

	/**
	 * Drops one trailing separator, then returns the text after the last one: "a/b/c/" gives
	 * "a/b/c", then "c". A path with no separator at all, such as "c", yields "" rather than "c".
	 */
	public static String name(String path) {
		if (path == null || path.length() == 0)
			return "";
		if (path.charAt(path.length() - 1) == PATH_SEPARATOR_CHAR)
			path = path.substring(0, path.length() - 1);
		int i = path.lastIndexOf(PATH_SEPARATOR_CHAR);
		if (i < 0)
			return "";
		return path.substring(i + 1);
	}

	/**
	 * Counterpart of name: "a/b/c/" gives "a/b", and "/c" gives "" because the separator sits at
	 * index 0; no separator also gives "".
	 */
	public static String base(String path) {
		if (path == null || path.length() == 0)
			return "";
		if (path.charAt(path.length() - 1) == PATH_SEPARATOR_CHAR)
			path = path.substring(0, path.length() - 1);
		int i = path.lastIndexOf(PATH_SEPARATOR_CHAR);
		if (i < 0)
			return "";
		return path.substring(0, i);
	}

	/**
	 * Joins pieces with exactly one separator between them, adding a leading one and dropping a
	 * trailing one. For example, path("a", "/b/", "c") becomes "/a", then "/a/b/", then "/a/b/c".
	 * A lone "/" ends up as "".
	 */
	public static String path(String... paths) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < paths.length; i++) {
			// null and empty paths are skipped
			if (paths[i] == null || paths[i].length() == 0)
				continue;
			if (paths[i].charAt(0) != PATH_SEPARATOR_CHAR) {
				// appends path separator if missing
				if (sb.length() == 0
						|| sb.charAt(sb.length() - 1) != PATH_SEPARATOR_CHAR)
					sb.append(PATH_SEPARATOR_CHAR);
			} else {
				// removes path separator before
				if (sb.length() > 0
						&& sb.charAt(sb.length() - 1) == PATH_SEPARATOR_CHAR)
					sb.setLength(sb.length() - 1);
			}
			sb.append(paths[i]);
		}
		// Removes last separator if any
		if (sb.length() > 0
				&& sb.charAt(sb.length() - 1) == PATH_SEPARATOR_CHAR)
			sb.setLength(sb.length() - 1);
		return sb.toString();
	}

	/**
	 * Takes the last path component and cuts at the last dot: "dir/form.xml" gives "form" and
	 * "a.b.c" gives "a.b". It returns null for null, empty, no dot, or a leading dot such as
	 * ".xml".
	 */
	public static String extractId(String filename) {
		if (filename != null && filename.length() > 0) {
			filename = getLastNameInPath(filename);
			int lastIndex = filename.lastIndexOf('.');
			if (lastIndex > 0) {
				return filename.substring(0, lastIndex);
			}
		}
		return null;
	}

	public static SchemaWrapper wrapSchema(XSDSchema schema, String id,
			String schemaName, String schemaDescription, String fileName,
			String origFileName, String creator) {
		SchemaWrapper sw = com.galranex.forms.storage.util.WrapperCreator
				.createSchemaWrapper(creator);

		addSchema(sw, schema, id, schemaName, schemaDescription, fileName,
				origFileName);
		return sw;
	}

	/**
	 * Strips through the last '/' first, then through the last '\\', so "C:\\x\\y.xsd" gives
	 * "y.xsd"; null or empty input returns null.
	 */
	public static String getLastNameInPath(String ofn) {
		if (ofn != null && ofn.length() > 0) {
			int index = ofn.lastIndexOf("/");
			if (index >= 0)
				ofn = ofn.substring(index + 1);

			index = ofn.lastIndexOf("\\");
			if (index > 0)
				ofn = ofn.substring(index + 1);
			return ofn;
		}
		return null;
	}

	/**
	 * Appends a new XSDSchemaType to the wrapper's list and fills it from the arguments; the new
	 * entry is returned so callers can adjust it further.
	 */
	public static XSDSchemaType addSchema(SchemaWrapper sw, XSDSchema schema,
			String id, String schemaName, String schemaDescription,
			String fileName, String origFileName) {

		XSDSchemaType schemaType = XSDTypeFactory.eINSTANCE
				.createXSDSchemaType();

		sw.getSchemaType().add(schemaType);
		schemaType.setSchema(schema);

		// id & name
		schemaType.setId(id);
		// With no schema name, the last component of fileName is used instead; fileName must then
		// be non-null, since File rejects a null path.
		if (schemaName == null || schemaName.length() < 1) {
			File f = new File(fileName);
			if (f != null)
				fileName = f.getName();
			schemaName = fileName;
		}
		schemaType.setName(schemaName);
		schemaType.setOrigFileName((origFileName != null && origFileName
				.length() > 0) ? origFileName : "UnknownName.xsd");

		if (schemaDescription != null && schemaDescription.length() > 0)
			schemaType.setDescription(schemaDescription);

		// Metadata fields are written only while still null, so the first schema added to a
		// wrapper decides them; the description falls back to the schema name.
		if (sw.getMetadata().getName() == null)
			sw.getMetadata().setName(schemaName);
		if (sw.getMetadata().getDescription() == null)
			sw.getMetadata()
					.setDescription(
							schemaDescription != null ? schemaDescription
									: schemaName);
		if (sw.getMetadata().getFileName() == null)
			sw.getMetadata().setFileName(origFileName);
		return schemaType;
	}

	/**
	 * Parses properties-style lines into a bundle, unescaping keys but storing values as read. The
	 * reader is wrapped when needed but never closed here, so the caller keeps ownership of it.
	 */
	public static UTF8PropertyResourceBundle readUtf8LanguageFile(Reader r)
			throws IOException {
		BufferedReader br = (r instanceof BufferedReader) ? (BufferedReader) r
				: new BufferedReader(r);

		String thisLine;
		UTF8PropertyResourceBundle rb = new UTF8PropertyResourceBundle();
		while ((thisLine = br.readLine()) != null) {
			thisLine = thisLine.trim();
			// Ignores the line if it's empty or a comment
			if (thisLine.length() == 0 || thisLine.charAt(0) == '#')
				continue;
			// The regex matches an '=' not preceded by a backslash, and the limit of 2 keeps later
			// '=' in the value: "a\=b=c=d" gives key "a\=b" and value "c=d".
			String kv[] = thisLine.split("(?<!\\\\)=", 2);
			// A line with no unescaped '=' maps its key to an empty string.
			if (kv.length < 2) {
				rb.setString(StringUtil.unescapePropertyKey(kv[0]), "");
				continue;
			}
			rb.setString(StringUtil.unescapePropertyKey(kv[0]), kv[1]);
		}
		return rb;

	}

	/**
	 * A name matching any suffix by endsWith is skipped, whether it is a file or a directory;
	 * nested folders that are not skipped are copied through the overload that takes no suffix
	 * list.
	 */
	public static void copyFolder(File folder, String path,
			String[] extensionsToSkip, PersisterImpl persister)
			throws IOException {
		if (!folder.isDirectory()) {
			throw new IOException(folder.getAbsolutePath()
					+ " is not a directory.");
		}

		// listFiles gives no ordering guarantee, so files may reach the persister in any order.
		for (File f : folder.listFiles()) {
			boolean skipFile = false;
			for (String extension : extensionsToSkip) {
				if (f.getName().endsWith(extension)) {
					skipFile = true;
					break;
				}
			}
			if (!skipFile) {
				// The target path is built with File, so it uses the platform separator until copy
				// passes it through PersisterIds.normalize.
				String filePath = new File(path, f.getName()).getPath();
				if (f.isDirectory()) {
					copyFolder(f, filePath, persister);
				} else {
					copy(f, filePath, persister);
				}

			}
		}
	}

	public static void copyFolder(File folder, String path,
			PersisterImpl persister) throws IOException {
		if (!folder.isDirectory()) {
			throw new IOException(folder.getAbsolutePath()
					+ " is not a directory.");
		}

		for (File f : folder.listFiles()) {
			String filePath = new File(path, f.getName()).getPath();
			if (f.isDirectory()) {
				copyFolder(f, filePath, persister);
			} else {
				copy(f, filePath, persister);
			}
		}
	}

	/**
	 * Streams one local file to the persister under the normalized path; the stream is closed in
	 * finally even when doSaveResource throws, so the persister must consume it within that call.
	 */
	public static void copy(File file, String path, PersisterImpl persister)
			throws IOException {
		if (!file.isFile()) {
			throw new IOException(file.getAbsolutePath() + " is not a file.");
		}

		InputStream is = new FileInputStream(file);
		is = new BufferedInputStream(is);
		try {
			persister.doSaveResource(PersisterIds.normalize(path), is);
		} finally {
			is.close();
		}

	}

	/**
	 * Prints the external, non-transient EObject references when debug is
	 * enabled.
	 */
	public static void printReferencedResources(Logger logger, EObject eObject) {
		// Returning early skips the full cross-reference scan whenever debug output would be
		// discarded.
		if (logger == null || !logger.isDebugEnabled())
			return;

		Map<EObject, Collection<EStructuralFeature.Setting>> refs = EcoreUtil.ExternalCrossReferencer
				.find(eObject);
		for (Map.Entry<EObject, Collection<EStructuralFeature.Setting>> ref : refs
				.entrySet()) {
			// A single setting through a transient feature suppresses the whole entry for that
			// referenced object.
			boolean isTransient = false;
			for (EStructuralFeature.Setting setting : ref.getValue()) {
				isTransient |= setting.getEStructuralFeature().isTransient();
			}
			if (!isTransient) {
				logger.debug("External (eResource={}) EObject: {}", ref
						.getKey().eResource() != null ? ref.getKey()
						.eResource().getURI() : "null", ref.getKey());
			}
		}

	}

	/**
	 * Replaces an item in a list. Always returns null.
	 */
	public static <T extends EObject> T replace(List<T> list, T oldItem,
			T newItem) {
		// indexOf uses equals and set replaces only the first match; a missing oldItem leaves the
		// list unchanged.
		if (list == null)
			return null;
		int i = list.indexOf(oldItem);
		if (i >= 0)
			list.set(i, newItem);

		return null;
	}

}
