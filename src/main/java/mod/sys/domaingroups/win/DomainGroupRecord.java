/*
 * Holds one group's common name and SID. DataHandler_domaingroups creates it, and
 * DomainGroupsOutputter writes it as the cn and sid attributes of a Group element.
 */
package mod.sys.domaingroups.win;

public class DomainGroupRecord {
	private String m_GroupCommonName;
	private String m_GroupSID;

	public DomainGroupRecord(String cn, String sid) {
		m_GroupCommonName = cn;
		m_GroupSID = sid;
	}

	public String getGroupCommonName() {
		return m_GroupCommonName;
	}

	public void setGroupCommonName(String cn) {
		m_GroupCommonName = cn;
	}

	public String getGroupSID() {
		return m_GroupSID;
	}

	public void setGroupSID(String sid) {
		m_GroupSID = sid;
	}
}
