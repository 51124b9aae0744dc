// Stand-in for the Titanium runtime's KrollModule: the proxy of a module.
package org.appcelerator.kroll;

import org.appcelerator.titanium.TiContext;

public class KrollModule extends KrollProxy
{
	public KrollModule(TiContext tiContext)
	{
		super(tiContext);
	}
}
