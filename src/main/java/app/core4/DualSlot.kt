/*
 * Holds two untyped slots, first and second, whose contents depend on which constructor built the
 * instance. Each method then reads the slots back through casts for one role, such as a messenger
 * pair, a locked database opener, per-holder layout records, time-indexed cue lists, a
 * string-to-id allocator, an AES key with its IV, or a state holder paired with a future. Calling
 * a method on an instance built for another role fails at its first cast. The companion object
 * holds two stateless helpers that do not touch the slots.
 */
package app.core4

import E.X_2
import E.t_2
import E.u_2
import Q8.K_2
import S0.E_2
import S0.I_2
import T2.z_2
import U6.b0_2
import android.app.job.JobWorkItem
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Resources
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.IBinder
import android.os.Messenger
import android.os.RemoteException
import android.util.Log
import androidx.cardview.widget.CardView
import androidx.core.app.B_2
import androidx.lifecycle.J_2
import androidx.recyclerview.widget.o0_2
import androidx.recyclerview.widget.x0_2
import androidx.work.impl.WorkDatabase_Impl
import com.yandex.passport.internal.methods.R1_2
import com.yandex.passport.internal.methods.performer.m0_2
import com.yandex.passport.internal.network.backend.requests.A1_2
import java.io.CharConversionException
import java.io.FileNotFoundException
import java.lang.reflect.Constructor
import java.nio.channels.FileChannel
import java.nio.channels.spi.AbstractInterruptibleChannel
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import java.util.concurrent.locks.ReentrantLock
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import m2.H_2
import m6.A_2
import org.json.JSONException
import org.json.JSONObject
import p3.v_2
import app.core4.j_2

class DualSlot : c3.b_2, androidx.core.app.i_2, m0_2, com.google.android.exoplayer2.text.g_2, v_2 {
    /**
     * Both slots are set only by the constructors, apart from onProvisionError, which clears
     * second. Every method decides their types by casting, so the pairing between a constructor
     * and the methods that read it must be kept in step.
     */
    var first: Any? = null
    var second: Any? = null

    constructor()

    constructor(first: Any?, second: Any?) {
        this.first = first
        this.second = second
    }

    // Same as the two-argument form, but with the slots filled in reverse order.
    constructor(second: Any?, first: Any?, swapped: Boolean) {
        this.second = second
        this.first = first
    }

    @Throws(RemoteException::class)
    constructor(binder: IBinder) {
        // Exactly one slot ends up filled. A plain messenger goes to first, a compat binder goes
        // wrapped in second, and any other descriptor is logged and rejected with RemoteException.
        val interfaceDescriptor = binder.interfaceDescriptor
        if ("android.os.IMessenger" == interfaceDescriptor) {
            first = Messenger(binder)
            second = null
            return
        }
        if ("com.google.android.gms.iid.IMessengerCompat" != interfaceDescriptor) {
            val descriptor = interfaceDescriptor.toString()
            Log.w(
                "MessengerIpcClient",
                if (descriptor.length != 0) "Invalid interface descriptor: " + descriptor
                else "Invalid interface descriptor: "
            )
            throw RemoteException()
        }
        // first is cleared after second is set, so a reader can tell the compat case by first
        // being null.
        second = D7.e_2(binder)
        first = null
    }

    constructor(
        internalProviderHelper: com.yandex.passport.internal.provider.a_2,
        action: wc.n_2<com.yandex.passport.internal.provider.a_2, R1_2, Any?>
    ) {
        first = internalProviderHelper
        second = action
    }

    constructor(configuration: z_2, actual: c3.b_2) {
        second = configuration
        first = actual
    }

    /**
     * Kinds not listed here fall through to the last branch, a map with a counter starting at 0,
     * which is the pair that idFor reads.
     */
    constructor(kind: Int) {
        when (kind) {
            4 -> first = h0.b_2.t(false)
            9 -> first = j0.e_2(arrayOfNulls<I_2>(16))
            14 -> {
                first = X_2<Any?, Any?>(0)
                second = E.s_2<Any?>(null)
            }
            22 -> {
                first = A1_2(17)
                second = u_2(16)
            }
            26 -> {
                first = AtomicReference<Any?>()
                second = E.f_2(0)
            }
            27 -> {
                first = J_2()
                second = A3.k()
                // Kind 27 pushes an initial state through markState at once, so the holder in
                // first starts with a state and the future in second may already be completed.
                markState(v_2.b0)
            }
            28 -> first = HashSet<Any?>()
            else -> {
                first = ConcurrentHashMap<String, Int>()
                second = AtomicInteger(0)
            }
        }
    }

