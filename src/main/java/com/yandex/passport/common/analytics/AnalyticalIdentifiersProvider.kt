/*
 * Supplies the device id and uuid for analytics by resolving them once in the background and
 * handing out the result through a CompletableDeferred. The init block starts the lookup at
 * construction. Callers either wait a bounded time with getIdentifiersWithTimeout or read without
 * waiting through getIdentifiers, and both fall back to an Android-ID-only pair when no complete
 * result is ready.
 */
package com.yandex.passport.common.analytics

import android.content.Context
import android.provider.Settings
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.coroutine.CoroutineScopeProvider
import com.yandex.passport.common.coroutine.createScope
import com.yandex.passport.common.value.DeviceId
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

public class AnalyticalIdentifiersProvider(
    private val context: Context,
    scopeProvider: CoroutineScopeProvider,
    private val coroutineContextProvider: CoroutineDispatchers
) {

    /**
     * Completed once, either with a full pair from the retry loop or with the fallback pair.
     */
    private val scope = CompletableDeferred<AnalyticalIdentifiers>()

    init {
        // Tries a few times to get complete identifiers, otherwise completes with the fallback ones.
        createScope(Dispatchers.Default).launch {
            var attempts = 5
            while (attempts > 0) {
                val analyticalIdentifiers: AnalyticalIdentifiers? = withContext(coroutineContextProvider.io) {
                    fetchIdentifiers(
                        context
                    )
                }

                // A result missing either id counts as a failed attempt; with 5 attempts and 500
                // ms waits, the fallback is used after five fetches and 2.5 s of delay.
                if (analyticalIdentifiers == null || analyticalIdentifiers.deviceId == null || analyticalIdentifiers.uuid == null) {
                    attempts--
                    delay(TimeUnit.MILLISECONDS.toMillis(RETRY_DELAY_MILLIS))
                } else {
                    scope.complete(analyticalIdentifiers)
                    return@launch
                }
            }
            scope.complete(getFallbackIdentifiers())
        }
    }

    public suspend fun getIdentifiersWithTimeout(timeoutMillis: Long): AnalyticalIdentifiers =
        withTimeoutOrNull(TimeUnit.MILLISECONDS.toMillis(timeoutMillis)) {
            scope.await()
        } ?: getFallbackIdentifiers()

    public fun getIdentifiers(): AnalyticalIdentifiers =
        scope.run {
            // Returns the value only once the deferred has completed normally; before that, each
            // call builds the fallback anew.
            if (!isActive && !isCancelled && isCompleted) getCompleted()
            else null
        } ?: getFallbackIdentifiers()

    public fun getFallbackIdentifiers(): AnalyticalIdentifiers = AnalyticalIdentifiers(
        deviceId = Settings.Secure.getString(
            context.contentResolver,
            Settings.Secure.ANDROID_ID
        )?.takeUnless { it.isBlank() }?.let { DeviceId(it) },
        uuid = null
    )

    private companion object {
        const val RETRY_DELAY_MILLIS = 500L
    }
}
