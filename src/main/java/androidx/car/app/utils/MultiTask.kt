/*
 * Routes many unrelated callback interfaces through one class. Each instance holds three untyped
 * slots and an integer kind, and each overridden method casts the slots to the types it needs.
 * call, apply and transform branch on kind, while the other methods ignore it. On the event-store
 * path, execute logs the event, runs a kind-6 instance inside a store transaction to persist it,
 * and then schedules the transport context. Kind 7 and the default apply branch read cursors back
 * into persisted events and client metrics; the remaining methods store messaging tokens, build
 * sign-in web-view intents, create player delegates and create cached data sources.
 */
package androidx.car.app.utils

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.util.Base64
import android.util.Log
import androidx.car.app.FailureResponse
import androidx.car.app.IOnDoneCallback
import bundling.BundledValue
import bundling.BundlingException
import cache.MediaCache
import com.google.firebase.messaging.BroadcastProcessor
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.MetricsBuilder
import com.google.firebase.messaging.TokenEntry
import com.yandex.passport.internal.network.backend.requests.RequestIntents
import com.yandex.passport.internal.ui.social.authenticators.DefaultSocialAuthenticator
import com.yandex.passport.internal.ui.social.authenticators.SocialAuthenticatorViewModel
import com.yandex.passport.legacy.task.Transform
import encoding.Encoding
import events.EventBuilder
import guard.GuardedSection
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import logging.Logger
import metrics.ClientMetrics
import metrics.DropReason
import metrics.DroppedCount
import metrics.GlobalMetrics
import metrics.SourceMetrics
import metrics.StorageMetrics
import metrics.TimeWindow
import priority.PriorityMapping
import ru.yandex.video.player.PlayerDelegateFactory
import ru.yandex.video.player.YandexPlayerBuilder
import ru.yandex.video.player.feature.FeatureConfigurator
import ru.yandex.video.player.impl.source.CachedDataSourceFactory
import ru.yandex.video.player.parameters.PlayerDelegateParameters
import ru.yandex.video.player.provider.Supplier
import store.EventStore
import store.PersistedEvent
import store.StoreConfig
import store.StoreFunction
import store.WindowQuery
import support.Operation
import tasks.PendingResult
import tasks.ResultContinuation
import transport.EncodedPayload
import transport.TransportContext
import transport.TransportEvent
import upload.UploadTask
import upstream.Source
import upstream.SourceFactory
import app.util4.AppUtils

/**
 * Shared implementation of several callbacks; [kind] selects which behaviour a method runs.
 */
