/*
 * Wraps a list of Partition values so it can be iterated as a PartitionIterable, compared by
 * content and serialized through PartitionSerializer. In a Parcel it travels as a count followed
 * by each partition's value string, and CREATOR reads that layout back in the same order.
 */
package com.yandex.passport.internal.entities

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.api.Partition
import com.yandex.passport.api.PartitionIterable

@kotlinx.serialization.Serializable(with = PartitionSerializer::class)
class Partitions(@JvmField val partitions: List<Partition>): PartitionIterable, Parcelable {

	/**
	 * This iterates other, so any PartitionIterable can be compared. It
	 * is true if any partition value appears in other.
	 */
	fun hasCommonPartition(other: PartitionIterable): Boolean = partitions.any { partition ->
		Partition(partition.value) in other
	}

	override fun describeContents(): Int = 0

	/**
	 * Equality and hashCode depend only on the list, so instances with the same partitions in the
	 * same order are equal.
	 */
	override fun equals(other: Any?): Boolean = when {
		this === other -> true
		other !is Partitions -> false
		partitions != other.partitions -> false
		else -> true
	}

	override fun hashCode(): Int = partitions.hashCode()

	override fun iterator(): Iterator<Partition> = partitions.iterator()

	override fun toString(): String = "Partitions(partitions=${partitions})"

	/**
	 * The count goes first so CREATOR knows how many strings to read. For example, partitions a
	 * and b are written as 2, "a", "b".
	 */
	override fun writeToParcel(out: Parcel, flags: Int): Unit = out.run {
		writeInt(partitions.size)
		partitions.forEach {
			out.writeString(it.value)
		}
	}

	companion object {

		/** No partitions: an account that names none. */
		@JvmStatic
		fun createDefault(): Partitions = Partitions(emptyList())

		@JvmField
		val CREATOR = object : Parcelable.Creator<Partitions> {
			override fun createFromParcel(parcel: Parcel) = Partitions(List(parcel.readInt()) { Partition(parcel.readString()!!) })
			override fun newArray(size: Int) = arrayOfNulls<Partitions>(size)
		}
	}
}
