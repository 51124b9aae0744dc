/*
 * Implements the Kroll external-module bootstrap hook by delegating to native code.
 */
package com.valvatix.bugsense;

import org.appcelerator.kroll.KrollExternalModule;

public class BugsenseBootstrap implements KrollExternalModule
{
	public void bootstrap() {
		nativeBootstrap();
	}
	
	private native void nativeBootstrap();
}
