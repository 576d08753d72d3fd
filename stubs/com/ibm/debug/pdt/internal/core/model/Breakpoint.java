// Stand-in for the debugger host: the breakpoint model with no engine behind it keeps what it is given.
package com.ibm.debug.pdt.internal.core.model;

import java.util.Hashtable;

public class Breakpoint
{
	private final Hashtable<Integer, Object> fProperties = new Hashtable<Integer, Object>();
	private String fStackPattern;
	private boolean fStackPatternEnabled;

	public boolean isStackPatternEnabled()
	{
		return fStackPatternEnabled;
	}

	public void setStackPatternEnabled(boolean enabled)
	{
		fStackPatternEnabled = enabled;
	}

	public String getStackPattern()
	{
		return fStackPattern;
	}

	public void setStackPattern(String stackPattern)
	{
		fStackPattern = stackPattern;
	}

	public void updateProperties(Hashtable<Integer, Object> properties)
	{
		fProperties.putAll(properties);
	}
}
