/*
 * Stores resources through a ResourceDAO and ties commits and rollbacks to Spring-managed
 * transactions. The constructor picks the URI handler: a database handler (wrapped in a caching
 * handler when a cache factory is given), or a null handler when there is no DAO. That handler is
 * placed first in the resource set's URI converter. beginTransaction registers this object as a
 * transaction synchronization, so Spring later calls afterCompletion, which commits or rolls back
 * both the base persister and the DAO. The DAO reports changed paths back through invalidateEntry,
 * which drops the matching loaded resource.
 */
package com.galranex.forms.storage.jdbc;

import com.galranex.forms.storage.Persister;
import com.galranex.forms.storage.PersisterURIHandler;
import com.galranex.forms.storage.ResourceDAO;
import com.galranex.forms.storage.WrappedException;
import com.galranex.forms.storage.util.CachingURIHandler;
import com.galranex.forms.storage.util.NullURIHandler;
import com.galranex.forms.storage.util.PersisterCacheFactory;
import com.galranex.forms.storage.util.PersisterImpl;

import java.io.IOException;
import java.util.concurrent.Callable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.TransactionCallback;
import org.springframework.transaction.support.TransactionSynchronization;
import org.springframework.transaction.support.TransactionSynchronizationManager;
import org.springframework.transaction.support.TransactionTemplate;

/**
 * A storage persister for a JDBC database.
 */
public class DatabasePersister extends PersisterImpl implements Persister, TransactionSynchronization, ResourceDAO.ResourceListener {
    private final Logger logger = LoggerFactory.getLogger("com.obvefen.forms.storage.jdbc.DatabasePersister");

    private PersisterURIHandler uriHandler;

    private ResourceDAO resourceDAO;

    /**
     * Template for running callbacks in a Spring-managed transaction.
     */
    @Autowired
    private TransactionTemplate transactionTemplate;

    public DatabasePersister() {
        // With both arguments null, resourceDAO and uriHandler stay unset. As a result, getScheme
        // returns "local" and printSnapshot prints only the base snapshot.
        this(null, null);
    }

    private DatabasePersister(PersisterURIHandler parentURIHandler, PersisterCacheFactory cachingFactory) {
        super(parentURIHandler, cachingFactory);
    }

    /**
     * Creates a persister for resources inside a JDBC database.
     * @param parentURIHandler the URI handler passed to the base persister.
     * @param cacheFactory the cache manager.
     * @param resourceDAO the resource DAO delegated for the database manipulation.
     */
    public DatabasePersister(PersisterURIHandler parentURIHandler, PersisterCacheFactory cacheFactory, ResourceDAO resourceDAO) {
        this(parentURIHandler, cacheFactory);

        this.resourceDAO = resourceDAO;

        if (resourceDAO != null) {
            // Makes this persister the DAO's listener, so DAO change notifications arrive at
            // invalidateEntry.
            resourceDAO.setListener(this);
        }

        if (resourceDAO != null) {
            this.uriHandler = new DatabaseURIHandler(this, resourceDAO);

            if (cacheFactory != null) {
                // The caching handler wraps the database handler, so every request passes through
                // the cache before reaching the DAO.
                this.uriHandler = new CachingURIHandler(this, this.uriHandler);
            }
        } else {
            this.uriHandler = new NullURIHandler(this);
        }

        // Index 0 puts this handler ahead of the converter's existing handlers. EMF's URIConverter
        // uses the first handler that accepts a URI.
        getResourceSet().getURIConverter().getURIHandlers().add(0, this.uriHandler);
    }

    @Override
    public Logger getLogger() {
        return logger;
    }

    @Override
    public String getScheme() {
        if (uriHandler != null) {
            return uriHandler.getScheme();
        }
        return "local";
    }

    @Override
    public void printSnapshot(StringBuilder sb) {
        if (uriHandler != null) {
            uriHandler.printSnapshot(sb);
        }
        super.printSnapshot(sb);
    }

    @Override
    public boolean beginTransaction() {
        logger.debug("Synchronize persister");

        // First call inside a Spring transaction: not yet registered, so the DAO and base
        // transactions begin, this object is registered, and the call returns true. A later call
        // in the same transaction finds itself in the list and returns false without starting
        // anything again. Outside Spring synchronization, only the base persister's transaction is
        // used.
        if (TransactionSynchronizationManager.isSynchronizationActive()) {
            if (TransactionSynchronizationManager.getSynchronizations().contains(this)) {
                logger.debug("Persister already synchronized");

                return false;
            }

            // The DAO transaction begins before the base persister's transaction, and the
            // registration happens only after both have begun.
            resourceDAO.beginTransaction();
            super.beginTransaction();
            TransactionSynchronizationManager.registerSynchronization(this);

            return true;
        }

        return super.beginTransaction();
    }

    @Override
    public synchronized void commitTransaction() throws IOException {
        // The base persister commits before the DAO. The synchronized modifier keeps commits on
        // this instance from running concurrently.
        super.commitTransaction();
        resourceDAO.commitTransaction();
    }

    @Override
    public void rollbackTransaction() throws IOException {
        super.rollbackTransaction();
        resourceDAO.rollbackTransaction();
    }

    @Override
    public <T> T doInTransaction(final Callable<T> callback) {
        // The template runs the callback inside a transaction under its configured propagation.
        // The beginTransaction call inside it then registers this persister with that transaction.
        return transactionTemplate.execute(new TransactionCallback<T>() {
            @Override
            public T doInTransaction(TransactionStatus status) {
                // Joins the active transaction synchronization if there is one
                beginTransaction();

                try {
                    return callback.call();
                } catch (Exception e) {
                    // Any exception from the callable, checked or not, is rethrown as
                    // WrappedException. Because it escapes the template unchecked, the template's
                    // default rule marks the transaction for rollback.
                    throw new WrappedException(e);
                }
            }
        });
    }

    @Override
    public void afterCompletion(int status) {
        try {
            // Any status other than committed or rolled back, such as unknown, reaches the default
            // branch and neither commits nor rolls back.
            switch (status) {
            case STATUS_COMMITTED:
                commitTransaction();
                break;
            case STATUS_ROLLED_BACK:
                rollbackTransaction();
                break;
            default:
                // ignore all other cases
            }
        } catch (IOException e) {
            // afterCompletion cannot declare IOException, so a commit or rollback failure is
            // rethrown unchecked.
            throw new RuntimeException(e);
        }
    }

    /**
     * The remaining synchronization callbacks have nothing to do here. All the work happens in
     * afterCompletion.
     */
    @Override
    public void afterCommit() {
    }

    @Override
    public void beforeCommit(boolean readOnly) {
    }

    @Override
    public void beforeCompletion() {
    }

    @Override
    public void flush() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void suspend() {
    }

    @Override
    public void invalidateEntry(String path) throws Exception {
        // Listener hook from the DAO. It drops the resource for the changed path so that the next
        // access loads it again.
        invalidateResource(path);
    }
}
