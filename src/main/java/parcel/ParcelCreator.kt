/*
 * Rebuilds objects from an Android Parcel, choosing the class by the integer type fixed at
 * construction, so one Creator class serves many Parcelable types. createFromParcel reads the
 * fields in a fixed order for each type and hands them to that type's constructor or factory.
 * newArray returns a typed array of nulls for the same type number. Each read sequence must match
 * exactly the order in which the fields were written, since one extra or missing read shifts every
 * later value. Any type outside 0 to 28, including a negative one, falls to the last branch in
 * both methods.
 */
package parcel

import android.accounts.Account
import android.os.Bundle
import android.os.Parcel
import collections.CollectionUtils3
import com.google.android.material.datepicker.o_2
import com.yandex.passport.api.N_2
import com.yandex.passport.api.U_2
import com.yandex.passport.internal.A_2
import com.yandex.passport.internal.account.l_2
import com.yandex.passport.internal.entities.B_2
import com.yandex.passport.internal.entities.f_2
import com.yandex.passport.internal.entities.i_2
import com.yandex.passport.internal.entities.v_2
import com.yandex.passport.internal.g_2
import com.yandex.passport.internal.h_2
import com.yandex.passport.internal.z_2
import safeparcel.ParcelReader
import java.util.Date

/**
 * type is the only state. Both methods switch on it, so adding or renumbering a class means
 * changing both when blocks the same way.
 */
class ParcelCreator(val type: Int) : android.os.Parcelable.Creator<Any?> {

