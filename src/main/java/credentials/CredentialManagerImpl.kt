/*
 * Serves several roles from one stored Context: it builds a ContextModelLoader for a registry,
 * starts loading on a single background thread, supplies the system ConnectivityManager, and turns
 * the credential provider's callbacks into suspending calls. Both credential methods follow the
 * same path. Each links coroutine cancellation to a CancellationSignal and looks up a provider
 * from the stored context. It then either passes the request to the provider with a callback that
 * resumes the coroutine, or fails at once with a configuration error when no provider is found.
 */
package credentials

import android.content.Context
import android.net.ConnectivityManager
import android.os.CancellationSignal
import app.callbacks.ContinuationCallback
import app.dispatch.MultiTaskRunnable
import app.errors.CreateCredentialError
import app.errors.GetCredentialError
import app.loaders.ContextModelLoader
import app.loaders.LoaderRegistry
import app.loaders.ModelLoader
import app.loaders.ResourceLoaderFactory
import app.loading.LoadCallback
import app.startup.NamedThreadFactory
import app.startup.StoreLifecycleTask
import app.suppliers.Supplier
import app.util6.createCredentialProvider
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class CredentialManagerImpl : ResourceLoaderFactory, StoreLifecycleTask, Supplier<ConnectivityManager?> {

    val appContext: Context

    /**
     * Keeps the given context as it is; marker is never read and only selects this overload.
     */
    constructor(context: Context, marker: Byte) {
        appContext = context
    }

    constructor(context: Context, mode: Int) {
        // Mode 3 keeps the application context instead of the given one.
        appContext = when (mode) {
            3 -> context.applicationContext
            else -> context
        }
    }

    /**
     * The registry is not consulted; each call returns a new loader over the stored context.
     */
    override fun build(registry: LoaderRegistry): ModelLoader {
        return ContextModelLoader(appContext, 1)
    }

    override fun load(callback: LoadCallback) {
        val threadFactory = NamedThreadFactory("EmojiCompatInitializer", 0)
        // Core size 0 and maximum 1 allow at most one worker thread, and the deque is unbounded,
        // so extra tasks queue behind it; the worker exits after 15 idle seconds.
        val executor = ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, LinkedBlockingDeque(), threadFactory)
        executor.allowCoreThreadTimeOut(true)
        executor.execute(MultiTaskRunnable(this, callback, executor, 12))
    }

    /**
     * Asks the credential provider to create the given password credential.
     */
    suspend fun createCredential(
        context: Context,
        request: PasswordCredentialRequest
    ): Any? {
        return suspendCancellableCoroutine { continuation ->
            val cancellationSignal = CancellationSignal()
            // Registered before the provider call, so cancelling the coroutine at any later point
            // cancels the signal the provider holds.
            continuation.invokeOnCancellation(CancellationHandler(cancellationSignal))
            val callback = ContinuationCallback(11, continuation)
            val executor = ConstraintClickListener(0)

            val provider = appContext.createCredentialProvider()
            if (provider != null) {
                provider.onCreateCredential(
                    context,
                    request,
                    cancellationSignal,
                    executor,
                    callback
                )
            } else {
                // With no provider, the error goes through the same callback a provider would use,
                // so the caller is not left suspended.
                callback.onError(
                    CreateCredentialError(
                        "createCredentialAsync no provider dependencies found - please ensure the desired provider dependencies are added",
                        "androidx.credentials.TYPE_CREATE_CREDENTIAL_PROVIDER_CONFIGURATION_EXCEPTION"
                    )
                )
            }
        }
    }

    /**
     * Asks the credential provider for a credential matching the request.
     */
    suspend fun getCredential(
        context: Context,
        request: GetCredentialRequest
    ): Any? {
        return suspendCancellableCoroutine { continuation ->
            val cancellationSignal = CancellationSignal()
            continuation.invokeOnCancellation(CancellationHandler(cancellationSignal))
            // Unlike createCredential, this callback is the shown CredentialCallback, which also
            // accepts a CancelError as a result.
            val callback = CredentialCallback(continuation)
            val executor = ConstraintClickListener(0)

            val provider = appContext.createCredentialProvider()
            if (provider != null) {
                provider.onGetCredential(
                    context,
                    request,
                    cancellationSignal,
                    executor,
                    callback
                )
            } else {
                // CredentialCallback.onError resumes with this exception, so getCredential throws
                // it rather than returning a value.
                callback.onError(
                    GetCredentialError(
                        "getCredentialAsync no provider dependencies found - please ensure the desired provider dependencies are added",
                        "androidx.credentials.TYPE_GET_CREDENTIAL_PROVIDER_CONFIGURATION_EXCEPTION"
                    )
                )
            }
        }
    }

    override fun get(): ConnectivityManager? {
        // The cast is to a nullable type, so if the service is missing the result is null rather
        // than an exception.
        return appContext.getSystemService("connectivity") as ConnectivityManager?
    }
}
