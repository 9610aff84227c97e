/*
 * Holds one untyped value and implements many unrelated callback and visitor interfaces, each of
 * which casts that value to the type it needs and forwards the call. The constructors and factory
 * methods pick what goes into value: a preference storage, a Room query, a date pattern, arc
 * segment tables, a view model lookup or a key template message. Every method relies on value
 * already holding its expected type. A wrong holder for a method makes the cast throw
 * ClassCastException. The companion also keeps one lazily created shared instance backed by
 * preference storage.
 */
package app.core2

import android.content.Context
import android.net.Uri
import android.os.Parcel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewModelScope
import app.animation.ArcSegment
import app.async.Launcher
import app.constants.ClassLiteral
import app.core.AvatarViewHolder
import app.core.Dates
import app.core.InvalidDateFormatException
import app.core.Month
import app.crypto.KeyTemplateMessage
import app.crypto.OutputPrefix
import app.dash.DashSource
import app.dates.DateBuilder
import app.enums.EnumOrdinals
import app.extras.ViewModelExtras
import app.gms.ApiClientImpl
import app.gms.ParcelCodec
import app.gms.ServiceProxy
import app.gms.ServiceProxyImpl
import app.gms.StatusCallback
import app.gmsbase.BaseApiClient
import app.header.ArrayCollector
import app.header.HeaderData
import app.keys.KeyTemplateHolder
import app.lifecycle.ViewModelLookup
import app.media.MediaSupport
import app.media.TimeSyncCallback
import app.metadata.AnnotationArgumentVisitor
import app.metadata.ArrayArgumentVisitor
import app.names.ClassIdentifier
import app.names.SimpleName
import app.remote.RemoteCall
import app.requests.RequestParcel
import app.room.RoomQuery
import app.serialization.AvatarAccountData
import app.sqlite.SqlProgram
import app.sqlite.SqlQuery
import app.taskapi.TaskCompletion
import app.ui.ErrorCallback
import app.almevo.UrlCallback
import auth.webview.BaseWebViewModel
import auth.webview.FollowUpBlock
import auth.webview.RetryBlock
import auth.webview.WebViewViewModel
import com.facebook.FacebookSdk
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.crypto.tink.shaded.protobuf.u_2
import com.yandex.pulse.mvi.q_2
import java.io.IOException
import java.util.Collections
import java.util.WeakHashMap
import kotlin.concurrent.withLock

class SharedHolder : RemoteCall, SqlQuery, TimeSyncCallback, KeyTemplateHolder, q_2, AnnotationArgumentVisitor, ErrorCallback, UrlCallback {
    constructor(value: Any?) {
        this.value = value
    }

    /**
     * Kind 8 stores the default account data and kind 18 stores a private SharedPreferences file.
     * Any other kind stores a set whose entries drop out once their keys are only weakly
     * reachable.
     */
    constructor(kind: Int) {
        value = when (kind) {
            8 -> AvatarAccountData.getDefault()
            18 -> FacebookSdk.getApplicationContext().getSharedPreferences("com.facebook.AccessTokenManager.SharedPreferences", Context.MODE_PRIVATE)
            else -> Collections.newSetFromMap(WeakHashMap<Any, Boolean>())
        }
    }

