/*
 * Turns debugger stack frames into stack pattern data. A frame's entry name comes from
 * PDTStackPatternUtils.getEntryName and serves both as the pattern label and as a single
 * entry_name attribute. Reading a label back from an attribute list returns the first entry_name
 * value, or the wildcard "*" when none is present.
 */
package com.ibm.debug.pdt.visual.ui.internal.stackpattern;

import com.ibm.debug.breakpoints.stackpattern.IStackFrameImporter;
import com.ibm.debug.xmlui.api.XUIAttribute;
import com.ibm.debug.xmlui.api.XUIAttributeList;

import org.eclipse.debug.core.model.IStackFrame;

public class PDTStackFrameImporter implements IStackFrameImporter, IPDTStackPatternConstants
{
	public String getPatternLabel(IStackFrame frame)
	{
		return PDTStackPatternUtils.getEntryName(frame);
	}
	
	public XUIAttributeList getAttributes(IStackFrame frame)
	{
		XUIAttributeList attributes = new XUIAttributeList();
		String paragraphName = PDTStackPatternUtils.getEntryName(frame);
		
		// A frame whose name cannot be read gives null, and the returned list is then empty rather
		// than holding a null value.
		if (paragraphName != null)
		{
			attributes.addAttribute(new XUIAttribute(IPDTStackPatternConstants.ENTRY_NAME, paragraphName));
		}
		
		return attributes;
	}
	
	public String getPatternLabel(XUIAttributeList attributes)
	{
		for (int i = 0; i < attributes.size(); i++)
		{
			XUIAttribute attribute = attributes.getAttribute(i);

			if (attribute.getName().equals(ENTRY_NAME))
			{
				return attribute.getValue();
			}
		}
		
		// Return default answer if we cannot find what we're looking for
		return "*"; //$NON-NLS-1$
	}
	
	public XUIAttributeList[] importStackTrace(String stackTrace)
	{
		return new XUIAttributeList[0];
	}
}
