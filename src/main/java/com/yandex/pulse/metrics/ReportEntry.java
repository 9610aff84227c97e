/*
 * Protobuf nano message with two layouts chosen by kind. Kind 0, as MetricsReportBuilder builds
 * it, holds an embedded BreakdownProto as field 1 and repeated HistogramProto messages as field 2;
 * any other kind holds an optional bool as field 1 and an int32 field 2 restricted to 0 through 8.
 * value and values are untyped, so every method casts them according to kind and a mismatched
 * assignment throws ClassCastException. Null fields and null array elements are skipped both when
 * sizing and when writing.
 */
package com.yandex.pulse.metrics;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;

public final class ReportEntry extends ExtendableMessageNano {

    public static volatile ReportEntry[] _emptyArray;
    public final int kind;
    /**
     * BreakdownProto for kind 0, Boolean otherwise.
     */
    public Object value;
    /**
     * HistogramProto[] for kind 0, Integer otherwise; both types are Serializable.
     */
    public Serializable values;

    /**
     * Kind 1 starts with both fields absent; any other kind starts values as
     * HistogramProto.emptyArray().
     */
    public ReportEntry(int arg) {
        kind = arg;
        switch (kind) {
            case 1:
                value = null;
                values = null;
                unknownFieldData = null;
                cachedSize = -1;
                return;
            default:
                value = null;
                values = HistogramProto.emptyArray();
                unknownFieldData = null;
                cachedSize = -1;
                return;
        }
    }

    /**
     * Kind 0 adds the embedded breakdown as tag, length varint and its own size, then each
     * non-null histogram as its own field-2 entry. The other kind adds 2 bytes for a present bool
     * and, for values 0 to 8, 2 bytes for the int32 (one tag byte and one varint byte), so both
     * present give 4 plus unknown data.
     */
    @Override
    public final int computeSerializedSize() {
        switch (kind) {
            case 0: {
                int i2 = super.computeSerializedSize();
                final BreakdownProto breakdownProto = ((BreakdownProto) value);
                if (breakdownProto != null) {
                    i2 += CodedOutputByteBufferNano.computeMessageSize(1, breakdownProto);
                }
                final HistogramProto[] objArr = (HistogramProto[]) values;
                if (objArr != null && objArr.length > 0) {
                    int i = 0;
                    while (true) {
                        final HistogramProto[] objArr2 = (HistogramProto[]) values;
                        if (i >= objArr2.length) {
                            break;
                        }
                        HistogramProto obj = objArr2[i];
                        if (obj != null) {
                            i2 += CodedOutputByteBufferNano.computeMessageSize(2, obj);
                        }
                        i = i + 1;
                    }
                }
                return i2;
            }
            default: {
                int i = super.computeSerializedSize();
                Boolean bool = (Boolean) value;
                if (bool != null) {
                    i += CodedOutputByteBufferNano.computeBoolSize(1, bool);
                }
                Integer int_ = (Integer) values;
                if (int_ != null) {
                    return i + CodedOutputByteBufferNano.computeInt32Size(2, int_);
                }
                return i;
            }
        }
    }

