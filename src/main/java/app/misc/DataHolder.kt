/*
 * Combines many unrelated callback and helper roles in one class: each instance holds an integer
 * role selector plus one payload object, and every method casts that payload to the type it
 * expects. The constructors decide the role, so an instance only supports the methods that match
 * its payload; calling any other method fails on the cast. The notification methods read a copied
 * Bundle, resolving keys through a short-prefix to long-prefix fallback. The DASH methods act on a
 * shared manifest source: they report load events, decide retries, swap in new manifests and start
 * clock synchronisation. The cache helpers chain a temp-file name, a cache directory and a
 * streamed write.
 */
package app.misc

import android.content.ContentResolver
import android.content.Context
import android.content.res.AssetFileDescriptor
import android.content.res.AssetManager
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import app.animation.ConfigDefaults
import app.animation.FlingCalculator
import app.bridge3.DelegatingHolder
import checks.ContextChecks
import collections.ArrayUtils
import collections.ListUtils
import com.facebook.FacebookSdk
import com.google.android.exoplayer2.trackselection.u_2
import com.yandex.passport.internal.network.backend.requests.R1_2
import com.yandex.passport.internal.network.backend.requests.j2_2
import com.yandex.passport.sloth.ui.J_2
import com.yandex.passport.sloth.ui.dependencies.l_2
import compat.LegacyInsetsApplier
import concurrent.FailureResult
import concurrent.FutureBase
import connection.ReconnectTracker
import connection.StateListener
import dash.BaseUrlSelector
import dash.ChunkSource
import dash.ChunkSourceListener
import dash.DashManifestSource
import dash.DefaultChunkSource
import dash.EventMessageHandler
import dash.IsoTimeParser
import dash.ManifestLoadException
import dash.XsDateTimeParser
import dialog.ActivityHolder
import dialog.ActivityHost
import dialog.ActivityResultHelper
import engine.EngineFactory
import engine.LoadEngine
import entries.PoolEntry
import events.LoadEvent
import executor.TaskExecutor
import factory.Callback
import futures.ImmediateFuture
import futures.StateUpdateCallback
import app.support.AppUtils
import holders.ComponentHolder
import inject.DependencyProvider
import inject.ScopedProviders
import insets.InsetsApplier
import insets.InsetsListener
import insets.WindowInsetsCompat
import layout.InsetsContainer
import loader.AssetLoader
import loader.LoaderRegistry
import loader.ModelLoader
import loader.ModelLoaderCallback
import loader.ModelLoaderFactory
import loader.ResourceLoaderFactory
import loader.ResourceModelLoader
import loading.RetryAction
import manifest.DashManifest
import media.ConnectionWrapper
import metrics.DisplayDensity
import metrics.LayoutDirection
import modelloader.WrappedModelLoader
import options.ConfigurableComponent
import app.util2.ExtraParams
import parsing.TimeSyncException
import app.passport.DrmSessionConfig
import pool.ObjectPool
import app.pool.FactoryPool
import providers.ValueProvider
import results.ConnectionEvent
import session.SessionManager
import shape.GenericProviderFactory
import shape.Provider2
import shape.ProviderFactory
import shape.ShapePath
import state.ComposerUtils
import state.ResultFuture
import tasks.PendingFuture
import upstream.DataSourceFactory
import upstream.DataSourceFactory2
import upstream.DataSpecLoadTask
import upstream.LoadCallbackListener
import upstream.LoadErrorAction
import upstream.LoadErrorInfo
import upstream.LoadTask
import upstream.TransferListener
import util.DashLog
import util.UriUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.nio.Buffer
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.ArrayDeque
import java.util.Arrays
import java.util.LinkedHashMap
import java.util.Locale
import java.util.MissingFormatArgumentException
import org.json.JSONArray
import org.json.JSONException

/**
 * Plays a different role depending on its constructor and payload. Several interfaces are
 * implemented side by side, and each override assumes the payload has the matching type.
 */
class DataHolder : StateListener, ActivityHost, InsetsListener, Provider2, LoadCallbackListener, ChunkSourceListener, Callback, ResourceLoaderFactory, ModelLoaderCallback, ModelLoaderFactory, ConfigurableComponent {
  // Selects which of the roles below this instance serves
  @JvmField
  val type: Int
  /**
   * Role payload. Each method casts it with as, so a mismatched payload throws ClassCastException
   * at the first cast rather than returning a default.
   */
  @JvmField
  var data: Any? = null

