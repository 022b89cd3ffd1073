/*
 * Looks up the EntityManagerFactory bean, creates an EntityManager and binds it while the
 * downstream baselets run, then unbinds and closes it. If a holder is already bound for that
 * factory, the chain runs with that one, and this filter neither binds nor closes anything.
 */
package com.galranex.forms.core;

import java.io.IOException;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.PersistenceException;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.orm.jpa.EntityManagerFactoryInfo;
import org.springframework.orm.jpa.EntityManagerFactoryUtils;
import org.springframework.orm.jpa.EntityManagerHolder;
import org.springframework.transaction.support.TransactionSynchronizationManager;

/**
 * Binds one JPA EntityManager to the thread for the rest of the request (open session in view).
 */
public class OpenEntityManagerFilter extends Filter {

	@Override
	protected void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		// Requires a container whose application context is set; getBean throws when there is no
		// single EntityManagerFactory bean.
		EntityManagerFactory emf = getContainer().getApplicationContext().getBean(EntityManagerFactory.class);
		if (TransactionSynchronizationManager.hasResource(emf)) {
			super.handle(path, request, response);
			return;
		}
		EntityManager em;
		try {
			// from the native factory, as JpaTransactionManager does: the factory bean's proxy hands out
			// proxies that the Hibernate dialect cannot take a JDBC connection from
			em = (emf instanceof EntityManagerFactoryInfo ? ((EntityManagerFactoryInfo) emf).getNativeEntityManagerFactory() : emf).createEntityManager();
		} catch (PersistenceException e) {
			throw new ServletException("Could not create JPA EntityManager", e);
		}
		// Bound with the factory bean as key, so code that looks up the resource by that factory
		// finds this EntityManager.
		TransactionSynchronizationManager.bindResource(emf, new EntityManagerHolder(em));
		try {
			super.handle(path, request, response);
		} finally {
			// Unbinds before closing so the thread never holds a closed EntityManager, and does
			// both even when handling throws.
			TransactionSynchronizationManager.unbindResource(emf);
			EntityManagerFactoryUtils.closeEntityManager(em);
		}
	}
}
