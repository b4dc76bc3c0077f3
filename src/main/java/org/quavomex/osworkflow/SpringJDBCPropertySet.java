/*
 * Adapts the OSWorkflow JDBC property set to Spring. The data source is injected by setter, and
 * the table and column names are fixed once Spring has set the bean's properties. Connections come
 * from and return to Spring's DataSourceUtils, so they can join a Spring-managed transaction.
 */
package org.quavomex.osworkflow;

import com.opensymphony.module.propertyset.database.JDBCPropertySet;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import javax.sql.DataSource;

import org.springframework.beans.factory.InitializingBean;
import org.springframework.jdbc.datasource.DataSourceUtils;
import org.springframework.jdbc.support.JdbcUtils;

/**
 * OSworkflow 属性集合
 */
public class SpringJDBCPropertySet extends JDBCPropertySet implements InitializingBean{

    //================================================================================
    // Implement of InitializingBean
    //================================================================================
	@Override
	public void afterPropertiesSet() throws Exception {
		/* jdbc映射的表名和字段名 */
		tableName = "OS_PROPERTYENTRY";
		colGlobalKey = "GLOBAL_KEY";
		colItemKey = "ITEM_KEY";
		colItemType = "ITEM_TYPE";
		colString = "STRING_VALUE";
		colDate = "DATE_VALUE";
		colData = "DATA_VALUE";
		colFloat = "FLOAT_VALUE";
		colNumber = "NUMBER_VALUE";
	}

	// spring注入DataSource
	public void setDataSource(DataSource dataSource) {
		this.ds = dataSource;
	}

	public DataSource getDataSource() {
		return this.ds;
	}

	/**
	 *  使用spring数据源创建获取数据库连接
	 */
	protected Connection getConnection() throws SQLException {
		// Returns the connection bound to the current Spring transaction when one exists,
		// otherwise one obtained from ds.
		return DataSourceUtils.getConnection(ds);
	}

	protected void cleanup(Connection conn, Statement ps, ResultSet rs) {
		JdbcUtils.closeStatement(ps);
		JdbcUtils.closeResultSet(rs);
		// Statement and result set are closed, but the connection is released rather than closed,
		// so a transaction-bound connection stays open for the rest of that transaction.
		DataSourceUtils.releaseConnection(conn, ds);
	}

	// 设置globalKey属性
	public void initGlobalKey(String globalKey) {
		this.globalKey = globalKey;
	}
}
