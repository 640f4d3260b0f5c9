package com.tektools.agent.parser;

/** Stand-in for the agent host's module settings: each setting is the system property of its name. */
public class ModuleSettings {

	public String getValue(String key) {
		return System.getProperty(key);
	}

	/** The setting as a number, or the default when it is unset, not a number, or outside min..max. */
	public int getInteger(int min, int max, int defaultValue, String key, boolean flag) {
		try {
			int value = Integer.parseInt(getValue(key));
			return value < min || value > max ? defaultValue : value;
		} catch (NumberFormatException e) {
			return defaultValue;
		}
	}
}
