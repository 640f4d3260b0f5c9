package com.tektools.kernel.persist.xml;

import com.tektools.kernel.persist.ArchiveProcessor;
import com.tektools.utils.Collectible;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.ContentHandler;
import org.xml.sax.XMLReader;

/** Stand-in for the server host's XML archive processor: a licensed archive is parsed with its handler. */
public abstract class SaxArchiveProcessor implements ArchiveProcessor {

	/** The handler for the archive, or null for an archive this processor does not read. */
	public abstract ContentHandler createContentHandler(Collectible collectible);

	public boolean process(Collectible collectible) throws Exception {
		if (!isLicensed(collectible, null)) {
			return false;
		}
		ContentHandler handler = createContentHandler(collectible);
		if (handler != null) {
			SAXParserFactory factory = SAXParserFactory.newInstance();
			factory.setNamespaceAware(true);
			XMLReader reader = factory.newSAXParser().getXMLReader();
			reader.setContentHandler(handler);
			reader.parse(collectible.getFile().toURI().toString());
		}
		return true;
	}
}
