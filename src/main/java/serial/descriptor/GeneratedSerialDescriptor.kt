/*
 * Implements SerialDescriptor over a snapshot of a ClassSerialDescriptorBuilder: element names,
 * descriptors, annotations and optional flags are copied into arrays at construction, and index
 * lookups read those arrays. A name-to-index map serves getElementIndex. Equality and the lazily
 * cached hash rest on the serial name and type parameters, and equals also compares each element's
 * descriptor name and kind.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package serial.descriptor

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.internal.CachedNames

internal class GeneratedSerialDescriptor(
    override val serialName: String,
    override val kind: SerialKind,
    override val elementsCount: Int,
    typeParameters: List<SerialDescriptor>,
    builder: ClassSerialDescriptorBuilder
) : SerialDescriptor, CachedNames {

    override val isNullable: Boolean get() = false

    override val annotations: List<Annotation> = builder.annotations

    override val serialNames: Set<String> = builder.elementNames.toHashSet()

    /**
     * These arrays are copies taken once, so later edits to the builder do not show here; the
     * index getters throw for an index outside the array bounds.
     */
    private val elementNamesArray = builder.elementNames.toTypedArray()
    private val elementDescriptors = builder.elementDescriptors.toTypedArray()
    private val elementAnnotations = builder.elementAnnotations.toTypedArray()
    private val elementOptional = builder.elementOptionality.toBooleanArray()
    /**
     * If element names repeat, associate keeps the last index for that name.
     */
    private val nameToIndex =
        elementNamesArray.withIndex().associate { (index, value) -> value to index }

    private val typeParameterDescriptors: Array<SerialDescriptor> = typeParameters.toTypedArray()

    /**
     * With no type parameters the fold yields 1, so the hash is serialName.hashCode() * 31 + 1;
     * elements play no part.
     */
    private val hashCodeLazy: Lazy<Int> = lazy {
        serialName.hashCode() * 31 +
                typeParameterDescriptors.fold(1) { hash, type ->
                    hash * 31 + type.serialName.hashCode()
                }
    }

    override fun getElementIndex(name: String): Int = nameToIndex[name] ?: CompositeDecoder.UNKNOWN_NAME

    override fun getElementName(index: Int): String = elementNamesArray[index]

    override fun getElementAnnotations(index: Int): List<Annotation> = elementAnnotations[index]

    override fun getElementDescriptor(index: Int): SerialDescriptor = elementDescriptors[index]

    override fun isElementOptional(index: Int): Boolean = elementOptional[index]

    /**
     * Element names, annotations and optionality are not compared. Two descriptors match when
     * their serial names, type parameters and counts agree and, for each element, the descriptor
     * serial name and kind agree.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GeneratedSerialDescriptor) return false
        if (serialName != other.serialName) return false
        if (!typeParameterDescriptors.contentEquals(other.typeParameterDescriptors)) return false
        if (elementsCount != other.elementsCount) return false
        for (index in 0 until elementsCount) {
            if (elementDescriptors[index].serialName != other.getElementDescriptor(index).serialName) return false
            if (elementDescriptors[index].kind != other.getElementDescriptor(index).kind) return false
        }
        return true
    }

    override fun hashCode(): Int = hashCodeLazy.value

    /**
     * Prints, for example, "Foo(a: kotlin.Int, b: kotlin.String)" from each element name and its
     * descriptor's serial name.
     */
    override fun toString(): String {
        return (0 until elementsCount).joinToString(
            ", ", prefix = "$serialName(", postfix = ")"
        ) { getElementName(it) + ": " + getElementDescriptor(it).serialName }
    }
}
