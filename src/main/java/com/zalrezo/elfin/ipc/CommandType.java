/*
 * Lists the three kinds of command a request can carry.
 */
package com.zalrezo.elfin.ipc;

public enum CommandType {
	BOOT, RUN_SCRTIPT, SCREENSHOT
}
