package com.tektools.utils;

import java.io.File;

/** Stand-in for the server host's collected archive: its name, the device it came from, and its file. */
public class Collectible {
	private final String m_ArchiveName, m_DeviceId;
	private final File m_File;

	public Collectible(String archiveName, String deviceId, File file) {
		m_ArchiveName = archiveName;
		m_DeviceId = deviceId;
		m_File = file;
	}

	public String getArchiveName() {
		return m_ArchiveName;
	}

	public String getDeviceId() {
		return m_DeviceId;
	}

	public File getFile() {
		return m_File;
	}
}
