/*
 * Maps an integer id, fixed at construction, to a dependency that is built whenever invoke is
 * called. The dependencies include an HTTP client, a main-thread Handler, a logger, kotlinx enum
 * and sealed-class serializers, empty collections, no-op objects and a Coil disk cache. The
 * file-level suppressions and opt-in let it call kotlinx.serialization internals, such as the
 * marked enum and object serializers, directly. Nothing is cached between calls, so most ids yield
 * a new object each time, while the Kotlin objects among them are shared singletons.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.callbacks

import android.os.Handler
import android.os.Looper
import android.os.StatFs
import app.model.Status
import binding.Binding
import coil3.disk.DiskCache
import calendar.dto.CalendarError
import calendar.dto.CalendarLoading
import calendar.dto.CalendarNoPermissions
import calendar.dto.CalendarWidgetState
import calendar.dto.Success
import defaults.DefaultFactory
import dispatch.DispatchProvider
import kotlin.NotImplementedError as StubException
import fallback.DefaultEntry
import okio.FileSystem
import logging.LogSink
import loglevel.LogConfig
import noop.NoopCache
import noop.NoopLogger
import okhttp3.OkHttpClient
import onboarding.serializer.Alignment
import onboarding.serializer.FontSize
import onboarding.serializer.PageLoadAction
import onboarding.serializer.TextSize
import platform.AndroidDispatcher
import kotlinx.serialization.SealedClassSerializer as SealedSerializer
import kotlinx.serialization.internal.ObjectSerializer as SingletonSerializer
import kotlinx.serialization.internal.createMarkedEnumSerializer
import midaTro.ErrorState as EvdeBexError
import midaTro.LoadingState as EvdeBexLoading
import midaTro.ViewState as MidaTroState
import midaTro.MidaTroSuccess
import state.ErrorState
import state.LoadingState
import state.State
import state.Success as SuccessState

/**
 * Acts as a function of no arguments, so callers can hold it as a () -> Any? provider, and the id
 * alone decides what it returns.
 */
class DependencyFactory(private val id: Int) : () -> Any? {