  constructor(type: Int, data: Any?) {
    this.type = type
    this.data = data
  }
  constructor(type: Int, data: Boolean) { // Overloaded constructor taking a boolean
    this.type = type
    this.data = null // Initialize to null
  }
  constructor(data: DisplayDensity) {
    this.type = 2
    // Wraps the density in a fling calculator built on the default configuration; the role
    // selector is fixed at 2.
    this.data = FlingCalculator(ConfigDefaults.defaultConfig, data)
  }
 companion object {
   @JvmStatic
   fun getCacheFileName(str: String, cacheKey: AvatarCallbackKey, isTemp: Boolean): String {
     val sanitizedKey = str.replace(Regex("\\W+"), "")
     val extension = cacheKey.extension
     return "lottie_cache_" + sanitizedKey + if (isTemp) ".temp$extension" else extension
   }

   @JvmStatic
   fun isNotificationFlagSet(bundle: Bundle): Boolean {
     val defaultValue = bundle.getString("gcm.n.e")
     // The flag is looked up under both the short "gcm.n." key and the long "gcm.notification."
     // form of the same key, because a payload may use either naming.
     val v1ResponseValue = bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification."))

     // Only the exact string "1" counts; a missing key, "true" or any other value yields false.
     return "1" == defaultValue || "1" == v1ResponseValue
   }

   @JvmStatic
   fun stripGcmPrefix(key: String): String {
     val gcmNotificationPrefix = "gcm.n."
     // Used to shorten keys in log messages, so "gcm.n.title" is logged as "title"; keys without
     // the prefix pass through unchanged.
     return if (key.startsWith(gcmNotificationPrefix)) {
       key.substring(gcmNotificationPrefix.length) // Remove the prefix
     } else {
       key
     }
   }
 }

  constructor(params: ExtraParams) {
    this.type = 21
    // Stores each entry's values as a list produced by ListUtils; every value must be a Collection
    // or the cast throws.
    this.data = params.valuesByKey.mapValues { entry -> ListUtils.toMutableList(entry.value as Collection<*>) }
  }

  constructor(view: View) {
    this.type = 6
    // API 30 and above use the newer insets applier with its target view set explicitly; older
    // releases fall back to the legacy applier.
    if (Build.VERSION.SDK_INT >= 30) {
      val inset = InsetsApplier(8, view)
      inset.targetView = view
      this.data = inset
    } else {
      this.data = LegacyInsetsApplier(8, view)
    }
  }

  constructor(type: Int) {
    this.type = type
    // Only the listed role numbers get a specialised payload; any other number, including the
    // loader roles, gets an object pool with 16 empty slots.
    when (type) {
      13 -> this.data = ArrayDeque<Any>()
      17 -> this.data =
        FacebookSdk.getApplicationContext().getSharedPreferences("com.facebook.AuthenticationTokenManager.SharedPreferences", 0)
      20 -> this.data = ConnectionWrapper(19)
      // Four bytes are enough to hold one Int, which updateDigest writes into this buffer.
      22 -> this.data = ByteBuffer.allocate(4)
      23 -> this.data = if (Build.VERSION.SDK_INT >= 28) R1_2(12) else j2_2(12)
      28 -> this.data = AppUtils.createHandler(Looper.getMainLooper())
      else -> this.data = ObjectPool(arrayOfNulls<PoolEntry>(16))
    }
  }

  constructor(bundle: Bundle) {
    this.type = 18
    // The Bundle copy constructor copies the mappings, so later changes to the caller's bundle are
    // not seen by the lookups below.
    this.data = Bundle(bundle)
  }

  override fun onConnected(bundle: Bundle?) {
    val tracker = this.data as ReconnectTracker
    // All tracker fields change under its lock, so a success result cannot interleave with a
    // concurrent failure or suspension.
    tracker.lock.lock()
    try {
      tracker.lastResult = ConnectionEvent.SUCCESS
      ReconnectTracker.processResult(tracker)
    } finally {
      tracker.lock.unlock()
    }
  }

  override fun createFetcher(uri: Uri): com.bumptech.glide.load.data.e_2<*> {
    // Builds a fetcher for the URI that reads through the stored ContentResolver.
    return com.bumptech.glide.load.data.n_2(1, uri, this.data as ContentResolver)
  }
  override fun build(registry: LoaderRegistry): ModelLoader{
    // Role 14 reads from the stored AssetManager, role 15 resolves resources through the
    // registry's Uri loader, and role 16 returns an asset loader that calls back into this
    // instance; every other role expects a connection wrapper payload.
    when (type) {
      14 -> return ResourceModelLoader<AssetFileDescriptor>(
        0, this.data as AssetManager, this
      )
      15 -> {
        // Resource IDs are delegated to whichever loader the registry already has for turning a
        // Uri into an AssetFileDescriptor.
        val loader = registry.build(Uri::class.java, AssetFileDescriptor::class.java)
        return ResourceModelLoader<AssetFileDescriptor>(
          this.data as Resources,
          loader
        )
      }
      16 -> return AssetLoader(this)
      else -> return WrappedModelLoader(this.data as ConnectionWrapper)
    }
  }

