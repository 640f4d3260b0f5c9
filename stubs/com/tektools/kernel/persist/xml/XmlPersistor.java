package com.tektools.kernel.persist.xml;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.Map;

import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamWriter;

/**
 * Stand-in for the agent host's XML archive writer. Each document is a new file
 * <archive.dir>/<archive name>-<n>.xml (archive.dir defaults to archives), n the first number not yet
 * taken, whose root element is named after the archive.
 */
public class XmlPersistor {
	private final String m_ArchiveName;
	private OutputStream m_Out;
	private XMLStreamWriter m_Writer;

	public XmlPersistor(String archiveName) {
		m_ArchiveName = archiveName;
	}

	private interface XmlStep {
		void run() throws Exception;
	}

	private static void write(XmlStep step) {
		try {
			step.run();
		} catch (Exception e) {
			throw new IllegalStateException("Cannot write the archive", e);
		}
	}

	public void startDocument() {
		write(() -> {
			File dir = new File(System.getProperty("archive.dir", "archives"));
			dir.mkdirs();
			File file;
			for (int n = 1; (file = new File(dir, m_ArchiveName + "-" + n + ".xml")).exists(); n++) {
			}
			m_Out = new FileOutputStream(file);
			m_Writer = XMLOutputFactory.newInstance().createXMLStreamWriter(m_Out, "UTF-8");
			m_Writer.writeStartDocument("UTF-8", "1.0");
			m_Writer.writeStartElement(m_ArchiveName);
		});
	}

	public void writeStartElement(String tag) {
		writeStartElement(tag, Collections.emptyMap());
	}

	/** Attributes with a null value are left out. */
	public void writeStartElement(String tag, Map<?, ?> attributes) {
		write(() -> {
			m_Writer.writeStartElement(tag);
			for (Map.Entry<?, ?> attribute : attributes.entrySet()) {
				if (attribute.getValue() != null) {
					m_Writer.writeAttribute(attribute.getKey().toString(), attribute.getValue().toString());
				}
			}
		});
	}

	public void writeEndElement(String tag) {
		write(m_Writer::writeEndElement);
	}

	public void endDocument() {
		write(() -> {
			m_Writer.writeEndElement();
			m_Writer.writeEndDocument();
			m_Writer.close();
			m_Out.close();
		});
	}
}
