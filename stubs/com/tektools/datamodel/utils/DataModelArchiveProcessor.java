package com.tektools.datamodel.utils;

import com.tektools.kernel.persist.ArchiveProcessor;
import com.tektools.utils.Collectible;

/** Stand-in for the server host's data model processor; an XML archive holds no beans for it. */
public abstract class DataModelArchiveProcessor implements ArchiveProcessor {

	public boolean process(Collectible collectible) {
		return isLicensed(collectible, null);
	}

	/** The host's handling of one bean: how many beans it took. */
	public int handleBean(Object bean, Collectible collectible) {
		return bean == null ? 0 : 1;
	}
}
