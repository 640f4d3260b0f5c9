package com.tektools.datamodel.datakey.dao.impl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Stand-in for the server host's data key DAO base. */
public class DataKeyParentDaoImpl {

	/**
	 * One statement that replaces the row of the given columns and values, for executeUpdate(String). The
	 * values stand in the text as the callers escaped them with DataManager.normalizeSQLString; a null
	 * value is NULL.
	 */
	public List<String> buildSQLReplaceStatementDK(String table, Map<?, ?> fields, boolean flag) {
		List<String> columns = new ArrayList<>(), values = new ArrayList<>();
		for (Map.Entry<?, ?> field : fields.entrySet()) {
			columns.add(field.getKey().toString());
			values.add(field.getValue() == null ? "NULL" : "'" + field.getValue() + "'");
		}
		List<String> statements = new ArrayList<>();
		statements.add("REPLACE INTO " + table + " (" + String.join(", ", columns) + ") VALUES (" + String.join(", ", values) + ")");
		return statements;
	}
}
