package app.core3

import androidx.collection.MutableIntList
import androidx.collection.MutableIntObjectMap

class TableMapper(
    val source: MediaHelper
) : VectorSpecFactory {

    override fun vectorize(converter: VectorConverter): VectorizedSpec {
        val oldTable = source.data as MutableIntObjectMap<SizeKey>

        // Two extra slots leave room for the 0 and end keys added below.
        val newIndex = MutableIntList(oldTable.size + 2)
        val newValues = MutableIntObjectMap<VectorizedKeyframe>(oldTable.size)

        // Copy every entry, converting its value.
        oldTable.forEach { oldKey, oldValue ->
            newIndex.add(oldKey)
            newValues[oldKey] = VectorizedKeyframe(converter.toVector.invoke(oldValue.scale) as ValueVector, oldValue.target, oldValue.version)
        }

        // Make sure both 0 and the end index are present, then keep the keys ordered.
        if (!oldTable.containsKey(0)) newIndex.add(0, 0)
        if (!oldTable.containsKey(source.index)) newIndex.add(source.index)
        newIndex.sort()

        return VectorizedSpec(newIndex, newValues, source.index, DeletableAccountData.defaultTarget)
    }
}
