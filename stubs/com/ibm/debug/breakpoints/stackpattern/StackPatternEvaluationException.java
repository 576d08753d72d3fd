// Stand-in for the debugger host.
package com.ibm.debug.breakpoints.stackpattern;

public class StackPatternEvaluationException extends Exception
{
}
