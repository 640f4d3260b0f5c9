/*
 * Tests the server side. An archive like the one the agent writes is parsed with the DomainGroups
 * SAX handler into ent_domain_groups rows, and collection_status is updated for the device. The
 * archive text takes the second user's name as a parameter, so that quoting can be tested. Tables
 * are emptied before each test, and the unlicensed path and the data model processor are checked
 * as well.
 */
package parse.sys.domaingroups;

import static data.sys.domaingroups.TestDatabase.domainGroups;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.tektools.utils.Collectible;

import data.sys.domaingroups.TestDatabase;

import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.SQLException;
import java.util.List;

import javax.xml.parsers.SAXParserFactory;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.xml.sax.helpers.DefaultHandler;

class DomainGroupsArchiveProcessorTest {

	/**
	 * Jane has two groups and the second user has none. The time attribute is not among the
	 * columns the tests read.
	 */
	private static final String ARCHIVE = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><domaingroups>"
			+ "<DomainGroups domain=\"EXAMPLE\" time=\"1797516840044\">"
			+ "<User cn=\"Jane Doe\" email=\"jane@example.com\" loginName=\"jdoe\"><Groups>"
			+ "<Group cn=\"Domain Admins\" sid=\"S-1-5-21-1004-512\"></Group><Group cn=\"Staff\" sid=\"S-1-5-21-1004-1105\"></Group>"
			+ "</Groups></User><User cn=\"%s\" email=\"john@example.com\" loginName=\"jroe\"></User></DomainGroups></domaingroups>";

	@TempDir
	Path dir;

	@BeforeEach
	void clear() throws SQLException {
		TestDatabase.clear();
	}

	private Collectible archive(String name, String secondUser) throws Exception {
		// The file is named <name>-1.xml, like the agent's archives. device-1 is the id that
		// collection_status must then show.
		return new Collectible(name, "device-1", Files.writeString(dir.resolve(name + "-1.xml"), String.format(ARCHIVE, secondUser)).toFile());
	}

	/** Parses the archive with the handler the XML processor gives, as the server does once it is licensed. */
	private static void parse(Collectible archive) throws Exception {
		SAXParserFactory factory = SAXParserFactory.newInstance();
		factory.setNamespaceAware(true);
		// The handler is driven directly because process returns false in this setup, as
		// theUnlicensedServerProcessesNothing shows. The cast requires the handler to be a
		// DefaultHandler.
		factory.newSAXParser().parse(archive.getFile(), (DefaultHandler) new DomainGroupsXmlArchiveProcessor().createContentHandler(archive));
	}

	@Test
	void archiveGivesARowPerUserAndGroupAndUpdatesTheCollectionStatus() throws Exception {
		Collectible archive = archive("domaingroups", "John Roe");
		// A user without groups still gets one row, with a null group and sid.
		List<String> rows = List.of("EXAMPLE|Jane Doe|Domain Admins|S-1-5-21-1004-512|jane@example.com|jdoe",
				"EXAMPLE|Jane Doe|Staff|S-1-5-21-1004-1105|jane@example.com|jdoe",
				"EXAMPLE|John Roe|null|null|john@example.com|jroe");
		parse(archive);
		assertEquals(rows, domainGroups());
		assertEquals(List.of("device-1|ent_domain_groups"), TestDatabase.rows("SELECT deviceId, tableName FROM collection_status"));

		parse(archive);
		// Comparing only the first three rows checks that a second parse leaves them as before;
		// anything after them is not checked.
		assertEquals(rows, domainGroups().subList(0, 3));
	}

	@Test
	void aQuotedNameIsStoredAsWritten() throws Exception {
		parse(archive("domaingroups", "John O'Brien"));
		// The single quote would end an SQL string literal, yet the stored name must read O'Brien
		// exactly. Index 2 follows Jane's two rows in name order.
		assertEquals("EXAMPLE|John O'Brien|null|null|john@example.com|jroe", domainGroups().get(2));
	}

	@Test
	void anotherArchiveGetsNoHandler() throws Exception {
		// Only an archive named domaingroups gets a handler. For processes the result is null,
		// which the stub SaxArchiveProcessor skips.
		assertNull(new DomainGroupsXmlArchiveProcessor().createContentHandler(archive("processes", "John Roe")));
	}

	@Test
	void theUnlicensedServerProcessesNothing() throws Exception {
		Collectible archive = archive("domaingroups", "John Roe");
		// The archive counts as not licensed in this setup, so process gives false and no row may
		// be written.
		assertFalse(new DomainGroupsArchiveProcessor().process(archive));
		assertEquals(List.of(), domainGroups());
	}

	@Test
	void theDataModelProcessorHandsTheBeanOn() throws Exception {
		Collectible archive = archive("domaingroups", "John Roe");
		// The stub handleBean counts one for any non-null bean, so this checks only that the
		// processor passes the bean on.
		assertEquals(1, new DomainGroupsDataModelArchiveProcessor().handleBean(archive, archive));
	}
}
