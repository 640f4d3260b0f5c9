/*
 * Holds the six string values of one user-and-group entry, read and set through plain accessors.
 * The tests fill it and hand it to the DAO, and its values come back as the columns that
 * TestDatabase.domainGroups reads.
 */
package data.sys.domaingroups.dmo;

/**
 * One row of ent_domain_groups: a user of a domain and one of its groups.
 */
public class DomainGroupInfoDO {
	/**
	 * Setters store values as given, with no check. A null common name therefore reaches the
	 * database, where the DAO test expects an SQLException.
	 */
	private String m_CommonName;
	private String m_DomainName;
	private String m_GroupCN;
	private String m_Email;
	private String m_LoginName;
	private String m_Sid;

	public String getCommonName() {
		return m_CommonName;
	}

	public void setCommonName(String cn) {
		m_CommonName = cn;
	}

	public String getDomainName() {
		return m_DomainName;
	}

	public void setDomainName(String domain) {
		m_DomainName = domain;
	}

	public String getGroupCN() {
		return m_GroupCN;
	}

	public void setGroupCN(String cn) {
		m_GroupCN = cn;
	}

	public String getEmail() {
		return m_Email;
	}

	public void setEmail(String email) {
		m_Email = email;
	}

	public String getLoginName() {
		return m_LoginName;
	}

	public void setLoginName(String name) {
		m_LoginName = name;
	}

	public String getSid() {
		return m_Sid;
	}

	public void setSid(String sid) {
		m_Sid = sid;
	}
}
