/*
 * Frames a subclass's bytes as a 4-byte big-endian length followed by the bytes, returned as a
 * buffer ready to read.
 */
package com.zalrezo.elfin.ipc.messages;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public abstract class LengthPrefixedBuffer {

	public abstract byte[] toByteArray();
	
	public ByteBuffer toPrefixedBuffer() {
		int bufferSize = toByteArray().length;
		ByteBuffer buffer = ByteBuffer.wrap(new byte[bufferSize + 4]);
		buffer.putInt(bufferSize);
		buffer.put(toByteArray());
		((Buffer) buffer).flip();
		return buffer;
	}
}
