/*
 * Entity that the DAO test stores; Hibernate assigns id on insert, and the unique name column
 * makes a second row with the same name fail, which the test relies on.
 */
package org.quavomex.dao;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;

/**
 * A caller's entity for the DAO test.
 */
@Entity
public class Person implements BaseObject<Long> {

	private static final long serialVersionUID = 1L;
	@Id
	@GeneratedValue
	private Long id;
	@Column(unique = true)
	private String name;
	private Integer age;

	/**
	 * JPA needs a no-argument constructor to build instances from query results.
	 */
	public Person() {
	}

	public Person(String name, Integer age) {
		this.name = name;
		this.age = age;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Integer getAge() {
		return age;
	}

	public void setAge(Integer age) {
		this.age = age;
	}
}