  /**
   * Builds a load event from the task's recorded URI, headers and byte count, asks the manifest
   * source's policy for a retry delay, reports the error and returns the chosen action.
   */
  override fun onLoadError(loadTask: LoadTask, elapsedRealtimeMs: Long, loadDurationMs: Long, exception: IOException, errorCode: Int): RetryAction {
    val dataSpecLoadTask = loadTask as DataSpecLoadTask

    val masterPlaylistTracker = this.data as DashManifestSource

    val loadEventId = LoadEvent.nextId
    val dataSpec = dataSpecLoadTask.taskId
    val uri = dataSpecLoadTask.statsSource.lastUri
    val responseHeaders = dataSpecLoadTask.statsSource.lastHeaders
    val bytesLoaded = dataSpecLoadTask.statsSource.bytesLoaded

    val loadEventInfo = LoadEvent(dataSpecLoadTask.dataSpec, uri, responseHeaders, loadDurationMs, bytesLoaded)

    val masterPlaylistLoadErrorInfo = LoadErrorInfo(errorCode, exception)

    val loadErrorHandlingPolicy = masterPlaylistTracker.loadErrorPolicy

    val retryDelayMs = loadErrorHandlingPolicy.getRetryDelayMsFor(masterPlaylistLoadErrorInfo)

    // The policy returns this sentinel when it will not retry; any other value becomes a retry
    // after that many milliseconds.
    val loadErrorAction = if (retryDelayMs == -9223372036854775807L) {
      LoadErrorAction.DONT_RETRY
    } else {
      RetryAction(0, retryDelayMs)
    }

    val errorAction = loadErrorAction.isRetry()
    // The last argument tells listeners whether the error is final, meaning no retry will follow.
    masterPlaylistTracker.eventDispatcher.loadError(loadEventInfo, dataSpecLoadTask.type, exception, !errorAction)
    if (!errorAction) {
      // The policy is told the task has ended only when no retry follows, so a retried task still
      // counts as active.
      loadErrorHandlingPolicy.onLoadTaskConcluded(dataSpecLoadTask.taskId)
    }
    return loadErrorAction;
  }


  override fun onApplyWindowInsets(view: View?, windowInsetsCompat: WindowInsetsCompat): WindowInsetsCompat {
    val insetLeft = windowInsetsCompat.leftInset()
    val insetsContainer = this.data as InsetsContainer
    insetsContainer.insetLeft = insetLeft
    insetsContainer.insetTop = windowInsetsCompat.topInset()
    insetsContainer.insetRight = windowInsetsCompat.rightInset()
    insetsContainer.applyInsets()
    return windowInsetsCompat
  }

  override fun buildFetcher(assetManager: AssetManager, path: String): com.bumptech.glide.load.data.e_2<*> {
    return com.bumptech.glide.load.data.k(assetManager, path, 1)
  }

