/*
 * Binds the Bugsense module into Titanium's script layer. Two binding names are registered, and
 * getBinding builds each KrollMethod on its first lookup and caches it in the bindings map. The
 * remaining overrides report the module's names, id and class so the framework can create
 * BugsenseModule instances. The startTracking binding converts its one required script argument to
 * a String and forwards it to the module.
 */
package com.valvatix.bugsense;

import org.appcelerator.kroll.KrollArgument;
import org.appcelerator.kroll.KrollConverter;
import org.appcelerator.kroll.KrollInvocation;
import org.appcelerator.kroll.KrollMethod;
import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollModuleBindingGen;
import org.appcelerator.kroll.KrollProxy;
import org.appcelerator.kroll.util.KrollBindingUtils;
import org.appcelerator.titanium.TiContext;
import org.appcelerator.titanium.kroll.KrollBridge;

public class BugsenseModuleBindingGen extends KrollModuleBindingGen
{

	private final static String TAG = "BugsenseModuleBindingGen";

	private final static String CREATE_Example = "createExample";
	private final static String METHOD_startTracking = "startTracking";
	private final static String SHORT_API_NAME = "Bugsense";
	private final static String FULL_API_NAME = "Bugsense";
	private final static String ID = "com.valvatix.bugsense";

	public BugsenseModuleBindingGen()
	{
		super();

		// The null placeholders register the names; getBinding treats null as not yet built and
		// fills the entry on first request.
		bindings.put(CREATE_Example, null);
		bindings.put(METHOD_startTracking, null);
	}

	@Override
	public void bindContextSpecific(KrollBridge bridge, KrollProxy proxy)
	{
	}

	@Override
	public Object getBinding(String binding)
	{
		Object cachedBinding = bindings.get(binding);
		// A cached method is returned directly, so later lookups skip construction.
		if (cachedBinding != null) {
			return cachedBinding;
		}

		if (binding.equals(CREATE_Example)) {
			KrollBindingUtils.KrollProxyCreator creator = new KrollBindingUtils.KrollProxyCreator() {
				@Override
				public KrollProxy create(TiContext context)
				{
					return new ExampleProxy(context);
				}
			};

			KrollMethod createExample_method =
				KrollBindingUtils.createCreateMethod(CREATE_Example, creator);
			bindings.put(CREATE_Example, createExample_method);
			return createExample_method;
		}

		if (binding.equals(METHOD_startTracking)) {
			KrollMethod startTracking_method = new KrollMethod(METHOD_startTracking) {
				@Override
				public Object invoke(KrollInvocation __invocation, Object[] __args) throws Exception
				{
						// Throws if no argument was passed; only __args[0] is read below.
						KrollBindingUtils.assertRequiredArgs(__args, 1, METHOD_startTracking);
						KrollArgument __apiKey_argument = new KrollArgument("apiKey");
						__apiKey_argument.setOptional(false);
						Object __startTracking_tmp =
							KrollConverter.getInstance().convertJavascript(__invocation, __args[0], String.class);
						String apiKey;
						// A converted value that is not a String raises an
						// IllegalArgumentException naming the received value instead of a raw cast
						// error.
						try {
							apiKey = (String) __startTracking_tmp;
						} catch (ClassCastException e) {
							throw new IllegalArgumentException("Expected java.lang.String type for argument \"apiKey\" in \"startTracking\", but got " + __startTracking_tmp);
						}
						__apiKey_argument.setValue(apiKey);
						__invocation.addArgument(__apiKey_argument);
					((BugsenseModule) __invocation.getProxy()).startTracking(apiKey);
					// startTracking returns nothing, so script receives undefined.
					return KrollProxy.UNDEFINED;
				}
			};
			bindings.put(METHOD_startTracking, startTracking_method);
			return startTracking_method;
		}

		// Names not handled here fall back to the parent generator's bindings.
		return super.getBinding(binding);
	}

	@Override
	public String getAPIName()
	{
		return FULL_API_NAME;
	}

	@Override
	public String getShortAPIName()
	{
		return SHORT_API_NAME;
	}

	public String getId()
	{
		return ID;
	}

	@Override
	public KrollModule newInstance(TiContext context)
	{
		// Each call creates a new module bound to the given context.
		return new BugsenseModule(context);
	}

	@Override
	public Class<? extends KrollProxy> getProxyClass()
	{
		return BugsenseModule.class;
	}

	@Override
	public boolean isModule()
	{
		return true;
	}
}
