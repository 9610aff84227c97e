/*
 * Runs one of many unrelated single-argument bodies, chosen by the integer fixed at construction.
 * Most bodies first cast their argument to the type they need, so a mismatched argument throws
 * ClassCastException. Some bodies set up plugins. The logging body registers send, response and
 * receive hooks from a LoggingSettings config and may install a body observer, and another body
 * attaches an observer config's handler to the response hook. Others fill dependency modules with
 * definitions, adding each singleton factory to eagerInstances when the module is created at
 * start. The rest convert cookie pairs, case-insensitive map entries and URL parameters, or set up
 * layout constraints, a player view and tracking.
 */
package app.setup

import android.content.Context
import android.view.View
import anchors.HorizontalLinks
import anchors.VerticalLinks
import app.calendar.dto2.Dto2Item
import app.download.DownloadManager2
import app.download.SyncSourceHolder
import app.download.TripStore
import app.json.JsonConfigBuilder
import app.scope.ScopeRegistry
import badge.formatting.BadgeFormatter
import badge.formatting.CurrencySymbols
import badges.BadgeRepository
import casing.KeyFactory
import com.yandex.cloud.video.player.api.model.config.tracking.TrackingConfig
import com.yandex.cloud.video.player.api.model.config.tracking.TrackingUrlParams
import com.yandex.cloud.video.player.ui.CloudVideoPlayerSkinView
import constraints.ConstraintScope
import constraints.DimensionSpec
import content.OutgoingContent
import context.ContextElement
import core.CoreComponent
import core.CoreService
import core.CoreServiceImpl
import creators.FactoryLambdas
import definitions.DefinitionKind
import definitions.DependencyDefinition
import entries.SimpleEntry
import factories.ModuleFactories
import handlers.LogHandlers
import handlers.ResponseLogHandler
import http.HeaderNames
import http.MimeTypes
import http.UrlCodec
import instances.NewInstanceFactory
import jobs.ContextJob
import keys.CaseInsensitiveKey
import media.core.PlayerHolder
import modules.DependencyModule
import naming.ClassNames
import observer.ObserverConfig
import observer.ObserverHooks
import observer.ObserverPlugins
import plugins.PluginBuilder
import plugins.PluginInstance
import providers.ProviderLambdas
import reports.ReportStore
import reportsync.ReportSync
import requestext.RequestExtensions
import requests.RequestBuilder
import trip.TripDocumentsViewModel
import tripmapping.TripDocumentMapper
import tripmapping.TripEventMapper
import tripmapping.TripMapper
import tripsources.TripDetailsSource
import tripsources.TripSource
import tripsources.TripStatusSource
import tripstorage.TripBlobStorage
import tripstorage.TripFileStorage
import types.BodyTypeInfo
import writers.DefaultLogWriters
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlin.reflect.typeOf

// Several small lambda bodies grouped into one class; the constructor value selects the body that runs.
class SetupLambda(val arity: Int) : (Any?) -> Any? {

