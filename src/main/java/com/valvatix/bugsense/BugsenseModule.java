/*
 * Lets script code start BugSense tracking: startTracking passes the activity of the TiContext
 * saved at construction, plus the API key, to BugSenseHandler.setup.
 */
package com.valvatix.bugsense;

import com.bugsense.trace.BugSenseHandler;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.titanium.TiContext;
import org.appcelerator.titanium.util.TiConfig;

public class BugsenseModule extends KrollModule
{

	// Standard Debugging variables
	private static final String LCAT = "BugsenseModule";
	private static final boolean DBG = TiConfig.LOGD;
	private TiContext tiContext;

	public BugsenseModule(TiContext tiContext)
	{
		super(tiContext);
		this.tiContext = tiContext;
	}

	public void startTracking(String apiKey)
	{
		// The activity is read from the stored context at call time, not at construction.
		BugSenseHandler.setup(this.tiContext.getActivity(), apiKey);
	}


}
