// Stand-in for the V8 runtime's KrollExternalModule: a module's native entry point.
package org.appcelerator.kroll;

public interface KrollExternalModule
{
	void bootstrap();
}
