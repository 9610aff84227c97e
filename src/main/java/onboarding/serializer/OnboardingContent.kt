/*
 * Models the served onboarding JSON in the shape that kotlinx.serialization's generated
 * serializers build. Each class names its own serializer, keeps a companion table of element
 * serializers in element order, and has a secondary constructor that takes the seen-fields mask
 * seen0. That constructor checks seen0 against the class's required bits and calls missing, which
 * throws, when a required element was not read. Optional elements are passed on, or set to null
 * where their bit is unset. The opt-in is needed because throwMissingFieldException is internal
 * serialization API.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package onboarding.serializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import model.AndroidVersion
import model.AndroidVersionSerializer

/** The onboardings the experiments serve under "onboardings": one Result each. */
@Serializable(with = OnboardingContentSerializer::class)
class OnboardingContent(val list: List<Result>) {
    /**
     * A null list means the element was not read, so missing reports it against the required mask
     * 1, since list is element 0.
     */
    constructor(seen0: Int, list: List<Result>?) : this(list ?: missing(seen0, 1, OnboardingContentSerializer.descriptor))

    companion object {
        // @JvmField makes the table a plain static field with no getter; slot 0 is the list
        // serializer for Result.
        @JvmField
        val serializers: Array<KSerializer<Any>> = slots(ListSerializer(ResultSerializer))
    }
}

/** One onboarding: its pages (screens), on which Android versions it shows, and whether at start-up. */
@Serializable(with = ResultSerializer::class)
class Result(
    val id: Int,
    val name: String,
    val status: String,
    val screens: List<Screen>,
    val androidEnabled: Boolean,
    val minAndroidVersion: AndroidVersion? = null,
    val maxAndroidVersion: AndroidVersion? = null,
    val showOnStartup: Boolean,
    val progressTimeToReadSec: Int,
) {
    /**
     * 415 is 511 (elements 0 to 8) minus 32 and 64, the bits of the two versions, so every other
     * element is required. The single check on id guards them all: missing throws before the !!
     * below run. For example, seen0 = 447 passes, while 414 (no id bit) throws. If bit 32 or 64 is
     * unset, that version becomes null whatever was passed.
     */
    constructor(
        seen0: Int, id: Int, name: String?, status: String?, screens: List<Screen>?, androidEnabled: Boolean,
        minAndroidVersion: AndroidVersion?, maxAndroidVersion: AndroidVersion?, showOnStartup: Boolean, progressTimeToReadSec: Int,
    ) : this(
        if (seen0 and 415 == 415) id else missing(seen0, 415, ResultSerializer.descriptor),
        name!!, status!!, screens!!, androidEnabled,
        if (seen0 and 32 != 0) minAndroidVersion else null,
        if (seen0 and 64 != 0) maxAndroidVersion else null,
        showOnStartup, progressTimeToReadSec,
    )

    companion object {
        // Slot i serializes element i: slot 3 handles screens, and slots 5 and 6 handle the two
        // versions.
        @JvmField
        val serializers: Array<KSerializer<Any>> = slots(
            IntSerializerSlot, IntSerializerSlot, IntSerializerSlot, ListSerializer(ScreenSerializer), IntSerializerSlot,
            AndroidVersionSerializer, AndroidVersionSerializer, IntSerializerSlot, IntSerializerSlot,
        )
    }
}

/** One page of an onboarding; styleJson holds its ScreenStylesResponse as JSON text. */
@Serializable(with = ScreenSerializer::class)
class Screen(
    val id: Int,
    val titleRu: String? = null,
    val titleEn: String? = null,
    val descriptionRu: String? = null,
    val descriptionEn: String? = null,
    val imageRu: String? = null,
    val imageEn: String? = null,
    val position: Int,
    val needsCloseButton: Boolean,
    val buttons: List<Button>,
    val styleJson: String? = null,
    val externalValue: String? = null,
) {
    /**
     * 897 is 512+256+128+1, bits 9, 8, 7 and 0: buttons, needsCloseButton, position and id, the
     * four elements with no default. Titles, descriptions, images, styleJson and externalValue may
     * be absent and are passed on as given.
     */
    constructor(
        seen0: Int, id: Int, titleRu: String?, titleEn: String?, descriptionRu: String?, descriptionEn: String?,
        imageRu: String?, imageEn: String?, position: Int, needsCloseButton: Boolean, buttons: List<Button>?,
        styleJson: String?, externalValue: String?,
    ) : this(
        if (seen0 and 897 == 897) id else missing(seen0, 897, ScreenSerializer.descriptor),
        titleRu, titleEn, descriptionRu, descriptionEn, imageRu, imageEn, position, needsCloseButton, buttons!!,
        styleJson, externalValue,
    )

    companion object {
        @JvmField
        val serializers: Array<KSerializer<Any>> = slots(
            IntSerializerSlot, IntSerializerSlot, IntSerializerSlot, IntSerializerSlot, IntSerializerSlot, IntSerializerSlot, IntSerializerSlot, IntSerializerSlot, IntSerializerSlot, ListSerializer(ButtonSerializer), IntSerializerSlot, IntSerializerSlot,
        )
    }
}

