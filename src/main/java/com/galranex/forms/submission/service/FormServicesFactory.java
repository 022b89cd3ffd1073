/*
 * Supplies the JPA entity manager factory that the submission services use for persistence,
 * together with a close method.
 */
package com.galranex.forms.submission.service;

import javax.persistence.EntityManagerFactory;

/**
 * Access to the persistence services of the submission model.
 */
public interface FormServicesFactory {

    /**
     * The entity manager factory of the submission model; entities are named by their EMF class.
     */
    EntityManagerFactory getEntityManagerFactory();

    void close();
}
