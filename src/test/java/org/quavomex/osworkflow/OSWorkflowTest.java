/*
 * Two independent checks backed by in-memory H2. The first stores typed values through
 * SpringJDBCPropertySet in a table Hibernate creates from PropertyEntry; the second loads workflow
 * definitions from /osworkflow.xml and moves one entry on from its first step with OSWorkflow.
 */
package org.quavomex.osworkflow;

import static org.junit.Assert.*;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;
import org.junit.Test;
import org.springframework.jdbc.datasource.DriverManagerDataSource;

import com.opensymphony.workflow.basic.BasicWorkflow;
import com.opensymphony.workflow.config.DefaultConfiguration;
import com.opensymphony.workflow.spi.Step;

public class OSWorkflowTest {

	/**
	 * DB_CLOSE_DELAY=-1 keeps the database alive after Hibernate's connection closes, so the JDBC
	 * data source sees the table it created.
	 */
	private static final String URL = "jdbc:h2:mem:propertyset;MODE=LEGACY;DB_CLOSE_DELAY=-1";

	/**
	 * Order matters: the data source is set before afterPropertiesSet, and initGlobalKey picks the
	 * entry whose properties later calls read and write.
	 */
	private SpringJDBCPropertySet propertySet(DriverManagerDataSource dataSource, String globalKey) throws Exception {
		SpringJDBCPropertySet propertySet = new SpringJDBCPropertySet();
		propertySet.setDataSource(dataSource);
		propertySet.afterPropertiesSet();
		propertySet.initGlobalKey(globalKey);
		return propertySet;
	}

	@Test
	public void propertySetStoresTypedValuesInPropertyEntryTable() throws Exception {
		// The session factory is built only to create the PropertyEntry table and is closed once
		// the checks are done.
		SessionFactory sessionFactory = new Configuration().addAnnotatedClass(PropertyEntry.class)
				.setProperty("hibernate.connection.url", URL)
				.setProperty("hibernate.dialect", "org.hibernate.dialect.H2Dialect")
				.setProperty("hibernate.hbm2ddl.auto", "create").buildSessionFactory();
		DriverManagerDataSource dataSource = new DriverManagerDataSource(URL);
		SpringJDBCPropertySet ps = propertySet(dataSource, "entry-1");
		Date due = new Date(1300000000000L);

		ps.setString("title", "Leave request");
		ps.setInt("days", 3);
		ps.setDate("due", due);
		// Setting title again replaces the value instead of adding a row, so there are still three
		// keys below.
		ps.setString("title", "Leave request (2)");

		assertEquals("Leave request (2)", ps.getString("title"));
		assertEquals(3, ps.getInt("days"));
		assertEquals(due.getTime(), ps.getDate("due").getTime());
		assertTrue(ps.exists("days"));
		assertEquals(3, ps.getKeys().size());
		// Of title, days and due, only title matches ti.
		assertEquals(1, ps.getKeys("ti").size());
		ps.remove("days");
		assertFalse(ps.exists("days"));
		// A removed int property reads back as 0.
		assertEquals(0, ps.getInt("days"));
		// Another global key sees none of entry-1's properties.
		assertTrue(propertySet(dataSource, "entry-2").getKeys().isEmpty());
		sessionFactory.close();
	}

	@Test
	public void initializeAndDoActionMoveTheEntryToTheNextStep() throws Exception {
		DefaultConfiguration config = new DefaultConfiguration();
		config.load(getClass().getResource("/osworkflow.xml"));
		OSWorkflow osWorkflow = new OSWorkflow();
		osWorkflow.setConfig(config);

		// Arguments are the caller, the workflow name, the initial action 100 and the inputs; a
		// usable entry id is zero or more.
		long id = osWorkflow.initialize("alice", "approval", 100, new HashMap<String, String>());
		assertTrue(id >= 0);
		// Action 99 is not available in the current step, so doAction reports false and the entry
		// stays where it is.
		assertFalse(osWorkflow.doAction("bob", id, 99, new HashMap<String, String>()));
		assertTrue(osWorkflow.doAction("bob", id, 1, new HashMap<String, String>()));

		BasicWorkflow workflow = new BasicWorkflow("bob");
		workflow.setConfiguration(config);
		List<?> steps = workflow.getCurrentSteps(id);
		assertEquals(1, steps.size());
		// After action 1 the entry has exactly one current step, step 2.
		assertEquals(2, ((Step) steps.get(0)).getStepId());
		// An unknown workflow name makes initialize return -1 rather than throw.
		assertEquals(-1, osWorkflow.initialize("alice", "unknown", 100, new HashMap<String, String>()));
	}
}
