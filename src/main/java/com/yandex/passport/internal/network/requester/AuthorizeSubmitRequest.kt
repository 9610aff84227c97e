/*
 * Serves as a one-argument callback that either fills a FormRequestBuilder or, given a number,
 * drives one frame over the t0_2 it holds. The private variant picks the branch, and each public
 * constructor sets only its own variant's fields, leaving the rest null for invoke to unwrap with
 * !!. In the frame branch, work flows from the recomposer's invalidation list through
 * pendingCompositions into resultCompositions, lateCompositions and finishedCompositions. A throw
 * at any stage hands all the working collections to s0_2.b and returns early. The caller supplies
 * and keeps every collection, so they outlive the call.
 */
package com.yandex.passport.internal.network.requester

import E.N_2
import android.os.Trace
import com.yandex.passport.common.network.FormRequestBuilder
import h0.s0_2
import h0.t0_2
import h0.u_2
import java.util.Arrays
import kotlin.jvm.internal.Lambda

/**
 * Variant 0 builds the authorize submit request; variant 1 runs one animation and recomposition frame
 * for the given [t0_2] and takes the frame time as its argument.
 */
public class AuthorizeSubmitRequest private constructor(
    private val variant: Int,
    private val accessToken: String?,
    private val clientId: String?,
    private val language: String?,
    private val responseType: String?,
    private val fingerprint: String?,
    private val appId: String?,
    private val requestedScopes: List<String>?,
    private val redirectUri: String?,
    private val params: Map<String, String>?,
    private val recomposer: t0_2?,
    private val recordedChanges: N_2?,
    private val processedCompositions: N_2?,
    private val pendingCompositions: MutableList<u_2>?,
    private val pendingItems: MutableList<Any?>?,
    private val lateCompositions: N_2?,
    private val resultCompositions: MutableList<u_2>?,
    private val finishedCompositions: N_2?,
    private val changedValues: Set<Any?>?
) : Lambda<Unit>(1), (Any) -> Unit {

    /**
     * Fixes variant 1 with every request field null; invoke on this object expects a Number, so
     * passing a form builder fails at the cast.
     */
    public constructor(
        recomposer: t0_2,
        recordedChanges: N_2,
        processedCompositions: N_2,
        pendingCompositions: MutableList<u_2>,
        pendingItems: MutableList<Any?>,
        lateCompositions: N_2,
        resultCompositions: MutableList<u_2>,
        finishedCompositions: N_2,
        changedValues: Set<Any?>
    ) : this(
        1, null, null, null, null, null, null, null, null, null,
        recomposer, recordedChanges, processedCompositions, pendingCompositions, pendingItems,
        lateCompositions, resultCompositions, finishedCompositions, changedValues
    )

    /**
     * Fixes variant 0 with every frame field null; passing a number to invoke on this object
     * throws ClassCastException at the builder cast.
     */
    public constructor(
        accessToken: String,
        clientId: String,
        language: String,
        responseType: String,
        fingerprint: String,
        appId: String,
        requestedScopes: List<String>,
        redirectUri: String,
        params: Map<String, String>
    ) : this(
        0, accessToken, clientId, language, responseType, fingerprint, appId, requestedScopes, redirectUri, params,
        null, null, null, null, null, null, null, null, null
    )

    override operator fun invoke(builder: Any) {
        when (variant) {
            0 -> {
                with(builder as FormRequestBuilder) {
                    setPath("/3/authorize/submit")
                    // The access token goes in as a header on the underlying requestBuilder, not
                    // as a form field; token "abc" sends "OAuth abc".
                    requestBuilder.header("Ya-Consumer-Authorization", "OAuth $accessToken")
                    addField("client_id", clientId)
                    addField("language", language)
                    addField("response_type", responseType)
                    addField("fingerprint", fingerprint)
                    addField("app_id", appId)
                    // Each scope becomes its own repeated requested_scopes field in list order:
                    // ["a", "b"] yields two fields, and an empty list yields none.
                    for (scope in requestedScopes!!) {
                        addField("requested_scopes", scope)
                    }
                    addField("redirect_uri", redirectUri)
                    // The extra params are added last, after every fixed field.
                    addFields(params)
                }
            }
            else -> {
                // Any Number is taken as the frame time in nanoseconds through toLong, so a Double
                // loses its fraction.
                val frameTimeNanos = (builder as Number).toLong()
                // The first public constructor sets all of these fields, so the !! unwraps only
                // fail on an object built by the request constructor.
                val recomposer = this.recomposer!!
                val recordedChanges = this.recordedChanges!!
                val processedCompositions = this.processedCompositions!!
                val pendingCompositions = this.pendingCompositions!!
                val pendingItems = this.pendingItems!!
                val lateCompositions = this.lateCompositions!!
                val resultCompositions = this.resultCompositions!!
                val finishedCompositions = this.finishedCompositions!!
                val changedValues = this.changedValues!!

                // The check holds recomposer.c, but the animation work below runs after the lock
                // is released, so recomposer.b.b is never called under it.
                val animationPending = synchronized(recomposer.c) { recomposer.v() }
                if (animationPending) {
                    // The finally pairs this beginSection with endSection even when the animation
                    // step throws, keeping trace sections nested.
                    Trace.beginSection("Recomposer:animation")
                    try {
                        recomposer.b.b(frameTimeNanos)
                        // The value is read and tested under the r0.m_2.b lock, and r0.m_2.a() is
                        // called only after that lock is released, and only when the value was
                        // non-null and its h() returned true.
                        val needsApply = synchronized(r0.m_2.b) {
                            val modified = r0.m_2.i.h
                            modified != null && modified.h()
                        }
                        if (needsApply) {
                            r0.m_2.a()
                        }
                    } finally {
                        Trace.endSection()
                    }
                }

                Trace.beginSection("Recomposer:recompose")
                try {
                    // t0_2.r is called before the invalidations are copied and outside the lock on
                    // recomposer.c.
                    t0_2.r(recomposer)
                    synchronized(recomposer.c) {
                        // Only the first c entries of the backing array are live; they are copied
                        // in order and recomposer.i.h() is then called, all within one hold of
                        // recomposer.c.
                        val invalidations = recomposer.i
                        val items = invalidations.a
                        val count = invalidations.c
                        for (index in 0 until count) {
                            pendingCompositions.add(items[index] as u_2)
                        }
                        recomposer.i.h()
                    }
                    recordedChanges.b()
                    processedCompositions.b()

                    // Each pass may refill pendingCompositions from the recomposer and, once that
                    // list is empty, drain pendingItems, so the loop only ends when both lists
                    // stay empty.
                    while (pendingCompositions.isNotEmpty() || pendingItems.isNotEmpty()) {
                        try {
                            // The size is read once, so a pass visits only the compositions
                            // present when it starts.
                            val size = pendingCompositions.size
                            for (index in 0 until size) {
                                val composition = pendingCompositions[index]
                                // Every composition is passed to processedCompositions.a whether
                                // or not t0_2.q returned something; only non-null results go on to
                                // resultCompositions.
                                val result = t0_2.q(recomposer, composition, recordedChanges)
                                if (result != null) {
                                    resultCompositions.add(result)
                                }
                                processedCompositions.a(composition)
                            }
                        } catch (e: Throwable) {
                            try {
                                // A throw in the pass is reported with flags true and 2 and handed
                                // to s0_2.b with every working collection; the finally clears
                                // pendingCompositions even if that handling throws, and the outer
                                // finally still closes the trace section.
                                t0_2.B(recomposer, e, true, 2)
                                s0_2.b(
                                    recomposer, pendingCompositions, pendingItems, resultCompositions,
                                    lateCompositions, finishedCompositions, recordedChanges, processedCompositions
                                )
                            } finally {
                                pendingCompositions.clear()
                            }
                            return
                        }
                        // Cleared after a successful pass, so the rescan below starts from an
                        // empty list.
                        pendingCompositions.clear()

                        // The rescan runs only when recordedChanges.h() is true or invalidations
                        // remain.
                        if (recordedChanges.h() || recomposer.i.c != 0) {
                            synchronized(recomposer.c) {
                                val known = recomposer.x()
                                val knownCount = known.size
                                for (index in 0 until knownCount) {
                                    val composition = known[index] as u_2
                                    // A known composition is queued only if it was not processed
                                    // in this frame and its v(changedValues) returns true.
                                    if (!processedCompositions.c(composition) && composition.v(changedValues)) {
                                        pendingCompositions.add(composition)
                                    }
                                }
                                // Move not yet processed invalidations to the pending list and compact the rest.
                                val invalidations = recomposer.i
                                // For invalidations [A, B, C, D] where A and C are new and B and D
                                // were processed: A moves (moved 1), B shifts to slot 0, C moves
                                // (moved 2), D shifts to slot 1, giving [B, D, null, null] with c
                                // = 2.
                                val count = invalidations.c
                                var moved = 0
                                for (index in 0 until count) {
                                    val composition = invalidations.a[index] as u_2
                                    // The contains check keeps an already pending entry from being
                                    // added twice; such an entry stays in the invalidation list.
                                    if (!processedCompositions.c(composition) && !pendingCompositions.contains(composition)) {
                                        pendingCompositions.add(composition)
                                        moved++
                                    } else if (moved > 0) {
                                        val items = invalidations.a
                                        items[index - moved] = items[index]
                                    }
                                }
                                val remaining = count - moved
                                // Nulls the tail past the kept entries so the array holds no stale
                                // references.
                                Arrays.fill(invalidations.a, remaining, count, null)
                                invalidations.c = remaining
                            }
                        }

                        // pendingItems is drained only once no compositions are pending, so
                        // composition work in a pass always comes first.
                        if (pendingCompositions.isEmpty()) {
                            try {
                                s0_2.j(pendingItems, recomposer)
                                while (pendingItems.isNotEmpty()) {
                                    // Every item in each round's z result goes to
                                    // lateCompositions.k, then s0_2.j is called again; the loop
                                    // ends only when pendingItems is empty after that call.
                                    val derived = recomposer.z(pendingItems, recordedChanges) as Iterable<*>
                                    for (item in derived) {
                                        lateCompositions.k(item)
                                    }
                                    s0_2.j(pendingItems, recomposer)
                                }
                            } catch (e: Throwable) {
                                // Handled like the pass error above, but nothing is cleared in a
                                // finally here before the frame ends early.
                                t0_2.B(recomposer, e, true, 2)
                                s0_2.b(
                                    recomposer, pendingCompositions, pendingItems, resultCompositions,
                                    lateCompositions, finishedCompositions, recordedChanges, processedCompositions
                                )
                                return
                            }
                        }
                    }

                    if (resultCompositions.isNotEmpty()) {
                        // recomposer.a rises by one only in frames that produced results.
                        recomposer.a += 1L
                        try {
                            // All results reach finishedCompositions.a in a first pass and e()
                            // runs in a second, so each result is added before any e() call.
                            val size = resultCompositions.size
                            for (index in 0 until size) {
                                finishedCompositions.a(resultCompositions[index])
                            }
                            val size1 = resultCompositions.size
                            for (index in 0 until size1) {
                                resultCompositions[index].e()
                            }
                        } catch (e: Throwable) {
                            try {
                                // From here on, errors are reported with flags false and 6 rather
                                // than true and 2; the finally clears resultCompositions even if
                                // the handling throws.
                                t0_2.B(recomposer, e, false, 6)
                                s0_2.b(
                                    recomposer, pendingCompositions, pendingItems, resultCompositions,
                                    lateCompositions, finishedCompositions, recordedChanges, processedCompositions
                                )
                            } finally {
                                resultCompositions.clear()
                            }
                            return
                        }
                        resultCompositions.clear()
                    }

                    if (lateCompositions.h()) {
                        try {
                            // finishedCompositions.j takes the whole late set before g() runs on
                            // each of its elements; lateCompositions.b() follows on both the
                            // success and the error path.
                            finishedCompositions.j(lateCompositions)
                            forEachElement(lateCompositions) { (it as u_2).g() }
                        } catch (e: Throwable) {
                            try {
                                t0_2.B(recomposer, e, false, 6)
                                s0_2.b(
                                    recomposer, pendingCompositions, pendingItems, resultCompositions,
                                    lateCompositions, finishedCompositions, recordedChanges, processedCompositions
                                )
                            } finally {
                                lateCompositions.b()
                            }
                            return
                        }
                        lateCompositions.b()
                    }

                    if (finishedCompositions.h()) {
                        try {
                            // h() runs on each element of finishedCompositions only after the
                            // result and late steps have finished without a throw.
                            forEachElement(finishedCompositions) { (it as u_2).h() }
                        } catch (e: Throwable) {
                            try {
                                t0_2.B(recomposer, e, false, 6)
                                s0_2.b(
                                    recomposer, pendingCompositions, pendingItems, resultCompositions,
                                    lateCompositions, finishedCompositions, recordedChanges, processedCompositions
                                )
                            } finally {
                                finishedCompositions.b()
                            }
                            return
                        }
                        finishedCompositions.b()
                    }

                    // These closing steps run only when no earlier step returned: u() under the
                    // lock, then r0.m_2.k().m(), b() on both tracking sets, and q reset to null.
                    synchronized(recomposer.c) {
                        recomposer.u()
                    }
                    r0.m_2.k().m()
                    processedCompositions.b()
                    recordedChanges.b()
                    recomposer.q = null
                } finally {
                    Trace.endSection()
                }
            }
        }
    }

    // Visits every element whose slot is marked as occupied in the set's packed metadata words.
    private fun forEachElement(set: N_2, action: (Any?) -> Unit) {
        val elements = set.b
        val metadata = set.a
        // lastIndex is the size minus 2, so with three metadata words only words 0 and 1 are
        // scanned; fewer than two words means nothing is visited.
        val lastIndex = metadata.size - 2
        if (lastIndex >= 0) {
            var index = 0
            while (true) {
                var word = metadata[index]
                // Words for which this mask test yields the full constant are skipped without
                // reading their bytes.
                if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                    // Before lastIndex, index - lastIndex is negative, its inverse is non-negative
                    // and the shift gives 0, so all 8 bytes are read; at lastIndex the difference
                    // is 0, the inverse is -1, the shift gives 1, and only 7 bytes are read.
                    val slots = 8 - ((index - lastIndex).inv() ushr 31)
                    for (slot in 0 until slots) {
                        // Each byte marks one slot, lowest byte first, and a value below 128 means
                        // occupied; the element sits at index * 8 + slot, so word 2, slot 3 is
                        // element 19.
                        if ((word and 0xffL) < 128L) {
                            action(elements[(index shl 3) + slot])
                        }
                        word = word shr 8
                    }
                    // Only the word at lastIndex reads fewer than 8 bytes, so this ends the scan
                    // right after it.
                    if (slots != 8) {
                        break
                    }
                }
                // Also stops at lastIndex when the mask test skipped that word.
                if (index == lastIndex) {
                    break
                }
                index++
            }
        }
    }
}
