package com.zalrezo.elfin.ipc.messages;

import com.google.a.ej;

/**
 * Marker interface shared by the message and its builder.
 */
public interface CommandPayloadOrBuilder extends ej {
}
