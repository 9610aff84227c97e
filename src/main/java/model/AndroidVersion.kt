package model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * An app version such as "2.14.0", as onboardings bound the versions they show on; compared part
 * by part as numbers (a missing part counts as 0).
 */
@Serializable(with = AndroidVersionSerializer::class)
class AndroidVersion(val parts: List<Int>) : Comparable<AndroidVersion> {
    override fun compareTo(other: AndroidVersion): Int {
        for (i in 0 until maxOf(parts.size, other.parts.size)) {
            val c = parts.getOrElse(i) { 0 }.compareTo(other.parts.getOrElse(i) { 0 })
            if (c != 0) return c
        }
        return 0
    }

    override fun toString() = parts.joinToString(".")

    companion object {
        fun parse(text: String) = AndroidVersion(text.split('.').map { it.trim().toInt() })
    }
}

/** Reads and writes an AndroidVersion as its text. */
object AndroidVersionSerializer : KSerializer<AndroidVersion> {
    override val descriptor = PrimitiveSerialDescriptor("model.AndroidVersion", PrimitiveKind.STRING)
    override fun serialize(encoder: Encoder, value: AndroidVersion) = encoder.encodeString(value.toString())
    override fun deserialize(decoder: Decoder) = AndroidVersion.parse(decoder.decodeString())
}