    /**
     * Builds one row of ArcSegment objects per interval between neighbouring time points. For
     * example, 3 time points give 2 rows, and points with 4 coordinates give 2 arcs per row.
     */
    constructor(arcModes: IntArray, timePoints: FloatArray, y: Array<FloatArray>) {
        val segmentCount = timePoints.size - 1
        val arcs = arrayOfNulls<Array<ArcSegment?>>(segmentCount)
        var last = 1
        var mode = 1
        for (i in 0 until segmentCount) {
            // Codes map to arc modes as follows: 0 gives 3, 1 gives 1, 2 gives 2, 4 gives 4 and 5
            // gives 5. Code 3 flips between 1 and 2, so starting from last = 1 it yields 2, then
            // 1. Any other code keeps the previous mode.
            when (arcModes[i]) {
                0 -> mode = 3
                1 -> {
                    last = 1
                    mode = last
                }
                2 -> {
                    last = 2
                    mode = last
                }
                3 -> {
                    last = if (last != 1) 1 else 2
                    mode = last
                }
                4 -> mode = 4
                5 -> mode = 5
            }
            val y1 = y[i]
            val y2 = y[i + 1]
            val time1 = timePoints[i]
            val time2 = timePoints[i + 1]
            // Each arc takes a pair of coordinates from the two neighbouring points.
            val dim = y1.size / 2 + y1.size % 2
            val segments = arrayOfNulls<ArcSegment>(dim)
            for (j in 0 until dim) {
                val k = j * 2
                segments[j] = ArcSegment(mode, time1, time2, y1[k], y1[k + 1], y2[k], y2[k + 1])
            }
            arcs[i] = segments
        }
        value = arcs
    }

    constructor(store: ViewModelStore, factory: ViewModelProvider.Factory, defaultCreationExtras: ViewModelExtras) {
        value = ViewModelLookup(store, factory, defaultCreationExtras)
    }

    constructor()

    @JvmField
    var value: Any? = null

    fun getAvailableWidth(): Int {
        val sheet = value as SideSheetBehavior<*>
        // Subtracts two of the behaviour's fields from a third and clamps the result at zero, so
        // it never returns a negative width.
        return Math.max(0, sheet.m - sheet.l - sheet.n)
    }

    /**
     * Splits dateString into runs whose lengths match the runs of repeated characters in the
     * pattern. With pattern "YYYYdd" and "202403", the run of four Y's takes "2024". The last run
     * takes the whole remaining "03", whatever its length.
     */
    fun parseDate(dateString: String): AvatarViewHolder {
        val builder = DateBuilder()
        val pattern = value as String
        var current = pattern[0]
        var chunkStart = 0
        var index = 1
        var start = 0
        try {
            while (index < pattern.length) {
                if (pattern[index] == current) {
                    index++
                    continue
                }
                // The run just closed covers pattern positions start to index, so its length is
                // index - start. That length is added to the offset reached in dateString.
                val chunkEnd = chunkStart + index - start
                applyDatePart(builder, current, dateString.substring(chunkStart, chunkEnd))
                chunkStart = chunkEnd
                current = pattern[index]
                start = index
                index++
            }
            if (chunkStart < dateString.length) {
                applyDatePart(builder, current, dateString.substring(chunkStart))
            }
        } catch (e: Throwable) {
            throw InvalidDateFormatException("Failed to parse date string: \"$dateString\" at index $chunkStart. Pattern: \"$pattern\"")
        }
        // A missing seconds, minutes, hours, day or year throws NullPointerException here, outside
        // the try, so it is not wrapped. The month is passed as is, even if null.
        return Dates.create(
            builder.seconds!!,
            builder.minutes!!,
            builder.hours!!,
            builder.dayOfMonth!!,
            builder.month,
            builder.year!!
        )
    }

    @Synchronized
    fun clearStoredTokens() {
        // Holds both this object's monitor and the storage lock, then clears every key in the
        // preferences. apply() commits in memory and writes to disk asynchronously.
        val storage = value as PreferenceStorage
        storage.lock.withLock {
            storage.preferences.edit().clear().apply()
        }
    }

