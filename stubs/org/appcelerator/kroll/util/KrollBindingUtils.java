// Stand-in for the Titanium runtime's KrollBindingUtils: helpers for generated bindings.
package org.appcelerator.kroll.util;

import org.appcelerator.kroll.KrollInvocation;
import org.appcelerator.kroll.KrollMethod;
import org.appcelerator.kroll.KrollProxy;
import org.appcelerator.titanium.TiContext;

public class KrollBindingUtils
{
	public interface KrollProxyCreator
	{
		KrollProxy create(TiContext context);
	}

	// A create method makes its proxy in the context of the call.
	public static KrollMethod createCreateMethod(String name, final KrollProxyCreator creator)
	{
		return new KrollMethod(name) {
			@Override
			public Object invoke(KrollInvocation invocation, Object[] args)
			{
				return creator.create(invocation.getTiContext());
			}
		};
	}

	public static void assertRequiredArgs(Object[] args, int count, String name)
	{
		if (args.length < count) {
			throw new IllegalArgumentException(name + ": Invalid number of arguments. Expected " + count + " but got " + args.length);
		}
	}
}