/** A button of a page: its action (actionType, actionValue) and its look. */
@Serializable(with = ButtonSerializer::class)
class Button(
    val id: Int,
    val position: Int,
    val titleRu: String,
    val titleEn: String,
    val actionType: String,
    val actionValue: String,
    val type: ItemStyle,
) {
    /**
     * 127 covers bits 0 to 6, so all seven elements are required, and a missing one throws before
     * the !! run.
     */
    constructor(
        seen0: Int, id: Int, position: Int, titleRu: String?, titleEn: String?, actionType: String?,
        actionValue: String?, type: ItemStyle?,
    ) : this(
        if (seen0 and 127 == 127) id else missing(seen0, 127, ButtonSerializer.descriptor),
        position, titleRu!!, titleEn!!, actionType!!, actionValue!!, type!!,
    )

    companion object {
        // Slot 6, the type element, is the only slot decoded through an enum serializer.
        @JvmField
        val serializers: Array<KSerializer<Any>> = slots(IntSerializerSlot, IntSerializerSlot, IntSerializerSlot, IntSerializerSlot, IntSerializerSlot, IntSerializerSlot, ItemStyle.serializer())
    }
}

/** The look of a page button. */
@Serializable
enum class ItemStyle {
    /**
     * The JSON holds these lowercase serial names, not the constant names.
     */
    @SerialName("primary")
    PRIMARY,
    @SerialName("secondary")
    SECONDARY,
    @SerialName("text")
    TEXT,
}

/** A page's style, every field optional (styleJson of a Screen). */
@Serializable(with = ScreenStylesResponseSerializer::class)
class ScreenStylesResponse(
    val backgroundColor: String? = null,
    val progressColor: String? = null,
    val textVerticalAlign: Alignment? = null,
    val textHorizAlign: TextSize? = null,
    val textColor: String? = null,
    val imagePosition: PageLoadAction? = null,
    val extraValueLineClamp: Int? = null,
    val extraValueFontSize: FontSize? = null,
) {
    /**
     * seen0 is ignored: every element defaults to null, so none is required and no missing-field
     * check is made.
     */
    constructor(
        seen0: Int, backgroundColor: String?, progressColor: String?, textVerticalAlign: Alignment?, textHorizAlign: TextSize?,
        textColor: String?, imagePosition: PageLoadAction?, extraValueLineClamp: Int?, extraValueFontSize: FontSize?,
    ) : this(backgroundColor, progressColor, textVerticalAlign, textHorizAlign, textColor, imagePosition, extraValueLineClamp, extraValueFontSize)

    companion object {
        // Slots 2, 3, 5 and 7 hold the enum serializers of textVerticalAlign, textHorizAlign,
        // imagePosition and extraValueFontSize, in element order.
        @JvmField
        val serializers: Array<KSerializer<Any>> = slots(
            IntSerializerSlot, IntSerializerSlot, Alignment.serializer(), TextSize.serializer(), IntSerializerSlot,
            PageLoadAction.serializer(), IntSerializerSlot, FontSize.serializer(),
        )
    }
}

/** Slots of the serializer tables that the generated serializers never read (plain elements). */
private val IntSerializerSlot: KSerializer<*> = Int.serializer()

/** A serializer table as the generated serializers read it (each slot typed as Any). */
@Suppress("UNCHECKED_CAST")
private fun slots(vararg serializers: KSerializer<*>): Array<KSerializer<Any>> =
    Array(serializers.size) { serializers[it] as KSerializer<Any> }

/**
 * Raises the library's MissingFieldException for the required bits absent from seen0. It is typed
 * Nothing so the constructors above can call it inside an expression.
 */
private fun missing(seen0: Int, required: Int, descriptor: SerialDescriptor): Nothing {
    throwMissingFieldException(seen0, required, descriptor)
    // Gives the body its Nothing ending; it runs only if the library call returns.
    error("unreachable")
}
