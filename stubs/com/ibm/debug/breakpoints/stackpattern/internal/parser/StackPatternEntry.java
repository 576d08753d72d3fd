// Stand-in for the debugger host.
package com.ibm.debug.breakpoints.stackpattern.internal.parser;

import com.ibm.debug.breakpoints.stackpattern.IStackPatternEntry;
import com.ibm.debug.breakpoints.stackpattern.StackPatternRoot;
import com.ibm.debug.xmlui.api.XUIAttribute;
import com.ibm.debug.xmlui.api.XUIAttributeList;

public class StackPatternEntry implements IStackPatternEntry
{
	private final XUIAttributeList fAttributes = new XUIAttributeList();

	public StackPatternEntry(String label, StackPatternRoot root)
	{
	}

	public boolean isTopPatternEntry()
	{
		return false;
	}

	public XUIAttributeList getAttributes()
	{
		return fAttributes;
	}

	public void addAttribute(XUIAttribute attribute)
	{
		fAttributes.addAttribute(attribute);
	}
}
