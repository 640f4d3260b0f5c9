package com.tektools.agent.parser;

/** Stand-in for the agent host's platform part of a module; it registers itself with its module. */
public abstract class GenericParserSubModule implements GenericParserCallback {
	protected GenericParserModule m_GenericParserModule;
	protected ParserMgr m_ParserMgr;

	public GenericParserSubModule(GenericParserModule gpm, ParserMgr mgr) {
		m_GenericParserModule = gpm;
		m_ParserMgr = mgr;
		gpm.m_SubModules.add(this);
	}

	public abstract void startSubModule();

	public abstract void stopSubModule();
}
