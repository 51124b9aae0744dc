/*
 * Checks the module's binding through the calls JavaScript would make: load gives each test a
 * fresh Activity and module, call looks a method up by name and invokes it, and restoreHandler
 * puts back the default uncaught-exception handler, which startTracking replaces for the whole
 * process.
 */
package com.valvatix.bugsense;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import android.app.Activity;

import org.appcelerator.kroll.KrollInvocation;
import org.appcelerator.kroll.KrollMethod;
import org.appcelerator.kroll.KrollModule;
import org.appcelerator.titanium.TiContext;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BugsenseModuleBindingGenTest
{
	/**
	 * JUnit makes a new instance for each test, so this captures the handler in place before load
	 * and before that test runs.
	 */
	private final Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
	private final BugsenseModuleBindingGen binding = new BugsenseModuleBindingGen();
	private Activity activity;
	private KrollInvocation invocation;

	@Before
	public void load()
	{
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		TiContext context = new TiContext(activity);
		KrollModule module = binding.newInstance(context);
		invocation = new KrollInvocation(context, module);
	}

	@After
	public void restoreHandler()
	{
		Thread.setDefaultUncaughtExceptionHandler(before);
	}

	private Object call(String name, Object... args) throws Exception
	{
		return ((KrollMethod) binding.getBinding(name)).invoke(invocation, args);
	}

	@Test
	public void createExampleMakesNewProxyEachCallThroughOneMethod() throws Exception
	{
		Object first = call("createExample");
		assertTrue(first instanceof ExampleProxy);
		assertNotSame(first, call("createExample"));
		// getBinding hands back one method object on every lookup, while each invoke makes a new
		// proxy.
		assertSame(binding.getBinding("createExample"), binding.getBinding("createExample"));
	}

	@Test
	public void startTrackingKeepsCrashReportAndHandsCrashOn() throws Exception
	{
		final Throwable[] handedOn = new Throwable[1];
		// A recording handler plays the one that startTracking must hand each crash on to.
		Thread.setDefaultUncaughtExceptionHandler((thread, error) -> handedOn[0] = error);
		call("startTracking", "KEY-123");
		RuntimeException crash = new RuntimeException("boom in app");
		// Calling the handler directly on this thread crashes nothing, yet a report must be
		// written that starts with the key and holds the message.
		Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);

		File[] reports = activity.getFilesDir().listFiles();
		assertEquals(1, reports.length);
		String report = new String(Files.readAllBytes(reports[0].toPath()), StandardCharsets.UTF_8);
		assertTrue(report.startsWith("KEY-123"));
		assertTrue(report.contains("boom in app"));
		assertSame(crash, handedOn[0]);
	}

	@Test
	public void startTrackingRefusesMissingOrNonStringKey() throws Exception
	{
		try {
			call("startTracking");
			fail();
		} catch (IllegalArgumentException e) {
			assertTrue(e.getMessage().contains("startTracking"));
		}
		try {
			call("startTracking", 42);
			fail();
		} catch (IllegalArgumentException e) {
			// The error names the method when an argument is missing, and names the argument when
			// its type is wrong.
			assertTrue(e.getMessage().contains("\"apiKey\""));
		}
	}
}
