/*
 * Called by the protobuf runtime once the file descriptor is built. It stores that descriptor in
 * MessagesProto and creates reflection tables for the file's first two message types, each with
 * its list of field names.
 */
package com.zalrezo.elfin.ipc.messages;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessage;

final class DescriptorAssigner implements Descriptors.FileDescriptor.InternalDescriptorAssigner {
    @Override
    public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
        MessagesProto.descriptor = root;
        MessagesProto.deviceDescriptor = MessagesProto.getDescriptor().getMessageTypes().get(0);
        MessagesProto.deviceFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(MessagesProto.deviceDescriptor, new String[]{"Imei", "Mac"});
        MessagesProto.commandDescriptor = MessagesProto.getDescriptor().getMessageTypes().get(1);
        MessagesProto.commandFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(MessagesProto.commandDescriptor, new String[]{"Cmd", "Arg1", "Arg2", "Arg3", "FileData"});
        // Returning null means there are no extensions to register.
        return null;
    }
}
