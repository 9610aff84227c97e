/*
 * Routes values from many flows through one FlowCollector: the constructor's kind picks a branch
 * in emit, and target is cast to whatever that branch acts on. Each instance must therefore be
 * built with a matching kind and target, or the first emission throws ClassCastException. Most
 * branches push the emitted value into Compose state, a view model, an activity or a fragment.
 * Kinds 7, 19, 20, 23 and 25 hand the value to a separate collector class. Any kind outside 0 to
 * 25 falls to buildItems, and kind 2 runs syncPending.
 */
package app.sync2

import tracking.AnalyticsError
import tracking.Platform
import app.flow.collect.ServiceCatalog
import search.dto.ItemListResponse
import app.common.ServiceCatalogEvent
import app.navigation.Deeplink
import app.events.UiEvent
import app.logging.Severity
import app.login.LoginViewModel
import app.main.MainViewModelContract
import app.navigation.Navigator as SearchPresenter
import app.notifications.NotificationDependencies
import app.notifications.showNotification
import app.notifications.XivaSubscriber
import app.debugmenu.NotificationsViewModel
import app.messaging.NotificationRequest
import app.messaging.MessagingTokenType as PushProvider
import app.messaging.MessagingToken as PushToken
import app.search.SearchViewModel
import listitems.ExpandableGroup
import listitems.NamedFlagItem
import app.subscriptions.DisabledEvents
import app.banner.TrayViewModel
import tray.domain.TrayDomain
import app.video.VideoPlaybackHolder
import auth.webview.WebViewViewModel
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import com.yandex.passport.internal.analytics.O_2
import com.yandex.passport.internal.ui.SocialBindActivity
import com.yandex.passport.internal.ui.account_upgrade.AccountUpgraderActivity
import com.yandex.passport.internal.ui.bouncer.model.o0_2
import com.yandex.passport.internal.ui.challenge.delete.DeleteForeverActivity
import com.yandex.passport.internal.ui.domik.DomikActivity
import com.yandex.passport.internal.ui.domik.y_2
import com.yandex.passport.internal.ui.domik.z_2
import com.yandex.passport.internal.ui.router.A_2
import com.yandex.passport.internal.ui.router.B_2
import com.yandex.passport.internal.ui.router.GlobalRouterActivity
import com.yandex.passport.internal.ui.router.LoginRouterActivity
import java.util.EnumSet
import java.util.HashSet
import java.util.UUID
import java.util.concurrent.atomic.AtomicReference

