package com.tektools.agent.parser.cmd;

import com.tektools.agent.parser.Callback;
import com.tektools.agent.parser.GenericParserCallback;

/** Stand-in for the agent host's callback of a command data source: the command's name. */
public class CommandCallback extends Callback {

	public CommandCallback(GenericParserCallback gpc, String name) {
		super(gpc, name);
	}
}
