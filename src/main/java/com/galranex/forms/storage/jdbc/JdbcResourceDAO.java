/*
 * Stores resources as binary content in a single resources table reached over JDBC, keyed by a
 * slash-separated path with an updated timestamp. Each public method runs one or two statements
 * through a shared JdbcTemplate. The configured dialect picks SQL variants and decides whether
 * content is read as a plain binary stream or through a Blob. Readers hand each row's path,
 * timestamp and content stream to a ResourceHandler callback, then close the stream and free any
 * Blob. Writers stamp rows with the current time truncated to whole seconds and return that time
 * in milliseconds, or -1 when no row changed.
 */
package com.galranex.forms.storage.jdbc;

import com.obvefen.billing.database.DBDialect;
import com.galranex.forms.storage.ResourceDAO;
import com.galranex.forms.storage.impl.ResourceDAOImpl;
import com.galranex.util.FileUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.Blob;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.sql.DataSource;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.slf4j.Marker;
import org.slf4j.MarkerFactory;
import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.PreparedStatementSetter;
import org.springframework.jdbc.core.ResultSetExtractor;
import org.springframework.jdbc.core.RowMapper;

/**
 * Resource storage based on JDBC connections.
 * Uses a resources table in supported databases to hold resources in BLOBs.
 *
 */
public class JdbcResourceDAO extends ResourceDAOImpl implements ResourceDAO {
    /** Class logger. */
    private static final Logger logger = LoggerFactory
            .getLogger("com.obvefen.forms.storage.jdbc.JdbcResourceDAO");
    /**
     * Tags delete logging so audit output can be filtered apart from ordinary debug lines.
     */
    private static final Marker AUDIT_MARKER = MarkerFactory.getMarker("AUDIT");
    /**
     * Built once from the DataSource in the constructor and used by every query and update below.
     */
    private JdbcTemplate jdbcTemplate;
    /**
     * Chooses the SQL variant for size, insert, children and copy, and the content-reading style;
     * findStaleUsers also depends on it.
     */
    private DBDialect dialect;
    /**
     * Every statement below binds values through '?' placeholders; only findStaleUsers assembles
     * SQL text at run time, and only from fixed dialect fragments.
     */
    public static final String RESOURCE_EXISTS = "select 1 from resources where path = ?";
    public static final String RESOURCE_LOAD_ALL = "select path, updated, content from resources";
    public static final String RESOURCE_GET_SIZE = "select length(content) as l from resources where path = ?";
    public static final String RESOURCE_GET_SIZE_SQLSERVER = "select datalength(content) as l from resources where path = ?";
    public static final String RESOURCE_INSERT = "insert into resources (path, updated, content) values (?,?,?)";
    /**
     * Fills the rid column from a sequence; the other insert leaves rid out of the column list.
     */
    public static final String RESOURCE_INSERT_ORACLE = "insert into resources (rid, path, updated, content) values (SEQ_RESOURCES.NEXTVAL,?,?,?)";
    public static final String RESOURCE_UPDATE = "update resources set content = ?, updated = ? where path = ?";
    /**
     * Removes the path itself and everything beneath it; for "/a" the second parameter is "/a/%",
     * so "/a/x" goes too but "/ab" does not.
     */
    public static final String RESOURCE_DELETE = "delete from resources where path = ? or path like ?";
    /**
     * Counting slashes as the length difference after removing them selects direct children only:
     * for parent "/a/b" (depth 2), "/a/b/c" has 3 slashes and 3-1=2 matches, while "/a/b/c/d"
     * gives 3 and is skipped.
     */
    public static final String RESOURCE_CHILDREN = "select path from resources where path like ? and (LENGTH(path) - LENGTH(REPLACE(path, '/', ''))-1) = ?";
    public static final String RESOURCE_CHILDREN_SQLSERVER = "select path from resources where path like ? and (LEN(path) - LEN(REPLACE(path, '/', ''))-1) = ?";
    public static final String RESOURCE_NESTED = "select path, updated, content from resources where path like ?";
    /**
     * Copies every row under the source folder, rewriting the source prefix to the target with
     * replace(); parameter order is source, target, time, pattern, source, target.
     */
    public static final String RESOURCE_COPY = "insert into resources (path, updated, content) select replace(path, ?, ?), ?, content from resources where path like ? and not exists(select 1 from resources where path = replace(path, ?, ?))";
    /**
     * Derby builds the new path as target plus the tail after the source prefix; the cast gives
     * the concatenation a declared varchar type for the comparison.
     */
    public static final String RESOURCE_COPY_DERBY = "insert into resources (path, updated, content) select ? || SUBSTR(path, ?), ?, content from resources where path like ? and " +
            "not exists(select 1 from resources where path = cast(? || SUBSTR(path, ?) as varchar(250)))";
    public static final String RESOURCE_COPY_ORACLE = "insert into resources (rid, path, updated, content) select SEQ_RESOURCES.NEXTVAL, " +
            "replace(path, ?, ?), ?, content from resources where path like ? and not exists(select 1 from resources where path = replace(path, ?, ?))";

