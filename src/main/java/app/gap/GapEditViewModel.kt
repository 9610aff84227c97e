/*
 * Runs a screen for creating, editing and deleting one gap (an absence-type entry) for a person.
 * On construction, reload either fetches an existing gap and then the owner's info, or builds a
 * fresh gap of the requested type that starts today. The gap (gapState) and the owner's info
 * (gapResult) are the shared state, and a change to either closes any open delete dialog. Create,
 * save and delete each first switch a loaded form into a submitting state, then check that a gap
 * exists and pass the work to separate coroutines that take this view model. A failed load
 * replaces the whole state with an error banner whose action reloads.
 */
package app.gap

import app.absence.AbsenceType
import analytics.AnalyticsReporter
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.booking.NoConnectionException
import app.booking2.BookingConfig
import app.booking2.TokenFetcher
import app.booking2.TokenIdSubmitter
import app.booking2.TokenLookup
import app.booking2.TokenPoster
import app.booking2.TokenSubmitter
import app.gap.features.DateFormatter
import app.gap.features.SettingsHolder
import app.gap.model.Absence
import app.gap.model.Event2 as Gap
import app.gap.model.GapInfo
import app.gap.model.Illness
import app.gap.model.Learning
import app.gap.model.OfficeWork
import app.gap.model.PaidDayOff
import app.gap.model.RemoteWork
import app.gap.model.Vacation
import app.norvalio.ChiefSelectedEvent
import app.norvalio.Default as DefaultState
import app.norvalio.EditGapState as GapFormState
import app.norvalio.GapFormType
import app.norvalio.GapFormTypeEvent
import app.norvalio.Loaded as LoadedState
import app.norvalio.Submitting
import app.norvalio.SubmittingType
import app.navigation.Router
import app.share.ToastManager
import app.ui2.Edge
import app.ui2.StoreLifecycleTask as ErrorBannerState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime
import ui.UiResources
import app.ui.compose2.SharedImageResource as DrawableRef
import text.LazyWrapper as StringRef
import app.person.PersonUseCase as UserInfoLoader
import java.util.Locale
import app.gap.DateFormatterHolder as GapNavigator

/**
 * With a non-null gapId the screen edits that gap and gapType is ignored. personLogin, when given,
 * replaces the logged-in person's login for a new gap.
 */
