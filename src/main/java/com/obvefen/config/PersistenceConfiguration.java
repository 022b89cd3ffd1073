/*
 * Builds the JPA persistence stack as a chain of beans. A Hibernate Dialect is taken from the
 * hibernate.dialect property or detected from database metadata. It goes to a TeneoServicesFactory
 * together with the DataSource and the teneo./hibernate. properties. The factory's
 * EntityManagerFactory is exposed as a Spring bean only after the liquibase bean exists, and a JPA
 * transaction manager is built on it.
 */
package com.obvefen.config;

import com.galranex.forms.submission.service.TeneoServicesFactory;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Properties;

import javax.persistence.EntityManagerFactory;
import javax.persistence.PersistenceException;
import javax.sql.DataSource;

import org.hibernate.dialect.Dialect;
import org.hibernate.engine.jdbc.dialect.internal.StandardDialectResolver;
import org.hibernate.engine.jdbc.dialect.spi.DatabaseMetaDataDialectResolutionInfoAdapter;
import org.hibernate.engine.jdbc.dialect.spi.DialectResolver;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.liquibase.LiquibaseProperties;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.DependsOn;
import org.springframework.core.env.ConfigurableEnvironment;
import org.springframework.jdbc.datasource.DataSourceUtils;
import org.springframework.orm.jpa.AbstractEntityManagerFactoryBean;
import org.springframework.orm.jpa.JpaTransactionManager;
import org.springframework.orm.jpa.vendor.HibernateJpaDialect;

@Configuration
@EnableConfigurationProperties({LiquibaseProperties.class})
public class PersistenceConfiguration {

    @Autowired
    ConfigurableEnvironment env;

    @Bean
    public Dialect databaseDialect(DataSource dataSource) throws InstantiationException, IllegalAccessException, ClassNotFoundException, SQLException {
        // Must be a fully qualified Dialect class name with a public no-argument constructor. A
        // missing class throws ClassNotFoundException, and a class that is not a Dialect throws
        // ClassCastException.
        String dialectName = env.getProperty("hibernate.dialect");
        if (dialectName != null) {
            // Give preference to the hibernate.dialect property if it is
            // specified (e.g. as in Tomcat context.xml or obvefen-config.properties).
            return (Dialect) Class.forName(dialectName, true, getClass().getClassLoader()).newInstance();
        }

        // Use Hibernate's dialect resolution
        Connection cn = DataSourceUtils.getConnection(dataSource);
        // The connection comes through DataSourceUtils, so one bound to a current transaction is
        // reused, and the finally block hands it back even when reading metadata fails.
        try {
            DialectResolver resolver = new StandardDialectResolver();
            return resolver.resolveDialect(new DatabaseMetaDataDialectResolutionInfoAdapter(cn.getMetaData()));
        } finally {
            DataSourceUtils.releaseConnection(cn, dataSource);
        }
    }

    /**
     * Provide access to Teneo specific services.
     *
     * @return the services factory to access Teneo specific services
     */
    @Bean(destroyMethod = "close")
    public TeneoServicesFactory teneoServicesFactory
    (
            DataSource dataSource,
            Dialect dialect
    ) {
        // Get Hibernate properties that start with teneo.* or hibernate.*, which will be
        // passed to Teneo and Hibernate respectively.
        Properties props = ConfigUtil.environmentPropertiesStartingWith(env, "teneo.", "hibernate.");

        // Spring calls close on this factory at context shutdown, as set by destroyMethod.
        return new TeneoServicesFactory(props, dataSource, dialect);
    }

    // Depending on the liquibase bean makes schema changes run before Teneo builds its entity
    // manager factory against the database.
    @Bean
    @DependsOn("liquibase")
    public AbstractEntityManagerFactoryBean teneoEntityManagerFactory(final TeneoServicesFactory tsf) {

        // Expose the entity manager factory built by Teneo.
        return new AbstractEntityManagerFactoryBean() {
            @Override
            protected EntityManagerFactory createNativeEntityManagerFactory() throws PersistenceException {
                // Spring calls this while initializing the bean. The factory Teneo built is
                // returned and becomes the EntityManagerFactory injected elsewhere, as in
                // transactionManager below.
                return tsf.getEntityManagerFactory();
            }
        };
    }


    @Bean
    public JpaTransactionManager transactionManager(EntityManagerFactory entityManagerFactory, DataSource dataSource) {
        JpaTransactionManager bean = new JpaTransactionManager(entityManagerFactory);
        // Setting the DataSource lets plain JDBC code on the same DataSource share the JPA
        // transaction's connection; HibernateJpaDialect exposes that connection and translates
        // Hibernate exceptions.
        bean.setDataSource(dataSource);
        bean.setJpaDialect(new HibernateJpaDialect());
        return bean;
    }
}
