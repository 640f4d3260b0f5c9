/*
 * Gathers the package-private database, XML, parsed-data and command constants plus the shared
 * Constants, so classes in other packages reach all of them by implementing this one public
 * interface.
 */
package data.sys.domaingroups;

import com.tektools.constants.Constants;

public interface DomainGroupsModuleConstants extends DomainGroupsDbConstants, DomainGroupsXmlConstants,
		DomainGroupsDataConstants, DomainGroupsDataSourceConstants, Constants {

	// constants for module settings
	final String CONSTANTS_DOMAINGROUPS_START_HOUR = "dmStartHour";
	final String CONSTANTS_DOMAINGROUPS_START_MIN = "dmStartMin";
	final String CONSTANTS_DOMAINGROUPS_FREQUENCY = "dmFrequency";
	/**
	 * Bounds and default for the start hour setting read in WinDomainGroups.setUpConfigInfo: a
	 * 24-hour value from 0 to 23.
	 */
	final int CONSTANTS_DOMAINGROUPS_MIN_START_HOUR = 0;
	final int CONSTANTS_DOMAINGROUPS_MAX_START_HOUR = 23;
	final int CONSTANTS_DOMAINGROUPS_DEFAULT_START_HOUR = 0;

	final int CONSTANTS_DOMAINGROUPS_MIN_START_MIN = 0;
	final int CONSTANTS_DOMAINGROUPS_MAX_START_MIN = 59;
	final int CONSTANTS_DOMAINGROUPS_DEFAULT_START_MIN = 0;
}