    // The first 16 bytes form the AES key, the rest the IV.
    constructor(keyMaterial: ByteArray) {
        val keyBytes = ic.l_2.H0(keyMaterial, Cc.g_2(0, 15, 1))
        first = SecretKeySpec(keyBytes, "AES")
        // The IV takes the bytes from index 16 to the last index, so 32 bytes of input give a
        // 16-byte IV and a 16-byte key.
        val ivBytes = ic.l_2.H0(keyMaterial, Cc.g_2(16, keyMaterial.size - 1, 1))
        second = IvParameterSpec(ivBytes)
    }

    constructor(value: Any?) : this(4) {
        second = h0.b_2.t(value)
        h0.b_2.t(value)
    }

    constructor(loader: A_2) {
        first = loader
        // The flag starts false so that createExtractor tries to load at least once.
        second = AtomicBoolean(false)
    }

    companion object {
        @JvmStatic
        fun fromList(list: List<*>): Bd.J_2 {
            // An empty list maps to the shared constant c, so no new object is made for it.
            return if (list.isEmpty()) Bd.J_2.c else Bd.J_2(list)
        }

        // Notifies position-aware nodes (kind bit 0x100) of this layout node, then recurses into its children.
        @JvmStatic
        fun dispatchOnPositioned(node: I_2) {
            val idle = E_2.Idle
            // Notification runs only when the layout state is Idle and all of the node's other
            // checks pass. The flag reset and the recursion below still run for every node.
            if (node.G.d == idle && !node.p() && !node.q() && !node.f0 && node.H()) {
                val head = node.F.f as t0.p_2
                if ((head.d and 0x100) != 0) {
                    var entry: t0.p_2? = head
                    // Entries are walked from the head while the aggregate bit d still shows 0x100
                    // further along the chain. Once it clears, no later entry can match, so the
                    // loop stops early.
                    while (entry != null) {
                        if ((entry.c and 0x100) != 0) {
                            var current: t0.p_2? = entry
                            var pending: j0.e_2<t0.p_2>? = null
                            while (current != null) {
                                if (current is S0.q_2) {
                                    current.y0(S0.f_2.v(current, 256))
                                } else if ((current.c and 0x100) != 0 && current is S0.n_2) {
                                    var child: t0.p_2? = current.p
                                    var matches = 0
                                    while (child != null) {
                                        if ((child.c and 0x100) != 0) {
                                            // A single matching child is followed in place without
                                            // using the stack. A second match moves the current
                                            // child and every later match onto the pending stack.
                                            if (++matches == 1) {
                                                current = child
                                            } else {
                                                if (pending == null) {
                                                    pending = j0.e_2(arrayOfNulls<t0.p_2>(16))
                                                }
                                                if (current != null) {
                                                    pending.b(current)
                                                    current = null
                                                }
                                                pending.b(child)
                                            }
                                        }
                                        child = child.f
                                    }
                                    if (matches == 1) {
                                        // With exactly one match, current is already the child, so
                                        // the loop goes on with it instead of popping.
                                        continue
                                    }
                                }
                                // Takes the next node off the pending stack, if any, and visits
                                // it. This makes the traversal depth-first without recursion.
                                current = S0.f_2.f(pending)
                            }
                        }
                        if ((entry.d and 0x100) == 0) {
                            break
                        }
                        entry = entry.f
                    }
                }
            }
            // Z is cleared on every node, whether or not it passed the check, and then all
            // children are visited recursively.
            node.Z = false
            val children = node.x()
            val content = children.a
            val size = children.c
            for (index in 0 until size) {
                dispatchOnPositioned(content[index] as I_2)
            }
        }
    }

    // Hardware bitmaps are swapped for ARGB_8888 when the service does not allow them.
    fun withoutHardwareConfig(options: i4.n_2): i4.n_2 {
        var extras = options.j
        val configKey = i4.i_2.b
        val changed: Boolean
        // The extras are rebuilt only when HARDWARE is requested and second's a() returns false.
        // In every other case the original options are returned unchanged.
        if (U3.n_2.e(options, configKey) as Bitmap.Config? == Bitmap.Config.HARDWARE && !(second as l4.d_2).a()) {
            val map = ic.A_2.Y(extras.a)
            val config: Bitmap.Config? = Bitmap.Config.ARGB_8888
            if (config != null) {
                map.put(configKey, config)
            } else {
                map.remove(configKey)
            }
            extras = U3.i_2(e9.b_2.I(map))
            changed = true
        } else {
            changed = false
        }
        // Every field is copied as it stands, and only the extras are replaced, so callers get a
        // new object only when the config really changed.
        if (changed) {
            return i4.n_2(
                options.a, options.b, options.c, options.d, options.e,
                options.f, options.g, options.h, options.i, extras
            )
        }
        return options
    }

