/*
 * Stand-in for com.opensymphony.module.propertyset.database.JDBCPropertySet of propertyset 1.4,
 * which no registry serves (Maven Central has propertyset only up to 1.3, whose class keeps these
 * members package-private). Written for this project from what
 * org.quavomex.osworkflow.SpringJDBCPropertySet uses; as part of the build's second source root it
 * stands before 1.3's class of the same name. Each property is one row of tableName, found by
 * globalKey and its item key, with its type in colItemType and its value in the column for that type.
 */
package com.opensymphony.module.propertyset.database;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import javax.sql.DataSource;

import com.opensymphony.module.propertyset.AbstractPropertySet;
import com.opensymphony.module.propertyset.PropertyException;
import com.opensymphony.util.Data;

public class JDBCPropertySet extends AbstractPropertySet {

	/**
	 * Nothing in this stub sets these fields, unlike the library class, whose init reads the table
	 * and column names from its arguments and looks up the data source by JNDI name; here they
	 * stay null until something else assigns them.
	 */
	protected DataSource ds;
	protected String tableName;
	protected String colGlobalKey;
	protected String colItemKey;
	protected String colItemType;
	protected String colString;
	protected String colDate;
	protected String colData;
	protected String colFloat;
	protected String colNumber;
	protected String globalKey;

	public Collection getKeys(String prefix, int type) throws PropertyException {
		String sql = "SELECT " + colItemKey + " FROM " + tableName + " WHERE " + colGlobalKey + " = ? AND "
				+ colItemKey + " LIKE ?" + (type == 0 ? "" : " AND " + colItemType + " = ?");
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		try {
			conn = getConnection();
			ps = conn.prepareStatement(sql);
			ps.setString(1, globalKey);
			ps.setString(2, (prefix == null ? "" : prefix) + "%");
			if (type != 0) {
				ps.setInt(3, type);
			}
			rs = ps.executeQuery();
			List<String> keys = new ArrayList<String>();
			while (rs.next()) {
				keys.add(rs.getString(1));
			}
			return keys;
		} catch (SQLException e) {
			throw new PropertyException(e.getMessage());
		} finally {
			cleanup(conn, ps, rs);
		}
	}

	public int getType(String key) throws PropertyException {
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		try {
			conn = getConnection();
			ps = conn.prepareStatement("SELECT " + colItemType + " FROM " + tableName + " WHERE "
					+ colGlobalKey + " = ? AND " + colItemKey + " = ?");
			ps.setString(1, globalKey);
			ps.setString(2, key);
			rs = ps.executeQuery();
			return rs.next() ? rs.getInt(1) : 0;
		} catch (SQLException e) {
			throw new PropertyException(e.getMessage());
		} finally {
			cleanup(conn, ps, rs);
		}
	}

	public boolean exists(String key) throws PropertyException {
		return getType(key) != 0;
	}

	public void remove(String key) throws PropertyException {
		Connection conn = null;
		PreparedStatement ps = null;
		try {
			conn = getConnection();
			ps = conn.prepareStatement("DELETE FROM " + tableName + " WHERE " + colGlobalKey + " = ? AND "
					+ colItemKey + " = ?");
			ps.setString(1, globalKey);
			ps.setString(2, key);
			ps.executeUpdate();
		} catch (SQLException e) {
			throw new PropertyException(e.getMessage());
		} finally {
			cleanup(conn, ps, null);
		}
	}

	protected void setImpl(int type, String key, Object value) throws PropertyException {
		String column = column(type);
		remove(key);
		Connection conn = null;
		PreparedStatement ps = null;
		try {
			conn = getConnection();
			ps = conn.prepareStatement("INSERT INTO " + tableName + " (" + colGlobalKey + ", " + colItemKey
					+ ", " + colItemType + ", " + column + ") VALUES (?, ?, ?, ?)");
			ps.setString(1, globalKey);
			ps.setString(2, key);
			ps.setInt(3, type);
			if (value instanceof Boolean) {
				ps.setInt(4, ((Boolean) value).booleanValue() ? 1 : 0);
			} else if (value instanceof Date) {
				ps.setTimestamp(4, new Timestamp(((Date) value).getTime()));
			} else if (value instanceof Data) {
				ps.setBytes(4, ((Data) value).getBytes());
			} else {
				ps.setObject(4, value);
			}
			ps.executeUpdate();
		} catch (SQLException e) {
			throw new PropertyException(e.getMessage());
		} finally {
			cleanup(conn, ps, null);
		}
	}

	protected Object get(int type, String key) throws PropertyException {
		String column = column(type);
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		try {
			conn = getConnection();
			ps = conn.prepareStatement("SELECT " + colItemType + ", " + column + " FROM " + tableName + " WHERE "
					+ colGlobalKey + " = ? AND " + colItemKey + " = ?");
			ps.setString(1, globalKey);
			ps.setString(2, key);
			rs = ps.executeQuery();
			if (!rs.next()) {
				return null;
			}
			if (rs.getInt(1) != type) {
				throw new PropertyException("Property '" + key + "' is not of type " + type(type));
			}
			switch (type) {
			case BOOLEAN:
				return Boolean.valueOf(rs.getInt(2) != 0);
			case INT:
				return Integer.valueOf(rs.getInt(2));
			case LONG:
				return Long.valueOf(rs.getLong(2));
			case DOUBLE:
				return Double.valueOf(rs.getDouble(2));
			case DATE:
				return rs.getTimestamp(2);
			case DATA:
				return new Data(rs.getBytes(2));
			default:
				return rs.getString(2);
			}
		} catch (SQLException e) {
			throw new PropertyException(e.getMessage());
		} finally {
			cleanup(conn, ps, rs);
		}
	}

	/**
	 * The column that holds a value of the given type.
	 */
	private String column(int type) throws PropertyException {
		switch (type) {
		case BOOLEAN:
		case INT:
		case LONG:
			return colNumber;
		case DOUBLE:
			return colFloat;
		case STRING:
		case TEXT:
			return colString;
		case DATE:
			return colDate;
		case DATA:
			return colData;
		default:
			throw new PropertyException("Type " + type(type) + " is not supported");
		}
	}

	protected Connection getConnection() throws SQLException {
		return ds.getConnection();
	}

	protected void cleanup(Connection conn, Statement statement, ResultSet rs) {
		try {
			if (rs != null) {
				rs.close();
			}
			if (statement != null) {
				statement.close();
			}
			if (conn != null) {
				conn.close();
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
}
