/*
 * Carries a command type, flag bits and up to three string arguments.
 */
package com.zalrezo.elfin.ipc;

public class CommandRequest {

	public CommandType type = CommandType.BOOT;
	public int flags = 0;
	
	public String argument1 = null;
	public String argument2 = null;
	public String argument3 = null;
}
