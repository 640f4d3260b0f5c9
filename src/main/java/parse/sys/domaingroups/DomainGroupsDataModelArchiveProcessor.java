/*
 * Adds logging to the inherited data-model bean handling and ties licensing to the server license
 * alone, ignoring the parent collectible and data passed to the check.
 */
package parse.sys.domaingroups;

import com.tektools.datamodel.utils.DataModelArchiveProcessor;
import com.tektools.utils.Collectible;
import com.tektools.utils.license.LicenseUtils;

import data.sys.domaingroups.DomainGroupsModuleConstants;

import org.apache.log4j.Logger;

/**
 *
 * This class DomainGroupsDataModelArchiveProcessor handles the datamodel side
 * of DomainGroups archive processing
 *
 */
public class DomainGroupsDataModelArchiveProcessor extends DataModelArchiveProcessor implements DomainGroupsModuleConstants
{
    private Logger m_Logger = Logger.getLogger(DomainGroupsDataModelArchiveProcessor.class.getName());

	@Override
	public int handleBean(Object object, Collectible collectible)
	{
	    // Logs at info level on every call, so each handled bean adds one log line before the
	    // inherited handling runs; the superclass result is returned unchanged.
	    m_Logger.info("Handling beans for DomainGroups data");
		return super.handleBean(object, collectible);
	}


	public boolean isLicensed(Collectible parent, Object data)
	{
		return LicenseUtils.getInstance().isServerLicensed();
	}
}
