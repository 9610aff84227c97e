/*
 * Provides one Comparator<Any> whose compare dispatches on kind, so a single class can sort many
 * element types. Most kinds compare one key through ComparisonUtils.compare. A few subtract int
 * keys directly. Where the two arguments are passed in swapped order, the result reverses whatever
 * order that helper gives. Kinds 19 to 21 use the two companion helpers, which break ties across
 * several keys in sequence. An instance holds nothing but kind, so it can be reused across sorts,
 * but elements must match the type their kind casts to or compare throws ClassCastException.
 */
package app.core

import android.view.View
import androidx.recyclerview.widget.p_2
import androidx.recyclerview.widget.z_2
import app.scoring.Threshold
import com.yandex.passport.internal.m_2
import com.yandex.passport.internal.sso.c_2
import com.yandex.passport.internal.ui.bouncer.model.w0_2
import com.yandex.passport.internal.ui.bouncer.model.x0_2
import com.yandex.passport.internal.ui.bouncer.model.y0_2
import comparison.ComparisonUtils
import exceptions.BooleanToStringHelper
import onboarding.serializer.OnboardingImage
import onboarding.serializer.OnboardingItem
import ordering.OrderItem
import ordering.SizeItem
import priority.PriorityItem
import process.ProcessDeleteContinuation
import ranking.RankedItem
import rating.RatingItem
import trip.model.Trip
import trip.model.TripEvent
import viewcompat.AppSeekBar
import viewcompat.ViewCompatUtils
import weight.Weighted
import java.util.Locale

/**
 * Comparator shared by several element types; [kind] selects the ordering.
 */