  /**
   * Handles a finished manifest load. It reports completion, checks the new manifest against the
   * current one, and either schedules a reload or installs it. On the first manifest it also
   * starts clock synchronisation.
   */
  override fun onLoadCompleted(loadTask: LoadTask, elapsedRealtimeMs: Long, loadDurationMs: Long) {
    val dataSpecLoadTask = loadTask as DataSpecLoadTask
    val masterPlaylistTracker = this.data as DashManifestSource

    val loadEventId = LoadEvent.nextId
    val dataSpec = dataSpecLoadTask.taskId
    val loadableType = dataSpecLoadTask.dataSpec
    val responseHeaders = dataSpecLoadTask.statsSource.lastUri
    val responseHeaders2 = dataSpecLoadTask.statsSource.lastHeaders
    val bytesLoaded = dataSpecLoadTask.statsSource.bytesLoaded

    val loadEventInfo =
      LoadEvent(loadableType, responseHeaders, responseHeaders2, loadDurationMs, bytesLoaded)
    val masterPlaylist = dataSpecLoadTask.result as DashManifest

    // The policy is notified before any early return below, so even a rejected stale manifest ends
    // the task in the policy.
    masterPlaylistTracker.loadErrorPolicy.onLoadTaskConcluded(dataSpec)
    masterPlaylistTracker.eventDispatcher.loadCompleted(loadEventInfo, dataSpecLoadTask.type)

    // Zero means no manifest was installed yet, which later selects the first-load time sync path.
    val periodCount =
      if (masterPlaylistTracker.manifest == null) 0 else masterPlaylistTracker.manifest.getPeriodCount()
    val newFirstPeriodStartTimeMs = masterPlaylist.getPeriod(0).startMs
    var removedPeriodCount = 0

    // Counts leading old periods that start before the new manifest's first period. For example,
    // old starts 0, 10000 and 20000 against a new first start of 10000 give removedPeriodCount 1.
    while (removedPeriodCount < periodCount &&
      masterPlaylistTracker.manifest.getPeriod(removedPeriodCount).startMs < newFirstPeriodStartTimeMs
    ) {
      removedPeriodCount++
    }

    var scheduleRefresh = true
    if (masterPlaylist.dynamic) {
      // The refresh is in sync only if the surviving old periods fit in the new manifest. With 3
      // old periods and 1 removed, the new manifest needs at least 2.
      val isSuccessfulRefresh =
        periodCount - removedPeriodCount <= masterPlaylist.getPeriodCount()

      if (!isSuccessfulRefresh) {
        DashLog.warn(
          "BaseYandexDashMediaSou",
          "Loaded out of sync manifest"
        )
      } else {
        // Rejects a dynamic manifest whose publish time, scaled from ms to us, is not newer than
        // the recorded expired publish time.
        if (masterPlaylistTracker.expiredPublishTimeUs != -9223372036854775807L &&
          masterPlaylist.publishTimeMs * 1000L <= masterPlaylistTracker.expiredPublishTimeUs
        ) {
          DashLog.warn(
            "BaseYandexDashMediaSou",
            "Loaded stale dynamic manifest: " +
              masterPlaylist.publishTimeMs + ", " +
              masterPlaylistTracker.expiredPublishTimeUs
          )
        } else {
          masterPlaylistTracker.staleReloadAttempts = 0
          scheduleRefresh = false
        }
      }
      if (scheduleRefresh) {
        // The post-increment compares the old count. With a minimum retry count of 3, attempts 0,
        // 1 and 2 reload after 0, 1000 and 2000 ms, and the fourth stale load sets a fatal error.
        if (masterPlaylistTracker.staleReloadAttempts++ < masterPlaylistTracker.loadErrorPolicy
            .getMinimumLoadableRetryCount(dataSpecLoadTask.type)
        ) {
          // Grows the delay by one second per attempt and caps it at 5000 ms.
          val retryDelay = ((masterPlaylistTracker.staleReloadAttempts - 1) * 1000).coerceAtMost(5000)
          masterPlaylistTracker.handler.postDelayed(masterPlaylistTracker.refreshRunnable, retryDelay.toLong())
        } else {
          masterPlaylistTracker.fatalError = ManifestLoadException()
        }
        // A rejected manifest is never installed; the current manifest stays in place until a
        // reload succeeds.
        return
      }
    }

    masterPlaylistTracker.manifest = masterPlaylist
    // A pending load stays set only while the installed manifest is dynamic.
    masterPlaylistTracker.loadPending = masterPlaylistTracker.loadPending and masterPlaylistTracker.manifest.dynamic
    // Load start is back-computed from the completion time and the load duration.
    masterPlaylistTracker.loadStartMs = elapsedRealtimeMs - loadDurationMs
    masterPlaylistTracker.loadEndMs = elapsedRealtimeMs
    synchronized(masterPlaylistTracker.uriLock) {
      // Compares references, so the URI is replaced only if no one has changed manifestUri since
      // this load began. The manifest's own location wins; otherwise the last redirected URI is
      // used.
      if (dataSpecLoadTask.dataSpec.uri === masterPlaylistTracker.manifestUri) {
        val location =
          masterPlaylistTracker.manifest.location
        masterPlaylistTracker.manifestUri = location ?: dataSpecLoadTask.statsSource.lastUri
      }
    }
    // First manifest: dynamic ones need a server clock offset before processing, while static ones
    // are processed at once.
    if (periodCount == 0) {
      if (masterPlaylistTracker.manifest.dynamic) {
        val utcTiming = masterPlaylistTracker.manifest.utcTiming
        if (utcTiming != null) {
          val timingElementScheme = utcTiming.scheme
          if (UriUtils.areEqual(timingElementScheme, "urn:mpeg:dash:utc:direct:2014") ||
            UriUtils.areEqual(timingElementScheme, "urn:mpeg:dash:utc:direct:2012")
          ) {
            try {
              // Offset = server time parsed from the timing element minus the local load end. A
              // parse failure still processes the manifest, just without a new offset.
              masterPlaylistTracker.timeOffsetMs = UriUtils.parseDateTime(utcTiming.value) - masterPlaylistTracker.loadEndMs
              masterPlaylistTracker.processManifest(true)
            } catch (e: TimeSyncException) {
              DashLog.warnError("BaseYandexDashMediaSou", "Failed to resolve time offset.", e)
              masterPlaylistTracker.processManifest(true)
            }
          } else if (UriUtils.areEqual(timingElementScheme, "urn:mpeg:dash:utc:http-iso:2014") ||
            UriUtils.areEqual(timingElementScheme, "urn:mpeg:dash:utc:http-iso:2012")
          ) {
            // For HTTP timing schemes, the time is fetched as a separate load whose result is
            // parsed as ISO time here and as xs:dateTime below; processing continues in that
            // load's callback.
            val dataSpecLoadTask2 = DataSpecLoadTask(masterPlaylistTracker.dataSource,
              Uri.parse(utcTiming.value), 5, IsoTimeParser()
            )
            val elapsedMs = masterPlaylistTracker.loader.startLoading(dataSpecLoadTask2, DelegatingHolder<Long, Long>(13, masterPlaylistTracker), 1)
            masterPlaylistTracker.eventDispatcher.loadStarted(
              LoadEvent(
                dataSpecLoadTask2.taskId,
                dataSpecLoadTask2.dataSpec,
                elapsedMs
              ),
              dataSpecLoadTask2.type
            )
          } else if (UriUtils.areEqual(timingElementScheme, "urn:mpeg:dash:utc:http-xsdate:2014") ||
            UriUtils.areEqual(timingElementScheme, "urn:mpeg:dash:utc:http-xsdate:2012")
          ) {
            val dataSpecLoadTask3 = DataSpecLoadTask(masterPlaylistTracker.dataSource,
              Uri.parse(utcTiming.value), 5, XsDateTimeParser(0)
            )
            val elapsedMs = masterPlaylistTracker.loader.startLoading(dataSpecLoadTask3, DelegatingHolder<Long, Long>(13, masterPlaylistTracker), 1)
            masterPlaylistTracker.eventDispatcher.loadStarted(
              LoadEvent(
                dataSpecLoadTask3.taskId,
                dataSpecLoadTask3.dataSpec,
                elapsedMs
              ),
              dataSpecLoadTask3.type
            )
          } else if (UriUtils.areEqual(timingElementScheme, "urn:mpeg:dash:utc:ntp:2014") ||
            UriUtils.areEqual(timingElementScheme, "urn:mpeg:dash:utc:ntp:2012")
          ) {
            // NTP schemes, and dynamic manifests with no timing element at all, hand off to the
            // shared time-sync routine with a wrapper bound to the manifest source.
            DashLog.initTimeSync(masterPlaylistTracker.loader, ConnectionWrapper(13, masterPlaylistTracker))
          } else {
            DashLog.warnError(
              "BaseYandexDashMediaSou", "Failed to resolve time offset.",
              IOException("Unsupported UTC timing scheme")
            )
            masterPlaylistTracker.processManifest(true)
          }
        } else {
          DashLog.initTimeSync(masterPlaylistTracker.loader, ConnectionWrapper(13, masterPlaylistTracker))
        }
      } else {
        masterPlaylistTracker.processManifest(true)
      }
    } else {
      // Shifts period IDs by the number of dropped leading periods, so the surviving periods keep
      // their IDs.
      masterPlaylistTracker.firstPeriodId += removedPeriodCount

      masterPlaylistTracker.processManifest(true)
    }
  }

