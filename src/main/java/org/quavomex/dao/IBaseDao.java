/*
 * Data access contract for one entity type T keyed by ID, covering lookup, the write operations,
 * deletes, paged and sorted listing, raw HQL or SQL queries, and a row count.
 */
package org.quavomex.dao;

import java.io.Serializable;
import java.util.List;

public interface  IBaseDao<T, ID extends Serializable> {

	public T getObjectById( ID id );	
	
	public void createObj( T t );	
	
	public void modifyObj( T t );	
	
	public void mergeObj( T t );	
	
	public void saveObj( T t );	
	
	public void removeObj( T t );	
	
	public void removeObjById( ID id );	
	
	public void removeAllObj();
	
	public List<T> getAllObjects();
	
	/**
	 * BaseDaoHibernate passes endIndex as the maximum row count, not as an end position.
	 */
	public List<T> getAllObjects( int startIndex, int endIndex );
	
	public List<T> getAllObjects(int startIndex, int endIndex, String sorter, String direction);
	
	public List<T> getAllObjects( String hql, int startIndex, int endIndex );
	
	public List<T> getObjectsBySQL(String sql);
	
	public long getObjectQty();
	
}