    override fun createFromParcel(parcel: Parcel): Any? {
        when (type) {
            0 -> {
                val holder = ServiceHolder()
                // readStrongBinder gives null when a null binder was written; service then stays
                // null and the holder is returned without a service.
                val binder = parcel.readStrongBinder()
                // static read that initialises the stub class
                ServiceStub.transactionCode
                var service: ServiceInterface? = null
                if (binder != null) {
                    // When the binder lives in this process, queryLocalInterface returns the
                    // object itself and it is used directly if it has the right type. Otherwise
                    // the binder is kept as remote in a new ServiceProxy.
                    val local = binder.queryLocalInterface(ServiceInterface.DESCRIPTOR)
                    if (local != null && local is ServiceInterface) {
                        service = local
                    } else {
                        val proxy = ServiceProxy()
                        service = proxy
                        proxy.remote = binder
                    }
                }
                holder.service = service
                return holder
            }
            1 -> {
                // The three o_2 values come first and the d_2 value fourth. The constructor takes
                // the third o_2 after the d_2, so the reads follow the written order, not the
                // argument order.
                val first = parcel.readParcelable<o_2>(o_2::class.java.getClassLoader())
                val second = parcel.readParcelable<o_2>(o_2::class.java.getClassLoader())
                val third = parcel.readParcelable<o_2>(o_2::class.java.getClassLoader())
                val value = parcel.readParcelable<com.google.android.material.datepicker.d_2>(com.google.android.material.datepicker.d_2::class.java.getClassLoader())
                // The trailing int is read last, after all four nested objects.
                return com.google.android.material.datepicker.b_2(first, second, value, third, parcel.readInt())
            }
            2 -> return com.google.android.material.datepicker.d_2(parcel.readLong())

            3 -> return o_2.a(parcel.readInt(), parcel.readInt())

            4 -> {
                // validateObjectHeader yields the parcel position where this object's data ends.
                // Fields are then taken one header at a time until the read position reaches that
                // end.
                val end = ParcelReader.validateObjectHeader(parcel)
                var bundle: Bundle? = null
                while (parcel.dataPosition() < end) {
                    // The header int is passed whole to the skip or bundle read so it can consume
                    // that field's payload.
                    val readInt = parcel.readInt()
                    // the low 16 bits of the header hold the field id
                    if (readInt.toChar() != '\u0002') {
                        // Any field other than 2 is skipped. If field 2 is absent, bundle stays
                        // null. If it appears twice, the later one wins.
                        ParcelReader.skipUnknownField(parcel, readInt)
                    } else {
                        bundle = ParcelReader.createBundle(parcel, readInt)
                    }
                }
                // ensureAtEnd runs with the same end computed above, after every field has been
                // consumed.
                ParcelReader.ensureAtEnd(parcel, end)
                return com.google.firebase.messaging.o_2(bundle)
            }

            5 -> return com.yandex.passport.common.account.c_2(parcel.readString())

            6 -> return com.yandex.passport.common.bitflag.b_2(parcel.readInt())

            7 -> return com.yandex.passport.common.bitflag.c_2((parcel.readParcelable<com.yandex.passport.common.bitflag.b_2>(com.yandex.passport.common.bitflag.c_2::class.java.getClassLoader())))

            // Booleans travel as ints, and any nonzero value reads as true.
            8 -> return com.yandex.passport.common.properties.a_2((parcel.readInt() != 0), parcel.readString(), (parcel.readInt() != 0), (parcel.readInt() != 0))

            9 -> return com.yandex.passport.common.resources.a_2(parcel.readInt())

            10 -> return com.yandex.passport.internal.a_2(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())

            11 -> return com.yandex.passport.internal.d_2(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt())

            12 -> return g_2.b(parcel.readInt())

            // Each nullable Long or Boolean is preceded by a presence int. A 0 means null and
            // nothing more is read for it; otherwise the value follows. For example, ints 1, 0
            // give false, while a single 0 gives null.
            13 -> return h_2(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else (parcel.readInt() != 0),
                if (parcel.readInt() == 0) null else (parcel.readInt() != 0),
                if (parcel.readInt() == 0) null else (parcel.readInt() != 0),
                parcel.readString(),
                parcel.readString(),
                parcel.readLong())

            // Values read through a CREATOR are stored inline with no class name, while
            // readParcelable first reads a class name. The two styles can't be swapped on one side
            // only.
            14 -> return com.yandex.passport.internal.m_2(
                parcel.readString(),
                v_2.CREATOR.createFromParcel(parcel),
                parcel.readParcelable<com.yandex.passport.common.account.c_2>(com.yandex.passport.internal.m_2::class.java.getClassLoader()),
                B_2.CREATOR.createFromParcel(parcel),
                com.yandex.passport.internal.stash.a_2.CREATOR.createFromParcel(parcel))

            15 -> {
                // valueOf with !! throws if the string is null or names no constant, and reading
                // stops there.
                val origin = U_2.valueOf(parcel.readString()!!)
                val kind = z_2.valueOf(parcel.readString()!!)
                val text = parcel.readString()
                val flag = parcel.readInt() != 0
                // count key/value pairs follow, each key before its value. LinkedHashMap keeps
                // them in written order, and a repeated key keeps its first position but takes the
                // last value. A negative count makes the LinkedHashMap constructor throw.
                val count = parcel.readInt()
                val map = LinkedHashMap<String?, String?>(count)
                repeat(count) {
                    map.put(parcel.readString(), parcel.readString())
                }
                return A_2(origin, kind, text, flag, map)
            }

            // The long run of reads mixes inline CREATOR objects, readParcelable, an enum name and
            // int-encoded booleans. Its sequence must stay in step with the writer field by field.
            16 -> return l_2(v_2.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                (parcel.readInt() != 0),
                parcel.readString(),
                (parcel.readInt() != 0),
                parcel.readString(),
                (parcel.readInt() != 0),
                (parcel.readInt() != 0),
                com.yandex.passport.internal.stash.a_2.CREATOR.createFromParcel(parcel),
                parcel.readParcelable<Account>(l_2::class.java.getClassLoader()),
                com.yandex.passport.api.m_2.valueOf(parcel.readString()!!),
                parcel.readString(),
                (parcel.readInt() != 0),
                parcel.readString(),
                parcel.readString(),
                parcel.readSerializable() as Date?,
                parcel.readString(),
                com.yandex.passport.internal.entities.m_2.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                (parcel.readInt() != 0),
                (parcel.readInt() != 0),
                (parcel.readInt() != 0),
                (parcel.readInt() != 0),
                (parcel.readInt() != 0))

            // The middle value depends on a presence int: if it is 0, no string is read and 0 is
            // passed; otherwise a string is read and converted.
            17 -> return com.yandex.passport.internal.analytics.a_2(
                parcel.readString(),
                if (parcel.readInt() == 0) 0 else android.support.v4.media.c_2.A(parcel.readString()),
                parcel.readInt() != 0)

            18 -> {
                // The int is only consumed to move past what was written. The same shared instance
                // is returned whatever its value.
                parcel.readInt()
                return com.yandex.passport.internal.credentials.a_2
            }

            19 -> {
                // Same as the case above: one int is skipped and the single shared instance is
                // returned.
                parcel.readInt()
                return com.yandex.passport.internal.credentials.b_2
            }

            20 -> return com.yandex.passport.internal.credentials.c_2(parcel.readParcelable<com.yandex.passport.internal.credentials.e_2>(com.yandex.passport.internal.credentials.c_2::class.java.getClassLoader()))

            21 -> return com.yandex.passport.internal.credentials.e_2(parcel.readString(), parcel.readString())

            22 -> return com.yandex.passport.internal.entities.a_2(parcel.readInt())

            // createStringArrayList returns null when a null list was written.
            23 -> return com.yandex.passport.internal.entities.b_2(v_2.CREATOR.createFromParcel(parcel), parcel.createStringArrayList())

            24 -> return com.yandex.passport.internal.entities.c_2(parcel.readString(), parcel.readString())

            25 -> {
                // The read order is item, text, number, but the constructor takes number first.
                val item = parcel.readParcelable<g_2>(com.yandex.passport.internal.entities.d_2::class.java.getClassLoader())
                val text = parcel.readString()
                val number = parcel.readInt()
                return com.yandex.passport.internal.entities.d_2(number, item, text)
            }

            26 -> return f_2(parcel.readParcelable<g_2>(f_2::class.java.getClassLoader()), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())

            27 -> {
                val first = parcel.readString()
                val second = parcel.readString()
                val third = parcel.readString()
                // The two ints follow the three strings in the parcel, yet they lead the
                // constructor call.
                val number = parcel.readInt()
                val otherNumber = parcel.readInt()
                return com.yandex.passport.internal.entities.g_2(number, otherNumber, first, second, third)
            }

            28 -> {
                val first = parcel.readParcelable<g_2>(com.yandex.passport.internal.entities.h_2::class.java.getClassLoader())
                val second = parcel.readParcelable<g_2>(com.yandex.passport.internal.entities.h_2::class.java.getClassLoader())
                // The flags are read inline through CREATOR, unlike the two readParcelable values
                // before them.
                val flags = com.yandex.passport.common.bitflag.c_2.CREATOR.createFromParcel(parcel)
                val names = ArrayList<String>()
                // readStringList fills the given list. Each name is wrapped in N_2, and the
                // resulting list is wrapped again for the constructor, so an empty written list
                // gives an empty wrapper.
                parcel.readStringList(names)
                val values = ArrayList<N_2>(CollectionUtils3.collectionSizeOrDefault(names, 10))
                for (name in names) {
                    values.add(N_2(name))
                }
                val valueList = com.yandex.passport.internal.entities.m_2(values)
                return com.yandex.passport.internal.entities.h_2(first, second, flags, valueList)
            }

            else -> return i_2(parcel.readString(), parcel.readLong())
        }
    }

