/*
 * A single Callback type whose behaviour is picked by the index fixed at construction. invoke
 * casts its argument to the type that index expects, then runs one branch. Some branches format
 * map entries or bytes as strings, and others read or clear app_log_table through a SqlConnection.
 * Others register singleton and factory definitions on a DiagnosticsRecorder, add elements to
 * descriptor builders, or wire handlers onto request and response stages. An argument of the wrong
 * type throws at the cast, and any index not listed falls through to the last branch.
 */
package app.metrica

import app.callback.Callback
import app.checks.ContextChecks
import app.screen2.PipelineConfig
import app.consent.ConsentViewElementClickListener
import app.descriptor.DescriptorBuilder
import app.encoding.JsonStringEncoder
import app.exceptions.ExceptionHandler
import app.exceptions.PageLoadAction
import app.exceptions.RoundaboutWidgetHolder
import app.factories.FactoryLambda
import app.feature.FeatureInteractor
import app.feature.FeatureRepository
import app.feature.FeatureStore
import app.featureui.FeatureController
import app.flow.pipeline.ZonedTimeFetcher
import app.globals.Globals
import app.headers.HeaderWriter
import app.holder.StateHolder
import app.http.ContentTypes
import app.http.HeaderNames
import app.instances.InstanceLambda
import app.json.ElementSerializer
import app.lightning.ItemRecord
import app.log.AppLogEntity
import app.main.ItemIndex
import app.main.MainSources
import app.observable.ObservableState
import app.pairing.PairController
import app.provider.FactoryProvider
import app.registry.Definitions
import app.registry.PassportEnvironments
import app.reporting.DiagnosticsRecorder
import app.request.DataChunk
import app.request.RequestStages
import app.response.ResponseStages
import app.screen.state.ViewModelHolder
import app.serializers.StringValueSerializer
import app.services.ServiceFactory
import app.sqlite.SqlConnection
import app.templates.ConsentTemplate
import app.time.TimezoneInfo
import app.widget.WidgetInteractor
import app.widget.WidgetRepository

