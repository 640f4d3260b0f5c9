package com.tektools.agent.parser;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the agent host's module base: its parser manager, settings and sub-modules. */
public abstract class GenericParserModule implements GenericParserCallback {
	protected ParserMgr m_ParserMgr;
	private final ModuleSettings m_Settings = new ModuleSettings();
	final List<GenericParserSubModule> m_SubModules = new ArrayList<>();

	public GenericParserModule() {
		m_ParserMgr = new ParserMgr();
	}

	public ModuleSettings getSettings() {
		return m_Settings;
	}

	public abstract void startGenericParserModule();

	public abstract void stopGenericParserModule();

	public void handleParsedData(Callback cb, String[] recordNames, boolean isParserFinished) {
		for (GenericParserSubModule subModule : m_SubModules) {
			subModule.handleParsedData(cb, recordNames, isParserFinished);
		}
	}
}