    override fun I(fileName: String): c3.a_2 {
        val configuration = second as z_2
        // No file lock is requested for ":memory:", or when either configuration flag a or b is
        // set. In those cases lock.b may be null, and the code only takes the thread lock.
        val lock = U2.a_2(fileName, !configuration.a && !configuration.b && fileName != ":memory:")
        val openAction = K.h_2(configuration, this, fileName, 4)
        val threadLock: ReentrantLock = lock.a
        // The thread lock is taken before the file lock, and it is released last in the outer
        // finally, even if opening throws.
        threadLock.lock()
        val fileLock: j_2? = lock.b
        val connection = try {
            fileLock?.A()
            try {
                openAction.invoke()
            } finally {
                // The channel is closed and c is cleared even when opening fails, so the file lock
                // is not held past this call.
                if (fileLock != null) {
                    val channel: AbstractInterruptibleChannel? = fileLock.c as FileChannel?
                    if (channel != null) {
                        try {
                            channel.close()
                        } finally {
                            fileLock.c = null
                        }
                    }
                }
            }
        } finally {
            threadLock.unlock()
        }
        return connection as c3.a_2
    }

    override fun a() {
        // A failure in a() is not rethrown. It is reported through second's c.d together with the
        // exception.
        try {
            (first as j_2).a()
        } catch (e: Exception) {
            (second as B_2).c.d(com.yandex.passport.internal.analytics.n_2.l, e)
        }
    }

    override fun b(request: R1_2): Any? {
        // Any Throwable from the action is passed to hc.a_2.b, and that result is returned instead
        // of being thrown.
        return try {
            (second as wc.n_2<com.yandex.passport.internal.provider.a_2, R1_2, Any?>)
                .invoke(first as com.yandex.passport.internal.provider.a_2, request)
        } catch (e: Throwable) {
            hc.a_2.b(e)
        }
    }

    fun addPostLayoutInfo(holder: o0_2, info: L9.a_2) {
        val records = first as X_2<Any?, Any?>
        // A record is created on first use, so post-layout info can be stored for a holder that
        // has no pre-layout entry.
        var record = records.get(holder) as x0_2?
        if (record == null) {
            record = x0_2.a()
            records.put(holder, record)
        }
        record.c = info
        // Sets the POST flag (8) and keeps any other flags that are already set.
        record.a = record.a or 8
    }

    override fun d(timeUs: Long): Int {
        val times = second as ArrayList<Long>
        // Returns the index of the first time strictly later than timeUs. For times [0,10,10,20],
        // a timeUs of 10 walks past both 10s to 3. A timeUs of 5 gives insertion point 1. A timeUs
        // of 25 reaches the size and returns -1.
        var index = Collections.binarySearch(times, timeUs)
        if (index < 0) {
            index = index.inv()
        } else {
            val size = times.size
            while (++index < size && times[index].compareTo(timeUs) == 0) {
            }
        }
        return if (index >= times.size) -1 else index
    }

    fun createExtractor(vararg args: Any?): t6.k? {
        val loadFailed = second as AtomicBoolean
        // The lock on the flag makes sure only one thread attempts the load at a time. Once
        // ClassNotFoundException sets the flag, every later call returns null without trying
        // again.
        val constructor: Constructor<*>? = synchronized(loadFailed) {
            if (!loadFailed.get()) {
                try {
                    (first as A_2).a()
                } catch (e: ClassNotFoundException) {
                    loadFailed.set(true)
                    null
                } catch (e: Exception) {
                    throw RuntimeException("Error instantiating extension", e)
                }
            } else {
                null
            }
        }
        if (constructor == null) {
            return null
        }
        try {
            // The constructor comes from a() on every call that gets this far. Its result is not
            // cached in either slot.
            return constructor.newInstance(*args) as t6.k
        } catch (e: Exception) {
            throw IllegalStateException("Unexpected error creating extractor", e)
        }
    }

    override fun getIntent(): Intent {
        return ((first as j_2).b as JobWorkItem).intent
    }

