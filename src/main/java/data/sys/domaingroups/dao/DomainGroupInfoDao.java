/*
 * Contract for storing one user's domain group membership record, reporting success as a boolean
 * and database failure as SQLException.
 */
package data.sys.domaingroups.dao;

import data.sys.domaingroups.DomainGroupsModuleConstants;
import data.sys.domaingroups.dmo.DomainGroupInfoDO;

import java.sql.SQLException;

public interface DomainGroupInfoDao extends DomainGroupsModuleConstants {

	public boolean insertDomainGroupInfo(DomainGroupInfoDO domainGroupsInfo) throws SQLException;
}
