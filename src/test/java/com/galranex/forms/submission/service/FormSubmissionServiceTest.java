/*
 * Tests FormSubmissionService against an in-memory HSQLDB schema from the Liquibase changelog,
 * through a Teneo-built entity manager set into the service by reflection. Setup builds a tenant,
 * an owner, an application and a form type with two input controls: name is the only key, and both
 * controls are saved. The fill and save helpers make a filled form and store it as a submission
 * inside a transaction, then clear the persistence context so that later finds read from the
 * database. The tests cover finding a saved submission, deletion, versioning, removal of the type,
 * tenant-bound access checks and saving changed metadata.
 */
package com.galranex.forms.submission.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.galranex.forms.form.instance.Form;
import com.galranex.forms.form.instance.util.FormInstantiator;
import com.galranex.forms.form.type.FormType;
import com.galranex.forms.form.type.FormTypeFactory;
import com.galranex.forms.form.type.util.ControlTypeCreator;
import com.galranex.forms.form.type.InputControlType;
import com.galranex.forms.security.Operation;
import com.galranex.forms.security.ResourceType;
import com.galranex.forms.security.SecuredOperation;
import com.galranex.forms.submission.instance.FormSubmission;
import com.galranex.forms.submission.instance.FormSubmissionState;
import com.galranex.forms.submission.type.FormMetadataType;
import com.galranex.forms.submission.type.FormSubmissionType;
import com.galranex.forms.user.Application;
import com.galranex.forms.user.Tenant;
import com.galranex.forms.user.User;
import com.galranex.forms.user.UserFactory;
import com.galranex.forms.ui.util.FormSaveUtil;
import com.galranex.forms.user.impl.UserImpl;
import com.galranex.forms.util.FormsUtil;
import com.galranex.util.Creator;
import com.obvefen.event.SubmissionEvent;
import com.obvefen.security.Subject;
import com.obvefen.security.util.SecuredUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import javax.persistence.EntityManager;

import liquibase.Liquibase;
import liquibase.database.DatabaseFactory;
import liquibase.database.jvm.JdbcConnection;
import liquibase.resource.ClassLoaderResourceAccessor;

import org.hibernate.dialect.HSQLDialect;
import org.hsqldb.jdbc.JDBCDataSource;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.test.util.ReflectionTestUtils;

/** Saving a filled-in form as a submission, finding it again, its versions and who may read it. */
class FormSubmissionServiceTest {

	/**
	 * Owns the entity manager factory, which is closed after the entity manager in tearDown.
	 */
	private TeneoServicesFactory factory;
	private EntityManager em;
	private FormSubmissionService service;
	private Application app;
	private FormType formType;

	@BeforeEach
	void setUp() throws Exception {
		JDBCDataSource ds = new JDBCDataSource();
		// nanoTime gives each test its own in-memory database.
		ds.setUrl("jdbc:hsqldb:mem:submissions" + System.nanoTime());
		ds.setUser("sa");
		new Liquibase("db/changelog.xml", new ClassLoaderResourceAccessor(),
				DatabaseFactory.getInstance().findCorrectDatabaseImplementation(new JdbcConnection(ds.getConnection())))
						.update("");
		// No extra properties, and the HSQL dialect to match the database.
		factory = new TeneoServicesFactory(new Properties(), ds, new HSQLDialect());
		em = factory.getEntityManagerFactory().createEntityManager();
		service = new FormSubmissionService();
		// Spring fills the @PersistenceContext field the same way.
		ReflectionTestUtils.setField(service, "entityManager", em);

		Tenant tenant = UserFactory.eINSTANCE.createTenant();
		tenant.setId("acme");
		// A user made by the factory gets the storage adapter; this one stays in memory.
		User owner = new UserImpl();
		owner.setId("alice");
		owner.setTenant(tenant);
		app = UserFactory.eINSTANCE.createApplication();
		app.setId("hr");
		app.setName("HR");
		app.setOwner(owner);

		formType = Creator.createFormType();
		formType.setId("leave");
		formType.setName("Leave request");
		// Inserted at positions 0 and 1, so name and days come first under the root.
		formType.getRootControlType().getControlTypes().add(0, control("name", "Name"));
		formType.getRootControlType().getControlTypes().add(1, control("days", "Days"));
		// With name as the only key, its value becomes key1 of a submission; with both ids in the
		// save list, a stored submission holds two control values.
		formType.getKeyIds().add("name");
		formType.getSaveIds().addAll(Arrays.asList("name", "days"));
	}

	private static InputControlType control(String id, String label) {
		InputControlType c = FormTypeFactory.eINSTANCE.createInputControlType();
		// The control is prepared by ControlTypeCreator before its id and label are set; that id
		// is what fill, keyIds and saveIds use.
		ControlTypeCreator.initControlType(c);
		c.setId(id);
		c.setLabel(label);
		return c;
	}

	@AfterEach
	void tearDown() {
		em.close();
		factory.close();
	}

