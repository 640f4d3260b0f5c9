/*
 * Stores one DomainGroupInfoDO as a row in ent_domain_groups. insertDomainGroupInfo copies the six
 * record values into a map keyed by column name. It asks the inherited buildSQLReplaceStatementDK
 * for the SQL, then runs every returned statement in list order on a single connection from
 * DataManager. The connection is handed back in the finally block.
 */
package data.sys.domaingroups.dao.impl;

import com.tektools.datamodel.datakey.dao.impl.DataKeyParentDaoImpl;
import com.tektools.utils.DataConnection;
import com.tektools.utils.DataManager;

import data.sys.domaingroups.dao.DomainGroupInfoDao;
import data.sys.domaingroups.dmo.DomainGroupInfoDO;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class DomainGroupInfoDaoImpl extends DataKeyParentDaoImpl implements DomainGroupInfoDao {

	private Logger m_Logger = Logger.getLogger(DomainGroupInfoDaoImpl.class.getName());

	private String CN = "DomainGroupInfoDaoImpl";

	/**
	 *
	 * @param domainGroupsInfo
	 * @see data.sys.domaingroups.dao.DomainGroupInfoDao#insertDomainGroupInfo
	 * @return boolean true-success, false error
	 */
	public boolean insertDomainGroupInfo(DomainGroupInfoDO domainGroupsInfo) throws SQLException {
		Map fields = new HashMap();
		List lstSql = null;
		Iterator lstIter = null;
		String sql = null;
		DataManager dataMgr = null;
		DataConnection con = null;

		try {
			// A null record is rejected with false rather than an exception, before any connection
			// is taken.
			if (domainGroupsInfo == null) {
				m_Logger.error(CN + " Cannot insert a null object");
				return false;
			}

			dataMgr = DataManager.getInstance();
			con = dataMgr.getConnection();

			fields.put(DB_ENT_DOMAIN_GROUPS_DKCOMMONNAME, domainGroupsInfo.getCommonName());
			fields.put(DB_ENT_DOMAIN_GROUPS_DKDOMAIN, domainGroupsInfo.getDomainName());
			fields.put(DB_ENT_DOMAIN_GROUPS_DOMAINGROUP, domainGroupsInfo.getGroupCN());
			fields.put(DB_ENT_DOMAIN_GROUPS_EMAIL, domainGroupsInfo.getEmail());
			fields.put(DB_ENT_DOMAIN_GROUPS_LOGINNAME, domainGroupsInfo.getLoginName());
			fields.put(DB_ENT_DOMAIN_GROUPS_SID, domainGroupsInfo.getSid());

			// The inherited builder turns the column map into a list of statement strings for the
			// table; each string is executed as an update below.
			lstSql = buildSQLReplaceStatementDK(DB_ENT_DOMAIN_GROUPS, fields, true);

			// A null list is only logged: nothing is written, yet the method still returns true.
			if (lstSql == null) {
				m_Logger.info(CN + " ERRROR: No insert statements generated for currrent table!!");
			} else {
				lstIter = lstSql.iterator();
				while (lstIter.hasNext()) {
					sql = (String) lstIter.next();
					m_Logger.debug(CN + "query = " + sql);
					con.executeUpdate(sql);
				}
			}
		} catch (SQLException sqle) {
			m_Logger.error(CN + " Error while insert data - " + sqle.getMessage());
			// Rethrown after logging so the caller sees the database failure; the finally block
			// still returns the connection.
			throw sqle;
		} finally {
			// Guarded on dataMgr because the null-record path returns before the manager is
			// fetched.
			if (dataMgr != null) {
				dataMgr.releaseConnection(con);
			}
		}

		return true;
	}


}
