// Stand-in for the debugger host.
package com.ibm.debug.breakpoints.stackpattern;

import java.util.ArrayList;

public class StackPatternRoot extends ArrayList<IStackPatternEntry>
{
	public void addStackPatternEntry(IStackPatternEntry entry)
	{
		add(entry);
	}

	public IStackPatternEntry getStackPatternEntry(int index)
	{
		return get(index);
	}
}
