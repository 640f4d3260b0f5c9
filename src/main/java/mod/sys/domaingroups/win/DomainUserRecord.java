/*
 * Holds one domain user's name, display name, email, login name and DomainGroupRecord list.
 * DataHandler_domaingroups fills it field by field, and DomainGroupsOutputter reads it.
 */
package mod.sys.domaingroups.win;

import java.util.ArrayList;
import java.util.List;

public class DomainUserRecord {
	private String m_LoginName;
	private String m_UserName;
	private String m_DisplayName;
	private String m_Email;
	private List m_GroupList;

	public DomainUserRecord(String user) {
		m_UserName = user;
		// Starts with an empty list, so the outputter can read a user whose groups were never
		// attached.
		m_GroupList = new ArrayList();
	}

	public String getUserName() {
		return m_UserName;
	}

	public void setUserName(String user) {
		m_UserName = user;
	}

	public String getDisplayName() {
		return m_DisplayName;
	}

	public void setDisplayName(String dn) {
		m_DisplayName = dn;
	}

	public String getEmail() {
		return m_Email;
	}

	public void setEmail(String email) {
		m_Email = email;
	}

	public List getGroupList() {
		return m_GroupList;
	}

	/**
	 * Stores the given list by reference; later additions by the caller show up here.
	 */
	public void setGroupList(List groups) {
		m_GroupList = groups;
	}
	public String getLoginName() 
    	{
    		return m_LoginName ;
    	}

    	public void setLoginName(String name) 
    	{
    		m_LoginName = name ;
    	}

}
