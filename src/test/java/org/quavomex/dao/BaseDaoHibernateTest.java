/*
 * Drives BaseService through a BaseDaoHibernate subclass against an in-memory H2 database whose
 * Person table is recreated for each test. The single test walks create, read, update, merge,
 * paging, sorting, HQL and SQL queries, counting and deletion in sequence, so later assertions
 * depend on the rows earlier steps left behind.
 */
package org.quavomex.dao;

import static org.junit.Assert.*;

import java.util.List;

import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.quavomex.service.BaseService;
import org.springframework.dao.DataIntegrityViolationException;

public class BaseDaoHibernateTest {

	/** A caller's DAO: the entity type comes from the type arguments. */
	public static class PersonDao extends BaseDaoHibernate<Person, Long> {
	}

	private SessionFactory sessionFactory;
	/**
	 * The service under test; setUp hands it the DAO, and it cannot be used before that.
	 */
	private BaseService<Person, Long> service = new BaseService<Person, Long>();

	@Before
	public void setUp() {
		// DB_CLOSE_DELAY=-1 keeps the in-memory database alive between connections, autocommit
		// makes each write visible without an explicit transaction, and hbm2ddl create builds the
		// table from Person's annotations.
		sessionFactory = new Configuration().addAnnotatedClass(Person.class)
				.setProperty("hibernate.connection.url", "jdbc:h2:mem:dao;MODE=LEGACY;DB_CLOSE_DELAY=-1")
				.setProperty("hibernate.connection.autocommit", "true")
				.setProperty("hibernate.dialect", "org.hibernate.dialect.H2Dialect")
				.setProperty("hibernate.hbm2ddl.auto", "create").buildSessionFactory();
		PersonDao dao = new PersonDao();
		dao.setSessionFactory(sessionFactory);
		service.setBaseDao(dao);
	}

	@After
	public void tearDown() {
		sessionFactory.close();
	}

	private static String names(List<Person> persons) {
		StringBuilder names = new StringBuilder();
		for (Person person : persons) {
			names.append(person.getName()).append(' ');
		}
		// Joins names with spaces and trims the trailing one; an empty list gives an empty string.
		return names.toString().trim();
	}

	@Test
	public void crudPagingQueriesAndCountThroughTheService() {
		Person ann = new Person("ann", 30);
		Person bob = new Person("bob", 20);
		Person cid = new Person("cid", 40);
		service.createObj(ann);
		service.createObj(bob);
		service.createObj(cid);
		assertEquals("bob", service.getObjectById(bob.getId()).getName());
		// An id with no row gives null instead of an exception.
		assertNull(service.getObjectById(999L));

		ann.setAge(35);
		service.modifyObj(ann);
		assertEquals(Integer.valueOf(35), service.getObjectById(ann.getId()).getAge());
		Person renamed = new Person("bea", 20);
		renamed.setId(bob.getId());
		// Merging a new object that carries bob's id overwrites that row, renaming it to bea.
		service.mergeObj(renamed);
		assertEquals("bea", service.getObjectById(bob.getId()).getName());
		service.saveObj(new Person("dan", 10));
		try {
			// The unique name column rejects a second dan, and the database error arrives as
			// Spring's DataIntegrityViolationException, so the count below stays at 4.
			service.createObj(new Person("dan", 50));
			fail("a duplicate name is stored");
		} catch (DataIntegrityViolationException expected) {
		}
		assertEquals(4, service.getObjectQty());
		assertEquals(4, service.getAllObjects().size());

		// Rows come back in insertion order ann, bea, cid, dan; offset 1 with count 2 gives bea
		// and cid, so the second argument is a size, not an end index.
		assertEquals("bea cid", names(service.getAllObjects(1, 2)));
		// Ages are now ann 35, bea 20, cid 40, dan 10, so descending age starts with cid, then
		// ann.
		assertEquals("cid ann", names(service.getAllObjects(0, 2, "age", "DESC")));
		// A null sort, an unknown property or an unknown direction each fall back to the unsorted
		// order.
		assertEquals("ann bea", names(service.getAllObjects(0, 2, null, null)));
		assertEquals("ann bea", names(service.getAllObjects(0, 2, "nosuch", "asc")));
		assertEquals("ann bea", names(service.getAllObjects(0, 2, "age", "sideways")));
		// HQL with paging: only dan (10) and bea (20) are under 30, listed by age.
		assertEquals("dan bea", names(service.getAllObjects("from Person where age < 30 order by age", 0, 10)));
		assertTrue(service.getAllObjects("from Person where age > 99", 0, 10).isEmpty());
		assertEquals("cid", names(service.getObjectsBySQL("select * from Person where age = 40")));

		service.removeObj(cid);
		service.removeObjById(ann.getId());
		// Removal works both by entity and by id, leaving bea and dan.
		assertEquals("bea dan", names(service.getAllObjects()));
		service.removeAllObj();
		assertEquals(0, service.getObjectQty());
		assertTrue(service.getAllObjects(0, 10).isEmpty());
	}
}
