/*
 * Serves the SDK's API calls through ContentProvider.call. The method name picks a request type,
 * its arguments are parsed from the extras Bundle, and the matching performer of the process-wide
 * component runs it synchronously. The request and its Result come back together, so the diary can
 * record every call before the outcome is turned into a reply Bundle. onCreate sets up that
 * component when none exists, and call reads it through PassportDi. The table methods return null
 * or 0 for every URI, so only call() carries work.
 */
package com.yandex.passport.internal.provider

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import com.yandex.passport.internal.Environment2
import com.yandex.passport.internal.credentials.ClientCredentials
import com.yandex.passport.internal.credentials.Credentials3
import com.yandex.passport.internal.di.PassportDi
import com.yandex.passport.internal.di.component.DaggerPassportProcessGlobalComponent
import com.yandex.passport.internal.entities.Uid2
import com.yandex.passport.internal.methods.ApiMethodName
import com.yandex.passport.internal.methods.BaseParams
import com.yandex.passport.internal.methods.ClientCredentialsKind
import com.yandex.passport.internal.methods.GetAuthorizationUrlMethod
import com.yandex.passport.internal.methods.GetCurrentAccountMethod
import com.yandex.passport.internal.methods.GetTokenMethod
import com.yandex.passport.internal.methods.LogoutRequest
import com.yandex.passport.internal.methods.MethodRequest
import com.yandex.passport.internal.methods.ParamFunctions
import com.yandex.passport.internal.methods.SetCurrentAccountMethod
import com.yandex.passport.internal.methods.performer.LegacyPerformerAction
import com.yandex.passport.internal.methods.performer.PerformerContainer
import com.yandex.passport.internal.methods.requester.MethodRequester
import com.yandex.passport.internal.network.response.PaymentAuth
import com.yandex.passport.internal.properties.AuthorizationUrlProperties
import com.yandex.passport.internal.properties.PassportProperties2
import com.yandex.passport.internal.report.diary.DiaryEndRecordingJob
import io.appmetrica.analytics.AppMetricaYandex
import kotlinx.coroutines.launch

/**
 * The SDK's provider: the other end of the API's method requests. It rebuilds each request from
 * the call's Bundle, runs it with the process-wide component's performers and answers with the
 * result, or with the failure under MethodRequester.KEY_EXCEPTION.
 */
class InternalProvider : ContentProvider() {

    override fun onCreate(): Boolean {
        // The flag is set before the initialization check, so it holds even when the component was
        // already set up earlier in the process.
        d = true
        // The process's component starts with the provider, which the system creates before the
        // application: the host's properties (its package, the clients' credentials of the
        // production and team services, as the program holds them) and the analytics reporter.
        if (!PassportDi.isInitialized) {
            // ContentProvider.context is nullable, so checkNotNull throws IllegalStateException if
            // onCreate ever runs without one.
            val appContext = checkNotNull(context).applicationContext
            val properties = PassportProperties2(
                appContext.packageName,
                null,
                mapOf(
                    Environment2.PRODUCTION to Credentials3("ixnjN8BEmi9OU0ifuyHE/ZiAlm37wI/2TrjUvOxE+sKGbcEOyOL9IxAvw7CWru/K", "iU22HYpAkbcAJLV6lf7Rn88TkDyl3p75/4+lBDT44hOpil36erxpPGmkTrRmttym"),
                    Environment2.TEAM_PRODUCTION to Credentials3("0Bq4TcSQfi2iF7Q2fwSBcKVWvhJCWwWCPHzavJBIRW+btGnEjNb8eqFhetj3JYs6", "jUy+IriOzS5qErnojdoK+lapyugOeQuGoh3b76HNNo/1abMto/z0mHWAAwZn8JIH"),
                ),
            )
            // This runs only when PassportDi reports no component yet, so a component set earlier
            // in the process is kept rather than replaced.
            PassportDi.setComponent(
                DaggerPassportProcessGlobalComponent.builder()
                    .setApplicationContext(appContext)
                    .setIReporterInternal(AppMetricaYandex.getReporter(appContext, "YOUR_APPMETRICA_API_KEY"))
                    .setProperties(properties)
                    .build()
            )
        }
        return true
    }