    companion object {
        @JvmField
        var instance: SharedHolder? = null

        @JvmStatic
        fun parseKeysetHandle(typeUrl: String, keyValue: ByteArray): SharedHolder {
            val builder: u_2 = KeyTemplateMessage.newBuilder()
            builder.c()
            KeyTemplateMessage.setTypeUrl(builder.b as KeyTemplateMessage, typeUrl)
            val byteString: com.google.crypto.tink.shaded.protobuf.g_2 =
                com.google.crypto.tink.shaded.protobuf.h_2.f(keyValue, 0, keyValue.size)
            builder.c()
            KeyTemplateMessage.setValue(builder.b as KeyTemplateMessage, byteString)
            // Only ordinals 0 to 3 map to an output prefix. Any other value throws
            // IllegalArgumentException.
            val prefix = when (EnumOrdinals.ordinal(1)) {
                0 -> OutputPrefix.TINK
                1 -> OutputPrefix.LEGACY
                2 -> OutputPrefix.RAW
                3 -> OutputPrefix.CRUNCHY
                else -> throw IllegalArgumentException("Unknown output prefix type")
            }
            builder.c()
            KeyTemplateMessage.setOutputPrefixType(builder.b as KeyTemplateMessage, prefix)
            return SharedHolder(builder.a() as KeyTemplateMessage)
        }

        @Synchronized
        @JvmStatic
        fun getInstance(context: Context): SharedHolder {
            // Only the application context is passed on, so the long-lived instance keeps no
            // reference to a shorter-lived context.
            val applicationContext = context.applicationContext
            synchronized(SharedHolder::class.java) {
                var holder = instance
                // On first creation only, the saved account is loaded and then the saved options.
                // After that, every caller gets the same holder.
                if (holder == null) {
                    holder = SharedHolder()
                    val storage = PreferenceStorage.getInstance(applicationContext)
                    holder.value = storage
                    storage.loadSavedAccount()
                    storage.loadSavedOptions()
                    instance = holder
                }
                return holder
            }
        }

        @JvmStatic
        fun applyDatePart(builder: DateBuilder, type: Char, chunk: String) {
            // '*' ignores its chunk. 'M' must equal some Month value, and 'z' must be exactly
            // "GMT". Any other pattern character is a literal, so a run "--" accepts only "--".
            // Thrown exceptions are wrapped by parseDate.
            when (type) {
                '*' -> {}
                'M' -> {
                    val month = Month.entries.firstOrNull { it.value == chunk }
                        ?: throw IllegalStateException("Invalid month: $chunk")
                    builder.month = month
                }
                'Y' -> builder.year = chunk.toInt()
                'd' -> builder.dayOfMonth = chunk.toInt()
                'h' -> builder.hours = chunk.toInt()
                'm' -> builder.minutes = chunk.toInt()
                's' -> builder.seconds = chunk.toInt()
                'z' -> if (chunk != "GMT") {
                    throw IllegalStateException("Check failed.")
                }
                else -> for (i in 0 until chunk.length) {
                    if (chunk[i] != type) {
                        throw IllegalStateException("Check failed.")
                    }
                }
            }
        }
    }

    override fun visitEnum(name: SimpleName?, enumClassId: ClassIdentifier?, entryName: SimpleName?) {}

    override fun P(a: Double, b: MutableMap<String, Int>) {
        // Forwards the score with the "warm" label. The methods c and y pass "hot" and "cold" in
        // the same way.
        com.yandex.pulse.mvi.h_2.a(value as com.yandex.pulse.mvi.h_2, "V2", a, b, "warm")
    }

    override fun visitAnnotation(classId: ClassIdentifier?, name: SimpleName?): AnnotationArgumentVisitor? {
        return null
    }

    /**
     * "version" is stored only when it is an IntArray, and any other type leaves the field
     * unchanged. For "multifileClassName", anything but a String sets the field to null.
     */
    override fun visit(name: SimpleName, argument: Any?) {
        val text = name.asString()
        val isVersion = "version" == text
        val header = value as HeaderData
        if (isVersion) {
            if (argument is IntArray) {
                header.versionArray = argument
            }
        } else if ("multifileClassName" == text) {
            header.multifileClassName = if (argument is String) argument else null
        }
    }

    override fun bindTo(program: SqlProgram) {
        val query = value as RoomQuery
        val length = query.bindingTypes.size
        // Binding positions start at 1, as in SQLite. Type codes are 1 long, 2 double, 3 string, 4
        // blob and 5 null. Other codes leave the position unbound, and a null string or blob for
        // codes 3 or 4 throws.
        for (index in 1 until length) {
            when (query.bindingTypes[index]) {
                1 -> program.bindLong(index, query.longBindings[index])
                2 -> program.bindDouble(query.doubleBindings[index], index)
                3 -> program.bindString(index, query.stringBindings[index]!!)
                4 -> program.bindBlob(index, query.blobBindings[index]!!)
                5 -> program.bindNull(index)
            }
        }
    }

