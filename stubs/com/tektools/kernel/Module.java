package com.tektools.kernel;

import com.tektools.kernel.persist.xml.XmlPersistor;

/** Stand-in for the agent host's kernel: hands out the persistors that write archives. */
public class Module {

	public static PersistorProvider getPersistorProvider() {
		return new PersistorProvider();
	}

	public static class PersistorProvider {

		public XmlPersistor getXmlPersistor(String archiveName) {
			return new XmlPersistor(archiveName);
		}
	}
}