  /**
   * Wires a component graph from the stored dependencies object. It takes indexed providers from
   * that object and wraps the composed modules in scoped providers. The results go into the
   * holder's slots. Order matters because later modules read slots filled earlier, such as third,
   * fourth and fifth.
   */
  fun createComponent(): ComponentHolder {
    // Verifies the dependencies requirement before any provider is built from it.
    ContextChecks.checkRequirement(this.data as l_2, l_2::class.java)
    val dependencies = this.data as l_2
    val holder = ComponentHolder()
    val firstProvider = com.yandex.passport.sloth.ui.dependencies.m_2(dependencies, 0)
    holder.first = firstProvider
    val secondProvider = com.yandex.passport.sloth.ui.dependencies.m_2(dependencies, 7)
    holder.second = secondProvider
    val fifthDependency = com.yandex.passport.sloth.ui.dependencies.m_2(dependencies, 5)
    val firstModule = com.yandex.passport.internal.di.module.f_2(
      firstProvider as Any,
      secondProvider as DependencyProvider, fifthDependency as ValueProvider, 6
    )
    holder.third = ScopedProviders.scoped(com.yandex.passport.internal.ui.sloth.A_2(firstModule, 4))
    val interactor = J_2.a
    val interactorProvider = ScopedProviders.scoped(com.yandex.passport.internal.ui.sloth.A_2(interactor, 4))
    holder.fourth = interactorProvider
    val thirdScoped = holder.third as DependencyProvider
    val secondStored = holder.second as com.yandex.passport.sloth.ui.dependencies.m_2
    val secondModule = com.yandex.passport.internal.di.module.f_2(thirdScoped, secondStored, interactorProvider, 4)
    holder.fifth = ScopedProviders.scoped(com.yandex.passport.internal.ui.sloth.A_2(secondModule, 4))
    holder.sixth = com.yandex.passport.sloth.ui.dependencies.m_2(dependencies, 3)
    val eighthDependency = com.yandex.passport.sloth.ui.dependencies.m_2(dependencies, 8)
    val fourthStored = holder.fourth as DependencyProvider
    val thirdModule = com.yandex.passport.internal.di.module.g_2(eighthDependency, fourthStored, 13)
    val moduleProvider = ScopedProviders.scoped(com.yandex.passport.internal.ui.sloth.A_2(thirdModule, 4))
    val secondDependency = com.yandex.passport.sloth.ui.dependencies.m_2(dependencies, 2)
    val fifthStored = holder.fifth as DependencyProvider
    val fourthStoredAgain = holder.fourth as DependencyProvider
    val slothModule = com.yandex.passport.sloth.l_2(fifthStored, moduleProvider, fourthStoredAgain, 2)
    val fourthDependency = com.yandex.passport.sloth.ui.dependencies.m_2(dependencies, 4)
    val firstDependency = com.yandex.passport.sloth.ui.dependencies.m_2(dependencies, 1)
    val sixthDependency = com.yandex.passport.sloth.ui.dependencies.m_2(dependencies, 6)
    val firstStored = holder.first as com.yandex.passport.sloth.ui.dependencies.m_2
    val secondStoredAgain = holder.second as com.yandex.passport.sloth.ui.dependencies.m_2
    val sixthStored = holder.sixth as com.yandex.passport.sloth.ui.dependencies.m_2
    val slothComponent = com.yandex.passport.internal.sloth.f_2(
      firstStored, fifthStored, secondStoredAgain, sixthStored, moduleProvider,
      secondDependency, slothModule, fourthStoredAgain, fourthDependency, firstDependency, sixthDependency, 1
    )
    holder.seventh = ScopedProviders.scoped(com.yandex.passport.internal.ui.sloth.A_2(slothComponent, 4))
    return holder
  }

