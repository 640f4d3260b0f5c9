/*
 * Gives the tests direct JDBC access to the monitor database. clear empties the two tables that
 * the code under test writes, and rows and domainGroups read them back as strings to compare with
 * expected lists.
 */
package data.sys.domaingroups;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

/** The tests' access to the database that stubs/start-db.sh starts. */
public class TestDatabase {

	/**
	 * Opens a new connection on each call, with the same defaults that DataManager uses, so the
	 * tests read what the code wrote.
	 */
	private static Connection connect() throws SQLException {
		return DriverManager.getConnection("jdbc:mariadb://localhost:3306/monitor", "monitor", "monitor");
	}

	public static void clear() throws SQLException {
		try (Connection con = connect(); Statement st = con.createStatement()) {
			st.executeUpdate("DELETE FROM ent_domain_groups");
			st.executeUpdate("DELETE FROM collection_status");
		}
	}

	/** Each row of the query, its values joined by '|'. */
	public static List<String> rows(String sql) throws SQLException {
		List<String> rows = new ArrayList<>();
		try (Connection con = connect(); Statement st = con.createStatement(); ResultSet rs = st.executeQuery(sql)) {
			while (rs.next()) {
				List<String> values = new ArrayList<>();
				// JDBC columns start at 1. A SQL NULL gives Java null, which String.join writes as
				// the text null, as in EXAMPLE|John Roe|null|null|...
				for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++) {
					values.add(rs.getString(i));
				}
				rows.add(String.join("|", values));
			}
		}
		return rows;
	}

	public static List<String> domainGroups() throws SQLException {
		// Ordering by user and then group makes the expected lists independent of insert order.
		return rows("SELECT dkDomain, dkCommonName, DomainGroup, sid, email, loginName FROM ent_domain_groups ORDER BY dkCommonName, DomainGroup");
	}
}