    public static final String RESOURCE_FIND = "select path, updated, content from resources where path = ?";

    /**
     * Copies a range of bytes of resource to an output stream.
     *
     */
    public static class ResourceCopyHandler implements ResourceHandler {
        /**
         * A negative offset or size means the whole stream is copied instead of a byte range.
         */
        private long offset;
        private long size;
        private OutputStream os;
        private long updated;

        /**
         * Convenience form that copies the full content by passing -1 for both offset and size.
         */
        public ResourceCopyHandler(final OutputStream os) {
            this(os, -1, -1);
        }

        public ResourceCopyHandler(final OutputStream os, final long offset, final long size) {
            this.offset = offset;
            this.size = size;
            this.os = os;
        }

        /**
         * Records the timestamp even when the stream is null, and always returns true; I/O
         * failures are rethrown wrapped in SQLException.
         */
        @Override
        public boolean handle(final String path, final long updated, final InputStream in) throws Exception {
            this.updated = updated;
            if (in != null) {
                logger.debug("Loading resource {} (ts={}) ...", path, updated);
                try {
                    if (offset >= 0 && size >= 0) {
                        FileUtil.copyRange(in, offset, size, os);
                    } else {
                        IOUtils.copy(in, os);
                    }
                } catch (IOException e) {
                    throw new SQLException(e);
                }
            }
            return true;
        }

        /**
         * Holds the timestamp from the most recent handle call, or 0 if handle was never called.
         */
        public long getUpdated() {
            return updated;
        }
    }

    /**
     * Gets the timestamp for the current time.
     * @return java.sql.Timestamp
     */
    private static Timestamp getCurrentTime() {
        // Truncated to whole seconds, so 1234 ms after the epoch becomes 1000 and every time
        // returned by the writers is a multiple of 1000.
        final Timestamp timestamp = new Timestamp(System
                .currentTimeMillis());
        timestamp.setNanos(0);
        return timestamp;
    }

    /**
     * Constructor.
     *
     * @param dataSource
     * @param dialect
     */
    public JdbcResourceDAO(final DataSource dataSource, final DBDialect dialect) {
        jdbcTemplate = new JdbcTemplate(dataSource);
        this.dialect = dialect;
    }

    public DBDialect getDialect() {
        return dialect;
    }

    @Override
    public boolean exists(final String path) throws SQLException {
        // True as soon as one row matches; the row's columns are never read.
        return jdbcTemplate.query(RESOURCE_EXISTS, new ResultSetExtractor<Boolean>() {
            @Override
            public Boolean extractData(final ResultSet rs)
                    throws SQLException, DataAccessException {
            	return rs.next();
            }
        }, new Object[] { path });
    }

