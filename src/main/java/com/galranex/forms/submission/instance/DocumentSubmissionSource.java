/*
 * Wraps a DocumentSubmission as a javax.activation DataSource and as an HttpClient multipart
 * ContentBody, and holds static helpers that test and append marker parameters in content-type
 * strings. Reads, writes and length go first to a ContentDataSource built lazily from the
 * submission's ContentData, which exists only for AttachmentSubmission instances that carry
 * ContentData, and then to the submission's JDBC Blob. The content type is the submission's own
 * when set; otherwise it is derived from the ContentData with attachment and filename parameters
 * added. Most flag helpers use plain substring tests, so a marker counts wherever it appears in
 * the string.
 */
package com.galranex.forms.submission.instance;

import com.obvefen.util.MimeUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.SQLException;

import javax.activation.DataSource;

import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.content.AbstractContentBody;
import org.apache.http.entity.mime.content.ContentBody;
import org.apache.http.util.Args;

public class DocumentSubmissionSource implements DataSource {
	/**
	 * True only when the full snapshot flag with the value true appears somewhere in the string;
	 * null gives false.
	 */
	public static boolean hasSnapshotParameter(String contentType) {
		if (contentType == null)
			return false;
		return contentType.contains("obvefen-snapshot=true");
	}

	/**
	 * Appends the snapshot flag unless any snapshot setting is already present, so an existing
	 * flag with another value is left as it is; null stays null.
	 */
	public static String setSnapshotParameter(String contentType) {
		if (contentType == null)
			return null;

		if (!contentType.contains("obvefen-snapshot=")) {
			contentType += ";obvefen-snapshot=true";
		}

		return contentType;
	}

	/**
	 * Upload attachments are AttachmentSubmission instances whose content type lacks the snapshot
	 * flag; any other submission type gives false.
	 */
	public static boolean isUploadAttachment(DocumentSubmission ds) {

		if (ds instanceof AttachmentSubmission) {
			return !hasSnapshotParameter(ds.getContentType());
		}
		return false;
	}

	/**
	 * True when the content type contains text/xml and carries neither the attachment nor the
	 * snapshot flag, whatever the submission's class. A null content type fails the XML test and
	 * gives false.
	 */
	public static boolean isObvefenXML(DocumentSubmission ds) {
		return !hasAttachmentParameter(ds.getContentType()) && !hasSnapshotParameter(ds.getContentType())
				&& isXMLContentType(ds.getContentType());
	}
	
	/**
	 * The mirror of the upload test: attachments whose content type does carry the snapshot flag.
	 */
	public static boolean isObvefenSnapshot(DocumentSubmission ds) {
		if (ds instanceof AttachmentSubmission) {
			return hasSnapshotParameter(ds.getContentType());
		}
		return false;
	}

	public static boolean isXMLContentType(String contentType) {
		if (contentType == null) {
			return false;
		} else {
			return contentType.contains("text/xml");
		}
		
	}
	
	public static boolean hasAttachmentParameter(String contentType) {
		if (contentType == null) {
			return false;
		}

		return contentType.contains("obvefen-attachment=true");
	}
	
	public static boolean hasFilenameParameter(String contentType) {
		if (contentType == null) {
			return false;
		}

		return contentType.contains("filename=");
	}

	/**
	 * Adds the attachment flag unless the type already carries it or is marked as a snapshot or
	 * signature image, then adds a quoted filename unless any filename= is present. For example
	 * image/png with a.png gains the attachment flag followed by ;filename="a.png".
	 */
	public static String setAttachmentParameter(String contentType, String filename) {
		if (contentType == null)
			return null;

		if(!hasAttachmentParameter(contentType)
				&& !hasSnapshotParameter(contentType)
				&& !hasSignatureImageParameter(contentType))
			contentType += ";obvefen-attachment=true";
		
		if(!hasFilenameParameter(contentType)) {
			contentType = contentType + ";filename=\"" + filename +"\"";
		}

		return contentType;
	}
	
	public static boolean isObvefenGeneratedForm(DocumentSubmission ds) {
		if (ds instanceof AttachmentSubmission) {
			return hasGeneratedFormParameter(ds.getContentType());
		}
		return false;
	}
	
	public static boolean hasGeneratedFormParameter(String contentType) {
		if (contentType == null) {
			return false;
		} else {
			return contentType.contains("obvefen-gen-form=true");
		}
	}
	