  // StateListener
  override fun onSuspended(cause: Int) {
    // Suspension toggles. The first call marks the tracker suspended and notifies its callbacks; a
    // second call while suspended clears the flag and hands the cause to the tracker's suspension
    // handling.
    val tracker = this.data as ReconnectTracker
    tracker.lock.lock()
    try {
      if (tracker.suspended) {
        tracker.suspended = false
        ReconnectTracker.handleSuspension(tracker, cause)
      } else {
        tracker.suspended = true
        tracker.callbacks.onConnectionSuspended(cause)
      }
    } finally {
      tracker.lock.unlock()
    }
  }

  override fun onConnectionFailed(event: ConnectionEvent) {
    val tracker = this.data as ReconnectTracker
    tracker.lock.lock()
    try {
      // Records the failure as the latest result before processing, under the same lock as the
      // success path.
      tracker.lastResult = event
      ReconnectTracker.processResult(tracker)
    } finally {
      tracker.lock.unlock()
    }
  }

  /**
   * Looks the key up as given. If it is missing and starts with "gcm.n.", the long
   * "gcm.notification." form is tried; for example, "gcm.n.title" falls back to
   * "gcm.notification.title" when only that exists. Returns null when neither key is present.
   */
  fun getBundleValue(key: String): String? {
    val bundle = this.data as Bundle
    var effectiveKey = key

    // Check if the key does NOT exist and it starts with the prefix
    if (!bundle.containsKey(effectiveKey) && effectiveKey.startsWith("gcm.n.")) {
      val v1ResponseKey = if (!effectiveKey.startsWith("gcm.n."))
        key
      else
        key.replace("gcm.n.", "gcm.notification.")

      // If the v1Key exists, use it instead of the original key
      if (bundle.containsKey(v1ResponseKey)) {
        effectiveKey = v1ResponseKey
      }
    }

    // Return the value corresponding to the effective key
    return bundle.getString(effectiveKey)
  }

  fun getBoolean(key: String): Boolean {
    val value = getBundleValue(key)
    // True for "1" or any casing of "true"; parseBoolean treats null as false, so a missing key
    // yields false.
    return "1" == value || java.lang.Boolean.parseBoolean(value)
  }

  fun getInteger(key: String): Int? {
    val value = getBundleValue(key)
    // Empty and missing values return null without logging; only non-numeric text is logged.
    if (!TextUtils.isEmpty(value)) {
      try {
        return Integer.parseInt(value)
      } catch (e: NumberFormatException) {
        val message = stripGcmPrefix(key)
        Log.w("NotificationParams", "Couldn't parse value of $message($value) into an int")
      }
    }
    return null
  }