    @Override
    public Boolean find(final String path, final ResourceHandler h)
            throws SQLException {
    	logger.debug("Finding resource with path {}...", path);
        // Reads only the first matching row and returns the handler's own result, or FALSE when
        // the path has no row.
        return jdbcTemplate.query(RESOURCE_FIND, new ResultSetExtractor<Boolean>() {
            @Override
            public Boolean extractData(final ResultSet rs)
                    throws SQLException, DataAccessException {
                try {
                    if (rs.next()) {
                        // Checked only when assertions are enabled.
                        assert path.equals(rs.getString("path"));
                        final long updatedTs = rs.getTimestamp("updated").getTime();
                        InputStream is;
                        Blob content = null;
                        // Postgres content is read directly as a binary stream; other dialects go
                        // through a Blob, which is freed afterwards.
                        if (getDialect() == DBDialect.POSTGRES) {
                            is = rs.getBinaryStream("content");
                        } else {
                            content = rs.getBlob("content");
                            is = content.getBinaryStream();
                        }
                        // The stream is closed and the Blob freed even if the handler throws.
                        try {
                            return h.handle(path, updatedTs, is);
                        } finally {
                            IOUtils.closeQuietly(is);
                            if (content != null) {
                                content.free();
                            }
                        }
                    }
                } catch (SQLException e) {
                    // SQLException passes through unchanged, while any other handler exception is
                    // wrapped so the callback stays within the declared exceptions.
                    throw e;
                } catch (Exception e) {
                    throw new SQLException(e);
                }
                return Boolean.FALSE;
            }
        }, new Object[] {path});
    }

	@Override
	public boolean load(String path, final OutputStream out, final long offset, final long size) throws SQLException {

        // This local class shadows the static nested ResourceCopyHandler inside this method,
        // capturing out, offset and size from the parameters.
        class ResourceCopyHandler implements ResourceHandler {
            @Override
            public boolean handle(final String path, final long updated,final InputStream is)
                    throws SQLException {
                if (is != null) {
                    logger.debug("Loading resource {} (ts={}) ...", path,
                            updated);
                    try {
                        if (offset >= 0 && size >= 0) {
                            FileUtil.copyRange(is, offset, size, out);
                        } else {
                            // Negative offset or size selects a full copy through FileUtil rather
                            // than IOUtils as in the nested class.
                            FileUtil.copy(is, out);
                        }
                    } catch (IOException e) {
                        throw new SQLException(e);
                    }
                }
                return true;
            }
        }

        // Returns true when the row exists, since this handler always answers true, and false
        // otherwise.
        return load(path, new ResourceCopyHandler());
	}

    /**
     * Walks every row in the table, giving each one to the handler; the handler's boolean result
     * is ignored, so every row is visited.
     */
    public void loadAll(final ResourceHandler h)
            throws SQLException {
        jdbcTemplate.query(RESOURCE_LOAD_ALL, new ResultSetExtractor<Void>() {
            @Override
            public Void extractData(final ResultSet rs)
                    throws SQLException, DataAccessException {
                try {
                    while (rs.next()) {
                        String path = rs.getString("path");

                        final long updatedTs = rs.getTimestamp("updated")
                                .getTime();
                        InputStream is;
                        Blob content = null;
                        if (getDialect() == DBDialect.POSTGRES) {
                            is = rs.getBinaryStream("content");
                        } else {
                            content = rs.getBlob("content");
                            is = content.getBinaryStream();
                        }
                        // Each row's stream and Blob are released before the next row is read, so
                        // only one content value is open at a time.
                        try {
                            h.handle(path, updatedTs, is);
                        } catch (SQLException e) {
                            throw e;
                        } catch (Exception e) {
                            throw new SQLException(e);
                        } finally {
                            IOUtils.closeQuietly(is);
                            if (content != null)
                                content.free();
                        }
                    }
                } catch (SQLException e) {
                    throw e;
                } catch (Exception e) {
                    throw new SQLException(e);
                }
                return null;
            }
        });
    }

