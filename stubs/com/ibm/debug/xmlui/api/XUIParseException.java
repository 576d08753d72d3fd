// Stand-in for the debugger host.
package com.ibm.debug.xmlui.api;

public class XUIParseException extends Exception
{
}
