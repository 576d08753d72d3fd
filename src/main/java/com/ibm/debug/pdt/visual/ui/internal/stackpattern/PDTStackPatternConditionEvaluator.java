/*
 * Decides whether a stack frame matches one pattern entry. Every attribute in the entry's list
 * must hold, and entry_name is the only attribute actually checked. It is compared, ignoring case,
 * with the name PDTStackPatternUtils.getEntryName derives from the frame.
 */
package com.ibm.debug.pdt.visual.ui.internal.stackpattern;

import com.ibm.debug.breakpoints.stackpattern.EvaluationContext;
import com.ibm.debug.breakpoints.stackpattern.IStackPatternConditionEvaluator;
import com.ibm.debug.breakpoints.stackpattern.StackPatternEvaluationException;
import com.ibm.debug.xmlui.api.XUIAttribute;
import com.ibm.debug.xmlui.api.XUIAttributeList;

import org.eclipse.debug.core.model.IStackFrame;

public class PDTStackPatternConditionEvaluator
implements IStackPatternConditionEvaluator, IPDTStackPatternConstants
{
	public boolean evaluate(EvaluationContext context, String attribute, String value)
	throws StackPatternEvaluationException
	{		
		IStackFrame frame = context.getStackFrame();
		
		// Any other attribute name counts as a match, so it never narrows the pattern.
		if (attribute.equals(ENTRY_NAME))
		{
			String entryName = PDTStackPatternUtils.getEntryName(frame);
			
			// Case is ignored: the value "MAIN-PARA" matches a frame named "main-para. : x", which
			// is trimmed to "main-para". A frame whose name cannot be read gives null, and that
			// never matches.
			return value.equalsIgnoreCase(entryName);
		}
		
		return true;
	}

	public boolean evaluate(EvaluationContext context, XUIAttributeList attributes)
	throws StackPatternEvaluationException
	{
		// If there is nothing specified for matching, fail the evaluation
		if (attributes.size() == 0)
		{
			return false;
		}
		
		// Attributes are checked in list order, and the loop stops at the first mismatch.
		for (int i = 0; i < attributes.size(); i++)
		{
			XUIAttribute attribute = attributes.getAttribute(i);
			boolean match = evaluate(context, attribute.getName(), attribute.getValue());
			
			// If one compare fails, immediately return false
			if (!match)
			{
				return false;
			}
		}
		
		// Otherwise we have had a full match
		return true;
	}
}
