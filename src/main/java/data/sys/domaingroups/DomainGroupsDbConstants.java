/*
 * Table and column names for storing one domain group membership row; DomainGroupInfoDaoImpl maps
 * each DomainGroupInfoDO value to one of these ent_domain_groups columns.
 */
package data.sys.domaingroups;

import com.tektools.constants.DbConstants;

/**
 * @see com.tektools.constants.DbConstants
 */
interface DomainGroupsDbConstants extends DbConstants {

	String DB_ENT_DOMAIN_GROUPS = "ent_domain_groups";
	String DB_ENT_DOMAIN_GROUPS_DKDOMAIN = "dkDomain";
	String DB_ENT_DOMAIN_GROUPS_DKCOMMONNAME = "dkCommonName";
	String DB_ENT_DOMAIN_GROUPS_DOMAINGROUP = "DomainGroup";
	String DB_ENT_DOMAIN_GROUPS_SID = "sid";
	String DB_ENT_DOMAIN_GROUPS_EMAIL = "email";
	String DB_ENT_DOMAIN_GROUPS_LOGINNAME = "loginName";
}
