/*
 * Protobuf nano message with one optional string field, number 1; MetricsReportBuilder uses it to
 * carry a component's metricaApiKey inside its breakdown. A null value means absent, so it adds no
 * bytes to the size and is not written. Unknown fields read by mergeFrom are kept and written back
 * after field 1.
 */
package com.yandex.pulse.metrics;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

public final class StringMessage extends ExtendableMessageNano {

    public String value;

    /**
     * cachedSize -1 marks the serialized size as not yet computed.
     */
    public StringMessage() {
        this.value = null;
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    /**
     * A string of n UTF-8 bytes, with n under 128, costs one tag byte, one length byte and n
     * bytes, so abc gives 5.
     */
    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.value != null) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.value);
        }
        return size;
    }

    /**
     * Tag 10 is field 1 with wire type 2 (1 << 3 | 2); a repeated occurrence replaces the earlier
     * string. Parsing ends at tag 0, or when storeUnknownField returns false.
     */
    @Override
    public final MessageNano mergeFrom(final CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            final int tag = codedInputByteBufferNano.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                value = codedInputByteBufferNano.readString();
            }
            else {
                if (super.storeUnknownField(codedInputByteBufferNano, tag)) {
                    continue;
                }
                return this;
            }
        }
    }

    @Override
    public final void writeTo(final CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (this.value != null) {
            codedOutputByteBufferNano.writeString(1, this.value);
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}