    override fun h(index: Int): Long {
        // The index is checked against both 0 and the list size before the read.
        u7.b_2.h(index >= 0)
        val times = second as ArrayList<Long>
        u7.b_2.h(index < times.size)
        return times[index]
    }

    // Returns a stable id for the key, assigning the next free one on first use.
    fun idFor(key: String): Int {
        // Double-checked lookup. The lock-free read serves keys that already exist, and the
        // synchronized block allocates new ones. The first new key gets 0, the next 1, and a
        // repeated key returns its stored id.
        val ids = first as ConcurrentHashMap<String, Int>
        val existing = ids[key]
        if (existing != null) {
            return existing
        }
        // The lookup is repeated under the lock, so two threads asking for the same new key cannot
        // take two counter values.
        synchronized(ids) {
            val again = ids[key]
            if (again != null) {
                return again
            }
            val next = (second as AtomicInteger).getAndIncrement()
            ids.putIfAbsent(key, next)
            return next
        }
    }

    fun getOrCreate(
        context: Context,
        glide: com.bumptech.glide.b_2,
        lifecycle: androidx.lifecycle.q_2,
        fragmentManager: H_2,
        isParentVisible: Boolean
    ): com.bumptech.glide.l_2 {
        s5.l_2.a()
        s5.l_2.a()
        val managers = first as HashMap<Any?, Any?>
        // One manager is kept per lifecycle. A new one is stored before its listener is added, and
        // it is started at once only when the parent is visible.
        var manager = managers[lifecycle] as com.bumptech.glide.l_2?
        if (manager == null) {
            val lifecycleWrapper = l5.h_2(lifecycle)
            val treeNode = com.yandex.passport.internal.network.backend.requests.R1_2(this, fragmentManager)
            manager = com.bumptech.glide.l_2(glide, lifecycleWrapper, treeNode, context)
            managers[lifecycle] = manager
            lifecycleWrapper.b(l5.j_2(this, lifecycle))
            if (isParentVisible) {
                manager.onStart()
            }
        }
        return manager
    }

    override fun k(timeUs: Long): List<Any?> {
        // A result of -1 means there is no entry for timeUs, and an empty list is returned.
        // Otherwise the same index picks the list in first, which must run parallel to the times
        // in second.
        val index = u7.I_2.d(second as ArrayList<Long>, timeUs, false)
        if (index == -1) {
            return Collections.emptyList<Any?>()
        }
        return (first as ArrayList<Any?>)[index] as List<Any?>
    }

    fun findString(name: String?): String? {
        val resources = first as Resources
        // second is the package name passed to the lookup. An identifier of 0 means no string by
        // that name, and null is returned.
        val identifier = resources.getIdentifier(name, "string", second as String?)
        if (identifier == 0) {
            return null
        }
        return resources.getString(identifier)
    }

    fun getTagsForWorkSpecId(id: String?): ArrayList<String?> {
        val statement = T2.H_2.b(1, "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?")
        // A null id is bound as SQL NULL rather than as a string.
        if (id == null) {
            statement.h(1)
        } else {
            statement.m(1, id)
        }
        val database: T2.E_2 = first as WorkDatabase_Impl
        // b() is called on the database before the query runs.
        database.b()
        val cursor: Cursor = m3.a_2.a0(database, statement, false)
        try {
            val tags = ArrayList<String?>(cursor.count)
            while (cursor.moveToNext()) {
                tags.add(if (cursor.isNull(0)) null else cursor.getString(0))
            }
            return tags
        } finally {
            cursor.close()
            statement.c()
        }
    }

    fun markState(state: u5.k) {
        (first as J_2).h(state)
        // Every state goes to the holder. Only a p3.u_2 completes the future with the state
        // itself, only a p3.s_2 completes it with its d, and any other state leaves the future
        // untouched.
        val isSuccess = state is p3.u_2
        val future = second as A3.k
        if (isSuccess) {
            future.j(state as p3.u_2)
        } else if (state is p3.s_2) {
            future.k(state.d)
        }
    }

    @Throws(JSONException::class)
    fun saveGimapTrack(
        masterAccount: com.yandex.passport.internal.account.k,
        gimapTrack: com.yandex.passport.internal.ui.social.gimap.p_2
    ) {
        val helper = first as com.yandex.passport.internal.ui.social.gimap.q_2
        val stashKey = com.yandex.passport.internal.stash.b_2.GIMAP_TRACK
        val email = gimapTrack.a
        val serialized: String?
        // The track is only stored once both server settings are complete.
        if (email != null && gimapTrack.c.c() && gimapTrack.d.c()) {
            val json = JSONObject()
            json.put("email", email)
            json.put("imapSettings", gimapTrack.c.d())
            json.put("smtpSettings", gimapTrack.d.d())
            json.put("environment", gimapTrack.e.a)
            serialized = json.toString()
        } else {
            // An incomplete track is written as null, which stores nothing under GIMAP_TRACK.
            serialized = null
        }
        // The stash is written first, and then the helper's j is told about the account, in that
        // order.
        com.yandex.passport.internal.core.accounts.k.g(helper.i, masterAccount, hc.l_2(stashKey, serialized))
        helper.j.h(masterAccount)
    }

