/*
 * Acts as the Titanium runtime would: builds an Activity under Robolectric, wraps it in a
 * TiContext, creates the module through its binding and calls startTracking and createExample by
 * name. It then crashes a separate thread and prints every crash report found in the Activity's
 * files directory.
 */
package com.valvatix.bugsense;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import android.app.Activity;

import org.appcelerator.kroll.KrollInvocation;
import org.appcelerator.kroll.KrollMethod;
import org.appcelerator.titanium.TiContext;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Does the Titanium runtime's part: loads the module and makes the calls that JavaScript would.
 * Run: mvn -B -ntp test -Dtest=BugsenseExample -DapiKey=YOUR_KEY
 */
@RunWith(RobolectricTestRunner.class)
public class BugsenseExample
{
	@Test
	public void run() throws Exception
	{
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		TiContext context = new TiContext(activity);
		BugsenseModuleBindingGen binding = new BugsenseModuleBindingGen();
		KrollInvocation invocation = new KrollInvocation(context, binding.newInstance(context));

		String apiKey = System.getProperty("apiKey");
		// With no apiKey property no argument is passed, which startTracking refuses, as the
		// binding test shows; call prints the refusal and the run goes on.
		call(binding, invocation, "startTracking", apiKey == null ? new Object[0] : new Object[] { apiKey });
		call(binding, invocation, "createExample", new Object[0]);

		Thread app = new Thread(() -> {
			throw new IllegalStateException("the app crashed");
		});
		app.start();
		// join returns only after the thread's uncaught exception has passed through the default
		// handler, so any report is on disk before the listing.
		app.join();

		File[] reports = activity.getFilesDir().listFiles();
		System.out.println("Crash reports: " + reports.length);
		for (File report : reports) {
			System.out.println(new String(Files.readAllBytes(report.toPath()), StandardCharsets.UTF_8));
		}
	}

	private static void call(BugsenseModuleBindingGen binding, KrollInvocation invocation, String name, Object[] args)
	{
		try {
			System.out.println("Bugsense." + name + " returned " + ((KrollMethod) binding.getBinding(name)).invoke(invocation, args));
		} catch (Exception e) {
			System.out.println("Bugsense." + name + " refused: " + e);
		}
	}
}
