/*
 * Holds a protocol buffer message together with its builder and parser. The message has an
 * optional int32 number (field 1), repeated int32 values (field 2), repeated strings (field 3),
 * repeated floats (field 4) and an optional bytes value (field 5). Parsing goes through
 * CommandPayloadParser into the stream constructor, which fills the fields tag by tag and then
 * makes the lists unmodifiable. Building goes through Builder, which copies each list before its
 * first change and hands the lists to the message in buildPartial. getSerializedSize caches the
 * encoded size that writeTo relies on, and MessagesProto supplies the field accessor table used
 * for reflection.
 */
package com.zalrezo.elfin.ipc.messages;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.UnmodifiableLazyStringList;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CommandPayload extends GeneratedMessage implements CommandPayloadOrBuilder {
    /**
     * Used by parseFrom and by the builder's stream merge; both end in the parsing constructor.
     */
    public static Parser<CommandPayload> PARSER = new CommandPayloadParser();
    /**
     * Made with the no-init constructor; its fields get their empty values in the static block at
     * the end of the class.
     */
    private static final CommandPayload DEFAULT_INSTANCE = new CommandPayload(true);
    /**
     * -1 means not yet computed and 1 means initialized; no field is required, so it always ends
     * up 1.
     */
    private byte memoizedIsInitialized;
    /**
     * -1 until getSerializedSize first runs; after that it holds the cached byte count.
     */
    private int memoizedSize;
    private final UnknownFieldSet unknownFields;
    /**
     * Presence bits of the message: 1 for number and 2 for bytesValue. The lists have no presence
     * bit, so an empty list means the field is absent.
     */
    int bitField0;
    int number;
    List intValues;
    LazyStringList stringValues;
    List floatValues;
    ByteString bytesValue;

    /**
     * Takes only the unknown fields from the builder; buildPartial assigns the field values after
     * construction.
     */
    private CommandPayload(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
        this.memoizedSize = -1;
        this.unknownFields = builder.getUnknownFields();
    }

    /**
     * Used only for DEFAULT_INSTANCE; its fields stay unset until initFields runs from the static
     * block.
     */
    private CommandPayload(boolean noInit) {
        this.memoizedIsInitialized = -1;
        this.memoizedSize = -1;
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    /**
     * Sets every field to its empty default and shares immutable empty lists, so nothing is
     * allocated until a value is added.
     */
    private void initFields() {
        this.number = 0;
        this.intValues = Collections.emptyList();
        this.stringValues = LazyStringArrayList.EMPTY;
        this.floatValues = Collections.emptyList();
        this.bytesValue = ByteString.EMPTY;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Reads tags until the input ends (tag 0) or parseUnknownField rejects an end-group tag. A tag
     * is the field number shifted left by three, ORed with the wire type. So 8 is field 1 as a
     * varint, 16 and 18 are field 2 unpacked and packed, 26 is field 3, 34 and 37 are field 4
     * packed and as a single fixed32 (4 << 3 | 5 = 37), and 42 is field 5.
     */
    private CommandPayload(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this.memoizedIsInitialized = -1;
        this.memoizedSize = -1;
        initFields();
        // Local bits that mark which lists this parse has replaced with its own ArrayList: 2 for
        // ints, 4 for strings, 8 for floats. They are used only to make those lists unmodifiable
        // at the end.
        int mutable_bitField0_ = 0;
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        boolean done = false;
        while (!done) {
            try {
                try {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 8:
                            this.bitField0 |= 1;
                            this.number = input.readInt32();
                            break;
                        case 16:
                            // Repeated ints may arrive one value per tag or packed under tag 18,
                            // and both paths add to the same list.
                            if ((mutable_bitField0_ & 2) != 2) {
                                this.intValues = new ArrayList();
                                mutable_bitField0_ |= 2;
                            }
                            this.intValues.add(Integer.valueOf(input.readInt32()));
                            break;
                        case 18:
                            // A packed field is a byte length followed by the values. pushLimit
                            // makes the stream stop at that length, so the inner loop ends there.
                            // A packed run of length 0 leaves the shared empty list in place.
                            int length = input.readRawVarint32();
                            int limit = input.pushLimit(length);
                            if (!((mutable_bitField0_ & 2) == 2) && input.getBytesUntilLimit() > 0) {
                                this.intValues = new ArrayList();
                                mutable_bitField0_ |= 2;
                            }
                            while (input.getBytesUntilLimit() > 0) {
                                this.intValues.add(Integer.valueOf(input.readInt32()));
                            }
                            // Restores the outer limit so that reading continues after the packed
                            // block.
                            input.popLimit(limit);
                            break;
                        case 26:
                            if ((mutable_bitField0_ & 4) != 4) {
                                this.stringValues = new LazyStringArrayList();
                                mutable_bitField0_ |= 4;
                            }
                            // Strings are stored as raw bytes; the lazy list turns each one into a
                            // String when it is first read by index.
                            this.stringValues.add(input.readBytes());
                            break;
                        case 34:
                            int length2 = input.readRawVarint32();
                            int limit2 = input.pushLimit(length2);
                            // Packed floats are 4 bytes each, so a length of 12 yields three
                            // values.
                            if (!((mutable_bitField0_ & 8) == 8) && input.getBytesUntilLimit() > 0) {
                                this.floatValues = new ArrayList();
                                mutable_bitField0_ |= 8;
                            }
                            while (input.getBytesUntilLimit() > 0) {
                                this.floatValues.add(Float.valueOf(input.readFloat()));
                            }
                            input.popLimit(limit2);
                            break;
                        case 37:
                            if ((mutable_bitField0_ & 8) != 8) {
                                this.floatValues = new ArrayList();
                                mutable_bitField0_ |= 8;
                            }
                            this.floatValues.add(Float.valueOf(input.readFloat()));
                            break;
                        case 42:
                            this.bitField0 |= 2;
                            this.bytesValue = input.readBytes();
                            break;
                        default:
                            // Fields with unknown numbers are kept in the unknown-field set so
                            // they are written back out unchanged.
                            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Attaching the half-filled message lets callers recover whatever was parsed
                    // before the error.
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e) {
                    // Other I/O failures are wrapped, so parsing only ever throws
                    // InvalidProtocolBufferException.
                    throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
                }
            } catch (Throwable th) {
                // On any failure the lists are made unmodifiable and the unknown fields are built
                // before the rethrow, so the unfinished message attached to the exception is
                // complete in form.
                if ((mutable_bitField0_ & 2) == 2) {
                    this.intValues = Collections.unmodifiableList(this.intValues);
                }
                if ((mutable_bitField0_ & 4) == 4) {
                    this.stringValues = new UnmodifiableLazyStringList(this.stringValues);
                }
                if ((mutable_bitField0_ & 8) == 8) {
                    this.floatValues = Collections.unmodifiableList(this.floatValues);
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
                throw th;
            }
        }
        // Only the lists this parse created need wrapping; untouched ones are already the
        // immutable empty defaults.
        if ((mutable_bitField0_ & 2) == 2) {
            this.intValues = Collections.unmodifiableList(this.intValues);
        }
        if ((mutable_bitField0_ & 4) == 4) {
            this.stringValues = new UnmodifiableLazyStringList(this.stringValues);
        }
        if ((mutable_bitField0_ & 8) == 8) {
            this.floatValues = Collections.unmodifiableList(this.floatValues);
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
    }

    @Override
    public Parser<CommandPayload> getParserForType() {
        return PARSER;
    }

    public static CommandPayload getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public CommandPayload getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        // Reflective field access goes through the table that MessagesProto builds from the
        // descriptor.
        return MessagesProto.commandFieldAccessorTable.ensureFieldAccessorsInitialized(CommandPayload.class, Builder.class);
    }

    /**
     * True only when field 1 appeared in the input or was set on the builder, even if its value is
     * 0.
     */
    public boolean hasNumber() {
        return (this.bitField0 & 1) == 1;
    }

    public int getNumber() {
        return this.number;
    }

    public List getIntValuesList() {
        return this.intValues;
    }

    public int getIntValuesCount() {
        return this.intValues.size();
    }

    /**
     * Throws IndexOutOfBoundsException for an index outside 0 to count minus 1.
     */
    public int getIntValue(int index) {
        return ((Integer) this.intValues.get(index)).intValue();
    }

    public List getStringValuesList() {
        return this.stringValues;
    }

    public String getStringValue(int index) {
        return (String) this.stringValues.get(index);
    }

    public List getFloatValuesList() {
        return this.floatValues;
    }

    public float getFloatValue(int index) {
        return ((Float) this.floatValues.get(index)).floatValue();
    }

    public boolean hasBytesValue() {
        return (this.bitField0 & 2) == 2;
    }

    public ByteString getBytesValue() {
        return this.bytesValue;
    }

    @Override
    public final boolean isInitialized() {
        // No field is required, so this always returns true; the byte caches the answer after the
        // first call.
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public int getSerializedSize() {
        // Returns the cached total on later calls; the first call sums the encoded bytes of each
        // field that is present.
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((this.bitField0 & 1) == 1) {
            // computeInt32Size includes the one-byte tag, so a number of 150 costs 1 + 2 = 3
            // bytes.
            size += CodedOutputStream.computeInt32Size(1, this.number);
        }
        for (int i = 0; i < this.intValues.size(); i++) {
            // Counts only the value bytes here, and a negative int32 takes 10 bytes as a varint;
            // the tags are added further down.
            size += CodedOutputStream.computeInt32SizeNoTag(((Integer) this.intValues.get(i)).intValue());
        }
        for (int i = 0; i < this.stringValues.size(); i++) {
            // Counts the length prefix plus the string's bytes, without its tag.
            size += CodedOutputStream.computeBytesSizeNoTag(this.stringValues.getByteString(i));
        }
        // Adds one tag byte per int and per string, and for each float 4 value bytes plus one tag
        // byte, matching the unpacked writes in writeTo. Example: 2 ints, 1 string and 3 floats
        // add 2 + 1 + 12 + 3 = 18 bytes.
        size += (getIntValuesList().size() * 1) + (getStringValuesList().size() * 1) + (getFloatValuesList().size() * 4) + (getFloatValuesList().size() * 1);
        if ((this.bitField0 & 2) == 2) {
            // computeBytesSize includes the tag, the length prefix and the bytes.
            size += CodedOutputStream.computeBytesSize(5, this.bytesValue);
        }
        // Unknown fields are counted as well, because writeTo writes them back out.
        size += getUnknownFields().getSerializedSize();
        this.memoizedSize = size;
        return size;
    }

    protected Builder newBuilderWithParent(GeneratedMessage.BuilderParent parent) {
        return new Builder(parent);
    }

    @Override
    protected Message.Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
        return newBuilderWithParent(parent);
    }

    public Builder createBuilder() {
        return newBuilder();
    }

    public Builder toBuilder() {
        return newBuilder(this);
    }

    public static Builder newBuilder() {
        return Builder.create();
    }

    public static Builder newBuilder(CommandPayload prototype) {
        // Copies a message by merging it into a fresh builder.
        return newBuilder().mergeFrom(prototype);
    }

    /**
     * Throws InvalidProtocolBufferException on malformed input.
     */
    public static CommandPayload parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    /**
     * getSerializedSize() is called first so the sizes of nested writes are cached. The write order is by field
     * number.
     */
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        getSerializedSize();
        if ((this.bitField0 & 1) == 1) {
            output.writeInt32(1, this.number);
        }
        // Repeated ints and floats are written unpacked, one tag per value, which the parser reads
        // under tags 16 and 37.
        for (int i = 0; i < this.intValues.size(); i++) {
            output.writeInt32(2, ((Integer) this.intValues.get(i)).intValue());
        }
        for (int i = 0; i < this.stringValues.size(); i++) {
            output.writeBytes(3, this.stringValues.getByteString(i));
        }
        for (int i = 0; i < this.floatValues.size(); i++) {
            output.writeFloat(4, ((Float) this.floatValues.get(i)).floatValue());
        }
        if ((this.bitField0 & 2) == 2) {
            output.writeBytes(5, this.bytesValue);
        }
        // Unknown fields kept from parsing are written last, after the known fields.
        getUnknownFields().writeTo(output);
    }

    @Override
    public Message.Builder newBuilderForType() {
        return createBuilder();
    }

    static {
        // Static initializers run in text order, so this runs after DEFAULT_INSTANCE is assigned
        // and gives it empty fields instead of nulls.
        DEFAULT_INSTANCE.initFields();
    }

    /**
     * Builds a payload. Bits of bitField0: 1 number, 2 intValues, 4 stringValues, 8 floatValues,
     * 16 bytesValue; a list bit set means the list is this builder's own mutable copy.
     */
    public static final class Builder extends GeneratedMessage.Builder<Builder> implements CommandPayloadOrBuilder {
        private int bitField0;
        private int number;
        /**
         * Starts as the shared immutable empty list and is copied into an ArrayList before the
         * first add.
         */
        private List intValues = Collections.emptyList();
        private LazyStringList stringValues = LazyStringArrayList.EMPTY;
        private List floatValues = Collections.emptyList();
        private ByteString bytesValue = ByteString.EMPTY;

        private Builder() {
        }

        private Builder(GeneratedMessage.BuilderParent parent) {
            super(parent);
        }

        private static Builder create() {
            return new Builder();
        }

        @Override
        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return MessagesProto.commandFieldAccessorTable.ensureFieldAccessorsInitialized(CommandPayload.class, Builder.class);
        }

        @Override
        public CommandPayload getDefaultInstanceForType() {
            return CommandPayload.getDefaultInstance();
        }

        @Override
        public CommandPayload build() {
            // Because isInitialized always returns true for this type, build returns the same as
            // buildPartial.
            CommandPayload result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public CommandPayload buildPartial() {
            // The message constructor takes only the unknown fields; the values are assigned
            // below, once the lists are unmodifiable.
            CommandPayload result = new CommandPayload(this);
            if ((this.bitField0 & 2) == 2) {
                this.intValues = Collections.unmodifiableList(this.intValues);
            }
            if ((this.bitField0 & 4) == 4) {
                this.stringValues = new UnmodifiableLazyStringList(this.stringValues);
            }
            if ((this.bitField0 & 8) == 8) {
                this.floatValues = Collections.unmodifiableList(this.floatValues);
            }
            // The lists are shared with the message from now on, so the next change copies them.
            this.bitField0 &= ~(2 | 4 | 8);
            result.number = this.number;
            result.intValues = this.intValues;
            result.stringValues = this.stringValues;
            result.floatValues = this.floatValues;
            result.bytesValue = this.bytesValue;
            // Maps builder bits to message bits: builder bit 1 (number) stays 1 and builder bit 16
            // (bytesValue) becomes 2. Example: builder bits 17 give message bits 3.
            result.bitField0 = ((this.bitField0 & 1) == 1 ? 1 : 0) | ((this.bitField0 & 16) == 16 ? 2 : 0);
            onBuilt();
            return result;
        }

        public Builder mergeFrom(CommandPayload other) {
            // The default instance has nothing to merge.
            if (other == CommandPayload.getDefaultInstance()) {
                return this;
            }
            // Scalars that are present in the other message overwrite this builder's values, while
            // repeated values are appended after this builder's own.
            if (other.hasNumber()) {
                setNumber(other.getNumber());
            }
            // Each int goes through addIntValue, which copies the list on the first add.
            for (int i = 0; i < other.getIntValuesCount(); i++) {
                addIntValue(other.getIntValue(i));
            }
            if (!other.stringValues.isEmpty()) {
                ensureStringValues();
                this.stringValues.addAll(other.stringValues);
            }
            if (!other.floatValues.isEmpty()) {
                // The same copy-before-first-change rule applies to the float list.
                if ((this.bitField0 & 8) != 8) {
                    this.floatValues = new ArrayList(this.floatValues);
                    this.bitField0 |= 8;
                }
                this.floatValues.addAll(other.floatValues);
            }
            // Sets builder bit 16, which buildPartial turns into the message's bytesValue presence
            // bit.
            if (other.hasBytesValue()) {
                this.bitField0 |= 16;
                this.bytesValue = other.getBytesValue();
            }
            // Unknown fields from the other message are merged in as well, so they survive the
            // copy.
            mergeUnknownFields(other.getUnknownFields());
            onChanged();
            return this;
        }

        @Override
        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            // The whole stream is parsed into a message before the merge, so a parse failure
            // leaves this builder unchanged.
            return mergeFrom(PARSER.parsePartialFrom(input, extensionRegistry));
        }

        /**
         * Marks field 1 as present even for 0, so the value is written out.
         */
        public Builder setNumber(int value) {
            this.bitField0 |= 1;
            this.number = value;
            onChanged();
            return this;
        }

        public Builder addIntValue(int value) {
            // A clear bit 2 means the list is shared, either the empty default or one handed to a
            // built message, so it is copied before the first add.
            if ((this.bitField0 & 2) != 2) {
                this.intValues = new ArrayList(this.intValues);
                this.bitField0 |= 2;
            }
            this.intValues.add(Integer.valueOf(value));
            onChanged();
            return this;
        }

        public Builder addStringValue(String value) {
            ensureStringValues();
            this.stringValues.add(value);
            onChanged();
            return this;
        }

        /**
         * Copies the string list into a builder-owned list once, following the same
         * copy-before-first-change rule as the ints and floats.
         */
        private void ensureStringValues() {
            if ((this.bitField0 & 4) != 4) {
                this.stringValues = new LazyStringArrayList(this.stringValues);
                this.bitField0 |= 4;
            }
        }
    }

    /**
     * Delegates to the stream constructor, so parse errors arrive with the partial message
     * attached.
     */
    static final class CommandPayloadParser extends AbstractParser<CommandPayload> {
        @Override
        public CommandPayload parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new CommandPayload(input, extensionRegistry);
        }
    }
}
