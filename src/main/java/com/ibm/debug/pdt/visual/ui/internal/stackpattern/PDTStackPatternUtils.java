package com.ibm.debug.pdt.visual.ui.internal.stackpattern;

import com.ibm.debug.breakpoints.stackpattern.IStackPatternLanguageAdapter;

import org.eclipse.debug.core.DebugException;
import org.eclipse.debug.core.model.IStackFrame;

public class PDTStackPatternUtils
{
	/**
	 * Keeps the label before the first colon, trimmed, minus one trailing period, so "LOOP. : 12"
	 * gives "LOOP". With no colon past index 0, the whole name is returned untrimmed. Returns null
	 * on DebugException.
	 */
	public static String getEntryName(IStackFrame frame)
	{
		try
		{
			String viewName = frame.getName();
			
			// The entry name is separated from the rest of the label by a colon.
			// Remove the ':' and everything after it.
			int index = viewName.indexOf(':');
			
			if (index > 0)
			{
				viewName = viewName.substring(0, index).trim();
				
				// Remove a trailing period so we can properly match
				if (viewName.endsWith(".")) //$NON-NLS-1$
				{
					viewName = viewName.substring(0, viewName.length() - 1);
				}
			}
				
			return viewName;
		}
		catch (DebugException e)
		{
			return null;
		}
	}
	
	/**
	 * Returns the language adapter held by the plug-in activator.
	 * @return IStackPatternLanguageAdapter
	 */
	public static IStackPatternLanguageAdapter getLanguageAdapter() {
		return Activator.getDefault().getLanguageAdapter();
	}

}
