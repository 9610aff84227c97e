/*
 * Keeps a fixed list of service models in a state flow and builds several cold flows from it that
 * rewrite or filter that list. Host overrides from the custom hosts repository are applied first,
 * and each service's visibility is then checked against the current experiments, so
 * visibleServices and officeMapsEnabled see both the override and the filter. Separately, a
 * coroutine started at construction follows the signed-in uid state and, on each emission, hands
 * the current service list to the layout manager. When a uid is present, it refreshes experiments
 * and reloads the layout manager before doing so. The derived flows do no work until collected,
 * and each collector runs its own pipeline.
 */
package app.flow.collect

import android.content.Context
import app.scope.AppScope
import app.experiments.DatabaseHelper
import app.experiments.ExperimentsRepository
import app.layoutmanager.FeatureRepository
import app.coroutine.AuthSessionManager
import app.debug.settings.CustomHostsRepository
import app.services.visibility.PresentationStyle
import app.services.visibility.ServiceChannel
import app.services.visibility.ServiceEntry
import app.services.visibility.ServiceModel
import app.services.visibility.ServiceVisibility
import app.services.visibility.VisibilityFlag
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Only varioqubRepository is kept as a property. authRepository and layoutManagerRepository live
 * on inside the init coroutine, experimentsRepository is used both there and in the flows built
 * below, and customHostsRepository is used only in those flows.
 */
