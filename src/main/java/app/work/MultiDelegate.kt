/*
 * Packs several unrelated callbacks into one class. The kind and payload fields pick the
 * behaviour, and each interface method casts payload to the type it needs, failing with
 * ClassCastException if the instance was built for another role. dispatchCallback and get branch
 * on kind, while the database helper, scaling, component creation and position mapping methods
 * depend only on payload. dispatchCallback is the one method here that changes shared state,
 * updating SnapshotStore listener fields under SnapshotStore.lock.
 */
package app.work

import android.content.Context
import android.location.LocationManager

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable
import io.appmetrica.analytics.coreapi.internal.servicecomponents.ActivationBarrierCallback
import io.appmetrica.analytics.location.impl.u_2
import io.appmetrica.analytics.locationinternal.impl.g2_2

import java.util.concurrent.Executor

import ru.yandex.video.player.impl.OptimizedYandexPlayerImpl
import ru.yandex.video.player.impl.YandexPlayerImpl
import ru.yandex.video.player.provider.Supplier

import app.appcore.AppInstance
import app.bridge.AppEventHandler
import app.bridge.HeartbeatController
import app.components.ComponentCreator
import app.components.QualifiedKey
import app.configs.HelperConfiguration
import app.container.ComponentLookup
import app.dbcallback.OpenCallback
import app.functions.Callback
import app.geometry.ScalingScope
import app.media.PositionMapper
import app.media.StreamInfo
import app.snapshot.SnapshotStore
import app.sqlite.OpenHelper
import app.sqlite.OpenHelperFactory
import app.sqliteimpl.DatabaseOpenHelper
import app.useragent.UserAgentSource
import app.util.UriUtils

class MultiDelegate : OpenHelperFactory, ComponentCreator, Supplier<Any>, FunctionWithThrowable<Any?, Any?>, ActivationBarrierCallback, PositionMapper {
    @JvmField
    val kind: Int

    @JvmField
    val payload: Any?

    constructor(kind: Int, payload: Any?) {
        this.kind = kind
        this.payload = payload
    }

    /**
     * Fixes kind to 2, so dispatchCallback takes the listeners branch.
     */
    constructor(observer: Callback) {
        kind = 2
        payload = observer as kotlin.jvm.internal.n_2
    }

    fun dispatchCallback() {
        when (kind) {
            2 -> {
                val observer = payload as kotlin.jvm.internal.n_2
                // The shared field is read and replaced under the store lock, so concurrent
                // registrations are not lost.
                synchronized(SnapshotStore.lock) {
                    SnapshotStore.listeners = ic.n_2.Q0(SnapshotStore.listeners, observer)
                }
                return
            }
            else -> {
                val observer = payload as com.yandex.passport.internal.ui.challenge.h_2
                synchronized(SnapshotStore.lock) {
                    SnapshotStore.pendingListeners = ic.n_2.Q0(SnapshotStore.pendingListeners, observer)
                }
                // Runs after the lock is released. Every kind other than 2 lands in this branch.
                SnapshotStore.advanceSnapshot()
                return
            }
        }
    }

    override fun createOpenHelper(configuration: HelperConfiguration): OpenHelper {
        val context: Context = payload as Context
        val callback: OpenCallback = configuration.callback as OpenCallback
        val name: String? = configuration.name as String?
        if (name == null || name.length == 0) {
            throw IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.")
        }
        return DatabaseOpenHelper(context, name, callback, true, true)
    }

    fun scale(value: Float): Float {
        val outScaleTable = (payload as ScalingScope).scale
        // For example, a factor of 2 and a value of 3 give 6.
        return outScaleTable.factor() * value
    }

    override fun apply(responseInfo: Any?): Any? {
        return u_2.a(payload as u_2, responseInfo as LocationManager)
    }

    override fun onWaitFinished() {
        g2_2.a(payload as g2_2)
    }

    override fun get(): Any {
        // Kind 4 takes the optimized implementation; every other kind casts payload to the other
        // implementation.
        if (kind != 4) {
            return YandexPlayerImpl.a(payload as YandexPlayerImpl)
        }
        return OptimizedYandexPlayerImpl.b(payload as OptimizedYandexPlayerImpl)
    }

    override fun createComponent(componentContainer: ComponentLookup): Any {
        val context: Context = componentContainer.get(Context::class.java) as Context
        val appContext: AppInstance = componentContainer.get(AppInstance::class.java) as AppInstance
        // Context and AppInstance come from the container, and payload must be a QualifiedKey
        // naming the Executor to use.
        return HeartbeatController(context, appContext.persistenceKey(), componentContainer.setOf(QualifiedKey.of(AppEventHandler::class.java)), componentContainer.providerOf(UserAgentSource::class.java), componentContainer.getQualified(payload as QualifiedKey) as Executor)
    }

    override fun toIndex(positionUs: Long): Long {
        val positions: StreamInfo
        positions = payload as StreamInfo
        val timeoutUs: Long = positions.sampleRate
        val i: Long = 1000000
        // Microseconds become a sample index by multiplying by the rate before dividing, which
        // keeps precision. At 44100 Hz, 500000 us gives 22050, and the result is then bounded by 0
        // and totalSamples - 1.
        val m: Long = (positionUs * timeoutUs) / i
        val chunkCount = positions.totalSamples
        return UriUtils.clamp(m, 0, chunkCount - 1)
    }
}
