/*
 * Checks PDTStackPatternAdapter against hand-made breakpoints and frames. The shared breakpoint's
 * model logs each property update instead of keeping it, so a test sees the key and value sent and
 * the model's state at that moment. Breakpoints the adapter cannot use, and a frame that fails on
 * every call, must give null, false or empty results rather than exceptions. One test loads the
 * plug-in as an OSGi bundle instead.
 */
package com.ibm.debug.pdt.visual.ui.internal.stackpattern;

import static com.ibm.debug.pdt.visual.ui.internal.stackpattern.IPDTStackPatternConstants.ENTRY_NAME;
import static example.StackPatternExample.frame;
import static org.junit.Assert.*;

import com.ibm.debug.breakpoints.stackpattern.EvaluationContext;
import com.ibm.debug.breakpoints.stackpattern.IStackFrameImporter;
import com.ibm.debug.breakpoints.stackpattern.IStackPatternConditionEvaluator;
import com.ibm.debug.breakpoints.stackpattern.IStackPatternEntry;
import com.ibm.debug.breakpoints.stackpattern.IStackPatternLanguageAdapter;
import com.ibm.debug.breakpoints.stackpattern.StackPatternRoot;
import com.ibm.debug.pdt.core.breakpoints.PICLBreakpoint;
import com.ibm.debug.pdt.internal.core.model.Breakpoint;
import com.ibm.debug.xmlui.api.XUIAttribute;
import com.ibm.debug.xmlui.api.XUIAttributeList;

import example.StackPatternExample;

import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import org.eclipse.core.runtime.Status;
import org.eclipse.debug.core.DebugException;
import org.eclipse.debug.core.model.IBreakpoint;
import org.eclipse.debug.core.model.IStackFrame;
import org.junit.Test;
import org.osgi.framework.BundleReference;

public class PDTStackPatternAdapterTest
{
	/**
	 * JUnit 4 makes a new instance per test, so these fields, and the log in fCalls, start fresh
	 * each time.
	 */
	private final PDTStackPatternAdapter fAdapter = new PDTStackPatternAdapter();
	private final List<String> fCalls = new ArrayList<String>();
	private final PICLBreakpoint fBreakpoint = new PICLBreakpoint(new Breakpoint()
	{
		// Skips super, so nothing is stored; each update logs the table sent plus the model's
		// pattern and flag at that moment, as in {8=MAIN.LOOP} before null false.
		public void updateProperties(Hashtable<Integer, Object> properties)
		{
			fCalls.add(properties + " before " + getStackPattern() + " " + isStackPatternEnabled());
		}
	});
	/**
	 * One has a null model and the other is not a PICLBreakpoint, answering every call with null.
	 */
	private final IBreakpoint[] fOtherBreakpoints = { new PICLBreakpoint(null), (IBreakpoint) Proxy.newProxyInstance(
		IBreakpoint.class.getClassLoader(), new Class<?>[] { IBreakpoint.class }, (proxy, method, arguments) -> null) };
	/**
	 * Every call on this frame throws DebugException with a cancel status.
	 */
	private final IStackFrame fUnreadableFrame = (IStackFrame) Proxy.newProxyInstance(IStackFrame.class.getClassLoader(),
		new Class<?>[] { IStackFrame.class }, (proxy, method, arguments) -> { throw new DebugException(Status.CANCEL_STATUS); });

	/**
	 * Reads names and values in turn: list("a", "1", "b", "2") gives [a=1, b=2]; an odd count
	 * throws ArrayIndexOutOfBoundsException.
	 */
	private static XUIAttributeList list(String... namesAndValues)
	{
		XUIAttributeList list = new XUIAttributeList();
		for (int i = 0; i < namesAndValues.length; i += 2)
		{
			list.addAttribute(new XUIAttribute(namesAndValues[i], namesAndValues[i + 1]));
		}
		return list;
	}

	@Test
	public void bundleStartHandsOnAdapterAndSchema() throws Exception
	{
		IStackPatternLanguageAdapter adapter = StackPatternExample.startPlugin();
		ClassLoader bundleLoader = adapter.getClass().getClassLoader();
		// A bundle class loader shows the adapter came from the bundle, not the test's class path,
		// which is why class names rather than classes are compared below.
		assertTrue(bundleLoader instanceof BundleReference);
		// Reflection reaches the bundle's own Activator, whose start ran; the test's
		// Activator.class is a separate class that was never started.
		assertNotNull(bundleLoader.loadClass(Activator.class.getName()).getMethod("getDefault").invoke(null));
		assertEquals(PDTStackPatternAdapter.class.getName(), adapter.getClass().getName());
		assertEquals(PDTStackPatternAdapter.PAGE_ID, adapter.getPropertyPageID());
		try (InputStream in = adapter.getSchemaURL().openStream())
		{
			assertTrue(new String(in.readAllBytes()).contains("\"" + ENTRY_NAME + "\""));
		}
	}