  /**
   * Resolves text in a set order: a literal value under the key, otherwise a string resource named
   * by key_loc_key, formatted with the JSON array under key_loc_args when present. Every failure
   * returns null so the caller can use its default.
   */
  fun getLocalizedMessage(resources: Resources, packageName: String, key: String): String? {
    val messageValue = getBundleValue(key)
    if (!TextUtils.isEmpty(messageValue)) {
      return messageValue
    }

    val locKey = getBundleValue("${key}_loc_key")
    if (TextUtils.isEmpty(locKey)) {
      return null
    }

    // A resource name absent from the package's string resources yields ID 0.
    val resourceId = resources.getIdentifier(locKey, "string", packageName)
    if (resourceId == 0) {
      val shortLocKey = stripGcmPrefix("${key}_loc_key")
      Log.w("NotificationParams", "$shortLocKey resource not found: $key Default value will be used.")
      return null
    }

    val formatArgsJson = getJsonArray("${key}_loc_args")
    val jsonFormatArgs = if (formatArgsJson == null) null
    else formatArgsJson.run {
      val array = arrayOfNulls<String>(length())
      // optString turns each element, numbers included, into text for the format arguments.
      repeat(length()) { i -> array[i] = optString(i) }
      array
    }

    if (jsonFormatArgs == null) {
      // With no argument array, the raw resource string is returned unformatted.
      return resources.getString(resourceId)
    }
    return try {
      // Formatting throws if the resource has more placeholders than the array supplies; that case
      // is logged and returns null.
      resources.getString(resourceId, *jsonFormatArgs)
    } catch (e: MissingFormatArgumentException) {
      Log.w(
        "NotificationParams",
        "Missing format argument for ${stripGcmPrefix(key)}: ${Arrays.toString(jsonFormatArgs)} Default value will be used.",
        e
      )
      null
    }
  }


  fun getJsonArray(key: String): JSONArray? {
    val value = getBundleValue(key)
    if (!TextUtils.isEmpty(value)) {
      try {
        // Empty values skip parsing; malformed JSON is logged and also gives null.
        return JSONArray(value)
      } catch (e: JSONException) {
        val message = stripGcmPrefix(key)
        Log.w("NotificationParams", "Malformed JSON for key $message: $value, falling back to default")
      }
    }
    return null
  }

  fun copyWithoutGoogleKeys(): Bundle {
    val sourceBundle = this.data as Bundle
    // Removal happens on a copy, so the stored bundle is left intact while the loop walks its key
    // set.
    val filteredBundle = Bundle(sourceBundle)

    // Keeps only the analytics keys and "from"
    sourceBundle.keySet().forEach { key ->
      if (!key.startsWith("google.c.a.") && key != "from") {
        filteredBundle.remove(key)
      }
    }
    return filteredBundle
  }


  fun getCacheDir2(): File {
    // The payload is another instance of this class whose own payload is the Context.
    val contextWrapper = this.data as DataHolder
    val cacheDir = File((contextWrapper.data as Context).cacheDir, "lottie_network_cache")

    // A plain file with the directory's name would block mkdirs, so it is deleted first.
    if (cacheDir.isFile) { // Ensure it's a directory
      cacheDir.delete()
    }
    if (!cacheDir.exists()) { // Create if it doesn't exist
      cacheDir.mkdirs()
    }
    return cacheDir
  }

  fun setCacheControl(str: String) {
    // The header name is stored lower-cased, and any earlier Cache-Control list is replaced rather
    // than appended to.
    val key = "Cache-Control".lowercase(Locale.ROOT)
    val valueList = ArrayUtils.toArrayList(arrayOf(str))

    (this.data as LinkedHashMap<String, List<String>>)[key] = valueList as List<String>
  }

  fun setException(exception: Exception) {
    val future = this.data as PendingFuture
    val failureFuture = FailureResult(exception)
    // Only the first completion wins: the failure is installed only if no result is set yet, and
    // listeners run just once.
    if (FutureBase.helper.compareAndSet(future, null, failureFuture)) {
      FutureBase.complete(future)
    }
  }


  @Throws(IOException::class)
  fun writeToCache(str: String, inputStream: InputStream, cacheKey: AvatarCallbackKey): File {
    val cacheFileName = getCacheFileName(str, cacheKey, true)
    val tempFile = File(getCacheDir2(), cacheFileName)

    // use closes both streams even when a read or write throws, and the partial temp file is left
    // in place.
    inputStream.use { input ->
      FileOutputStream(tempFile).use { outputStream ->
        val buffer = ByteArray(1024)
        var bytesRead: Int
        while (input.read(buffer).also { bytesRead = it } != -1) {
          outputStream.write(buffer, 0, bytesRead)
        }
        outputStream.flush()
      }
    }
    return tempFile
  }


