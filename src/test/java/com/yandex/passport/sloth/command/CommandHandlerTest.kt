/*
 * Tests CommandHandler by passing it JSON request strings and checking its JSON replies and the
 * events that reach a SlothEventSender. Each handler is built from a CommandParser, a
 * CommandPerformers set, and the reporter. In that set every performer shares the one event
 * sender, and extra CommandProviders or other SlothParams can be passed in. A reply is read by its
 * requestId and its error or result. Events are read from the replayCache of the sender's result
 * and command flows, so an empty cache shows that nothing was emitted. JUnit builds a new instance
 * per test, so each test starts with a fresh sender.
 */
package com.yandex.passport.sloth.command

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.yandex.passport.common.account.AccountEnvironment
import com.yandex.passport.common.ui.lang.LanguageProvider
import com.yandex.passport.internal.features.FeatureFlags
import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.flags.FlagsSource
import com.yandex.passport.internal.flags.experiments.ExperimentsProvider
import com.yandex.passport.internal.report.CommonReportParams
import com.yandex.passport.internal.report.MetricaEventReporter
import com.yandex.passport.internal.sloth.ReportDelegate
import com.yandex.passport.sloth.AmEventReporter
import com.yandex.passport.sloth.SlothEventSender
import com.yandex.passport.sloth.command.performers.BooleanEventPerformer
import com.yandex.passport.sloth.command.performers.ClosePerformer
import com.yandex.passport.sloth.command.performers.ContextPerformer
import com.yandex.passport.sloth.command.performers.DataEventPerformer
import com.yandex.passport.sloth.command.performers.LoginPerformer
import com.yandex.passport.sloth.command.performers.PagePerformer
import com.yandex.passport.sloth.command.performers.PayloadEventPerformer
import com.yandex.passport.sloth.command.performers.RedirectPerformer
import com.yandex.passport.sloth.command.performers.ResetPerformer
import com.yandex.passport.sloth.command.performers.ScreenPerformer
import com.yandex.passport.sloth.command.performers.SimpleEventPerformer
import com.yandex.passport.sloth.command.performers.SocialAuthPerformer
import com.yandex.passport.sloth.command.performers.StateMapper
import com.yandex.passport.sloth.data.SlothParams
import com.yandex.passport.api.AccountType
import com.yandex.passport.api.PassportTheme
import com.yandex.passport.sloth.DeleteAccountAuth
import com.yandex.passport.sloth.data.AccountUid
import com.yandex.passport.sloth.data.Relogin
import com.yandex.passport.sloth.dependencies.SlothLoginProperties
import java.util.EnumSet
import com.yandex.passport.internal.sloth.performers.usermenu.FinisItem
import com.yandex.passport.internal.sloth.performers.usermenu.UserMenuEventPerformer
import com.yandex.passport.internal.sloth.performers.usermenu.UserMenuEventSender
import com.yandex.passport.internal.ui.sloth.menu.UserMenuSlothPerformBinder
import com.yandex.passport.sloth.dependencies.CommandProvider
import com.yandex.passport.sloth.dependencies.SlothPerformConfiguration
import io.appmetrica.analytics.IReporterYandex
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CommandHandlerTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val analytics = IReporterYandex()
    /**
     * The reporter is built in one run block. CommonReportParams gets a fixed English language,
     * and FeatureFlags reads an empty FlagsSource plus experiments kept in the "exp" shared
     * preferences. These pass through MetricaEventReporter and ReportDelegate into
     * AmEventReporter.
     */
    private val reporter = run {
        val common = CommonReportParams(object : LanguageProvider {
            override val lang = "en"
            override val defaultLocale: Locale = Locale.ENGLISH
        })
        val feature = FeatureFlags(FlagRepository(FlagsSource(emptyMap()), ExperimentsProvider(context.getSharedPreferences("exp", 0))))
        AmEventReporter(ReportDelegate(MetricaEventReporter(common, analytics), feature))
    }
    /**
     * Every handler made in one test instance sends through this sender, so the assertions on its
     * replay caches see the events of every handler that test used.
     */
    private val eventSender = SlothEventSender(reporter)
    private val params = SlothParams("menu", AccountEnvironment.PRODUCTION, null, null)
    /**
     * The params argument shadows the property, so PayloadEventPerformer and CommandPerformers
     * both get the argument. With the default empty binders, SlothPerformConfiguration adds no
     * commands beyond the built-in performers.
     */
    private fun handler(binders: List<CommandProvider> = emptyList(), params: SlothParams = this.params) = CommandHandler(
        CommandParser(),
        CommandPerformers(
            params, SlothPerformConfiguration(binders), StateMapper(), ResetPerformer(eventSender),
            LoginPerformer(eventSender), RedirectPerformer(eventSender), SimpleEventPerformer(eventSender),
            SocialAuthPerformer(eventSender), ClosePerformer(eventSender), PagePerformer(eventSender),
            ContextPerformer(context, eventSender), ScreenPerformer(eventSender), DataEventPerformer(eventSender),
            PayloadEventPerformer(eventSender, params), BooleanEventPerformer(eventSender),
        ),
        reporter,
    )

    private val handler = handler()

    /**
     * The handler's suspend call is run in runBlocking and its reply string is returned as is.
     * That string is null when the text is not a request, as the last test shows.
     */
    private fun send(json: String, to: CommandHandler = handler) = runBlocking { to.handle(json) }

    @Test
    fun unknownCommandIsAnsweredWithInvalidMessage() {
        // The same requestId is echoed back, so the caller can match an error reply to its request
        // even when the message name is unknown.
        val reply = JSONObject(send("""{"version":1,"message":"NoSuchCommand","requestId":"8","data":null}"""))

        assertEquals("8", reply.getString("requestId"))
        assertEquals("invalid_message", reply.getString("error"))
    }

    @Test
    fun malformedOrMissingDataIsAnsweredWithBadTypes() {
        // Here "data" is a JSON string nested in the request. The first request cuts it off
        // mid-object, and the second sends null.
        val malformed = JSONObject(send("""{"version":1,"message":"FinishWithUrl","requestId":"9","data":"{\"url\":"}"""))
        val missing = JSONObject(send("""{"version":1,"message":"FinishWithUrl","requestId":"10","data":null}"""))

        assertEquals("bad_types", malformed.getString("error"))
        assertEquals("bad_types", missing.getString("error"))
        // Both requests fail before any performer emits a result, so the result flow's replay
        // cache stays empty.
        assertTrue(eventSender.resultEvents.replayCache.isEmpty())
    }

    @Test
    fun userMenuItemGoesToTheMenuThroughItsBinder() {
        val menuEvents = UserMenuEventSender()
        // The UserMenuSlothPerformBinder is passed as a CommandProvider, so FinishWithItem is
        // served only by this handler and not by the default one.
        val withMenu = handler(listOf(UserMenuSlothPerformBinder(UserMenuEventPerformer(menuEvents))))
        val items = mutableListOf<FinisItem>()
        // Because of Dispatchers.Unconfined, launch starts collecting on this thread at once. The
        // collector is therefore subscribed before the request is sent.
        val menu = CoroutineScope(Dispatchers.Unconfined).launch { menuEvents.events.collect { items += it } }

        val picked = send("""{"version":1,"message":"FinishWithItem","requestId":"11","data":"{\"item\":\"logout\"}"}""", withMenu)
        val unserved = JSONObject(send("""{"version":1,"message":"RequestMagicLinkParams","requestId":"12","data":null}""", withMenu))

        // The reply is compared as an exact string: only requestId and an ok status, with no error
        // field.
        assertEquals("""{"requestId":"11","result":{"status":"ok"}}""", picked)
        // The item has already been collected by the time the reply returns, so the collector can
        // be cancelled before items is checked.
        menu.cancel()
        assertEquals(listOf(FinisItem("logout", null)), items)
        // No performer in this configuration serves RequestMagicLinkParams, so it gets the same
        // answer as an unknown message.
        assertEquals("invalid_message", unserved.getString("error"))
    }

    @Test
    fun deletedAccountAuthDropsTheAccountOnlyInRelogin() {
        val uid = AccountUid(AccountEnvironment.TEAM_PRODUCTION, 42)
        val properties = SlothLoginProperties("app", false, false, false, null, PassportTheme.LIGHT, EnumSet.noneOf(AccountType::class.java))
        // This handler gets Relogin params holding uid; everything else matches the default
        // handler.
        val relogin = handler(params = SlothParams(Relogin("login", uid, false, properties), AccountEnvironment.TEAM_PRODUCTION, null, null))
        val request = """{"version":1,"message":"DeletedAccountAuth","requestId":"13","data":null}"""

        // With the default "menu" params the request is accepted but emits no command event.
        send(request)
        assertTrue(eventSender.commandEvents.replayCache.isEmpty())
        send(request, relogin)
        // Under Relogin, DeleteAccountAuth is emitted with the uid taken from the params.
        assertEquals(listOf(DeleteAccountAuth(uid)), eventSender.commandEvents.replayCache)
    }

    @Test
    fun textThatIsNoRequestGetsNoAnswer() {
        // Text that does not parse as JSON gets no reply at all, not even an error.
        assertEquals(null, send("{not json"))
    }
}
