package app.services

import java.lang.annotation.Annotation
import java.util.Arrays
import java.util.ServiceConfigurationError
import app.navigation2.DispatchingLambda
import app.json.AppSeekBar
import app.json.DisablePhonishContinuation
import app.json.ThemeValues
import app.json.AvatarAccountData
import app.json.ThemeMetrics
import app.logs.AppLogType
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
import buildinfo.BuildInfo
import extensions.Extension
import gapinfo.GetGapInfoContinuation
import http.ClientConfig
import http.ConsentRepository
import http.EngineDefaults
import httpclient.ClientHandle
import httpclient.EngineContainer
import iteration.IteratorSequences
import jobs.JobHandle
import jobs.JobKey
import lists.ListUtils
import polymorphic.SealedClassSerializer
import runtime.ComposerUtils
import serialization.DisablePhonishUseCase
import serialization.EnumSerializers
import settings.Defaults

/**
 * One factory type for many providers: i selects which value invoke builds, and any i outside
 * 0..20 falls through to the else branch.
 */
class ServiceFactory(
    @JvmField val i: Int
) : Function0<Any> {
    override fun invoke(): Any {
        when (this.i) {
            0 -> {
                val engineFactory = EngineDefaults.engineFactory
                val config = ClientConfig()
                val engine = engineFactory.create(config.engineConfig)
                val client = ConsentRepository(engine, config, true)
                (client.context.get(JobKey.INSTANCE)!! as JobHandle).onCompletion(DispatchingLambda(24, engine))
                return ClientHandle(client)
            }
            1 -> {
                return ComposerUtils.stateOf(false)
            }
            2 -> {
                return EnumSerializers.createSimple(
                    "ru.yandex.team.app.shared.services.appLoggerService.AppLogType",
                    AppLogType.values()
                )
            }
            3 -> {
                // The value is read only for its side effects and then discarded, so this access
                // must stay even though nothing uses it.
                Defaults.value
                return WebViewViewModel.DEFAULT_STATE
            }
            4 -> {
                val iterator: Iterator<EngineContainer>
                // Any failure while building the iterator is rethrown as
                // ServiceConfigurationError, the error type ServiceLoader-style lookups raise.
                try {
                    iterator = Arrays.asList(EngineContainer()).iterator()
                } catch (e: Throwable) {
                    throw ServiceConfigurationError(e.message, e)
                }
                return ListUtils.compact(IteratorSequences.collect(IteratorSequences.fromIterator(iterator)))
            }
            5 -> {
                val iterator: Iterator<Extension>
                try {
                    // The array is empty, so this branch always yields an empty list.
                    iterator = Arrays.asList(*arrayOf<Extension>()).iterator()
                } catch (e: Throwable) {
                    throw ServiceConfigurationError(e.message, e)
                }
                return ListUtils.compact(IteratorSequences.collect(IteratorSequences.fromIterator(iterator)))
            }
            6 -> {

                // Names map to PresentationStyle.values() by position, so reordering either side
                // changes the wire names. The annotation array length must equal the constant
                // count, here 2.
                return EnumSerializers.createAnnotated(
                    "ru.yandex.team.app.clean.features.services.data.dto.ServiceDestination",
                    PresentationStyle.values(),
                    arrayOf("sheet", "navigationStack"),
                    arrayOfNulls<Array<Annotation>?>(2)
                )
            }
            7 -> {
                // The four names pair by position with ScreenVisibility.values(), and the
                // annotation array must also have 4 entries.
                return EnumSerializers.createAnnotated(
                    "ru.yandex.team.app.clean.features.services.data.dto.ServiceHeaderType",
                    ScreenVisibility.values(),
                    arrayOf(
                        "visible", "hidden", "transparent", "scrollable"
                    ),
                    arrayOfNulls<Array<Annotation>?>(4)
                )
            }
            8 -> {
                // The three names pair by position with VisibilityFlag.values().
                return EnumSerializers.createAnnotated(
                    "ru.yandex.team.app.clean.features.services.data.dto.ServiceVisibilityType",
                    VisibilityFlag.values(),
                    arrayOf("yes", "no", "byFlag"),
                    arrayOfNulls<Array<Annotation>?>(3)
                )
            }
            9 -> {
                // Returns the string form of the current build info, not the object itself.
                return BuildInfo.provider.current().toString()
            }
            10 -> {
                return AppSeekBar.instance
            }
            11 -> {
                return DisablePhonishContinuation.instance
            }
            12 -> {
                return ThemeValues.instance
            }
            13 -> {
                return AvatarAccountData.instance
            }
            14 -> {
                return ThemeMetrics.instance
            }
            15 -> {
                // This branch always throws, so any caller that resolves index 15 fails unless the
                // value is supplied some other way.
                throw IllegalStateException("No HRColors provided")
            }
            16 -> {
                return ComposerUtils.stateOf(false)
            }
            17 -> {
                return EnumSerializers.createAnnotated(
                    "ru.yandex.team.app.clean.webview.ui.dto.SetHeaderPayloadBackgroundColorType",
                    SheetSurface.values(),
                    arrayOf("surface_0", "surface_100"),
                    arrayOfNulls<Array<Annotation>?>(2)
                )
            }
            18 -> {
                return EnumSerializers.createAnnotated(
                    "ru.yandex.team.app.clean.webview.ui.dto.SetHeaderPayloadType",
                    ScrollVisibility.values(),
                    arrayOf(
                        "visible", "hidden", "transparent", "scrollable"
                    ),
                    arrayOfNulls<Array<Annotation>?>(4)
                )
            }
            19 -> {
                // subclasses and subclassSerializers are matched by index: CounterBadge uses
                // CounterBadgeSerializer, and SheetMarkerInstance uses the "dot" object
                // serializer. Both arrays must keep the same length and order.
                val subclasses = arrayOf(CounterBadge::class, SheetMarkerInstance::class)
                val dotAnnotations = arrayOfNulls<Annotation>(0)
                val subclassSerializers = arrayOf(
                    CounterBadgeSerializer.INSTANCE,
                    DisablePhonishUseCase(
                        "dot",
                        SheetMarkerInstance,
                        dotAnnotations
                    )
                )
                val classAnnotations = arrayOfNulls<Annotation>(0)
                return SealedClassSerializer(
                    "ru.yandex.team.app.clean.webview.ui.dto.YteamSdkHeaderIconButtonBadge",
                    SheetMarker::class,
                    subclasses,
                    subclassSerializers,
                    classAnnotations
                )
            }
            20 -> {
                val annotations = arrayOfNulls<Annotation>(0)
                // This is the same "dot" object serializer as the one inside the sealed serializer
                // above, exposed here on its own.
                return DisablePhonishUseCase("dot", SheetMarkerInstance, annotations)
            }
            else -> {
                return GetGapInfoContinuation()
            }
        }
    }
}