    @Override
    public boolean load(final String path, final ResourceHandler h)
            throws SQLException {
        // Same single-row reading as find, including the Postgres stream branch and the cleanup in
        // finally.
        return jdbcTemplate.query(RESOURCE_FIND, new ResultSetExtractor<Boolean>() {
            @Override
            public Boolean extractData(final ResultSet rs)
                    throws SQLException, DataAccessException {
                try {
                    if (rs.next()) {
                        assert path.equals(rs.getString("path"));
                        final long updatedTs = rs.getTimestamp("updated").getTime();
                        InputStream is;
                        Blob content = null;
                        if (getDialect() == DBDialect.POSTGRES) {
                            is = rs.getBinaryStream("content");
                        } else {
                            content = rs.getBlob("content");
                            is = content.getBinaryStream();
                        }
                        try {
                            return h.handle(path, updatedTs, is);
                        } finally {
                            IOUtils.closeQuietly(is);
                            if (content != null) {
                                content.free();
                            }
                        }
                    }
                } catch (SQLException e) {
                    throw e;
                } catch (Exception e) {
                    throw new SQLException(e);
                }
                return Boolean.FALSE;
            }
        }, new Object[] {path});
    }

    @Override
    public long getSize(final String path) throws SQLException {
        // SQL Server measures binary size with datalength; the others use length on the content
        // column.
        final String query = getDialect() == DBDialect.SQLSERVER ? RESOURCE_GET_SIZE_SQLSERVER : RESOURCE_GET_SIZE;
        return jdbcTemplate.query(query, new ResultSetExtractor<Long>() {
            @Override
            public Long extractData(final ResultSet rs)
                    throws SQLException, DataAccessException {
                if (rs.next()) {
                    long l = rs.getLong("l");
                    logger.debug("getSize of resource {} ...", l);
                    return l;
                }
                // -1 marks a missing path, keeping it apart from an empty resource of size 0.
                return -1L;
            }
        }, new Object[] {path});
    }

    @Override
    public long insert(final String path, final InputStream contentStream)
            throws SQLException {
        // A null stream is rejected before any database work.
        if (contentStream == null)
            throw new SQLException("NULL content passed to method");
        final Timestamp timestamp = getCurrentTime();

        logger.debug("Inserting resource {} (ts={}) ...", path,
                timestamp != null ? timestamp.getTime() : "null");

        // On Oracle the statement also draws rid from the sequence; the three bound parameters are
        // the same in both variants.
        final int result = jdbcTemplate.update(
                getDialect() == DBDialect.ORACLE ? RESOURCE_INSERT_ORACLE : RESOURCE_INSERT,
                new PreparedStatementSetter() {
                    public void setValues(final PreparedStatement ps)
                            throws SQLException {
                        ps.setString(1, path);
                        ps.setTimestamp(2, timestamp);
                        ps.setBinaryStream(3, contentStream);
                    }
                });
    	// The returned value is the stored second-precision timestamp in milliseconds.
    	if (result > 0) {
            return timestamp.getTime();
        }
        return -1L;
    }

    @Override
    public long update(final String path, final InputStream contentStream)
            throws SQLException {
        if (contentStream == null)
            throw new SQLException("NULL content passed to method");
        final Timestamp timestamp = getCurrentTime();
        logger.debug("Updating resource {} (ts={}) ...", path, timestamp != null ? timestamp.getTime() : "null");

        // Matches by path only, so 0 rows changed (no such path) yields -1 rather than an
        // exception.
        final int result = jdbcTemplate.update(RESOURCE_UPDATE,
                new PreparedStatementSetter() {
                    public void setValues(final PreparedStatement ps)
                            throws SQLException {
                         ps.setBinaryStream(1, contentStream);
                         ps.setTimestamp(2, timestamp);
                         ps.setString(3, path);
                    }
                });
    	if (result > 0) {
            return timestamp.getTime();
        }
        return -1L;
    }