class ModuleLambda(val index: Int) : Callback {
    /**
     * No state is kept between calls besides index, so one instance can be invoked many times; the
     * result type depends on the branch, and many branches return Unit.
     */
    override fun invoke(p1: Any?): Any? {
        // One shared empty annotation list, passed to every element added by the descriptor
        // branches.
        val list = emptyList<Annotation>()
        val unit = Unit
        when (index) {
            0 -> {
                // The key must be a String or the cast throws; a null value still formats, e.g.
                // key "a" with value null gives "a=null".
                val entry = p1 as Map.Entry<*, *>
                return entry.key as String + "=" + entry.value
            }
            1, 2, 3, 4 -> {
                // The cast is the only work done, so a non-String argument throws and any String
                // just yields Unit.
                p1 as String
                return unit
            }
            5, 6, 7, 8 -> {
                p1 as String
                Globals.shared
                return unit
            }
            9 -> {
                // Rows come back newest first because of the ORDER BY on timestamp.
                val statement = (p1 as SqlConnection).prepare("SELECT * FROM app_log_table ORDER BY timestamp DESC")
                try {
                    // Column positions are looked up once by name, before the loop, and reused for
                    // every row.
                    val idIndex = ContextChecks.columnIndex(statement, "id")
                    val logIndex = ContextChecks.columnIndex(statement, "log")
                    val typeIndex = ContextChecks.columnIndex(statement, "type")
                    val timestampIndex = ContextChecks.columnIndex(statement, "timestamp")
                    val entries = ArrayList<AppLogEntity>()
                    while (statement.step()) {
                        val id = statement.getLong(idIndex)
                        // The log and type columns may be NULL and map to null fields, while id
                        // and timestamp are read as longs directly.
                        val log = if (statement.isNull(logIndex)) null else statement.getText(logIndex)
                        val type = if (statement.isNull(typeIndex)) null else statement.getText(typeIndex)
                        val timestamp = statement.getLong(timestampIndex)
                        entries.add(AppLogEntity(id, log, type, timestamp))
                    }
                    // An empty table gives an empty list, not null.
                    return entries
                } finally {
                    // Runs even if a read throws, so the prepared statement is always released.
                    statement.close()
                }
            }
            10 -> {
                val statement = (p1 as SqlConnection).prepare("DELETE FROM app_log_table")
                try {
                    // A single step is enough to run the DELETE, which removes every row; the
                    // statement is closed in finally as in branch 9.
                    statement.step()
                } finally {
                    statement.close()
                }
                return unit
            }
            11 -> {
                // Two lowercase hex digits per byte, e.g. 10 gives "0a" and -1 gives "ff".
                return "%02x".format(p1 as Byte)
            }
            12 -> {
                val recorder = p1 as DiagnosticsRecorder
                val kind = Te.b_2.Singleton
                val root = af.a_2.c
                // Each singleton is indexed on the recorder first, and the returned entry is then
                // also queued as eager when the recorder is created at start.
                val config = Definitions.indexSingle(Te.a_2(root, PipelineConfig::class, null, InstanceLambda(20), kind), recorder)
                // singletons of a module created at start are also queued for eager creation
                val createdAtStart = recorder.createdAtStart
                if (createdAtStart) {
                    recorder.eagerEntries.add(config)
                }
                val fetcher = Definitions.indexSingle(Te.a_2(root, ZonedTimeFetcher::class, null, InstanceLambda(21), kind), recorder)
                if (createdAtStart) {
                    recorder.eagerEntries.add(fetcher)
                }
                val itemIndex = Definitions.indexSingle(Te.a_2(root, ItemIndex::class, null, InstanceLambda(22), kind), recorder)
                if (createdAtStart) {
                    recorder.eagerEntries.add(itemIndex)
                }
                // The MainSources factory is only registered and never added to eagerEntries,
                // unlike the three singletons above it.
                recorder.register(FactoryProvider(Te.a_2(root, MainSources::class, null, FactoryLambda(24), Te.b_2.Factory)))
                return unit
            }
            13 -> {
                val builder = p1 as DescriptorBuilder
                // Adds five elements in a fixed order, each with its own ElementSerializer and the
                // last argument false.
                builder.element("JsonPrimitive", ElementSerializer(ServiceFactory(10)), list, false)
                builder.element("JsonNull", ElementSerializer(ServiceFactory(11)), list, false)
                builder.element("JsonLiteral", ElementSerializer(ServiceFactory(12)), list, false)
                builder.element("JsonObject", ElementSerializer(ServiceFactory(13)), list, false)
                builder.element("JsonArray", ElementSerializer(ServiceFactory(14)), list, false)
                return unit
            }
            14 -> {
                val entry = p1 as Map.Entry<*, *>
                val key = entry.key as String
                val value = entry.value as ne.n_2
                val builder = StringBuilder()
                // The key is written with appendQuoted, then a colon and the value's string form
                // are appended.
                JsonStringEncoder.appendQuoted(key, builder)
                return builder.append(':').append(value).toString()
            }
            15 -> {
                val recorder = p1 as DiagnosticsRecorder
                val kind = Te.b_2.Singleton
                val root = af.a_2.c
                // The same pattern as branch 12, covering two singletons: each is indexed, then
                // queued as eager only when createdAtStart is set.
                val pairController = Definitions.indexSingle(Te.a_2(root, PairController::class, null, InstanceLambda(23), kind), recorder)
                val createdAtStart = recorder.createdAtStart
                if (createdAtStart) {
                    recorder.eagerEntries.add(pairController)
                }
                val itemRecord = Definitions.indexSingle(Te.a_2(root, ItemRecord::class, null, InstanceLambda(24), kind), recorder)
                if (createdAtStart) {
                    recorder.eagerEntries.add(itemRecord)
                }
                return unit
            }
            16 -> {
                val properties = p1 as com.yandex.passport.internal.properties.n_2
                // registers the client credentials of every known environment
                for (entry in (PassportEnvironments.credentials as Map<*, *>).entries) {
                    val environment = entry.key as com.yandex.passport.api.i_2
                    val credentials = entry.value as com.yandex.passport.internal.credentials.e_2
                    // Each put stores a new credentials object made from the source's two fields,
                    // so the stored value is not the instance from the map; a repeated key
                    // replaces the earlier value.
                    properties.a.put(
                        environment.a,
                        com.yandex.passport.internal.credentials.e_2(credentials.a, credentials.b),
                    )
                }
                return unit
            }
            17 -> {
                p1 as ViewModelHolder
                // A new StateHolder on every call; the holder argument is only type-checked.
                return StateHolder()
            }
            18 -> {
                p1 as Map<*, *>
                return unit
            }
            19 -> {
                val builder = p1 as DescriptorBuilder
                val serializer = StringValueSerializer.descriptor
                builder.element("action", serializer, list, false)
                // The icon and title elements pass true as the last argument where action passes
                // false, and all three share the string descriptor.
                builder.element("icon", serializer, list, true)
                builder.element("title", serializer, list, true)
                return unit
            }
            20 -> {
                val recorder = p1 as DiagnosticsRecorder
                val kind = Te.b_2.Singleton
                val root = af.a_2.c
                // Four singletons are indexed in turn, and each is queued as eager when the
                // recorder is created at start.
                val store = Definitions.indexSingle(Te.a_2(root, FeatureStore::class, null, InstanceLambda(25), kind), recorder)
                val createdAtStart = recorder.createdAtStart
                if (createdAtStart) {
                    recorder.eagerEntries.add(store)
                }
                val repository = Definitions.indexSingle(Te.a_2(root, FeatureRepository::class, null, InstanceLambda(26), kind), recorder)
                if (createdAtStart) {
                    recorder.eagerEntries.add(repository)
                }
                val interactor = Definitions.indexSingle(Te.a_2(root, FeatureInteractor::class, null, InstanceLambda(27), kind), recorder)
                if (createdAtStart) {
                    recorder.eagerEntries.add(interactor)
                }
                val controller = Definitions.indexSingle(Te.a_2(root, FeatureController::class, null, InstanceLambda(28), kind), recorder)
                if (createdAtStart) {
                    recorder.eagerEntries.add(controller)
                }
                return unit
            }
            21 -> {
                val timezoneInfo = p1 as TimezoneInfo
                // Only the offset is returned; the rest of the TimezoneInfo is ignored.
                return timezoneInfo.offset
            }
            22 -> {
                val consentViewElement = p1 as ConsentViewElementClickListener
                PageLoadAction.handler
                // On the request side only an ExceptionHandler goes on TRANSFORM.
                consentViewElement.registry.register(RequestStages.TRANSFORM, ExceptionHandler(3, null, 0))
                val holder = RoundaboutWidgetHolder(consentViewElement, null)
                val responseRegistry = consentViewElement.responseRegistry
                val key = ResponseStages.TRANSFORM
                // The response TRANSFORM key gets two entries, the widget holder first and then a
                // second ExceptionHandler, in that order.
                responseRegistry.register(key, holder)
                responseRegistry.register(key, ExceptionHandler(3, null, 1))
                return unit
            }
            23 -> {
                p1 as ConsentTemplate
                return unit
            }
            24 -> {
                return unit
            }
            25, 26 -> {
                val entry = p1 as Map.Entry<*, *>
                // Unlike branch 0, toString accepts a key of any type, and a null key prints as
                // "null".
                return entry.key.toString() + "=" + entry.value
            }
            27 -> {
                val dataChunk = p1 as DataChunk
                HeaderNames.values
                // Sets the Content-Type header of the chunk to the default content type and
                // returns Unit.
                HeaderWriter.set(dataChunk, "Content-Type", ContentTypes.DEFAULT)
                return unit
            }
            28 -> {
                val recorder = p1 as DiagnosticsRecorder
                val kind = Te.b_2.Singleton
                val root = af.a_2.c
                // Like the other registration branches, but with FactoryLambda providers; both
                // singletons are queued as eager when createdAtStart is set.
                val repository = Definitions.indexSingle(Te.a_2(root, WidgetRepository::class, null, FactoryLambda(25), kind), recorder)
                val createdAtStart = recorder.createdAtStart
                if (createdAtStart) {
                    recorder.eagerEntries.add(repository)
                }
                val interactor = Definitions.indexSingle(Te.a_2(root, WidgetInteractor::class, null, FactoryLambda(26), kind), recorder)
                if (createdAtStart) {
                    recorder.eagerEntries.add(interactor)
                }
                return unit
            }
            else -> {
                // Any index not matched above, negative ones included, lands here and returns a
                // state starting at false.
                p1 as ViewModelHolder
                return ObservableState.of(false)
            }
        }
    }
}
