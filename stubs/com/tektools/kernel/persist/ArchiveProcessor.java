package com.tektools.kernel.persist;

import com.tektools.utils.Collectible;

/** Stand-in for the server host's archive processor, which the server hands each collected archive. */
public interface ArchiveProcessor {

	/** Processes the archive; false when it is not licensed. */
	boolean process(Collectible collectible) throws Exception;

	boolean isLicensed(Collectible parent, Object data);
}