	/**
	 * The generated-form flag is left off snapshot types, the same rule the attachment flag
	 * follows.
	 */
	public static String setGeneratedFormParameter(String contentType) {
		if (contentType == null)
			return null;

		if(!hasGeneratedFormParameter(contentType)
				&& !hasSnapshotParameter(contentType))
			contentType += ";obvefen-gen-form=true";
		
		return contentType;
	}
	
	public static boolean hasGeneratedFormIdParameter(String contentType) {
		if (contentType == null) {
			return false;
		} else {
			return contentType.contains("obvefen-gen-form-id=");
		}
	}
	
	/**
	 * The id is appended as is, without quotes, and only once: an existing id parameter or a
	 * snapshot flag leaves the string unchanged.
	 */
	public static String setGeneratedFormIdParameter(String contentType, String id) {
		if (contentType == null)
			return null;

		if(!hasGeneratedFormIdParameter(contentType)
				&& !hasSnapshotParameter(contentType)) {
			contentType += ";obvefen-gen-form-id=" + id;
		}
		
		return contentType;
	}
	
	public static String getGeneratedFormIdParameter(String contentType) {
		return getParameter(contentType, "obvefen-gen-form-id");
	}
	
	public static boolean hasSignatureImageParameter(String contentType) {
		if (contentType == null) {
			return false;
		} else {
			return contentType.contains("obvefen-signature-image=true");
		}
	}
	
	public static String setSignatureImageParameter(String contentType) {
		if (contentType == null)
			return null;

		if(!hasSignatureImageParameter(contentType))
			contentType += ";obvefen-signature-image=true";
		
		return contentType;
	}
	
	/**
	 * Unlike the flag tests above, this goes through hasParameter, so the name must appear after
	 * the first semicolon.
	 */
	public static boolean hasControlNameParameter(String contentType) {
		return hasParameter(contentType, "controlName");
	}
	
	public static String getControlNameParameter(String contentType) {
		return getParameter(contentType, "controlName");
	}
	
	/**
	 * Counts the parameter as present when its first occurrence lies after the first semicolon.
	 * For text/xml;controlName=a the name sits at 9 and the semicolon at 8, so the result is true;
	 * with no semicolon indexOf gives -1 and any occurrence counts, and when the name is absent
	 * the left side is -1, which never exceeds the right.
	 */
	public static boolean hasParameter(String contentType, String parameter) {
		if (contentType == null || parameter == null) {
			return false;
		}
		return contentType.indexOf(parameter) > contentType.indexOf(';');
	}
	
	/**
	 * Splits on semicolons, then each token on '=', and returns the trimmed value of the first
	 * token whose key equals the parameter exactly, with one leading and one trailing double quote
	 * removed. For text/xml;filename="a.xml" and filename the result is a.xml; a missing parameter
	 * yields null.
	 */
	public static String getParameter(String contentType, String parameter) {
		if(hasParameter(contentType, parameter)) {
			String[] tokens = contentType.split(";");

			for (String token : tokens) {
				String x[] = token.split("=");

				if (x.length >= 2 && x[0].equals(parameter)) {
					String value = x[1].trim();
					if (value.startsWith("\"")) {
						value = value.substring(1);
					}
					if (value.endsWith("\"")) {
						value = value.substring(0, value.length() - 1);
					}
					return value;
				}
			}
		}
		return null;
	}
	
	/**
	 * Zero-length array behind the empty stream returned when a submission has neither ContentData
	 * nor a Blob.
	 */
	private static byte[] EMPTY = new byte[0];
	private String name;
	private DocumentSubmission ds;
	/**
	 * Both fields are caches filled on first use; contentSource stays null, and is looked up again
	 * on every call, while the submission is not an attachment with ContentData.
	 */
	private ContentDataSource contentSource;
	private ContentBody contentBody;

	public DocumentSubmissionSource(DocumentSubmission ds) {
		this(ds, null);
	}

	public DocumentSubmissionSource(DocumentSubmission ds, String name) {
		this.name = name;
		this.ds = ds;
	}

	public String getId() {
		if (getContentSource() != null) {
			return getContentSource().getId();
		}
		return ds.getId();
	}

	/**
	 * Once built, the source is kept even if the submission's ContentData is later replaced.
	 */
	public ContentDataSource getContentSource() {
		if (contentSource != null) {
			return contentSource;
		}
		if (ds instanceof AttachmentSubmission && ds.getContentData() != null) {
			contentSource = new ContentDataSource(ds.getContentData());
		}
		return contentSource;
	}

