package com.tektools.kernel.persist;

import com.tektools.utils.Collectible;

/** Stand-in for the server host's processor that hands each archive to its processors in order. */
public class DelegatingArchiveProcessor implements ArchiveProcessor {
	private final ArchiveProcessor[] m_Processors;

	public DelegatingArchiveProcessor(ArchiveProcessor[] processors) {
		m_Processors = processors;
	}

	public boolean process(Collectible collectible) throws Exception {
		boolean processed = true;
		for (ArchiveProcessor processor : m_Processors) {
			processed &= processor.process(collectible);
		}
		return processed;
	}

	public boolean isLicensed(Collectible parent, Object data) {
		for (ArchiveProcessor processor : m_Processors) {
			if (!processor.isLicensed(parent, data)) {
				return false;
			}
		}
		return true;
	}
}
