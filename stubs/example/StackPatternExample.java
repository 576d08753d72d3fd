// Stand-in for the debugger: starts the plug-in as a bundle in Equinox and runs every job on its arguments.
package example;

import com.ibm.debug.breakpoints.stackpattern.EvaluationContext;
import com.ibm.debug.breakpoints.stackpattern.IStackFrameImporter;
import com.ibm.debug.breakpoints.stackpattern.IStackPatternLanguageAdapter;
import com.ibm.debug.breakpoints.stackpattern.StackPatternRoot;
import com.ibm.debug.pdt.core.breakpoints.PICLBreakpoint;
import com.ibm.debug.pdt.internal.core.model.Breakpoint;

import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.nio.file.Files;
import java.util.Map;
import java.util.ServiceLoader;

import org.eclipse.debug.core.model.IStackFrame;
import org.osgi.framework.Bundle;
import org.osgi.framework.Constants;
import org.osgi.framework.launch.Framework;
import org.osgi.framework.launch.FrameworkFactory;

public class StackPatternExample
{
	private static final String HOST_PACKAGES = "com.ibm.debug.breakpoints.stackpattern,"
		+ "com.ibm.debug.breakpoints.stackpattern.internal.parser,com.ibm.debug.pdt.core.breakpoints,"
		+ "com.ibm.debug.pdt.internal.core.model,com.ibm.debug.xmlui.api,"
		+ "org.eclipse.core.runtime,org.eclipse.debug.core,org.eclipse.debug.core.model";

	public static IStackPatternLanguageAdapter startPlugin() throws Exception
	{
		Framework framework = ServiceLoader.load(FrameworkFactory.class).iterator().next().newFramework(Map.of(
			Constants.FRAMEWORK_SYSTEMPACKAGES_EXTRA, HOST_PACKAGES,
			Constants.FRAMEWORK_STORAGE, Files.createTempDirectory("osgi").toString(),
			"osgi.framework.activeThreadType", "daemon"));
		framework.start();
		URL location = StackPatternExample.class.getProtectionDomain().getCodeSource().getLocation();
		Bundle bundle = framework.getBundleContext().installBundle("reference:" + location);
		bundle.start();
		Class<?> utils = bundle.loadClass("com.ibm.debug.pdt.visual.ui.internal.stackpattern.PDTStackPatternUtils");
		return (IStackPatternLanguageAdapter) utils.getMethod("getLanguageAdapter").invoke(null);
	}

	public static IStackFrame frame(String label)
	{
		return (IStackFrame) Proxy.newProxyInstance(IStackFrame.class.getClassLoader(),
			new Class<?>[] { IStackFrame.class }, (proxy, method, arguments) -> label);
	}

	public static void main(String[] args) throws Exception
	{
		IStackPatternLanguageAdapter adapter = startPlugin();
		System.out.println("property page: " + adapter.getPropertyPageID());
		URL schema = adapter.getSchemaURL();
		try (InputStream in = schema.openStream())
		{
			System.out.println("schema: " + schema + "\n" + new String(in.readAllBytes()));
		}

		PICLBreakpoint breakpoint = new PICLBreakpoint(new Breakpoint());
		adapter.setStackPatternAttribute(breakpoint, args.length > 0 ? args[0] : "");
		adapter.setStackPatternEnabled(breakpoint, true);
		System.out.println("stored pattern: " + adapter.getStackPatternAttribute(breakpoint)
			+ ", enabled: " + adapter.isStackPatternEnabled(breakpoint));

		StackPatternRoot root = adapter.parseStackPattern(breakpoint);
		if (root == null)
		{
			System.out.println("no entries");
			root = new StackPatternRoot();
		}
		for (int i = 0; i < root.size(); i++)
		{
			System.out.println("entry " + i + ": " + root.getStackPatternEntry(i).getAttributes());
		}
		System.out.println("written back: " + adapter.generateStackPatternString(root));

		IStackFrameImporter importer = adapter.getStackFrameImporter();
		for (int f = 1; f < args.length; f++)
		{
			IStackFrame frame = frame(args[f]);
			System.out.print("frame '" + args[f] + "': label " + importer.getPatternLabel(frame)
				+ ", attributes " + importer.getAttributes(frame) + ", matches entries");
			for (int i = 0; i < root.size(); i++)
			{
				if (adapter.getConditionEvaluator().evaluate(new EvaluationContext(frame), root.getStackPatternEntry(i).getAttributes()))
				{
					System.out.print(" " + i);
				}
			}
			System.out.println();
		}
	}
}
