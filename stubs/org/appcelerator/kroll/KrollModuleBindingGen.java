// Stand-in for the Titanium runtime's KrollModuleBindingGen: what the runtime asks a module's binding.
package org.appcelerator.kroll;

import java.util.HashMap;
import java.util.Map;

import org.appcelerator.titanium.TiContext;
import org.appcelerator.titanium.kroll.KrollBridge;

public abstract class KrollModuleBindingGen
{
	protected final Map<String, Object> bindings = new HashMap<String, Object>();

	public abstract void bindContextSpecific(KrollBridge bridge, KrollProxy proxy);

	// The base binding offers no names of its own.
	public Object getBinding(String binding)
	{
		return null;
	}

	public abstract String getAPIName();

	public abstract String getShortAPIName();

	public abstract KrollModule newInstance(TiContext context);

	public abstract Class<? extends KrollProxy> getProxyClass();

	public abstract boolean isModule();
}