    /**
     * Reads tags until 0. Parsing stops early, returning this, when storeUnknownField returns
     * false, as it does for an end-group tag.
     */
    @Override
    public final MessageNano mergeFrom(final CodedInputByteBufferNano codedInputByteBufferNano) throws InvalidProtocolBufferNanoException, UnsupportedEncodingException {
        switch (kind) {
            case 0: {
                while (true) {
                    final HistogramProto[] objArr;
                    final int i;
                    int tag = codedInputByteBufferNano.readTag();
                    if (tag == 0) {
                        return this;
                    }
                    // Tag 10 is field 1, length-delimited (1 << 3 | 2); tag 18 is field 2,
                    // length-delimited (2 << 3 | 2).
                    if (tag != 10) {
                        if (tag != 18) {
                            if (!super.storeUnknownField(codedInputByteBufferNano, tag)) {
                                return this;
                            } else {
                                continue;
                            }
                        } else {
                            // getRepeatedFieldArrayLength counts the consecutive tag-18 entries
                            // starting here, and the new array appends that many after the
                            // existing ones. tag is reused as the write index, starting at the old
                            // length; every element but the last is followed by readTag to consume
                            // the next tag 18, while the tag after the last element is left for
                            // the outer loop. With 2 stored and 3 incoming, the array grows to 5
                            // and slots 2 to 4 are filled.
                            i = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 18);
                            objArr = (HistogramProto[]) values;
                            if (objArr == null) {
                                tag = 0;
                            } else {
                                tag = objArr.length;
                            }
                            final HistogramProto[] objArr2 = new HistogramProto[tag + i];
                            if (tag != 0) {
                                System.arraycopy(objArr, 0, objArr2, 0, tag);
                            }
                            while (tag < objArr2.length - 1) {
                                objArr2[tag] = new HistogramProto();
                                codedInputByteBufferNano.readMessage(objArr2[tag]);
                                codedInputByteBufferNano.readTag();
                                ++tag;
                            }
                            objArr2[tag] = new HistogramProto();
                            codedInputByteBufferNano.readMessage(objArr2[tag]);
                            values = objArr2;
                        }
                    } else {
                        // The breakdown is created as kind 1 on first sight; later occurrences of
                        // field 1 merge into the same instance, as protobuf does for embedded
                        // messages.
                        if ((BreakdownProto) value == null) {
                            value = new BreakdownProto(1);
                        }
                        codedInputByteBufferNano.readMessage((BreakdownProto) value);
                    }
                }
            }
            default: {
                while (true) {
                    final int tag = codedInputByteBufferNano.readTag();
                    if (tag == 0) {
                        return this;
                    }
                    // Tag 8 is field 1 as a varint, read as a bool; tag 16 is field 2 as a varint.
                    if (tag != 8) {
                        if (tag == 16) {
                            // A number outside 0 to 8 is not stored in values: the stream is
                            // rewound to before it and the whole field is kept as unknown data,
                            // which writeTo emits again through the base class.
                            final int position = codedInputByteBufferNano.getPosition();
                            final int int32 = codedInputByteBufferNano.readInt32();
                            switch (int32) {
                                default: {
                                    codedInputByteBufferNano.rewindToPosition(position);
                                    super.storeUnknownField(codedInputByteBufferNano, tag);
                                    continue;
                                }
                                case 0:
                                case 1:
                                case 2:
                                case 3:
                                case 4:
                                case 5:
                                case 6:
                                case 7:
                                case 8:
                                    values = int32;
                                    continue;
                            }
                        } else {
                            if (super.storeUnknownField(codedInputByteBufferNano, tag)) {
                                continue;
                            }
                            return this;
                        }
                    }
                    else {
                        value = codedInputByteBufferNano.readBool();
                    }
                }
            }
        }
    }

    /**
     * Writes in the same field order and with the same null skipping as computeSerializedSize,
     * then any unknown fields, so the two methods must change together.
     */
    @Override
    public final void writeTo(final CodedOutputByteBufferNano codedOutputByteBufferNano) throws CodedOutputByteBufferNano.OutOfSpaceException, UnsupportedEncodingException {
        switch (kind) {
            case 0: {
                final BreakdownProto breakdownProto = ((BreakdownProto) value);
                if (breakdownProto != null) {
                    codedOutputByteBufferNano.writeMessage(1, breakdownProto);
                }
                final HistogramProto[] objArr = (HistogramProto[]) values;
                if (objArr != null && objArr.length > 0) {
                    for (int i = 0; i < ((HistogramProto[]) values).length; ++i) {
                        final HistogramProto[] objArr2 = (HistogramProto[]) values;
                        if (objArr2[i] != null) {
                            codedOutputByteBufferNano.writeMessage(2, objArr2[i]);
                        }
                    }
                }
                super.writeTo(codedOutputByteBufferNano);
                break;
            }
            default: {
                final Boolean b = (Boolean) value;
                if (b != null) {
                    codedOutputByteBufferNano.writeBool(1, b);
                }
                final Integer n = (Integer) values;
                if (n != null) {
                    codedOutputByteBufferNano.writeInt32(2, n);
                }
                super.writeTo(codedOutputByteBufferNano);
                break;
            }
        }
    }
}
