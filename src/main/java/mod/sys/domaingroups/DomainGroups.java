package mod.sys.domaingroups;

import com.tektools.agent.parser.GenericParserModule;
import com.tektools.agent.parser.GenericParserSubModule;
import com.tektools.utils.UnsupportedPlatformException;
import com.tektools.utils.os.OSUtils;

import mod.sys.domaingroups.win.WinDomainGroups;

import org.apache.log4j.Logger;

/**
 * The purpose of this class is to delegate work to a platform-specific
 * subsystem class, such as WinDomainGroups, and then re-route work requests
 * from the kernel, like start and stop. This class should hold very little
 * code inside.
 */
public class DomainGroups extends GenericParserModule {
	private Logger m_Logger = Logger.getLogger(DomainGroups.class.getName());

	private GenericParserSubModule m_GenericParserSubModule;

	/**
	 * Only Windows is supported; elsewhere the constructor throws UnsupportedPlatformException, so
	 * no module instance is created.
	 */
	public DomainGroups() throws Exception {
		super();

		if (OSUtils.isOSType("win")) {
			m_Logger.info("DomainGroups gathering domain groups data for Windows");
			// This module is passed as both callback and module; m_ParserMgr comes from
			// GenericParserModule.
			m_GenericParserSubModule = new WinDomainGroups(this, this, m_ParserMgr);
		} else {
			UnsupportedPlatformException upe = new UnsupportedPlatformException();
			m_Logger.error("DomainGroups not domain group data-->" + upe.toString(), upe);
			throw upe;
		}
	}

	/**
	 * @see com.tektools.agent.parser.GenericParserModule#startGenericParserModule()
	 */
	public void startGenericParserModule() {
		// The constructor either assigns the sub-module or throws, so it is set on any instance
		// that exists.
		if (m_GenericParserSubModule != null)
			m_GenericParserSubModule.startSubModule();
	}

	/**
	 * @see com.tektools.agent.parser.GenericParserModule#stopGenericParserModule()
	 */
	public void stopGenericParserModule() {
		if (m_GenericParserSubModule != null)
			m_GenericParserSubModule.stopSubModule();
	}
}