class GapEditViewModel(
    internal val dataSource: AnalyticsReporter,
    internal val userRepository: Router,
    internal val settings: ToastManager,
    private val userInfoLoader: UserInfoLoader,
    private val gapLoader: TokenFetcher,
    private val gapSaver: TokenLookup,
    internal val gapEditor: TokenPoster,
    internal val gapCreator: TokenSubmitter,
    internal val gapFetcher: TokenIdSubmitter,
    internal val navigator: GapNavigator,
    internal val analytics: DateFormatter,
    internal val notifier: SettingsHolder,
    private val gapConfigs: BookingConfig,
    internal val gapType: AbsenceType?,
    internal val gapId: Int?,
    private val personLogin: String?,
) : ViewModel(), AvatarCallbackKey {
    /**
     * Owner info for the gap's person. It stays null until a lookup succeeds and keeps its old
     * value if a lookup fails.
     */
    internal val gapResult = MutableStateFlow<GapInfo?>(null)
    internal val gapState = MutableStateFlow<Gap?>(null)
    /**
     * Set to false once loadGap or createGapState returns, and that includes their early returns
     * after a failure.
     */
    internal val loading = MutableStateFlow(true)
    internal val confirmArmed = MutableStateFlow(true)

    /**
     * Starts as a form-type event: NEW_GAP when there is no id, EXISTING_GAP otherwise. reload
     * resets the state to this same value.
     */
    private val _state =
        MutableStateFlow<GapFormState>(GapFormTypeEvent(if (gapId == null) GapFormType.NEW_GAP else GapFormType.EXISTING_GAP))
    val state: StateFlow<GapFormState> = _state
    /**
     * Gives internal callers write access to the same flow that state exposes read-only.
     */
    internal val uiState: MutableStateFlow<GapFormState> get() = _state

    init {
        // Runs before the collectors below are launched. reload sets the state synchronously and
        // does its loading in its own coroutine.
        reload(force = false)

        viewModelScope.launch {
            // A StateFlow replays its current value, so this also runs once on start.
            // refreshLoadedDetails does nothing unless the form is loaded and in its default
            // state.
            gapState.collect { refreshLoadedDetails() }
        }

        viewModelScope.launch {
            gapResult.collect { refreshLoadedDetails() }
        }

        // The loaded form is rebuilt from the gap and its info, and an office chosen on the
        // select-office screen comes back into an office-work gap.
        viewModelScope.launch { CombineStateLambda(this@GapEditViewModel)() }
        viewModelScope.launch { ObserveLambda(this@GapEditViewModel)() }
    }

    internal suspend fun fetchGapContext(): Boolean {
        // The result is true when the gap's owner is the logged-in person. With no gap and no
        // person, both sides are null and the result is also true.
        return gapState.first()?.personLogin == userInfoLoader.getPerson()?.login
    }

    internal suspend fun loadGap(gapId: Int) {
        // A failed fetch shows the error banner and stops here, so gapState keeps its previous
        // value.
        val gap = gapLoader.fetch(gapId).onFailure(::handleError).getOrNull() ?: return

        gapState.value = gap

        // The lookup uses the gap's owner, not the logged-in user. If it fails, gapState already
        // holds the new gap but gapResult does not.
        val gapResult =
            gapSaver.lookup(gap.personLogin).onFailure(::handleError).getOrNull() ?: return

        this.gapResult.value = gapResult
    }

    internal suspend fun createGapState(gapType: AbsenceType) {
        // The constructor's personLogin wins over the logged-in login, and an empty string is used
        // when no person is returned.
        val loadedLogin = userInfoLoader.getPerson()?.login ?: ""
        val userLogin = personLogin ?: loadedLogin

        // The info is fetched before the gap is built so an OFFICE_WORK gap can take its officeId.
        // On failure no gap is created.
        val gapResult =
            gapSaver.lookup(userLogin).onFailure(::handleError).getOrNull() ?: return
        this.gapResult.value = gapResult

        val timezone = loadTimeZone()

        // The current instant is read in the person's zone (or the device's) and cut to midnight,
        // so 15:42 becomes 00:00 on the same day. That value is used for both start and end.
        var nowDay = gapConfigs.repository.now().toLocalDateTime(timezone).startOfDay()

        // Types that have an allDay flag start as all-day. Any other AbsenceType leaves gapState
        // null.
        gapState.value =
            when (gapType) {
                AbsenceType.VACATION -> Vacation(
                    fromDate = nowDay,
                    toDate = nowDay,
                    personLogin = userLogin,
                ) as Gap
                AbsenceType.ABSENCE -> Absence(
                    allDay = true,
                    startDay = nowDay,
                    endDay = nowDay,
                    personLogin = userLogin,
                ) as Gap
                AbsenceType.ILLNESS -> Illness(
                    startDay = nowDay,
                    endDay = nowDay,
                    personLogin = userLogin,
                ) as Gap
                AbsenceType.PAID_DAY_OFF -> PaidDayOff(
                    startDay = nowDay,
                    endDay = nowDay,
                    personLogin = userLogin,
                ) as Gap
                AbsenceType.LEARNING -> Learning(
                    allDay = true,
                    startDay = nowDay,
                    endDay = nowDay,
                    personLogin = userLogin,
                ) as Gap
                AbsenceType.REMOTE_WORK -> RemoteWork(
                    startDay = nowDay,
                    endDay = nowDay,
                    personLogin = userLogin,
                ) as Gap
                AbsenceType.OFFICE_WORK -> OfficeWork(
                    officeId = gapResult.officeId,
                    startDay = nowDay,
                    endDay = nowDay,
                    personLogin = userLogin,
                ) as Gap
                else -> null
            }
    }

    /**
     * Keeps the date and sets the time to 00:00. Seconds and nanoseconds are dropped as well.
     */
    private fun LocalDateTime.startOfDay(): LocalDateTime =
        LocalDateTime(year, month, dayOfMonth, 0, 0)

    // All-day dates are kept as picked, timed dates are converted to UTC.
    internal suspend fun normalizeGap(gap: Gap): Gap {
        // For example, a timed start of 09:00 with the person's zone at UTC+3 becomes 06:00. Other
        // gap types are returned unchanged.
        return when (gap) {
            is Absence -> {
                gap.copy(
                    startDay = if (gap.allDay) gap.startDay else convertToUtc(gap.startDay),
                    endDay = if (gap.allDay) gap.endDay else convertToUtc(gap.endDay),
                )
            }
            is Learning -> {
                gap.copy(
                    startDay = if (gap.allDay) gap.startDay else convertToUtc(gap.startDay),
                    endDay = if (gap.allDay) gap.endDay else convertToUtc(gap.endDay),
                )
            }
            else -> gap
        }
    }

    /**
     * Clears both delete-dialog flags and keeps the rest of the form data. Submitting, error and
     * form-type states are left untouched.
     */
    private fun refreshLoadedDetails() {
        val currentState = _state.value

        if (currentState is LoadedState) {
            val currentContentState = currentState.content.state

            if (currentContentState is DefaultState) {
                _state.value =
                    LoadedState(
                        currentState.content.copy(
                            state = DefaultState(
                                data = currentContentState.data.copy(
                                    isDeleteSingleGapDialogShown = false,
                                    isDeleteMultipleGapDialogShown = false,
                                )
                            ))
                    )
            }
        }
    }

    internal suspend fun loadPersonLogin(): String {
        val gap = gapState.first()

        // Locale.ROOT keeps the lowercasing independent of the device language. The result is
        // "unknown" when no gap is loaded.
        return if (gap != null) gap.type.key.lowercase(Locale.ROOT) else "unknown"
    }

    /**
     * Only Absence and Learning change. Turning all-day on cuts both ends to midnight. Turning it
     * off sets both ends to the current hour in the given timezone with minute zero, so at 14:37
     * each end becomes 14:00 on its own day.
     */
    internal fun setAllDay(allDay: Boolean, timezone: TimeZone) {
        gapState.value = when (val gap = gapState.value) {
            is Absence ->
                gap.copy(
                    allDay = allDay,
                    startDay =
                        if (allDay) gap.startDay.startOfDay()
                        else withCurrentHour(gap.startDay, timezone),
                    endDay =
                        if (allDay) gap.endDay.startOfDay()
                        else withCurrentHour(gap.endDay, timezone),
                )
            is Learning ->
                gap.copy(
                    allDay = allDay,
                    startDay =
                        if (allDay) gap.startDay.startOfDay()
                        else withCurrentHour(gap.startDay, timezone),
                    endDay =
                        if (allDay) gap.endDay.startOfDay()
                        else withCurrentHour(gap.endDay, timezone),
                )
            else -> gap
        }
    }

    /**
     * Only RemoteWork and OfficeWork change, and periodicDateTo always takes the date. If the date
     * is earlier than the start, both start and end move to it. For example, start on the 10th,
     * end on the 12th and a date on the 8th gives start 8th and end 8th. A date on the 15th leaves
     * start and end as they were.
     */
    internal fun setDate(date: LocalDateTime) {
        gapState.value = when (val gap = gapState.value) {
            is RemoteWork ->
                gap.copy(
                    startDay = minOf(date, gap.startDay),
                    endDay = if (date < gap.startDay) date else gap.endDay,
                    periodicDateTo = date,
                )
            is OfficeWork ->
                gap.copy(
                    startDay = minOf(date, gap.startDay),
                    endDay = if (date < gap.startDay) date else gap.endDay,
                    periodicDateTo = date,
                )
            else -> gap
        }
    }

    /**
     * The person's timezone wins, and the device default is used when no person or zone is
     * returned. The person is requested again on every call.
     */
    internal suspend fun loadTimeZone(): TimeZone {
        val userTimezone = userInfoLoader.getPerson()?.timeZone

        return userTimezone ?: TimeZone.currentSystemDefault()
    }

    fun reload(force: Boolean) {
        // The state is reset synchronously, before the coroutine starts. With neither an id nor a
        // type, only the loading flag toggles.
        _state.value = GapFormTypeEvent(if (gapId == null) GapFormType.NEW_GAP else GapFormType.EXISTING_GAP)

        viewModelScope.launch {
            loading.value = true
            if (gapId != null) loadGap(gapId) else gapType?.let { createGapState(it) }
            loading.value = false
        }
    }

    private suspend fun convertToUtc(day: LocalDateTime): LocalDateTime {
        // The day is read as wall time in the person's zone and returned as the wall time of the
        // same instant in UTC.
        val gapTime = day.toInstant(loadTimeZone())

        return gapTime.toLocalDateTime(TimeZone.UTC)
    }

    fun subscribe() {
        // The screen is popped right after this launch, without waiting for the coroutine to
        // finish.
        viewModelScope.launch { GapBackCoroutine(this@GapEditViewModel) }

        userRepository.popScreen()
    }

    fun create(force: Boolean) {
        val currentState = _state.value

        // The state switches to CREATING only from a loaded form. In any other state it is left as
        // it is, and the coroutine below still runs.
        if (currentState is LoadedState) {
            _state.value = LoadedState(
                currentState.content.copy(
                    state = Submitting(SubmittingType.CREATING)
                )
            )
        }

        viewModelScope.launch {
            // On a StateFlow, first() returns the current value at once, so creation stops here
            // when no gap is loaded.
            val gap = gapState.first() ?: return@launch
            // force marks a retry (logged as try_again); a failure puts its mapped message in
            // place of the submitting state.
            GapCreateCoroutine(this@GapEditViewModel, force)
        }
    }

    fun save(force: Boolean) {
        val currentState = _state.value

        // The state switches to SAVING only from a loaded form, in the same way as create.
        if (currentState is LoadedState) {
            _state.value = LoadedState(
                currentState.content.copy(
                    state = Submitting(SubmittingType.SAVING)
                )
            )
        }

        viewModelScope.launch {
            // Saving also stops at once when no gap is loaded.
            val gap = gapState.first() ?: return@launch
            QuariRelCoroutine(this@GapEditViewModel, force)
        }
    }

    fun delete(withWarning: Boolean = false, force: Boolean = false) {
        val currentState = _state.value

        // The state switches to DELETING only from a loaded form. The dialog handlers below choose
        // withWarning.
        if (currentState is LoadedState) {
            _state.value = LoadedState(
                currentState.content.copy(
                    state = Submitting(SubmittingType.DELETING)
                )
            )
        }

        viewModelScope.launch {
            val gap = gapState.first() ?: return@launch
            GapDeleteCoroutine(this@GapEditViewModel, withWarning, force)
        }
    }

    /**
     * This is the plain user action, which is not a retry.
     */
    fun onCreate() = create(force = false)

    fun onSave() = save(force = false)

    /** Asks first: the series dialog for a gap of a weekly series, the plain one otherwise. */
    fun onDelete() {
        // Only RemoteWork and OfficeWork carry a periodicGapId, and a non-null id marks the gap as
        // part of a series.
        val periodicGapId = when (val gap = gapState.value) {
            is RemoteWork -> gap.periodicGapId
            is OfficeWork -> gap.periodicGapId
            else -> null
        }
        // Exactly one of the two dialog flags is set to true.
        showDeleteDialog(single = periodicGapId == null, multiple = periodicGapId != null)
    }

    /** Yes in the series dialog deletes the whole series, in the plain one the gap. */
    fun onYesClickedInDeleteGapDialog() {
        // If no dialog data can be read because the form is not loaded in its default state,
        // withWarning is false.
        val shown = ((_state.value as? LoadedState)?.content?.state as? DefaultState)?.data
        delete(withWarning = shown?.isDeleteMultipleGapDialogShown == true)
    }

    /** No in the series dialog keeps the series and deletes only this gap; in the plain one it keeps the gap. */
    fun onNoClickedInDeleteGapDialog() {
        val shown = ((_state.value as? LoadedState)?.content?.state as? DefaultState)?.data
        if (shown?.isDeleteMultipleGapDialogShown == true) delete(withWarning = false) else refreshLoadedDetails()
    }

    /**
     * Dismissing clears both dialog flags.
     */
    fun onDismissDeleteGapDialog() = refreshLoadedDetails()

    private fun showDeleteDialog(single: Boolean, multiple: Boolean) {
        // Nothing happens unless the form is loaded and in its default state, so no dialog opens
        // during loading, submitting or an error.
        val currentState = _state.value as? LoadedState ?: return
        val contentState = currentState.content.state as? DefaultState ?: return
        _state.value = LoadedState(
            currentState.content.copy(
                state = DefaultState(
                    contentState.data.copy(
                        isDeleteSingleGapDialogShown = single,
                        isDeleteMultipleGapDialogShown = multiple,
                    )
                )
            )
        )
    }

    /**
     * Keeps the day's date and takes the hour from the current time in the timezone. Minutes are
     * set to zero, so 14:37 gives 14:00.
     */
    private fun withCurrentHour(day: LocalDateTime, timezone: TimeZone): LocalDateTime {
        val localNow = Clock.System.now().toLocalDateTime(timezone)

        return LocalDateTime(day.year, day.month, day.dayOfMonth, localNow.hour, 0)
    }

    private fun handleError(error: Throwable) {
        val title: StringRef
        // The body and action text are the same for every error. Only the title and icon differ,
        // picking between the no-connection set and the generic set.
        val body: StringRef = StringRef(UiResources.errorMessage)
        val action: StringRef = StringRef(UiResources.errorAction)
        val icon: DrawableRef

        when (error) {
            is NoConnectionException -> {
                title = StringRef(UiResources.noConnectionTitle)
                icon = DrawableRef(UiResources.noConnectionIllustration)
            }

            else -> {
                title = StringRef(UiResources.errorTitle)
                icon = DrawableRef(UiResources.errorIllustration)
            }
        }

        // This replaces the whole state, so a loaded form or a submitting state is dropped. The
        // banner sits at the top edge with no countdown, and its action calls reload(force =
        // false), which resets the state and loads again.
        _state.value =
            ChiefSelectedEvent(
                    ErrorBannerState(
                        title = title,
                        message = body,
                        actionText = action,
                        icon = icon,
                        edge = Edge.Top,
                        countDown = null,
                        actionButton = { reload(force = false) },
                        icon,
                        null,
                    )
            )
    }
}
