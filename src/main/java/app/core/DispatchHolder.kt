/*
 * Bundles many unrelated roles behind one class: the integer kind chooses the role, and the
 * untyped payload holds the object that role reads or writes. Constructors set kind and payload
 * together, and each method casts payload to the type its role expects, so calling a method meant
 * for another kind fails with a ClassCastException. Roles include building request headers such as
 * CSeq, loading a Tink keyset and wrapping it as a primitive, a held context map, pointer timeline
 * tracking, pooled element recycling, Play services task handling and Binder calls, and menu,
 * logging, drawable and web view forwarding. Among the methods, only e0 and toString branch on
 * kind; the others trust payload directly.
 */
package app.core

import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Parcel
import android.os.SystemClock
import android.view.Window
import cache2.MapStore
import app.logging.Logger2
import app.webview.ViewEventListener
import com.google.android.gms.tasks.Task
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException
import ic.CollectionUtils
import auth.webview.WebViewViewModel
import Q8.a0_2
import Q8.b0_2
import java.io.CharConversionException
import java.io.FileNotFoundException
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.util.ArrayDeque
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService

/**
 * The unchecked casts on payload rely on the constructor having stored the type that matches kind;
 * kind and payload stay public and mutable, so changing one without the other breaks the casts.
 */
