/*
 * Loads the tray of pending tasks, turns it into titled sections of rows for the screen, and sends
 * the approve, reject and postpone decisions taken on those rows. The first load starts in init;
 * each tray delivered by the observer goes to TrayPendingCollector, which fills trayDomain and
 * userLogin and calls updateState. updateState needs both of those set, and it reads
 * processingButtons so that a row whose decision is still running shows its button state. decide
 * writes processingButtons, rebuilds, runs the action, then either rebuilds again or reloads. The
 * tap callbacks are bound into each row and either navigate through the router or open a sheet
 * through dialogState or bottomSheetState.
 */
package app.banner

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsReporter
import app.bouncer.flow.BouncerFlowHolder
import app.gap.network.ApiConfig
import ui.UiResources
import app.documents.DocumentManager
import app.navigation.Router
import tray.TaskActions
import app.tray.TrayTexts.pluralText as PluralText
import app.share.ToastManager
import app.tray.TrayGroupApproverViewVO as ApproverGroupLabel
import app.tray.AvatarApproverVO
import app.tray.Counter
import app.tray.TrayApproverViewVO as Individual
import app.tray.MoreApprovers
import app.tray.Individual as TrayApproverView
import app.tray.TrayDate
import app.tray.TrayGroup as TrayGroupApproverView
import app.tray.TrayListSectionVO as TrayListSection
import app.tray.TrayListSectionItemVO as TrayListSectionItem
import app.tray.TrayUiState
import app.tray.actions.TrayCallbacks
import app.tray.mapper.TrayStateMapper
import app.tray.TrayTexts as AppHelpers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import tray.domain.TraySingleApproval as AnyApproverGroupType
import tray.domain.ApprovalType as ApproverStatus
import tray.domain.TrayCountApprover as QuorumGroupType
import tray.domain.TrayGroupApprover as TrayApproverGroup
import tray.domain.TrayDomain
import tray.domain.Individual as TrayIndividualApprover
import unnamed.TrayTaskAction
import unnamed.TrayTaskDomain
import tray.domain.isFinished
import app.banner.ProcessingButton as PromptButtonState
import app.tray.BindingCoroutine
import app.tray.TraySheetApproveViewVO
import app.tray.TraySheetDelegationViewVO
import kotlin.time.DurationUnit

/**
 * Implements TrayCallbacks itself, so every row handler built in updateState calls back into this
 * same instance.
 */
