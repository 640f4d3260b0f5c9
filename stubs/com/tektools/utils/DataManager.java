package com.tektools.utils;

import java.sql.DriverManager;
import java.sql.SQLException;

import org.apache.log4j.Logger;

/**
 * Stand-in for the server host's database access, on MariaDB over JDBC: URL, user and password from the
 * system properties db.url, db.user and db.password.
 */
public class DataManager {
	private static final DataManager INSTANCE = new DataManager();
	private Logger m_Logger = Logger.getLogger(DataManager.class.getName());

	public static DataManager getInstance() {
		return INSTANCE;
	}

	public DataConnection getConnection() throws SQLException {
		return new DataConnection(DriverManager.getConnection(System.getProperty("db.url", "jdbc:mariadb://localhost:3306/monitor"),
				System.getProperty("db.user", "monitor"), System.getProperty("db.password", "monitor")));
	}

	public void releaseConnection(DataConnection con) {
		try {
			if (con != null) {
				con.m_Connection.close();
			}
		} catch (SQLException e) {
			m_Logger.error("DataManager could not close a connection: " + e.getMessage());
		}
	}

	/** Escapes backslash and single quote for a string literal; null stays null. */
	public String normalizeSQLString(String s) {
		return s == null ? null : s.replace("\\", "\\\\").replace("'", "''");
	}
}
