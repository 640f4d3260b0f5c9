/*
 * Picks a SAX content handler by archive name: only the Windows domain groups archive gets a
 * WinDomainGroupsContentHandler bound to the collectible, and licensing follows the server license
 * alone.
 */
package parse.sys.domaingroups;

import com.tektools.kernel.persist.xml.SaxArchiveProcessor;
import com.tektools.utils.Collectible;
import com.tektools.utils.license.LicenseUtils;

import data.sys.domaingroups.DomainGroupsModuleConstants;

import org.xml.sax.ContentHandler;

import parse.sys.domaingroups.win.WinDomainGroupsContentHandler;

public class DomainGroupsXmlArchiveProcessor extends SaxArchiveProcessor implements DomainGroupsModuleConstants
{

	public ContentHandler createContentHandler(Collectible collectible)
	{
		ContentHandler handler = null;

		final String archive = collectible.getArchiveName();

		// Any other archive name leaves the handler null, and that null is returned; a null
		// archive name throws a NullPointerException here.
		if(archive.equals(XML_WIN_DOMAINGROUPS))
		{
			handler = new WinDomainGroupsContentHandler(collectible);
		}

		return handler;
	}

	public boolean isLicensed(Collectible parent, Object data)
	{
		return LicenseUtils.getInstance().isServerLicensed();
	}

}
