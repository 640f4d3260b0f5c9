/*
 * Runs the Windows DomainGroups command on a schedule and connects its output to
 * DataHandler_domaingroups. The constructor creates the command callback, builds the data handler
 * around it and reads the schedule settings. startSubModule then creates and starts a
 * DomainGroupsScheduler from those settings, and startDomainGroupsAnalysis starts one parser run.
 * stopSubModule stops the scheduler and the parser, and the parsed records themselves are
 * processed by the data handler.
 */
package mod.sys.domaingroups.win;

import com.tektools.agent.parser.Callback;
import com.tektools.agent.parser.GenericParserCallback;
import com.tektools.agent.parser.GenericParserModule;
import com.tektools.agent.parser.GenericParserSubModule;
import com.tektools.agent.parser.ParserMgr;
import com.tektools.agent.parser.cmd.CommandCallback;
import com.tektools.utils.os.OSUtils;

import data.sys.domaingroups.DomainGroupsModuleConstants;

import mod.sys.domaingroups.win.utils.DomainGroupsConfigInfo;
import mod.sys.domaingroups.win.utils.DomainGroupsScheduler;

import org.apache.log4j.Logger;

/**
 * The purpose of this class is to launch DomainGroups for windows.
 */
public class WinDomainGroups extends GenericParserSubModule implements DomainGroupsModuleConstants {
	/**
	 * Name of the executable, used in this class only in the log message of
	 * startDomainGroupsAnalysis.
	 */
	public static final String EXEC_NAME = "DomainGroups.exe";

	private Logger m_Logger = Logger.getLogger(WinDomainGroups.class.getName());

	/** Callback objects. */
	private CommandCallback m_Cmd_domaingroups;

	/** Data handler objects. */
	private DataHandler_domaingroups m_DataHandler_domaingroups;

	private DomainGroupsConfigInfo m_DomainGroupsConfigInfo;

	private DomainGroupsScheduler m_AnalysisScheduler;

	public WinDomainGroups(GenericParserCallback gpc, GenericParserModule gpm, ParserMgr mgr) throws Exception {
		super(gpm, mgr);
		String osVersion = OSUtils.getOSVersion();
		m_Logger.info("OS Version--->" + osVersion);

		// The callback has to exist before the data handler, which is constructed with it.
		m_Cmd_domaingroups = m_ParserMgr.createCommandCallback(gpc, CMD_WIN_DOMAINGROUPS);

		m_DataHandler_domaingroups = new DataHandler_domaingroups(gpm, m_ParserMgr, m_Cmd_domaingroups);

		// get the scheduler data from the module settings
		setUpConfigInfo();
	}

	// requests from module
	public void startSubModule() {
		// Depends on the constructor's setUpConfigInfo having filled m_DomainGroupsConfigInfo; the
		// scheduler receives this instance together with hour, minute and frequency.
		m_AnalysisScheduler = new DomainGroupsScheduler(this, m_DomainGroupsConfigInfo.getDMStartHour(),
				m_DomainGroupsConfigInfo.getDMStartMin(), m_DomainGroupsConfigInfo.getDMFrequency());
		m_AnalysisScheduler.start();
	}

	public void stopSubModule() {
		m_Logger.info("WinDomainGroups.stopSubModule(): requested to stop");
		// Relies on startSubModule having created the scheduler before a stop request arrives.
		m_AnalysisScheduler.stopDomainGroupsScheduler();
		// stop parsers
		m_ParserMgr.stopParser(m_Cmd_domaingroups);
	}

	public void startDomainGroupsAnalysis() {
		m_Logger.info("WinDomainGroups.startSubModule(): command-->" + EXEC_NAME);
		m_ParserMgr.startParser(m_Cmd_domaingroups);
	}

	// response from parsers
	public void handleParsedData(Callback cb, String[] recordNames, boolean isParserFinished) {
		// data arrives in a record framework

		if (m_DataHandler_domaingroups.isDataComplete()) {

			// Only logs on completion; all record processing happens in DataHandler_domaingroups.
			m_Logger.info("End of parsing domain groups data, closing document");

		}
	}// handleParsedData

	public void setUpConfigInfo() {
		// Each integer setting is read with its own min, max and default constants: 0 to 23 with
		// default 0 for the hour, and 0 to 59 with default 0 for the minute.
		int dmStartHour = m_GenericParserModule.getSettings().getInteger(CONSTANTS_DOMAINGROUPS_MIN_START_HOUR,
				CONSTANTS_DOMAINGROUPS_MAX_START_HOUR, CONSTANTS_DOMAINGROUPS_DEFAULT_START_HOUR, CONSTANTS_DOMAINGROUPS_START_HOUR, true);

		int dmStartMin = m_GenericParserModule.getSettings().getInteger(CONSTANTS_DOMAINGROUPS_MIN_START_MIN,
				CONSTANTS_DOMAINGROUPS_MAX_START_MIN, CONSTANTS_DOMAINGROUPS_DEFAULT_START_MIN, CONSTANTS_DOMAINGROUPS_START_MIN, true);

		String dmFrequency = m_GenericParserModule.getSettings().getValue(CONSTANTS_DOMAINGROUPS_FREQUENCY);
		// A missing frequency setting falls back to daily; any other value is passed on unchanged.
		if (dmFrequency == null) {
			dmFrequency = "daily";
		}
		m_DomainGroupsConfigInfo = new DomainGroupsConfigInfo(dmStartHour, dmStartMin, dmFrequency);
	}
}
