/*
 * Combines the XML archive processor and the data-model archive processor into one delegating
 * processor, handing both to the superclass in a fixed order: XML first, then data model.
 */
package parse.sys.domaingroups;

import com.tektools.kernel.persist.ArchiveProcessor;
import com.tektools.kernel.persist.DelegatingArchiveProcessor;

public class DomainGroupsArchiveProcessor extends DelegatingArchiveProcessor
{
	public DomainGroupsArchiveProcessor()
	{
		super(new ArchiveProcessor[] {
			new DomainGroupsXmlArchiveProcessor(),
			new DomainGroupsDataModelArchiveProcessor()
		});
	}
}
