/*
 * Receives activity results for LinksHandlingActivity and picks its next step. With callbackType 0
 * the result is a web card state: it may relaunch login, open a url in a browser and report the
 * launch, finish with the selected uid, or finish with the state's own result. A
 * DeeplinkResultEvent with the state and the activity's finishing flag is reported after every one
 * of these branches. With any other callbackType the result comes from the account selector: a
 * success either starts a relogin or finishes with the uid and reports it, and anything else
 * finishes and reports a cancellation.
 */
package com.yandex.passport.internal.links

import android.net.Uri
import browsers.BrowserUtil
import com.yandex.passport.api.AuthSdkApiResult
import com.yandex.passport.api.AuthSdkApiSuccess
import com.yandex.passport.internal.report.AccountSelectionCancelled
import com.yandex.passport.internal.report.AccountSelectionClosed
import com.yandex.passport.internal.report.ClientUidParam
import com.yandex.passport.internal.report.DeeplinkResultEvent
import com.yandex.passport.internal.report.LaunchBrowserEvent
import com.yandex.passport.internal.report.ReportPair
import com.yandex.passport.internal.report.ReportParameter
import com.yandex.passport.internal.report.SliderFinishEvent
import com.yandex.passport.internal.report.StatsReportParam
import com.yandex.passport.internal.ui.sloth.almevo.OpenUrl
import com.yandex.passport.internal.ui.sloth.almevo.Relogin
import com.yandex.passport.internal.ui.sloth.almevo.AlmeVoState
import com.yandex.passport.internal.ui.sloth.almevo.AlmeVoStateMarker
import app.security.AuthSdkArgsReader
import g.ActivityResultListener
import reporting.reportWithParamList
import results.toActivityResult

class GetGapInfoContinuation(
    @JvmField val activity: LinksHandlingActivity,
    // 0 handles the web card result, any other value the account selector result
    @JvmField val callbackType: Int,
) : ActivityResultListener {

    override fun onResult(activityResult: Any) {
        if (callbackType == 0) {
            val result = activityResult as AlmeVoStateMarker
            when (result) {
                AlmeVoState.Initial -> {
                    // Authorization mode
                    activity.loginLauncher.launch(activity.loginProperties)
                }

                is Relogin -> {
                    // Authorization mode for the given account
                    activity.loginLauncher.launch(
                        activity.loginProperties.copy(
                            forceRelogin = result.account,
                        )
                    )
                }

                is OpenUrl -> {
                    // The task is finished before the url is opened, and the view model's data is
                    // still read after this call.
                    activity.finishAndRemoveTask()

                    val viewModel = activity.viewModel
                    val uri = result.url
                    // A null request or payload falls to the else branch below, so the browser
                    // value is 0 and no browser parameter is reported.
                    val requestPayload = viewModel.linkRequestData.value?.payload
                    // Browser that opened the link, looked up by the name in the request payload
                    var launchedBrowser = when (requestPayload) {
                        "YandexBrowser" -> 1
                        "Samsung Internet" -> 15
                        "MobileFirefox" -> 11
                        "EUI" -> 12
                        "MIUI" -> 13
                        "OperaMobile" -> 14
                        "ChromeMobile" -> 8
                        "YandexSearch" -> 4
                        else -> 0
                    }
                    // A missing request or uri still yields a string to parse, so the event is
                    // reported in every case.
                    val deeplink = viewModel.linkRequestData.value?.uri?.toString() ?: ""

                    // Open the url in that browser; it is only reported when the launch succeeded
                    if (!BrowserUtil.launchBrowser(activity, launchedBrowser, uri)) {
                        // For example, payload "EUI" gives 12, but a failed launch resets it to 0,
                        // so only the deeplink pair is reported.
                        launchedBrowser = 0
                    }
                    // listOfNotNull drops the null entry, so the event carries one or two
                    // parameters.
                    reportWithParamList(
                        viewModel.reporter.eventReporter,
                        LaunchBrowserEvent,
                        listOfNotNull<ReportParameter>(
                            ReportPair(Uri.parse(deeplink)),
                            if (launchedBrowser != 0) {
                                ClientUidParam(launchedBrowser, 12)
                            } else {
                                null
                            }
                        )
                    )
                }

                AlmeVoState.Finished -> {
                    // With a selected uid the slider finish is reported and the activity finishes
                    // with that uid; with none, login is launched again instead.
                    activity.selectedUid?.let {
                        activity.reporter.reportWithParams(
                            SliderFinishEvent,
                            ReportPair(it.value.toString(), 3)
                        )
                        activity.finishWithUid(it)
                    } ?: run {
                        activity.loginLauncher.launch(activity.loginProperties)
                    }
                }

                else -> {
                    // Every other state closes the activity with the result code and data that the
                    // state converts to.
                    activity.reporter.reportEvent(AccountSelectionClosed)
                    val finishResult = result.toActivityResult()
                    activity.setResult(finishResult.resultCode, finishResult.data)
                    activity.finish()
                }
            }
            // This runs after each branch above, including the ones that only relaunch login;
            // isFinishing records whether that branch ended the activity.
            activity.reporter.reportWithParams(
                DeeplinkResultEvent,
                StatsReportParam(result),
                ClientUidParam(activity.isFinishing, 27)
            )
        } else {
            val result = activityResult as AuthSdkApiResult
            if (result is AuthSdkApiSuccess) {
                val uid = AuthSdkArgsReader.toUid(result.uid)
                // A relogin happens only when this flow already had a selected uid and the action
                // type is 1. The selection is replaced first, so a later Finished state finishes
                // with the new uid.
                if (activity.isAlmeVoFlow && activity.selectedUid != null && result.actionType == 1) {
                    activity.selectedUid = uid
                    activity.reloginWithUid(uid)
                } else {
                    // The activity finishes before the report is sent, and isAlmeVoFlow decides
                    // whether a slider finish or a uri mode report follows.
                    activity.finishWithUid(uid)
                    if (activity.isAlmeVoFlow) {
                        activity.reporter.reportWithParams(
                            SliderFinishEvent,
                            ReportPair(uid.value.toString(), 3)
                        )
                    } else {
                        activity.reporter.reportUriMode(uid, activity.cardUri, activity.mode)
                    }
                }
            } else {
                // Every result that is not a success is treated as a cancellation.
                activity.finish()
                activity.reporter.reportEvent(AccountSelectionCancelled)
            }
        }
    }
}
