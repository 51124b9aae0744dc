// Stand-in for the Titanium runtime's KrollBridge: only named by bindContextSpecific.
package org.appcelerator.titanium.kroll;

public class KrollBridge
{
}
