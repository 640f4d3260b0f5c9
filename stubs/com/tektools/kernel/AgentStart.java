package com.tektools.kernel;

import com.tektools.agent.parser.GenericParserModule;

import java.lang.reflect.InvocationTargetException;

/** Stand-in for the agent host's start: java ... AgentStart <module class> <seconds> runs the module that long. */
public class AgentStart {

	public static void main(String[] args) throws Throwable {
		GenericParserModule module;
		try {
			module = (GenericParserModule) Class.forName(args[0]).getDeclaredConstructor().newInstance();
		} catch (InvocationTargetException e) {
			throw e.getCause();
		}
		module.startGenericParserModule();
		Thread.sleep(Long.parseLong(args[1]) * 1000);
		module.stopGenericParserModule();
	}
}
