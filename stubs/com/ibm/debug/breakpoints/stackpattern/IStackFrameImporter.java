// Stand-in for the debugger host.
package com.ibm.debug.breakpoints.stackpattern;

import com.ibm.debug.xmlui.api.XUIAttributeList;

import org.eclipse.debug.core.model.IStackFrame;

public interface IStackFrameImporter
{
	String getPatternLabel(IStackFrame frame);

	XUIAttributeList getAttributes(IStackFrame frame);

	String getPatternLabel(XUIAttributeList attributes);

	XUIAttributeList[] importStackTrace(String stackTrace);
}
