package com.tektools.agent.parser;

/** Stand-in for the agent host's parsed value with the record it was found in. */
public class DataPath {
	private final String m_Value, m_RecordName, m_PrimaryKeyName;

	DataPath(String value, String recordName, String primaryKeyName) {
		m_Value = value;
		m_RecordName = recordName;
		m_PrimaryKeyName = primaryKeyName;
	}

	public String getValue() {
		return m_Value;
	}

	public String getRecordName() {
		return m_RecordName;
	}

	public String getPrimaryKeyName() {
		return m_PrimaryKeyName;
	}
}
