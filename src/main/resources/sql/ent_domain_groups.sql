-- Users of each domain with their groups, one row per user and group; filled by DomainGroupInfoDaoImpl.
CREATE TABLE IF NOT EXISTS ent_domain_groups (
	dkDomain VARCHAR(255) NOT NULL,
	dkCommonName VARCHAR(255) NOT NULL,
	DomainGroup VARCHAR(255),
	sid VARCHAR(255),
	email VARCHAR(255),
	loginName VARCHAR(255),
	UNIQUE KEY (dkDomain, dkCommonName, DomainGroup)
);
