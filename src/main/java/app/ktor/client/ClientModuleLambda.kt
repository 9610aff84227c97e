/*
 * Puts many small, unrelated functions behind one integer-dispatched function object:
 * dependency-injection module bodies, HTTP client plugin installers, a JSON setup, layout
 * constraints, feed item selectors and log entry mappers. Module bodies register factories as
 * FactoryInstance and singletons through createSingle, queuing each singleton in eagerInstances
 * when the module is created at start. Plugin bodies read their settings from builder.config once,
 * at install time, and bind them into handler objects attached to client or call hooks. Apart from
 * the fixed kind, no state is kept between calls.
 */
package app.ktor.client

import app.account.AccountService
import app.account.AccountStore
import app.catalog.CatalogViewModel
import app.catalog.cache.CatalogCache
import app.catalog.data.CatalogRepository
import app.catalog.data.CategoryRepository
import app.catalog.data.FavoritesRepository
import app.catalog.data.ItemRepository
import app.catalog.detail.DetailViewModel
import app.catalog.remote.CatalogApi
import app.catalog.search.SearchViewModel
import app.catalog.sync.SyncScheduler
import app.catalog.sync.SyncService
import app.client.ClientSetup
import app.di.BeanDefinition
import app.di.Kind
import app.di.createSingle
import app.di.instance.FactoryInstance
import app.di.lambda.DefinitionLambda
import app.di.lambda.ServiceDefinitionLambda
import app.di3.KeyFactory2
import app.feed.FeedItem
import app.feed.FeedRepository
import app.feed.FeedService
import app.feed.FeedViewModel
import app.format.describe
import app.json.JsonConfig
import app.layout.constraint.ConstraintScope
import app.log.LogEntry
import app.pipeline.PipelinePhases
import app.plugin.ClientHooks
import app.plugin.HttpClientPluginBuilder
import app.plugin.call.AcceptCharsetHandler
import app.plugin.call.CallHooks
import app.plugin.call.CharsetComparator
import app.plugin.call.CharsetConfig
import app.plugin.call.ExceptionHandlers
import app.plugin.call.ExpectSuccessHandler
import app.plugin.call.HttpResponseValidatorConfig
import app.plugin.call.InterceptorHandler
import app.plugin.call.PluginSendHandler
import app.plugin.call.ResponseCharsetHandler
import app.plugin.call.ResponseHandler
import app.plugin.call.ResponseValidatorHandler
import app.plugin.call.Retry
import app.plugin.call.RetryConfig
import app.plugin.call.TimeoutConfig
import app.plugin.call.TimeoutHandler
import app.plugin.call.TransformHandler
import app.plugin.conversion.ContentConverterConfig
import app.plugin.conversion.ConverterRegistration
import app.plugin.conversion.RequestConversionHandler
import app.plugin.conversion.ResponseConversionHandler
import app.profile.ProfileRepository
import app.reporting.DiagnosticsRecorder
import app.runtime.stateOf
import app.scope.ScopeRegistry
import app.startup.StartupRepository
import app.startup.StartupViewModel
import app.state.ViewModelGetScope
import app.task.TaskEvent
import app.text.TextCharsets
import app.text.charsetName
import okhttp3.OkHttpClient
import java.net.HttpURLConnection
import javax.net.ssl.HttpsURLConnection
import kotlin.math.roundToInt

/* One function object for many small lambdas; [kind] selects which body runs. */
class ClientModuleLambda(@JvmField val kind: Int) : (Any?) -> Any? {

    /**
     * The setup argument is ignored; objects built this way always run kind 10, the
     * response-validator configuration.
     */
    constructor(setup: ClientSetup) : this(10)

