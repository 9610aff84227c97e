/*
 * Converts announcement records to and from a kotlinx.serialization format as a fixed structure of
 * 22 elements, reading them in whatever order the decoder yields and writing them back in index
 * order. The init block builds the descriptor, and its element names and positions are the indices
 * that childSerializers, deserialize and serialize all rely on, so the three must stay aligned.
 * deserialize gathers values into locals plus a bit mask of the indices it has read, then builds
 * Announcement in one constructor call. serialize reads the properties straight back out. Elements
 * 19 to 21 are nullable and go through h_2.a; the others are strings, except the integers at 0 and
 * 14.
 */
package app.announcements.data

import de.t_2
import ee.h_2
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Being an object, its descriptor is built once, in init, the first time the serializer is
 * touched.
 */
object AnnouncementSerializer : GeneratedSerializer<Announcement> {
    
    /**
     * Assigned only in init; it lists 22 required elements whose positions are the indices used
     * everywhere else in this object.
     */
    override val descriptor: SerialDescriptor
    
    /**
     * One serializer per element in index order: Int for 0 (id) and 14 (priority), String for the
     * other plain elements, and h_2.a made nullable for 19, 20 and 21, so a null there is accepted
     * in place of a value. Reordering this array without reordering the descriptor would pair
     * elements with the wrong serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(
            Int.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            Int.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            h_2.a.nullable,
            h_2.a.nullable,
            h_2.a.nullable
        )
    }
    
    /**
     * Reads elements until the decoder signals the end, so keys may arrive in any order. Each
     * index routes to one local, and bit 1 shl index is ORed into seen. Elements that never arrive
     * leave their local at its start value, 0 for the integers and null for the rest, and leave
     * their bit clear.
     */
    override fun deserialize(decoder: Decoder): Announcement {
        // These start values are placeholders; the seen mask, not these values, records whether an
        // element was actually read.
        var id: Int = 0
        var stringType: String? = null
        var imageLink: String? = null
        var link: String? = null
        var title: String? = null
        // Bit i is set when index i is decoded. For example, input carrying only id and priority
        // gives 1 or 16384 = 16385, with bits 0 and 14 set.
        var seen: Int = 0
        var titleEn: String? = null
        var iconLink: String? = null
        var iconName: String? = null
        var iconNameEn: String? = null
        var contentBody: String? = null
        var contentBodyEn: String? = null
        var contentHeader: String? = null
        var contentHeaderEn: String? = null
        var description: String? = null
        var descriptionEn: String? = null
        var priority: Int = 0
        var buttonTitle: String? = null
        var buttonTitleEn: String? = null
        var backgroundImage: String? = null
        var timerDateTime: t_2? = null
        var startDateTime: t_2? = null
        var endDateTime: t_2? = null
        // Loop flag, set only when decodeElementIndex reports the end of the structure.
        var stop: Boolean = false
        // Every read below goes through subReader, which is closed with endStructure after the
        // loop.
        val subReader = decoder.beginStructure(descriptor)
        while (!stop) {
            // -1 is the library's end-of-structure value, and 0 to 21 are positions in the
            // descriptor. Any other number falls through every branch to UnknownFieldException.
            val index = subReader.decodeElementIndex(descriptor)
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            if (index != 3) {
                                if (index != 4) {
                                    if (index != 5) {
                                        if (index != 6) {
                                            if (index != 7) {
                                                if (index != 8) {
                                                    if (index != 9) {
                                                        if (index != 10) {
                                                            if (index != 11) {
                                                                if (index != 12) {
                                                                    if (index != 13) {
                                                                        if (index != 14) {
                                                                            if (index != 15) {
                                                                                if (index != 16) {
                                                                                    if (index != 17) {
                                                                                        if (index != 18) {
                                                                                            if (index != 19) {
                                                                                                if (index != 20) {
                                                                                                    if (index != 21) {
                                                                                                        // Reached for any index above 21, or any negative
                                                                                                        // index other than -1, and aborts the whole decode.
                                                                                                        throw UnknownFieldException(index)
                                                                                                    } else {
                                                                                                        // The current value is passed as the previous value,
                                                                                                        // so with a repeated key h_2.a receives the earlier
                                                                                                        // result. A decoded null still sets the bit.
                                                                                                        endDateTime = subReader.decodeNullableSerializableElement(descriptor, 21, h_2.a, endDateTime) as t_2?
                                                                                                        seen = seen.or(2097152)
                                                                                                    }
                                                                                                } else {
                                                                                                    startDateTime = subReader.decodeNullableSerializableElement(descriptor, 20, h_2.a, startDateTime) as t_2?
                                                                                                    seen = seen.or(1048576)
                                                                                                }
                                                                                            } else {
                                                                                                timerDateTime = subReader.decodeNullableSerializableElement(descriptor, 19, h_2.a, timerDateTime) as t_2?
                                                                                                seen = seen.or(524288)
                                                                                            }
                                                                                        } else {
                                                                                            // String elements overwrite their local outright, so
                                                                                            // with a repeated key the last occurrence wins;
                                                                                            // repeating the OR changes nothing.
                                                                                            backgroundImage = subReader.decodeStringElement(descriptor, 18)
                                                                                            seen = seen.or(262144)
                                                                                        }
                                                                                    } else {
                                                                                        buttonTitleEn = subReader.decodeStringElement(descriptor, 17)
                                                                                        seen = seen.or(131072)
                                                                                    }
                                                                                } else {
                                                                                    buttonTitle = subReader.decodeStringElement(descriptor, 16)
                                                                                    seen = seen.or(65536)
                                                                                }
                                                                            } else {
                                                                                // Index 15 carries the serial name imageLink. Its
                                                                                // local is declared near the top, but it is passed
                                                                                // to the constructor after priority, in descriptor
                                                                                // order.
                                                                                imageLink = subReader.decodeStringElement(descriptor, 15)
                                                                                seen = seen.or(32768)
                                                                            }
                                                                        } else {
                                                                            // 1 shl 14 = 16384 marks priority; only this bit
                                                                            // tells a decoded 0 apart from the 0 start value.
                                                                            priority = subReader.decodeIntElement(descriptor, 14)
                                                                            seen = seen.or(16384)
                                                                        }
                                                                    } else {
                                                                        descriptionEn = subReader.decodeStringElement(descriptor, 13)
                                                                        seen = seen.or(8192)
                                                                    }
                                                                } else {
                                                                    description = subReader.decodeStringElement(descriptor, 12)
                                                                    seen = seen.or(4096)
                                                                }
                                                            } else {
                                                                contentHeaderEn = subReader.decodeStringElement(descriptor, 11)
                                                                seen = seen.or(2048)
                                                            }
                                                        } else {
                                                            contentHeader = subReader.decodeStringElement(descriptor, 10)
                                                            seen = seen.or(1024)
                                                        }
                                                    } else {
                                                        contentBodyEn = subReader.decodeStringElement(descriptor, 9)
                                                        seen = seen.or(512)
                                                    }
                                                } else {
                                                    contentBody = subReader.decodeStringElement(descriptor, 8)
                                                    seen = seen.or(256)
                                                }
                                            } else {
                                                iconNameEn = subReader.decodeStringElement(descriptor, 7)
                                                seen = seen.or(128)
                                            }
                                        } else {
                                            iconName = subReader.decodeStringElement(descriptor, 6)
                                            seen = seen.or(64)
                                        }
                                    } else {
                                        iconLink = subReader.decodeStringElement(descriptor, 5)
                                        seen = seen.or(32)
                                    }
                                } else {
                                    titleEn = subReader.decodeStringElement(descriptor, 4)
                                    seen = seen.or(16)
                                }
                            } else {
                                title = subReader.decodeStringElement(descriptor, 3)
                                seen = seen.or(8)
                            }
                        } else {
                            link = subReader.decodeStringElement(descriptor, 2)
                            seen = seen.or(4)
                        }
                    } else {
                        // The serial name type lands in stringType. The locals use their own
                        // names, such as title for name at index 3, so match them by index, not by
                        // name.
                        stringType = subReader.decodeStringElement(descriptor, 1)
                        seen = seen.or(2)
                    }
                } else {
                    id = subReader.decodeIntElement(descriptor, 0)
                    seen = seen.or(1)
                }
            } else {
                // End of this structure: the flag stops the loop, and continue jumps straight back
                // to the loop test.
                stop = true
                continue
            }
        }
        // Pairs with beginStructure on a normal exit. If an exception is thrown, it propagates and
        // this call is skipped.
        subReader.endStructure(descriptor)
        // Passes seen first, then the values in descriptor index order 0 to 21, whatever order the
        // input had.
        return Announcement(seen,id,stringType,link,title,titleEn,iconLink,iconName,iconNameEn,contentBody,contentBodyEn,contentHeader,contentHeaderEn,description,descriptionEn,priority,imageLink,buttonTitle,buttonTitleEn,backgroundImage,timerDateTime,startDateTime,endDateTime)
    }
    
    /**
     * Writes all 22 elements unconditionally and in index order, so output keys follow the
     * descriptor. The property names read here match the serial names in init.
     */
    override fun serialize(encoder: Encoder, value: Announcement) {
        val output = encoder.beginStructure(descriptor)
        output.encodeIntElement(descriptor,0,value.id)
        output.encodeStringElement(descriptor,1,value.type)
        output.encodeStringElement(descriptor,2,value.link)
        output.encodeStringElement(descriptor,3,value.name)
        output.encodeStringElement(descriptor,4,value.nameEn)
        output.encodeStringElement(descriptor,5,value.iconLink)
        output.encodeStringElement(descriptor,6,value.iconName)
        output.encodeStringElement(descriptor,7,value.iconNameEn)
        output.encodeStringElement(descriptor,8,value.contentBody)
        output.encodeStringElement(descriptor,9,value.contentBodyEn)
        output.encodeStringElement(descriptor,10,value.contentHeader)
        output.encodeStringElement(descriptor,11,value.contentHeaderEn)
        output.encodeStringElement(descriptor,12,value.description)
        output.encodeStringElement(descriptor,13,value.descriptionEn)
        output.encodeIntElement(descriptor,14,value.priority)
        output.encodeStringElement(descriptor,15,value.imageLink)
        output.encodeStringElement(descriptor,16,value.buttonText)
        output.encodeStringElement(descriptor,17,value.buttonTextEn)
        output.encodeStringElement(descriptor,18,value.backgroundImageLink)
        // A null property reaches the encoder as null instead of being handed to h_2.a; how a null
        // is written is up to the format.
        output.encodeNullableSerializableElement(descriptor,19,h_2.a,value.timerDateTime)
        output.encodeNullableSerializableElement(descriptor,20,h_2.a,value.startDateTime)
        output.encodeNullableSerializableElement(descriptor,21,h_2.a,value.endDateTime)
        // Closes the structure opened by beginStructure at the top of this method.
        output.endStructure(descriptor)
    }
    
    /**
     * Announcement has no type parameters, so there are no serializers to supply.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }
    
    /**
     * Runs once when the object is first used. The count 22 must equal the number of addElement
     * calls, and the order of those calls fixes each element's index.
     */
    init {
        // The first argument is the serial name of the described class, which formats may use in
        // output or error messages. Passing this ties the descriptor back to this serializer.
        val generatedDescriptor = PluginGeneratedSerialDescriptor("ru.yandex.team.app.shared.features.announcements.data.dto.AnnouncementsContent.Announcement", this, 22)
        // The false flag marks each element as not optional, so all 22 are treated as expected in
        // input.
        generatedDescriptor.addElement("id", false)
        generatedDescriptor.addElement("type", false)
        generatedDescriptor.addElement("link", false)
        generatedDescriptor.addElement("name", false)
        generatedDescriptor.addElement("nameEn", false)
        generatedDescriptor.addElement("iconLink", false)
        generatedDescriptor.addElement("iconName", false)
        generatedDescriptor.addElement("iconNameEn", false)
        generatedDescriptor.addElement("contentBody", false)
        generatedDescriptor.addElement("contentBodyEn", false)
        generatedDescriptor.addElement("contentHeader", false)
        generatedDescriptor.addElement("contentHeaderEn", false)
        generatedDescriptor.addElement("description", false)
        generatedDescriptor.addElement("descriptionEn", false)
        generatedDescriptor.addElement("priority", false)
        generatedDescriptor.addElement("imageLink", false)
        generatedDescriptor.addElement("buttonText", false)
        generatedDescriptor.addElement("buttonTextEn", false)
        generatedDescriptor.addElement("backgroundImageLink", false)
        generatedDescriptor.addElement("timerDateTime", false)
        generatedDescriptor.addElement("startDateTime", false)
        generatedDescriptor.addElement("endDateTime", false)
        descriptor = generatedDescriptor
    }
}
