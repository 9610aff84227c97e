/*
 * Runs one of many actions on a bound receiver, chosen by actionId, each time invoke() is called
 * with no arguments. Each branch casts receiver to the type that action needs: a database helper,
 * an activity, a presenter, custom tabs, or one of the gap, browser, web view, main and debug view
 * models. The id and the receiver must match, because a wrong pairing makes the cast throw
 * ClassCastException. Branch 0 returns the writable database, and every other branch returns the
 * value read from C_2.a. Several ids run the same code, and any id not listed explicitly falls
 * through to the debug onboarding-dialog branch.
 */
package com.yandex.passport.internal.database

import Sd.E_2
import Vd.q0_2
import analytics.EventCategory
import analytics.Platform
import androidx.lifecycle.viewModelScope
import assessment.AssessmentRepository
import app.bridge2.BridgeEventType
import browser.BrowserUiState
import com.yandex.passport.internal.ui.base.BaseActivity
import com.yandex.passport.sloth.ui.SlothPresenter
import customtabs.CustomTabsHelper
import app.debugmenu.DebugResetViewModel
import app.gap.GapEditViewModel
import app.gap.GapScreenModel
import app.gap.LoadOfficesLambda
import app.gap.SelectOfficeViewModel
import gapmodel.GapWork
import app.gap.model.OfficeWork
import app.gap.model.RemoteWork
import gaptracking.logGapAction
import app.norvalio.DefaultState
import app.norvalio.LoadedState
import hc.C_2
import ic.l_2
import kotlin.jvm.internal.j_2
import main.MainViewModel
import main.OpenTrayLambda
import toast.ToastMessage
import wc.a_2
import auth.webview.BrowserViewModel
import webview.ReloadLambda
import webview.SendJsEventLambda
import auth.webview.WebViewViewModel

/**
 * Bound function reference that runs one of several receiver actions, selected by [actionId].
 */
