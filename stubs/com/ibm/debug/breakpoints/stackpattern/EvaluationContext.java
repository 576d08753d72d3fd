// Stand-in for the debugger host.
package com.ibm.debug.breakpoints.stackpattern;

import org.eclipse.debug.core.model.IStackFrame;

public class EvaluationContext
{
	private final IStackFrame fFrame;

	public EvaluationContext(IStackFrame frame)
	{
		fFrame = frame;
	}

	public IStackFrame getStackFrame()
	{
		return fFrame;
	}
}
