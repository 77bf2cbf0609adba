package com.zalrezo.elfin.ipc.messages;

import com.google.a.ce;
import com.google.a.cp;
import com.google.a.cq;
import com.google.a.cx;
import com.google.a.dl;

/**
 * Wires up the descriptors once the file descriptor is built. Message index 0 is the device and
 * index 1 the command. The accessor names must follow the field order.
 */
final class DescriptorAssigner implements cq {
    @Override
    public cx a(cp root) {
        MessagesProto.descriptor = root;
        MessagesProto.deviceDescriptor = (ce) MessagesProto.getDescriptor().d().get(0);
        MessagesProto.deviceFieldAccessorTable = new dl(MessagesProto.deviceDescriptor, new String[]{"Imei", "Mac"});
        MessagesProto.commandDescriptor = (ce) MessagesProto.getDescriptor().d().get(1);
        MessagesProto.commandFieldAccessorTable = new dl(MessagesProto.commandDescriptor, new String[]{"Cmd", "Arg1", "Arg2", "Arg3", "FileData"});
        return null;
    }
}
