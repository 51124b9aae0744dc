/*
 * Defines the Rhino prototype for the module's script object, which exposes a constructor and a
 * setup function. One shared prototype instance lives in a static field: the first constructor
 * call of exactly this class sets it, and dispose() clears it. findPrototypeId maps a property
 * name to an id, initPrototypeId registers that id's function and arity, and execIdCall later
 * dispatches calls by id. The setup path converts the first argument to a string and passes it to
 * startTracking on the BugsenseModule proxy that backs the object.
 */
package com.valvatix.bugsense;

import org.appcelerator.kroll.KrollModulePrototype;
import org.appcelerator.kroll.KrollProxy;
import org.appcelerator.kroll.KrollProxySupport;
import org.appcelerator.kroll.common.Log;
import org.appcelerator.kroll.common.TiConfig;
import org.appcelerator.kroll.runtime.rhino.KrollGeneratedBindings;
import org.appcelerator.kroll.runtime.rhino.Proxy;
import org.appcelerator.kroll.runtime.rhino.TypeConverter;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.IdFunctionObject;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.Undefined;

public class BugsenseModulePrototype
	extends KrollModulePrototype
{
	private static final boolean DBG = TiConfig.LOGD;
	private static final String TAG = "BugsenseModulePrototype";
	private static final String CLASS_TAG = "BugsenseModule";
	private static BugsenseModulePrototype bugsenseModulePrototype;

	public static BugsenseModulePrototype getProxyPrototype()
	{
		return bugsenseModulePrototype;
	}

	public static void dispose()
	{
		if (DBG) {
			Log.d(TAG, "dispose()");
		}
		bugsenseModulePrototype = null;
	}

	public BugsenseModulePrototype()
	{
		// The exact-class check keeps subclass instances from taking the shared slot, and later
		// instances leave the slot unchanged.
		if (bugsenseModulePrototype == null && getClass().equals(BugsenseModulePrototype.class)) {
			bugsenseModulePrototype = this;
			KrollGeneratedBindings.registerUsedPrototypeClass(getClass());
		}

		isModule = true;
	}

	@Override
	public Scriptable getPrototype()
	{
		// The shared instance chains to the base module prototype, while every other instance
		// chains to the shared one.
		if (this == bugsenseModulePrototype) {
			return KrollModulePrototype.getProxyPrototype();
		}
		return bugsenseModulePrototype;
	}

	protected Class<? extends Proxy> getParent()
	{
		return KrollModulePrototype.class;
	}

	protected KrollProxySupport createProxy(String creationUrl, Object[] args)
	{
		return KrollProxy.createProxy(BugsenseModule.class, getRhinoObject(), args, creationUrl);
	}

	// 
	// methods
	// 

	public void setup(Context context, Scriptable thisObj, Object[] args)
	{
		if (DBG) {
			Log.d(TAG, "setup()");
		}

		try {
			BugsenseModule proxy = (BugsenseModule) ((Proxy) thisObj).getProxy();
			// Extra arguments are ignored and only the first is read.
			if (args.length < 1) {
				throw new IllegalArgumentException("setup: Invalid number of arguments. Expected 1 but got " + args.length);
			}
			String apiKey = TypeConverter.jsObjectToJavaString(args[0], thisObj);
			proxy.startTracking(apiKey);
		} catch (Throwable t) {
			// Any failure, including the argument-count check, reaches the script as a Rhino
			// runtime exception.
			Context.throwAsScriptRuntimeEx(t);
		}
	}

	// 
	// prototype ids
	// 

	public static final int MAX_PROTOTYPE_ID = 2;
	public static final int MAX_INSTANCE_ID = -1;
	private static final int Id_constructor = 1;
	private static final int Id_setup = 2;

	protected int getMaxPrototypeId()
	{
		return MAX_PROTOTYPE_ID;
	}

	protected int findPrototypeId(String s)
	{
		int id = 0;
		String X = null;
		// The name's length picks a single candidate, which equals() then confirms. For example,
		// "start" has length 5 and picks "setup", fails equals(), and returns 0, meaning no such
		// property.
		int s_length = s.length();
		if (s_length == 5) {
			X="setup";id=Id_setup;
		}
		else if (s_length == 11) {
			X="constructor";id=Id_constructor;
		}

		if (X != null && X != s && !X.equals(s)) id = 0;

		return id;
	}

	@Override
	protected void initPrototypeId(int id)
	{
		String s;
		int arity;
		switch (id) {
			case Id_constructor: arity=0; s="constructor"; break;
			case Id_setup: arity=1; s="setup"; break;
			// Ids not defined here fall through to the superclass.
			default: super.initPrototypeId(id); return;
		}
		initPrototypeMethod(CLASS_TAG, id, s, arity);
	}

	@Override
	public Object execIdCall(IdFunctionObject f, Context cx, Scriptable scope, Scriptable thisObj, Object [] args)
	{
		if (!f.hasTag(CLASS_TAG)) {
			return super.execIdCall(f, cx, scope, thisObj, args);
		}
		// Walks up the prototype chain so that calls on objects inheriting from this prototype
		// reach the module prototype instance.
		while (thisObj != null && !(thisObj instanceof BugsenseModulePrototype)) {
			thisObj = thisObj.getPrototype();
		}

		int id = f.methodId();
		switch (id) {
			case Id_setup: {
				setup(cx, thisObj, args);
				return Undefined.instance;
			}

			case Id_constructor: {
				return jsConstructor(scope, args);
			}
		}
		// A function tagged for this class with an unknown id ends here.
		throw new IllegalArgumentException(String.valueOf(id));
	}

	public String getClassName()
	{
		return CLASS_TAG;
	}
}
