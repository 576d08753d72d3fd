/*
 * On start, builds one stack pattern adapter, then stores this instance in a static field that
 * getDefault returns and callers use to reach the adapter; stop clears the field before the base
 * stop runs.
 */
package com.ibm.debug.pdt.visual.ui.internal.stackpattern;

import com.ibm.debug.breakpoints.stackpattern.IStackPatternLanguageAdapter;

import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;

public class Activator extends Plugin
{
	private static Activator fPlugin;

	private IStackPatternLanguageAdapter fLanguageAdapter;

	public void start(BundleContext context) throws Exception
	{
		super.start(context);
		fLanguageAdapter = new PDTStackPatternAdapter();
		fPlugin = this;
	}

	public void stop(BundleContext context) throws Exception
	{
		fPlugin = null;
		super.stop(context);
	}

	public static Activator getDefault()
	{
		// Null before start and after stop.
		return fPlugin;
	}

	public IStackPatternLanguageAdapter getLanguageAdapter()
	{
		return fLanguageAdapter;
	}
}
