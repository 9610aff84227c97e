/*
 * Holds app identity fields as a nano protobuf message and converts them to and from the wire
 * format. A null field means absent: computeSerializedSize and writeTo both skip it, and mergeFrom
 * assigns only the fields whose tags appear in the input. The three methods must agree on field
 * numbers and wire types, so a new field needs matching changes in all of them. Known fields are
 * written in ascending field-number order, followed by any preserved unknown fields.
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

public final class AppInfoProto extends ExtendableMessageNano {
    public String packageName;
    public String versionName;
    public String installerPackage;
    public Boolean isSystemApp;

    public AppInfoProto() {
        super();
        packageName = null;
        versionName = null;
        installerPackage = null;
        isSystemApp = null;
        unknownFieldData = null;
        // -1 tells getCachedSize to compute the size instead of reusing a stored one.
        cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        // Starts from the base class's size of retained unknown fields, so the bytes re-emitted by
        // super.writeTo are counted.
        int size = super.computeSerializedSize();
        String name = this.packageName;
        if (name != null) {
            size += CodedOutputByteBufferNano.computeStringSize(1, name);
        }
        name = this.versionName;
        if (name != null) {
            size += CodedOutputByteBufferNano.computeStringSize(2, name);
        }
        name = this.installerPackage;
        if (name != null) {
            size += CodedOutputByteBufferNano.computeStringSize(3, name);
        }
        Boolean app = this.isSystemApp;
        if (app != null) {
            size += CodedOutputByteBufferNano.computeBoolSize(4, app.booleanValue());
        }
        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano buffer) throws IOException {
        while (true) {
            // readTag returns 0 at end of input, which ends the loop.
            int tag = buffer.readTag();
            int field = tag;
            if (field == 0) {
                break;
            }
            // A tag is field number times 8 plus wire type. Here 10, 18 and 26 are fields 1, 2 and
            // 3 as length-delimited strings, and 32 is field 4 as a varint, matching the numbers
            // used in writeTo.
            if (field == 10) {
                packageName = buffer.readString();
            } else if (field == 18) {
                versionName = buffer.readString();
            } else if (field == 26) {
                installerPackage = buffer.readString();
            } else if (field == 32) {
                isSystemApp = Boolean.valueOf(buffer.readBool());
            } else if (!storeUnknownField(buffer, field)) {
                break;
            }
        }
        return this;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        String name = this.packageName;
        if (name != null) {
            output.writeString(1, name);
        }
        name = this.versionName;
        if (name != null) {
            output.writeString(2, name);
        }
        name = this.installerPackage;
        if (name != null) {
            output.writeString(3, name);
        }
        Boolean app = this.isSystemApp;
        if (app != null) {
            output.writeBool(4, app.booleanValue());
        }
        // Unknown fields are appended after the known ones.
        super.writeTo(output);
    }
}