    // WebView
    override fun onUrl(uri: Uri) {
        val vm = value as WebViewViewModel
        vm.handleUri(uri)
    }

    override fun c(a: Double, b: MutableMap<String, Int>) {
        com.yandex.pulse.mvi.h_2.a(value as com.yandex.pulse.mvi.h_2, "V2", a, b, "hot")
    }

    override fun accept(client: Any?, completion: Any?) {
        val apiClient: BaseApiClient = client as ApiClientImpl
        val taskCompletion = completion as TaskCompletion
        // Wraps the task completion so the remote reply can complete it.
        val callback = StatusCallback(taskCompletion, 2)
        val service: ServiceProxy = apiClient.getService() as ServiceProxyImpl
        val request = value as RequestParcel
        val parcel: Parcel = service.obtainData()
        val codecFlag = ParcelCodec.flag
        // The callback binder is written before the typed request, and the parcel is then sent
        // with transaction code 3. The remote side reads the parcel in that same order.
        parcel.writeStrongBinder(callback)
        ParcelCodec.writeTyped(parcel, request)
        service.transact(parcel, 3)
    }

    override fun getSql(): String {
        return (value as RoomQuery).sql
    }

    override fun onInitializationFailed(error: IOException) {
        val source = value as DashSource
        // Even when the time offset cannot be resolved, the manifest is still processed after the
        // warning.
        MediaSupport.warn("DashMediaSource", "Failed to resolve time offset.", error)
        source.processManifest(true)
    }

    override fun onError() {
        val viewModel: BaseWebViewModel = value as WebViewViewModel
        // With an empty queue, nothing is retried. Otherwise the running job is cancelled and a
        // retry block becomes the new job. A follow-up block is then launched separately and is
        // not kept in job.
        if (!viewModel.queue.isEmpty()) {
            viewModel.cancelJob()
            viewModel.job = Launcher.start(viewModel.viewModelScope, null, null, RetryBlock(viewModel, null), 3)
            Launcher.start(viewModel.viewModelScope, null, null, FollowUpBlock(viewModel, null), 3)
        }
    }

    override fun s(a: Double, b: MutableMap<String, Int>) {
        val receiver = value as com.yandex.pulse.mvi.h_2
        // Passes the score to reportTotalScore with the "V2" label, without a temperature label.
        receiver.a.reportTotalScore(
            receiver.r,
            "V2",
            a,
            b
        )
    }

    override fun visitEnd() {}

    override fun visitClassLiteral(name: SimpleName?, literal: ClassLiteral?) {}

    override fun visitArray(name: SimpleName): ArrayArgumentVisitor? {
        val text = name.asString()
        // "data" and "filePartClassNames" are collected as kind 0 and "strings" as kind 1. Any
        // other array name returns null, so its elements are not visited.
        if ("data" != text && "filePartClassNames" != text) {
            if ("strings" == text) {
                return ArrayCollector(this, 1)
            }
            return null
        }
        return ArrayCollector(this, 0)
    }

    override fun onInitialized() {
        // The flag and the offset are read under the same lock, so both come from one update. When
        // the time is not yet initialized, the constant below is used instead.
        val offset = synchronized(MediaSupport.timeLock) {
            if (MediaSupport.timeInitialized) MediaSupport.timeOffsetMs else -9223372036854775807L
        }
        val source = value as DashSource
        source.elapsedRealtimeOffsetMs = offset
        source.processManifest(true)
    }

    override fun y(a: Double, b: MutableMap<String, Int>) {
        com.yandex.pulse.mvi.h_2.a(value as com.yandex.pulse.mvi.h_2, "V2", a, b, "cold")
    }
}
