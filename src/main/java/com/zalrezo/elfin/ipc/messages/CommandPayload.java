package com.zalrezo.elfin.ipc.messages;

import com.google.a.da;
import com.google.a.dd;
import com.google.a.de;
import com.google.a.dg;
import com.google.a.dl;
import com.google.a.dw;
import com.google.a.ea;
import com.google.a.eb;
import com.google.a.ee;
import com.google.a.ef;
import com.google.a.eh;
import com.google.a.ek;
import com.google.a.f;
import com.google.a.fi;
import com.google.a.fj;
import com.google.a.fn;
import com.google.a.i;
import com.google.a.j;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Generated protobuf message. Fields: 1 number (int), 2 repeated int, 3 repeated bytes/string, 4
 * repeated float, 5 bytes.
 */
public final class CommandPayload extends dd implements CommandPayloadOrBuilder {
    public static ek PARSER = new CommandPayloadParser();
    /**
     * The shared empty instance gets its defaults from the static block at the end of the class.
     */
    private static final CommandPayload DEFAULT_INSTANCE = new CommandPayload(true);
    private byte memoizedIsInitialized;
    private int memoizedSize;
    private final fi unknownFields;
    int bitField0;
    int number;
    List intValues;
    eb stringValues;
    List floatValues;
    f bytesValue;

    private CommandPayload(de builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
        this.memoizedSize = -1;
        this.unknownFields = builder.c();
    }

    private CommandPayload(boolean noInit) {
        this.memoizedIsInitialized = -1;
        this.memoizedSize = -1;
        this.unknownFields = fi.b();
    }

    private void initFields() {
        this.number = 0;
        this.intValues = Collections.emptyList();
        this.stringValues = ea.a;
        this.floatValues = Collections.emptyList();
        this.bytesValue = f.a;
    }

    @Override
    public final fi c() {
        return this.unknownFields;
    }

    /**
     * Each wire tag is field<<3 | wire type. For example 8 is field 1 varint, 18 is field 2
     * length-delimited (packed), and 37 is field 4 fixed32.
     */
    private CommandPayload(i input, da extensionRegistry) throws dw {
        this.memoizedIsInitialized = -1;
        this.memoizedSize = -1;
        initFields();
        // Tracks which repeated lists were replaced by mutable ones, so only those are frozen at
        // the end.
        int mutable_bitField0_ = 0;
        fj unknownFields = fi.a();
        boolean done = false;
        while (!done) {
            try {
                try {
                    boolean done2 = false;
                    int tag = input.a();
                    switch (tag) {
                        // Tag 0 marks end of input.
                        case 0:
                            done2 = true;
                            done = done2;
                            break;
                        case 8:
                            this.bitField0 |= 1;
                            this.number = input.g();
                            done = done2;
                            break;
                        case 16:
                            if ((mutable_bitField0_ & 2) != 2) {
                                this.intValues = new ArrayList();
                                mutable_bitField0_ |= 2;
                            }
                            this.intValues.add(Integer.valueOf(input.g()));
                            done = done2;
                            break;
                        // Packed ints: the length is read first, then ints are read until the
                        // limit, then the old limit is restored.
                        case 18:
                            int length = input.s();
                            int mutable_bitField0_2 = mutable_bitField0_;
                            int limit = input.d(length);
                            if (!((mutable_bitField0_2 & 2) == 2) && input.w() > 0) {
                                this.intValues = new ArrayList();
                                mutable_bitField0_2 |= 2;
                            }
                            while (input.w() > 0) {
                                this.intValues.add(Integer.valueOf(input.g()));
                            }
                            input.e(limit);
                            mutable_bitField0_ = mutable_bitField0_2;
                            done = done2;
                            break;
                        case 26:
                            if ((mutable_bitField0_ & 4) != 4) {
                                this.stringValues = new ea();
                                mutable_bitField0_ |= 4;
                            }
                            this.stringValues.a(input.l());
                            done = done2;
                            break;
                        // Packed floats, 4 bytes each. For example a length of 12 gives 3 floats.
                        case 34:
                            int length2 = input.s();
                            int mutable_bitField0_3 = mutable_bitField0_;
                            int limit2 = input.d(length2);
                            if (!((mutable_bitField0_3 & 8) == 8) && input.w() > 0) {
                                this.floatValues = new ArrayList();
                                mutable_bitField0_3 |= 8;
                            }
                            while (input.w() > 0) {
                                this.floatValues.add(Float.valueOf(input.d()));
                            }
                            input.e(limit2);
                            mutable_bitField0_ = mutable_bitField0_3;
                            done = done2;
                            break;
                        case 37:
                            if ((mutable_bitField0_ & 8) != 8) {
                                this.floatValues = new ArrayList();
                                mutable_bitField0_ |= 8;
                            }
                            this.floatValues.add(Float.valueOf(input.d()));
                            done = done2;
                            break;
                        case 42:
                            this.bitField0 |= 2;
                            this.bytesValue = input.l();
                            done = done2;
                            break;
                        default:
                            // Unknown tags are kept in unknownFields. A false result ends parsing.
                            if (!a(input, unknownFields, extensionRegistry, tag)) {
                                done2 = true;
                            }
                            done = done2;
                            break;
                    }
                } catch (dw e) {
                    throw e.a(this);
                } catch (IOException e2) {
                    throw new dw(e2.getMessage()).a(this);
                }
            } catch (Throwable th) {
                // Even on failure the lists are frozen and unknown fields set, so the partial
                // message attached to the exception is consistent.
                if ((mutable_bitField0_ & 2) == 2) {
                    this.intValues = Collections.unmodifiableList(this.intValues);
                }
                if ((mutable_bitField0_ & 4) == 4) {
                    this.stringValues = new fn(this.stringValues);
                }
                if ((mutable_bitField0_ & 8) == 8) {
                    this.floatValues = Collections.unmodifiableList(this.floatValues);
                }
                this.unknownFields = unknownFields.a();
                L();
                throw th;
            }
        }
        if ((mutable_bitField0_ & 2) == 2) {
            this.intValues = Collections.unmodifiableList(this.intValues);
        }
        if ((mutable_bitField0_ & 4) == 4) {
            this.stringValues = new fn(this.stringValues);
        }
        if ((mutable_bitField0_ & 8) == 8) {
            this.floatValues = Collections.unmodifiableList(this.floatValues);
        }
        this.unknownFields = unknownFields.a();
        L();
    }

