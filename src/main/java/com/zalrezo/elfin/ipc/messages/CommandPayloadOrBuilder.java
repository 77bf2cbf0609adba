/*
 * Shared type for CommandPayload and its Builder; it declares no members of its own.
 */
package com.zalrezo.elfin.ipc.messages;

import com.google.protobuf.MessageOrBuilder;

public interface CommandPayloadOrBuilder extends MessageOrBuilder {
}
