/*
 * Builds one Hibernate SessionFactory over the given data source and dialect from four mapping
 * resources and hands it out as the JPA EntityManagerFactory. The constructor first initializes
 * the EMF packages, then builds a service registry from the hibernate.* properties, and last reads
 * the mappings into metadata. close releases the factory and then the registry.
 */
package com.galranex.forms.submission.service;

import com.galranex.forms.security.SecurityPackage;
import com.galranex.forms.submission.instance.SubmissionPackage;
import com.galranex.forms.submission.type.SubmissionTypePackage;
import com.galranex.forms.template.instance.TemplatePackage;

import java.util.Properties;

import javax.persistence.EntityManagerFactory;
import javax.sql.DataSource;

import org.hibernate.SessionFactory;
import org.hibernate.boot.MetadataSources;
import org.hibernate.boot.registry.StandardServiceRegistry;
import org.hibernate.boot.registry.StandardServiceRegistryBuilder;
import org.hibernate.cfg.AvailableSettings;
import org.hibernate.dialect.Dialect;

/**
 * Persistence services of the EMF models that are kept in database tables (submissions, submission
 * types, templates): Hibernate maps them through the mapping files below, shipped with the code.
 */
public class TeneoServicesFactory implements FormServicesFactory {

    /**
     * Classpath resources, added to MetadataSources in this order.
     */
    private static final String[] MAPPINGS = { "hibernate/security.hbm.xml", "hibernate/submission.hbm.xml", "hibernate/submissiontype.hbm.xml", "hibernate/template.hbm.xml" };

    /**
     * Kept so that close can destroy it after the factory.
     */
    private final StandardServiceRegistry registry;

    private final SessionFactory sessionFactory;

    /**
     * @param props the teneo.* and hibernate.* settings; the hibernate.* ones configure Hibernate
     */
    public TeneoServicesFactory(Properties props, DataSource dataSource, Dialect dialect) {
        // The mapped packages must be registered before Hibernate reads their features.
        SecurityPackage.eINSTANCE.eClass();
        SubmissionPackage.eINSTANCE.eClass();
        SubmissionTypePackage.eINSTANCE.eClass();
        TemplatePackage.eINSTANCE.eClass();

        // The JPA metamodel needs Java members for every attribute; EMF features have none.
        StandardServiceRegistryBuilder builder = new StandardServiceRegistryBuilder()
                .applySetting(AvailableSettings.JPA_METAMODEL_POPULATION, "disabled");
        for (String name : props.stringPropertyNames()) {
            // Only hibernate.* keys are passed on; every other key is ignored here.
            if (name.startsWith("hibernate.")) {
                builder.applySetting(name, props.getProperty(name));
            }
        }
        // These are applied after the properties, so the data source and dialect arguments
        // override any hibernate.* property with the same key.
        registry = builder.applySetting(AvailableSettings.DATASOURCE, dataSource)
                .applySetting(AvailableSettings.DIALECT, dialect)
                .build();
        MetadataSources sources = new MetadataSources(registry);
        for (String mapping : MAPPINGS) {
            sources.addResource(mapping);
        }
        sessionFactory = sources.buildMetadata().buildSessionFactory();
    }

    @Override
    public EntityManagerFactory getEntityManagerFactory() {
        // SessionFactory extends EntityManagerFactory in Hibernate, so it is returned without
        // wrapping.
        return sessionFactory;
    }

    @Override
    public void close() {
        // The factory is closed before its registry is destroyed, because it uses the registry's
        // services.
        sessionFactory.close();
        StandardServiceRegistryBuilder.destroy(registry);
    }
}