    override fun call(method: String, arg: String?, extras: Bundle?): Bundle {
        // Null extras are treated as an empty Bundle, so a method without arguments, such as
        // GetCurrentAccount, can be called with none.
        val bundle = extras ?: Bundle()
        // Parcelables in the extras are unmarshalled with the SDK's class loader, so the SDK's own
        // Parcelable types from the caller's Bundle can be resolved.
        bundle.classLoader = InternalProvider::class.java.classLoader
        return try {
            // An unknown name makes valueOf throw IllegalArgumentException, which the catch below
            // answers like any other failure.
            val name = ApiMethodName.valueOf(method)
            val container = PassportDi.getPassportProcessGlobalComponent().getMethodPerformDispatcher()
            // The request comes back beside its Result so that a failed method can still be
            // recorded in the diary.
            val (request, result) = perform(container, name, bundle)
            // Each method's end goes into the diary, on the recorder's own scope.
            container.diaryRecorder.coroutineScope.launch { DiaryEndRecordingJob(container.diaryRecorder, request).start() }
            // The launch returns at once, without waiting for the diary. A failed Result rethrows
            // only after the diary job has started, so failures are recorded too.
            val value = result.getOrThrow()
            // The request's own resultHandler decides under which keys and in what form its result
            // goes into the reply.
            Bundle().also { reply -> request.resultHandler.write(reply, value as? Parcelable ?: value) }
        } catch (e: Throwable) {
            // Every Throwable, Errors included, becomes a failure reply instead of propagating to
            // the calling process.
            MethodRequester.failureReply(e)
        }
    }

    /**
     * Maps a method name to its request and runs it. Any name without a branch ends in
     * IllegalStateException, which call turns into a failure reply.
     */
    private fun perform(container: PerformerContainer, method: ApiMethodName, bundle: Bundle): Pair<MethodRequest, Result<Any?>> =
        when (method) {
            // GetCurrentAccount takes no arguments and reuses one shared request instance.
            ApiMethodName.GetCurrentAccount -> GetCurrentAccountMethod.INSTANCE.let {
                it to container.getCurrentAccountPerformer.perform(it)
            }
            // Reads the uid and two optional arguments from the Bundle. The nullable casts accept
            // a null from parse for the client credentials or the payment arguments.
            ApiMethodName.GetToken -> GetTokenMethod(
                ParamFunctions.uid.parse(bundle),
                ClientCredentialsKind.CLIENT_CREDENTIALS.parse(bundle) as ClientCredentials?,
                ClientCredentialsKind.PAYMENT_AUTH_ARGUMENTS.parse(bundle) as PaymentAuth?,
            ).let { it to container.getTokenPerformer.perform(it) }
            ApiMethodName.SetCurrentAccount -> SetCurrentAccountMethod(ParamFunctions.uid.parse(bundle)).let {
                it to container.setCurrentAccountPerformer.perform(it)
            }
            ApiMethodName.Logout -> LogoutRequest(bundle).let { it to container.logoutPerformer.perform(it) }
            // Runs through a legacy action on the provider helper, so runCatching wraps it into
            // the same Result shape as the performers. The non-null cast throws if the properties
            // are missing or of another type, and call answers that as a failure.
            ApiMethodName.GetAuthorizationUrl -> GetAuthorizationUrlMethod(
                BaseParams.PROPERTIES.parse(bundle) as AuthorizationUrlProperties
            ).let { request ->
                request to runCatching {
                    LegacyPerformerAction.getAuthorizationUrl.invoke(container.helper, request)
                }
            }
            else -> throw IllegalStateException("Unknown method $method")
        }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? = null

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int = 0

    companion object {
        /** True in the process that runs the provider, which holds the accounts. */
        @JvmField
        var d: Boolean = false
    }
}
