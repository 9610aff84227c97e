/*
 * Protobuf nano message with two optional fixed32 fields, numbers 1 and 2; MetricsReportBuilder
 * fills one per component sample with values from AppUtils.sha1Int. computeSerializedSize, writeTo
 * and mergeFrom each switch on kind, but both branches run the same code, so every kind behaves
 * alike. A field left null adds no bytes and is not written, so sizing and writing must keep the
 * same null checks and field order. cachedSize starts at -1, which the nano base class treats as
 * not yet computed.
 */
package com.yandex.pulse.metrics;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

public final class Fixed32Pair extends ExtendableMessageNano {
	
    public static volatile Fixed32Pair[] _emptyArray;
    public static volatile Fixed32Pair[] _emptyTagArray;
	public final int kind;
    /**
     * Boxed so that null can mean the field is absent from the wire.
     */
    public Integer first;
    public Integer second;

    /**
     * Both branches reset the fields to absent and drop unknown data; MetricsReportBuilder passes
     * 0.
     */
    public Fixed32Pair(int arg) {
        kind = arg;
        switch (kind) {
            case 1:
                first = null;
                second = null;
                unknownFieldData = null;
                cachedSize = -1;
                return;
            default:
                first = null;
                second = null;
                unknownFieldData = null;
                cachedSize = -1;
                return;
        }
    }

    /**
     * Starts from the base size, which covers stored unknown fields, then adds 5 bytes per present
     * field: one tag byte plus four fixed bytes. With both fields set and no unknown data the
     * result is 10.
     */
    @Override
    public final int computeSerializedSize() {
    	switch (kind) {
    		case 0: {
    	        int size = super.computeSerializedSize();
    	        if (first != null) {
    	            size += CodedOutputByteBufferNano.computeFixed32Size(1, first);
    	        }
    	        if (second != null) {
    	            size += CodedOutputByteBufferNano.computeFixed32Size(2, second);
    	        }
    	        return size;
    		}
    		default: {
    	        int size = super.computeSerializedSize();
    	        if (first != null) {
    	            size += CodedOutputByteBufferNano.computeFixed32Size(1, first);
    	        }
    	        if (second != null) {
    	            size += CodedOutputByteBufferNano.computeFixed32Size(2, second);
    	        }
    	        return size;
    		}
		}
    }

    /**
     * Reads tags until 0, the end of input. Tag 13 is field 1 with wire type 5 (1 << 3 | 5) and
     * tag 21 is field 2 (2 << 3 | 5); a repeated tag overwrites the earlier value. Any other tag
     * is kept through storeUnknownField, and parsing stops early, returning this, when that call
     * returns false, as it does for an end-group tag.
     */
    @Override
    public final MessageNano mergeFrom(final CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
    	switch (kind) {
    		case 0: {
            	while (true) {
                    final int tag = codedInputByteBufferNano.readTag();
                    if (tag == 0) {
                        return this;
                    }
                    if (tag == 13) {
                        first = codedInputByteBufferNano.readFixed32();
                    }
                    else {
                        if (tag != 21) {
                            if (super.storeUnknownField(codedInputByteBufferNano, tag)) {
                                continue;
                            }
                            return this;
                        }
                        else {
                            second = codedInputByteBufferNano.readFixed32();
                        }
                    }
                }
    	    }
    		
    		default: {
    	    	while (true) {
                    final int tag = codedInputByteBufferNano.readTag();
                    if (tag == 0) {
                        return this;
                    }
                    if (tag == 13) {
                        first = codedInputByteBufferNano.readFixed32();
                    }
                    else {
                        if (tag != 21) {
                            if (super.storeUnknownField(codedInputByteBufferNano, tag)) {
                                continue;
                            }
                            return this;
                        }
                        else {
                            second = codedInputByteBufferNano.readFixed32();
                        }
                    }
                }
    	    }
		}
    }

    /**
     * Writes field 1 before field 2 and then the stored unknown fields, in the same order
     * computeSerializedSize counts them.
     */
    @Override
    public final void writeTo(final CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
    	switch (kind) {
    		case 0: {
    	        if (first != null) {
    	            codedOutputByteBufferNano.writeFixed32(1, first);
    	        }
    	        if (second != null) {
    	            codedOutputByteBufferNano.writeFixed32(2, second);
    	        }
    	        super.writeTo(codedOutputByteBufferNano);
    	        return;
    	    }
    		
    		default: {
    	        if (first != null) {
    	            codedOutputByteBufferNano.writeFixed32(1, first);
    	        }
    	        if (second != null) {
    	            codedOutputByteBufferNano.writeFixed32(2, second);
    	        }
    	        super.writeTo(codedOutputByteBufferNano);
    	        return;
    	    }
		}
    }
}
