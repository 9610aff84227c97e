/*
 * Checks that SetPopupSizePerformer forwards the page's popup size to AlmeVoEventSender and that a
 * flag can turn the animation off. sendSize runs the performer once for a given flag map. It
 * returns both the performer's result and the first event the sender emits, so each test can
 * compare what the page is told with what the card receives.
 */
package com.yandex.passport.internal.sloth.performers.almevo

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.yandex.passport.common.account.AccountEnvironment
import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.flags.FlagsSource
import com.yandex.passport.internal.flags.experiments.ExperimentsProvider
import com.yandex.passport.sloth.command.StatusResult
import com.yandex.passport.sloth.command.data.WebData
import com.yandex.passport.sloth.data.SlothParams
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SetPopupSizePerformerTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val params = SlothParams("card", AccountEnvironment.PRODUCTION, null, null)

    private fun sendSize(flags: Map<String, String>): Pair<Any, StoreLifecycleTask> = runBlocking {
        val sender = AlmeVoEventSender()
        val repository = FlagRepository(FlagsSource(flags), ExperimentsProvider(context.getSharedPreferences("exp", 0)))
        // UNDISPATCHED starts collecting at once, so the subscription to events exists before
        // execute sends the size.
        val received = async(start = CoroutineStart.UNDISPATCHED) { sender.events.first() }
        // The page asks for a card 300 high, animated; only the animate value is expected to
        // depend on the flag.
        val result = SetPopupSizePerformer(sender, repository).execute(params, WebData(mode = "card", height = 300f, animate = true))
        result to received.await()
    }

    @Test
    fun pageSizeReachesTheCardAnimatedOnlyWhileTheFlagAllows() {
        val (result, animated) = sendSize(emptyMap())
        // Setting animate_popup_size to false must override the page's animate = true.
        val (_, still) = sendSize(mapOf("animate_popup_size" to "false"))

        // The page is answered with okStatus; only the first run's result is checked.
        assertEquals(D4.a_2(StatusResult.okStatus), result)
        assertEquals(SetPopupSize("card", null, null, null, 300f, animate = true), animated)
        assertEquals(SetPopupSize("card", null, null, null, 300f, animate = false), still)
    }
}
