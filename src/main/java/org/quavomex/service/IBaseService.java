/*
 * Contract for a generic per-entity service: look up by ID, create, modify, merge, save and delete
 * single objects, delete all, list all or a page, run a query string, and count.
 */
package org.quavomex.service;

import java.io.Serializable;
import java.util.List;

/**
 * 数据持久化层接口
 * 
 * @param <T> PO类
 * @param <ID> PO类中ID字段的类型
 */
public interface IBaseService<T extends Object, ID extends Serializable> {
	public T getObjectById(ID id);
	
	public void createObj(T obj);
	
	public void modifyObj(T obj);
	
	public void mergeObj(T obj);
	
	public void saveObj(T obj);
	
	public void removeObj(T obj);
	
	public void removeObjById(ID id);
	
	public void removeAllObj();
	
	public List<T> getAllObjects();
	
	public List<T> getAllObjects(int pageNumber, int pageSize);
	
	public List<T> getAllObjects(int pageNumber, int pageSize, String sorter, String direction);
	
	/**
	 * Takes a caller-built query string plus the two paging values.
	 */
	public List<T> getAllObjects(String hql, int pageNumber, int pageSize);
	
	public List<T> getObjectsBySQL(final String sql);
	
	public long getObjectQty();
}