    override fun p(): Int {
        return (second as ArrayList<*>).size
    }

    fun onProvisionError(error: Exception, thrownByMediaDrm: Boolean) {
        second = null
        val sessions = first as HashSet<Any?>
        // The set is copied and then cleared before any session is told. A callback that adds to
        // or removes from the set therefore cannot disturb this loop.
        val snapshot = K_2.p(sessions)
        sessions.clear()
        val iterator = snapshot.listIterator(0)
        while (iterator.hasNext()) {
            val session = iterator.next() as r6.c_2
            // Each session gets code 1 if the error came from the DRM call itself, and 3
            // otherwise.
            session.m(if (thrownByMediaDrm) 1 else 3, error)
        }
    }

    fun deliverTypefaceResult(result: N1.g_2) {
        val code = result.b
        val executor = second as B3.a_2
        val callback = first as H5.j_2
        // Code 0 delivers result.a. Any other code delivers only the code. In both cases the
        // callback runs on the executor in second, not on the calling thread.
        if (code == 0) {
            executor.execute(D5.a_2(6, callback, result.a))
        } else {
            executor.execute(G7.K_2(callback, code, 1))
        }
    }

    fun buildOptions(request: i4.g_2, size: j4.h_2): i4.n_2 {
        val context = request.a
        val configKey = i4.i_2.b
        var config = U3.n_2.d(request, configKey) as Bitmap.Config?
        val rgb565Key = i4.i_2.g
        val allowRgb565 = U3.n_2.d(request, rgb565Key) as Boolean
        val transformationsKey = i4.h_2.a
        val noTransformations = (U3.n_2.d(request, transformationsKey) as List<*>).isEmpty()
        var useRgb565 = false
        // With no transformations the config passes. With transformations it must be one of the
        // configs in l4.k.a.
        val validForTransformations = noTransformations ||
            ic.l_2.c0(l4.k.a, U3.n_2.d(request, configKey) as Bitmap.Config?)
        // A HARDWARE request is refused when the flag under i4.i_2.f is false or when second's c
        // rejects the size. A refusal or a failed transformation check falls back to ARGB_8888.
        val requestedConfig = U3.n_2.d(request, configKey) as Bitmap.Config?
        val validForHardware = !(requestedConfig == Bitmap.Config.HARDWARE &&
            ((U3.n_2.d(request, configKey) as Bitmap.Config? == Bitmap.Config.HARDWARE &&
                !(U3.n_2.d(request, i4.i_2.f) as Boolean)) || !(second as l4.d_2).c(size)))
        if (!validForTransformations || !validForHardware) {
            config = Bitmap.Config.ARGB_8888
        }
        // RGB565 is used only when it is allowed, there are no transformations and the config is
        // not ALPHA_8.
        if (allowRgb565 && (U3.n_2.d(request, transformationsKey) as List<*>).isEmpty() &&
            config != Bitmap.Config.ALPHA_8
        ) {
            useRgb565 = true
        }
        // The extras start from the two request maps merged together.
        val map = ic.A_2.Y(ic.A_2.Q(request.t.n.a, request.r.a))
        // Only values that differ from the request are written. This keeps unchanged keys as they
        // came from the merged maps.
        if (config != U3.n_2.d(request, configKey) as Bitmap.Config?) {
            if (config != null) {
                map.put(configKey, config)
            } else {
                map.remove(configKey)
            }
        }
        if (useRgb565 != U3.n_2.d(request, rgb565Key) as Boolean) {
            map.put(rgb565Key, useRgb565)
        }
        val extras = U3.i_2(e9.b_2.I(map))
        return i4.n_2(context, size, request.p, request.q, null, request.e, request.i, request.j, request.k, extras)
    }