class MultiTask : RemoteCall,
    ResultContinuation, Transform, GuardedSection, StoreFunction, Operation, Supplier<Any?>, SourceFactory {
    /**
     * Selects the branch taken in call, apply and transform; proceed, get, createDataSource and
     * execute never read it.
     */
    @JvmField
    val kind: Int
    /**
     * The three slots are untyped, and each method casts them itself, so a slot of the wrong type
     * fails with ClassCastException only when the method that casts it runs.
     */
    @JvmField
    val first: Any?
    @JvmField
    val second: Any?
    @JvmField
    val third: Any?

    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        // The second and third arguments land in the opposite fields. For example, execute passes
        // (store, event, context, 6), so second holds the TransportContext and third holds the
        // TransportEvent, which matches the casts in apply kind 6.
        this.kind = kind
        this.first = first
        this.second = third
        this.third = second
    }

    /**
     * Uses the same crossed assignment as the other constructor, so the nullable String passed
     * last ends up in second, where call reads it as a name.
     */
    constructor(kind: Int, first: Any?, second: Any?, third: String?) {
        this.kind = kind
        this.first = first
        this.second = third
        this.third = second
    }

    /**
     * Kind 0 delivers the value in third to the callback as a success; any other kind delivers the
     * Exception in third as a failure. Both branches return null.
     */
    override fun call(): Any? {
        return when (kind) {
            0 -> {
                val iOnDoneCallback = first as IOnDoneCallback
                val result = third
                try {
                    // A null result reaches onSuccess as null without being wrapped. Wrapping a
                    // non-null value can throw BundlingException, which is then reported to the
                    // same callback through CallbackUtils, labelled with the name held in second.
                    val result2: BundledValue? = result?.let { BundledValue(it) }

                    iOnDoneCallback.onSuccess(result2)
                } catch (bundlingException: BundlingException) {
                    CallbackUtils.reportFailure(iOnDoneCallback, second as String, bundlingException)
                }
                null
            }
            else -> {
                // Wraps the Exception from third in a FailureResponse and then in a BundledValue
                // before handing it to onFailure.
                val iOnDoneCallback2 = first as IOnDoneCallback

                try {
                    iOnDoneCallback2.onFailure(
                        BundledValue(
                            FailureResponse(
                            third as Exception)))
                } catch (e: BundlingException) {
                    // If the failure itself cannot be bundled, the callback gets no answer; the
                    // problem is only logged under the name taken from second.
                    Log.e(
                        "CarApp.Dispatch",
                        (
                                "Serialization failure in "
                                        + (second as String)
                                ),
                        e
                    )
                }
                null
            }
        }
    }

    /**
     * Takes the freshly fetched token as the result, persists it under the scope from second, and
     * broadcasts it when it differs from the entry in third. It always returns an
     * already-completed task carrying the token.
     */
    override fun proceed(result: Any?): PendingResult {
        val firebaseMessaging = first as FirebaseMessaging
        val scope = second as String
        val existingTokenEntry = third as TokenEntry?

        val token = result as String

        val tokenStore = FirebaseMessaging.getStore(firebaseMessaging.context)
        val firebaseApp = firebaseMessaging.firebaseApp
        firebaseApp.ensureActive()
        // Named apps prefix their keys with storageKey(), while the app named [DEFAULT] skips that
        // call, so tokens of different apps are kept under separate keys.
        val applicationIdOrDefault = if ("[DEFAULT]" == firebaseApp.name) "" else firebaseApp.storageKey()
        val appVersion = firebaseMessaging.metadata.versionCode()

        // The store object is the lock, so concurrent writers to the same preferences are
        // serialized. commit() writes synchronously before the broadcast below runs. If encode
        // returns null, nothing is stored, but the method still continues.
        synchronized (tokenStore) {
            val newIdAndToken: String? =
                TokenEntry.encode(token, System.currentTimeMillis(), appVersion)
            if (newIdAndToken != null) {
                val editor = (tokenStore.preferences as SharedPreferences).edit()
                // For a scope S and storage key K, the key becomes "K|T|S|*".
                editor.putString("$applicationIdOrDefault|T|$scope|*", newIdAndToken)
                editor.commit()
            }
        }

        // A broadcast goes out only when no previous entry exists or the token changed, and only
        // for the default app; other apps just get the stored token.
        if (existingTokenEntry == null || token != existingTokenEntry.token) {
            val defaultApp = firebaseMessaging.firebaseApp

            defaultApp.ensureActive()
            if ("[DEFAULT]" == defaultApp.name) {
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    defaultApp.ensureActive()
                    Log.d("FirebaseMessaging", "Invoking onNewToken for app: " + defaultApp.name)
                }
                // The new token travels as the "token" extra of a NEW_TOKEN intent handed to
                // BroadcastProcessor. The debug log above is guarded by level 3, which is
                // Log.DEBUG.
                Intent("com.google.firebase.messaging.NEW_TOKEN").apply {
                    putExtra("token", token)

                    BroadcastProcessor(firebaseMessaging.context).process(this)
                }
            }
        }
        return AppUtils.createCompletedTask(token)
    }

    /**
     * Used as a transactional store function. Kind 6 inserts one event, kind 7 loads events from a
     * cursor, and any other kind turns a cursor of drop counts into ClientMetrics.
     */
    override fun apply(result: Any?): Any? {
        when (kind) {
            6 -> {
                val sQLiteDatabase = result as SQLiteDatabase
                val eventStore = first as EventStore
                // SQLite reports file size as page_size times page_count. For example, 4096-byte
                // pages times 100 pages gives 409600 bytes, which is compared against
                // maxStorageSize.
                val pageCount = eventStore.database().compileStatement("PRAGMA page_count").simpleQueryForLong()
                val l: Long = eventStore.database().compileStatement(
                    "PRAGMA page_size"
                ).simpleQueryForLong() * pageCount

                val storeConfig = eventStore.config
                val maxStorageSize = storeConfig.maxStorageSize
                val logEvent = third as TransportEvent
                val transportName = logEvent.transportName
                // When the store is full, the event is not written. The drop is counted under
                // CACHE_FULL for its transport name, and -1 is returned in place of a row id.
                if (l >= maxStorageSize) {
                    eventStore.recordDroppedEvent(1L, DropReason.CACHE_FULL, transportName)
                    return -1L
                }
                val transportContext = second as TransportContext
                // A transport context gets one row, which is reused when found. Otherwise a new
                // row is inserted, and its row id becomes the event's context_id.
                val existingContextId = EventStore.findContextId(sQLiteDatabase, transportContext)
                val rowIdFromEventStore: Long
                if (existingContextId != null) {
                    rowIdFromEventStore = existingContextId
                } else {
                    val contextContentValues = ContentValues()
                    contextContentValues.put("backend_name", transportContext.backendName)
                    contextContentValues.put(
                        "priority",
                        PriorityMapping.toValue(transportContext.priority)
                    )
                    // A new context starts with next_request_ms of 0. Extras are stored
                    // Base64-encoded only when present, so the column stays unset for contexts
                    // without extras.
                    contextContentValues.put("next_request_ms", 0)

                    val extras = transportContext.extras
                    if (extras != null) {
                        contextContentValues.put(
                            "extras",
                            Base64.encodeToString(extras, Base64.DEFAULT)
                        )
                    }

                    rowIdFromEventStore =
                        sQLiteDatabase.insert("transport_contexts", null, contextContentValues)
                }

                val andCopyIntoContentValues = logEvent.payload

                val afterCompression = andCopyIntoContentValues.bytes
                val size = afterCompression.size
                val maxBlobSize = storeConfig.maxBlobSize

                // A payload is stored inline when it fits in one blob. For example, with
                // maxBlobSize 1000, a 1000-byte payload is inline, but a 1001-byte one is not.
                val isInlineable = (size <= maxBlobSize)


                val eventContentValues = ContentValues()
                eventContentValues.put("context_id", rowIdFromEventStore)
                eventContentValues.put("transport_name", transportName)
                eventContentValues.put("timestamp_ms", logEvent.eventMillis)
                eventContentValues.put("uptime_ms", logEvent.uptimeMillis)
                eventContentValues.put("payload_encoding", andCopyIntoContentValues.encoding.name)
                eventContentValues.put("code", logEvent.code)

                eventContentValues.put("num_attempts", 0)
                // Non-inline events keep an empty payload column; their bytes go into
                // event_payloads below, keyed by the new event id.
                eventContentValues.put("inline", isInlineable)
                eventContentValues.put(
                    "payload",
                    if (isInlineable) afterCompression else ByteArray(0)
                )
                val eventId =
                    sQLiteDatabase.insert("events", null, eventContentValues)


                // Payloads larger than one row are stored in numbered chunks
                if (!isInlineable) {
                    // Example: a 2500-byte payload with maxBlobSize 1000 gives ceil(2.5) = 3
                    // chunks covering bytes [0,1000), [1000,2000) and [2000,2500), with
                    // sequence_num 1 to 3. The last chunk is trimmed by Math.min.
                    val numBatches = Math.ceil(afterCompression.size.toDouble() / maxBlobSize).toInt()
                    for (i in 1..numBatches) {
                        val start = (i - 1) * maxBlobSize
                        val end = Math.min(i * maxBlobSize, afterCompression.size)
                        val batchContentValues = ContentValues()
                        batchContentValues.put("event_id", eventId)
                        batchContentValues.put("sequence_num", i)
                        batchContentValues.put(
                            "bytes", Arrays.copyOfRange(
                                afterCompression, start, end
                            )
                        )
                        sQLiteDatabase.insert("event_payloads", null, batchContentValues)
                    }
                }

                // Each metadata pair becomes one event_metadata row tied to the event id.
                // Duplicate keys cannot occur because the pairs come from a map.
                for (entry in
                Collections.unmodifiableMap(logEvent.metadata).entries) {
                    val contentValues = ContentValues()
                    contentValues.put("event_id", eventId)
                    contentValues.put("name", entry.key)
                    contentValues.put("value", entry.value)
                    sQLiteDatabase.insert("event_metadata", null, contentValues)
                }

                return eventId
            }
            // Expects cursor columns in this order: id, transport name, event millis, uptime
            // millis, encoding, inline payload, code, inline flag. Each row is appended as a
            // PersistedEvent to the list in third, all under the context in second.
            7 -> {
                val cursor = result as Cursor
                val eventStore = first as EventStore

                while (cursor.moveToNext()) {
                    val j: Long = cursor.getLong(0)
                    val shouldInline = cursor.getInt(7) != 0

                    val m = EventBuilder()
                    m.metadata = HashMap()
                    val transportName = cursor.getString(1)
                        ?: throw NullPointerException("Null transportName")
                    m.transportName = transportName
                    m.eventMillis = cursor.getLong(2)
                    m.uptimeMillis = cursor.getLong(3)
                    // A null encoding column falls back to EventStore.DEFAULT_ENCODING in both
                    // branches.
                    if (shouldInline) {
                        val encodingString = cursor.getString(4)
                        val encoding = if (encodingString == null) EventStore.DEFAULT_ENCODING else Encoding(encodingString)
                        m.payload = EncodedPayload(encoding, cursor.getBlob(5))
                    } else {
                        val encodingString2 = cursor.getString(4)
                        val encoding = if (encodingString2 == null) EventStore.DEFAULT_ENCODING else Encoding(
                            encodingString2
                        )
                        // Chunks are read ordered by sequence_num and concatenated in that order,
                        // reversing the split done by kind 6. For example, chunks of 1000, 1000
                        // and 500 bytes rebuild a 2500-byte array. The inner cursor is closed by
                        // use.
                        val payloadSemiCompressed = eventStore.database().query(
                            "event_payloads",
                            arrayOf("bytes"),
                            "event_id = ?",
                            arrayOf(j.toString()),
                            null,
                            null,
                            "sequence_num"
                        ).use {
                            val byteArrayList = ArrayList<ByteArray>()
                            var totalSize = 0
                            while (it.moveToNext()) {
                                val blob = it.getBlob(0)
                                byteArrayList.add(blob)
                                totalSize += blob.size
                            }

                            val bArr = ByteArray(totalSize)
                            var offset = 0
                            var index = 0
                            while (index < byteArrayList.size) {
                                val arr = byteArrayList[index]
                                System.arraycopy(arr, 0, bArr, offset, arr.size)
                                offset += arr.size
                                ++index
                            }
                            bArr
                        }
                        m.payload = EncodedPayload(encoding, payloadSemiCompressed)
                    }
                    // The code stays unset on the builder when the column is NULL.
                    if (!cursor.isNull(6)) {
                        m.code = cursor.getInt(6)
                    }
                    val event = m.build()
                    val transportContext = second as TransportContext
                    val element = PersistedEvent(
                        j,
                        transportContext,
                        event
                    )
                    (third as ArrayList<Any?>).add(element)
                }
                return null
            }
            else -> {
                // Expects rows of log source, reason code and count, and groups them into the map
                // held in third.
                val cursor = result as Cursor
                val eventStore = first as EventStore
                val map = third as HashMap<Any?, Any?>

                while (cursor.moveToNext()) {
                    val optString = cursor.getString(0)
                    val reasonCode = cursor.getInt(1)
                    var dropReason: DropReason = DropReason.REASON_UNKNOWN
                    // Codes 1 to 6 map to specific reasons. Code 0 keeps REASON_UNKNOWN silently,
                    // while any other code is logged and also kept as REASON_UNKNOWN.
                    when (reasonCode) {
                        0 -> {}
                        1 -> {
                            dropReason = DropReason.MESSAGE_TOO_OLD
                        }
                        2 -> {
                            dropReason = DropReason.CACHE_FULL
                        }
                        3 -> {
                            dropReason = DropReason.PAYLOAD_TOO_BIG
                        }
                        4 -> {
                            dropReason = DropReason.MAX_RETRIES_REACHED
                        }
                        5 -> {
                            dropReason = DropReason.INVALID_PAYLOD
                        }
                        6 -> {
                            dropReason = DropReason.SERVER_ERROR
                        }
                        else -> {
                            Logger.warn(
                                "SQLiteEventStore",
                                "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN",
                                reasonCode
                            )
                        }
                    }
                    val j = cursor.getLong(2)
                    // A source seen on several rows collects one DroppedCount per row in the same
                    // list.
                    if (!map.containsKey(optString)) {
                        map[optString] = ArrayList<Any?>()
                    }
                    (map[optString] as MutableList<Any?>).add(
                        DroppedCount(
                            j,
                            dropReason
                        )
                    )
                }

                val metricsBuilder = second as MetricsBuilder
                val entryIterator =
                    map.entries.iterator()

                // Each source and its drop list become a SourceMetrics added to the builder's
                // list.
                while (entryIterator.hasNext()) {
                    val entry = entryIterator.next()
                    val sourceMetrics = SourceMetrics(
                        entry.key as String,
                        Collections.unmodifiableList(entry.value as List<Any?>)
                    )
                    (metricsBuilder.logSourceMetrics as ArrayList<Any?>).add(sourceMetrics)
                }

                // The time window is computed by a separate transaction using the store clock's
                // current time.
                val time = eventStore.clock.time
                metricsBuilder.window = eventStore.runInTransaction(WindowQuery(time)) as TimeWindow
                val pageCount = eventStore.database().compileStatement("PRAGMA page_count").simpleQueryForLong()
                val storageSize = eventStore.database().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount
                // Storage size uses the same page arithmetic as kind 6, but the limit reported
                // here is StoreConfig.DEFAULT.maxStorageSize rather than this store's config.
                metricsBuilder.globalMetrics = GlobalMetrics(
                    StorageMetrics(
                        storageSize,
                        StoreConfig.DEFAULT.maxStorageSize
                    )
                )
                metricsBuilder.appNamespace = eventStore.nameSupplier.get() as String
                // The builder's collected fields are copied into an immutable ClientMetrics, with
                // the source list wrapped as unmodifiable.
                return ClientMetrics(
                    metricsBuilder.window as TimeWindow,
                    Collections.unmodifiableList(metricsBuilder.logSourceMetrics as ArrayList<Any?>),
                    metricsBuilder.globalMetrics as GlobalMetrics,
                    metricsBuilder.appNamespace as String
                )
            }
        }
    }

    /**
     * Turns a Context into a web-view intent for social sign-in. Kind 3 reads from a
     * DefaultSocialAuthenticator; any other kind reads from a SocialAuthenticatorViewModel and
     * also adds its master token.
     */
    override fun transform(result: Any?): Any? {
        when (kind) {
            3 -> {
                val authenticator = first as DefaultSocialAuthenticator
                val socialToken = second as String
                val applicationClientId = third as String?
                val context = result as Context?

                val properties = authenticator.properties
                val environment = properties.accountFilter.primaryEnvironment
                val bundle = Bundle()
                bundle.putParcelable("social-provider", authenticator.socialConfiguration)
                bundle.putString("social-token", socialToken)
                bundle.putString("application-client-id", applicationClientId)

                // A null Context throws NullPointerException here. The Bundle carries the provider
                // configuration, the social token from second and the client id from third.
                return RequestIntents.createWebViewIntent(environment, context!!, properties.theme, 4, bundle)
            }
            else -> {
                val viewModel = first as SocialAuthenticatorViewModel
                val socialToken = second as String
                val applicationId = third as String?
                val context = result as Context?

                val properties = viewModel.properties
                val environment = properties.accountFilter.primaryEnvironment
                val bundle = Bundle()
                bundle.putParcelable("social-provider", viewModel.socialConfiguration)
                bundle.putString("social-token", socialToken)
                bundle.putString("application-id", applicationId)
                // In this branch, the id from third is stored under "application-id" rather than
                // "application-client-id".
                bundle.putString("master-token", viewModel.masterToken.tokenValue())

                return RequestIntents.createWebViewIntent(environment, context!!, properties.theme, 8, bundle)
            }
        }
    }

    /**
     * Builds a player delegate from the factory in first, the parameters in third and the feature
     * configurator in second.
     */
    override fun get(): Any? {
        val featureConfigurator = second as FeatureConfigurator
        return YandexPlayerBuilder.createDelegate(
            first as PlayerDelegateFactory,
            third as PlayerDelegateParameters,
            featureConfigurator
        )
    }

    /**
     * Wraps the upstream factory from second in a cached source that uses the MediaCache from
     * third.
     */
    override fun createDataSource(): Source {
        val upstreamFactory = second as SourceFactory

        return CachedDataSourceFactory.createCachedSource(
            first as CachedDataSourceFactory, third as MediaCache, upstreamFactory)
    }

    /**
     * Logs at debug level, then persists the event in one transaction. Scheduling follows only
     * after runInTransaction returns, so an exception during the write skips it.
     */
    override fun execute(): Any? {
        val uploadTask = first as UploadTask
        val sQLiteEventStore = uploadTask.eventStore as EventStore
        val transportContext = third as TransportContext
        val transportEvent = second as TransportEvent
        val tag = "TRuntime." + "SQLiteEventStore"
        if (Log.isLoggable(tag, 3)) {
            Log.d(
                tag,
                "Storing event with priority=" + transportContext.priority + ", name=" + transportEvent.transportName +
                    " for destination " + transportContext.backendName
            )
        }

        // The slot crossing in the constructor is what lets apply kind 6 find the TransportContext
        // in second and the event in third.
        sQLiteEventStore.runInTransaction(MultiTask(sQLiteEventStore, transportEvent, transportContext, 6))
        uploadTask.scheduler.schedule(transportContext, 1, false)

        return null
    }
}