    /**
     * Uses the same type numbering as createFromParcel. The array holds only nulls for the caller
     * to fill.
     */
    override fun newArray(size: Int): Array<out Any?> {
        return when (type) {
            0 -> arrayOfNulls<ServiceHolder>(size)
            1 -> arrayOfNulls<com.google.android.material.datepicker.b_2>(size)
            2 -> arrayOfNulls<com.google.android.material.datepicker.d_2>(size)
            3 -> arrayOfNulls<o_2>(size)
            4 -> arrayOfNulls<com.google.firebase.messaging.o_2>(size)
            5 -> arrayOfNulls<com.yandex.passport.common.account.c_2>(size)
            6 -> arrayOfNulls<com.yandex.passport.common.bitflag.b_2>(size)
            7 -> arrayOfNulls<com.yandex.passport.common.bitflag.c_2>(size)
            8 -> arrayOfNulls<com.yandex.passport.common.properties.a_2>(size)
            9 -> arrayOfNulls<com.yandex.passport.common.resources.a_2>(size)
            10 -> arrayOfNulls<com.yandex.passport.internal.a_2>(size)
            11 -> arrayOfNulls<com.yandex.passport.internal.d_2>(size)
            12 -> arrayOfNulls<g_2>(size)
            13 -> arrayOfNulls<h_2>(size)
            14 -> arrayOfNulls<com.yandex.passport.internal.m_2>(size)
            15 -> arrayOfNulls<A_2>(size)
            16 -> arrayOfNulls<l_2>(size)
            17 -> arrayOfNulls<com.yandex.passport.internal.analytics.a_2>(size)
            18 -> arrayOfNulls<com.yandex.passport.internal.credentials.a_2>(size)
            19 -> arrayOfNulls<com.yandex.passport.internal.credentials.b_2>(size)
            20 -> arrayOfNulls<com.yandex.passport.internal.credentials.c_2>(size)
            21 -> arrayOfNulls<com.yandex.passport.internal.credentials.e_2>(size)
            22 -> arrayOfNulls<com.yandex.passport.internal.entities.a_2>(size)
            23 -> arrayOfNulls<com.yandex.passport.internal.entities.b_2>(size)
            24 -> arrayOfNulls<com.yandex.passport.internal.entities.c_2>(size)
            25 -> arrayOfNulls<com.yandex.passport.internal.entities.d_2>(size)
            26 -> arrayOfNulls<f_2>(size)
            27 -> arrayOfNulls<com.yandex.passport.internal.entities.g_2>(size)
            28 -> arrayOfNulls<com.yandex.passport.internal.entities.h_2>(size)

            else -> arrayOfNulls<i_2>(size)
        }
    }
}
