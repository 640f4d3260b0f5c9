package com.tektools.utils.os;

/** Stand-in for the agent host's system facts, read from the system properties os.name and os.version. */
public class OSUtils {

	public static boolean isOSType(String prefix) {
		return System.getProperty("os.name").regionMatches(true, 0, prefix, 0, prefix.length());
	}

	public static String getOSVersion() {
		return System.getProperty("os.version");
	}
}
