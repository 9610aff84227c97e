/*
 * Checks HardwareInfoProto's nano-protobuf encoding. Only the fields that were set are written, in
 * field-number order. Reading the bytes back restores those fields and leaves the unset ones null.
 */
package com.yandex.pulse.metrics

import com.google.protobuf.nano.MessageNano
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class HardwareInfoProtoTest {

    @Test
    fun setFieldsAreWrittenInTheWireFormatAndReadBackUnsetOnesLeftOut() {
        val info = HardwareInfoProto().apply { majorVersion = 35; brand = "ab"; buildId = "z" }

        // Each protobuf tag byte is the field number shifted left three bits plus the wire type.
        // Field 1 as a varint gives 8, field 3 as length-delimited gives 26, and field 7 gives 58;
        // each string is preceded by its length.
        val bytes = MessageNano.toByteArray(info)

        // field 1 varint 35, field 3 "ab", field 7 "z"; the unset minor version, model and kernel are absent
        assertArrayEquals(byteArrayOf(8, 35, 26, 2, 'a'.code.toByte(), 'b'.code.toByte(), 58, 1, 'z'.code.toByte()), bytes)
        val read = MessageNano.mergeFrom(HardwareInfoProto(), bytes)
        assertEquals(35, read.majorVersion)
        assertEquals("ab", read.brand)
        assertEquals("z", read.buildId)
        assertNull(read.minorVersion)
        assertNull(read.deviceModel)
    }
}
