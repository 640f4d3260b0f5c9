/*
 * Immutable holder for a start hour, start minute and frequency string, set once at construction
 * and read back through getters; no range or null checks are made.
 */
package mod.sys.domaingroups.win.utils;

public class DomainGroupsConfigInfo
{
	private final int	m_DMStartHour, m_DMStartMin;
	private final String m_DMFrequency;

	public DomainGroupsConfigInfo(final int startHour,
			final int startMin, final String dmfreq)
	{
		m_DMStartHour = startHour;
		m_DMStartMin = startMin;
		m_DMFrequency = dmfreq;
	}

	public String getDMFrequency()
	{
		return m_DMFrequency;
	}

	public int getDMStartHour()
	{
		return m_DMStartHour;
	}

	public int getDMStartMin()
	{
		return m_DMStartMin;
	}

}
