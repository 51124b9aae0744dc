// Stand-in for the Titanium runtime's KrollConverter: turns JavaScript values into Java ones.
package org.appcelerator.kroll;

public class KrollConverter
{
	private static final KrollConverter instance = new KrollConverter();

	public static KrollConverter getInstance()
	{
		return instance;
	}

	// A value that can't be converted comes back as it is, for the caller's cast to refuse.
	public Object convertJavascript(KrollInvocation invocation, Object value, Class<?> target)
	{
		if (target == String.class && value instanceof CharSequence) {
			return value.toString();
		}
		return value;
	}
}