    @Override
    public ek e() {
        return PARSER;
    }

    public static CommandPayload getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public CommandPayload a_() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected dl b_() {
        return MessagesProto.commandFieldAccessorTable.a(CommandPayload.class, Builder.class);
    }

    /**
     * Presence is tracked by bit 1 in bitField0. The value alone cannot tell an unset field from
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

    public f getBytesValue() {
        return this.bytesValue;
    }

    /**
     * No required fields, so this is always true once memoized.
     */
    @Override
    public final boolean n() {
        byte isInitialized2 = this.memoizedIsInitialized;
        if (isInitialized2 != -1) {
            return isInitialized2 == 1;
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    /**
     * Serialized size, memoized after the first call. Repeated fields are written unpacked, so
     * each element adds a 1-byte tag. For example 3 floats give 3*4 + 3 = 15 bytes.
     */
    @Override
    public int o() {
        int size = 0;
        int dataSize = this.memoizedSize;
        if (dataSize != -1) {
            return dataSize;
        }
        int size2 = 0;
        if ((this.bitField0 & 1) == 1) {
            size2 = 0 + j.e(1, this.number);
        }
        int i = 0;
        for (int i2 = 0; i2 < this.intValues.size(); i2++) {
            i += j.g(((Integer) this.intValues.get(i2)).intValue());
        }
        int size3 = size2 + i + (getIntValuesList().size() * 1);
        int dataSize2 = 0;
        for (int i3 = 0; i3 < this.stringValues.size(); i3++) {
            dataSize2 += j.b(this.stringValues.c(i3));
        }
        int size4 = size3 + dataSize2 + (getStringValuesList().size() * 1) + (getFloatValuesList().size() * 4) + (getFloatValuesList().size() * 1);
        if ((this.bitField0 & 2) == 2) {
            size = 0 + j.c(5, this.bytesValue);
        }
        int size5 = size4 + size + c().o();
        this.memoizedSize = size5;
        return size5;
    }

    protected Builder newBuilderWithParent(dg parent) {
        return new Builder(parent);
    }

    @Override
    protected ef b(dg parent) {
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
        return newBuilder().mergeFrom(prototype);
    }

    public static CommandPayload parseFrom(byte[] data) throws dw {
        return (CommandPayload) PARSER.b(data);
    }

    /**
     * o() is called first so the sizes of nested writes are cached. The write order is by field
     * number.
     */
    @Override
    public void a(j output) throws IOException {
        o();
        if ((this.bitField0 & 1) == 1) {
            output.a(1, this.number);
        }
        for (int i = 0; i < this.intValues.size(); i++) {
            output.a(2, ((Integer) this.intValues.get(i)).intValue());
        }
        for (int i2 = 0; i2 < this.stringValues.size(); i2++) {
            output.a(3, this.stringValues.c(i2));
        }
        for (int i3 = 0; i3 < this.floatValues.size(); i3++) {
            output.a(4, ((Float) this.floatValues.get(i3)).floatValue());
        }
        if ((this.bitField0 & 2) == 2) {
            output.a(5, this.bytesValue);
        }
        c().a(output);
    }

    @Override
    public ef s() {
        return toBuilder();
    }

    @Override
    public ef t() {
        return createBuilder();
    }

    @Override
    public eh u() {
        return toBuilder();
    }

    @Override
    public ee v() {
        return a_();
    }

    static {
        DEFAULT_INSTANCE.initFields();
    }
}