    @Override
    public long save(String path, final InputStream contentStream)
            throws SQLException {
        if (contentStream == null)
            throw new SQLException("NULL content passed to method");
        
        // A missing path is delegated to insert; otherwise the update below runs the same
        // statement as update().
        if (!exists(path)) {
        	return insert(path, contentStream);
        }
        
        final Timestamp timestamp = getCurrentTime();
        
        logger.debug("Updating resource {} (ts={}) ...", path, timestamp != null ? timestamp.getTime() : "null");

        final int result = jdbcTemplate.update(RESOURCE_UPDATE,
                new PreparedStatementSetter() {
                    public void setValues(final PreparedStatement ps)
                            throws SQLException {
                         ps.setBinaryStream(1, contentStream);
                         ps.setTimestamp(2, timestamp);
                         ps.setString(3, path);
                    }
                });
    	if (result > 0) {
            return timestamp.getTime();
        }
        return -1L;
    }

    @Override
    public int remove(final String path) throws SQLException {
        
    	if (logger.isTraceEnabled()) {
    		// At trace level a new Exception is attached only so the log records the calling stack
    		// trace.
    		logger.trace(AUDIT_MARKER, "Deleting resource " + path + "...", new Exception("Deleting resource " + path));
    	} else {
    		logger.debug(AUDIT_MARKER, "Deleting resource {}...", path);
    	}
    	
    	// Returns the count of rows deleted, covering the path and all nested rows.
    	return jdbcTemplate.update(RESOURCE_DELETE,
                new PreparedStatementSetter() {
                    public void setValues(final PreparedStatement ps)
                            throws SQLException {
                        ps.setString(1, path);
                        ps.setString(2, path + "/%");
                    }
                });
    }

    @Override
    public Iterator<String> queryChildren(String path) throws SQLException {
    	// Children are matched by this prefix pattern and then filtered to exactly one level below
    	// by the depth parameter.
    	final String exp = path + "/%"; // all nested children
    	String sql = RESOURCE_CHILDREN;
    	if (getDialect() == DBDialect.SQLSERVER) {
    		sql = RESOURCE_CHILDREN_SQLSERVER;
    	}
        // For "/a/b" the depth is 2, which the SQL compares with each candidate's slash count
        // minus one.
        int depth = getDepth(path);

		return jdbcTemplate.query(sql, new RowMapper<String>() {
			@Override
			public String mapRow(ResultSet rs, int rowNum) throws SQLException {
				return rs.getString("path");
			}
		}, new Object[] { exp, depth }).iterator();

    }

    /**
     * Gets the depth of a path.
     * @param path Path whose depth is to be calculated
     * @return depth of the path
     */
    private int getDepth(final String path) {
        // Counts every '/' character, so a leading slash counts as one level: "/a" has depth 1 and
        // "" has depth 0.
        int depth = 0;
        for (int i = 0; i < path.length(); i++) {
            if (path.charAt(i) == '/')
                depth++;
        }
        return depth;
    }

    @Override
    public Iterator<String> queryNested(String path) throws SQLException {
    	// a null path matches every resource
    	final String exp = path == null ? "%" : path + "/%";
    	// All nested levels are returned, not only direct children; the statement selects content
    	// too but only the path column is mapped.
    	return jdbcTemplate.query(RESOURCE_NESTED, new RowMapper<String>() {
			@Override
			public String mapRow(ResultSet rs, int rowNum) throws SQLException {
				return rs.getString("path");
			}
		}, new Object[] { exp }).iterator();
    }

