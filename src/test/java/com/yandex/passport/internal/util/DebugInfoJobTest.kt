/*
 * Checks DebugInfoUtil's JSON dump. The util is built over the app's package manager, content
 * resolver and an AnalyticsHelper. It also gets the core's account retriever and an
 * ExperimentsProvider holding one saved experiment. The output is parsed back to check the package
 * name, the first account's name and the experiment value.
 */
package com.yandex.passport.internal.util

import com.yandex.passport.common.analytics.AnalyticalIdentifiersProvider
import com.yandex.passport.common.analytics.AnalyticsHelper
import com.yandex.passport.internal.core.accounts.SdkCore
import com.yandex.passport.internal.flags.experiments.ExperimentsProvider
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class DebugInfoJobTest {
    private val server = StubServer.start()
    private val core = SdkCore(server)

    @After
    fun stop() = server.stop()

    @Test
    fun theDebugJsonNamesTheApplicationItsAccountsAndExperiments() {
        core.signIn(9L, "mt-9")
        // The experiment is saved into its own preferences file, and this pair is what the dump's
        // experiments object should show.
        val experiments = ExperimentsProvider(core.context.getSharedPreferences("debug-exp", 0)).apply { save(mapOf("new_login" to "on")) }
        val analytics = AnalyticsHelper(core.context, AnalyticalIdentifiersProvider(core.context, core.scopes, core.dispatchers), null, null)
        val util = DebugInfoUtil(
            core.context.packageName, core.context.packageManager, core.context.contentResolver, analytics,
            core.helper, core.retriever, experiments,
        )

        // getDebugJson returns text, which is parsed here so fields can be read by key.
        val json = JSONObject(util.getDebugJson())

        assertEquals(core.context.packageName, json.getString("package"))
        // uid 9 was signed in above without a name, and it is listed as "user9".
        assertEquals("user9", json.getJSONArray("accounts").getJSONObject(0).getString("name"))
        assertEquals("on", json.getJSONObject("experiments").getString("new_login"))
    }
}
