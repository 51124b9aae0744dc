// Stand-in for the Titanium runtime's KrollMethod: a Java method that JavaScript calls.
package org.appcelerator.kroll;

public abstract class KrollMethod
{
	public KrollMethod(String name)
	{
	}

	public abstract Object invoke(KrollInvocation invocation, Object[] args) throws Exception;
}
