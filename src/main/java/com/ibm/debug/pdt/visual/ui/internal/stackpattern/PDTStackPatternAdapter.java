/*
 * Stack pattern language adapter for PDT breakpoints. It supplies the schema file, the property
 * page id, the condition evaluator and the frame importer. It keeps a breakpoint's pattern as a
 * dot-separated string of entry names on the underlying model breakpoint. parseStackPattern and
 * generateStackPatternString convert between that string and a StackPatternRoot. Breakpoints that
 * are not PICLBreakpoints, or that have no model breakpoint, read as disabled with no pattern, and
 * the setters leave their model untouched.
 */
package com.ibm.debug.pdt.visual.ui.internal.stackpattern;

import com.ibm.debug.breakpoints.stackpattern.AbstractStackPatternLanguageAdapter;
import com.ibm.debug.breakpoints.stackpattern.IStackFrameImporter;
import com.ibm.debug.breakpoints.stackpattern.IStackPatternConditionEvaluator;
import com.ibm.debug.breakpoints.stackpattern.IStackPatternEntry;
import com.ibm.debug.breakpoints.stackpattern.StackPatternRoot;
import com.ibm.debug.breakpoints.stackpattern.internal.parser.StackPatternEntry;
import com.ibm.debug.pdt.core.breakpoints.PICLBreakpoint;
import com.ibm.debug.pdt.internal.core.model.Breakpoint;
import com.ibm.debug.xmlui.api.XUIAttribute;
import com.ibm.debug.xmlui.api.XUIAttributeList;
import com.ibm.debug.xmlui.api.XUIParseException;

import java.net.URL;
import java.util.Hashtable;
import java.util.StringTokenizer;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Path;
import org.eclipse.debug.core.model.IBreakpoint;
import org.osgi.framework.Bundle;

public class PDTStackPatternAdapter extends AbstractStackPatternLanguageAdapter
{
	public static final String PAGE_ID = "com.ibm.debug.breakpoints.stackpattern.propertyPage.systemz";

	private static final String CONFIG_FILE_PATH = "schema/StackPattern_Breakpoint_Systemz.xml";

	/**
	 * Both helpers are created once in the constructor and returned by the getters, so every
	 * caller shares the same instances.
	 */
	private IStackPatternConditionEvaluator fEvaluator;
	private IStackFrameImporter fStackFrameImporter;
	
	public PDTStackPatternAdapter()
	{
		super();
		fEvaluator = new PDTStackPatternConditionEvaluator();
		fStackFrameImporter = new PDTStackFrameImporter();
	}
	
	/**
	 * Resolves the schema file inside this plug-in's bundle; FileLocator.find returns null when
	 * the file is not found there.
	 */
	public URL getSchemaURL()
	{
		Bundle bundle = Activator.getDefault().getBundle();
		return FileLocator.find(bundle, new Path(CONFIG_FILE_PATH), null);
	}

	public String getPropertyPageID()
	{
		return PAGE_ID;
	}

	public IStackPatternConditionEvaluator getConditionEvaluator()
	{
		return fEvaluator;
	}

	public IStackFrameImporter getStackFrameImporter()
	{
		return fStackFrameImporter;
	}

	public boolean isStackPatternEnabled(IBreakpoint breakpoint)
	{
		if (breakpoint instanceof PICLBreakpoint)
		{
			PICLBreakpoint piclBreakpoint = (PICLBreakpoint) breakpoint;
			Breakpoint modelBreakpoint = piclBreakpoint.getModelBreakpoint();
			
			if (modelBreakpoint != null)
			{
				return modelBreakpoint.isStackPatternEnabled();
			}
		}
		
		return false;
	}
	
