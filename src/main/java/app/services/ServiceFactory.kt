/*
 * Serves as a zero-argument provider whose fixed index i selects the value to build on each invoke
 * call, so one class covers many lazily created objects. Index 0 builds a Ktor HttpClient on the
 * Android engine and wraps it in ClientHandle. Indexes 2, 6 to 8 and 17 to 18 build enum
 * serializers, and 19 to 20 build serializers for the SheetMarker hierarchy. Indexes 10 to 14
 * return descriptors of the JSON element serializers, 1 and 16 return a new Compose state holding
 * false, and 15 always throws. Any index outside 0 to 20 yields a new GetGapInfoContinuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.services

import settings.Defaults
import java.util.Arrays
import java.util.ServiceConfigurationError
import kotlinx.serialization.json.JsonPrimitiveSerializer as AppSeekBar
import kotlinx.serialization.json.JsonNullSerializer as DisablePhonishContinuation
import kotlinx.serialization.json.JsonLiteralSerializer as ThemeValues
import kotlinx.serialization.json.JsonObjectSerializer as AvatarAccountData
import kotlinx.serialization.json.JsonArraySerializer as ThemeMetrics
import app.logs.LogType as AppLogType
import app.model3.SheetSurface
import app.model3.ScrollVisibility
import app.model3.CounterBadge
import app.model3.CounterBadgeSerializer
import app.model3.SheetMarker
import app.model3.SheetMarkerInstance
import app.services.visibility.PresentationStyle
import app.services.visibility.ScreenVisibility
import app.services.visibility.VisibilityFlag
import auth.webview.WebViewViewModel
import kotlinx.coroutines.CoroutineExceptionHandler as Extension
import gapinfo.GetGapInfoContinuation
import io.ktor.client.HttpClientConfig as ClientConfig
import io.ktor.client.HttpClient as ConsentRepository
import httpclient.ClientHandle
import io.ktor.client.engine.android.AndroidEngineContainer as EngineContainer
import kotlinx.coroutines.Job as JobHandle
import kotlinx.serialization.SealedClassSerializer
import androidx.compose.runtime.mutableStateOf
import kotlinx.serialization.internal.ObjectSerializer as DisablePhonishUseCase
import kotlinx.serialization.internal.createMarkedEnumSerializer
import kotlinx.serialization.internal.createSimpleEnumSerializer

/**
 * i is a val, so every invoke call on one instance takes the same branch.
 */