    @Override
    public int copy(final String sourceFolder, final String targetFolder)
            throws SQLException {
        // Checked only with assertions enabled; a trailing slash would make the pattern "/f1//%"
        // and match nothing.
        assert (!sourceFolder.endsWith("/") && !targetFolder.endsWith("/"));
        // One timestamp is shared by all copied rows.
        final Timestamp timestamp = getCurrentTime();
        String sql = RESOURCE_COPY;
        if (getDialect() == DBDialect.DERBY) {
            sql = RESOURCE_COPY_DERBY;
        } else if (getDialect() == DBDialect.ORACLE) {
            sql = RESOURCE_COPY_ORACLE;
        }

        // Returns the number of rows inserted; only rows under sourceFolder + "/" are copied, not
        // a row for the folder path itself.
        return jdbcTemplate.update(sql, new PreparedStatementSetter() {
                    public void setValues(final PreparedStatement ps)
                            throws SQLException {
                        if (getDialect() == DBDialect.DERBY) {
                            ps.setString(1, targetFolder);
                            // SUBSTR is 1-based, so for source "/f1" (length 3) position 4 turns
                            // "/f1/x" into "/x", and target "/f2" yields "/f2/x".
                            ps.setInt(2, sourceFolder.length() + 1);
                            ps.setTimestamp(3, timestamp);
                            ps.setString(4, sourceFolder + "/%");
                            ps.setString(5, targetFolder);
                            ps.setInt(6, sourceFolder.length() + 1);
                        } else {
                            // Non-Derby dialects bind source and target for both replace() calls
                            // instead of a prefix length.
                            ps.setString(1, sourceFolder);
                            ps.setString(2, targetFolder);
                            ps.setTimestamp(3, timestamp);
                            ps.setString(4, sourceFolder + "/%");
                            ps.setString(5, sourceFolder);
                            ps.setString(6, targetFolder);
                        }
                    }
                });
    }

    /**
     * Passing null makes queryNested use the "%" pattern, listing every path in the table.
     */
    public Iterator<String> queryAll() throws SQLException {
        return queryNested(null);
    }

    @Override
    public long queryUpdated(final String path) throws SQLException {
        // Reuses the full lookup but reads only the updated column, returning -1 for a missing row
        // or a null timestamp.
        return jdbcTemplate.query(RESOURCE_FIND, new ResultSetExtractor<Long>() {
            @Override
            public Long extractData(final ResultSet rs)
                    throws SQLException, DataAccessException {
                if (rs.next()) {
                    final Timestamp ts = rs.getTimestamp("updated");
                    if (ts != null) {
                        return ts.getTime();
                    }
                }
                return -1L;
            }
        }, new Object[] { path });
    }

	/**
	 * Returns rows of user-file paths whose version attribute read from the stored XML is below
	 * the given version; each row holds two path segments and the version.
	 */
	public List<String[]> findStaleUsers(final String version) {

		final StringBuilder query = new StringBuilder("select path, ");

        String userVersion = null;
        // Each supported dialect needs its own XML extraction expression; it is used both in the
        // select list and in the where clause.
        switch (dialect) {
		case MYSQL:
			userVersion = "CAST(ExtractValue(content, '/fu:User/@version') as char(10))";
			break;
		case SQLSERVER:
			userVersion = "CAST(content as XML).value('(/*/@version)[1]', 'varchar(10)')";
			break;
		case ORACLE:
			userVersion = "EXTRACTVALUE(XMLTYPE(content, 1), '/*/@version')";
			break;
		default :
			// other dialects are not supported
			return Collections.emptyList();
		}

		// The version comparison is between strings, as each expression yields character data.
		query.append(userVersion)
            .append("as version from resources where path like '/users/%.user' and ")
            .append(userVersion)
            .append(" < ? order by path");

		return jdbcTemplate.query(query.toString(), new RowMapper<String[]>() {
			@Override
			public String[] mapRow(ResultSet rs, int rowNum) throws SQLException {
				String[] row = new String[3];
                final String path = rs.getString("path");
                // StringUtils.split drops empty tokens, so "/users/u1/a.user" gives
                // ["users","u1","a.user"], making row[0] "u1" and row[1] "a.user".
                final String[] segments = StringUtils.split(path, "/");
                row[0] = segments[1];
                row[1]  = segments[2];
                row[2] = rs.getString("version");
				return row;
			}
		}, new Object[] {version});
	}

    @Override
    public Logger getLogger() {
        return logger;
    }

    /**
     * Reports that no transaction was begun; commit and rollback below do nothing.
     */
    @Override
    public boolean beginTransaction() {
        return false;
    }

    @Override
    public void commitTransaction() throws IOException {
    }

    @Override
    public void rollbackTransaction() throws IOException {
    }

    /**
     * Always reports zero rather than counting rows.
     */
    @Override
    public int getCount() {
        return 0;
    }
}
