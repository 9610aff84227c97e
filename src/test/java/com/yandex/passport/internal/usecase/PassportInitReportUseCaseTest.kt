/*
 * Checks the init report of installed apps. Two packages are installed through Robolectric's
 * package-manager shadow, and PushChannelReporter is built over the core.
 * PassportInitReportUseCase then sends the report. Its "applications" attribute is JSON text
 * holding an object keyed by package name. Only the package whose meta-data carries the reporter's
 * version key shows up in it.
 */
package com.yandex.passport.internal.usecase

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Bundle
import com.yandex.passport.common.Clock2
import com.yandex.passport.internal.core.accounts.SdkCore
import com.yandex.passport.internal.push.PushChannelHelper
import com.yandex.passport.internal.report.reporters.PushChannelReporter
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class PassportInitReportUseCaseTest {
    private val server = StubServer.start()
    private val core = SdkCore(server)

    @After
    fun stop() = server.stop()

    /**
     * Registers a package with versionName 5.1 through the Robolectric shadow; metaData goes onto
     * its ApplicationInfo, and null means the package has no meta-data.
     */
    private fun install(name: String, metaData: Bundle?) {
        shadowOf(core.context.packageManager).installPackage(PackageInfo().apply {
            packageName = name
            versionName = "5.1"
            applicationInfo = ApplicationInfo().apply { packageName = name; this.metaData = metaData }
        })
    }

    @Test
    fun theInitReportListsTheInstalledAppsThatCarryTheSdk() {
        install("org.example.mail", Bundle().apply { putString(PushChannelReporter.META_DATA_VERSION, "7.43") })
        // This package has no meta-data, so the report must leave it out.
        install("org.example.other", null)
        val reporter = PushChannelReporter(core.context, core.helper, core.retriever, PushChannelHelper(core.context), core.reporter, core.feature)

        runBlocking { PassportInitReportUseCase(core.context, core.dispatchers, Clock2(), reporter).execute(Unit) }

        // single fails the test unless exactly one reported attribute map has an "applications"
        // entry; that value is parsed from its string form.
        val applications = JSONObject(core.analytics.attributes.single { it.containsKey("applications") }["applications"].toString())
        val mail = applications.getJSONObject("org.example.mail")
        assertEquals("5.1", mail.getString("version"))
        // The manifest version is read from the META_DATA_VERSION entry installed above.
        assertEquals("7.43", mail.getString("am_manifest_version"))
        // This package declares only meta-data, and its provider version is reported as "none".
        assertEquals("none", mail.getString("am_provider_version"))
        assertFalse(applications.has("org.example.other"))
    }
}
