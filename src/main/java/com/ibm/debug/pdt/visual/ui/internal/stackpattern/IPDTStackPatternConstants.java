/*
 * Shared constants: the attribute name that tags a stack pattern entry's name, and two request
 * attribute codes.
 */
package com.ibm.debug.pdt.visual.ui.internal.stackpattern;

public interface IPDTStackPatternConstants
{
	public static final String ENTRY_NAME = "entry_name"; //$NON-NLS-1$
	
	public static final int REQ_ATTR_STACK_PATTERN_ENABLED = 121;
	public static final int REQ_ATTR_STACK_PATTERN_STRING = 122;

}
