/*
 * Writes the domaingroups XML document from a map of domain names to lists of DomainUserRecord
 * objects. A single shared instance is used. Each outputDomainGroups call opens a document on the
 * domaingroups persistor and writes one DomainGroups element per map entry. User and Group
 * elements are nested inside it, and the document is then ended.
 */
package mod.sys.domaingroups.win;

import com.tektools.kernel.Module;
import com.tektools.kernel.persist.xml.XmlPersistor;

import data.sys.domaingroups.DomainGroupsModuleConstants;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * The purpose of this class is to generate and output the DomainGroups
 * xml document.
 */

public class DomainGroupsOutputter implements DomainGroupsModuleConstants{

    private Logger m_Logger = Logger.getLogger(DomainGroupsOutputter.class.getName());

    /**
     * Created when the class loads, so getInstance finds an instance already in place unless the
     * field has been cleared.
     */
    private static DomainGroupsOutputter singleton = new DomainGroupsOutputter();
    
    private DomainGroupsOutputter(){
    }

    public static DomainGroupsOutputter getInstance(){
        if ( singleton == null ){
            singleton = new DomainGroupsOutputter();
        }
        return singleton;
    }
	
   /**
     * Outputs the domain users and groups XML
     */
   
   public void outputDomainGroups(Map domainUsersMap, long outTime) {
   		String domain = null;
   		List domainUsers = null;
   		DomainUserRecord domainUser = null;
   		DomainGroupRecord domainGroup = null;
   		
        // The persistor is obtained by the domaingroups name; startDocument and endDocument
        // bracket every element written in between.
        XmlPersistor xml = Module.getPersistorProvider().getXmlPersistor(XML_WIN_DOMAINGROUPS);
    
        xml.startDocument();
   		
   		// Example: {CORP=[alice in groups Admins and Users]} with outTime 1000 gives DomainGroups
   		// domain=CORP time=1000, then User cn=alice with email and loginName, then Groups holding
   		// two Group elements with cn and sid.
   		Iterator iter = domainUsersMap.keySet().iterator();
   		while ( iter.hasNext()) {
   			domain = (String) iter.next();
   			domainUsers = (List)domainUsersMap.get(domain);
	   	   	Map atts = new HashMap();
    	   	atts.put(ATTRIBUTE_WIN_DOMAINGROUPS_DOMAIN, domain);
    	   	atts.put(ATTRIBUTE_WIN_DOMAINGROUPS_TIME, Long.toString(outTime));
    	   	xml.writeStartElement(TAG_WIN_DOMAINGROUPS_DOMAINGROUPS, atts);
		
	   		// iterate through the domain users list
	   		for (int i = 0; i < domainUsers.size(); i++ ) {
	  			domainUser = (DomainUserRecord)domainUsers.get(i);
	  			// Null entries in the user list produce no output.
	  			if ( domainUser != null ) {
				   	Map userAtts = new HashMap();
		    	   	// Only user name, email and login name are written; the display name is not
		    	   	// part of the element.
		    	   	userAtts.put(ATTRIBUTE_WIN_DOMAINGROUPS_CN, domainUser.getUserName());
		    	   	userAtts.put(ATTRIBUTE_WIN_DOMAINGROUPS_EMAIL, domainUser.getEmail());
		    	   	userAtts.put(ATTRIBUTE_WIN_DOMAINGROUPS_LOGINNAME, domainUser.getLoginName());
				  	xml.writeStartElement(TAG_WIN_DOMAINGROUPS_USER, userAtts);
				   
				  	// Records built by DataHandler_domaingroups always have a list here, because
				  	// the constructor creates one and setGroupList only receives a new ArrayList.
				  	List groups = domainUser.getGroupList();
				  	// The Groups wrapper is opened and closed only for users with at least one
				  	// group, so a user without groups becomes an empty User element.
				  	if ( groups.size() > 0 ) {
				  		xml.writeStartElement(TAG_WIN_DOMAINGROUPS_GROUPS);
				 	}
				    for (int j=0; j < groups.size(); j++) {
				    	domainGroup = (DomainGroupRecord)groups.get(j);
			    	   	Map groupAtts = new HashMap();
		    	   		groupAtts.put(ATTRIBUTE_WIN_DOMAINGROUPS_CN, domainGroup.getGroupCommonName());
		    	   		groupAtts.put(ATTRIBUTE_WIN_DOMAINGROUPS_SID, domainGroup.getGroupSID());
					   	xml.writeStartElement(TAG_WIN_DOMAINGROUPS_GROUP, groupAtts);
					    xml.writeEndElement(TAG_WIN_DOMAINGROUPS_GROUP);
				    }// end of group iteration
				    
				    if ( groups.size() > 0 ) {
				    	xml.writeEndElement(TAG_WIN_DOMAINGROUPS_GROUPS);
				    }
				    
				    xml.writeEndElement(TAG_WIN_DOMAINGROUPS_USER);
			   
			   	}
					
			}// end of domain users
	  	// Closes this domain's DomainGroups element before the next map key is written.
	  	xml.writeEndElement(TAG_WIN_DOMAINGROUPS_DOMAINGROUPS);
		
			
		}	
		   xml.endDocument();
   	}
   
}
