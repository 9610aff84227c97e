package com.yandex.passport.internal.ui.sloth.menu

import E.M_2
import android.database.sqlite.SQLiteOpenHelper
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.p0_2
import h0.N_2
import h0.O_2
import h0.V_2
import h0.h0_2
import h0.t0_2
import java.io.File
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import kotlin.coroutines.resume
import q2.Y_2
import q2.g0_2
import android.view.View
import kotlin.jvm.internal.Lambda

/**
 * The app's cases that were merged into [MenuLambda]: a zero-argument function whose behaviour is
 * chosen by caseId; payload is the single captured object each case casts to the type it needs.
 */
class AppMenuLambda : Lambda<Any?>, Function0<Any?> {

    val caseId: Int
    val payload: Any?

    constructor(caseId: Int, payload: Any?) : super(0) {
        this.caseId = caseId
        this.payload = payload
    }

    /**
     * The value argument is not stored; case 16 reads only the owner.
     */
    constructor(owner: A0.o_2, value: Long) : super(0) {
        this.caseId = 16
        this.payload = owner
    }

    /**
     * The state argument is not stored; case 11 throws without touching the payload.
     */
    constructor(owner: h0.o_2, state: V_2) : super(0) {
        this.caseId = 11
        this.payload = owner
    }

    constructor(block: Function0<*>) : super(0) {
        this.caseId = 18
        this.payload = block
    }

