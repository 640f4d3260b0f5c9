package com.tektools.utils.license;

/** Stand-in for the server host's licence check: the licence server's stand-in always refuses. */
public class LicenseUtils {
	private static final LicenseUtils INSTANCE = new LicenseUtils();

	public static LicenseUtils getInstance() {
		return INSTANCE;
	}

	public boolean isServerLicensed() {
		return false;
	}
}
