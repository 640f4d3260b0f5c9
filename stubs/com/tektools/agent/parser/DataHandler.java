package com.tektools.agent.parser;

/** Stand-in for the agent host's data handler: reads each record of its callback's parser. */
public abstract class DataHandler {
	protected Parser m_Parser;
	private final String m_Name;

	public DataHandler(GenericParserModule gpm, ParserMgr parserMgr, Callback cb, String name) throws ParserNotFoundException {
		m_Parser = parserMgr.getParser(cb);
		if (m_Parser == null) {
			throw new ParserNotFoundException();
		}
		m_Name = name;
		cb.m_DataHandlers.add(this);
	}

	public String getName() {
		return m_Name;
	}

	/** Called by the parser manager after each record. */
	protected abstract void handleParsedData();
}
