/*
 * Nano protobuf message describing device hardware and the OS build: two unsigned version numbers
 * and four strings. Null fields are omitted on write and left untouched on read, so a merge keeps
 * earlier values for any field the new input lacks. computeSerializedSize, writeTo and mergeFrom
 * must stay in step on field numbers. The strings use numbers 3, 4, 6 and 7.
 */
package com.yandex.pulse.metrics;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano.OutOfSpaceException;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

public final class HardwareInfoProto extends ExtendableMessageNano {
    public Integer majorVersion;
    public Integer minorVersion;
    public String brand;
    public String deviceModel;
    public String kernelVersion;
    public String buildId;

    public HardwareInfoProto() {
        super();
        majorVersion = null;
        minorVersion = null;
        brand = null;
        deviceModel = null;
        kernelVersion = null;
        buildId = null;
        unknownFieldData = null;
        // Marks the cached size as unknown until a size is computed.
        cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        Integer version = majorVersion;
        if (version != null) {
            // UInt32 encoding treats the value as unsigned, so a negative Integer costs a
            // five-byte varint rather than the ten bytes int32 encoding would use.
            size += CodedOutputByteBufferNano.computeUInt32Size(1, version);
        }
        version = minorVersion;
        if (version != null) {
            size += CodedOutputByteBufferNano.computeUInt32Size(2, version);
        }
        String brand = this.brand;
        if (brand != null) {
            size += CodedOutputByteBufferNano.computeStringSize(3, brand);
        }
        String model = this.deviceModel;
        if (model != null) {
            size += CodedOutputByteBufferNano.computeStringSize(4, model);
        }
        String version2 = this.kernelVersion;
        if (version2 != null) {
            size += CodedOutputByteBufferNano.computeStringSize(6, version2);
        }
        String buildId = this.buildId;
        if (buildId != null) {
            size += CodedOutputByteBufferNano.computeStringSize(7, buildId);
        }
        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano buffer) throws IOException {
        while (true) {
            // A tag of 0 means the input is exhausted.
            int tag = buffer.readTag();
            int field = tag;
            if (field == 0) {
                break;
            }
            // Tag = field times 8 plus wire type. 8 and 16 are fields 1 and 2 as varints. 26, 34,
            // 50 and 58 are fields 3, 4, 6 and 7 as length-delimited strings; for example, 6 times
            // 8 plus 2 gives 50.
            if (field == 8) {
                majorVersion = buffer.readUInt32();
            } else if (field == 16) {
                minorVersion = buffer.readUInt32();
            } else if (field == 26) {
                brand = buffer.readString();
            } else if (field == 34) {
                deviceModel = buffer.readString();
            } else if (field == 50) {
                kernelVersion = buffer.readString();
            } else if (field == 58) {
                buildId = buffer.readString();
            } else if (!storeUnknownField(buffer, field)) {
                break;
            }
        }
        return this;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        Integer version = majorVersion;
        if (version != null) {
            output.writeUInt32(1, version);
        }
        version = minorVersion;
        if (version != null) {
            output.writeUInt32(2, version);
        }
        String brand = this.brand;
        if (brand != null) {
            output.writeString(3, brand);
        }
        String model = this.deviceModel;
        if (model != null) {
            output.writeString(4, model);
        }
        String version2 = this.kernelVersion;
        if (version2 != null) {
            output.writeString(6, version2);
        }
        String buildId = this.buildId;
        if (buildId != null) {
            output.writeString(7, buildId);
        }
        // The base class writes retained unknown fields last, after field 7.
        super.writeTo(output);
    }
}
