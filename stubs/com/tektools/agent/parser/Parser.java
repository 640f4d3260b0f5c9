package com.tektools.agent.parser;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the agent host's parser: the fields of the record read last. A record is named after its
 * first field, and that field's value is its primary key.
 */
public class Parser {
	private final Map<String, String> m_Fields = new HashMap<>();
	private String m_RecordName, m_PrimaryKeyName;

	void put(String field, String value) {
		if (m_Fields.isEmpty()) {
			m_RecordName = field;
			m_PrimaryKeyName = value;
		}
		m_Fields.put(field, value);
	}

	String getRecordName() {
		return m_Fields.isEmpty() ? null : m_RecordName;
	}

	/** The field in the record of that name, or in any record for null; null when none has it. */
	public DataPath getValueOfFirstNonNull(String recordName, String field) {
		return getValue(recordName == null ? m_RecordName : recordName, m_PrimaryKeyName, field);
	}

	public DataPath getValue(String recordName, String primaryKeyName, String field) {
		String value = m_Fields.get(field);
		boolean inRecord = recordName != null && recordName.equals(m_RecordName) && primaryKeyName.equals(m_PrimaryKeyName);
		return inRecord && value != null ? new DataPath(value, m_RecordName, m_PrimaryKeyName) : null;
	}

	public void removeAllData() {
		m_Fields.clear();
	}
}