    // Clears the PRE (4) or POST (8) flag and returns its info; the record is recycled once neither is left.
    fun popFromLayoutStep(holder: o0_2, flag: Int): L9.a_2? {
        val records = first as X_2<Any?, Any?>
        // A holder with no record returns null, and nothing changes.
        val index = records.d(holder)
        if (index < 0) {
            return null
        }
        val record = records.k(index) as x0_2?
        if (record != null) {
            val oldFlags = record.a
            if ((oldFlags and flag) != 0) {
                val newFlags = oldFlags and flag.inv()
                record.a = newFlags
                val info: L9.a_2? = when (flag) {
                    4 -> record.b
                    8 -> record.c
                    else -> throw IllegalArgumentException("Must provide flag PRE or POST")
                }
                // 0xc covers both PRE and POST. Flags 12 popped with 4 become 8, return b and keep
                // the record. Popping 8 next leaves 0, so the record is removed, cleared and
                // returned to the pool.
                if ((newFlags and 0xc) == 0) {
                    records.i(index)
                    record.a = 0
                    record.b = null
                    record.c = null
                    x0_2.d.c(record)
                }
                return info
            }
        }
        return null
    }

    @Throws(CharConversionException::class, FileNotFoundException::class)
    fun read(): ByteArray {
        val prefName = second as String?
        try {
            val value = (first as SharedPreferences).getString(prefName, null)
            // A missing preference is reported as FileNotFoundException, not as null.
            if (value == null) {
                throw FileNotFoundException("can't read keyset; the pref value " + prefName + " does not exist")
            }
            return B.a_2.s(value)
        } catch (e: ClassCastException) {
            throw CharConversionException(
                android.support.v4.media.c_2.k("can't read keyset; the pref value ", prefName, " is not a valid hex string")
            )
        } catch (e: IllegalArgumentException) {
            throw CharConversionException(
                android.support.v4.media.c_2.k("can't read keyset; the pref value ", prefName, " is not a valid hex string")
            )
        }
    }

    fun clearDisappearedFlag(holder: o0_2) {
        val record = (first as X_2<Any?, Any?>).get(holder) as x0_2? ?: return
        // Only bit 1 is cleared, and the PRE and POST bits stay. A holder without a record is
        // ignored.
        record.a = record.a and 1.inv()
    }

    fun removeViewHolder(holder: o0_2) {
        val changedHolders = second as E.s_2<Any?>
        // Scans from the end and compares by identity, and it stops at the first match. The entry
        // is not removed here. Its value is replaced by the deleted marker, and a is set so the
        // structure can compact later.
        var index = changedHolders.g() - 1
        while (index >= 0) {
            if (holder !== changedHolders.h(index)) {
                index--
                continue
            }
            val values = changedHolders.c
            val current = values[index]
            val deleted = t_2.a
            // A slot that already holds the marker is left alone, so a is not set again for it.
            if (current !== deleted) {
                values[index] = deleted
                changedHolders.a = true
            }
            break
        }
        // The record is cleared before it goes back to the pool, so a later holder does not
        // inherit stale flags or info.
        val record = (first as X_2<Any?, Any?>).remove(holder) as x0_2?
        if (record != null) {
            record.a = 0
            record.b = null
            record.c = null
            x0_2.d.c(record)
        }
    }

    fun setSampleOffsetUs(offsetUs: Long) {
        for (queue in second as Array<b0_2>) {
            // Only queues whose offset really changes get z set, so setting the same offset again
            // does nothing.
            if (queue.F != offsetUs) {
                queue.F = offsetUs
                queue.z = true
            }
        }
    }

    fun setShadowPadding(left: Int, top: Int, right: Int, bottom: Int) {
        val cardView = second as CardView
        // The shadow insets are stored in d. Each side passed on is shadow plus content padding,
        // so a left of 4 with content left 8 gives 12.
        cardView.d.set(left, top, right, bottom)
        val contentPadding: Rect = cardView.c
        CardView.a(
            cardView,
            left + contentPadding.left,
            top + contentPadding.top,
            right + contentPadding.right,
            bottom + contentPadding.bottom
        )
    }

    fun track(type: Int): t6.v_2 {
        var index = 0
        while (true) {
            // Track types and queues are matched by position. The queue at the same index as the
            // first equal type is returned.
            val trackTypes = first as IntArray
            if (index >= trackTypes.size) {
                break
            }
            if (type == trackTypes[index]) {
                return (second as Array<b0_2>)[index]
            }
            index++
        }
        // An unmatched type is logged, and a fresh t6.j_2 is returned instead of throwing.
        u7.b_2.v("BaseMediaChunkOutput", "Unmatched track of type: " + type)
        return t6.j_2()
    }
}