    /**
     * Every branch casts arg to the type it expects, so an argument of another type throws
     * ClassCastException; any kind outside 0 to 28 falls into the else branch and treats arg as a
     * module.
     */
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            // Kinds 0, 1, 4 and 24 only check the argument's type and return Unit without touching
            // it.
            0 -> {
                arg as HttpsURLConnection
                return Unit
            }
            1 -> {
                arg as HttpURLConnection
                return Unit
            }
            2 -> {
                // Registers StartupViewModel as a factory and StartupRepository as a singleton,
                // both under the root qualifier.
                val module = arg as DiagnosticsRecorder
                val root = ScopeRegistry.ROOT_QUALIFIER
                module.register(FactoryInstance(BeanDefinition(root, StartupViewModel::class, null, DefinitionLambda(0), Kind.Factory)))
                val startupRepository = createSingle(BeanDefinition(root, StartupRepository::class, null, DefinitionLambda(1), Kind.Singleton), module)
                // The singleton is only queued here; nothing in this body creates it, and when
                // createdAtStart is false it is left out of eagerInstances.
                if (module.createdAtStart) {
                    module.eagerInstances.add(startupRepository)
                }
                return Unit
            }
            3 -> {
                val config = arg as JsonConfig
                // Encoding skips properties still at their default and explicit nulls, while
                // decoding tolerates keys that have no matching property.
                config.encodeDefaults = false
                config.explicitNulls = false
                config.ignoreUnknownKeys = true
                return Unit
            }
            4 -> {
                arg as OkHttpClient
                return Unit
            }
            5 -> {
                // The catalog module registers three view models as factories and nine singletons
                // backed by ServiceDefinitionLambda kinds 0 to 8 in order.
                val module = arg as DiagnosticsRecorder
                val root = ScopeRegistry.ROOT_QUALIFIER
                module.register(FactoryInstance(BeanDefinition(root, CatalogViewModel::class, null, DefinitionLambda(2), Kind.Factory)))
                module.register(FactoryInstance(BeanDefinition(root, DetailViewModel::class, null, DefinitionLambda(3), Kind.Factory)))
                module.register(FactoryInstance(BeanDefinition(root, SearchViewModel::class, null, DefinitionLambda(4), Kind.Factory)))
                val catalogRepository = createSingle(BeanDefinition(root, CatalogRepository::class, null, ServiceDefinitionLambda(0), Kind.Singleton), module)
                // createdAtStart is read once and decides eager creation for all nine singletons
                // below.
                val createdAtStart = module.createdAtStart
                if (createdAtStart) {
                    module.eagerInstances.add(catalogRepository)
                }
                val itemRepository = createSingle(BeanDefinition(root, ItemRepository::class, null, ServiceDefinitionLambda(1), Kind.Singleton), module)
                if (createdAtStart) {
                    module.eagerInstances.add(itemRepository)
                }
                val categoryRepository = createSingle(BeanDefinition(root, CategoryRepository::class, null, ServiceDefinitionLambda(2), Kind.Singleton), module)
                if (createdAtStart) {
                    module.eagerInstances.add(categoryRepository)
                }
                val favoritesRepository = createSingle(BeanDefinition(root, FavoritesRepository::class, null, ServiceDefinitionLambda(3), Kind.Singleton), module)
                if (createdAtStart) {
                    module.eagerInstances.add(favoritesRepository)
                }
                val catalogCache = createSingle(BeanDefinition(root, CatalogCache::class, null, ServiceDefinitionLambda(4), Kind.Singleton), module)
                if (createdAtStart) {
                    module.eagerInstances.add(catalogCache)
                }
                val syncService = createSingle(BeanDefinition(root, SyncService::class, null, ServiceDefinitionLambda(5), Kind.Singleton), module)
                if (createdAtStart) {
                    module.eagerInstances.add(syncService)
                }
                val syncScheduler = createSingle(BeanDefinition(root, SyncScheduler::class, null, ServiceDefinitionLambda(6), Kind.Singleton), module)
                if (createdAtStart) {
                    module.eagerInstances.add(syncScheduler)
                }
                val accountService = createSingle(BeanDefinition(root, AccountService::class, null, ServiceDefinitionLambda(7), Kind.Singleton), module)
                if (createdAtStart) {
                    module.eagerInstances.add(accountService)
                }
                val catalogApi = createSingle(BeanDefinition(root, CatalogApi::class, null, ServiceDefinitionLambda(8), Kind.Singleton), module)
                if (createdAtStart) {
                    module.eagerInstances.add(catalogApi)
                }
                return Unit
            }
            6 -> {
                arg as ViewModelGetScope
                // Kinds 6 and 7 supply initial state for a view model scope: a false flag, and a
                // holder for KeyFactory2(2).
                return stateOf(false)
            }
            7 -> {
                arg as ViewModelGetScope
                return stateOf(KeyFactory2(2))
            }
            8 -> {
                // The feed module registers FeedService and FeedRepository as singletons from
                // ServiceDefinitionLambda 9 and 10, then FeedViewModel as a factory.
                val module = arg as DiagnosticsRecorder
                val root = ScopeRegistry.ROOT_QUALIFIER
                val feedService = createSingle(BeanDefinition(root, FeedService::class, null, ServiceDefinitionLambda(9), Kind.Singleton), module)
                val createdAtStart = module.createdAtStart
                if (createdAtStart) {
                    module.eagerInstances.add(feedService)
                }
                val feedRepository = createSingle(BeanDefinition(root, FeedRepository::class, null, ServiceDefinitionLambda(10), Kind.Singleton), module)
                if (createdAtStart) {
                    module.eagerInstances.add(feedRepository)
                }
                module.register(FactoryInstance(BeanDefinition(root, FeedViewModel::class, null, DefinitionLambda(5), Kind.Factory)))
                return Unit
            }
            9 -> {
                val builder = arg as HttpClientPluginBuilder
                // Hooks one handler before each send and one after each receive; the numeric
                // arguments pick the handler variants.
                builder.on(CallHooks.beforeSend, TransformHandler(3, null, 0))
                builder.on(CallHooks.afterReceive, ResponseHandler(2, null))
                return Unit
            }
            10 -> {
                val config = arg as HttpResponseValidatorConfig
                // Turns expectSuccess off and appends one validator to the list that kind 12 later
                // copies when the plugin is installed.
                config.expectSuccess = false
                config.responseValidators.add(ResponseValidatorHandler(2, null))
                return Unit
            }
            11 -> {
                val builder = arg as HttpClientPluginBuilder
                val pipeline = builder.client.requestPipeline
                // Unlike the other plugin bodies, this one intercepts the client's request
                // pipeline at the send phase directly instead of registering a builder hook.
                pipeline.intercept(PipelinePhases.send, InterceptorHandler(3, null, 2))
                return Unit
            }
            12 -> {
                val builder = arg as HttpClientPluginBuilder
                val config = builder.config as HttpResponseValidatorConfig
                // toList copies both lists at install time, so later edits to the config's lists
                // do not reach the installed handlers; expectSuccess is captured by value the same
                // way.
                val validators = config.responseValidators.toList()
                val handlers = config.responseExceptionHandlers.toList()
                val expectSuccess = config.expectSuccess
                builder.on(ClientHooks.setupRequest, ExpectSuccessHandler(expectSuccess, null))
                builder.on(ClientHooks.send, PluginSendHandler(validators, null, 1))
                // One handler list serves both request errors and receive errors, told apart by
                // the last argument, 0 or 1.
                builder.on(CallHooks.requestError, ExceptionHandlers(handlers, null, 0))
                builder.on(CallHooks.receiveError, ExceptionHandlers(handlers, null, 1))
                return Unit
            }
            13 -> {
                val builder = arg as HttpClientPluginBuilder
                val config = builder.config as CharsetConfig
                // Charsets with an explicit quality are sorted on their own; allowed charsets
                // without one form a second list, and those are written first in the header.
                val withQuality = config.charsetQuality.toList().sortedWith(CharsetComparator(1))
                val withoutQuality = config.allowedCharsets
                    .filter { !config.charsetQuality.containsKey(it) }
                    .sortedWith(CharsetComparator(0))
                // Builds a comma-separated Accept-Charset value: with allowed charsets A and B and
                // quality B to 0.8, the result is A followed by B;q=0.8.
                val accept = StringBuilder()
                for (charset in withoutQuality) {
                    if (accept.length > 0) {
                        accept.append(",")
                    }
                    accept.append(charsetName(charset))
                }
                for ((charset, quality) in withQuality) {
                    if (accept.length > 0) {
                        accept.append(",")
                    }
                    // A quality outside 0 to 1 fails check with IllegalStateException and aborts
                    // plugin installation.
                    check(quality.toDouble() in 0.0..1.0)
                    // Keeps two decimals: a quality of 0.456 becomes 45.6, rounds to 46 and is
                    // written as 0.46; a quality of 1 is written as 1.0 because the result is a
                    // Double.
                    val rounded = (100 * quality).roundToInt() / 100.0
                    accept.append(charsetName(charset) + ";q=" + rounded)
                }
                val length = accept.length
                val fallback = config.responseCharsetFallback
                // Only when neither list produced a name does the header consist of the fallback
                // charset alone.
                if (length == 0) {
                    accept.append(charsetName(fallback))
                }
                val header = accept.toString()
                // The request charset is the first unweighted charset, otherwise the
                // highest-sorted weighted one, otherwise TextCharsets.standard.
                val requestCharset = withoutQuality.firstOrNull()
                    ?: withQuality.firstOrNull()?.first
                    ?: TextCharsets.standard
                // Header and request charset are computed once here and bound into the render
                // hook; the fallback also goes to the response body transform.
                builder.on(CallHooks.renderRequest, AcceptCharsetHandler(header, requestCharset, null))
                builder.on(ClientHooks.transformResponseBody, ResponseCharsetHandler(fallback, null))
                return Unit
            }
            14 -> {
                val builder = arg as HttpClientPluginBuilder
                // Kinds 14 and 15 hand the builder itself to PluginSendHandler, on the send hook
                // and on the call-lifecycle hook respectively.
                builder.on(ClientHooks.send, PluginSendHandler(builder, null, 2))
                return Unit
            }
            15 -> {
                val builder = arg as HttpClientPluginBuilder
                builder.on(CallHooks.callLifecycle, PluginSendHandler(builder, null, 3))
                return Unit
            }
            16 -> {
                val builder = arg as HttpClientPluginBuilder
                val config = builder.config as RetryConfig
                // Every retry setting is read once at install time and bound, together with the
                // builder, into a single Retry handler on the send hook.
                val shouldRetry = config.shouldRetry
                val shouldRetryOnException = config.shouldRetryOnException
                val delayMillis = config.delayMillis
                val retryListener = config.retryListener
                val maxRetries = config.maxRetries
                val requestModifier = config.requestModifier
                builder.on(
                    ClientHooks.send,
                    Retry(shouldRetry, shouldRetryOnException, maxRetries, delayMillis, requestModifier, builder, retryListener, null)
                )
                return Unit
            }
            17 -> {
                val builder = arg as HttpClientPluginBuilder
                val config = builder.config as TimeoutConfig
                // The three timeouts are captured at install time, so changing the config
                // afterwards does not affect the installed TimeoutHandler.
                val requestTimeout = config.requestTimeout
                val connectTimeout = config.connectTimeout
                val socketTimeout = config.socketTimeout
                builder.on(ClientHooks.send, TimeoutHandler(requestTimeout, connectTimeout, socketTimeout, null))
                return Unit
            }
            18 -> {
                // Kinds 18 to 21 share one body: they pin the element's start and bottom edges to
                // the parent's, each with a margin of 16.
                val scope = arg as ConstraintScope
                val parent = scope.parent
                scope.start.linkTo(parent.start, 16f)
                scope.bottom.linkTo(parent.bottom, 16f)
                return Unit
            }
            19 -> {
                val scope = arg as ConstraintScope
                val parent = scope.parent
                scope.start.linkTo(parent.start, 16f)
                scope.bottom.linkTo(parent.bottom, 16f)
                return Unit
            }
            20 -> {
                val scope = arg as ConstraintScope
                val parent = scope.parent
                scope.start.linkTo(parent.start, 16f)
                scope.bottom.linkTo(parent.bottom, 16f)
                return Unit
            }
            21 -> {
                val scope = arg as ConstraintScope
                val parent = scope.parent
                scope.start.linkTo(parent.start, 16f)
                scope.bottom.linkTo(parent.bottom, 16f)
                return Unit
            }
            22 -> {
                val item = arg as FeedItem
                // Kinds 22 and 23 map a FeedItem to its id and to its runtime class.
                return item.id
            }
            23 -> {
                val item = arg as FeedItem
                return item::class
            }
            24 -> {
                arg as TaskEvent
                return Unit
            }
            25 -> {
                val builder = arg as HttpClientPluginBuilder
                // Both converters receive the same registrations and ignored types, so requests
                // and responses follow one set of conversion rules.
                val config = builder.config as ContentConverterConfig
                val registrations = config.registrations
                val ignoredTypes = config.ignoredTypes
                builder.on(ClientHooks.transformRequestBody, RequestConversionHandler(builder, registrations, ignoredTypes, null))
                builder.on(ClientHooks.transformResponseBody, ResponseConversionHandler(builder, registrations, ignoredTypes, null))
                return Unit
            }
            26 -> {
                val registration = arg as ConverterRegistration
                // Reduces a converter registration to its content type's text form.
                return registration.contentType.toString()
            }
            27 -> {
                val entry = arg as LogEntry
                // Kind 27 formats a log entry's message through describe; kind 28 accepts every
                // log entry.
                return describe(entry.message)
            }
            28 -> {
                arg as LogEntry
                return true
            }
            else -> {
                // Any other kind, 29 included, registers ProfileRepository and AccountStore as
                // singletons from ServiceDefinitionLambda 11 and 12.
                val module = arg as DiagnosticsRecorder
                val root = ScopeRegistry.ROOT_QUALIFIER
                val profileRepository = createSingle(BeanDefinition(root, ProfileRepository::class, null, ServiceDefinitionLambda(11), Kind.Singleton), module)
                val createdAtStart = module.createdAtStart
                if (createdAtStart) {
                    module.eagerInstances.add(profileRepository)
                }
                val accountStore = createSingle(BeanDefinition(root, AccountStore::class, null, ServiceDefinitionLambda(12), Kind.Singleton), module)
                if (createdAtStart) {
                    module.eagerInstances.add(accountStore)
                }
                return Unit
            }
        }
    }
}
