package com.yandex.passport.internal.ui.challenge.changecurrent

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.yandex.passport.api.Fixed2AccountData
import com.yandex.passport.api.NoneSocialInfo
import com.yandex.passport.api.NoneUserInfo
import com.yandex.passport.internal.Environment2
import com.yandex.passport.internal.account.CurrentAccountProvider
import com.yandex.passport.internal.core.accounts.SdkCore
import com.yandex.passport.internal.credentials.Credentials3
import com.yandex.passport.internal.impl.ApiService
import com.yandex.passport.internal.properties.PassportProperties2
import com.yandex.passport.internal.properties.ProgressProperties
import com.yandex.passport.internal.provider.InternalProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import testing.idleMainUntil

/**
 * The change-current screen, started with another stored account's uid on the process component
 * the SDK's provider brings up: the account's challenge passes, it becomes the current account and
 * the screen finishes with RESULT_OK.
 */
@RunWith(RobolectricTestRunner::class)
class ChangeCurrentActivityTest {
    private val server = StubServer.start()
    private val core = SdkCore(server)

    @After
    fun stop() = server.stop()

    @Test
    fun changeCurrentScreenMakesTheAccountCurrentAndFinishesOk() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        Robolectric.setupContentProvider(InternalProvider::class.java, ApiService.authority(context.packageName))
        val first = core.signIn(21L, "mt-21")
        val second = core.signIn(22L, "mt-22")
        val properties = PassportProperties2(context.packageName, "1.0", mapOf(Environment2.TEAM_PRODUCTION to Credentials3("c", "s")))
        val current = CurrentAccountProvider(core.accountStorage, core.retriever, properties)
        current.setCurrent(first.uid)
        val intent = Intent(context, ChangeCurrentActivity::class.java).putExtras(second.uid.toBundle())
            .putExtra("passport-progress-properties", ProgressProperties(NoneUserInfo, Fixed2AccountData, NoneSocialInfo))

        val controller = Robolectric.buildActivity(ChangeCurrentActivity::class.java, intent).setup()
        idleMainUntil { controller.get().isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(controller.get()).resultCode)
        assertEquals(second.uid, current.findCurrentAccount()?.uid)
    }
}
