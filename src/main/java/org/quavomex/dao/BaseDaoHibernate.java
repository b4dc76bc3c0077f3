/*
 * Provides a generic Hibernate DAO that subclasses tie to one entity type through their type
 * arguments. The entity class is read reflectively when an instance is built, and its name is
 * pasted into every HQL string. Lookup and query methods print failures and fall back to null, an
 * empty list or 0, while the write methods rethrow. Each method that calls getSession releases the
 * session in a finally block.
 */
package org.quavomex.dao;

import java.io.Serializable;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;

import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.persister.entity.SingleTableEntityPersister;
import org.quavomex.util.BeanUtil;
import org.springframework.orm.hibernate3.support.HibernateDaoSupport;

public class BaseDaoHibernate <T extends BaseObject, ID extends Serializable > extends HibernateDaoSupport  
implements IBaseDao<T, ID> {

	/**
	 * Runs at construction with getClass() being the runtime subclass. That subclass must extend
	 * this class directly with concrete arguments, e.g. UserDao extends BaseDaoHibernate<User,
	 * Long>. Otherwise the cast or the index fails with an exception.
	 */
	@SuppressWarnings("unchecked")
	protected Class<T> clazz = (Class<T>)((ParameterizedType)getClass().getGenericSuperclass()).getActualTypeArguments()[0];	
	/**
	 * Declared after clazz so that clazz is already set. The fully qualified class name serves as
	 * the HQL entity name.
	 */
	protected String clazzName = clazz.getName();
	
	public T getObjectById( ID id ) {	
		T instance = null;	
		
		try{
			// Yields null when no row has the id, and also when an exception is caught.
			instance = getHibernateTemplate().get( clazz,  id );
		}catch(Exception ex){	
		   ex.printStackTrace();		  
		}		
		return instance;
	}
	
	/**
	 * This and the other write methods print a failure and then rethrow it, so callers learn
	 * that nothing was stored.
	 */
	public void createObj( T t ) {	
		
		try{
			getHibernateTemplate().save( t );
		}catch(Exception ex){	
		   ex.printStackTrace();		  
		   throw ex;
		}
	}
	
	public void modifyObj( T t ) {	
		
		try{
			getHibernateTemplate().update( t );
		}catch(Exception ex){	
		   ex.printStackTrace();		  
		   throw ex;
		}
	}
	
	public void mergeObj( T t ) {	
		
		try{
			getHibernateTemplate().merge( t );
		}catch(Exception ex){	
		   ex.printStackTrace();		  
		   throw ex;
		}
	}
	
	public void saveObj( T t ) {	
		
		try{
			getHibernateTemplate().saveOrUpdate( t );
		}catch(Exception ex){	
		   ex.printStackTrace();		  
		   throw ex;
		}
	}
	
	public void removeObj( T t ) {
		
		try{
			getHibernateTemplate().delete( t );
		}catch(Exception ex){ex.printStackTrace();	throw ex;}
	}
	
	/**
	 * Uses an HQL bulk delete, which neither cascades nor updates objects already loaded in a
	 * session. A String id is bound as a named parameter; any other id is concatenated through
	 * toString, e.g. Long 42 gives "where a.id=42".
	 */
	public void removeObjById( ID id ) {
		
		Session session = getSession();
		
		try{
			
			Query query = null;			
			if( id instanceof String ){				
				query =  session.createQuery("delete from "+clazzName+" a where a.id=:id");
				query.setString("id", id.toString());
				query.executeUpdate();
				
			}else{
				query =  session.createQuery("delete from "+clazzName+" a where a.id=" + id);
				query.executeUpdate();
			}		
		   
		}catch(Exception ex){	
			
		   ex.printStackTrace();
		   throw ex;
		   
		}finally{
			releaseSession( session );
		}
	}
	
	/**
	 * Deletes every row of the entity in one bulk statement.
	 */
	public void removeAllObj(){
		
		Session session = getSession();
		
		try{
			
			Query query = session.createQuery( "delete from " + clazzName );
			query.executeUpdate();
			
		}catch(Exception ex){	
			
		   ex.printStackTrace();
		   throw ex;
		   
		}finally{
			releaseSession( session );
		}	
		
	}
	
	@SuppressWarnings("unchecked")
	public List<T> getAllObjects(){	
		// Unlike the other readers, this one catches nothing and returns whatever find returns.
		return getHibernateTemplate().find( "from " + clazzName );
	}
	
	@SuppressWarnings("unchecked")
	public List<T> getAllObjects( int startIndex, int endIndex ){
		
		Session session = getSession();
		
		try{
			
			Query query = session.createQuery( "from " + clazzName );
			query.setFirstResult( startIndex );
			// endIndex acts as the page size, not an end position: startIndex 20 with endIndex 10
			// returns rows 21 to 30.
			query.setMaxResults( endIndex );			
				
			List<T> list = query.list();			
			// A query with no rows and a failed query both end in a new empty ArrayList.
			if( list != null && list.size() > 0 ) return list;
			
		}catch(Exception ex){	
		   ex.printStackTrace();
		   
		}finally{
			releaseSession( session );
		}
		
		return new ArrayList<T>();		
		
	}
	
    public List<T> getAllObjects(int startIndex, int endIndex, String sorter, String direction) {
		
		Session session = getSession();		
		try{
			
			// only known properties and a plain sort direction go into the query
			if( !(BeanUtil.isBeansField(clazz, sorter) )
					|| !( "asc".equalsIgnoreCase(direction) || "desc".equalsIgnoreCase(direction) ) ) {
				// An unknown sorter, or any direction other than asc or desc in any case, falls
				// back to unsorted paging. The fallback opens its own session, and this one is
				// still released in the finally block.
				return getAllObjects( startIndex, endIndex );
			}

			Query query =  session.createQuery( "from " + clazzName + " order by " + sorter + " " + direction );
			query.setFirstResult( startIndex );
			query.setMaxResults( endIndex );

		    List<T> list = query.list();			
		    if( list != null && list.size() > 0 ) return list;	
			
		}catch(Exception ex){			
		   ex.printStackTrace(); 
		}finally{
			releaseSession( session );
		}
		
		return new ArrayList<T>();
	}
	
	@SuppressWarnings("unchecked")
	public List<T> getAllObjects( String hql, int startIndex, int endIndex ){
		
		Session session = getSession();
		
		try{
			
			// The HQL runs exactly as given, so its rows must be of type T for callers' casts to
			// hold.
			Query query = session.createQuery( hql );
			query.setFirstResult( startIndex );
			query.setMaxResults( endIndex );
			
			List<T> list = query.list();			
			if( list != null && list.size() > 0 ) return list;
			
		}catch(Exception ex){
			 ex.printStackTrace();
		}finally{
			releaseSession( session );
		}
		
		return new ArrayList<T>();
	}
	
	@SuppressWarnings("unchecked")
	public List<T> getObjectsBySQL(String sql) {
		
		Session session = getSession();
		try{	
			// addEntity maps each SQL row onto clazz, so the statement must select the entity's
			// columns.
			Query query = session.createSQLQuery( sql ).addEntity( clazz );
			List<T> list = query.list();
			if( list != null && list.size() > 0 ) return list;
			
		}catch(Exception ex){
		   ex.printStackTrace();
		}finally{
			releaseSession( session );
		}
		
		return new ArrayList<T>();		
	}
	
	@SuppressWarnings("unchecked")
	public long getObjectQty(){	
		
		try{
			
			// count(a.id) returns a single Long row; zero rows or a failure both give 0.
			List<Long> list = getHibernateTemplate().find( "select count(a.id) from "+ clazzName +" a" );		
			if( list !=null && list.size() > 0 ){				
				long qty = list.get(0);			
			    if( qty > 0 ) return qty;			    
			}
							
		}catch(Exception ex){		
			ex.printStackTrace();			
		}	
		
		return 0;
	}

	
	private String getTableNameByEntity(Class clazz) {
		
		String tableName = null;		
		// The cast assumes the entity uses a SingleTableEntityPersister. A null or blank table
		// name becomes "".
		SingleTableEntityPersister entityPersister = (SingleTableEntityPersister)getSessionFactory().getClassMetadata( clazz );
		tableName = entityPersister.getTableName();
		
		if(tableName == null || tableName.trim().equals("")) tableName = "";
		
		return tableName;

	}
	
	private String getColumnNameByEntity(Class clazz, String propertyName) {
		
		String columnName = null;
		
		SingleTableEntityPersister entityPersister = (SingleTableEntityPersister)getSessionFactory().getClassMetadata( clazz );
		String[] columnNames = entityPersister.getPropertyColumnNames( propertyName );
		// Only the first mapped column is kept, e.g. a property mapped to two columns yields the
		// first. An empty array leaves null, which turns into "".
		for (String name:columnNames) {
			columnName = name;
			break;
		}
		
		if(columnName == null || columnName.trim().equals("")) columnName = "";
		
		return columnName;
	}
	
}