    override fun invoke(): Any? {
        // Ids 0 through 28 are handled explicitly; any other value, negatives included, falls
        // through to DefaultEntry instead of failing.
        return when (id) {
            0 -> OkHttpClient()
            1 -> Handler(Looper.getMainLooper())
            2 -> Unit
            3 -> null
            4 -> {
                val config = LogConfig(4)
                // If android.util.Log cannot be loaded, the return exits invoke at once with a
                // sink built from the config alone.
                val logClass = try {
                    Class.forName("android.util.Log")
                } catch (e: ClassNotFoundException) {
                    return LogSink(config)
                }
                // Even when the Log class is present, the Log-backed binding is used only if the
                // current dispatcher is the Android one; otherwise the plain sink is returned.
                if (DispatchProvider.get().dispatcher() !is AndroidDispatcher) {
                    LogSink(config)
                } else {
                    LogSink(Binding(logClass, config))
                }
            }
            // Each marked enum serializer takes a serial name, the enum constants, their serial
            // names matched by index, and per-constant annotations. Here the constants of
            // FontSize, in declaration order, are written as the two names listed.
            5 -> createMarkedEnumSerializer("ru.yandex.team.app.clean.features.onboarding.data.dto.OnboardingScreenFontSize", FontSize.values(), arrayOf("7XL", "3XL"), arrayOf<Array<Annotation>?>(null, null))
            6 -> createMarkedEnumSerializer("ru.yandex.team.app.clean.features.onboarding.data.dto.OnboardingScreenHorizAlign", TextSize.values(), arrayOf("left", "right", "center"), arrayOf<Array<Annotation>?>(null, null, null))
            7 -> createMarkedEnumSerializer("ru.yandex.team.app.clean.features.onboarding.data.dto.OnboardingScreenImagePosition", PageLoadAction.values(), arrayOf("fullHeight", "toText"), arrayOf<Array<Annotation>?>(null, null))
            8 -> createMarkedEnumSerializer("ru.yandex.team.app.clean.features.onboarding.data.dto.OnboardingScreenVerticalAlign", Alignment.values(), arrayOf("top", "bottom", "center"), arrayOf<Array<Annotation>?>(null, null, null))
            // The sealed serializer pairs each subclass with the serializer at the same index in
            // the second array, so both arrays must keep the same length and order. The three
            // singleton states use object serializers with no fields, and Success uses its own
            // generated serializer.
            9 -> SealedSerializer(
                "ru.yandex.team.app.clean.features.widgets.calendar.ui.dto.CalendarWidgetStateVO",
                CalendarWidgetState::class,
                arrayOf(CalendarError::class, CalendarLoading::class, CalendarNoPermissions::class, Success::class),
                arrayOf(
                    SingletonSerializer("ru.yandex.team.app.clean.features.widgets.calendar.ui.dto.CalendarWidgetStateVO.Error", CalendarError, emptyArray()),
                    SingletonSerializer("ru.yandex.team.app.clean.features.widgets.calendar.ui.dto.CalendarWidgetStateVO.Loading", CalendarLoading, emptyArray()),
                    SingletonSerializer("ru.yandex.team.app.clean.features.widgets.calendar.ui.dto.CalendarWidgetStateVO.NoPermissions", CalendarNoPermissions, emptyArray()),
                    Success.serializer(),
                ),
                emptyArray(),
            )
            // Ids 10 to 12 return standalone serializers built the same way as the ones nested in
            // id 9.
            10 -> SingletonSerializer("ru.yandex.team.app.clean.features.widgets.calendar.ui.dto.CalendarWidgetStateVO.Error", CalendarError, emptyArray())
            11 -> SingletonSerializer("ru.yandex.team.app.clean.features.widgets.calendar.ui.dto.CalendarWidgetStateVO.Loading", CalendarLoading, emptyArray())
            12 -> SingletonSerializer("ru.yandex.team.app.clean.features.widgets.calendar.ui.dto.CalendarWidgetStateVO.NoPermissions", CalendarNoPermissions, emptyArray())
            // Ids 13, 18 and 19 return a new empty mutable collection on every call, so no two
            // callers share one instance.
            13 -> LinkedHashMap<Any?, Any?>()
            14 -> DefaultFactory.create()
            // The eight status names pair with Status.values() by position, so reordering either
            // the enum or this array changes what each constant serializes to.
            15 -> createMarkedEnumSerializer("ru.yandex.team.app.shared.features.trip.data.api.CombinedStatusApi", Status.values(), arrayOf("draft", "under_approval", "approved", "verification", "executing", "executed", "cancelled", "closed"), arrayOf<Array<Annotation>?>(null, null, null, null, null, null, null, null))
            16 -> throw StubException()
            17 -> throw StubException()
            18 -> ArrayList<Any?>()
            19 -> ArrayList<Any?>()
            // This follows the same index pairing as id 9, with two singleton states and a
            // generated Success serializer.
            20 -> SealedSerializer(
                "ru.yandex.team.app.clean.features.widgets.guests.ui.dto.ElraNexStateVO",
                State::class,
                arrayOf(ErrorState::class, LoadingState::class, SuccessState::class),
                arrayOf(
                    SingletonSerializer("ru.yandex.team.app.clean.features.widgets.guests.ui.dto.ElraNexStateVO.Error", ErrorState.INSTANCE, emptyArray()),
                    SingletonSerializer("ru.yandex.team.app.clean.features.widgets.guests.ui.dto.ElraNexStateVO.Loading", LoadingState.INSTANCE, emptyArray()),
                    SuccessState.serializer(),
                ),
                emptyArray(),
            )
            21 -> SingletonSerializer("ru.yandex.team.app.clean.features.widgets.guests.ui.dto.ElraNexStateVO.Error", ErrorState.INSTANCE, emptyArray())
            22 -> SingletonSerializer("ru.yandex.team.app.clean.features.widgets.guests.ui.dto.ElraNexStateVO.Loading", LoadingState.INSTANCE, emptyArray())
            // Ids 23 and 24 return Kotlin objects, so every call yields the same instance.
            23 -> NoopCache
            24 -> NoopLogger
            25 -> SealedSerializer(
                "ru.yandex.team.app.clean.features.widgets.evdeBex.data.dto.MidaTroState",
                MidaTroState::class,
                arrayOf(EvdeBexError::class, EvdeBexLoading::class, MidaTroSuccess::class),
                arrayOf(
                    SingletonSerializer("ru.yandex.team.app.clean.features.widgets.evdeBex.data.dto.MidaTroState.Error", EvdeBexError.INSTANCE, emptyArray()),
                    SingletonSerializer("ru.yandex.team.app.clean.features.widgets.evdeBex.data.dto.MidaTroState.Loading", EvdeBexLoading.INSTANCE, emptyArray()),
                    MidaTroSuccess.serializer(),
                ),
                emptyArray(),
            )
            26 -> SingletonSerializer("ru.yandex.team.app.clean.features.widgets.evdeBex.data.dto.MidaTroState.Error", EvdeBexError.INSTANCE, emptyArray())
            27 -> SingletonSerializer("ru.yandex.team.app.clean.features.widgets.evdeBex.data.dto.MidaTroState.Loading", EvdeBexLoading.INSTANCE, emptyArray())
            // Builds a Coil disk cache in a coil3_disk_cache folder under the system temp
            // directory, sized from the total size of the volume that holds it.
            28 -> {
                val fileStore = FileSystem.SYSTEM
                val directory = FileSystem.SYSTEM_TEMPORARY_DIRECTORY.resolve("coil3_disk_cache")
                var maxSize = 10485760L
                try {
                    val file = directory.toFile()
                    // The folder is created first so that StatFs has a real path to query; a false
                    // result from mkdir for an existing folder does not stop the sizing.
                    file.mkdir()
                    val statFs = StatFs(file.absolutePath)
                    val blockCount = statFs.blockCountLong
                    // 2% of the volume, kept between 10 MB and 250 MB
                    maxSize = (0.02 * (statFs.blockSizeLong * blockCount)).toLong().coerceIn(10485760L, 262144000L)
                } catch (e: Exception) {
                    // keeps the minimum size
                }
                // maxSize is either the computed value or the 10485760 default, and the same okio
                // system file system serves both the directory and the cache I/O.
                DiskCache.Builder().directory(directory).fileSystem(fileStore).maxSizeBytes(maxSize).build()
            }
            else -> DefaultEntry
        }
    }
}
