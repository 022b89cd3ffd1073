/*
 * Checks that form templates saved as EMF objects can be read back through the service's queries,
 * on a new in-memory HSQLDB whose tables come from the Liquibase changelog. Each test runs in
 * order: it saves templates inside its own transaction, commits, clears the entity manager, and
 * then queries, so results come from the database. The setup and teardown methods share the
 * factory, the entity manager and the service built over them.
 */
package com.galranex.forms.submission.service;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.galranex.forms.template.instance.FormTemplate;
import com.galranex.forms.template.instance.InstallableTemplate;
import com.galranex.forms.template.instance.TemplateFactory;

import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import javax.persistence.EntityManager;

import liquibase.Liquibase;
import liquibase.database.DatabaseFactory;
import liquibase.database.jvm.JdbcConnection;
import liquibase.resource.ClassLoaderResourceAccessor;

import org.eclipse.emf.ecore.EObject;
import org.hibernate.dialect.HSQLDialect;
import org.hsqldb.jdbc.JDBCDataSource;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Templates are EMF objects kept in tables: the changelog's schema, the mapping and the service's queries. */
class TemplatesServiceTest {

	private TeneoServicesFactory factory;
	private EntityManager em;
	private TemplatesService service;

	@BeforeEach
	void setUp() throws Exception {
		JDBCDataSource ds = new JDBCDataSource();
		// The nanoTime suffix gives every test its own in-memory database, so rows saved by one
		// test never show up in another.
		ds.setUrl("jdbc:hsqldb:mem:templates" + System.nanoTime());
		ds.setUser("sa");
		// The changelog runs before the factory is built over the same data source, so the tables
		// already exist when the mapping and the service use them.
		new Liquibase("db/changelog.xml", new ClassLoaderResourceAccessor(),
				DatabaseFactory.getInstance().findCorrectDatabaseImplementation(new JdbcConnection(ds.getConnection())))
						.update("");
		factory = new TeneoServicesFactory(new Properties(), ds, new HSQLDialect());
		em = factory.getEntityManagerFactory().createEntityManager();
		service = new TemplatesService(em);
	}

	@AfterEach
	void tearDown() {
		// The entity manager is closed before the factory that created it.
		em.close();
		factory.close();
	}

	@Test
	void savedTemplatesAreFoundByCreatorCategoryAndVisibility() {
		em.getTransaction().begin();
		FormTemplate own = TemplateFactory.eINSTANCE.createFormTemplate();
		own.setId("t1");
		own.setCreator("alice");
		own.setTenantId("d");
		own.getCategories().addAll(Arrays.asList("hr", "travel"));
		own.getTags().add("leave");
		service.save(own);
		InstallableTemplate shared = TemplateFactory.eINSTANCE.createInstallableTemplate();
		shared.setId("t2");
		shared.setTenantId("other");
		shared.setPublic(true);
		shared.getCategories().add("hr");
		service.save(shared);
		em.getTransaction().commit();
		// Clearing detaches the saved objects, so the queries below must load fresh instances from
		// the tables.
		em.clear();

		// Only t1 has creator alice, tenant d and category travel; t2 has no creator and only hr.
		List<EObject> byCategory = service.getFormTemplatesByCreatorAndCategory("alice", "travel", "d", null, null);
		assertEquals(1, byCategory.size());
		// The categories come back as a list in the order they were added.
		assertEquals(Arrays.asList("hr", "travel"), ((FormTemplate) byCategory.get(0)).getCategories());
		assertEquals(0, service.getFormTemplatesByCreatorAndCategory("bob", "travel", "d", null, null).size());
		// Only t2 is public, so it is the first and only match for hr even though t1 also has hr.
		assertEquals("t2", ((InstallableTemplate) service.getPublicFormFlowTemplatesByCategory("hr", null, null).get(0)).getId());

		em.getTransaction().begin();
		// The priority is written inside a transaction and read back after the commit.
		service.setTemplatePriority("t1", 7);
		em.getTransaction().commit();
		assertEquals(Integer.valueOf(7), service.getTemplatePriority("t1"));
	}

	@Test
	void negatedSearchTermLeavesOutEveryTemplateThatHasIt() {
		em.getTransaction().begin();
		InstallableTemplate leave = TemplateFactory.eINSTANCE.createInstallableTemplate();
		leave.setId("t1");
		leave.setName("Leave request");
		leave.setDescription("Days off");
		leave.setPublic(true);
		service.save(leave);
		InstallableTemplate expenses = TemplateFactory.eINSTANCE.createInstallableTemplate();
		expenses.setId("t2");
		expenses.setName("Expenses");
		expenses.setPublic(true);
		service.save(expenses);
		em.getTransaction().commit();
		em.clear();

		// With "!leave", t1 is dropped because its name "Leave request" holds the term in another
		// case, which shows the match ignores case; t2 holds no such term.
		List<EObject> found = service.getInstallableTemplatesByCategoryAndSearch(null, "!leave", true, false, false, null, null);
		assertEquals(1, found.size());
		assertEquals("t2", ((InstallableTemplate) found.get(0)).getId());
	}
}
