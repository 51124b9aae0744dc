// Stand-in for the Titanium runtime's KrollProxy: a Java object that JavaScript holds.
package org.appcelerator.kroll;

import org.appcelerator.titanium.TiContext;

public class KrollProxy
{
	// JavaScript's undefined, returned by methods that return nothing.
	public static final Object UNDEFINED = new Object() {
		@Override
		public String toString()
		{
			return "undefined";
		}
	};

	public KrollProxy(TiContext tiContext)
	{
	}
}