	/**
	 * The superclass runs first. A PICLBreakpoint with a model breakpoint then gets the flag
	 * twice: through updateProperties under property key 9, and through its own setter.
	 */
	@Override
	public void setStackPatternEnabled(IBreakpoint breakpoint, boolean enable)
	{
		super.setStackPatternEnabled(breakpoint, enable);
		
		if (breakpoint instanceof PICLBreakpoint)
		{
			PICLBreakpoint piclBreakpoint = (PICLBreakpoint) breakpoint;
			Breakpoint modelBreakpoint = piclBreakpoint.getModelBreakpoint();
			
			if (modelBreakpoint != null)
			{
				Hashtable<Integer, Object> properties = new Hashtable<Integer, Object>();
				properties.put(9, enable);
				modelBreakpoint.updateProperties(properties);

				modelBreakpoint.setStackPatternEnabled(enable);
			}
		}
	}
	
	public String getStackPatternAttribute(IBreakpoint breakpoint)
	{	
		if (breakpoint instanceof PICLBreakpoint)
		{
			PICLBreakpoint piclBreakpoint = (PICLBreakpoint) breakpoint;
			Breakpoint modelBreakpoint = piclBreakpoint.getModelBreakpoint();
			
			if (modelBreakpoint != null)
			{
				return modelBreakpoint.getStackPattern();
			}
		}
		
		return null;
	}
	
	/**
	 * Follows the same steps as setStackPatternEnabled, but sends the pattern string under
	 * property key 8 before storing it on the model breakpoint.
	 */
	public void setStackPatternAttribute(IBreakpoint breakpoint, String newAttribute)
	{
		if (breakpoint instanceof PICLBreakpoint)
		{
			PICLBreakpoint piclBreakpoint = (PICLBreakpoint) breakpoint;
			Breakpoint modelBreakpoint = piclBreakpoint.getModelBreakpoint();
			
			if (modelBreakpoint != null)
			{
				Hashtable<Integer, Object> properties = new Hashtable<Integer, Object>();
				properties.put(8, newAttribute);
				modelBreakpoint.updateProperties(properties);
				
				modelBreakpoint.setStackPattern(newAttribute);
			}
		}
	}
	
	public StackPatternRoot parseStackPattern(IBreakpoint breakpoint) throws XUIParseException
	{
		String stackPatternString = getStackPatternAttribute(breakpoint);
		
		// A null or empty pattern string gives null, not an empty root.
		if (stackPatternString != null && stackPatternString.length() > 0)
		{
			// StringTokenizer skips empty tokens, so "A..B" and ".A.B" both yield the entries A
			// and B. Each entry also carries its label as an entry_name attribute, which the
			// evaluator matches against frames.
			StringTokenizer tokenizer = new StringTokenizer(stackPatternString, "."); //$NON-NLS-1$
			StackPatternRoot root = new StackPatternRoot();
			
			while (tokenizer.hasMoreTokens())
			{
				String label = tokenizer.nextToken();
				StackPatternEntry entry = new StackPatternEntry(label, root);
				XUIAttribute attribute = new XUIAttribute(IPDTStackPatternConstants.ENTRY_NAME, label);
				entry.addAttribute(attribute);
				root.addStackPatternEntry(entry);
			}
			
			return root;
		}
		
		return null;
	}
	
	/**
	 * Reverses parseStackPattern by emitting one segment per entry, with '.' only between
	 * segments. A segment is the concatenation of the entry's entry_name values, matched ignoring
	 * case. A top pattern entry, or an entry without that attribute, yields an empty segment but
	 * still gets its separator, so the entries [top, A, B] produce ".A.B".
	 */
	public String generateStackPatternString(StackPatternRoot root)
	{
		StringBuffer buffer = new StringBuffer();
		
		for (int i = 0; i < root.size(); i++)
		{
			IStackPatternEntry entry = root.getStackPatternEntry(i);
			
			if (!entry.isTopPatternEntry())
			{
				XUIAttributeList attributeList = entry.getAttributes();
				
				for (int k = 0; k < attributeList.size(); k++)
				{
					XUIAttribute attribute = attributeList.getAttribute(k);
					
					if (attribute.getName().equalsIgnoreCase(IPDTStackPatternConstants.ENTRY_NAME))
					{
						buffer.append(attribute.getValue());
					}
				}
			}
			
			if (i < root.size() - 1)
			{
				buffer.append('.');
			}
		}
		
		return buffer.toString();
	}
}