	private Form fill(String name, String days) {
		Form form = FormInstantiator.newInstance(formType);
		// Every fill makes a new instance and sets it as the default form of the shared form type.
		formType.setDefaultForm(form);
		FormsUtil.getControlsforControlType(form.getRootControl(), "name").get(0).setValue(name);
		FormsUtil.getControlsforControlType(form.getRootControl(), "days").get(0).setValue(days);
		return form;
	}

	private FormSubmission save(Form form, FormSubmissionState state, boolean newVersion) {
		// Getting or creating the submission type and saving happen in one transaction; the clear
		// afterwards detaches everything, so a later find reads stored rows rather than objects
		// held in memory.
		em.getTransaction().begin();
		FormSubmissionType fst = FormSaveUtil.getOrCreateFormSubmissionType(service, app, formType);
		// The tenant id passed here matches the tenant the application owner belongs to, which the
		// find test checks.
		FormSubmission fs = FormSubmissionCreator.createFormSubmission(form, fst, "bob", null, "10.0.0.1", state, "acme",
				true, null, true);
		// With newVersion true, the submission already stored for the same form is kept as an
		// earlier version, as the versioning test shows.
		service.save(fs, null, newVersion, "http://localhost/obvefen");
		em.getTransaction().commit();
		em.clear();
		return fs;
	}

	private static Subject subject(String tenantId, String id, String... roles) {
		// A mocked, authenticated subject whose hasRole answers from the given roles, so no role
		// needs its own stub.
		Subject s = mock(Subject.class);
		when(s.getTenantId()).thenReturn(tenantId);
		when(s.getId()).thenReturn(id);
		when(s.isAuthenticated()).thenReturn(true);
		when(s.getRoles()).thenReturn(Arrays.asList(roles));
		when(s.hasRole(anyString()))
				.thenAnswer(i -> Arrays.asList(roles).contains(i.getArgument(0)));
		return s;
	}

	@Test
	void savedSubmissionIsFoundWithItsFieldsAndKey() {
		// The saved submission is announced, for the insight index.
		List<Object> events = new ArrayList<Object>();
		// Events go straight into the list, and the publisher is set before saving so that the
		// save event is caught.
		service.setApplicationEventPublisher(events::add);
		Form form = fill("Bob", "3");
		FormSubmission fs = save(form, FormSubmissionState.SAVED_LITERAL, false);
		assertEquals(1, events.size());
		assertSame(fs, ((SubmissionEvent) events.get(0)).entity);
		assertEquals(SubmissionEvent.Change.SAVE, ((SubmissionEvent) events.get(0)).change);

		FormSubmission found = service.findById(fs.getId());
		assertNotNull(found);
		assertEquals(FormSubmissionState.SAVED_LITERAL, found.getState());
		assertEquals("acme", found.getTenantId());
		// key1 takes the value of the key control name, and the type's key1 name is that control's
		// label.
		assertEquals("Bob", found.getKey1Value());
		assertEquals("Name", found.getFormType().getKey1Name());
		assertEquals(form.getId(), found.getFormId());
		// Both saved controls are stored, and the days control is found by control type id with
		// value_2 holding 3.
		assertEquals(2, found.getControls().size());
		assertTrue(found.getControls().stream()
				.anyMatch(c -> "days".equals(c.getControlType().getControlTypeId()) && "3".equals(c.getValue_2())));
		// The next save of the same form type version finds the stored submission type again.
		assertEquals(fs.getFormType().getId(), FormSaveUtil.getOrCreateFormSubmissionType(service, app, formType).getId());
		// With one stored type version for leave, the next version is 1.
		assertEquals(1, service.getNextFormTypeVersion(app, "leave"));
	}

	@Test
	void deletedSubmissionIsAnnouncedForTheIndex() {
		// The publisher is set only after the save, so the single event counted is the delete.
		String id = save(fill("Bob", "3"), FormSubmissionState.SAVED_LITERAL, false).getId();
		List<Object> events = new ArrayList<Object>();
		service.setApplicationEventPublisher(events::add);
		// as the resource deletes it: found and deleted in one transaction
		em.getTransaction().begin();
		FormSubmission fs = service.findById(id);
		service.deleteSubmission(fs);
		em.getTransaction().commit();
		em.clear();
		// Deletion marks the row DELETED instead of removing it, so findById still returns it.
		assertEquals(FormSubmissionService.DELETED, service.findById(id).getDeleted());
		assertEquals(1, events.size());
		assertSame(fs, ((SubmissionEvent) events.get(0)).entity);
		assertEquals(SubmissionEvent.Change.DELETE, ((SubmissionEvent) events.get(0)).change);
	}

