// Stand-in for the Titanium runtime's TiConfig: debug logging is off.
package org.appcelerator.titanium.util;

public class TiConfig
{
	public static final boolean LOGD = false;
}
