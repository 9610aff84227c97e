/*
 * Builds a GapEditViewModel from real repository, token and person classes, all talking to a stub
 * gap-api through one StubNetwork signed with t1. Its Navigator's first tab is seeded with three
 * screens. Each test waits on the main looper with idleMainUntil for gapState or uiState to
 * change, then calls create, save or delete. It then reads the stub's bookings and gaps, the count
 * from screensLeft, or the toasts. In the select-office test, the editor and SelectOfficeViewModel
 * share one DateFormatterHolder, so a choice made on that screen reaches the editor's office row.
 */
package app.gap

import Q5.makeMemberKey
import android.content.Context
import app.absence.AbsenceMapper
import app.absence.AbsenceType
import app.absence.ResponseMapper
import app.booking.GapApiClient
import app.booking.GapRepository
import app.booking2.BookingConfig
import app.booking2.TokenFetcher
import app.booking2.TokenIdSubmitter
import app.booking2.TokenLookup
import app.booking2.TokenPoster
import app.booking2.TokenSubmitter
import app.gap.features.DateFormatter
import app.gap.features.SettingsHolder
import app.gap.model.OfficeWork
import app.gap.model.PaidDayOff
import app.gap.network.ApiConfig
import app.gap.network.Urls
import app.locale.LanguageInfo
import app.navigation.DeeplinkManager
import app.navigation.EventBus
import app.navigation.HomeTab
import app.navigation.Navigator
import app.navigation.Router
import app.navigation2.ComposeScreen
import app.navigation2.Screen
import app.norvalio.ChiefSelectedEvent
import app.norvalio.Default
import app.norvalio.EditGapContentStateDefaultVO
import app.norvalio.EditGapContentVO
import app.norvalio.Error
import app.norvalio.GapFormTitle
import app.norvalio.GapSubscriptionsVO
import app.norvalio.GapListUpdate
import app.norvalio.Loaded
import app.norvalio.Office
import app.norvalio.OfficeItem2
import app.person.PersonLocalDataSource
import app.person.PersonUseCase
import app.preferences.SharedPrefsStore
import app.share.ToastManager
import app.ui.compose2.SelectOffice
import app.ui.compose2.SharedImageResource
import app.ui.compose2.StringText
import app.ui2.StoreLifecycleTask
import gap.auth.CsrfTokenFetcher
import gap.auth.CsrfTokenRepository
import io.ktor.http.Url
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sb.C_2
import sb.NavController
import sb.l_2
import sb.t_2
import stubs.server.GapApiStub
import stubs.server.StubServer
import testing.StubNetwork
import testing.idleMainUntil
import text.LazyWrapper
import ui.UiResources

/**
 * The absence editor's jobs through its view model (GapEditViewModel with the booking calls over
 * GapRepository and the CSRF token from gap-api) against the stand-in gap-api: a new office day
 * with a desk is created, posts its toast and leaves the screen; failed writes show their messages.
 */
@RunWith(RobolectricTestRunner::class)
class GapEditViewModelTest {
    private val server = StubServer.start()
    private val stub = GapApiStub.install(server).also { server.tokens["t1"] = "alice" }
    private val net = StubNetwork(server, "t1")
    private val apiConfig = ApiConfig(Urls(intranet = Url(server.url())))
    /**
     * The repository and csrf both get this one fetcher, so all their tokens come from the same
     * gap-api meta call.
     */
    private val fetcher = CsrfTokenFetcher(net.requestProcessor, apiConfig)
    private val csrf = CsrfTokenRepository(fetcher)
    private val repository = GapRepository(GapApiClient(net.requestProcessor, apiConfig), fetcher, AbsenceMapper(), ResponseMapper, net.reporter)
    /**
     * The Navigator has no link handlers; only its screens map is used.
     */
    private val navigator = Navigator(EventBus())
    /**
     * The toasts are kept here so that a test can read what create posted.
     */
    private val toasts = ToastManager()

    @After
    fun stop() {
        // runCatching keeps teardown from failing when the no-connection test has already stopped
        // the server.
        runCatching { server.stop() }
    }

    /**
     * Each call makes a fresh DateFormatterHolder unless a test passes one in to share it.
     */
    private fun viewModel(type: AbsenceType, gapId: Int?, chosenOffice: DateFormatterHolder = DateFormatterHolder()): GapEditViewModel {
        val prefs = SharedPrefsStore(net.context.getSharedPreferences("person", Context.MODE_PRIVATE))
        // The stored person gives login alice and the time zone; PersonUseCase gets this store
        // through PersonLocalDataSource.
        prefs.setString("PERSON_KEY", """{"login":"alice","timeZone":"Europe/Moscow"}""")
        // The absences tab with the list and the editor on top of it.
        navigator.screens[makeMemberKey(HomeTab::class, "")] = NavController(listOf(t_2(C_2(), HomeTab.values()[0])), l_2.a)
        // Three entries are seeded here. Against them, screensLeft is 3 at the start, 1 after a
        // create has left the editor, and 4 once SelectOffice has opened.
        navigator.screens[makeMemberKey(Screen::class, HomeTab.values()[0].name)] =
            NavController(listOf(t_2(C_2(), "list"), t_2(C_2(), "type"), t_2(C_2(), "editor")), l_2.a)
        // type and gapId come last; a null gapId means a new absence.
        return GapEditViewModel(
            net.reporter, Router(navigator, DeeplinkManager()), toasts,
            PersonUseCase(PersonLocalDataSource(prefs), net.requestProcessor, apiConfig),
            TokenFetcher(repository), TokenLookup(repository), TokenPoster(repository, csrf),
            TokenSubmitter(repository, csrf), TokenIdSubmitter(repository, csrf), chosenOffice,
            DateFormatter(LanguageInfo()), SettingsHolder(net.session), BookingConfig(Clock.System),
            type, gapId, null,
        )
    }