class MultiComparator(
    @JvmField val kind: Int
) : Comparator<Any> {
    override fun compare(obj: Any, obj2: Any): Int {
        // The default of -1 matters only to kind 17, which returns it whenever neither condition
        // below replaces it.
        var i10 = -1
        when (this.kind) {
            // Subtracting tops orders views by their top edge: a view at top 10 against one at 30
            // gives -20, so the first one sorts ahead.
            0 -> return (obj as View).top - (obj2 as View).top
            1 -> return (obj as Comparable<Any>).compareTo(obj2 as Comparable<*>)
            2 -> {
                val weakHashMap = ViewCompatUtils.viewMap
                val g = AppSeekBar.getZ(obj as View)
                val g2 = AppSeekBar.getZ(obj2 as View)
                // Z values are compared with explicit branches rather than subtraction, and the
                // higher Z comes first, so 4f against 2f returns -1.
                if (g > g2) {
                    return -1
                }
                return if (g < g2) 1 else 0
            }
            3 -> return ComparisonUtils.compare((obj as RankedItem).rank, (obj2 as RankedItem).rank)
            4 -> return ComparisonUtils.compare((obj as OnboardingImage).order, (obj2 as OnboardingImage).order)
            5 -> return ComparisonUtils.compare((obj as OnboardingItem).order, (obj2 as OnboardingItem).order)
            6 -> return ComparisonUtils.compare((obj as Trip).from, (obj2 as Trip).from)
            7 -> return ComparisonUtils.compare((obj as TripEvent).timestamp(), (obj2 as TripEvent).timestamp())
            // The arguments are swapped, which reverses the order of rating().
            8 -> return ComparisonUtils.compare((obj2 as RatingItem).rating(), (obj as RatingItem).rating())
            // Kind 9 never returns a result and always throws the exception built from obj2.
            9 -> throw BooleanToStringHelper.createException(obj2)
            10 -> return ComparisonUtils.compare((obj as ProcessDeleteContinuation).index, (obj2 as ProcessDeleteContinuation).index)
            11 -> return ComparisonUtils.compare((obj as PriorityItem).priority, (obj2 as PriorityItem).priority)
            12 -> return ComparisonUtils.compare((obj as Map.Entry<*, *>).key as Int?, (obj2 as Map.Entry<*, *>).key as Int?)
            13 -> return ComparisonUtils.compare((obj as Map.Entry<*, *>).key as Int?, (obj2 as Map.Entry<*, *>).key as Int?)
            14 -> return ComparisonUtils.compare((obj as OrderItem).order, (obj2 as OrderItem).order)
            15 -> return ComparisonUtils.compare((obj as SizeItem).size, (obj2 as SizeItem).size)
            16 -> return (obj as p_2).a - (obj2 as p_2).a
            17 -> {
                val item = obj as z_2
                val item2 = obj2 as z_2
                val recyclerView = item.d
                // This branch runs when exactly one of the two items has a null d, and the item
                // whose d is null sorts after the other, giving 1 or -1.
                if ((recyclerView == null) != (item2.d == null)) {
                    if (recyclerView == null) {
                        i10 = 1
                    }
                } else {
                    val z10 = item.a
                    if (z10 == item2.a) {
                        // When a matches, b sorts in reverse through item2.b - item.b: b values of
                        // 5 and 3 give -2, so the item with 5 comes first. A tie on b then falls
                        // to c, which sorts in ascending order.
                        i10 = item2.b - item.b
                        if (i10 == 0) {
                            return item.c - item2.c
                        }
                    } else if (!z10) {
                        // When a differs, the item whose a is true sorts first: a false first item
                        // gives 1, and the default of -1 stays otherwise.
                        i10 = 1
                    }
                }
                return i10
            }
            18 -> return ComparisonUtils.compare((obj2 as c_2).d, (obj as c_2).d)
            19 -> {
                val bouncerResultBase = obj as y0_2
                val bouncerResultBase2 = obj2 as y0_2
                val z11 = bouncerResultBase is x0_2
                // A pair of the same subtype goes to the matching helper. A mixed pair is ordered
                // by comparing the subtype flags with the arguments swapped, so x0_2 items and
                // w0_2 items group apart.
                return if (z11 && bouncerResultBase2 is x0_2) compareByMembersThenAccount(bouncerResultBase as x0_2, bouncerResultBase2) else (if (bouncerResultBase is w0_2 && bouncerResultBase2 is w0_2) compareByCountThenName(bouncerResultBase, bouncerResultBase2) else ComparisonUtils.compare(bouncerResultBase2 is x0_2, z11))
            }
            20 -> return compareByCountThenName(obj as w0_2, obj2 as w0_2)
            21 -> return compareByMembersThenAccount(obj as x0_2, obj2 as x0_2)
            22 -> return ComparisonUtils.compare((obj as Threshold).value, (obj2 as Threshold).value)
            else -> return (obj as Weighted).weight - (obj2 as Weighted).weight
        }
    }

    companion object {
        @JvmStatic
        fun compareByCountThenName(o1: w0_2, o2: w0_2): Int {
            val iCompare = ComparisonUtils.compare(o2.d, o1.d)
            if (iCompare != 0) {
                return iCompare
            }
            val locale = Locale.ROOT
            val lowerCase = o1.f.lowercase(locale)
            val lowerCase2 = o2.f.lowercase(locale)
            val iCompare2 = ComparisonUtils.compare(lowerCase, lowerCase2)
            if (iCompare2 != 0) {
                return iCompare2
            }
            val lowerCase3 = o1.e.lowercase(locale)
            val lowerCase4 = o2.e.lowercase(locale)
            return ComparisonUtils.compare(lowerCase3, lowerCase4)
        }

        @JvmStatic
        fun compareByMembersThenAccount(o1: x0_2, o2: x0_2): Int {
            // The sizes of b are compared with the arguments swapped, so the element with the
            // larger b comes first. Note that masterAccount below comes from o2 and masterAccount2
            // from o1, so each comparison's direction depends on which one is passed first.
            val iSize = ComparisonUtils.compare(o2.b.size, o1.b.size)
            if (iSize != 0) {
                return iSize
            }
            val masterAccount = o2.a as m_2
            val zIsHumanBadgeRequired = masterAccount.d.o
            val masterAccount2 = o1.a as m_2
            val iCompare = ComparisonUtils.compare(zIsHumanBadgeRequired, masterAccount2.d.o)
            if (iCompare != 0) {
                return iCompare
            }
            // The flags d.o and g == 1 are both compared with o2's value first, which reverses
            // their order, while k() and the later keys compare o1's value first.
            val iCompare2 = ComparisonUtils.compare(masterAccount.d.g == 1, masterAccount2.d.g == 1)
            if (iCompare2 != 0) {
                return iCompare2
            }
            val iCompare3 = ComparisonUtils.compare(masterAccount2.k(), masterAccount.k())
            if (iCompare3 != 0) {
                return iCompare3
            }
            val locale = Locale.ROOT
            val lowerCase = masterAccount2.f().lowercase(locale)
            val lowerCase2 = masterAccount.f().lowercase(locale)
            val iCompare4 = ComparisonUtils.compare(lowerCase, lowerCase2)
            if (iCompare4 != 0) {
                return iCompare4
            }
            val strG = masterAccount2.g()
            // g() and d.u may be null, so they are lowercased only when present, and null values
            // go to ComparisonUtils.compare unchanged.
            val lowerCase3 = strG?.lowercase(locale)
            val strG2 = masterAccount.g()
            val iCompare5 = ComparisonUtils.compare(lowerCase3, strG2?.lowercase(locale))
            if (iCompare5 != 0) {
                return iCompare5
            }
            val str = masterAccount2.d.u
            val lowerCase4 = str?.lowercase(locale)
            val str2 = masterAccount.d.u
            return ComparisonUtils.compare(lowerCase4, str2?.lowercase(locale))
        }
    }
}