@Suppress("UNCHECKED_CAST")
class DispatchHolder(@JvmField var kind: Int, @JvmField var payload: Any?) :
    Q3.c_2,
    G7.F_2,
    H.v_2,
    Hb.g_2,
    G7.k,
    i8.a_2,
    X6.u_2,
    i8.c_2,
    Logger2,
    Mc.O_2,
    MapStore,
    n.v_2,
    ViewEventListener,
    media.core.E0_2 {
    /**
     * Kind 12 keeps only the request, which e0 later writes into the parcel; source is not stored.
     */
    constructor(source: T7.a_2, request: U7.w_2) : this(12, request)

    /**
     * Picks the payload from the kind alone: 6 the store read by toTimeline, 22 the header builder
     * used by addHeader, 24 the context holder used by m, w and clear, 26 the queue used by
     * recycle, and 17 leaves payload null.
     */
    constructor(kind: Int) : this(kind, null) {
        when (kind) {
            6 -> payload = E.s_2(null)
            10 -> payload = R1.h_2(this)
            17 -> { }
            22 -> payload = C7.i_2(8)
            24 -> {
                ThreadLocal<Any?>()
                payload = hf.b_2()
            }
            26 -> payload = ArrayDeque<Any?>(0)
            else -> {
                // Any kind not listed above stores a logger named after ConsentRepository; when
                // the factory's check flag is set, the calling class is compared with that name,
                // and a mismatch is only reported, never thrown.
                val name = ConsentRepository::class.java.name
                val logger = ff.d_2.b().a().a(name)
                if (ff.d_2.d) {
                    // Compare the requested logger name with the class that actually asked for it.
                    var securityManager: hf.k? = hf.l_2.a
                    // The security manager is created at most once: the flag records the attempt,
                    // so a SecurityException during creation is not retried and the cached value
                    // stays null, which skips the caller check.
                    if (securityManager == null) {
                        if (!hf.l_2.b) {
                            try {
                                securityManager = hf.k()
                            } catch (e: SecurityException) {
                            }
                            hf.l_2.a = securityManager
                            hf.l_2.b = true
                        }
                    }
                    var caller: Class<*>? = null
                    if (securityManager != null) {
                        val classContext = securityManager.getClassContext()
                        val utilName = hf.l_2::class.java.name
                        var index = 0
                        // Walks the class context until the helper class is found; the frame two
                        // places further up counts as the caller, e.g. helper at index 1 makes
                        // index 3 the caller.
                        while (index < classContext.size && utilName != classContext[index].name) {
                            index++
                        }
                        // If the helper is absent or fewer than two frames follow it, the stack
                        // layout is unexpected and construction fails instead of guessing a
                        // caller.
                        if (index < classContext.size && index + 2 < classContext.size) {
                            caller = classContext[index + 2]
                        } else {
                            throw IllegalStateException("Failed to find org.slf4j.helpers.Util or its caller in the stack; this should not happen")
                        }
                    }
                    // isAssignableFrom lets a caller pass when it is ConsentRepository or one of
                    // its supertypes.
                    if (caller != null && !caller.isAssignableFrom(ConsentRepository::class.java)) {
                        hf.h_2.d(
                            "Detected logger name mismatch. Given name: \"" + logger.name +
                                "\"; computed name: \"" + caller.name + "\"."
                        )
                        hf.h_2.d("See https://www.slf4j.org/codes.html#loggerNameMismatch for an explanation")
                    }
                }
                payload = logger
            }
        }
    }

    constructor(packageFragment: Zc.q_2) : this(23, packageFragment)

    /**
     * Builds a kind 22 request; every header goes through addHeader, so names and values are
     * trimmed, CSeq is sent as decimal text (3 becomes "3"), and Session is added only when a
     * session id is given.
     */
    constructor(userAgent: String, session: String?, cseq: Int) : this(22) {
        this.addHeader("User-Agent", userAgent)
        this.addHeader("CSeq", cseq.toString())
        if (session != null) {
            addHeader("Session", session)
        }
    }

    constructor(source: O3.o_2) : this(
        7,
        CollectionUtils.Y(source.a)
    )

    /**
     * Kind 3 holds one entry per animation index, each built from the same two floats; get(index)
     * returns these entries.
     */
    constructor(first: Float, second: Float, animations: H.u_2) : this(3, null) {
        this.payload = arrayOfNulls<H.G_2>(animations.b()).let { array ->
            for (i in array.indices) {
                array[i] = H.G_2(first, second, animations.a(i))
            }
            array
        }
    }

    override fun A(status: E7.b_2?, api: F7.e_2?, flag: Boolean) {
    }

    /**
     * Trims every leading or trailing character with a code up to space from both name and value;
     * values under the same key accumulate, so adding the same header twice keeps both values in
     * insertion order.
     */
    fun addHeader(name: String, value: String) {
        val key: String = d7.m_2.b(name.trim { it <= ' ' })
        val key2: String = value.trim { it <= ' ' }
        val builder = payload as C7.i_2
        Q8.s_2.c(key, key2)
        val wVar = builder.a as MutableMap<Any?, Any?>
        // A key seen for the first time gets a new list that is stored in the map before the value
        // is appended.
        var values = wVar[key] as MutableCollection<Any?>?
        if (values == null) {
            values = ArrayList()
            wVar.put(key, values)
        }
        values.add(key2)
    }

    fun addHeaders(list: List<*>) {
        val iterator = list.iterator()
        while (iterator.hasNext()) {
            // Splits on the first colon plus at most one whitespace character, and the limit of 2
            // keeps later colons in the value: "Session: ab:cd" gives name "Session" and value
            // "ab:cd". Entries without a colon are skipped, and a non-String entry throws on the
            // cast.
            val split = (iterator.next() as String).split(
                ":\\s?".toRegex(),
                2
            ).toTypedArray()
            if (split.size == 2) {
                addHeader(split[0], split[1])
            }
        }
    }

    fun addExtraData(virtualViewId: Int, info: R1.g_2?, extraDataKey: String?, arguments: Bundle?) {
    }

    /**
     * The map returned by f() on the payload is assigned directly into the result together with a
     * new empty a0_2.
     */
    fun buildHeaders(): b0_2 {
        val map = (payload as Q8.s_2).f()
        val a0 = a0_2()
        val b0 = b0_2()
        yc.a_2.k(map.isEmpty())
        b0.d = map
        b0.f = a0

        return b0
    }

    fun claimLocalSession(): d7.m_2 {
        return d7.m_2(this)
    }

    fun getFragment(index: Int): R1.g_2? {
        return null
    }

    fun getFragmentAt(index: Int): R1.g_2? {
        return null
    }

    /**
     * Validates the keyset, then groups its enabled keys by output prefix into a primitive set and
     * returns what the wrapper registered for class c makes of it. No wrapper for c fails before
     * any key is read.
     */
    @Throws(GeneralSecurityException::class)
    fun getPrimitive(c: Class<*>): Any? {
        val hVar = V8.j_2.e[c] as V8.h_2?
        val a: Class<*>? = if (hVar == null) null else hVar.a()
        if (a == null) {
            throw GeneralSecurityException("No wrapper found for " + c.name)
        }
        val keyset = this.payload as c9.W_2
        val primaryKeyId = keyset.r()
        var allPublic = true
        var enabledKeys = 0
        var hasPrimary = false
        // Keys that are not ENABLED are skipped before any check, so a disabled key with missing
        // data or an unknown prefix never fails validation.
        for (key in keyset.q() as List<c9.V_2>) {
            if (key.t() != c9.O_2.ENABLED) {
                continue
            }
            if (!key.u()) {
                throw GeneralSecurityException(String.format("key %d has no key data", key.r()))
            }
            if (key.s() == c9.h0_2.UNKNOWN_PREFIX) {
                throw GeneralSecurityException(String.format("key %d has unknown prefix", key.r()))
            }
            if (key.t() == c9.O_2.UNKNOWN_STATUS) {
                throw GeneralSecurityException(String.format("key %d has unknown status", key.r()))
            }
            if (key.r() == primaryKeyId) {
                if (hasPrimary) {
                    throw GeneralSecurityException("keyset contains multiple primary keys")
                }
                hasPrimary = true
            }
            if (key.q().q() != c9.M_2.ASYMMETRIC_PUBLIC) {
                allPublic = false
            }
            enabledKeys++
        }
        // A keyset with no primary id match is accepted only when every enabled key is asymmetric
        // public; an empty enabled set is always rejected.
        if (enabledKeys == 0) {
            throw GeneralSecurityException("keyset must contain at least one ENABLED key")
        }
        if (!hasPrimary && !allPublic) {
            throw GeneralSecurityException("keyset doesn't contain a valid primary key")
        }
        // The map placed in field a collects entries per prefix, field c keeps the primitive class
        // for the final wrapper check, and field b receives the primary entry.
        val y3Var = y3.k()
        y3Var.a = ConcurrentHashMap<Any?, Any?>()
        y3Var.c = a
        for (key in keyset.q() as List<c9.V_2>) {
            if (key.t() == c9.O_2.ENABLED) {
                val d2: Any? = V8.j_2.d(key.q().r(), key.q().s(), a)
                if (key.t() != c9.O_2.ENABLED) {
                    throw GeneralSecurityException("only ENABLED key is allowed")
                }
                // Identifier prefix depends on the key's output prefix type.
                val prefix: ByteArray = when (key.s().ordinal) {
                    // Ordinals 1, 2 and 4 give a five-byte prefix of one marker byte followed by
                    // the key id in big-endian order; key id 258 with ordinal 2 yields 00 00 00 01
                    // 02. Ordinal 3 uses the shared constant instead.
                    1 -> ByteBuffer.allocate(5).put(1.toByte()).putInt(key.r()).array()
                    2 -> ByteBuffer.allocate(5).put(0.toByte()).putInt(key.r()).array()
                    3 -> V8.b_2.a
                    4 -> ByteBuffer.allocate(5).put(0.toByte()).putInt(key.r()).array()
                    else -> throw GeneralSecurityException("unknown output prefix type")
                }
                val entry = V8.f_2(d2, prefix, key.t(), key.s())
                val arrayList = ArrayList<Any?>()
                arrayList.add(entry)
                val g = V8.g_2(entry.a())
                val a2 = y3Var.a as ConcurrentHashMap<Any?, Any?>
                // Entries sharing a prefix are merged: put returns the earlier list, which is
                // copied, extended with the new entry and stored again as an unmodifiable list.
                val put = a2.put(g, Collections.unmodifiableList(arrayList)) as List<*>?
                if (put != null) {
                    val arrayList2 = ArrayList<Any?>()
                    arrayList2.addAll(put)
                    arrayList2.add(entry)
                    a2.put(g, Collections.unmodifiableList(arrayList2))
                }
                // The key whose id equals the keyset's primary id becomes the primary entry only
                // if it is enabled and can be found again through its own prefix.
                if (key.r() == keyset.r()) {
                    if (entry.c != c9.O_2.ENABLED) {
                        throw IllegalArgumentException("the primary entry has to be ENABLED")
                    }
                    if (y3Var.r(entry.a()).isEmpty()) {
                        throw IllegalArgumentException("the primary entry cannot be set to an entry which is not held by this primitive set")
                    }
                    y3Var.b = entry
                }
            }
        }
        // The wrapper is looked up again and must accept exactly the primitive class stored before
        // the entries were built.
        val hVar2 = V8.j_2.e[c] as V8.h_2?
        val a2 = y3Var.c as Class<*>
        if (hVar2 == null) {
            throw GeneralSecurityException("No wrapper found for " + a2.name)
        }
        if (hVar2.a() != a2) {
            throw GeneralSecurityException(
                "Wrong input primitive class, expected " + hVar2.a() + ", got " + a2
            )
        }
        return hVar2.b(y3Var)
    }

    fun flushPending() {
        (this.payload as m2.v_2).d.L()
    }

    fun setCallback(errorCode: com.yandex.passport.internal.ui.i_2) {
        val viewModel: com.yandex.passport.internal.ui.base.i_2 =
            payload as com.yandex.passport.internal.ui.domik.phone_number.c_2
        viewModel.b.h(errorCode)
    }

    fun setEnabledState(enabled: Boolean) {
        (payload as com.yandex.passport.internal.ui.domik.phone_number.c_2).w(enabled)
    }

    fun onCommand(
        virtualViewId: Int,
        action: Int,
        arguments: Bundle?
    ): Boolean {
        return false
    }

    /**
     * Pairs each change with the stored earlier state for the same id to build the new timeline,
     * then updates the store, so consecutive calls see each other's results.
     */
    fun toTimeline(requester: y3.d_2, owner: T0.v_2): l5.p_2 {
        val a = requester.a as ArrayList<*>

        val timeline = E.s_2(a.size)
        for (index in 0 until a.size) {
            val change = a[index] as M0.t_2
            val previousStore = payload as E.s_2
            val previous = previousStore.b(change.a) as M0.s_2?
            val previousTime: Long
            val previousPosition: Long
            val previousDown: Boolean
            // An id seen for the first time uses the change's own time and position as its earlier
            // values, with the earlier flag false.
            if (previous == null) {
                previousTime = change.b
                previousPosition = change.d
                previousDown = false
            } else {
                previousPosition = owner.K(previous.b)
                previousTime = previous.a
                previousDown = previous.c
            }

            timeline.e(
                M0.r_2(
                    change.a,
                    change.b,
                    change.d,
                    change.e,
                    change.f,
                    previousTime,
                    previousPosition,
                    previousDown,
                    change.g,
                    change.i,
                    change.j,
                    change.k_2
                ),
                change.a
            )
            // A change whose flag e is set is stored with time b, position c and that flag;
            // otherwise its id is removed, so the store holds only entries whose last flag was
            // set.
            if (change.e) {
                previousStore.e(M0.s_2(change.b, change.c, change.e), change.a)
            } else {
                previousStore.f(change.a)
            }
        }
        return l5.p_2(timeline, requester)
    }

    /**
     * Clears both references before queuing so a pooled element keeps nothing alive; synchronized
     * because ArrayDeque is not thread-safe.
     */
    @Synchronized
    fun recycle(element: V4.c_2) {
        element.b = null
        element.c = null
        (this.payload as ArrayDeque<Any?>).offer(element)
    }

    override fun a(bundle: Bundle?) {
    }

    override fun b(menu: n.k, z: Boolean) {
        (payload as j.x).s(menu)
    }

    override fun c() {
    }

    /**
     * When no map is held, nothing is cleared and the holder is left untouched.
     */
    override fun clear() {
        val contextHolder = this.payload as hf.b_2
        val map = contextHolder.get() as MutableMap<*, *>?
        if (map != null) {
            map.clear()
            contextHolder.remove()
        }
    }

    /**
     * Replaces the request's state object and runs it while holding the request lock, then wakes
     * every waiter on condition b; unlocking in finally releases the lock even if r() throws.
     */
    override fun d() {
        val connectionRequest = this.payload as G7.H_2
        connectionRequest.a.lock()
        try {
            connectionRequest.p = G7.y_2(
                connectionRequest,
                connectionRequest.m,
                connectionRequest.n,
                connectionRequest.i,
                connectionRequest.o,
                connectionRequest.a,
                connectionRequest.h
            )
            connectionRequest.p.r()
            connectionRequest.b.signalAll()
        } finally {
            connectionRequest.a.unlock()
        }
    }

    override fun e(drawable: Drawable?) {
    }

    /**
     * Each kind sends its request to the connected service differently. Kind 5 writes a presence
     * flag, 0 or 1, before the optional request, makes a one-way transaction and completes with
     * null right after sending, without waiting for a reply.
     */
    override fun e0(first: Any?, second: Any?) {
        when (kind) {
            5 -> {
                val client: H7.g_2 = first as J7.h_2
                val completion = second as i8.h_2
                val service: X7.a_2 = client.q() as J7.e_2
                val parcel = Parcel.obtain()
                parcel.writeInterfaceToken(service.h)
                val request = payload as H7.l_2?
                if (request == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    request.writeToParcel(parcel, 0)
                }
                // Recycling in finally returns the parcel to the pool even when transact throws,
                // and completion is then skipped.
                try {
                    service.b.transact(1, parcel, null, 1)
                } finally {
                    parcel.recycle()
                }
                completion.b(null)
            }
            // Kind 12 writes the callback built from completion ahead of the request, and the
            // request is always written with presence flag 1.
            12 -> {
                val client: H7.g_2 = first as c8.Y_2
                val completion = second as i8.h_2
                val callback = T7.b_2(completion, 0)
                val service = client.q() as c8.a0_2
                val parcel = Parcel.obtain()
                parcel.writeInterfaceToken(service.b)
                parcel.writeStrongBinder(callback)
                val request = payload as U7.w_2
                parcel.writeInt(1)
                request.writeToParcel(parcel, 0)
                service.q(parcel, 1)
            }
            else -> {
                // Any other kind writes a callback built from completion and the request's string
                // field k.
                val client: H7.g_2 = first as X7.g_2
                val completion = second as i8.h_2
                val request = payload as X7.e_2
                val callback = J7.c_2(completion)
                val service: X7.a_2 = client.q() as X7.c_2
                val parcel = service.S()
                parcel.writeStrongBinder(callback)
                parcel.writeString(request.k)
                service.U(parcel, 2)
            }
        }
    }

    /**
     * Continuation that remaps failed tasks of F7.f_2 by status code; it acts only when g() is
     * false and the task's d flag is clear, and every other task, including other status codes, is
     * returned unchanged.
     */
    override fun f(task: Task<*>): Any? {
        val holder = this.payload as Y.p_2
        var current: Task<*> = task
        if (!current.g() && !(current as i8.n_2).d) {
            val exception: Exception? = current.d()
            if (exception is F7.f_2) {
                val b: Int = exception.a.b
                // These codes start a new request on the client's executor; 15 and 43000 become
                // failed tasks carrying a readable message.
                if (b == 43001 || b == 43002 || b == 43003 || b == 17) {
                    val client = holder.c as W7.e_2
                    val source = i8.h_2()
                    (client.d as ExecutorService).execute(D5.a_2(11, client, source))
                    // The task of the new source is returned, so the caller follows the retry
                    // rather than the original failure.
                    current = source.a
                } else if (b == 15) {
                    val appSetIdException: Exception =
                        Exception("The operation to get app set ID timed out. Please try again later.")
                    val failed = i8.n_2()
                    failed.l(appSetIdException)
                    return failed
                } else if (b == 43000) {
                    val appSetIdException: Exception =
                        Exception("Failed to get app set ID due to an internal error. Please try again later.")
                    val failed = i8.n_2()
                    failed.l(appSetIdException)
                    current = failed
                }
            }
        }
        return current
    }

    override fun g(drawable: Drawable?) {
    }

    /**
     * Indexes the array built by the kind 3 constructor; an index outside 0 until the animation
     * count throws.
     */
    override fun get(index: Int): H.F_2 {
        return (this.payload as Array<H.G_2>)[index]
    }

    override fun h(menu: n.k): Boolean {
        // Notifies the window callback only when one is set, and reports true either way.
        val callback: Window.Callback? = (this.payload as j.x).l.getCallback()
        if (callback != null) {
            callback.onMenuOpened(108, menu)
        }
        return true
    }

    /**
     * The numeric level goes through toLogLevel first, so an unmapped level throws before anything
     * is logged.
     */
    override fun i(level: Int, tag: String, message: String) {
        val logLevel = toLogLevel(level)
        (payload as com.yandex.passport.api.q_2).e(logLevel, tag, message)
    }

    override fun isEnabled(): Boolean {
        return true
    }

    override fun j(msg: String) {
        (payload as ff.b_2).f(msg)
    }

    override fun k(s: String) {
        val uri = Uri.parse(s)
        (payload as WebViewViewModel).I(uri)
    }

    override fun l(s: String) {
        (payload as WebViewViewModel).K(s)
    }

    /**
     * Stores a copy, so later changes to the caller's map do not reach the held context; a null
     * map stores null.
     */
    override fun m(map: Map<*, *>?) {
        val copy = if (map != null) HashMap<Any?, Any?>(map) else null
        (this.payload as hf.b_2).set(copy)
    }

    /**
     * A null drawable gives a null painter, which is still wrapped and passed on.
     */
    override fun n(drawable: Drawable?) {
        val painterHost = this.payload as E3.r_2
        val painter = if (drawable != null) painterHost.j(drawable) else null
        painterHost.k(E3.h_2(painter))
    }

    override fun o(value: Int) {
    }

    /**
     * Resumes the waiting continuation: an exception resumes it with failure; otherwise a set d
     * flag calls e(null), and anything else resumes with the task's result.
     */
    override fun onComplete(task: Task<*>) {
        val exception: Exception? = task.d()
        if (exception == null) {
            if ((task as i8.n_2).d) {
                (this.payload as Sd.m_2<Any?>).e(null)
            } else {
                (this.payload as Sd.m_2<Any?>).resumeWith(Result.success(task.e()))
            }
        } else {
            (this.payload as Sd.m_2<Any?>).resumeWith(Result.failure(exception))
        }
    }

    /**
     * The pending runnable w is removed from handler D before k runs, so it cannot fire
     * afterwards.
     */
    override fun p() {
        val holder = this.payload as X6.n_2
        holder.D.removeCallbacks(holder.w)
        holder.k()
    }

    /**
     * Removes only callbacks tagged with this menu, which is the token x uses when it schedules,
     * leaving other messages queued.
     */
    override fun q(menu: n.k, item: n.m_2?) {
        (payload as n.e_2).f.removeCallbacksAndMessages(menu)
    }

    /**
     * Disconnects every client held by the request, then resets the set to an immutable empty set.
     */
    override fun r() {
        val connectionRequest = this.payload as G7.H_2
        for (bVar in connectionRequest.k.values) {
            (bVar as F7.c_2).disconnect()
        }
        connectionRequest.r.p = Collections.emptySet<Any?>()
    }

    override fun s(level: Int, tag: String, message: String, e: Throwable) {
        val logLevel = toLogLevel(level)
        (payload as com.yandex.passport.api.q_2).f(logLevel, tag, message, e)
    }

    override fun t() {
    }

    /**
     * Kind 13 prints the keyset summary, kind 23 appends the keys of the map read from the
     * fragment, and other kinds use the default text.
     */
    override fun toString(): String {
        when (this.kind) {
            13 -> return V8.k.a(this.payload as c9.W_2).toString()

            23 -> {
                val packageFragment = this.payload as Zc.q_2
                return packageFragment.toString() + ": " +
                    (K0.c_2.r(packageFragment.j, Zc.q_2.n[0]) as Map<*, *>).keys
            }
            else -> return super.toString()
        }
    }

    /**
     * Keeps the largest value seen: holding 500, u(300) leaves 500 and u(700) stores 700.
     */
    override fun u(value: Long) {
        val holder = this.payload as X6.n_2
        val current = holder.Y
        // -9223372036854775807L marks an unset time.
        if (current == -9223372036854775807L || current < value) {
            holder.Y = value
        }
    }

    override fun v(request: G7.d_2?): G7.d_2 {
        throw IllegalStateException("GoogleApiClient is not connected yet.")
    }

    /**
     * Returns a copy so callers cannot change the held map; null when nothing is held.
     */
    override fun w(): Map<*, *>? {
        val map = (this.payload as hf.b_2).get() as Map<*, *>?
        if (map != null) {
            return HashMap<Any?, Any?>(map)
        }
        return null
    }

    /**
     * Clears every pending callback, finds the info whose menu matches by identity, then posts an
     * action for the next info 200 ms later, tagged with menu so q can cancel it. An unknown menu
     * leaves nothing scheduled.
     */
    override fun x(menu: n.k, item: n.m_2?) {
        val menuPopup = this.payload as n.e_2
        val handler: Handler = menuPopup.f
        handler.removeCallbacksAndMessages(null)
        val infos = menuPopup.h
        val size = infos.size
        var index = 0
        while (true) {
            if (index >= size) {
                index = -1
                break
            }
            if (menu === (infos[index] as n.d_2).b) {
                break
            }
            index++
        }
        if (index == -1) {
            return
        }
        // With three infos, a match at index 0 passes infos[1], and a match at index 2 passes
        // null.
        index++
        val nextInfo = if (index < infos.size) infos[index] as n.d_2 else null
        val action = F5.g_2(this, nextInfo, item, menu)
        val time = SystemClock.uptimeMillis() + 200L
        menuPopup.f.postAtTime(action, menu, time)
    }

    override fun y(): Boolean {
        return true
    }

    companion object {

        /**
         * Parses the encrypted keyset, decrypts it with masterKey and parses the result. An empty
         * ciphertext and a keyset with no keys are both rejected, and a parse failure after
         * decryption is reported as corrupted key material. The result has kind 13, which
         * getPrimitive and toString expect.
         */
        @Throws(
            InvalidProtocolBufferException::class,
            CharConversionException::class,
            FileNotFoundException::class,
            GeneralSecurityException::class
        )
        @JvmStatic
        fun readKeysetHandle(reader: y3.r_2, masterKey: W8.b_2): DispatchHolder {
            val encrypted: c9.F_2 = c9.F_2.q(reader.u(), ExtensionRegistryLite.getEmptyRegistry())
            if (encrypted.o().size() == 0) {
                throw GeneralSecurityException("empty keyset")
            }
            val keyset: c9.W_2
            keyset = try {
                c9.W_2.t(
                    masterKey.b(
                        encrypted.o().j(),
                        ByteArray(0)
                    ),
                    ExtensionRegistryLite.getEmptyRegistry()
                )
            } catch (e: InvalidProtocolBufferException) {
                throw GeneralSecurityException("invalid keyset, corrupted key material")
            }
            if (keyset.p() > 0) {
                return DispatchHolder(13, keyset)
            }
            throw GeneralSecurityException("empty keyset")
        }

        /**
         * Maps ordinals 0 to 5 onto 1 to 6, e.g. ordinal 2 gives 3; any other ordinal throws.
         */
        @JvmStatic
        fun toLogLevel(code: Int): Int {
            val ordinal = g0.b_2.b(code)
            if (ordinal == 0) {
                return 1
            }
            if (ordinal == 1) {
                return 2
            }
            if (ordinal == 2) {
                return 3
            }
            if (ordinal == 3) {
                return 4
            }
            if (ordinal == 4) {
                return 5
            }
            if (ordinal == 5) {
                return 6
            }
            throw Gb.e_2(0)
        }
    }
}