    /**
     * Bodies that only configure their argument return Unit, and the others return a computed
     * value, so callers must know which arity they built to read the result.
     */
    override operator fun invoke(t: Any?): Any? {
        return when (arity) {
            0 -> {
                // pluginConfig must be a LoggingSettings here; any other config type throws
                // ClassCastException before any hook is registered.
                val builder = t as PluginBuilder
                val config = builder.pluginConfig as LoggingSettings
                // A null writer in the settings is replaced by DefaultLogWriters(4) for this
                // installation only; the config field itself stays null.
                var logWriter = config.logWriter
                if (logWriter == null) {
                    LogWriterDefaults.marker
                    logWriter = DefaultLogWriters(4)
                }
                val level = config.level
                val filters = config.filters
                val headerRules = config.headerRules
                // Hooks are registered in the order send, response, receive. Only the send handler
                // gets the filters and the resolved writer; the other two get the level, and the
                // response handler also gets the header rules.
                builder.on(LoggingHooks.onSend, HookHandler(filters, logWriter, level, headerRules, null))
                builder.on(LoggingHooks.onResponse, ResponseLogHandler(level, headerRules, null))
                builder.on(LoggingHooks.onReceive, LogHandlers(level, null, 5))
                // Body logging needs a second plugin. A fresh observer configuration gets a
                // BodyObserver as its handler and is installed on the same client, and this
                // happens only when the level reports that bodies are logged.
                if (level.logsBody) {
                    val observer = BodyObserver(level, null)
                    val plugin = ObserverPlugins.plugin
                    val observerConfig = plugin.createConfiguration.invoke()
                    (observerConfig as ObserverConfig).handler = observer
                    val body = plugin.body
                    val key = plugin.key
                    plugin.install(PluginInstance(key, observerConfig, body), builder.client)
                }
                Unit
            }
            1 -> {
                val builder = t as PluginBuilder
                // Reads back the handler stored in the observer configuration, the field the
                // logging body sets, and pairs it with the builder for the response hook.
                val handler = (builder.pluginConfig as ObserverConfig).handler
                builder.on(ObserverHooks.response, HookHandler(builder, handler, null))
                Unit
            }
            2 -> {
                val module = t as DependencyModule
                val componentProvider = ProviderLambdas(13)
                val singleton = DefinitionKind.Singleton
                val componentType = CoreComponent::class
                val rootQualifier = ScopeRegistry.rootQualifier
                // ModuleFactories.single turns the root-qualified definition into a singleton
                // factory tied to this module; instances come from ProviderLambdas(13).
                val componentFactory = ModuleFactories.single(
                    DependencyDefinition(rootQualifier, componentType, null, componentProvider, singleton),
                    module,
                )
                // createdAtStart is read once and reused, so both singletons here join
                // eagerInstances together or not at all.
                val createdAtStart = module.createdAtStart
                if (createdAtStart) {
                    module.eagerInstances.add(componentFactory)
                }
                val serviceProvider = ProviderLambdas(14)
                val serviceType = CoreServiceImpl::class
                val serviceDefinition = DependencyDefinition(rootQualifier, serviceType, null, serviceProvider, singleton)
                val serviceFactory = ModuleFactories.single(serviceDefinition, module)
                if (createdAtStart) {
                    module.eagerInstances.add(serviceFactory)
                }
                val boundType = CoreService::class
                // Adding CoreService to the secondary types and storing the factory under the key
                // ClassNames.fullName(CoreService) + "::" + root qualifier lets a lookup by the
                // interface reach the same factory as CoreServiceImpl.
                serviceDefinition.secondaryTypes = serviceDefinition.secondaryTypes + boundType
                val mappingKey = ClassNames.fullName(boundType) + "::" + rootQualifier
                module.mappings.put(mappingKey, serviceFactory)
                Unit
            }
            // Arities 3 to 5 return an iterator over a sequence, the argument unchanged, and a
            // null test that is true only for null.
            3 -> (t as Sequence<*>).iterator()
            4 -> t
            5 -> t == null
            6 -> {
                val module = t as DependencyModule
                val viewModelCreator = FactoryLambdas(8)
                val factory = DefinitionKind.Factory
                val viewModelType = TripDocumentsViewModel::class
                val rootQualifier = ScopeRegistry.rootQualifier
                val viewModelDefinition = DependencyDefinition(rootQualifier, viewModelType, null, viewModelCreator, factory)
                // The view model is registered through NewInstanceFactory with
                // DefinitionKind.Factory, not ModuleFactories.single, and is never added to
                // eagerInstances, unlike the singletons below.
                module.register(NewInstanceFactory(viewModelDefinition))
                val singleton = DefinitionKind.Singleton
                val tripSourceFactory = ModuleFactories.single(
                    DependencyDefinition(rootQualifier, TripSource::class, null, ProviderLambdas(16), singleton),
                    module,
                )
                // Eleven singletons follow, each built the same way: a root-qualified definition,
                // a factory from ModuleFactories.single, and an eager entry when createdAtStart is
                // true, added to eagerInstances in the order written.
                val createdAtStart = module.createdAtStart
                if (createdAtStart) {
                    module.eagerInstances.add(tripSourceFactory)
                }
                val detailsSourceFactory = ModuleFactories.single(
                    DependencyDefinition(rootQualifier, TripDetailsSource::class, null, ProviderLambdas(17), singleton),
                    module,
                )
                if (createdAtStart) {
                    module.eagerInstances.add(detailsSourceFactory)
                }
                val statusSourceFactory = ModuleFactories.single(
                    DependencyDefinition(rootQualifier, TripStatusSource::class, null, ProviderLambdas(18), singleton),
                    module,
                )
                if (createdAtStart) {
                    module.eagerInstances.add(statusSourceFactory)
                }
                val fileStorageFactory = ModuleFactories.single(
                    DependencyDefinition(rootQualifier, TripFileStorage::class, null, ProviderLambdas(19), singleton),
                    module,
                )
                if (createdAtStart) {
                    module.eagerInstances.add(fileStorageFactory)
                }
                val blobStorageFactory = ModuleFactories.single(
                    DependencyDefinition(rootQualifier, TripBlobStorage::class, null, ProviderLambdas(20), singleton),
                    module,
                )
                if (createdAtStart) {
                    module.eagerInstances.add(blobStorageFactory)
                }
                val mapperFactory = ModuleFactories.single(
                    DependencyDefinition(rootQualifier, TripMapper::class, null, ProviderLambdas(21), singleton),
                    module,
                )
                if (createdAtStart) {
                    module.eagerInstances.add(mapperFactory)
                }
                val documentMapperFactory = ModuleFactories.single(
                    DependencyDefinition(rootQualifier, TripDocumentMapper::class, null, ProviderLambdas(22), singleton),
                    module,
                )
                if (createdAtStart) {
                    module.eagerInstances.add(documentMapperFactory)
                }
                val eventMapperFactory = ModuleFactories.single(
                    DependencyDefinition(rootQualifier, TripEventMapper::class, null, ProviderLambdas(23), singleton),
                    module,
                )
                if (createdAtStart) {
                    module.eagerInstances.add(eventMapperFactory)
                }
                // TripStore is the only singleton in this body whose creator comes from
                // FactoryLambdas (body 9) instead of ProviderLambdas.
                val tripStoreCreator = FactoryLambdas(9)
                val tripStoreFactory = ModuleFactories.single(
                    DependencyDefinition(rootQualifier, TripStore::class, null, tripStoreCreator, singleton),
                    module,
                )
                if (createdAtStart) {
                    module.eagerInstances.add(tripStoreFactory)
                }
                val syncSourceFactory = ModuleFactories.single(
                    DependencyDefinition(rootQualifier, SyncSourceHolder::class, null, ProviderLambdas(24), singleton),
                    module,
                )
                if (createdAtStart) {
                    module.eagerInstances.add(syncSourceFactory)
                }
                val downloadManagerFactory = ModuleFactories.single(
                    DependencyDefinition(rootQualifier, DownloadManager2::class, null, ProviderLambdas(15), singleton),
                    module,
                )
                if (createdAtStart) {
                    module.eagerInstances.add(downloadManagerFactory)
                }
                Unit
            }
            // Registers the badge repository, the currency symbols and the formatter as
            // root-qualified singletons, with the same eager rule as the other module bodies.
            7 -> {
                val module = t as DependencyModule
                val singleton = DefinitionKind.Singleton
                val rootQualifier = ScopeRegistry.rootQualifier
                val repositoryFactory = ModuleFactories.single(
                    DependencyDefinition(rootQualifier, BadgeRepository::class, null, ProviderLambdas(25), singleton),
                    module,
                )
                val createdAtStart = module.createdAtStart
                if (createdAtStart) {
                    module.eagerInstances.add(repositoryFactory)
                }
                val currencySymbolsFactory = ModuleFactories.single(
                    DependencyDefinition(rootQualifier, CurrencySymbols::class, null, ProviderLambdas(26), singleton),
                    module,
                )
                if (createdAtStart) {
                    module.eagerInstances.add(currencySymbolsFactory)
                }
                val formatterFactory = ModuleFactories.single(
                    DependencyDefinition(rootQualifier, BadgeFormatter::class, null, ProviderLambdas(27), singleton),
                    module,
                )
                if (createdAtStart) {
                    module.eagerInstances.add(formatterFactory)
                }
                Unit
            }
            // Arities 8 to 11 cast the argument to a nullable Char and pass it on: 8 and 11 call
            // c_2.y, while 9 and 10 call c_2.A.
            8 -> com.bumptech.glide.c_2.y(t as Char?)
            9 -> com.bumptech.glide.c_2.A(t as Char?)
            10 -> com.bumptech.glide.c_2.A(t as Char?)
            11 -> com.bumptech.glide.c_2.y(t as Char?)
            // Builds a name and value pair from regex groups 2 and 4. A group that did not take
            // part in the match gives an empty string, so a match without group 4 yields (name,
            // "").
            12 -> {
                val match = t as MatchResult
                val groups = match.groups
                val name = groups[2]?.value ?: ""
                val value = groups[4]?.value ?: ""
                Pair(name, value)
            }
            // Accepts every pair. The cast only checks the type and throws for a non-Pair, and the
            // result is always true.
            13 -> {
                t as Pair<*, *>
                true
            }
            // Strips one pair of surrounding double quotes from the String value, so "abc" in
            // quotes becomes abc. A lone quote character passes both checks, but removeSurrounding
            // leaves it unchanged because it needs at least two characters.
            14 -> {
                var cookie = t as Pair<*, *>
                val value = cookie.second as String
                if (value.startsWith("\"", false) && value.endsWith("\"", false)) {
                    val unquoted = value.removeSurrounding("\"")
                    cookie = Pair(cookie.first, unquoted)
                }
                cookie
            }
            // Both parts go through UrlCodec.encode, with the value encoded from its toString(). A
            // null value drops the '=' and yields only the encoded name.
            15 -> {
                val pair = t as Pair<*, *>
                val name = UrlCodec.encode(pair.first as String, true)
                val value = pair.second
                if (value != null) "$name=${UrlCodec.encode(value.toString(), true)}" else name
            }
            // Same shape without encoding: ("a", 1) gives a=1 and ("a", null) gives a.
            16 -> {
                val pair = t as Pair<*, *>
                val name = pair.first as String
                val value = pair.second
                if (value != null) "$name=$value" else name
            }
            // Links the bottom to the parent's bottom and both horizontal edges to the parent's
            // edges, then sets a "spread" width. The numeric arguments are passed to the link
            // helpers as written.
            17 -> {
                val scope = t as ConstraintScope
                val parent = scope.parent
                HorizontalLinks.link(scope.bottom, parent.bottom, 24, 4)
                VerticalLinks.link(scope.start, parent.start, 0.0f, 6)
                VerticalLinks.link(scope.end, parent.end, 0.0f, 6)
                scope.setWidth(DimensionSpec("spread"))
                Unit
            }
            // Builds a new UserLayersRequest on every call, applies it to the argument and returns
            // its result.
            18 -> coroutine.UserLayersRequest()(t)
            // Works as a filter over context elements: it returns the element only when it is a
            // ContextJob, and null otherwise, including for a null element.
            19 -> {
                val element = t as ContextElement?
                if (element is ContextJob) element else null
            }
            20 -> ClassNames.fullName(t as KClass<*>)
            // Registers ReportStore and then ReportSync as root-qualified singletons, which are
            // eager only when the module is created at start.
            21 -> {
                val module = t as DependencyModule
                val singleton = DefinitionKind.Singleton
                val rootQualifier = ScopeRegistry.rootQualifier
                val storeFactory = ModuleFactories.single(
                    DependencyDefinition(rootQualifier, ReportStore::class, null, ProviderLambdas(28), singleton),
                    module,
                )
                val createdAtStart = module.createdAtStart
                if (createdAtStart) {
                    module.eagerInstances.add(storeFactory)
                }
                val syncFactory = ModuleFactories.single(
                    DependencyDefinition(rootQualifier, ReportSync::class, null, ProviderLambdas(29), singleton),
                    module,
                )
                if (createdAtStart) {
                    module.eagerInstances.add(syncFactory)
                }
                Unit
            }
            // Sets six flags on the JSON configuration builder in place, four on and two off, and
            // returns Unit.
            22 -> {
                val builder = t as JsonConfigBuilder
                builder.configure_jsread = true
                builder.configure_strictDoubleBuilder = true
                builder.configure_strictLongBuilder = true
                builder.configure_decodeEscapedMapKeys = true
                builder.configure_noColons = false
                builder.configure_decodeStrings = false
                Unit
            }
            // The nullable cast lets a null argument pass through as null instead of throwing.
            23 -> t as PlayerHolder?
            24 -> {
                // Turns an entry keyed by CaseInsensitiveKey into a SimpleEntry keyed by the key's
                // content and keeps the value. Arity 25 does the reverse through
                // KeyFactory.caseInsensitive, and 26 and 27 do the same for bare keys.
                val entry = t as Map.Entry<*, *>
                val key = (entry.key as CaseInsensitiveKey).content
                val value = entry.value
                SimpleEntry(1, key, value)
            }
            25 -> {
                val entry = t as Map.Entry<*, *>
                val key = KeyFactory.caseInsensitive(entry.key as String)
                val value = entry.value
                SimpleEntry(1, key, value)
            }
            26 -> (t as CaseInsensitiveKey).content
            27 -> KeyFactory.caseInsensitive(t as String)
            // Creates the player skin view for the given context and sets keepScreenOn, which
            // keeps the screen on while the view is shown.
            28 -> {
                val context = t as Context
                val view: View = CloudVideoPlayerSkinView(context)
                view.keepScreenOn = true
                view
            }
            else -> {
                // Every arity not matched above, negative ones included, lands here. It gives the
                // tracking config builder fixed URL parameters: the https scheme, a constant host
                // and a constant path.
                val builder = t as TrackingConfig.Builder
                builder.setTrackingUrlParams(
                    TrackingUrlParams("https", "log.strm.yandex.ru", "log")
                )
                Unit
            }
        }
    }
}
