/*
 * Parses a Windows domain groups XML archive with SAX and writes one domain-group row each time a
 * user or group element closes. One map, created in startDocument, carries the current domain,
 * user and group fields across elements. Each new user element clears the group fields, and a
 * group element keeps whatever user fields are already in the map. After the document ends, the
 * device's collection status is updated. SQL failures are logged and never rethrown.
 */
package parse.sys.domaingroups.win;

import com.tektools.datamodel.utils.CollectionDatabaseHandler;
import com.tektools.utils.Collectible;
import com.tektools.utils.DataManager;

import data.sys.domaingroups.DomainGroupsModuleConstants;
import data.sys.domaingroups.dao.impl.DomainGroupInfoDaoImpl;
import data.sys.domaingroups.dmo.DomainGroupInfoDO;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class WinDomainGroupsContentHandler extends DefaultHandler implements DomainGroupsModuleConstants
{
    private Logger m_Logger = Logger.getLogger(WinDomainGroupsContentHandler.class.getName());

	private Collectible	m_Collectible;

	/**
	 * Maps column-name keys to the values of the row being built; the map lives for the whole
	 * document, so each value stays until it is overwritten or removed.
	 */
	private Map	m_InsertFields;

	/**
	 * These fields mirror the map entries, but rows are built from the map only.
	 */
	private String m_DomainName;
	
	private String m_CommonName;
	
	private String m_Email;
	
	private String m_LoginName;
	
	private String m_GroupCN;

	private String m_Sid;
	
	/**
	 * Constructs a new WinDomainGroupsContentHandler object.
	 * parameters:</br>
	 * collectible</br> 
	 */
	public WinDomainGroupsContentHandler(Collectible collectible)
	{
		m_Collectible = collectible;
	}
	
	/*
	 * @see org.xml.sax.ContentHandler#startDocument()
	 */
	@Override
	public void startDocument()	throws SAXException
	{
		// A fresh map for each document; startElement before startDocument would find it null.
		m_InsertFields = new HashMap();
	}
	
	/**
	 *
	 * collects the domain, user and group fields to be inserted into the DB..
	 *
	 * @param namespaceURI
	 * @param localName
	 * @param qName
	 * @param atts
	 * @throws SAXException
	 */
	@Override
	public void startElement(String namespaceURI, String localName, String qName, Attributes atts) throws SAXException 
	{
		DataManager dataMgr = DataManager.getInstance();
		
		// Matching uses localName case-insensitively, so the parser must be namespace-aware for
		// names to be reported. A domain element without the domain attribute keeps the previous
		// domain.
		if (localName.equalsIgnoreCase(TAG_WIN_DOMAINGROUPS_DOMAINGROUPS) && (atts.getValue(ATTRIBUTE_WIN_DOMAINGROUPS_DOMAIN) != null))
		{
			m_DomainName = dataMgr.normalizeSQLString(atts.getValue(ATTRIBUTE_WIN_DOMAINGROUPS_DOMAIN));
			m_InsertFields.put(DB_ENT_DOMAIN_GROUPS_DKDOMAIN, m_DomainName);
		}
		
		if (localName.equalsIgnoreCase(TAG_WIN_DOMAINGROUPS_USER))
		{
			m_CommonName = dataMgr.normalizeSQLString(atts.getValue(ATTRIBUTE_WIN_DOMAINGROUPS_CN));
			m_InsertFields.put(DB_ENT_DOMAIN_GROUPS_DKCOMMONNAME, m_CommonName);
			
			m_Email = dataMgr.normalizeSQLString(atts.getValue(ATTRIBUTE_WIN_DOMAINGROUPS_EMAIL));
			m_InsertFields.put(DB_ENT_DOMAIN_GROUPS_EMAIL, m_Email);
			
			m_LoginName = dataMgr.normalizeSQLString(atts.getValue(ATTRIBUTE_WIN_DOMAINGROUPS_LOGINNAME));
			m_InsertFields.put(DB_ENT_DOMAIN_GROUPS_LOGINNAME, m_LoginName);
			
			// Clears the previous group's name and SID so they are not carried into this user's
			// row. Example: user A, then group G1 closing, writes the row (A, G1); user B then
			// starts, and B closing writes (B, no group).
			if(m_InsertFields.containsKey(DB_ENT_DOMAIN_GROUPS_DOMAINGROUP))
			{
				m_InsertFields.remove(DB_ENT_DOMAIN_GROUPS_DOMAINGROUP);
			}
			
			if(m_InsertFields.containsKey(DB_ENT_DOMAIN_GROUPS_SID))
			{
				m_InsertFields.remove(DB_ENT_DOMAIN_GROUPS_SID);
			}
		}

		if (localName.equalsIgnoreCase(TAG_WIN_DOMAINGROUPS_GROUP))
		{
			// Overwrites only the group fields, so the row written at this group's end repeats the
			// current user's name, email and login.
			m_GroupCN = dataMgr.normalizeSQLString(atts.getValue(ATTRIBUTE_WIN_DOMAINGROUPS_CN));
			m_InsertFields.put(DB_ENT_DOMAIN_GROUPS_DOMAINGROUP, m_GroupCN);

			m_Sid = dataMgr.normalizeSQLString(atts.getValue(ATTRIBUTE_WIN_DOMAINGROUPS_SID));
			m_InsertFields.put(DB_ENT_DOMAIN_GROUPS_SID, m_Sid);
		}

	}
	
	@Override
	public void endElement(String namespaceURI, String localName, String qName) throws SAXException
	{
		// Each closing user or group element writes a row from the map as it stands at that
		// moment.
		if (localName.equalsIgnoreCase(TAG_WIN_DOMAINGROUPS_GROUP) || localName.equalsIgnoreCase(TAG_WIN_DOMAINGROUPS_USER))
		{
			insertData();
		}
	}
	
	@Override
	public void endDocument() throws SAXException
	{
		try
		{
			CollectionDatabaseHandler collDHandler = new CollectionDatabaseHandler();
			// Runs even when some inserts failed, since those failures were only logged.
			collDHandler.updateCollectionStatus(m_Collectible.getDeviceId(), DB_ENT_DOMAIN_GROUPS);
		}
		catch(java.sql.SQLException sqle)
		{
			m_Logger.error("WinDomainGroupsContentHandler caught SQLException ("
							+ sqle.getMessage() + ") in endDocument" + sqle);
		}
	}
	
	protected void insertData()
	{
		try
		{
			// The map is non-null after startDocument, so a row object is always built here.
			DomainGroupInfoDO dgInfoDO	= buildDomainGroupInfo(m_InsertFields);
			(new DomainGroupInfoDaoImpl()).insertDomainGroupInfo(dgInfoDO);

		}
		catch(SQLException sqle)
		{
			m_Logger.error("WinDomainGroupsContentHandler caught SQLException ("
					+ sqle.getMessage() + ") inserting data", sqle);
		}
		catch(Exception e)
		{
			// Catching every other exception means one bad row does not stop the parse.
			m_Logger.error("WinDomainGroupsContentHandler caught SQLException ("
					+ e.getMessage() + ") inserting data", e);
		}
	}
	
	private DomainGroupInfoDO buildDomainGroupInfo(Map insertFields)
	{
		// Null only when called before startDocument has created the map.
		if(insertFields == null)
		{
			return null;
		}
		
		DomainGroupInfoDO retVal = new DomainGroupInfoDO();
		
		retVal.setCommonName((String) insertFields.get(DB_ENT_DOMAIN_GROUPS_DKCOMMONNAME));
		retVal.setDomainName((String) insertFields.get(DB_ENT_DOMAIN_GROUPS_DKDOMAIN));
		retVal.setEmail((String) insertFields.get(DB_ENT_DOMAIN_GROUPS_EMAIL));
		retVal.setGroupCN((String) insertFields.get(DB_ENT_DOMAIN_GROUPS_DOMAINGROUP));
		retVal.setLoginName((String) insertFields.get(DB_ENT_DOMAIN_GROUPS_LOGINNAME));
		retVal.setSid((String) insertFields.get(DB_ENT_DOMAIN_GROUPS_SID));
		
		return retVal;
	}

}