    override fun invoke(): Any? = when (caseId) {
        7 -> {
            val holder = payload as d0.a_2
            // Flips the stored boolean; the value must already hold a Boolean or the cast fails.
            holder.j.value = !(holder.j.value as Boolean)
            Unit
        }

        8 -> {
            S0.f_2.m(payload as d0.b_2)
            Unit
        }

        9 -> (payload as q1.c_2).d0(125)

        10 -> {
            val openHelper = payload as e3.g_2
            // The no-backup directory is used only when a name is set and the flag d is true;
            // otherwise the name is passed as given, which may be null.
            val helper: SQLiteOpenHelper = if (openHelper.b != null && openHelper.d) {
                val noBackupFilesDir = openHelper.a.noBackupFilesDir
                val absolutePath = File(noBackupFilesDir, openHelper.b).absolutePath
                val errorHandler = mf.a_2(26)
                e3.f_2(openHelper.a, absolutePath, errorHandler, openHelper.c, openHelper.e)
            } else {
                val errorHandler = mf.a_2(26)
                e3.f_2(openHelper.a, openHelper.b, errorHandler, openHelper.c, openHelper.e)
            }
            // Write-ahead logging is applied before the helper is returned, so callers get it
            // already configured.
            helper.setWriteAheadLoggingEnabled(openHelper.g)
            helper
        }

        11 -> throw NullPointerException()

        12 -> {
            val holder = payload as h0_2
            val map = M_2(holder.a.size)
            val entries = holder.a
            val count = entries.size
            for (index in 0 until count) {
                val entry = entries[index] as O_2
                var value: Any = entry
                // Entries with a non-null b get a composite key, so the same a with different b
                // values stays separate.
                val key: Any = if (entry.b != null) N_2(entry.a, entry.b) else entry.a
                val slot = map.f(key)
                val absent = slot < 0
                val existing = if (absent) null else map.c[slot]
                // A first duplicate turns the single value into a two-element list; later
                // duplicates append to that list, keeping insertion order.
                if (existing != null) {
                    value = if (existing is E.H_2) {
                        existing.a(value)
                        existing
                    } else {
                        val list = E.H_2(2)
                        list.a(existing)
                        list.a(value)
                        list
                    }
                }
                if (absent) {
                    // A negative slot encodes the insertion index as its bitwise complement.
                    val insertAt = slot.inv()
                    map.b[insertAt] = key
                    map.c[insertAt] = value
                } else {
                    map.c[slot] = value
                }
            }
            j0.a_2(map)
        }

        13 -> {
            val recomposer = payload as t0_2
            // The awaiter is taken under the lock together with the shutdown check, so a shut-down
            // state throws instead of leaving an awaiter that never resumes.
            val awaiter = synchronized(recomposer.c) {
                val continuation = recomposer.u()
                if ((recomposer.u.value as h0.o0_2).compareTo(h0.o0_2.ShuttingDown) <= 0) {
                    throw Sd.E_2.a("Recomposer shutdown; frame clock awaiter will never resume", recomposer.e)
                }
                continuation
            }
            // Resuming happens outside the lock to avoid running continuation code while holding
            // it.
            awaiter?.resume(Unit)
            Unit
        }

        14 -> ((payload as y3.k).a as View).context.getSystemService("input_method") as InputMethodManager

        15 -> BaseInputConnection((payload as i1.y_2).a, false)

        16 -> (payload as A0.p_2).c

        17 -> {
            val holder = payload as n1.b_2
            var result: Any? = null
            // The sentinel constant marks an unspecified size; the result stays null both for it
            // and when the size check e fails.
            if ((holder.c.value as z0.j_2).a != 9205357640488583168L) {
                val sizeState = holder.c
                if (!z0.j_2.e((sizeState.value as z0.j_2).a)) {
                    (sizeState.value as z0.j_2).a
                    result = holder.a.c
                }
            }
            result
        }

        18 -> (payload as Function0<*>).invoke()

        19 -> {
            val holder = payload as ob.b_2
            (holder.a.g().k as Iterable<*>).asSequence().map(ob.a_2.b).lastOrNull { item ->
                (item as ob.c_2).a.p <= (holder.b.invoke(holder, item) as Number).toInt()
            } as ob.c_2?
        }

        20 -> payload as ph.w_2

        21 -> (payload as AppMenuLambda).invoke() as p0_2

        22 -> {
            val holder = payload as q0.b_2
            val saver = holder.a
            // Saving before the value is set is a programming error and throws.
            val value = holder.d ?: throw IllegalArgumentException("Value should be initialized")
            saver.g(holder, value)
        }

        23 -> {
            (payload as q2.q_2).j.value
            Unit
        }

        24 -> {
            val manager = payload as g0_2
            // The store is created at most once per process; the shared lock keeps concurrent
            // first calls from creating two.
            synchronized(g0_2.d) {
                var store = g0_2.f
                if (store == null) {
                    store = g0_2.e.getValue(manager.a, Y_2.a[0]) as c2.h_2
                    g0_2.f = store
                }
                store
            }
        }

        25 -> {
            do {
                val observer = payload as r0.s_2
                synchronized(observer.g) {
                    // The flag guards against reentrant processing while a pass is already
                    // running; finally resets it even if an observer throws.
                    if (!observer.c) {
                        observer.c = true
                        try {
                            val scopeMaps = observer.f
                            val content = scopeMaps.a
                            val size = scopeMaps.c
                            for (index in 0 until size) {
                                val scopeMap = content[index] as r0.r_2
                                val invalidated = scopeMap.g
                                val elements = invalidated.b
                                val metadata = invalidated.a
                                val lastIndex = metadata.size - 2
                                if (lastIndex >= 0) {
                                    var group = 0
                                    while (true) {
                                        var word = metadata[group]
                                        // Visit only the occupied slots of each metadata group.
                                        if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                            // The final group may be partial, so its slot count
                                            // can be below 8; a short count ends the scan.
                                            val slotCount = 8 - ((group - lastIndex).inv() ushr 31)
                                            for (slot in 0 until slotCount) {
                                                // A control byte below 128 marks an occupied slot;
                                                // the word is shifted 8 bits to reach the next one.
                                                if ((word and 0xffL) < 128L) {
                                                    val element = elements[(group shl 3) + slot]
                                                    scopeMap.a.invoke(element)
                                                }
                                                word = word shr 8
                                            }
                                            if (slotCount != 8) {
                                                break
                                            }
                                        }
                                        if (group == lastIndex) {
                                            break
                                        }
                                        group++
                                    }
                                }
                                // Each map's invalidated set is cleared after its elements are
                                // delivered, so none is reported twice.
                                invalidated.b()
                            }
                        } finally {
                            observer.c = false
                        }
                    }
                }
            } while (r0.s_2.a(payload as r0.s_2))
            Unit
        }

        26 -> {
            val owner = payload as sb.e_2
            val application = owner.c
            androidx.lifecycle.g0_2(application, owner, null)
        }

        27 -> {
            val popup = payload as u1.r_2
            val coordinates = u1.r_2.i(popup)
            (if (coordinates != null && coordinates.l()) coordinates else null) != null &&
                popup.getPopupContentSize_bOM6tXw() != null
        }

        28 -> {
            // Requires a completed handshake; a null handshake throws here.
            val handshake = (payload as ue.k).e!!
            @Suppress("UNCHECKED_CAST")
            (handshake.a() as Iterable<Certificate>).map { certificate -> certificate as X509Certificate }
        }

        else -> {
            val node = payload as x0.b_2
            var cache = node.q
            // The cache is created lazily and the graphics context attached only once; c() runs
            // before the context is assigned.
            if (cache == null) {
                cache = x0.i_2()
                node.q = cache
            }
            if (cache.b == null) {
                val graphicsContext = (S0.f_2.y(node) as T0.v_2).getGraphicsContext()
                cache.c()
                cache.b = graphicsContext
            }
            cache
        }
    }
}
