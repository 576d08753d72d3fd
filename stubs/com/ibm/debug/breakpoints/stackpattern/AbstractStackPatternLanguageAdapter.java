// Stand-in for the debugger host.
package com.ibm.debug.breakpoints.stackpattern;

import org.eclipse.debug.core.model.IBreakpoint;

public abstract class AbstractStackPatternLanguageAdapter implements IStackPatternLanguageAdapter
{
	public void setStackPatternEnabled(IBreakpoint breakpoint, boolean enable)
	{
	}
}
