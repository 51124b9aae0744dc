/*
 * Holds no state or methods of its own; each createExample call returns a new one.
 */
package com.valvatix.bugsense;

import org.appcelerator.kroll.KrollProxy;
import org.appcelerator.titanium.TiContext;

public class ExampleProxy extends KrollProxy
{
	public ExampleProxy(TiContext tiContext)
	{
		super(tiContext);
	}
}
