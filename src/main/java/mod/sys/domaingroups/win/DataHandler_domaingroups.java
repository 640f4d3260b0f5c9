/*
 * Turns the parsed DomainGroups command output into per-domain lists of user records and hands
 * each finished block to DomainGroupsOutputter. handleParsedData is called repeatedly and keeps
 * its state in fields between calls. A domain_name starts a new user list, a user_name starts a
 * new user, and a group_name with a sid adds a group. An end_groups_msg attaches the groups to the
 * current user, an end_block_msg writes and clears the block, and an end_domain_msg sets the flag
 * read by isDataComplete.
 */
package mod.sys.domaingroups.win;

import com.tektools.agent.parser.Callback;
import com.tektools.agent.parser.DataHandler;
import com.tektools.agent.parser.DataPath;
import com.tektools.agent.parser.GenericParserModule;
import com.tektools.agent.parser.ParserMgr;
import com.tektools.agent.parser.ParserNotFoundException;

import data.sys.domaingroups.DomainGroupsModuleConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * This class handles the parsed domain groups output. Parsers are responsible
 * for parsing input and storing it in a queue. DataHandlers request and
 * process the data.
 *
 *
 */

public class DataHandler_domaingroups extends DataHandler implements DomainGroupsModuleConstants {
	private Logger m_Logger = Logger.getLogger(DataHandler_domaingroups.class.getName());
	private boolean m_IsDataComplete;
	/**
	 * Filled only at an end_block_msg and cleared right after writing, so it holds a single domain
	 * entry while writeXML runs.
	 */
	private Map m_DomainUsersMap = new HashMap();
	private String m_DomainName;
	/**
	 * Current user and current group list; groups keep landing in m_GroupsList until the next
	 * user_name replaces both.
	 */
	private DomainUserRecord m_User;
	private DomainGroupRecord m_Group;
	private List m_DomainUsers;
	private List m_GroupsList;

	public DataHandler_domaingroups(GenericParserModule gpm, ParserMgr parserMgr, Callback cb) throws ParserNotFoundException {
		super(gpm, parserMgr, cb, "DataHandler_domaingroups");
		m_Logger.info(getName() + " instantiated");
	}

	/**
	 * @see com.tektools.agent.parser.DataHandler#handleParsedData()
	 */
	protected void handleParsedData() {
		DataPath dp;
		String user = "", dn = "", group = "", sid = "", email = "", login_name = "";

		// figure out which field is populated by examining the fields
		// (domain_name, user_name, group_name, end_groups_msg, end_block_msg,
		// end_domain_msg)

		// once the field is determined, then address the value

		dp = m_Parser.getValueOfFirstNonNull(null, DK_DOMAINGROUPS_WIN_DOMAIN_NAME);
		// A new domain replaces the user list, so a domain_name must arrive before the first user
		// of that domain.
		if (dp != null && dp.getValue() != null) {
			m_DomainName = dp.getValue();
			m_DomainUsers = new ArrayList();
			m_Logger.debug("domain-->" + m_DomainName);
		}

		dp = m_Parser.getValueOfFirstNonNull(null, DK_DOMAINGROUPS_WIN_USER_NAME);
		if (dp != null && dp.getValue() != null) {
			user = dp.getValue();
			m_Logger.debug("user name-->" + user);

			// get the display name
			dp = m_Parser.getValue(dp.getRecordName(), dp.getPrimaryKeyName(), DK_DOMAINGROUPS_WIN_LOGIN_NAME);

			// The display name is read from the login_name field of the same record and primary
			// key as the user name.
			if (dp != null && dp.getValue() != null) {
				dn = dp.getValue();
				m_Logger.debug("display name-->" + dn);
			}

			dp = m_Parser.getValueOfFirstNonNull(null, DK_DOMAINGROUPS_WIN_EMAIL);
			if (dp != null && dp.getValue() != null) {
				email = dp.getValue();
				m_Logger.debug("email-->" + email);
			}

			dp = m_Parser.getValueOfFirstNonNull(null, DK_DOMAINGROUPS_WIN_LOGIN_NAME);
			if (dp != null && dp.getValue() != null) {
				login_name = dp.getValue();
				m_Logger.debug("login_name-->" + login_name);
			}

			// clean up
			m_Parser.removeAllData();

			// The user joins the domain list at once, before any of its groups arrive; the record
			// keeps its own empty list until end_groups_msg hands it m_GroupsList.
			m_User = new DomainUserRecord(user);
			m_User.setDisplayName(dn);
			m_User.setEmail(email);
			m_User.setLoginName(login_name);

			m_GroupsList = new ArrayList();

			m_DomainUsers.add(m_User);

		}// if dp != null user name

		dp = m_Parser.getValueOfFirstNonNull(null, DK_DOMAINGROUPS_WIN_GROUP_NAME);
		if (dp != null && dp.getValue() != null) {
			group = dp.getValue();

			m_Logger.debug("group name-->" + group);

			// get the SID
			dp = m_Parser.getValue(dp.getRecordName(), dp.getPrimaryKeyName(), DK_DOMAINGROUPS_WIN_SID);
			// A group is recorded, and the parser cleared, only when a sid is found in the same
			// record as the group name.
			if (dp != null && dp.getValue() != null) {
				sid = dp.getValue();
				m_Logger.debug("sid-->" + sid);

				// clean up
				m_Parser.removeAllData();

				m_Group = new DomainGroupRecord(group, sid);
				m_GroupsList.add(m_Group);
			}
		}
		dp = m_Parser.getValueOfFirstNonNull(null, DK_DOMAINGROUPS_WIN_END_GROUPS_MSG);
		if (dp != null && dp.getValue() != null) {
			// Attaches the list by reference, so the user record and m_GroupsList share one list
			// object.
			m_User.setGroupList(m_GroupsList);
		}
		dp = m_Parser.getValueOfFirstNonNull(null, DK_DOMAINGROUPS_WIN_END_BLOCK_MSG);
		if (dp != null && dp.getValue() != null) {
			// Example: domain CORP with users alice and bob gives {CORP=[alice, bob]}. Clearing
			// the list after writeXML lets the next block of the same domain start empty without a
			// new domain_name.
			m_DomainUsersMap.put(m_DomainName, m_DomainUsers);
			writeXML();
			m_DomainUsers.clear();
			m_DomainUsersMap.clear();
		} else {
			// set the end of document flag
			dp = m_Parser.getValueOfFirstNonNull(null, DK_DOMAINGROUPS_WIN_END_DOMAIN_MSG);
			// Checked only when the same call had no end_block_msg.
			if (dp != null && dp.getValue() != null) {
				m_IsDataComplete = true;
			}
		} // else
	}

	/**
	 * @see com.tektools.agent.parser.DataHandler#isDataComplete()
	 */
	public boolean isDataComplete() {
		// Once set to true it stays true; nothing in this class resets it.
		return m_IsDataComplete;
	}

	public void writeXML() {
		DomainGroupsOutputter outputter = DomainGroupsOutputter.getInstance();
		// The timestamp is taken at write time and becomes the time attribute of each DomainGroups
		// element.
		outputter.outputDomainGroups(m_DomainUsersMap, System.currentTimeMillis());
	}
}
