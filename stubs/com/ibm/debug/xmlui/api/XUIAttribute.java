// Stand-in for the debugger host.
package com.ibm.debug.xmlui.api;

public class XUIAttribute
{
	private final String fName;
	private final String fValue;

	public XUIAttribute(String name, String value)
	{
		fName = name;
		fValue = value;
	}

	public String getName()
	{
		return fName;
	}

	public String getValue()
	{
		return fValue;
	}

	public String toString()
	{
		return fName + "=" + fValue;
	}
}
