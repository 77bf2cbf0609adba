/*
 * Frames a CommandPayload's encoded bytes through LengthPrefixedBuffer; a null payload gives a
 * null byte array.
 */
package com.zalrezo.elfin.ipc.messages;

public class PrefixedCommandMessage extends LengthPrefixedBuffer {

	private CommandPayload payload = null;
	
	public PrefixedCommandMessage(CommandPayload payload) {
		this.payload = payload;
	}
	
	@Override
	public byte[] toByteArray() {
		return payload == null ? null : payload.toByteArray();
	}

}