// One collector for many flows: `kind` selects the handler, `target` is the object it acts on.
class EventCollector(
    val kind: Int,
    val target: Any,
) : FlowCollector<Any?> {

    /**
     * Handles kind 2. It resets fetchTasksState to false before anything else, so the flag is
     * cleared even when domain is null and the method returns early. Only tasks flagged isNew,
     * across all services, go to approvalService. A failed result is only logged at ERROR severity
     * and never thrown, so the collecting flow keeps running.
     */
    suspend fun syncPending(domain: TrayDomain?) {
        val vm = target as TrayViewModel
        vm.fetchTasksState.value = false
        if (domain == null) return

        val user = vm.userRepository.currentUser()
        val login = user?.login.orEmpty()
        vm.trayDomain = domain
        vm.currentUserLogin = login
        // Both trayDomain and currentUserLogin are set before this call, so the refresh sees the
        // new domain and login together; with no current user the login is an empty string.
        vm.updateState()

        val all = ArrayList<Any?>()
        domain.services.flatMapTo(all) { it.tasks }
        // For example, services holding tasks [new, old] and [new] give two pending tasks; with no
        // new tasks at all, nothing is sent for approval.
        val pending = domain.services.flatMap { it.tasks }.filter { it.isNew }
        if (pending.isEmpty()) return

        val result = vm.approvalService.approve(pending)
        if (result.isFailure) {
            vm.eventLogger.log(UiEvent.SYNC_FAILED, Severity.ERROR)
        }
    }

    /**
     * Handles every unlisted kind. The set holds the keys that are switched off, both service tags
     * and event keys. It takes the first value of filteredServices, suspending until one is
     * available, and replaces notificationsEnabled.value with one ExpandableGroup per service, in
     * the same order.
     */
    suspend fun buildItems(set: Set<String>) {
        val vm = target as NotificationsViewModel
        val services = vm.servicesRepository.filteredServices.first()
        val groups = services.map { service ->
            val ui = vm.serviceFormatter.format(service)
            val tag = service.pushSettings?.tag.orEmpty()
            val events = ui.pushSettings?.events ?: emptyList()
            // A service whose tag is in the set is disabled and cannot expand. An enabled service
            // expands only when it has events. For example, a listed tag with three events gives
            // isEnabled false and isExpandable false, but its three event items are still built.
            val contains = set.contains(tag)
            val isEnabled = !contains
            // The lambda captures isEnabled as it was when the groups were built, so a toggle
            // reports that snapshot until the list is rebuilt.
            val onToggle = { vm.onServiceToggled(tag, isEnabled) }
            val isExpandable = !contains && events.isNotEmpty()
            // Each event item is checked unless its key is in the set, and its toggle passes the
            // same set instance it was built from.
            val items = events.map { event ->
                NamedFlagItem(event.title, !set.contains(event.key), { vm.onEventToggled(event, set) })
            }
            ExpandableGroup(ui.title, isEnabled, onToggle, isExpandable, items)
        }
        vm.notificationsEnabled.value = groups
    }

    /**
     * Needed because the casts to MutableState<SlothState>, AtomicReference<Any?>,
     * ProducerScope<Any?> and Set<String> cannot be checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val state = value as SlothState
                val holder = target as MutableState<SlothState>
                holder.value = state
            }
            1 -> {
                val ref = target as AtomicReference<Any?>
                // Only the latest value is kept; each emission overwrites the previous one.
                ref.set(value)
            }
            2 -> syncPending(value as TrayDomain?)
            3 -> {
                val result = value as com.yandex.passport.api.v_2
                val vm = target as LoginViewModel
                // Every result that is not a t_2 is reported as an auth error for both platforms
                // and ends loading. Only a t_2 continues to onLoginSuccess.
                if (result !is com.yandex.passport.api.t_2) {
                    vm.analytics.reportEvent(
                        "auth_error",
                        "login",
                        AnalyticsError(null),
                        "\u041e\u0448\u0438\u0431\u043a\u0430 \u0437\u0430\u043b\u043e\u0433\u0438\u043d\u0430",
                        setOf(Platform.ANDROID, Platform.IOS),
                    )
                    vm.isLoading.value = false
                } else {
                    // Launching in viewModelScope lets emit return without waiting, and the work
                    // is cancelled along with the view model.
                    vm.viewModelScope.launch { vm.onLoginSuccess(result) }
                }
            }
            4 -> {
                // Any Number type is accepted and narrowed to Float before it is passed on.
                val rate = (value as Number).toFloat()
                val holder = target as T0.F0_2
                holder.a.i(rate)
            }
            5 -> {
                val holder = target as VideoPlaybackHolder
                val player = holder.player.value
                // The signal is emitted only when a player exists and its playerState equals 1;
                // otherwise the emission is ignored.
                if (player != null && player.playerState == 1) {
                    holder.owner.events.tryEmit(Unit)
                }
            }
            6 -> {
                val holder = target as Y.p_2
                // The call runs only on API level 34 or newer; on older devices the emission does
                // nothing.
                if (Build.VERSION.SDK_INT >= 34) {
                    holder.o().startStylusHandwriting(holder.b as View)
                }
            }
            7 -> SearchFocusCollector(kind, target).emit(value)
            // send suspends until the producer's channel accepts the value, so this collector
            // passes that channel's backpressure upstream.
            8 -> {
                (target as ProducerScope<Any?>).send(value)
            }
            9 -> {
                val holder = target as c2.N_2
                if (holder.g.A() !is c2.Y_2) {
                    c2.N_2.c(holder, true)
                }
            }
            10 -> {
                val completed = value as com.yandex.passport.internal.ui.account_upgrade.j_2
                val activity = target as AccountUpgraderActivity
                // Only the i_2 and h_2 outcomes are handled; any other subtype does nothing.
                when (completed) {
                    is com.yandex.passport.internal.ui.account_upgrade.i_2 -> activity.B.a(completed.a)
                    is com.yandex.passport.internal.ui.account_upgrade.h_2 -> {
                        // The toast shows the error code, and the same code is then wrapped in r_2
                        // and passed to AccountUpgraderActivity.e.
                        Toast.makeText(activity, "Error " + completed.a, Toast.LENGTH_SHORT).show()
                        AccountUpgraderActivity.e(activity, com.yandex.passport.api.r_2(completed.a))
                    }
                }
            }
            11 -> {
                val event = value as com.yandex.passport.sloth.ui.b_2
                // The log string is built only when logging is enabled. Only a_2.a leads to an
                // action.
                if (R4.a_2.a.isEnabled()) {
                    R4.a_2.c(2, null, 8, "SlothNetworkStatus $event")
                }
                if (event == com.yandex.passport.sloth.ui.a_2.a) {
                    val presenter = target as com.yandex.passport.internal.ui.bouncer.loading.n_2
                    presenter.m.a(o0_2.d)
                } else {
                    event == com.yandex.passport.sloth.ui.a_2.b
                }
            }
            12 -> {
                // Null handles are ignored. Otherwise the slab receives handle.a before it is
                // handed on.
                val handle = value as com.yandex.passport.internal.ui.challenge.delete.q_2?
                if (handle != null) {
                    val activity = target as DeleteForeverActivity
                    val slab = (activity.g() as com.yandex.passport.internal.ui.challenge.delete.i_2).getWebSlab()
                    slab.p(handle.a)
                    (activity.A.value as com.yandex.passport.internal.ui.challenge.q_2).a.b(slab)
                }
            }
            13 -> {
                val isLoading = value as Boolean
                (target as com.yandex.passport.internal.ui.domik.relogin.g_2).c.k(isLoading)
            }
            14 -> {
                val router = value as com.yandex.passport.internal.ui.router.i_2
                val activity = target as GlobalRouterActivity
                // h_2.a logs the cancellation and finishes the activity, j_2 routes go to
                // activity.A, and any other value is ignored.
                if (router == com.yandex.passport.internal.ui.router.h_2.a) {
                    if (R4.a_2.a.isEnabled()) {
                        R4.a_2.c(5, null, 8, "Global Route was cancelled")
                    }
                    activity.finish()
                } else if (router is com.yandex.passport.internal.ui.router.j_2) {
                    activity.A.a(router)
                }
            }
            15 -> {
                val result = value as A_2
                val activity = target as LoginRouterActivity
                val ui: B_2 = activity.z
                // 8 is View.GONE, so the view is hidden and takes no layout space.
                ui.e.visibility = 8
                val reporter: O_2 = activity.B
                // The reporter fields are reset and then refilled from the activity's properties
                // before G.a runs. This order means b ends up as props.l.
                reporter.e = 1
                reporter.b = false
                reporter.c = null
                // Each emission gets a fresh random id.
                reporter.d = UUID.randomUUID().toString()
                val props = activity.A
                reporter.b = props.l
                reporter.g = props.p.i
                reporter.f = props.r
                activity.G.a(result)
            }
            16 -> {
                val step = value as com.yandex.passport.internal.ui.social.u_2
                // r_2.b is ignored in both kinds 16 and 17. The other steps are r_2.c, a t_2
                // launching an activity, an s_2 finishing the flow and r_2.a, checked in that
                // order.
                if (step != com.yandex.passport.internal.ui.social.r_2.b) {
                    val fragment = target as com.yandex.passport.internal.ui.social.k
                    if (step == com.yandex.passport.internal.ui.social.r_2.c) {
                        val activity = com.yandex.passport.internal.ui.social.k.f0(fragment)
                        fragment.o0
                        (activity as SocialBindActivity).f(false)
                    } else if (step is com.yandex.passport.internal.ui.social.t_2) {
                        val info = step.a
                        // info.a builds the Intent from fragment.Z(), and info.b is the request
                        // code that comes back in onActivityResult.
                        fragment.startActivityForResult(info.a(fragment.Z()), info.b)
                    } else if (step is com.yandex.passport.internal.ui.social.s_2) {
                        val activity = com.yandex.passport.internal.ui.social.k.f0(fragment) as SocialBindActivity
                        // -1 is Activity.RESULT_OK.
                        activity.setResult(-1)
                        activity.finish()
                    } else if (step == com.yandex.passport.internal.ui.social.r_2.a) {
                        // Posting defers the i_2 task to a later main-thread turn instead of
                        // running it inside emit. The first argument is 0 here and 1 in kind 17.
                        Handler(Looper.getMainLooper()).post(com.yandex.passport.internal.ui.social.i_2(0, fragment))
                    }
                }
            }
            17 -> {
                val step = value as com.yandex.passport.internal.ui.social.u_2
                if (step != com.yandex.passport.internal.ui.social.r_2.b) {
                    val fragment = target as com.yandex.passport.internal.ui.social.q_2
                    if (step == com.yandex.passport.internal.ui.social.r_2.c) {
                        val activity = fragment.f0()
                        val config = fragment.o0
                        (activity as DomikActivity).H.getDomikRouter().e(false, config, false, null)
                    } else if (step is com.yandex.passport.internal.ui.social.t_2) {
                        val info = step.a
                        fragment.startActivityForResult(info.a(fragment.Z()), info.b)
                    } else if (step is com.yandex.passport.internal.ui.social.s_2) {
                        val account = step.a
                        val activity = fragment.f0() as DomikActivity
                        val reporter = activity.D
                        val params = E.f_2<String, String>(0)
                        val masterAccount = account as com.yandex.passport.internal.m_2
                        // The provider entry is added only when h() is non-null; otherwise the
                        // report carries empty params.
                        if (masterAccount.h() != null) {
                            params.put("provider", u5.k.v(masterAccount.h()!!, false))
                        }
                        reporter.e(2, 8, params)
                        activity.B_3.C()
                        val domikRouter: y_2 = activity.H.getDomikRouter()
                        // An empty EnumSet, so no z_2 value is marked.
                        val skipped = EnumSet.noneOf(z_2::class.java)
                        val request = com.yandex.passport.internal.ui.domik.v_2(account, null, 2, null, null, skipped)
                        domikRouter.f(null, request)
                    } else if (step == com.yandex.passport.internal.ui.social.r_2.a) {
                        Handler(Looper.getMainLooper()).post(com.yandex.passport.internal.ui.social.i_2(1, fragment))
                    }
                }
            }
            18 -> {
                // The string is passed to callback a unchanged.
                val text = value as String
                (target as com.yandex.passport.sloth.t_2).a.invoke(text)
            }
            19 -> NotificationRequestCollector(target).emit(value)
            20 -> PushTokenCollector(target).emit(value)
            // The emitted value is ignored; every emission triggers a reload.
            21 -> (target as WebViewViewModel).reloadAction.invoke()
            22 -> {
                val event = value as ServiceCatalogEvent
                val catalog = target as ServiceCatalog
                // A null data or null items list falls back to defaultItems. For example, an event
                // with data null still fills the catalog with the defaults.
                val items = (event.data as ItemListResponse?)?.items ?: ServiceCatalog.defaultItems
                catalog.catalogItems.value = items
            }
            23 -> LoginRequestCollector(kind, target).emit(value)
            // The emitted value is ignored; every emission requests a refresh with true.
            24 -> (target as MainViewModelContract).requestRefresh(true)
            25 -> DeeplinkOpenCollector(target).emit(value)
            else -> buildItems(value as Set<String>)
        }
    }
}
