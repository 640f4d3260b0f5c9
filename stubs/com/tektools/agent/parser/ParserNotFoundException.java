package com.tektools.agent.parser;

/** Stand-in for the agent host's error for a callback that has no parser. */
public class ParserNotFoundException extends Exception {
}
