/*
 * Nano protobuf message for the per-process system profile. It holds a process name, start time,
 * session variant, CPU count, memory class, battery level, and two nested messages,
 * HardwareInfoProto and SystemProfileData. Null fields are skipped on write. On read, a nested
 * message is created only when its tag is seen and is merged into the existing instance otherwise.
 * Field numbers are sparse (1, 2, 4, 6, 7, 8, 12, 13), and computeSerializedSize, writeTo and
 * mergeFrom must all use the same numbers and wire types.
 */
package com.yandex.pulse.metrics;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano.OutOfSpaceException;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import java.io.UnsupportedEncodingException;

public final class SystemProfileProto extends ExtendableMessageNano {
    public String processName;
    public Long startTimeMs;
    public String sessionVariant;
    public Integer cpuCount;
    public Integer memoryClass;
    public Float batteryLevel;
    public SystemProfileData systemProfile;
    public HardwareInfoProto hardwareInfo;

    public SystemProfileProto() {
        super();
        processName = null;
        startTimeMs = null;
        sessionVariant = null;
        cpuCount = null;
        memoryClass = null;
        batteryLevel = null;
        systemProfile = null;
        hardwareInfo = null;
        unknownFieldData = null;
        // Leaves the size uncomputed until it is first needed.
        cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        String name = this.processName;
        if (name != null) {
            size += CodedOutputByteBufferNano.computeStringSize(1, name);
        }
        Long time = startTimeMs;
        if (time != null) {
            // Int64 varints take 1 to 10 bytes; for example, 1,700,000,000,000 fits in 42 bits and
            // needs 6 bytes.
            size += CodedOutputByteBufferNano.computeInt64Size(2, time);
        }
        name = sessionVariant;
        if (name != null) {
            size += CodedOutputByteBufferNano.computeStringSize(4, name);
        }
        Integer count = cpuCount;
        if (count != null) {
            size += CodedOutputByteBufferNano.computeInt32Size(6, count);
        }
        count = memoryClass;
        if (count != null) {
            size += CodedOutputByteBufferNano.computeInt32Size(7, count);
        }
        HardwareInfoProto proto = hardwareInfo;
        if (proto != null) {
            // A nested message counts its tag, a length prefix and its own computed size.
            size += CodedOutputByteBufferNano.computeMessageSize(8, proto);
        }
        Float level = batteryLevel;
        if (level != null) {
            // A float is fixed-width: one tag byte plus 4 bytes, whatever the value.
            size += CodedOutputByteBufferNano.computeFloatSize(12, level);
        }
        SystemProfileData data = systemProfile;
        if (data != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(13, data);
        }
        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano buffer) throws InvalidProtocolBufferNanoException, UnsupportedEncodingException {
        while (true) {
            int tag = buffer.readTag();
            int field = tag;
            if (field == 0) {
                break;
            }
            // Tags are field times 8 plus wire type. 10 and 34 are strings (fields 1 and 4). 16,
            // 48 and 56 are varints (fields 2, 6 and 7). 66 and 106 are messages (fields 8 and
            // 13). 101, which is 12 times 8 plus 5, is the 32-bit float.
            if (field == 10) {
                processName = buffer.readString();
            } else if (field == 16) {
                startTimeMs = buffer.readInt64();
            } else if (field == 34) {
                sessionVariant = buffer.readString();
            } else if (field == 48) {
                cpuCount = buffer.readInt32();
            } else if (field == 56) {
                memoryClass = buffer.readInt32();
            } else if (field == 66) {
                // A repeated field 8 merges into the existing object instead of replacing it, as
                // protobuf does for embedded messages.
                if (hardwareInfo == null) {
                    hardwareInfo = new HardwareInfoProto();
                }
                buffer.readMessage(hardwareInfo);
            } else if (field == 101) {
                batteryLevel = buffer.readFloat();
            } else if (field == 106) {
                if (systemProfile == null) {
                    systemProfile = new SystemProfileData(1);
                }
                buffer.readMessage(systemProfile);
            } else if (!storeUnknownField(buffer, field)) {
                break;
            }
        }
        return this;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws OutOfSpaceException, UnsupportedEncodingException {
        String name = this.processName;
        if (name != null) {
            output.writeString(1, name);
        }
        Long time = startTimeMs;
        if (time != null) {
            output.writeInt64(2, time);
        }
        name = sessionVariant;
        if (name != null) {
            output.writeString(4, name);
        }
        Integer count = cpuCount;
        if (count != null) {
            output.writeInt32(6, count);
        }
        count = memoryClass;
        if (count != null) {
            output.writeInt32(7, count);
        }
        HardwareInfoProto proto = hardwareInfo;
        if (proto != null) {
            output.writeMessage(8, proto);
        }
        Float level = batteryLevel;
        if (level != null) {
            output.writeFloat(12, level);
        }
        SystemProfileData data = systemProfile;
        if (data != null) {
            output.writeMessage(13, data);
        }
        // Retained unknown fields follow field 13.
        super.writeTo(output);
    }
}
