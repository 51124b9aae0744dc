// Stand-in for the BugSense crash-reporting SDK: it sends nothing, and keeps each crash as a report file.
package com.bugsense.trace;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;

import android.content.Context;

public class BugSenseHandler
{
	public static void setup(final Context context, final String apiKey)
	{
		final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
			public void uncaughtException(Thread thread, Throwable error)
			{
				try {
					File report = File.createTempFile("crash-", ".txt", context.getFilesDir());
					PrintStream out = new PrintStream(new FileOutputStream(report), true, "UTF-8");
					out.println(apiKey);
					error.printStackTrace(out);
					out.close();
				} catch (IOException e) {
					// A report that can't be written must not hide the crash from the handler below.
					e.printStackTrace();
				}
				if (previous != null) {
					previous.uncaughtException(thread, error);
				}
			}
		});
	}
}
