package mod.sys.domaingroups.win.utils;

import com.tektools.utils.TimeConversions;

import data.sys.domaingroups.DomainGroupsModuleConstants;

import java.util.Date;

import mod.sys.domaingroups.win.WinDomainGroups;

import org.apache.log4j.Logger;

/**
 * Thread that sleeps until the next configured start time, runs the domain groups analysis, then
 * works out the next start time again. It repeats until the loop flag is cleared or the thread is
 * interrupted.
 */
public class DomainGroupsScheduler extends Thread	implements DomainGroupsModuleConstants
{
	private static final String	CN	= "DomainGroupsScheduler";

	private Logger m_Logger	= Logger.getLogger(DomainGroupsScheduler.class.getName());

	/** The Windows instance whose domain groups analysis is started on each wake-up */
	private WinDomainGroups m_OsInstance	= null;

	/** Whether the scheduling loop keeps running */
	private volatile boolean m_Continue;

	/**
	 * True when the frequency is "daily" in any case; otherwise m_DayOfWeek holds the day the run
	 * repeats on.
	 */
	private boolean m_DailyFrequency;

	private String m_DayOfWeek;

	private int m_StartHour;

	private int m_StartMin;

	private String m_Frequency = null;

	public DomainGroupsScheduler(final WinDomainGroups osInstance, final int startHour,
			final int startMin, final String freq)
	{
		super(DomainGroupsScheduler.class.getName());

		m_OsInstance = osInstance;
		m_StartHour = startHour;
		m_StartMin = startMin;
		m_Frequency = freq;

		m_Continue = true;

		//we need to handle weekly or daily in the thread run method...
		if (m_Frequency.equalsIgnoreCase("daily"))
		{
			m_DailyFrequency	= true;
		}
		else
		{
			m_DailyFrequency = false;
			//map the frequency to the day of the week it names
			final int dayOfWeekAsInt = TimeConversions.getDayOfWeekAsInt(m_Frequency);
			m_DayOfWeek = TimeConversions.getDayOfWeekAsString(dayOfWeekAsInt);
		}
	}


	/*
	 * (non-Javadoc)
	 *
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public void run()
	{
		String logPrefix = CN + ".run(): ";

		long timeToSleepInMs = 0;
		while (m_Continue)
		{
			/*
			 * Calculate the time at which we want to wake up and start the
			 * domain groups analysis
			 */
			if (m_DailyFrequency)
			{
			    //month, day of month and day of week are all -1 for daily runs
				final long nextTimeInMs_daily = TimeConversions.getNextTimeInMs(
					-1, -1, -1, -1, m_StartHour, m_StartMin,
					0, 0, "daily");
				// The wait is computed from the current clock on every pass, so time spent in the
				// previous analysis does not shift later runs. For example, a next time of 02:00
				// with the clock at 01:30 gives 1,800,000 ms.
				timeToSleepInMs = nextTimeInMs_daily	- System.currentTimeMillis();
				m_Logger.warn(logPrefix + "getNextTime (daily frequency) for domain groups -> "	+
						new Date(nextTimeInMs_daily));
			}
			else
			{
			    //weekly runs pass the day of week
				final long nextTimeInMs_weekly	= TimeConversions.getNextTimeInMs(
					-1, -1, -1, -1, m_StartHour, m_StartMin,
					0, 0, m_DayOfWeek);
				timeToSleepInMs	= nextTimeInMs_weekly - System.currentTimeMillis();
				m_Logger.warn(logPrefix + "getNextTime (weekly frequency: " +
					m_DayOfWeek + ") for domain groups -> " +	new Date(nextTimeInMs_weekly));
			}

			try
			{
				/*
				 * Now let's go to sleep for the calculated time. When it wakes up,
				 * it starts the domain groups analysis.
				 */
				Thread.sleep(timeToSleepInMs);

				// The timing covers only the analysis, not the sleep before it.
				final long begin = System.currentTimeMillis();

				// Now that thread's awake, let's start the usual analysis...
				m_OsInstance.startDomainGroupsAnalysis();

				final long end = System.currentTimeMillis();

				final long totTime = end - begin;
				m_Logger.info(logPrefix
						+ "total time taken (in ms) to execute commands-->"
						+ totTime);

			}
			catch (final InterruptedException ie)
			{
				// Interrupting the thread while it sleeps ends the loop at once, without running
				// another analysis.
				m_Continue = false;
				m_Logger.warn(logPrefix
						+	"InterruptedException detected: A request has been made to stop the DomainGroups scheduler.");
				break;
			}
		}

	}

	/**
	 * Stops the DomainGroups scheduler
	 */
	public void stopDomainGroupsScheduler()
	{
		// Clears the flag and interrupts the thread, so a sleeping thread leaves the loop at once
		// without running another analysis.
		m_Continue = false;
		interrupt();
	}
}
