/*
 * Runs the DomainGroups agent module end to end on a faked Windows host. A shell script named
 * DomainGroups.exe prints a canned field=value directory, the stub ParserMgr feeds it to the
 * module's Windows sub-module, and XPath checks the XML archive that results. os.name is swapped
 * around construction because the module chooses its platform part from it and refuses other
 * systems. A last test checks that stopping the module ends its scheduler thread.
 */
package mod.sys.domaingroups;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.tektools.utils.UnsupportedPlatformException;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.TimeUnit;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPathFactory;

import mod.sys.domaingroups.win.WinDomainGroups;
import mod.sys.domaingroups.win.utils.DomainGroupsScheduler;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Document;

class DomainGroupsTest {

	/**
	 * In the stub ParserMgr a blank line ends each record, so every record here is followed by
	 * one.
	 */
	private static final String JANE = "domain_name=EXAMPLE\n\nuser_name=Jane Doe\nlogin_name=jdoe\nemail=jane@example.com\n\n";

	@TempDir
	Path dir;

	private static DomainGroups newModule(String osName) throws Exception {
		String realOsName = System.getProperty("os.name");
		System.setProperty("os.name", osName);
		try {
			return new DomainGroups();
		} finally {
			System.setProperty("os.name", realOsName);
		}
	}

	/** Runs one analysis of the module on a command that prints the directory, and reads the archive written. */
	private Document analyse(String directory) throws Exception {
		Path file = Files.writeString(dir.resolve("directory.txt"), directory);
		// ParserMgr runs <agent.bin>/<name>.exe, so the script carries that name, and it must be
		// executable to start.
		Files.writeString(dir.resolve("DomainGroups.exe"), "#!/bin/sh\ncat '" + file + "'\n").toFile().setExecutable(true);
		System.setProperty("agent.bin", dir.toString());
		// Each test has its own TempDir, so XmlPersistor numbers this run's archive 1, the file
		// that is parsed below.
		System.setProperty("archive.dir", dir.resolve("archives").toString());

		DomainGroups module = newModule("Windows 10");
		// Reaching the Windows sub-module through its private field runs one analysis at once,
		// without starting the module's scheduler.
		Field subModule = DomainGroups.class.getDeclaredField("m_GenericParserSubModule");
		subModule.setAccessible(true);
		((WinDomainGroups) subModule.get(module)).startDomainGroupsAnalysis();
		return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(dir.resolve("archives/domaingroups-1.xml").toFile());
	}

	private static String eval(Document doc, String expression) throws Exception {
		return XPathFactory.newInstance().newXPath().evaluate(expression, doc);
	}

	@Test
	void analysisWritesTheDirectoryAsDomainGroupsXml() throws Exception {
		Document doc = analyse(JANE + "group_name=Domain Admins\nsid=S-1-5-21-1004-512\n\ngroup_name=Staff\nsid=S-1-5-21-1004-1105\n\n"
				+ "end_groups_msg=1\n\nuser_name=John Roe\nlogin_name=jroe\nemail=john@example.com\n\nend_groups_msg=1\n\n"
				+ "end_block_msg=1\n\nend_domain_msg=1\n");

		assertEquals("EXAMPLE", eval(doc, "/domaingroups/DomainGroups/@domain"));
		assertEquals("jane@example.com jdoe", eval(doc, "concat(//User[@cn='Jane Doe']/@email, ' ', //User[@cn='Jane Doe']/@loginName)"));
		// Groups are expected in the order they were printed, Domain Admins first.
		assertEquals("Domain Admins S-1-5-21-1004-512 Staff S-1-5-21-1004-1105", eval(doc, "concat("
				+ "//User[@cn='Jane Doe']/Groups/Group[1]/@cn, ' ', //User[@cn='Jane Doe']/Groups/Group[1]/@sid, ' ', "
				+ "//User[@cn='Jane Doe']/Groups/Group[2]/@cn, ' ', //User[@cn='Jane Doe']/Groups/Group[2]/@sid)"));
		// John has no group lines, so his User element must have no children at all, not even an
		// empty Groups element.
		assertEquals("john@example.com jroe 0", eval(doc, "concat(//User[@cn='John Roe']/@email, ' ', //User[@cn='John Roe']/@loginName, ' ', count(//User[@cn='John Roe']/*))"));
		assertEquals("2", eval(doc, "count(//User)"));
	}

	@Test
	void aGroupWithoutSidAddsNoGroup() throws Exception {
		Document doc = analyse(JANE + "group_name=Staff\n\nend_groups_msg=1\n\nend_block_msg=1\n\nend_domain_msg=1\n");

		// Gives 1 and 0: the user is still written even though its only group was dropped.
		assertEquals("1 0", eval(doc, "concat(count(//User[@cn='Jane Doe']), ' ', count(//Group))"));
	}

	@Test
	void otherSystemsAreRefused() {
		assertThrows(UnsupportedPlatformException.class, () -> newModule("Linux"));
	}

	@Test
	@Timeout(value = 5, unit = TimeUnit.SECONDS)
	void stoppingTheModuleEndsTheSchedulerAtOnce() throws Exception {
		DomainGroups module = newModule("Windows 10");
		module.startGenericParserModule();
		// The scheduler thread is found by its name, the scheduler's class name. orElseThrow fails
		// the test if starting the module created no such thread.
		Thread scheduler = Thread.getAllStackTraces().keySet().stream()
				.filter(t -> t.getName().equals(DomainGroupsScheduler.class.getName())).findFirst().orElseThrow();

		module.stopGenericParserModule();
		// join returns only when the thread ends. The 5-second Timeout turns a scheduler that
		// keeps waiting after the stop into a failure.
		scheduler.join();
	}
}
