/*
 * Tests PassportApiImpl against content providers registered under ApiService's authority for the
 * app's package. ProviderSide records each call's method name and parsed uid in a companion list,
 * answers GetToken with a failure reply, and answers any other method with an empty Bundle. api()
 * clears that list before registering the provider, so each test sees only its own calls. The last
 * test registers InternalProvider instead and reads the current account through it.
 */
package com.yandex.passport.internal.impl

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import com.yandex.passport.api.exception.NoMasterTokenException
import com.yandex.passport.internal.Environment2
import com.yandex.passport.internal.entities.Uid2
import com.yandex.passport.internal.methods.ParamFunctions
import com.yandex.passport.internal.methods.requester.MethodRequester
import com.yandex.passport.internal.provider.InternalProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PassportApiImplTest {

    /** Answers as the SDK's provider does: the request's uid is kept, a token call fails. */
    class ProviderSide : ContentProvider() {
        override fun call(method: String, arg: String?, extras: Bundle?): Bundle {
            // The class loader is set before parsing so that the uid stored in the extras can be
            // unmarshalled, and the non-null assertion makes a call without extras fail.
            extras!!.classLoader = javaClass.classLoader
            // calls lives in the companion, so it outlives each provider instance and the test can
            // read it.
            calls += method to ParamFunctions.uid.parse(extras)
            // failureReply packs the NoMasterTokenException into the reply, and the test expects
            // the caller to see that same exception type.
            return if (method == "GetToken") MethodRequester.failureReply(NoMasterTokenException()) else Bundle()
        }

        override fun onCreate() = true
        /**
         * Only call is exercised, so the remaining ContentProvider methods return empty answers.
         */
        override fun query(u: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?) = null
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0

        companion object {
            val calls = mutableListOf<Pair<String, Uid2>>()
        }
    }

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val uid = Uid2.create(Environment2.TEAM_PRODUCTION, 1130000000000001)

    private fun api(): PassportApiImpl {
        ProviderSide.calls.clear()
        // Registering under this authority routes the calls PassportApiImpl makes for this package
        // to ProviderSide.
        Robolectric.setupContentProvider(ProviderSide::class.java, ApiService.authority(context.packageName))
        return PassportApiImpl(context)
    }

    @Test
    fun tokenFailureOfTheProviderReachesTheCallerAsItsOwnException() = runBlocking {
        val result = api().getToken(uid)

        assertTrue(result.exceptionOrNull() is NoMasterTokenException)
        // single() also asserts that getToken made exactly one provider call.
        assertEquals("GetToken", ProviderSide.calls.single().first)
    }

    /** Through the SDK's own provider, which starts the process component: no account stored, no current account. */
    @Test
    fun currentAccountWithNoAccountIsNull() {
        Robolectric.setupContentProvider(InternalProvider::class.java, ApiService.authority(context.packageName))

        val result = runBlocking { PassportApiImpl(context).getCurrentAccount() }

        assertNull(result.getOrThrow())
    }
}