  override fun buildFactory(size: Long, direction: LayoutDirection, density: DisplayDensity): ProviderFactory {
    // Size, direction and density are ignored; every factory wraps the same stored shape path.
    return GenericProviderFactory(this.data as ShapePath)
  }
  fun requestNotificationPermission(): ResultFuture {
    val manager = SessionManager.getInstance()
    // State 1 completes at once with true; otherwise a pending state future is returned, to be
    // completed by the callback registered with the manager.
    return if (manager.getLoadState() == 1) {
      ImmediateFuture(true)
    } else {
      val future = ComposerUtils.createState(false)
      manager.registerCallback(StateUpdateCallback(future, this))
      future
    }
  }
    /**
     * Delegates cancellation to the manifest source; the released flag is not forwarded.
     */
    override fun onLoadCanceled(loadTask: LoadTask, elapsedMs: Long, loadDurationMs: Long, released: Boolean) {
      (this.data as DashManifestSource).onManifestLoadCanceled(loadTask as DataSpecLoadTask, elapsedMs, loadDurationMs)
    }
  /**
   * A null value leaves the digest untouched; otherwise the bytes are hashed, then the Int's four
   * bytes.
   */
  override fun updateDigest(bytes: ByteArray, data: Any?, digest: MessageDigest) {
    val value = data as Int?
    if (value != null) {
      digest.update(bytes)
      // The four-byte buffer is shared by all calls, so writes to it are serialised on the buffer
      // itself.
      synchronized(this.data as ByteBuffer) {
        ((this.data as ByteBuffer) as Buffer).position(0)
        // Resetting the position above lets putInt write at index 0; without it, a second call
        // would overflow the buffer. The bytes are big-endian by ByteBuffer's default.
        val byteArray = (this.data as ByteBuffer).putInt(value).array() // Store the array
        digest.update(byteArray)
      }
    }
  }

  override fun onComplete(bundle: Bundle?, error: com.facebook.m_2?) {
    // With no live activity the result is dropped.
    val activity = (this.data as ActivityHolder).findActivity()
    if (activity != null) {
      val intent = activity.intent
      // Finishes with RESULT_OK (-1) when there is no error, otherwise RESULT_CANCELED (0). The
      // result intent carries the bundle and the error.
      activity.setResult(if (error == null) -1 else 0, ActivityResultHelper.createResultIntent(intent, bundle, error))
      activity.finish()
    }
  }

  /**
   * Builds an engine from the holder filled elsewhere. Slots one to four must hold executors,
   * slots five and six factories, and slot seven the pool; the executors are passed in slot order,
   * first to fourth.
   */
  override fun create(): Any? {
    val engineDefault = LoadEngine.defaultInstance

    val holder = this.data as ComponentHolder

    val firstExecutor = holder.first as TaskExecutor
    val firstFactory = holder.fifth as EngineFactory
    val secondFactory = holder.sixth as EngineFactory
    val secondExecutor = holder.second as TaskExecutor
    val thirdExecutor = holder.third as TaskExecutor
    val fourthExecutor = holder.fourth as TaskExecutor
    val poolFactory = holder.seventh as FactoryPool

    return LoadEngine(
      firstExecutor,
      secondExecutor,
      thirdExecutor,
      fourthExecutor,
      firstFactory,
      secondFactory,
      poolFactory
    )
  }


  /**
   * Creates a fresh data source from the stored factory for each call and passes it, with the
   * manifest, period and track selection, into a new chunk source.
   */
  override fun createDashChunkSource(
    dataSourceFactory: DataSourceFactory, manifest: DashManifest, baseUrlSelector: BaseUrlSelector, periodIndex: Int, adaptationSetIndices: IntArray,
    trackSelection: u_2, trackType: Int, elapsedRealtimeOffsetMs: Long, enableEventMessageTrack: Boolean, closedCaptionFormats: List<*>,
    eventMessageHandler: EventMessageHandler, transferListener: TransferListener?, sessionConfig: DrmSessionConfig?
  ): ChunkSource {

    // 1. Create the data source
    val dataSource = (this.data as DataSourceFactory2).createDataSource()

    // 2. Attach transfer listener if provided
    transferListener?.let { dataSource.addTransferListener(it) }

    // 3. Create and return the chunk source (using constructor directly)
     val chunkSource =  DefaultChunkSource(
      dataSourceFactory,
      manifest,
      baseUrlSelector,
      periodIndex,
      adaptationSetIndices,
      trackSelection,
      trackType,
      dataSource,
      elapsedRealtimeOffsetMs,
      enableEventMessageTrack,
      closedCaptionFormats as ArrayList<*>,
      eventMessageHandler
    )
    // The transfer listener, when given, is already attached, so transfer events from this source
    // reach it.
    return chunkSource
  }
}