    /**
     * The !! fails only if viewModel() has not yet registered this key.
     */
    private fun screensLeft() = navigator.screens[makeMemberKey(Screen::class, HomeTab.values()[0].name)]!!.a().a.size

    @Test
    fun aNewOfficeDayWithADeskIsCreated() {
        val vm = viewModel(AbsenceType.OFFICE_WORK, null)
        // gapState stays null until the view model has loaded, and assertTrue fails if the wait
        // times out.
        assertTrue(idleMainUntil { vm.gapState.value != null })
        val gap = vm.gapState.value as OfficeWork
        // Office 1 is the first of the stub's offices for alice.
        assertEquals(1, gap.officeId)
        assertEquals("alice", gap.personLogin)

        // needBook is set through the state flow itself, as the form would set it.
        vm.gapState.value = gap.copy(needBook = true)
        vm.create(false)
        // The wait ends when screensLeft has dropped from 3 to 1.
        idleMainUntil { screensLeft() == 1 }
        assertEquals(1, screensLeft())
        assertEquals(1, stub.bookings.size)
        assertEquals(1, stub.gaps.size)
        // isSuccess holds only if create posted a toast.
        assertTrue(toasts.events.tryReceive().isSuccess)
    }

    @Test
    fun anOfficeChosenOnTheSelectOfficeScreenIsTheOneBooked() {
        // Office 3, "Harbour", is added next to the stub's two offices.
        stub.offices[3] = "Harbour"
        val chosenOffice = DateFormatterHolder()
        val vm = viewModel(AbsenceType.OFFICE_WORK, null, chosenOffice)
        fun officeRow() = ((vm.uiState.value as? Loaded)?.content?.state as? Default)?.data?.fields?.filterIsInstance<Office>()?.single()
        idleMainUntil { officeRow() != null }
        // Before any choice is made, the row shows office 1.
        assertEquals(1, officeRow()!!.officeValue)

        // The select screen gets the same holder, so what it stores reaches the editor.
        val select = SelectOfficeViewModel(net.reporter, Router(navigator, DeeplinkManager()), chosenOffice, TokenLookup(repository), UiResources, "alice")
        assertTrue(idleMainUntil { select.stateView.value is GapListUpdate })
        val rows = (select.stateView.value as GapListUpdate).gaps.map { it as OfficeItem2 }
        // The titles come in the order of office ids 1, 2 and 3.
        assertEquals(listOf("Central", "Riverside", "Harbour"), rows.map { it.title.string })
        // The row's callback is handed the chosen office id, 3.
        rows.single { it.officeId == 3 }.onClick.invoke(3)
        // The editor's row changes to 3 only through the shared holder.
        idleMainUntil { officeRow()?.officeValue == 3 }
        assertEquals(StringText("Harbour"), officeRow()!!.selecOfficelabel)

        vm.gapState.value = (vm.gapState.value as OfficeWork).copy(needBook = true)
        vm.create(false)
        idleMainUntil { stub.bookings.isNotEmpty() }
        // The stub's booking string starts with the office id, so "3 " shows that the chosen
        // office was booked.
        assertTrue(stub.bookings.single().startsWith("3 "))
    }

    @Test
    fun aDoubleTapOnTheOfficeRowOpensTheSelectOfficeScreenOnce() {
        val vm = viewModel(AbsenceType.OFFICE_WORK, null)
        fun officeRow() = ((vm.uiState.value as? Loaded)?.content?.state as? Default)?.data?.fields?.filterIsInstance<Office>()?.single()
        assertTrue(idleMainUntil { officeRow() != null })
        // Both taps land before the main looper runs, just as a double tap would.
        officeRow()!!.onChangeOfficeClick()
        officeRow()!!.onChangeOfficeClick()
        // The wait ends as soon as a fourth screen is pushed.
        assertTrue(idleMainUntil { screensLeft() > 3 })
        // The condition never holds, so this only idles the looper for up to 200 ms, long enough
        // for a second push, if there were one, to show in the count.
        idleMainUntil(timeoutMillis = 200) { false }
        // 3 seeded screens plus 1 gives 4, so SelectOffice opened only once.
        assertEquals(4, screensLeft())
        val top = navigator.screens[makeMemberKey(Screen::class, HomeTab.values()[0].name)]!!.a().a.last().b
        assertEquals(SelectOffice("alice"), (top as ComposeScreen).content)
    }