	@Test
	public void storesPatternOnModelBreakpointOnly()
	{
		fAdapter.setStackPatternAttribute(fBreakpoint, "MAIN.LOOP");
		// Exactly one update, carrying the pattern under key 8, sent while the model still had no
		// pattern; the readback then checks the value is kept.
		assertEquals(List.of("{8=MAIN.LOOP} before null false"), fCalls);
		assertEquals("MAIN.LOOP", fAdapter.getStackPatternAttribute(fBreakpoint));
		// A null model or a non-PICL breakpoint must not throw; the pattern is dropped and reads
		// back as null.
		for (IBreakpoint other : fOtherBreakpoints)
		{
			fAdapter.setStackPatternAttribute(other, "MAIN");
			assertNull(fAdapter.getStackPatternAttribute(other));
		}
	}

	@Test
	public void turnsPatternOnAndOff()
	{
		fAdapter.setStackPatternEnabled(fBreakpoint, true);
		// The flag goes under key 9, again sent while the model held none.
		assertEquals(List.of("{9=true} before null false"), fCalls);
		assertTrue(fAdapter.isStackPatternEnabled(fBreakpoint));
		fAdapter.setStackPatternEnabled(fBreakpoint, false);
		assertFalse(fAdapter.isStackPatternEnabled(fBreakpoint));
		for (IBreakpoint other : fOtherBreakpoints)
		{
			fAdapter.setStackPatternEnabled(other, true);
			assertFalse(fAdapter.isStackPatternEnabled(other));
		}
	}

	@Test
	public void parsesDottedPatternInOrder() throws Exception
	{
		fAdapter.setStackPatternAttribute(fBreakpoint, "MAIN..LOOP");
		StackPatternRoot root = fAdapter.parseStackPattern(fBreakpoint);
		// Two entries, not three: the empty piece between the dots makes none.
		assertEquals(2, root.size());
		assertEquals("[entry_name=MAIN]", root.getStackPatternEntry(0).getAttributes().toString());
		assertEquals("[entry_name=LOOP]", root.getStackPatternEntry(1).getAttributes().toString());
		// An empty pattern and one never set both parse to null, not an empty root.
		fAdapter.setStackPatternAttribute(fBreakpoint, "");
		assertNull(fAdapter.parseStackPattern(fBreakpoint));
		assertNull(fAdapter.parseStackPattern(new PICLBreakpoint(new Breakpoint())));
	}

	@Test
	public void writesPatternBackWithTopEntrySlot() throws Exception
	{
		fAdapter.setStackPatternAttribute(fBreakpoint, "A.B");
		StackPatternRoot parsed = fAdapter.parseStackPattern(fBreakpoint);
		assertEquals("A.B", fAdapter.generateStackPatternString(parsed));
		StackPatternRoot root = new StackPatternRoot();
		root.addStackPatternEntry(new IStackPatternEntry()
		{
			public boolean isTopPatternEntry()
			{
				return true;
			}

			public XUIAttributeList getAttributes()
			{
				return list(ENTRY_NAME, "TOP");
			}
		});
		root.addAll(parsed);
		// The top entry is written as an empty piece before the first dot; its name TOP is not
		// written.
		assertEquals(".A.B", fAdapter.generateStackPatternString(root));
	}

	@Test
	public void matchesFrameOnEveryAttribute() throws Exception
	{
		IStackPatternConditionEvaluator evaluator = fAdapter.getConditionEvaluator();
		// frame returns the label for every call, so this frame's name reads LOOP. : 12.
		EvaluationContext loop = new EvaluationContext(frame("LOOP. : 12"));
		// The lower-case name still matches, so neither case, the trailing ". : 12" nor the extra
		// "other" attribute stops a match.
		assertTrue(evaluator.evaluate(loop, list(ENTRY_NAME, "loop", "other", "x")));
		// A wrong name fails even behind another attribute.
		assertFalse(evaluator.evaluate(loop, list("other", "x", ENTRY_NAME, "MAIN")));
		assertFalse(evaluator.evaluate(loop, new XUIAttributeList()));
		// A frame that cannot be read gives false, not an exception.
		assertFalse(evaluator.evaluate(new EvaluationContext(fUnreadableFrame), list(ENTRY_NAME, "LOOP")));
		assertTrue(evaluator.evaluate(new EvaluationContext(frame("MAIN. ")), list(ENTRY_NAME, "MAIN. ")));
	}

	@Test
	public void importsFrames()
	{
		IStackFrameImporter importer = fAdapter.getStackFrameImporter();
		IStackFrame frame = frame("MAIN : 3");
		// Both the attribute and the label take MAIN out of "MAIN : 3"; an unreadable frame below
		// gives an empty list.
		assertEquals("[entry_name=MAIN]", importer.getAttributes(frame).toString());
		assertEquals("MAIN", importer.getPatternLabel(frame));
		assertEquals(0, importer.getAttributes(fUnreadableFrame).size());
		// The first entry_name wins and other attributes are skipped; with none the label is "*".
		assertEquals("LOOP", importer.getPatternLabel(list("other", "x", ENTRY_NAME, "LOOP", ENTRY_NAME, "MAIN")));
		assertEquals("*", importer.getPatternLabel(list("other", "x")));
		assertEquals(0, importer.importStackTrace("MAIN : 3").length);
	}
}
