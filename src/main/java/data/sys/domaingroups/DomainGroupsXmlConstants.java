/*
 * Element and attribute names for the domaingroups XML document that DomainGroupsOutputter writes:
 * one DomainGroups element per domain holding User elements, each with an optional Groups wrapper
 * of Group elements.
 */
package data.sys.domaingroups;

interface DomainGroupsXmlConstants {

	// general xml constants
	String XML_WIN_DOMAINGROUPS = "domaingroups";
	String TAG_WIN_DOMAINGROUPS_DOMAINGROUPS = "DomainGroups";
	String TAG_WIN_DOMAINGROUPS_ = "";
	String ATTRIBUTE_WIN_DOMAINGROUPS_DOMAIN = "domain";
	String ATTRIBUTE_WIN_DOMAINGROUPS_TIME = "time";
	String TAG_WIN_DOMAINGROUPS_USER = "User";
	String ATTRIBUTE_WIN_DOMAINGROUPS_CN = "cn";
	String ATTRIBUTE_WIN_DOMAINGROUPS_EMAIL = "email";
	String ATTRIBUTE_WIN_DOMAINGROUPS_LOGINNAME = "loginName";
	String TAG_WIN_DOMAINGROUPS_GROUPS = "Groups";
	String TAG_WIN_DOMAINGROUPS_GROUP = "Group";
	String ATTRIBUTE_WIN_DOMAINGROUPS_SID = "sid";

}
