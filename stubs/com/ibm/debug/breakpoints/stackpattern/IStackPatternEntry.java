// Stand-in for the debugger host.
package com.ibm.debug.breakpoints.stackpattern;

import com.ibm.debug.xmlui.api.XUIAttributeList;

public interface IStackPatternEntry
{
	boolean isTopPatternEntry();

	XUIAttributeList getAttributes();
}