class ServiceFactory(
    @JvmField val i: Int
) : Function0<Any> {
    override fun invoke(): Any {
        when (this.i) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val engineFactory = EngineContainer().factory as io.ktor.client.engine.HttpClientEngineFactory<io.ktor.client.engine.HttpClientEngineConfig>
                val config = ClientConfig<io.ktor.client.engine.HttpClientEngineConfig>()
                // The engine is created before the client so that the client can be given an
                // already built engine.
                val engine = engineFactory.create(config.engineConfig)
                // After construction, the engine is closed once the client's Job completes, which
                // ties the engine's lifetime to the client; the !! throws if the context holds no
                // Job.
                val client = ConsentRepository(engine, config, true)
                (client.coroutineContext.get(JobHandle)!! as JobHandle).invokeOnCompletion { engine.close() }
                return ClientHandle(client)
            }
            1 -> {
                return mutableStateOf(false)
            }
            2 -> {
                // No name array is passed, so each AppLogType constant serializes under its own
                // constant name.
                return createSimpleEnumSerializer(
                    "ru.yandex.team.app.shared.services.appLoggerService.AppLogType",
                    AppLogType.values()
                )
            }
            3 -> {
                // The value is read and then discarded; only the access matters, and it happens
                // before DEFAULT_STATE is returned.
                Defaults.value
                return WebViewViewModel.DEFAULT_STATE
            }
            4 -> {
                val iterator: Iterator<EngineContainer>
                try {
                    // Any failure while creating the container is rethrown as
                    // ServiceConfigurationError, the error type java.util.ServiceLoader uses for
                    // provider failures.
                    iterator = Arrays.asList(EngineContainer()).iterator()
                } catch (e: Throwable) {
                    throw ServiceConfigurationError(e.message, e)
                }
                // The result is a list holding exactly one EngineContainer.
                return iterator.asSequence().toList()
            }
            5 -> {
                val iterator: Iterator<Extension>
                try {
                    // The array is empty, so this branch always returns an empty list of exception
                    // handlers.
                    iterator = Arrays.asList(*arrayOf<Extension>()).iterator()
                } catch (e: Throwable) {
                    throw ServiceConfigurationError(e.message, e)
                }
                return iterator.asSequence().toList()
            }
            6 -> {

                // Constants and names pair by position: PresentationStyle's first constant
                // serializes as "sheet" and its second as "navigationStack", and the annotation
                // array holds one null slot per name.
                return createMarkedEnumSerializer(
                    "ru.yandex.team.app.clean.features.services.data.dto.ServiceDestination",
                    PresentationStyle.values(),
                    arrayOf("sheet", "navigationStack"),
                    arrayOfNulls<Array<Annotation>?>(2)
                )
            }
            7 -> {
                // The four names pair in order with the ScreenVisibility constants, so the third
                // constant is written as "transparent".
                return createMarkedEnumSerializer(
                    "ru.yandex.team.app.clean.features.services.data.dto.ServiceHeaderType",
                    ScreenVisibility.values(),
                    arrayOf(
                        "visible", "hidden", "transparent", "scrollable"
                    ),
                    arrayOfNulls<Array<Annotation>?>(4)
                )
            }
            8 -> {
                // The three names pair in order with the VisibilityFlag constants; "byFlag"
                // belongs to the third.
                return createMarkedEnumSerializer(
                    "ru.yandex.team.app.clean.features.services.data.dto.ServiceVisibilityType",
                    VisibilityFlag.values(),
                    arrayOf("yes", "no", "byFlag"),
                    arrayOfNulls<Array<Annotation>?>(3)
                )
            }
            9 -> {
                // Returns a string id; the provider the first commit named stands nowhere, a random UUID
                // takes its place (a guess: no caller reads index 9).
                return java.util.UUID.randomUUID().toString()
            }
            10 -> {
                // Indexes 10 to 14 return the descriptors of the primitive, null, literal, object
                // and array JSON serializers, which are imported under local aliases.
                return AppSeekBar.descriptor
            }
            11 -> {
                return DisablePhonishContinuation.descriptor
            }
            12 -> {
                return ThemeValues.descriptor
            }
            13 -> {
                return AvatarAccountData.descriptor
            }
            14 -> {
                return ThemeMetrics.descriptor
            }
            15 -> {
                // This index has no value to provide, so calling invoke on it always fails.
                throw IllegalStateException("No HRColors provided")
            }
            16 -> {
                return mutableStateOf(false)
            }
            17 -> {
                // "surface_0" and "surface_100" pair in order with the first two SheetSurface
                // constants.
                return createMarkedEnumSerializer(
                    "ru.yandex.team.app.clean.webview.ui.dto.SetHeaderPayloadBackgroundColorType",
                    SheetSurface.values(),
                    arrayOf("surface_0", "surface_100"),
                    arrayOfNulls<Array<Annotation>?>(2)
                )
            }
            18 -> {
                // Holds the same four names as index 7, here paired with the ScrollVisibility
                // constants.
                return createMarkedEnumSerializer(
                    "ru.yandex.team.app.clean.webview.ui.dto.SetHeaderPayloadType",
                    ScrollVisibility.values(),
                    arrayOf(
                        "visible", "hidden", "transparent", "scrollable"
                    ),
                    arrayOfNulls<Array<Annotation>?>(4)
                )
            }
            19 -> {
                // subclasses and subclassSerializers are parallel arrays: position 0 pairs
                // CounterBadge with CounterBadgeSerializer, and position 1 pairs
                // SheetMarkerInstance with an object serializer named "dot".
                val subclasses = arrayOf(CounterBadge::class, SheetMarkerInstance::class)
                val dotAnnotations = emptyArray<Annotation>()
                val subclassSerializers = arrayOf(
                    CounterBadgeSerializer,
                    DisablePhonishUseCase(
                        "dot",
                        SheetMarkerInstance.INSTANCE,
                        dotAnnotations
                    )
                )
                val classAnnotations = emptyArray<Annotation>()
                // The sealed serializer uses SheetMarker as its base and picks the subclass
                // serializer from the two arrays above.
                return SealedClassSerializer(
                    "ru.yandex.team.app.clean.webview.ui.dto.YteamSdkHeaderIconButtonBadge",
                    SheetMarker::class,
                    subclasses,
                    subclassSerializers,
                    classAnnotations
                )
            }
            20 -> {
                val annotations = emptyArray<Annotation>()
                // Builds the same "dot" object serializer as index 19, here on its own, so
                // decoding always yields SheetMarkerInstance.INSTANCE.
                return DisablePhonishUseCase("dot", SheetMarkerInstance.INSTANCE, annotations)
            }
            else -> {
                // The fallback also catches negative indexes.
                return GetGapInfoContinuation()
            }
        }
    }
}
