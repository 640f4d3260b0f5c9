/*
 * Tests DomainGroupInfoDaoImpl.insertDomainGroupInfo against the real database. Each test starts
 * from emptied tables, builds entries that differ only in name and email, and reads the table back
 * through TestDatabase.
 */
package data.sys.domaingroups.dao.impl;

import static data.sys.domaingroups.TestDatabase.domainGroups;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import data.sys.domaingroups.TestDatabase;
import data.sys.domaingroups.dmo.DomainGroupInfoDO;

import java.sql.SQLException;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class DomainGroupInfoDaoImplTest {

	private final DomainGroupInfoDaoImpl dao = new DomainGroupInfoDaoImpl();

	/**
	 * Runs before each test, so rows left by an earlier test or run cannot spoil the expected
	 * lists.
	 */
	@BeforeEach
	void clear() throws SQLException {
		TestDatabase.clear();
	}

	private static DomainGroupInfoDO info(String commonName, String email) {
		DomainGroupInfoDO info = new DomainGroupInfoDO();
		info.setDomainName("EXAMPLE");
		info.setCommonName(commonName);
		info.setGroupCN("Staff");
		info.setSid("S-1-5-21-1004-1105");
		info.setEmail(email);
		info.setLoginName("jdoe");
		return info;
	}

	@Test
	void insertGivesOneRowThatTheSameUserAndGroupReplace() throws SQLException {
		assertTrue(dao.insertDomainGroupInfo(info("Jane Doe", "jane@example.com")));
		assertEquals(List.of("EXAMPLE|Jane Doe|Staff|S-1-5-21-1004-1105|jane@example.com|jdoe"), domainGroups());

		// A second insert for the same user and group, with a new email, must leave a single row
		// that carries the new email: the insert replaces the row instead of adding one.
		assertTrue(dao.insertDomainGroupInfo(info("Jane Doe", "jane.doe@example.com")));
		assertEquals(List.of("EXAMPLE|Jane Doe|Staff|S-1-5-21-1004-1105|jane.doe@example.com|jdoe"), domainGroups());
	}

	@Test
	void nullGivesFalseAndAnSqlErrorIsRethrown() throws SQLException {
		// A null entry gives false without touching the database. A null common name reaches the
		// database, and its SQLException leaves the call. Either way no row is left.
		assertFalse(dao.insertDomainGroupInfo(null));
		assertThrows(SQLException.class, () -> dao.insertDomainGroupInfo(info(null, "jane@example.com")));
		assertEquals(List.of(), domainGroups());
	}
}