class TrayViewModel(
    private val router: Router,
    val bouncerFlowHolder: BouncerFlowHolder,
    val taskActions: TaskActions,
    private val trayStateMapper: TrayStateMapper,
    val toastManager: ToastManager,
    private val analyticsReporter: AnalyticsReporter,
    private val documentManager: DocumentManager,
    private val apiConfig: ApiConfig
) : ViewModel(), TrayCallbacks {
    /**
     * Holds only the title and no sections until the first updateState replaces it.
     */
    val trayState = MutableStateFlow(
        TrayUiState(
            AppHelpers.resourceText(UiResources.trayTitle),
            emptyList()
        )
    )

    /**
     * Starts true so the first load shows progress; within this class only fetchTasks sets it to
     * true again.
     */
    val isLoading = MutableStateFlow(true)

    /**
     * Null means no dialog; onTapPersonWithDeputies fills it and openLink clears it.
     */
    val dialogState = mutableStateOf<Any?>(null)

    /**
     * Null means no sheet; onTapApproversList fills it and openLink clears it.
     */
    val bottomSheetState = mutableStateOf<Any?>(null)

    /**
     * Keyed by task id. An entry exists from the start of decide until its action returns, and a
     * second decision on the same task overwrites it.
     */
    private val processingButtons = LinkedHashMap<String, PromptButtonState>()

    /**
     * Set by the collector; updateState does nothing while this or trayDomain is null.
     */
    var userLogin: String? = null
    var trayDomain: TrayDomain? = null

    /**
     * After each rebuild, totalTaskCount holds the number of sections and pendingCount the number
     * of tasks across all of them.
     */
    var totalTaskCount: Int = 0
    var pendingCount: Int = 0

    init {
        // The first load is not forced; only fetchTasks passes force = true.
        viewModelScope.launch {
            loadTray(force = false)
        }
    }

    /**
     * The lambda runs for each tray the holder delivers, and force is passed through unchanged.
     */
    private suspend fun loadTray(force: Boolean) {
        bouncerFlowHolder.observeTray(force) { tray ->
            // The collector's tray case takes the list in (trayDomain, the login, updateState),
            // marks its new tasks viewed and ends the loading state. A second updateState here
            // ran the list's end twice: with no task left, two screens were popped.
            TrayPendingCollector(this).syncPending(tray)
        }
    }

    /**
     * Both UI states are cleared after navigating, so no sheet or dialog stays set behind the
     * opened screen.
     */
    fun openLink(string: String) {
        router.openDeeplink(string)
        bottomSheetState.value = null
        dialogState.value = null
    }

    /**
     * Rebuilds the tray UI state from the loaded tray and the current processing buttons.
     */
    fun updateState() {
        // Returns without touching the state until both the tray and the login are known.
        val tray = trayDomain ?: return
        val login = userLogin ?: return

        // Function references are taken once and captured by each row's lambdas.
        val tapTask = ::onTapTask
        val tapTracker = ::onTapTracker
        val approveTask = ::onApproveTask
        val rejectTask = ::onRejectTask
        val postponeTask = ::onPostponeTask
        val headerTap = ::onHeaderTap
        val tapPerson = ::onTapPerson
        val tapUrl = ::onTapURL
        val tapAll = ::onTapAll
        val tapPersonWithDeputies = ::onTapPersonWithDeputies
        val tapApproversList = ::onTapApproversList

        val mapper = trayStateMapper
        val header = AppHelpers.resourceText(UiResources.trayTitle)

        // Produces one section per service, in the service order.
        val sections = tray.services.map { section ->
            val localeProvider = mapper.localeProvider
            // useAlternate true picks the En texts; otherwise the Ru texts are used, here and for
            // each task.
            val title = if (localeProvider.useAlternate()) section.titleEn else section.titleRu
            // A section is hot when any of its tasks has a deadline.
            val hasPending = section.tasks.any { it.deadline != null }
            val tasks = section.tasks
            // An empty section gets no count label; three tasks give "3".
            val totalTasksLabel = if (tasks.size == 0) null else tasks.size.toString()
            // The "all" handler exists only for more than one task, a non-null link and a slug
            // other than "office-maps"; a single task gives null.
            val onTapHeader = if (tasks.size > 1 && section.link != null && section.sourceSlug != "office-maps") {
                { tapAll(section.sourceSlug, section.link) }
            } else {
                null
            }

            // Rows keep the tasks' order.
            val sectionTasks = tasks.mapTo(ArrayList()) { task ->
                val progressBar = processingButtons[task.id]
                val taskName = if (localeProvider.useAlternate()) task.titleEn else task.titleRu
                val descriptionText = if (localeProvider.useAlternate()) task.descriptionEn else task.descriptionRu
                val clock = mapper.clock

                val timeAgoText = task.createdAt?.let { createdAt ->
                    val seconds = (clock.now() - createdAt).toLong(DurationUnit.SECONDS)
                    // Thresholds are a minute, an hour, a day, 30 days and 365 days, with integer
                    // division for the count; 7200 s gives hoursAgo with 2, and 90 s gives
                    // minutesAgo with 1.
                    when {
                        seconds < 60 -> AppHelpers.resourceText(UiResources.justNow)
                        seconds < 3600 -> PluralText(UiResources.minutesAgo, (seconds / 60).toInt(), (seconds / 60).toString())
                        seconds < 86400 -> PluralText(UiResources.hoursAgo, (seconds / 3600).toInt(), (seconds / 3600).toString())
                        seconds < 2592000 -> PluralText(UiResources.daysAgo, (seconds / 86400).toInt(), (seconds / 86400).toString())
                        seconds < 31536000 -> PluralText(UiResources.monthsAgo, (seconds / 2592000).toInt(), (seconds / 2592000).toString())
                        else -> PluralText(UiResources.yearsAgo, (seconds / 31536000).toInt(), (seconds / 31536000).toString())
                    }
                }

                // Both dates use the system time zone; the year is shown only when the deadline
                // falls in another year than today.
                val creationDate = task.deadline?.let { deadline ->
                    val today = clock.now().toLocalDateTime(TimeZone.currentSystemDefault()).date
                    val date = deadline.toLocalDateTime(TimeZone.currentSystemDefault()).date
                    val monthNames = mapper.monthNames
                    if (date.year == today.year) {
                        // monthNumber is 1-based while monthName is given a 0-based index, so
                        // January passes 0.
                        TrayDate(date.dayOfMonth.toString(), monthNames.monthName(date.monthNumber - 1), null)
                    } else {
                        TrayDate(date.dayOfMonth.toString(), monthNames.monthName(date.monthNumber - 1), date.year.toString())
                    }
                }

                // A task without an approval gets no avatar row.
                val inlinePendingText = task.approval?.let { approvement ->
                    val approverMapper = mapper.approverMapper
                    val shownApprovers = ArrayList<AvatarApproverVO>()
                    val groupLabels = ArrayList<ApproverGroupLabel?>()
                    val approverViews = ArrayList<BindingCoroutine>()
                    val stages = approvement.approvers
                    // At most four avatars are shown; the remaining ones are only counted.
                    var hiddenCount = 0
                    // Set once a member of an any-type group falls past the fourth slot.
                    var hasHiddenGroup = false
                    // The last avatar counted as hidden, kept so that a single hidden one can be
                    // shown instead of "+1".
                    var lastHidden: AvatarApproverVO? = null
                    stages.forEachIndexed { index, stage ->
                        val isFinished = approvement.isFinished
                        when (stage) {
                            is TrayApproverGroup -> {
                                val approvers = stage.approvers
                                // An any-type group where someone has already responded collapses
                                // to the first responder as one plain avatar and gets no group
                                // label.
                                if (stage.approvalType is AnyApproverGroupType) {
                                    val responded = approvers.filter { it.approvalType != ApproverStatus.NOT_APPROVED }
                                    if (responded.isNotEmpty()) {
                                        val approver = responded.first()
                                        // Connectors follow every stage except the last one.
                                        val showConnector = !isFinished && index != stages.size - 1
                                        val avatar = approverMapper.map(approver.info, approver.approvalType, approver.deputies, tapPerson, tapPersonWithDeputies, showConnector)
                                        if (shownApprovers.size < 4) {
                                            shownApprovers.add(avatar)
                                        } else {
                                            hiddenCount++
                                            lastHidden = avatar
                                        }
                                        approverViews.add(TrayApproverView(avatar))
                                        // Skips the rest of this stage only; the loop continues
                                        // with the next stage.
                                        return@forEachIndexed
                                    }
                                }
                                // Position in shownApprovers where this group's avatars begin,
                                // used for the label range.
                                val shownBefore = shownApprovers.size
                                val groupAvatars = ArrayList<AvatarApproverVO>()
                                var groupShown = false
                                val type = stage.approvalType
                                approvers.forEachIndexed { approverIndex, approver ->
                                    val showConnector = approverIndex == approvers.size - 1 && !isFinished && index != stages.size - 1
                                    val avatar = approverMapper.map(approver.info, approver.approvalType, approver.deputies, tapPerson, tapPersonWithDeputies, showConnector)
                                    groupAvatars.add(avatar)
                                    if (shownApprovers.size < 4) {
                                        shownApprovers.add(avatar)
                                        groupShown = true
                                    } else {
                                        // Past four avatars, a quorum group counts every hidden
                                        // member, while an any-type group counts at most one and
                                        // only if none of its members was shown. For example, with
                                        // three shown, an any-group of three shows its first
                                        // member, counts none and sets hasHiddenGroup.
                                        when (type) {
                                            is QuorumGroupType -> {
                                                hiddenCount++
                                                lastHidden = avatar
                                            }
                                            is AnyApproverGroupType -> {
                                                if (!groupShown) {
                                                    hiddenCount++
                                                    lastHidden = avatar
                                                    groupShown = true
                                                }
                                                hasHiddenGroup = true
                                            }
                                        }
                                    }
                                }
                                // Groups that start beyond the fourth slot get no label.
                                if (shownBefore < 4) {
                                    // With nothing hidden so far the end is size minus 1:
                                    // shownBefore 1 plus two shown members gives the range (1, 2).
                                    val adjust = if (hiddenCount <= 0 && !hasHiddenGroup) 1 else 0
                                    val groupTitle = when (type) {
                                        is AnyApproverGroupType -> AppHelpers.resourceText(UiResources.anyApproverGroup)
                                        is QuorumGroupType -> AppHelpers.formattedText(UiResources.quorumApproverGroup, type.confirmed, type.total)
                                    }
                                    groupLabels.add(ApproverGroupLabel(groupTitle, shownBefore, shownApprovers.size - adjust))
                                }
                                val showConnector = !isFinished && index != stages.size - 1
                                // The full group view, with every member, goes into the sheet list
                                // however many of its members are visible.
                                approverViews.add(TrayGroupApproverView(groupAvatars, type, showConnector))
                            }
                            is TrayIndividualApprover -> {
                                val showConnector = !isFinished && index != stages.size - 1
                                val avatar = approverMapper.map(stage.info, stage.approvalType, stage.deputies, tapPerson, tapPersonWithDeputies, showConnector)
                                approverViews.add(TrayApproverView(avatar))
                                // Same four-slot rule as above: extra individuals are counted and
                                // remembered as lastHidden.
                                if (shownApprovers.size < 4) {
                                    shownApprovers.add(avatar)
                                } else {
                                    hiddenCount++
                                    lastHidden = avatar
                                }
                            }
                        }
                    }
                    // Gives "+N" when N avatars were counted as hidden, MoreApprovers when none
                    // were counted but a group was cut, and no counter otherwise.
                    var counter = if (hiddenCount == 0) {
                        if (hasHiddenGroup) MoreApprovers else null
                    } else {
                        Counter("+$hiddenCount")
                    }
                    val hidden = lastHidden
                    // Five individual approvers give four shown and one hidden, so all five are
                    // shown and the counter is dropped.
                    if (hiddenCount == 1 && !hasHiddenGroup && hidden != null) {
                        shownApprovers.add(hidden)
                        counter = null
                    }
                    // The row is dropped when the only avatar is the current user. An empty list
                    // still builds a row, because login is non-null here.
                    if (shownApprovers.size < 2 && shownApprovers.firstOrNull()?.personInfo?.login == login) {
                        null
                    } else {
                        // The counter tap passes every stage view, hidden ones included.
                        Individual(shownApprovers, counter, { tapApproversList(approverViews) }, groupLabels, approverViews)
                    }
                }

                // Each action handler exists only when the task's ctaTypes contain that action,
                // and is null otherwise.
                val onClick = if (task.ctaTypes.any { it == TrayTaskAction.CLICK }) {
                    { tapTask(task) }
                } else {
                    null
                }
                // Always set; onTapTracker itself ignores tasks without a tracker.
                val onTapTracker = { tapTracker(task) }
                val onApproveTask = if (task.ctaTypes.any { it == TrayTaskAction.APPROVE }) {
                    { approveTask(task) }
                } else {
                    null
                }
                val onRejectTask = if (task.ctaTypes.any { it == TrayTaskAction.REJECT }) {
                    { rejectTask(task) }
                } else {
                    null
                }
                val onPostponeTask = if (task.ctaTypes.any { it == TrayTaskAction.POSTPONE }) {
                    { postponeTask(task) }
                } else {
                    null
                }

                TrayListSectionItem(
                    title = taskName,
                    isNew = task.isNew,
                    description = descriptionText,
                    date = timeAgoText,
                    deadline = creationDate,
                    approverVO = inlinePendingText,
                    tracker = task.tracker,
                    processingButton = progressBar,
                    onTap = onClick,
                    onTapURL = tapUrl,
                    onTapTracker = onTapTracker,
                    onApprove = onApproveTask,
                    onReject = onRejectTask,
                    onPostpone = onPostponeTask
                )
            }

            TrayListSection(
                sectionTitle = title,
                isHot = hasPending,
                eventsCount = totalTasksLabel,
                expandByDefault = tasks.size < 7 || tray.services.size == 1,
                allButtonHandle = onTapHeader,
                headerTap = { expanded -> headerTap(expanded, section.sourceSlug) },
                items = sectionTasks
            )
        }

        // The new state is published before the counters are updated.
        trayState.value = TrayUiState(header, sections)

        totalTaskCount = tray.services.size
        pendingCount = tray.services.flatMap { it.tasks }.size

        // Holds when there are no sections or every section is empty.
        if (pendingCount == 0) {
            router.popScreen()
        }
    }
    /**
     * Reads the tray anew (the actions' reload after a decision); [showLoading] shows the loading
     * state until the list is in.
     */
    suspend fun fetchTasks(showLoading: Boolean) {
        // False leaves the current loading state untouched.
        if (showLoading) isLoading.value = true
        loadTray(force = true)
    }

    /** A task's row opens the task's link; a task without one is ignored. */
    override fun onTapTask(task: TrayTaskDomain) {
        val link = task.link ?: return
        router.openDeeplink(link)
    }

    /** The tracker line opens the task's issue, when the task has one. */
    override fun onTapTracker(task: TrayTaskDomain) {
        val tracker = task.tracker ?: return
        onTapURL(tracker)
    }

    /**
     * Postpone is tracked as COMPLETING; the three overrides differ only in the state passed.
     */
    override fun onApproveTask(task: TrayTaskDomain) = decide(task, PromptButtonState.APPROVING)

    override fun onRejectTask(task: TrayTaskDomain) = decide(task, PromptButtonState.REJECTING)

    override fun onPostponeTask(task: TrayTaskDomain) = decide(task, PromptButtonState.COMPLETING)

    /**
     * The row's button shows progress at once; then the decision is sent. A failure keeps the list
     * (only the button comes back) and says so; a success reads the list anew.
     */
    private fun decide(task: TrayTaskDomain, button: PromptButtonState) {
        // The rebuild shows the pressed state at once, before the action starts.
        processingButtons[task.id] = button
        updateState()
        // Runs in viewModelScope, so it is cancelled together with the view model.
        viewModelScope.launch {
            val result = when (button) {
                PromptButtonState.APPROVING -> taskActions.approve(task)
                PromptButtonState.REJECTING -> taskActions.reject(task)
                PromptButtonState.COMPLETING -> taskActions.postpone(task)
            }
            // Removed before both branches, so each following rebuild shows the button in its
            // normal state again.
            processingButtons.remove(task.id)
            // On failure the list is rebuilt from the tray already held, and a toast chosen by
            // action is posted.
            if (result.isFailure) {
                updateState()
                toastManager.post(
                    when (button) {
                        PromptButtonState.APPROVING -> UiResources.stringRef218
                        PromptButtonState.REJECTING -> UiResources.stringRef219
                        PromptButtonState.COMPLETING -> UiResources.stringRef220
                    },
                    null
                )
            } else {
                // On success the list is reloaded with the loading state, then a confirmation is
                // posted; postpone posts none.
                fetchTasks(showLoading = true)
                when (button) {
                    PromptButtonState.APPROVING -> toastManager.post(UiResources.stringRef215, null)
                    // The confirmation text depends on whether the task has a tracker.
                    PromptButtonState.REJECTING ->
                        toastManager.post(if (task.tracker != null) UiResources.stringRef217 else UiResources.stringRef216, null)
                    PromptButtonState.COMPLETING -> Unit
                }
            }
        }
    }

    /** A section title only folds or unfolds its section, which the screen keeps. */
    override fun onHeaderTap(expanded: Boolean, serviceId: String) = Unit

    /** An approver's avatar opens the person's staff page. */
    override fun onTapPerson(login: String?) {
        if (login == null) return
        // trimEnd drops every trailing slash from the base, so exactly one slash precedes the
        // login; a null login does nothing.
        openLink("${apiConfig.urls.staff.toString().trimEnd('/')}/$login")
    }

    /** A tracker key opens its issue: the tracker's address, a slash, then the key ("ABC-1"). */
    override fun onTapURL(url: String) {
        openLink("${apiConfig.urls.tracker.toString().trimEnd('/')}/$url")
    }

    /** A section's "all" link opens the service's list of all its tasks. */
    override fun onTapAll(serviceId: String, url: String?) {
        // Ignores a null url; the header handler built in updateState always passes a non-null
        // link.
        if (url != null) openLink(url)
    }

    /** An approver with deputies opens the sheet of the approver and the deputies. */
    override fun onTapPersonWithDeputies(approver: AvatarApproverVO) {
        // A null deputies list becomes an empty one; this opens through dialogState, not
        // bottomSheetState.
        dialogState.value = TraySheetDelegationViewVO(approver, approver.deputies.orEmpty())
    }

    /** The avatar row's counter opens the sheet of every approver and group of the task. */
    override fun onTapApproversList(approvers: List<BindingCoroutine>) {
        // Receives the row's full list of stage views, including approvers left out of the avatar
        // row.
        bottomSheetState.value = TraySheetApproveViewVO(approvers)
    }
}