	@Test
	void newVersionKeepsTheEarlierStateAndOnlyTheLatestIsCurrent() {
		Form form = fill("Bob", "3");
		FormSubmission first = save(form, FormSubmissionState.SAVED_LITERAL, false);
		// The same form instance is saved again, so both submissions share one form id.
		FormsUtil.getControlsforControlType(form.getRootControl(), "days").get(0).setValue("5");
		FormSubmission second = save(form, FormSubmissionState.SUBMITTED_LITERAL, true);

		// The latest is the second save, and its version is null; findByFormId lists the oldest
		// first, and that one keeps version 1 and its SAVED state.
		FormSubmission current = service.findLatestByFormId(form.getId());
		assertEquals(second.getId(), current.getId());
		assertEquals(FormSubmissionState.SUBMITTED_LITERAL, current.getState());
		assertNull(current.getVersion());
		List<FormSubmission> all = service.findByFormId(form.getId());
		assertEquals(Arrays.asList(first.getId(), second.getId()), Arrays.asList(all.get(0).getId(), all.get(1).getId()));
		assertEquals(Integer.valueOf(1), all.get(0).getVersion());
		assertEquals(FormSubmissionState.SAVED_LITERAL, all.get(0).getState());

		// Removing the type marks its submissions deleted.
		em.getTransaction().begin();
		// The type is identified by tenant, owner, application and form type id.
		service.removeSubmissionType("acme", "alice", "hr", "leave");
		em.getTransaction().commit();
		em.clear();
		assertEquals(FormSubmissionService.DELETED, service.findById(second.getId()).getDeleted());
		// After removal, no type is found for version 0 of leave.
		assertNull(service.findTypeByFormType(app, "leave", 0));
	}

	@Test
	void onlyOwnerAdminsAndGrantedSubjectsOfTheTenantReadTheSubmissions() {
		// The form type comes with a SUBMISSION_VIEW secured operation, and carol as a user and
		// clerk as a role are granted it.
		SecuredOperation view = formType.getOperations().stream()
				.filter(o -> o.getOperation() == Operation.SUBMISSION_VIEW).findFirst().get();
		view.getUsers().add("carol");
		view.getRoles().add("clerk");
		// Built from the same tenant, owner, application and form type ids that
		// removeSubmissionType takes.
		String resourceId = SecuredUtil.makeResourceId("acme", "alice", "hr", "leave");
		em.getTransaction().begin();
		// The form type's grants are stored as a secured resource of the tenant in their own
		// transaction, then cleared so the checks read the database.
		service.saveSecuredResourceFromSecured(formType, resourceId, ResourceType.FORM, "acme");
		em.getTransaction().commit();
		em.clear();
		User owner = app.getOwner();

		// The owner and a tenant admin may edit; carol and holders of clerk may only view; a user
		// with no grant gets nothing.
		assertTrue(service.isResourceAccessible(owner, subject("acme", "alice"), resourceId, Operation.SUBMISSION_EDIT));
		assertTrue(service.isResourceAccessible(owner, subject("acme", "zed", "obvefen.TenantAdmin"), resourceId, Operation.SUBMISSION_EDIT));
		assertTrue(service.isResourceAccessible(owner, subject("acme", "carol"), resourceId, Operation.SUBMISSION_VIEW));
		assertTrue(service.isResourceAccessible(owner, subject("acme", "dan", "clerk"), resourceId, Operation.SUBMISSION_VIEW));
		assertFalse(service.isResourceAccessible(owner, subject("acme", "carol"), resourceId, Operation.SUBMISSION_EDIT));
		assertFalse(service.isResourceAccessible(owner, subject("acme", "eve"), resourceId, Operation.SUBMISSION_VIEW));
		// Users and roles of another tenant are other people, even under the same names.
		assertFalse(service.isResourceAccessible(owner, subject("globex", "carol"), resourceId, Operation.SUBMISSION_VIEW));
		assertFalse(service.isResourceAccessible(owner, subject("globex", "dan", "clerk"), resourceId, Operation.SUBMISSION_VIEW));
		// A tenant admin role from another tenant gives no access, even under the owner's own id.
		assertFalse(service.isResourceAccessible(owner, subject("globex", "alice", "obvefen.TenantAdmin"), resourceId, Operation.SUBMISSION_VIEW));
	}

	@Test
	void changedMetadataOfAStoredTypeIsSavedAgain() {
		em.getTransaction().begin();
		// This first call creates and stores the metadata type.
		FormMetadataTypeCreator.getOrCreateFormMetadataType(service, app, formType);
		em.getTransaction().commit();
		em.clear();

		// as a type is saved again under a new name: its metadata, found by the read-only finder
		// (which ends its own persistence context), is changed and saved
		formType.setName("Leave request 2");
		FormMetadataType fmt = FormMetadataTypeCreator.getOrCreateFormMetadataType(service, app, formType);
		// The clear detaches fmt, so the change made below reaches the database only through the
		// explicit save.
		em.clear();
		FormMetadataTypeCreator.update(fmt, formType);
		em.getTransaction().begin();
		service.save(fmt);
		em.getTransaction().commit();
		em.clear();
		// The metadata is read back by tenant, owner, application and form type id.
		assertEquals("Leave request 2", service.findFormMetadataType("acme", "alice", "hr", "leave").getName());
	}
}