	/**
	 * A type set on the submission is returned as stored, without added parameters; only a type
	 * derived from ContentData gets the attachment and filename parameters, and a content source
	 * exists only for attachments.
	 */
	@Override
	public String getContentType() {

		if (ds.getContentType() != null) {
			return ds.getContentType();
		} else {
			if (getContentSource() != null) {
				return setAttachmentParameterIf(getContentSource().getContentType(), getContentSource().getName());
			}
		}

		return null;
	}

	/**
	 * Sources are tried in order: ContentData, then the Blob, then an empty stream, so callers
	 * never receive null. A SQLException from the Blob is rethrown as an IOException carrying only
	 * its message.
	 */
	@Override
	public InputStream getInputStream() throws IOException {
		if (getContentSource() != null) {
			return (getContentSource().getInputStream());
		}
		if (ds.getContent() != null) {
			try {
				return (ds.getContent().getBinaryStream());
			} catch (SQLException e) {
				throw new IOException(e.getMessage());
			}
		}
		return new ByteArrayInputStream(EMPTY);
	}

	@Override
	public String getName() {
		if (name != null) {
			return name;
		}
		return ds.getName();
	}

	/**
	 * Follows the same order as getInputStream but returns null when there is neither ContentData
	 * nor a Blob. Written bytes reach storage only when the returned stream is closed.
	 */
	@Override
	public OutputStream getOutputStream() throws IOException {
		if (getContentSource() != null) {
			return getContentSource().getOutputStream();
		}
		if (ds.getContent() != null) {
			return new ByteArrayOutputStream() {
				@Override
				public void close() throws IOException {
					super.close();
					try {
						byte[] bytes = toByteArray();
						// Blob positions start at 1; setBytes overwrites from the start and
						// truncate then drops any old bytes past the new length, so writing 3
						// bytes over a 10-byte Blob leaves exactly 3.
						ds.getContent().setBytes(1, bytes);
						ds.getContent().truncate(bytes.length);
					} catch (SQLException e) {
						throw new IOException(e.getMessage());
					}
				}
			};
		}
		return null;
	}

	public InputStream createInputStream() throws IOException {
		return getInputStream();
	}

	/**
	 * Looks up the filename parameter of the effective content type through MimeUtil, passing
	 * getName() as the final argument.
	 */
	public String getFileName() {
		return MimeUtil.getContentTypeParameter(getContentType(), "filename", getName());
	}

	/**
	 * Returns -1 when no content exists, whereas getInputStream then yields an empty stream; a
	 * SQLException from the Blob is wrapped in an unchecked RuntimeException.
	 */
	public long getLength() {
		if (getContentSource() != null) {
			return getContentSource().getLength();
		} else if (ds.getContent() != null) {
				try {
					return ds.getContent().length();
				} catch (SQLException e) {
					throw new RuntimeException(e);
				}
		} else {
			return -1;
		}
	}
	
	private String setAttachmentParameterIf(String contentType, String name) {
		
		if(ds instanceof AttachmentSubmission) {
			return setAttachmentParameter(contentType, name);
		}
		
		return contentType;
	}
	
	/**
	 * Builds the multipart body once and caches it. Its length, file name and bytes are read from
	 * this source each time they are requested, so they follow later content changes, while the
	 * content type is fixed when the body is created. Any exception during creation, such as a
	 * parse failure, surfaces as IllegalArgumentException.
	 */
	public ContentBody getContentBody() {
		
		if(contentBody != null) {
			return contentBody;
		}
		
		try {
			contentBody = new AbstractContentBody(ContentType.parse(getContentType())) {
				
				@Override
				public String getTransferEncoding() {
					return "binary";
				}
				
				@Override
				public long getContentLength() {
					return getLength();
				}
				
				// Copies the input to out in 4096-byte chunks and flushes; the input is closed in
				// the finally block even when a write fails, while out is left open for the
				// caller.
				@Override
				public void writeTo(OutputStream out) throws IOException {
					Args.notNull(out, "Output stream");
			        final InputStream in = createInputStream();
			        try {
			            final byte[] tmp = new byte[4096];
			            int l;
			            while ((l = in.read(tmp)) != -1) {
			                out.write(tmp, 0, l);
			            }
			            out.flush();
			        } finally {
			            in.close();
			        }
				}
				
				@Override
				public String getFilename() {
					return getFileName();
				}
				
			};
		} catch (Exception e) {
			throw new IllegalArgumentException("Error creating content body", e);
		}
		
		return contentBody;
	}
}
