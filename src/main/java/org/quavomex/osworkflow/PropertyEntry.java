/*
 * JPA entity mapping one row of the os_propertyentry table. A global key and an item key identify
 * a property, and item type records its kind. Separate nullable columns hold a string, date,
 * binary, float or integer value. The table and column names match the ones SpringJDBCPropertySet
 * assigns for its JDBC access.
 */
package org.quavomex.osworkflow;

import java.io.Serializable;
import java.sql.Blob;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "os_propertyentry")
public class PropertyEntry implements Serializable {

	private static final long serialVersionUID = 3140152575480743826L;
	/**
	 * The persistence provider chooses the generation strategy and fills in the id when the entity
	 * is persisted.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	private Long id;
	@Column(name = "global_key", nullable = true)
	private String globalKey;
	@Column(name = "item_key", nullable = true)
	private String itemKey;
	/**
	 * The kind code is stored as is; nothing in this class ties it to a particular value column.
	 */
	@Column(name = "item_type", nullable = true)
	private Integer itemType;
	@Column(name = "string_value", nullable = true)
	private String stringValue;
	@Column(name = "date_value", nullable = true)
	private Date dateValue;
	@Column(name = "data_value", nullable = true)
	private Blob dataValue;
	@Column(name = "float_value", nullable = true)
	private Float floatValue;
	@Column(name = "number_value", nullable = true)
	private Integer numberValue;
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public String getGlobalKey() {
		return globalKey;
	}
	public void setGlobalKey(String globalKey) {
		this.globalKey = globalKey;
	}
	public String getItemKey() {
		return itemKey;
	}
	public void setItemKey(String itemKey) {
		this.itemKey = itemKey;
	}
	public Integer getItemType() {
		return itemType;
	}
	public void setItemType(Integer itemType) {
		this.itemType = itemType;
	}
	public String getStringValue() {
		return stringValue;
	}
	public void setStringValue(String stringValue) {
		this.stringValue = stringValue;
	}
	public Date getDateValue() {
		return dateValue;
	}
	public void setDateValue(Date dateValue) {
		this.dateValue = dateValue;
	}
	public Blob getDataValue() {
		return dataValue;
	}
	public void setDataValue(Blob dataValue) {
		this.dataValue = dataValue;
	}
	public Float getFloatValue() {
		return floatValue;
	}
	public void setFloatValue(Float floatValue) {
		this.floatValue = floatValue;
	}
	public Integer getNumberValue() {
		return numberValue;
	}
	public void setNumberValue(Integer numberValue) {
		this.numberValue = numberValue;
	}
	
}
