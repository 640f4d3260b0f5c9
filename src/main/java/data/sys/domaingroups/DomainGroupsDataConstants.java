/*
 * Key names for fields in the parsed Windows domain groups output. DataHandler_domaingroups looks
 * each one up in the parser, and the three end_ keys mark where a user's groups, a block and a
 * domain end.
 */
package data.sys.domaingroups;

interface DomainGroupsDataConstants {

    // windows constants
    String DK_DOMAINGROUPS_WIN_DOMAIN_NAME = "domain_name";
    String DK_DOMAINGROUPS_WIN_USER_NAME = "user_name";
    String DK_DOMAINGROUPS_WIN_LOGIN_NAME = "login_name";
    String DK_DOMAINGROUPS_WIN_GROUP_NAME = "group_name";
    String DK_DOMAINGROUPS_WIN_SID = "sid";
    String DK_DOMAINGROUPS_WIN_EMAIL = "email";
    String DK_DOMAINGROUPS_WIN_END_GROUPS_MSG = "end_groups_msg";
    String DK_DOMAINGROUPS_WIN_END_BLOCK_MSG = "end_block_msg";
    String DK_DOMAINGROUPS_WIN_END_DOMAIN_MSG = "end_domain_msg";

}
