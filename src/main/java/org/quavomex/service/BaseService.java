/*
 * Generic service that forwards every lookup, create, modify, merge, save, delete, paging, query
 * and count call unchanged to one injected IBaseDao and returns its result, adding no logic of its
 * own. Callers pick the entity type T and its ID type.
 */
package org.quavomex.service;

import java.io.Serializable;
import java.util.List;

import org.quavomex.dao.IBaseDao;

/**
 * 数据持久化层基类（业务逻辑层）
 * 
 * @param <T> PO类
 * @param <ID> PO类中ID字段的类型
 */
public class BaseService<T extends Object, ID extends Serializable> implements IBaseService<T, ID> {
	/**
	 * Set only through setBaseDao; each method dereferences it, so calling any of them before
	 * injection throws NullPointerException.
	 */
	private IBaseDao<T, ID> baseDao;
	
	public T getObjectById(ID id) {
		return baseDao.getObjectById(id);
	}
	
	public void createObj(T obj) {
		baseDao.createObj(obj);
	}
	
	public void modifyObj(T obj) {
		baseDao.modifyObj(obj);
	}
	
	public void mergeObj(T obj) {
		baseDao.mergeObj(obj);
	}
	
	public void saveObj(T obj) {
		baseDao.saveObj(obj);
	}
	
	public void removeObj(T obj) {
		baseDao.removeObj(obj);
	}
	
	public void removeObjById(ID id) {
		baseDao.removeObjById(id);
	}
	
	public void removeAllObj() {
		baseDao.removeAllObj();
	}
	
	public List<T> getAllObjects() {
		return baseDao.getAllObjects();
	}
	
	/**
	 * The two ints pass through exactly as given; how they select rows is up to the DAO.
	 */
	public List<T> getAllObjects(int startIndex, int endIndex) {
		return baseDao.getAllObjects(startIndex, endIndex);
	}
	
	public List<T> getAllObjects(int startIndex, int endIndex, String sorter, String direction) {
		return baseDao.getAllObjects(startIndex, endIndex, sorter, direction);
	}
	
	public List<T> getAllObjects(String hql, int startIndex, int endIndex) {
		return baseDao.getAllObjects(hql, startIndex, endIndex );
	}
	
	public List<T> getObjectsBySQL(String sql) {
		return baseDao.getObjectsBySQL(sql);
	}
	
	public long getObjectQty() {
		return baseDao.getObjectQty();
	}
	
	public void setBaseDao(IBaseDao<T, ID> baseDao) {
		this.baseDao = baseDao;
	}
	
}
