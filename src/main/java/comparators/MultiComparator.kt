/*
 * Each mode casts both arguments to its own type, so a comparator must only ever receive values of
 * that mode's type. Many modes order by one field ascending; others reverse the operands for
 * descending order, break ties on further fields, derive a key, or delegate to a helper. Modes 0,
 * 2, 3, 6 and 7 store their result and return it at the end; the rest return directly.
 */
package comparators

import ru.yandex.video.playback.features.PlaybackFeaturesHolderImpl
import android.graphics.Point
import java.util.Comparator

// The ordering rule is selected by mode.
class MultiComparator(val mode: Int) : Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int {
        var compareTo: Int
        when (mode) {
            0 -> {
                val bytes: ByteArray = o1 as ByteArray
                val otherBytes: ByteArray = o2 as ByteArray
                // Shorter arrays sort first; arrays of equal length compare byte by byte as signed
                // values, so [1, 2] against [1, 5] gives -3 and a negative byte such as -1 sorts
                // before 1.
                if (bytes.size == otherBytes.size) {
                    for (index in bytes.indices) {
                        val b: Byte = bytes[index]
                        val otherByte: Byte = otherBytes[index]
                        if (b != otherByte) {
                            return b - otherByte
                        }
                    }
                    compareTo = 0
                } else {
                    return bytes.size - otherBytes.size
                }
            }
            1 -> {
                return (o1 as S.L).index.compareTo((o2 as S.L).index)
            }
            2 -> {
                val first: S0.I_2 = o1 as S0.I_2
                val second: S0.I_2 = o2 as S0.I_2
                val firstValue: Float = first.G.p.F
                val secondValue: Float = second.G.p.F
                compareTo = if (firstValue == secondValue) {
                    // When the float keys are equal, the comparison falls back to the results of
                    // u().
                    first.u().compareTo(second.u())
                } else {
                    firstValue.compareTo(secondValue)
                }
            }
            3 -> {
                val first: S6.a_2 = o1 as S6.a_2
                val second: S6.a_2 = o2 as S6.a_2
                val firstValue: Long = first.c
                val secondValue: Long = second.c
                val staticValue: Int = u7.I_2.a
                // Spelled out as -1, 0 or 1 instead of subtraction, this orders by c ascending.
                compareTo = if (firstValue >= secondValue) {
                    if (firstValue == secondValue) 0 else 1
                } else {
                    -1
                }
            }
            4 -> {
                return (o1 as Sa.e_2).a.compareTo((o2 as Sa.e_2).a)
            }
            5 -> {
                return (o1 as Wa.a_2).a.compareTo((o2 as Wa.a_2).a)
            }
            6 -> {
                val first: Y6.b_2 = o1 as Y6.b_2
                val second: Y6.b_2 = o2 as Y6.b_2
                val compareTo2: Int = first.c.compareTo(second.c)
                // c decides first; b is compared only when c is equal.
                compareTo = if (compareTo2 == 0) first.b.compareTo(second.b) else compareTo2
            }
            7 -> {
                val first: Long = o1 as Long
                // The operands are swapped, so Longs come out in descending order, e.g. 9 before
                // 3.
                compareTo = (o2 as Long).compareTo(first)
            }
            8 -> {
                return Q.a_2.b((o1 as d7.i_2).a.c, (o2 as d7.i_2).a.c)
            }
            9 -> {
                val firstPair: Pair<*, *> = o1 as Pair<*, *>
                val secondPair: Pair<*, *> = o2 as Pair<*, *>
                // Orders pairs by second minus first, smaller span first: (2, 7) has span 5 and
                // (0, 3) has span 3, so the result is 2 and (0, 3) comes first.
                return (firstPair.second as Number).toInt() - (firstPair.first as Number).toInt() - ((secondPair.second as Number).toInt() - (secondPair.first as Number).toInt())
            }
            10 -> {
                return (o1 as h0.L).b.compareTo((o2 as h0.L).b)
            }
            11 -> {
                val first: i7.d_2 = o1 as i7.d_2
                // The operands are reversed, so larger b values sort first.
                return (o2 as i7.d_2).b.compareTo(first.b)
            }
            12 -> {
                return (o1 as q7.d_2).a.b.compareTo((o2 as q7.d_2).a.b)
            }
            13 -> {
                return (o1 as q7.c_2).b.compareTo((o2 as q7.c_2).b)
            }
            14 -> {
                val first: r7.g_2 = o1 as r7.g_2
                val second: r7.g_2 = o2 as r7.g_2
                // b descending, with ties broken by c and then d, both ascending.
                var result: Int = second.b.compareTo(first.b)
                if (result == 0) {
                    result = first.c.compareTo(second.c)
                    if (result == 0) {
                        result = first.d.compareTo(second.d)
                    }
                }
                return result
            }
            15 -> {
                val first: r7.g_2 = o1 as r7.g_2
                val second: r7.g_2 = o2 as r7.g_2
                // Unlike mode 14, every key here is descending: a, then c, then d.
                var result: Int = second.a.compareTo(first.a)
                if (result == 0) {
                    result = second.c.compareTo(first.c)
                    if (result == 0) {
                        result = second.d.compareTo(first.d)
                    }
                }
                return result
            }
            16 -> {
                val point: Point = o1 as Point
                val point2: Point = o2 as Point
                return PlaybackFeaturesHolderImpl.compareByPixelCountDescending(point, point2)
            }
            17 -> {
                val first: s7.e0_2 = o1 as s7.e0_2
                val second: s7.e0_2 = o2 as s7.e0_2
                return first.a - second.a
            }
            else -> {
                // This branch serves mode 18 and any other unlisted value, ordering s7.e0_2 by c
                // ascending.
                return (o1 as s7.e0_2).c.compareTo((o2 as s7.e0_2).c)
            }
        }
        return compareTo
    }
}
