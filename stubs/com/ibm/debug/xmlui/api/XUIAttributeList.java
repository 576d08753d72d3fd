// Stand-in for the debugger host.
package com.ibm.debug.xmlui.api;

import java.util.ArrayList;

public class XUIAttributeList extends ArrayList<XUIAttribute>
{
	public void addAttribute(XUIAttribute attribute)
	{
		add(attribute);
	}

	public XUIAttribute getAttribute(int index)
	{
		return get(index);
	}
}
