package com.tektools.agent.parser;

import com.tektools.agent.parser.cmd.CommandCallback;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Stand-in for the agent host's parser manager. It runs a command, <agent.bin>/<name>.exe (agent.bin
 * defaults to stubs/bin), and reads its output: each line field=value, a blank line or the end ends a
 * record.
 */
public class ParserMgr {
	private Logger m_Logger = Logger.getLogger(ParserMgr.class.getName());
	private final Map<Callback, Parser> m_Parsers = new HashMap<>();

	public CommandCallback createCommandCallback(GenericParserCallback gpc, String name) {
		CommandCallback cb = new CommandCallback(gpc, name);
		m_Parsers.put(cb, new Parser());
		return cb;
	}

	Parser getParser(Callback cb) {
		return m_Parsers.get(cb);
	}

	/** Runs the command and hands on each record as it is read; returns when the command ends. */
	public void startParser(Callback cb) {
		Parser parser = m_Parsers.get(cb);
		File exe = new File(System.getProperty("agent.bin", "stubs/bin"), cb.m_Name + ".exe");
		try (BufferedReader in = new BufferedReader(new InputStreamReader(start(cb, exe).getInputStream()))) {
			String line;
			while ((line = in.readLine()) != null) {
				int eq = line.indexOf('=');
				if (eq > 0) {
					parser.put(line.substring(0, eq), line.substring(eq + 1));
				} else if (line.isBlank()) {
					endRecord(cb, parser);
				}
			}
			endRecord(cb, parser);
		} catch (IOException e) {
			m_Logger.error("ParserMgr could not run " + exe + ": " + e.getMessage());
		}
		cb.m_Gpc.handleParsedData(cb, new String[0], true);
	}

	/**
	 * A run here stands for a Windows agent with os.name set to Windows, but the JDK starts processes only
	 * under the name of the system it runs on, Linux, and reads it once, at the first start.
	 */
	private static synchronized Process start(Callback cb, File exe) throws IOException {
		String osName = System.getProperty("os.name");
		System.setProperty("os.name", "Linux");
		try {
			cb.m_Process = new ProcessBuilder(exe.getPath()).redirectError(ProcessBuilder.Redirect.INHERIT).start();
			return cb.m_Process;
		} finally {
			System.setProperty("os.name", osName);
		}
	}

	private void endRecord(Callback cb, Parser parser) {
		String recordName = parser.getRecordName();
		if (recordName != null) {
			for (DataHandler handler : cb.m_DataHandlers) {
				handler.handleParsedData();
			}
			parser.removeAllData();
			cb.m_Gpc.handleParsedData(cb, new String[] { recordName }, false);
		}
	}

	/** Ends the callback's command, if one runs. */
	public void stopParser(Callback cb) {
		if (cb.m_Process != null) {
			cb.m_Process.destroy();
		}
	}
}