    @Test
    fun failedWritesShowTheirMappedMessageOverTheForm() {
        // With one paid day left, the range from the 14th to the 18th cannot be granted, and
        // create fails with noSlotsTitle.
        stub.paidDaysLeft = 1
        val vm = viewModel(AbsenceType.PAID_DAY_OFF, null)
        assertTrue(idleMainUntil { vm.gapState.value != null })
        // The start day is fixed at 14 December 2026, and each failure below sets only its own end
        // day and recordId.
        val gap = (vm.gapState.value as PaidDayOff).copy(startDay = LocalDateTime(2026, 12, 14, 0, 0))
        // The loaded form, as the screen shows it before a write.
        val form = EditGapContentVO(true, GapFormTitle(SharedImageResource(UiResources.errorIcon), StringText("Day off")),
            Default(EditGapContentStateDefaultVO(emptyList(), GapSubscriptionsVO(null, null), false, {}, {}, false, {}, {}, {})), {}, {}, {})
        // The helper resets gapState and puts uiState back to the loaded form before it writes.
        // Without that reset, the Error left by the previous failure would end the wait at once.
        // It returns the new Error's submittingError.
        fun failure(endDay: LocalDateTime, recordId: Int?, write: () -> Unit): StoreLifecycleTask {
            vm.gapState.value = gap.copy(endDay = endDay, recordId = recordId)
            vm.uiState.value = Loaded(form)
            write()
            // The cast throws, and fails the test, if uiState ever stops being Loaded.
            idleMainUntil { ((vm.uiState.value as Loaded).content.state is Error) }
            return ((vm.uiState.value as Loaded).content.state as Error).submittingError
        }

        val noSlots = failure(LocalDateTime(2026, 12, 18, 0, 0), null) { vm.create(false) }
        assertEquals(LazyWrapper(UiResources.noSlotsTitle), noSlots.title)
        assertEquals(LazyWrapper(UiResources.dismissText), noSlots.actionText)
        // Dismissing it brings the form back as it was entered.
        noSlots.actionButton!!.invoke()
        idleMainUntil { (vm.uiState.value as? Loaded)?.content?.state is Default }
        // The end day entered, the 18th, survives the dismissal.
        assertEquals(LocalDateTime(2026, 12, 18, 0, 0), (vm.gapState.value as PaidDayOff).endDay)
        // An end on the 10th comes before the start on the 14th, which gives
        // invalidEndDateMessage.
        val invalidEnd = failure(LocalDateTime(2026, 12, 10, 0, 0), null) { vm.create(false) }
        assertEquals(LazyWrapper(UiResources.invalidEndDateMessage), invalidEnd.message)
        // An absence gap-api does not know: a status code that no message names.
        val unknown = failure(LocalDateTime(2026, 12, 14, 0, 0), 999) { vm.save(false) }
        assertEquals(LazyWrapper(UiResources.saveErrorTitle), unknown.title)
        assertEquals(LazyWrapper(UiResources.tryAgainText), unknown.actionText)
        // A failed cancel offers to try again, and trying again sends the cancel once more.
        val cancel = failure(LocalDateTime(2026, 12, 14, 0, 0), 999) { vm.delete(false, false) }
        assertEquals(LazyWrapper(UiResources.deleteErrorTitle), cancel.title)
        // The count takes the cancel path both with and without a trailing slash.
        val cancels = { server.requests.count { it.endsWith("/999/cancel/") || it.endsWith("/999/cancel") } }
        val sent = cancels()
        // The retry action sends the cancel again, and the count must grow by exactly one.
        cancel.actionButton!!.invoke()
        idleMainUntil { cancels() > sent }
        assertEquals(sent + 1, cancels())
        // No write in this test left an absence on the stub.
        assertTrue(stub.gaps.isEmpty())
    }

    @Test
    fun anAbsenceThatCannotBeReachedShowsTheNoConnectionMessage() {
        // A write whose first request (the CSRF token's) finds no server.
        val creator = viewModel(AbsenceType.REMOTE_WORK, null)
        // The wait needs both a loaded gap and a Loaded uiState, so that create runs on the
        // finished form.
        assertTrue(idleMainUntil { creator.gapState.value != null && creator.uiState.value is Loaded })
        // With the server stopped, the first request of create, the CSRF token's, finds nothing to
        // connect to.
        server.stop()
        creator.create(false)
        assertTrue(idleMainUntil { (creator.uiState.value as Loaded).content.state is Error })
        assertEquals(LazyWrapper(UiResources.noConnectionTitle), ((creator.uiState.value as Loaded).content.state as Error).submittingError.title)

        // Opening the existing absence 7 with the server down shows noConnectionTitle in its chief
        // field.
        val vm = viewModel(AbsenceType.VACATION, 7)
        // This wait isn't asserted; the cast below fails if the state never became
        // ChiefSelectedEvent.
        idleMainUntil { vm.state.value is ChiefSelectedEvent }
        assertEquals(LazyWrapper(UiResources.noConnectionTitle), (vm.state.value as ChiefSelectedEvent).chief.title)
    }
}