class ServiceCatalog(
    experimentsRepository: ExperimentsRepository,
    context: Context,
    varioqubRepository: DatabaseHelper,
    authRepository: AuthSessionManager,
    customHostsRepository: CustomHostsRepository,
    layoutManagerRepository: FeatureRepository,
    applicationCoroutineScope: AppScope,
) {

    /**
     * Exposes the varioqubRepository argument to callers under this name.
     */
    val varioqub: DatabaseHelper = varioqubRepository

    /**
     * Single source of the catalog, seeded with SERVICES, and every derived flow below starts from
     * it. As a StateFlow it holds one current list and does not re-emit a value equal to the
     * current one. Anyone holding this public property can replace the list, and the derived flows
     * then emit from the new one.
     */
    val servicesState: MutableStateFlow<List<ServiceModel>> = MutableStateFlow(SERVICES)

    /**
     * Same instance as servicesState, typed as read-only, so a collector gets the current list at
     * once on subscribing and then each change.
     */
    val servicesFlow: StateFlow<List<ServiceModel>> = servicesState

    /**
     * Declared after servicesState, so that property is already initialized when the launched
     * coroutine reads its value. The properties declared below this block are not touched by the
     * coroutine.
     */
    init {
        // Runs on Dispatchers.Default inside the application scope, so the collection outlives any
        // screen and stops only when that scope is cancelled. Each ServiceCatalog instance starts
        // its own collector.
        applicationCoroutineScope.launch(Dispatchers.Default) {
            // Each emission is handled to completion before the next is processed, so the refresh,
            // reload and update for one uid state never interleave with those for another.
            authRepository.uidPresenceState.collect {
                // Signed in: the experiments are fetched (as the first commit's other start-up does on
                // the signed-in uid) and the layout manager reads its features from them again.
                if (it != null) {
                    experimentsRepository.refresh()
                    layoutManagerRepository.reload()
                }
                // Runs for every emission, including a null uid, so after signing out the layout
                // manager still receives the list. It gets the raw servicesState value, without
                // host overrides or visibility filtering. A later change to servicesState alone
                // does not call update again; only a new uid emission does.
                layoutManagerRepository.update(servicesState.value)
            }
        }
    }

    // Applies host overrides configured in the debug settings
    val hostsFlow: Flow<List<ServiceModel>> =
        servicesFlow.combine(customHostsRepository.customHostsFlow) { services, customHosts ->
            services.map { service ->
                customHosts[service.key]?.let { service.copy(mainHost = it) } ?: service
            }
        }

    /**
     * combine waits until both hostsFlow and experimentsFlow have emitted once, then recomputes
     * whenever either side emits. filter keeps list order, so with no overrides the result is
     * SERVICES in order, minus each entry whose visibility rejects the current experiments.
     */
    val visibleServices: Flow<List<ServiceModel>> =
        hostsFlow.combine(experimentsRepository.experimentsFlow) { services, experiments ->
            services.filter { it.visibility.isVisible(experiments) }
        }

    /**
     * drop(1) skips the first combined list for each collector. A subscriber therefore hears only
     * about lists produced later, for example after an experiments update or a change to a host
     * override.
     */
    val visibleServicesFlow: Flow<List<ServiceModel>> = visibleServices.drop(1)

    /**
     * Keeps entries whose pushSettings is set. It reads servicesFlow directly, so host overrides
     * and visibility play no part here.
     */
    val filteredServices: Flow<List<ServiceModel>> =
        servicesFlow.map { services -> services.filter { it.pushSettings != null } }

    /**
     * Complement of filteredServices: each catalog entry lands in exactly one of the two lists,
     * and an entry with null pushSettings appears only here.
     */
    val filteredServicesAlt: Flow<List<ServiceModel>> =
        servicesFlow.map { services -> services.filter { it.pushSettings == null } }

    /**
     * The services a flag governs ("byFlag"), as the debug menu's experiments page lists them.
     */
    val experimentsSource: Flow<List<ServiceModel>> =
        hostsFlow.map { services -> services.filter { it.visibility.type == VisibilityFlag.BY_FLAG } }

    /**
     * Whether the office maps service ("office-maps") is shown: links to the old staff map then
     * open as office maps links (the calendar web view's links).
     */
    val officeMapsEnabled: Flow<Boolean> =
        visibleServices.map { services -> services.any { it.key == "office-maps" } }

    companion object {

        /**
         * Eight entries, and every derived flow keeps this order because map and filter never
         * reorder. Five are marked VisibilityFlag.YES and three VisibilityFlag.NO. Only the ok and
         * calendar entries carry a channel, whose events each pair a key with a Russian and an
         * English settings title.
         */
        val SERVICES = listOf(

            ServiceModel(
                id = "staff",
                name = "Профиль",
                nameEn = "Profile",
                iconRes = 0x7F080433,
                host = "staff.corp.example",
                path = "",
                visibility = ServiceVisibility(VisibilityFlag.YES),
                presentationStyle = PresentationStyle.NAVIGATION_STACK,
                paths = listOf(
                    "/_",
                    "/_gap_admin",
                    "/_settings",
                    "/api",
                    "/admin",
                    "/center",
                    "/whistlah",
                    "/keys",
                    "/photo",
                    "/avatar",
                    "/groups",
                    "/reports",
                    "/common",
                    "/audit",
                    "/oauth",
                    "/sendspam",
                    "/achievery",
                    "/echo_picture",
                    "/celery",
                    "/handle",
                    "/error",
                    "/gap",
                    "/chart",
                    "/card_order",
                    "/loan",
                    "/map",
                    "/preprofile",
                    "/money",
                    "/payslip",
                    "/benefits",
                    "/headcount",
                    "/bp-selector",
                    "/rfid",
                    "/innerhire",
                    "/settings",
                    "/lenta",
                    "/dismissal",
                    "/achievements",
                    "/proposal",
                    "/proposals",
                    "/credit-management",
                    "/food",
                    "/wish-form",

                    "/persons",
                    "/persons2",

                    "/offices",

                    "/filter",
                    "/filters",

                    "/yteam-app",
                    "/informer-route",
                    "/departments"
                )
            ),

            ServiceModel(
                id = "discounts",
                name = "Скидки",
                nameEn = "Benefits",
                iconRes = 0x7F080134,
                host = "discounts.corp.example",
                visibility = ServiceVisibility(VisibilityFlag.YES),
                presentationStyle = PresentationStyle.SHEET,
                path = "",
                paths = emptyList()
            ),

            ServiceModel(
                id = "events",
                name = "События",
                nameEn = "Events",
                iconRes = 0x7F080147,
                host = "events.corp.example",
                visibility = ServiceVisibility(VisibilityFlag.YES),
                presentationStyle = PresentationStyle.SHEET,
                path = "",
                paths = emptyList()
            ),

            ServiceModel(
                id = "ok",
                name = "ОК",
                nameEn = "OK",
                iconRes = 0x7F0802C1,
                host = "ok.corp.example",
                visibility = ServiceVisibility(VisibilityFlag.YES),
                presentationStyle = PresentationStyle.NAVIGATION_STACK,
                path = "",
                paths = emptyList(),
                channel = ServiceChannel(
                    tag = "ok",
                    events = listOf(
                        ServiceEntry(
                            key = "ApprovementFinishedAppNotification",
                            settingsTitleRu = "Согласование завершено",
                            settingsTitleEn = "Approval process finished",
                        ),
                        ServiceEntry(
                            key = "ApprovementRequiredAppNotification",
                            settingsTitleRu = "Новое согласование",
                            settingsTitleEn = "New approval",
                        ),
                        ServiceEntry(
                            key = "ApprovementApprovedByResponsibleAppNotification",
                            settingsTitleRu = "Согласовано за вас",
                            settingsTitleEn = "Approved on your behalf",
                        ),
                        ServiceEntry(
                            key = "ApprovementQuestionAppNotification",
                            settingsTitleRu = "Вопрос по согласованию",
                            settingsTitleEn = "Question about approval",
                        ),
                        ServiceEntry(
                            key = "ApprovementReminderAppNotification",
                            settingsTitleRu = "Незавершенные согласования",
                            settingsTitleEn = "Ending approvals",
                        )
                    )
                )
            ),

            ServiceModel(
                id = "office-maps",
                name = "Карты офисов",
                nameEn = "Office Maps",
                iconRes = 0x7F0802F6,
                host = "office-maps.corp.example",
                visibility = ServiceVisibility(VisibilityFlag.YES),
                presentationStyle = PresentationStyle.NAVIGATION_STACK,
                path = "",
                paths = emptyList()
            ),

            ServiceModel(
                id = "calendar",
                name = "Календарь",
                nameEn = "Calendar",
                iconRes = null,
                host = "calendar.corp.example",
                visibility = ServiceVisibility(VisibilityFlag.NO),
                presentationStyle = PresentationStyle.NAVIGATION_STACK,
                path = "",
                paths = emptyList(),
                channel = ServiceChannel(
                    tag = "calendar",
                    events = listOf(
                        ServiceEntry(
                            key = "calendar-event-created",
                            settingsTitleRu = "Встреча создана",
                            settingsTitleEn = "Event created"
                        ),
                        ServiceEntry(
                            key = "calendar-event-updated",
                            settingsTitleRu = "Встреча изменена",
                            settingsTitleEn = "Event updated"
                        ),
                        ServiceEntry(
                            key = "calendar-event-deleted",
                            settingsTitleRu = "Встреча удалена",
                            settingsTitleEn = "Event deleted"
                        ),
                        ServiceEntry(
                            key = "calendar-meeting-reminder",
                            settingsTitleRu = "Напоминание о встрече",
                            settingsTitleEn = "Meeting reminder"
                        ),
                        ServiceEntry(
                            key = "calendar-not-meeting-reminder",
                            settingsTitleRu = "Напоминание о событии",
                            settingsTitleEn = "Event reminder"
                        )
                    )
                )
            ),

            ServiceModel(
                id = "forms",
                name = "Формы",
                nameEn = "Forms",
                iconRes = null,
                host = "forms.corp.example",
                path = "/surveys",
                visibility = ServiceVisibility(VisibilityFlag.NO),
                presentationStyle = PresentationStyle.SHEET,
                paths = listOf("/admin")
            ),

            ServiceModel(
                id = "officeMaps",
                name = "Карта",
                nameEn = "Map",
                iconRes = null,
                host = "staff.corp.example",
                path = "/map",
                visibility = ServiceVisibility(VisibilityFlag.NO),
                presentationStyle = PresentationStyle.SHEET,
                paths = emptyList()
            )
        )
    }
}
