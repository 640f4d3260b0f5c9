package com.tektools.agent.parser;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the agent host's parser callback: one data source, whom it reports to, and its data handlers. */
public class Callback {
	final GenericParserCallback m_Gpc;
	final String m_Name;
	final List<DataHandler> m_DataHandlers = new ArrayList<>();
	Process m_Process;

	protected Callback(GenericParserCallback gpc, String name) {
		m_Gpc = gpc;
		m_Name = name;
	}
}
