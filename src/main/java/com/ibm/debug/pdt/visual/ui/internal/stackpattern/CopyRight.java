package com.ibm.debug.pdt.visual.ui.internal.stackpattern;

public final class CopyRight
{
   public static final transient String IBMCopyRight = "\u00a9 Copyright Example Corp. 2016, 2024. All rights reserved."; //$NON-NLS-1$
}
