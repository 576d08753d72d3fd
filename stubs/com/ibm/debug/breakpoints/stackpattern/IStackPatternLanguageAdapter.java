// Stand-in for the debugger host.
package com.ibm.debug.breakpoints.stackpattern;

import com.ibm.debug.xmlui.api.XUIParseException;

import java.net.URL;

import org.eclipse.debug.core.model.IBreakpoint;

public interface IStackPatternLanguageAdapter
{
	URL getSchemaURL();

	String getPropertyPageID();

	IStackPatternConditionEvaluator getConditionEvaluator();

	IStackFrameImporter getStackFrameImporter();

	boolean isStackPatternEnabled(IBreakpoint breakpoint);

	void setStackPatternEnabled(IBreakpoint breakpoint, boolean enable);

	String getStackPatternAttribute(IBreakpoint breakpoint);

	void setStackPatternAttribute(IBreakpoint breakpoint, String newAttribute);

	StackPatternRoot parseStackPattern(IBreakpoint breakpoint) throws XUIParseException;

	String generateStackPatternString(StackPatternRoot root);
}
