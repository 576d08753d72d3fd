// Stand-in for the debugger host: a breakpoint that holds its model breakpoint and nothing more.
package com.ibm.debug.pdt.core.breakpoints;

import com.ibm.debug.pdt.internal.core.model.Breakpoint;

import org.eclipse.core.resources.IMarker;
import org.eclipse.debug.core.model.IBreakpoint;

public class PICLBreakpoint implements IBreakpoint
{
	private final Breakpoint fModelBreakpoint;

	public PICLBreakpoint(Breakpoint modelBreakpoint)
	{
		fModelBreakpoint = modelBreakpoint;
	}

	public Breakpoint getModelBreakpoint()
	{
		return fModelBreakpoint;
	}

	public void delete() {}
	public IMarker getMarker() { return null; }
	public void setMarker(IMarker marker) {}
	public String getModelIdentifier() { return null; }
	public boolean isEnabled() { return false; }
	public void setEnabled(boolean enabled) {}
	public boolean isRegistered() { return false; }
	public void setRegistered(boolean registered) {}
	public boolean isPersisted() { return false; }
	public void setPersisted(boolean persisted) {}
	public <T> T getAdapter(Class<T> adapter) { return null; }
}
