package com.tektools.agent.parser;

/** Stand-in for the agent host's receiver of parser results: called after each record, and once when the parser ends. */
public interface GenericParserCallback {

	void handleParsedData(Callback cb, String[] recordNames, boolean isParserFinished);
}
