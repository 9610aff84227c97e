/*
 * Top-level nano protobuf report. It carries session and client ids, a channel, a report type, app
 * and device info, a stability entry, a repeated list of histogram pairs and a breakdown message.
 * writeTo emits fields in ascending number order, 2 through 1000, followed by unknown fields, and
 * computeSerializedSize must visit the same fields so a buffer is sized exactly. mergeFrom appends
 * histogram entries to any already present and accepts only report types 0 to 4. It routes other
 * report-type values and unknown tags into unknownFieldData, so they survive a round trip.
 */
package com.yandex.pulse.metrics;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano.OutOfSpaceException;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.UnsupportedEncodingException;

public final class UmaReportProto extends ExtendableMessageNano {
    public String sessionId;
    public Integer reportType;
    public String channel;
    public AppInfoProto appInfo;
    public SystemProfileProto deviceInfo;
    public ReportEntry stabilityInfo;
    public Fixed32Pair[] histograms;
    public BreakdownProto breakdown;
    public String clientId;

    public UmaReportProto() {
        super();
        sessionId = null;
        reportType = null;
        channel = null;
        appInfo = null;
        deviceInfo = null;
        stabilityInfo = null;
        // One empty array is shared across instances. The check is repeated inside the global nano
        // lock so that concurrent constructors create it only once.
        if (Fixed32Pair.emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (Fixed32Pair.emptyArray == null) {
                    Fixed32Pair.emptyArray = new Fixed32Pair[0];
                }
            }
        }
        // histograms is non-null after construction; the size and write paths also tolerate a null
        // array or null entries.
        histograms = Fixed32Pair.emptyArray;
        breakdown = null;
        clientId = null;
        unknownFieldData = null;
        cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        String session = sessionId;
        if (session != null) {
            size += CodedOutputByteBufferNano.computeStringSize(2, session);
        }
        String channel = this.channel;
        if (channel != null) {
            size += CodedOutputByteBufferNano.computeStringSize(4, channel);
        }
        AppInfoProto appInfo = this.appInfo;
        if (appInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(5, appInfo);
        }
        SystemProfileProto device = deviceInfo;
        if (device != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(6, device);
        }
        Fixed32Pair[] histograms = this.histograms;
        // Each non-null pair adds its own tagged, length-prefixed size under field 9. Null entries
        // are skipped, so an array of a, null, b contributes two messages.
        if (histograms != null && histograms.length > 0) {
            int size2 = size;
            int index = 0;
            while (index < histograms.length) {
                Fixed32Pair pair = histograms[index];
                if (pair != null) {
                    size2 += CodedOutputByteBufferNano.computeMessageSize(9, pair);
                }
                index++;
            }
            size = size2;
        }
        Integer type = reportType;
        if (type != null) {
            size += CodedOutputByteBufferNano.computeInt32Size(10, type);
        }
        ReportEntry info = stabilityInfo;
        if (info != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(13, info);
        }
        session = clientId;
        if (session != null) {
            size += CodedOutputByteBufferNano.computeStringSize(26, session);
        }
        BreakdownProto breakdown = this.breakdown;
        if (breakdown != null) {
            // Field 1000 needs a two-byte tag because 1000 times 8 plus 2 is 8002, which exceeds
            // 127; computeMessageSize accounts for this.
            size += CodedOutputByteBufferNano.computeMessageSize(1000, breakdown);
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
            // Tags are field times 8 plus wire type; for example, 210 is field 26 and 8002 is
            // field 1000, both length-delimited.
            if (field == 18) {
                sessionId = buffer.readString();
            } else if (field == 34) {
                channel = buffer.readString();
            } else if (field == 42) {
                if (appInfo == null) {
                    appInfo = new AppInfoProto();
                }
                buffer.readMessage(appInfo);
            } else if (field == 50) {
                if (deviceInfo == null) {
                    deviceInfo = new SystemProfileProto();
                }
                buffer.readMessage(deviceInfo);
            } else if (field == 74) {
                // Counts how many field-9 entries follow back to back, the current one included,
                // without consuming them, so the array grows once per run.
                int length = WireFormatNano.getRepeatedFieldArrayLength(buffer, 74);
                Fixed32Pair[] pairs = histograms;
                int count = pairs == null ? 0 : pairs.length;
                int length2 = length + count;
                // New entries go after the existing ones. For example, 2 kept pairs and a run of 3
                // give a 5-element array, and slots 2 to 4 are filled here.
                Fixed32Pair[] newPairs = new Fixed32Pair[length2];
                if (count != 0) {
                    System.arraycopy(pairs, 0, newPairs, 0, count);
                }
                int index = count;
                while (true) {
                    if (index < length2 - 1) {
                        newPairs[index] = new Fixed32Pair(1);
                        buffer.readMessage(newPairs[index]);
                        // Between entries of a run, the next tag is known to be 74 and is consumed
                        // here. After the last entry, the outer loop's readTag reads whatever
                        // follows.
                        buffer.readTag();
                        index++;
                    } else {
                        newPairs[index] = new Fixed32Pair(1);
                        buffer.readMessage(newPairs[index]);
                        histograms = newPairs;
                        break;
                    }
                }
            } else if (field == 80) {
                // The start position is remembered so that an unsupported value can be stored as
                // raw bytes.
                int startPos = buffer.getPosition();
                int reportType = buffer.readInt32();
                switch (reportType) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                        this.reportType = Integer.valueOf(reportType);
                        break;
                    default:
                        // A value outside 0 to 4, such as 7, leaves reportType unchanged and is
                        // stored as an unknown field, so writeTo emits it again.
                        buffer.rewindToPosition(startPos);
                        storeUnknownField(buffer, field);
                        break;
                }
            } else if (field == 106) {
                if (stabilityInfo == null) {
                    stabilityInfo = new ReportEntry(1);
                }
                buffer.readMessage(stabilityInfo);
            } else if (field == 210) {
                clientId = buffer.readString();
            } else if (field == 8002) {
                if (breakdown == null) {
                    breakdown = new BreakdownProto(2);
                }
                buffer.readMessage(breakdown);
            } else if (!storeUnknownField(buffer, field)) {
                break;
            }
        }
        return this;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws OutOfSpaceException, UnsupportedEncodingException {
        String session = sessionId;
        if (session != null) {
            output.writeString(2, session);
        }
        String channel = this.channel;
        if (channel != null) {
            output.writeString(4, channel);
        }
        AppInfoProto appInfo = this.appInfo;
        if (appInfo != null) {
            output.writeMessage(5, appInfo);
        }
        SystemProfileProto device = deviceInfo;
        if (device != null) {
            output.writeMessage(6, device);
        }
        Fixed32Pair[] histograms = this.histograms;
        if (histograms != null && histograms.length > 0) {
            int index = 0;
            while (index < histograms.length) {
                Fixed32Pair pair = histograms[index];
                if (pair != null) {
                    output.writeMessage(9, pair);
                }
                index++;
            }
        }
        Integer type = reportType;
        if (type != null) {
            output.writeInt32(10, type);
        }
        ReportEntry info = stabilityInfo;
        if (info != null) {
            output.writeMessage(13, info);
        }
        session = clientId;
        if (session != null) {
            output.writeString(26, session);
        }
        BreakdownProto breakdown = this.breakdown;
        if (breakdown != null) {
            output.writeMessage(1000, breakdown);
        }
        // Unknown fields, including rejected report types, are written last, after field 1000.
        super.writeTo(output);
    }
}
