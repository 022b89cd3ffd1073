package com.galranex.util;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.Writer;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Provides methods to access both the filesystem and also utilities for reading and writing
 * ZIP files.
 *
 */
public class FileUtil {

    /*
     * Used as a filter to pick out directories from files.
     */
    public static final FileFilter DIRECTORY_FILTER = new FileFilter(){
        public boolean accept(File f){
            return f.isDirectory();
        }
    };

    /**
     * The file separator to use in paths. This is not the system-specific native separator;
     * instead we use "/" in all cases, even if that's not necessary.
     */
    public static final char PATH_SEPARATOR = '/';

    /**
     * Produces a file filter that filters out all files except
     * those with names that match the given regular expression.
     * @param regex The regular expression to match.
     * @return The file filter object which filters out all files
     * except those with matching names.
     */
    public static final FileFilter nameFilter(final String regex){
        return new FileFilter(){
            public boolean accept(File f){
                // Pattern.matches requires the whole name to match, not a substring, and compiles
                // the regex on every call.
                return Pattern.matches(regex, f.getName());
            }
        };
    }
    
    /**
     * Read inputstream and return data in a string, char set utf-8
     * @param is The stream to read.
     * @return The stream contents decoded as utf-8.
     * @throws IOException
     */
    public static String readStream(InputStream is ) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        readStream(is, baos);
        // The whole stream is buffered and then decoded once, so a multi-byte UTF-8 character
        // split across two 4096-byte reads still decodes correctly. The entire content is held in
        // memory.
        return baos.toString("utf-8");
    }
    
    /**
     * read inputstream and copy to outputstream (if not null)
     * @param is The stream to read.
     * @param os The stream to copy to, may be null.
     * @throws IOException
     */
    public static void readStream(InputStream is, OutputStream os ) throws IOException {
        byte[] buffer = new byte[4096];
        int len;
        // The loop ends at the first read returning 0 or -1. With a null os the stream is still
        // drained and the bytes discarded. Neither stream is closed.
        while ((len=is.read(buffer))>0){
        	if (os!=null) {
        		os.write(buffer,0,len);
        	}
        }
    }
    
    /**
     * Performs a string replace operation on each line of the contents
     * of a file to produce another file.
     * @param srcFile The file which drives the replacement.
     * @param write The writer to use in writing the replacement. This provides
     * more flexibility than writing always to a specific file.
     * @param oldStr The old string which we're looking for.
     * @param newStr The replacement string that should happen.
     * @throws IOException If something happens with opening the file or writing.
     */
    public static void replaceString(File srcFile,
                                     Writer write,
                                     String oldStr,
                                     String newStr) throws IOException {
        BufferedReader br;
        PrintWriter pw;

        // open the reader
        br = new BufferedReader(
                 new InputStreamReader(
                     new FileInputStream(srcFile),"utf-8"));
        pw = new PrintWriter(write);
        try {
            replaceString(br, pw, oldStr, newStr);
        } finally {
	        // clean-up
	        br.close();
	        // Closing the PrintWriter also closes the caller's writer, so it cannot be written to
	        // after this returns.
	        pw.close();
        }
    }

    public static void replaceString(BufferedReader br,
            PrintWriter pw,
            String oldStr,
            String newStr) throws IOException {
		String line = null;
		// readLine strips line terminators and println writes the platform separator, so output
		// line endings follow the platform and the last line always ends with one.
		while ((line = br.readLine()) != null) {
			// look for the string and replace it.
			String newLine = line.replace(oldStr, newStr);
			pw.println(newLine);
		}
		
    }
    
    /**
     * Copies one file's contents to a new file.
     * @param src The source file.
     * @param dst The destination file. If the file already exists then its
     * contents will be truncated before the input file contents are copied.
     */
    public static void copy(File src, File dst) throws IOException {
        FileInputStream fis = new FileInputStream(src);
        BufferedInputStream bis = new BufferedInputStream(fis);
        FileOutputStream fos = new FileOutputStream(dst);
        BufferedOutputStream bos = new BufferedOutputStream(fos);

        copy(bis, bos);

        // The buffered stream is closed first so its buffer is flushed to the file. Closing it
        // also closes fos, so the later close has no further effect.
        bos.close();
        fos.close();
        bis.close();
        fis.close();
    }
    /**
     * Copies input stream contents to a new output stream.
     * @param in The source stream.
     * @param out The destination stream.
     */
    public static void copy(InputStream  in, OutputStream out) throws IOException {
        // A null stream copies nothing and raises nothing. Both streams are left open for the
        // caller.
        if (in == null|| out == null) return;
        byte[] buf = new byte[8196];
        int len;
        while ((len =in.read(buf))>0) {
            out.write(buf, 0, len);
        }
    }

    /**
     * Copies input stream contents to a new output stream.
     * @param in The source stream.
     * @param out The destination stream.
     * @param offset the offset from which in is to be read.
     * @param size the size that is to be read starting from the offset.
     */
    public static void copyRange(InputStream in, long offset, long size, OutputStream out) throws IOException {
        if (offset < 0) {
            throw new IOException("Invalid nagative offset, offset: " + offset);
        } 

        // skip may move fewer bytes than asked, for example at end of stream, and any shortfall
        // counts as an invalid offset. An offset of 0 skips nothing and passes.
        long skipped = in.skip(offset);
        if (skipped != offset) {
            throw new IOException("Range offset not valid.  Offset: " + offset + " Skipped: " + skipped);
        }

        int len;
        byte[] buf = new byte[8196];
        // Each read asks for at most buf.length bytes, or for the remaining size cast to int,
        // which fits because size is then below 8196. With size 10000 the first read asks for 8196
        // and the next for 1804. Once size reaches 0 the requested length is 0, read returns 0 and
        // the loop ends.
        while ((len = in.read(buf, 0, size > buf.length? buf.length: (int)size)) > 0) {
            out.write(buf, 0, len); 
            size -= len;
        }
        // If the input ends before the whole range has been read, the range is reported as
        // incomplete.
        if (size > 0) {
            throw new IOException("Range offset not valid. Could not read complete range from input." +
            		              "  Offset: " + offset + " Size: " + size);
        }
    }
    /**
     * Copies reader contents to a writer.
     * @param in The reader.
     * @param out The writer.
     */
    public static void copy(Reader in, Writer out) throws IOException {
        char[] buf = new char[1024];
        int len;
        while ((len = in.read(buf))>0) {
            out.write(buf, 0, len);
        }
    }

    /**
     * Copies a directory.
     * @param src The directory to be copied.
     * @param dst The directory to copy the source into.
     * The destination will be created if it does not already exist.
     */
    public static void copyDirectory(File src, File dst) throws IOException {
        // A missing or non-directory source returns silently with nothing copied.
        if (!src.exists()||!src.isDirectory()) return;
        if (dst.exists()&&!dst.isDirectory()) throw
            new IOException(dst.getAbsolutePath()+" exists and is not a directory.");
        if (!dst.exists()) {
            if (!dst.mkdirs()) throw
                new IOException("Could not create destination: "+dst.getAbsolutePath());
        }
        for (File f:src.listFiles()) {
        	// Child paths use the native File.separator, not PATH_SEPARATOR.
        	File d = new File(dst.getAbsolutePath()
                    + File.separator
                    + f.getName());
            if (f.isDirectory()) {
                d.mkdir();
                copyDirectory(f, d);
            } else {
                copy(f, d);
            }
        }
    }

    /**
     * Deletes a directory.
     * @param path The directory to remove.
     */
    public static boolean deleteDirectory(File path) {
        File[] files;
        if (path.exists()) {
            // A plain file is deleted directly. A missing path falls through to the final delete,
            // which then returns false.
            if (!path.isDirectory()) return path.delete();
            files  = path.listFiles();
            for (int i = 0; i < files.length; i++) {
                if (files[i].isDirectory()) {
                    deleteDirectory(files[i]);
                }
                else {
                    files[i].delete();
                }
            }
        }
        // Child delete results are ignored. A directory that still holds anything cannot be
        // deleted, so this returns false in that case.
        return path.delete();
    }


    /**
     * Compresses the contents of a single file or a directory to the supplied zip file output stream.
     * @param zout The file output stream.
     * @param f The file or directory to compress.
     */
    public static void zip(ZipOutputStream zout, File f) throws IOException {
        zip(zout, f, null);
    }


    /**
     * Compresses the contents of a single file or a directory to the supplied zip file output stream.
     * @param zout The file output stream.
     * @param f The file or directory to compress.
     * @param prefix The string to prefix the entry with.
     */
    public static void zip(ZipOutputStream zout, File f, String prefix) throws IOException {
        FileInputStream fi;
        ZipEntry ze;

        if (!f.exists()) return;
        // The whole path is tested, so anything under a directory whose path contains ".svn" is
        // skipped, as is any name merely containing it.
        if(f.getPath().contains(".svn")) return;
        if (f.isDirectory()) {
            // A trailing "/" is what makes ZipEntry.isDirectory true on reading. Prefixes
            // accumulate, so file c in a/b becomes entry "a/b/c".
            ze = new ZipEntry((prefix==null?"":prefix)+f.getName()+"/");
            zout.putNextEntry(ze);
            prefix = prefix == null?f.getName()+"/":prefix + f.getName()+"/";

            File[] fs = f.listFiles();
            for (File f1: fs) {
                zip(zout, f1, prefix);
            }
        } else {
            fi = new FileInputStream(f);
            ze = new ZipEntry((prefix==null?"":prefix)+f.getName());
            zout.putNextEntry(ze);
            // copy leaves zout open. The next putNextEntry closes this entry.
            copy(fi, zout);
            fi.close();
        }
    }


    /**
     * Takes a file output stream and adds a manifest to it representing the supplied properties.
     * @param zout The zip file output stream.
     * @param props The properties manifest description.
     */
    public static void addManifestFile(ZipOutputStream zout, Properties props) throws IOException {
        // META-INF directory
        ZipEntry ze = new ZipEntry("META-INF/");
        zout.putNextEntry(ze);

        // META-INF/MANIFEST.MF entry
        ZipEntry zep = new ZipEntry("META-INF/MANIFEST.MF");
        zout.putNextEntry(zep);
        // Written in Properties format so extractManifest can read it back with Properties.load.
        // store leaves zout open.
        props.store(zout, "Theme manifest");
    }


    /**
     * Compresses a directory and its contents to a zip file, including an optional
     * manifest.
     * @param zout The zip output stream.
     * @param dir The directory to compress.
     * @param props The extracted properties describing the contents of the zip for later re-use
     * in a repository. Note the manifest entry will be added in addition to the supplied directory. It does
     * not test in any way that the contents of the manifest match the contents of the directory.
     */
    public static void zipDirectory(ZipOutputStream zout, File dir, Properties props) throws IOException {
        zipDirectory(zout, dir);
        // The manifest follows the directory entries. If dir already holds META-INF, adding the
        // same entry name again makes ZipOutputStream throw a ZipException.
        if (props!=null) addManifestFile(zout, props);
    }


    /**
     * Compresses a directory and its contents to a zip file.
     * @param zout The zip output stream.
     * @param dir The directory to compress.
     */
    public static void zipDirectory(ZipOutputStream zout, File dir) throws IOException {
        if (!dir.exists()) return;
        // dir itself gets no entry, so its children become the top level of the archive.
        File[] fs = dir.listFiles();
        for (File f1: fs) {
            zip(zout, f1);
        }
    }



    /**
     * Compresses a directory and its contents to a zip file.
     * @param zout The zip output stream.
     * @param dir The directory to compress.
     * @param extensions The file name endings of the entries to include in the archive.
     */
    public static void zipDirectory(ZipOutputStream zout, File dir, final String[] extensions) throws IOException {
        if (!dir.exists()) return;

        // The filter also applies to subdirectories, which are descended only if their own name
        // ends with one of the extensions. Matching files found there are added without a prefix,
        // at the archive root.
        File[] fs = dir.listFiles(new FileFilter(){
            public boolean accept(File pathname) {
                String n = pathname.getName();
                for (String s: extensions){
                    if (n.endsWith(s)) return true;
                }
                return false;
            }
        });

        for (File f1: fs) {
            if (f1.isDirectory()) zipDirectory(zout, f1, extensions);
            else zip(zout, f1);
        }
    }


    /**
     * Compresses a set of byte-array objects and their contents to the given zip file output stream.
     * @param zout the zip output stream.
     * @param items The input set of items where the key is the entry name and the value is the byte array contents.
     */
    public static void zip(ZipOutputStream zout, Map<String, byte[]> items) throws IOException {
        for (String key: items.keySet()) {
            byte[] item = items.get(key);
            InputStream in = new ByteArrayInputStream(item);

            // Key "form1" becomes entry "form1.xml". Entries follow the map's iteration order.
            ZipEntry ze = new ZipEntry(key+".xml");
            zout.putNextEntry(ze);

            // the copy utility leaves both streams open, so the zip output stream
            // can take further entries.
            copy(in, zout);
            in.close();
            zout.closeEntry();
        }
    }


    /**
     * Extracts the contents of the given input zip stream to the base path.
     * @param zin The zip input stream.
     * @param basePath The path to extract the contents to.
     */
    public static void unzip(ZipInputStream zin, String basePath) throws IOException {

        ZipEntry ze = zin.getNextEntry();
        // A stream with no entries fails here instead of leaving an empty target directory.
        if (ze==null) throw new IOException("Invalid or empty zip file");
        String baseCanonical = new File(basePath).getCanonicalPath();
        while (ze!=null) {
            File entryFile = new File(basePath, ze.getName());
            // reject entries that would be written outside the base path
            String entryCanonical = entryFile.getCanonicalPath();
            // Both paths are canonical, so ".." segments and symbolic links are resolved before
            // the check, and an entry such as "../x" is rejected before anything is written.
            // Appending the separator stops a sibling such as "/tmp/base2" from passing as a child
            // of "/tmp/base". Equality admits an entry that resolves to the base itself.
            if (!entryCanonical.equals(baseCanonical)
                    && !entryCanonical.startsWith(baseCanonical + File.separator)) {
                throw new IOException("Zip entry outside of target directory: " + ze.getName());
            }
            if (ze.isDirectory()) {
                entryFile.mkdirs();
            } else {
                // The canonical path is passed so the file written is the same one that was
                // checked above.
                unzipEntry(zin, entryCanonical);
            }
            zin.closeEntry();
            ze = zin.getNextEntry();
        }
    }


    /**
     * Unzips an file entry within the current zip input stream.
     * @param zin The zip input stream.
     * @param path The full path to producet the file.
     */
    public static void unzipEntry(ZipInputStream zin, String path) throws IOException{
        byte[] b;
        int len = 0;

        File f = new File(path);
        // Missing parent directories are created, so entries without preceding directory entries
        // still extract.
        if (f.getParentFile() != null && !f.getParentFile().exists()) {
            f.getParentFile().mkdirs();
        }
        
        OutputStream out = new BufferedOutputStream(new FileOutputStream(path));
        try {
            b = new byte[512];
            while ((len=zin.read(b))!=-1) {
                out.write(b,0,len);
            }
        } finally {
            out.close();
        }
    }

    /**
     * Unzips the given zip inputstream to 
     * a new temp directory.
     * @param is The zip data.
     * @return The temp directory holding the extracted contents.
     * @throws IOException
     */
    public static File unzipToTempDir(InputStream is) throws IOException {
        String tmpDirName = UUIDGenerator.generateUUID();
        File f = new File(System.getProperty("java.io.tmpdir"), tmpDirName+"/");
        // mkdir, not mkdirs: java.io.tmpdir must already exist, and an existing name also makes
        // this fail.
        if (!f.mkdir()) throw new IOException("Internal error: cannot make temporary directory");
        ZipInputStream zin = new ZipInputStream(is);
        unzip(zin, f.getAbsolutePath());
        // Closing the zip stream also closes the stream passed in.
        zin.close();
        return f;
    }

    /**
     * Extract properties from default location META-INF/MANIFEST.MF. This method
     * will delete the META-INF directory and its contents once the properties have
     * been read.
     * @param dir The directory holding META-INF.
     * @return The manifest properties, or null if there are none.
     * @throws FileNotFoundException
     * @throws IOException
     */
    public static Properties extractManifest(File dir) throws FileNotFoundException, IOException {
        // A missing path or a plain file yields null.
        if (!dir.isDirectory()) return null;

        Properties props=null;
        for (File f:dir.listFiles()) {
            // Only the first directory named exactly "META-INF" is used. It is deleted even when
            // it holds no MANIFEST.MF, and null is returned in that case.
            if (f.isDirectory() && "META-INF".equals(f.getName())) {
                for (File ff:f.listFiles()) {
                    if ("MANIFEST.MF".equals(ff.getName())) {
                        props = new Properties();
                        FileInputStream in = new FileInputStream(ff);
                        try {
                            props.load(in);
                        } finally {
                            in.close();
                        }
                        break;
                    }
                }
                // we should delete the meta-inf directory once we've loaded it so that we don't
                // persist extraneous junk in the workspace repository.
                deleteDirectory(f);
                return props;
            }
        }
        return props;
    }


    /**
     * Constructs a path out of its components. Great care is taken so that there is no
     * duplication in the creation of the path, removing empty components, and correctly
     * producing PATH_SEPARATORs where the path separator apppears.
     * @param comps The components.
     * @return The path, or an empty string if there are no non-empty components.
     */
    public static String path(String ... comps) {
        // path("a", "/b", "", "c/") gives "/a/b/c/". Null and empty components are dropped, and a
        // non-empty result always starts with PATH_SEPARATOR.
        if (comps==null) return "";
        StringBuffer sb = new StringBuffer();
        // create a single path from the components
        for (String comp:comps){
            if (comp==null||comp.length()==0) continue;
            if (comp.charAt(0) != PATH_SEPARATOR
                    && (sb.length()==0||sb.charAt(sb.length()-1)!=PATH_SEPARATOR))
                sb.append(PATH_SEPARATOR);

            sb.append(comp);
        }
        return sb.toString();
    }
    
    public static File getTempFile() {
    	return getTempFile(null, null);
    }
	/**
	 * Utility for generating a random temporary file
	 * @return a file represents a random name in temp directory
	 */
	public static File getTempFile(String extension) {
		return getTempFile(extension, null);
	}

	public static File getTempFile(String extension, String prefix) {
		if (prefix == null) {
			prefix = "";
		}
		if (extension == null) {
			extension = "tmp";
		}		
		File tempDir = new File(System.getProperty("java.io.tmpdir"));
		// Prefix "img-" and extension "png" give "img-<uuid>.png". An empty extension adds no dot,
		// and null becomes "tmp". Only a name is built, and no file is created.
		String tempFileName = prefix + EcoreUtil.generateUUID() + (extension.length() > 0 ? "." + extension : "");
		return new File(tempDir, tempFileName);					
	}
}
