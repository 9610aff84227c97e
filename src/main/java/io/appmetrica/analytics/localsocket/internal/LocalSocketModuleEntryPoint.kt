/*
 * Plugs a module into the service with no database, event handler or location extension. It
 * supplies a remote-config extension made of a parser, a protobuf converter and an update
 * listener, and it drives a w_2 instance from client lifecycle events. initServiceSide must run
 * before any callback, because it sets the lateinit fields that both the observer and the listener
 * read. Every change to shared state runs under the lock of the entry-point instance.
 */
package io.appmetrica.analytics.localsocket.internal

import io.appmetrica.analytics.coreapi.internal.data.Converter
import io.appmetrica.analytics.coreapi.internal.data.JsonParser
import io.appmetrica.analytics.localsocket.impl.c_2
import io.appmetrica.analytics.localsocket.impl.o_2
import io.appmetrica.analytics.localsocket.impl.p_2
import io.appmetrica.analytics.localsocket.impl.w_2
import io.appmetrica.analytics.modulesapi.internal.service.LocationServiceExtension
import io.appmetrica.analytics.modulesapi.internal.service.ModuleRemoteConfig
import io.appmetrica.analytics.modulesapi.internal.service.ModuleServiceEntryPoint
import io.appmetrica.analytics.modulesapi.internal.service.ModuleServiceLifecycleObserver
import io.appmetrica.analytics.modulesapi.internal.service.ModuleServicesDatabase
import io.appmetrica.analytics.modulesapi.internal.service.RemoteConfigExtensionConfiguration
import io.appmetrica.analytics.modulesapi.internal.service.RemoteConfigUpdateListener
import io.appmetrica.analytics.modulesapi.internal.service.ServiceContext
import io.appmetrica.analytics.modulesapi.internal.service.event.ModuleEventServiceHandlerFactory

public class LocalSocketModuleEntryPoint : ModuleServiceEntryPoint<c_2> {

    private lateinit var socketAggregator: w_2
    /**
     * Set to true on the first client connection and never reset, so config updates that arrive
     * after onAllClientsDisconnected still reach socketAggregator.
     */
    private var aggregatorStarted = false

    /**
     * Replaced on every update, even before start, so onFirstClientConnected hands the newest
     * config to the aggregator.
     */
    private lateinit var config: ModuleRemoteConfig<c_2>

    override fun getIdentifier(): String = MODULE_IDENTIFIER

    override fun getModuleServicesDatabase(): ModuleServicesDatabase? = null

    override fun getModuleEventServiceHandlerFactory(): ModuleEventServiceHandlerFactory? = null

    override fun getRemoteConfigExtensionConfiguration(): RemoteConfigExtensionConfiguration<c_2> =
        remoteConfigExtensionConfiguration

    override fun getLocationServiceExtension(): LocationServiceExtension? = null

    /**
     * Both fields are assigned before the observer is registered, so lifecycle callbacks find them
     * initialised.
     */
    override fun initServiceSide(serviceContext: ServiceContext, remoteConfig: ModuleRemoteConfig<c_2>) {
        config = remoteConfig
        socketAggregator = w_2(serviceContext)
        val lifecycleController = serviceContext.moduleServiceLifecycleController
        lifecycleController.registerObserver(lifecycleObserver)
    }

    /**
     * Locks on the outer instance rather than this anonymous object, so it shares one lock with
     * the update listener.
     */
    private val lifecycleObserver: ModuleServiceLifecycleObserver = object : ModuleServiceLifecycleObserver {
        override fun onFirstClientConnected() {
            synchronized(this@LocalSocketModuleEntryPoint) {
                // a() runs first, then a(config) gets the latest config; the started flag is set
                // only after both return.
                socketAggregator.a()
                socketAggregator.a(config)
                aggregatorStarted = true
            }
        }

        override fun onAllClientsDisconnected() {
            synchronized(this@LocalSocketModuleEntryPoint) {
                socketAggregator.b()
            }
        }
    }

    private val remoteConfigExtensionConfiguration = object : RemoteConfigExtensionConfiguration<c_2> {
        override fun getJsonParser(): JsonParser<c_2> = p_2()

        override fun getProtobufConverter(): Converter<c_2, ByteArray> = o_2()

        override fun getRemoteConfigUpdateListener(): RemoteConfigUpdateListener<c_2> =
            object : RemoteConfigUpdateListener<c_2> {
                override fun onRemoteConfigUpdated(remoteConfig: ModuleRemoteConfig<c_2>) {
                    // Forward updates only once the aggregator has been started
                    synchronized(this@LocalSocketModuleEntryPoint) {
                        config = remoteConfig
                        if (aggregatorStarted) {
                            socketAggregator.onRemoteConfigUpdated(remoteConfig)
                        }
                    }
                }
            }

        // Maps the block key "s" to 1, matching the single feature name below.
        override fun getBlocks(): Map<String, Int> = mapOf("s" to 1)

        override fun getFeatures(): List<String> = listOf("s")
    }

    public companion object {

        internal const val MODULE_IDENTIFIER: String = "https-lsm"
    }
}