class ReceiverActionFunction(
    arity: Int,
    receiver: Any?,
    ownerClass: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
    val actionId: Int
): a_2, j_2(
    arity, flags, ownerClass, receiver, name, signature
) {

    /**
     * Uses only the receiver and the actionId fixed at construction, so calls do not depend on one
     * another.
     */
    override fun invoke(): Any {
        // Both platform constants are built on every call, but only ids 22, 23, 25 and 26 use
        // them, passing Android then iOS as a two-element array to l_2.O0.
        val iosPlatform = Platform.IOS
        val androidPlatform = Platform.ANDROID
        // Returned by every branch except id 0.
        val unit = C_2.a

        when (actionId) {
            // Id 0 is the only branch whose result is not the shared unit value.
            0 -> return (receiver as DatabaseHelper).getWritableDatabase()
            1 -> {
                (receiver as BaseActivity).closeKeyboard()
                return unit
            }
            2 -> {
                (receiver as SlothPresenter).resultListener.onResult(2)
                return unit
            }
            // Ids 3 and 4 run the same dismiss call.
            3 -> {
                (receiver as CustomTabsHelper).dismiss()
                return unit
            }
            4 -> {
                (receiver as CustomTabsHelper).dismiss()
                return unit
            }
            // Ids 5, 6 and 7 all run the same subscribe call.
            5 -> {
                (receiver as GapEditViewModel).subscribe()
                return unit
            }
            6 -> {
                (receiver as GapEditViewModel).subscribe()
                return unit
            }
            7 -> {
                (receiver as GapEditViewModel).subscribe()
                return unit
            }
            8 -> {
                val viewModel = receiver as GapEditViewModel

                val stateFlow = viewModel._uiState
                // Nothing is written unless the state is LoadedState and its actions config is
                // DefaultState. Any other state leaves the flow untouched and still returns unit.
                if (stateFlow.value is LoadedState) {
                    val content = stateFlow.value as LoadedState
                    val contentUi = content.contentUi
                    val actionsConfig = contentUi.actionsConfig
                    if (actionsConfig is DefaultState) {
                        // The cast throws if gapId holds anything other than a GapWork.
                        val work = viewModel.gapId.value as GapWork
                        // Button layout depends on whether the gap has a periodic gap id
                        val isPeriodic = if (work is RemoteWork) {
                            work.periodicGapId != null
                        } else {
                            work is OfficeWork && work.periodicGapId != null
                        }

                        // Example: a RemoteWork with periodicGapId set gives isPeriodic true, so
                        // the copy button is hidden but marked primary. A GapWork that is neither
                        // RemoteWork nor OfficeWork counts as non-periodic, so the button is shown
                        // and is not primary.
                        val data = actionsConfig.data.copy(
                            showCopyButton = !isPeriodic,
                            isCopyButtonPrimary = isPeriodic
                        )
                        val result = contentUi.copy(actionsConfig = DefaultState(data))

                        // A new LoadedState is built from copies and handed back to the same
                        // _uiState flow, with null as the first argument.
                        stateFlow.l(null, LoadedState(result))
                    }
                }
                return unit
            }
            // Ids 9 and 10 run the same refresh.
            9 -> {
                (receiver as GapEditViewModel).refreshLoadedDetails()
                return unit
            }
            10 -> {
                (receiver as GapEditViewModel).refreshLoadedDetails()
                return unit
            }
            11 -> {
                val screenModel = receiver as GapScreenModel
                val analytics = screenModel.reporter
                // When recordId is null, true is passed as the second logGapAction argument,
                // otherwise false. All other arguments are the same, and in both cases the screen
                // navigates back after logging.
                val isEditCard = screenModel.recordId == null
                if (isEditCard) {
                    logGapAction(
                        analytics,
                        true,
                        "select_gap_screen",
                        "back",
                        true
                    )
                } else {
                    logGapAction(
                        analytics,
                        false,
                        "select_gap_screen",
                        "back",
                        true
                    )
                }
                screenModel.navigator.back()
                return unit
            }
            12 -> {
                val viewModel = receiver as SelectOfficeViewModel
                // Unlike id 11, the second argument here is fixed at true.
                logGapAction(
                    viewModel.tracker,
                    true,
                    "select_office_screen",
                    "back",
                    true
                )
                viewModel.navigator.back()
                return unit
            }
            13 -> {

                // This local shadows the inherited receiver with its cast form.
                val receiver = receiver as SelectOfficeViewModel
                // Loading is not done inline. A LoadOfficesLambda bound to this view model goes to
                // E_2.A with its viewModelScope, the same pattern used by ids 14, 16 and 25.
                E_2.A(receiver.viewModelScope, null, null, LoadOfficesLambda(receiver, null), 3)
                return unit
            }
            14 -> {
                val viewModel = receiver as BrowserViewModel
                // Both casts throw if _visibilityState holds a different shape.
                val st = (viewModel._visibilityState.a as q0_2).value as BrowserUiState
                // The page handles the back button itself only when it asked to
                if (st.interceptsBack != true) {
                    viewModel.openCurrentScreen()
                    return unit
                }

                // Otherwise the tap is forwarded to the page as a HEADER_BUTTON_TAPPED event with
                // action 'back', and the script built here is handed to SendJsEventLambda.
                val script = viewModel.invokeJsCallback(
                    BridgeEventType.HEADER_BUTTON_TAPPED,
                    "{ data: { action: 'back' } }"
                )
                E_2.A(viewModel.viewModelScope, null, null, SendJsEventLambda(viewModel, script, null), 3)
                return unit
            }
            15 -> {
                // Id 15 always navigates, while id 14 may leave the back action to the page.
                val viewModel = receiver as BrowserViewModel
                viewModel.openCurrentScreen()
                return unit
            }
            16 -> {
                (receiver as BrowserViewModel).let {
                    // Without an active auth flow, a toast is queued and nothing reloads.
                    // _pendingRequests keeps its value in that case.
                    if (!it.authRepository.isAuthFlowActive()) {
                        it.toastManager.messages.j(ToastMessage(2131951840, 0))
                        return unit
                    }
                    // Pending requests are reset to false before ReloadLambda is scheduled.
                    it._pendingRequests.l(null, false)
                    E_2.A(it.viewModelScope, null, null, ReloadLambda(it, null), 3)
                }
                return unit
            }
            17 -> {
                (receiver as BrowserViewModel).let {
                    // This is the same reset as id 16, but with no reload, and it also clears
                    // retPath.
                    it._pendingRequests.l(null, false)
                    it.retPath = null
                }
                return unit
            }
            // Ids 18, 19 and 20 run the same network check and load.
            18 -> {
                (receiver as WebViewViewModel).checkNetworkAndLoad()
                return unit
            }
            19 -> {
                (receiver as WebViewViewModel).checkNetworkAndLoad()
                return unit
            }
            20 -> {
                (receiver as WebViewViewModel).checkNetworkAndLoad()
                return unit
            }
            21 -> {
                (receiver as MainViewModel).refresh(true)
                return unit
            }
            22 -> {
                // The "not now" event is reported before the next prompt time is stored.
                val viewModel = receiver as MainViewModel
                viewModel.eventSink.reportEvent(
                    "home_estimate_not_now_click", "home",
                    EventCategory.BASE,
                    "Тап на Не сейчас в оценке приложения",
                    l_2.O0(arrayOf(androidPlatform, iosPlatform))
                )
                // The cast throws if assessmentHolder is not an AssessmentRepository.
                val holder = viewModel.assessmentHolder as AssessmentRepository
                val instant = holder.clock.a()
                val delay = ze.l_2.W(3, Pd.c_2.DAYS)

                // The long stored under ASSESSMENT_KEY comes from the clock's current reading
                // combined with the delay built from 3 and DAYS.
                holder.settings.storage.putLong("ASSESSMENT_KEY", instant.c(delay).d())
                return unit
            }
            23 -> {
                val receiver = receiver as MainViewModel
                // The rating tap is reported before the survey link opens.
                receiver.eventSink.reportEvent(
                    "home_estimate_click",
                    "home",
                    EventCategory.BASE,
                    "Тап на кнопку оценки приложения",
                    l_2.O0(arrayOf(androidPlatform, iosPlatform))
                )
                receiver.navigator.openLink("https://forms.example/ext/surveys/13696180/")
                return unit
            }
            24 -> {
                (receiver as MainViewModel).let {
                    // Only the ready flag is touched here. Nothing else in the view model changes.
                    val stateFlow = it._readyFlow
                    stateFlow.l(null, false)
                }
                return unit
            }
            25 -> {

                val receiver = receiver as MainViewModel

                // The tray tap is reported first, then OpenTrayLambda goes to E_2.A with the view
                // model's scope.
                receiver.eventSink.reportEvent(
                    "home_tray_click",
                    "home",
                    EventCategory.BASE,
                    "Тап на tray на главной",
                    l_2.O0(arrayOf(androidPlatform, iosPlatform))
                )
                E_2.A(receiver.viewModelScope, null, null, OpenTrayLambda(receiver, null), 3)
                return unit
            }
            26 -> {
                val receiver = receiver as MainViewModel
                receiver.eventSink.reportEvent(
                    "home_sign_click",
                    "home",
                    EventCategory.BASE,
                    "Тап на документы на главной",
                    l_2.O0(arrayOf(androidPlatform, iosPlatform))
                )
                // The documents tap is reported before the sign link opens.
                receiver.navigator.openLink("example://sign")
                return unit
            }
            27 -> {
                (receiver as DebugResetViewModel).isLayoutDialogShown.value = true
                return unit
            }
            28 -> {
                (receiver as DebugResetViewModel).isAssessmentDialogShown.value = true
                return unit
            }
            else -> {
                (receiver as DebugResetViewModel).isOnboardingDialogShown.value = true
                return unit
            }
        }
    }
}
