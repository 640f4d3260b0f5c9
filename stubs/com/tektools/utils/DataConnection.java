package com.tektools.utils;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

/** Stand-in for the server host's database connection. */
public class DataConnection {
	final Connection m_Connection;

	DataConnection(Connection connection) {
		m_Connection = connection;
	}

	/** Runs one statement, with its parameters if it has any. */
	public int executeUpdate(String sql, Object... params) throws SQLException {
		try (PreparedStatement statement = m_Connection.prepareStatement(sql)) {
			for (int i = 0; i < params.length; i++) {
				statement.setObject(i + 1, params[i]);
			}
			return statement.executeUpdate();
		}
	}
}
