// Stand-in for the debugger host.
package com.ibm.debug.breakpoints.stackpattern;

import com.ibm.debug.xmlui.api.XUIAttributeList;

public interface IStackPatternConditionEvaluator
{
	boolean evaluate(EvaluationContext context, String attribute, String value) throws StackPatternEvaluationException;

	boolean evaluate(EvaluationContext context, XUIAttributeList attributes) throws StackPatternEvaluationException;
}
