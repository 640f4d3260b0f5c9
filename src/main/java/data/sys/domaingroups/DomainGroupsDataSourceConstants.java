package data.sys.domaingroups;

/**
 * Command data source name that WinDomainGroups registers its callback under.
 */
interface DomainGroupsDataSourceConstants {
	// windows data source constants
	String CMD_WIN_DOMAINGROUPS = "DomainGroups";
}
