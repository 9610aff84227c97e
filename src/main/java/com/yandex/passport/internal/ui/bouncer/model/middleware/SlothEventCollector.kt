/*
 * Turns what a sloth session emits into bouncer actions. The type fixed at construction decides
 * how each value is read: 0 reads it as a command request, 1 as a result, and anything else as a
 * state. Requests and results are mostly re-emitted on the session middleware's
 * bouncerEvents.events. A phone number from a request is kept in additionalInfoSaver until a later
 * login result reads it back. States only feed the time tracker or browser reporting.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware

import com.yandex.passport.internal.ui.bouncer.model.BouncerPhaseImpl
import com.yandex.passport.internal.ui.bouncer.model.DeletedAccountAuth
import com.yandex.passport.internal.ui.bouncer.model.FinishWithOpenUrl
import com.yandex.passport.internal.ui.bouncer.model.FinishWithResult
import com.yandex.passport.internal.ui.bouncer.model.Relogin
import com.yandex.passport.internal.ui.bouncer.model.ReportToHostErrors
import com.yandex.passport.internal.ui.bouncer.model.SamlSsoRequest
import com.yandex.passport.internal.ui.bouncer.model.SocialRequest
import com.yandex.passport.common.url.Url
import com.yandex.passport.internal.ui.bouncer.model.LoginAction
import com.yandex.passport.sloth.SlothAuthSdkResult as AuthSdkResult
import com.yandex.passport.sloth.DeleteAccountAuth
import com.yandex.passport.sloth.Dismiss
import com.yandex.passport.sloth.SlothErrorResult as ErrorResult
import com.yandex.passport.sloth.OpenExternalUrl
import com.yandex.passport.sloth.SlothOpenUrlResult as OpenUrlResult
import com.yandex.passport.sloth.Ready
import com.yandex.passport.sloth.SamlSsoAuth
import com.yandex.passport.sloth.SendPerfMetric
import com.yandex.passport.sloth.SlothEffect
import com.yandex.passport.sloth.SlothExternalRedirectResult
import com.yandex.passport.sloth.SlothExternalUrlResult
import com.yandex.passport.sloth.SlothIdle
import com.yandex.passport.sloth.SlothLoginResult
import com.yandex.passport.sloth.SlothMessage
import com.yandex.passport.sloth.SlothState
import com.yandex.passport.sloth.SocialAuth
import com.yandex.passport.sloth.StorePhoneNumber
import kotlinx.coroutines.flow.FlowCollector
import app.logging.PassportLog

/**
 * Forwards sloth command requests (type 0), results (type 1) and events (any other type)
 * to the bouncer.
 */
internal class SlothEventCollector(
    private val middleware: SlothSessionMiddleware,
    private val type: Int,
) : FlowCollector<Any?> {
    /**
     * Values that match no branch of an inner when are dropped silently, because these
     * statement-form whens have no else.
     */
    override suspend fun emit(value: Any?) {
        when (type) {
            0 -> {
                // This is an unchecked cast, so a value of any other class throws
                // ClassCastException here instead of being skipped.
                val commandRequest = value as SlothEffect
                PassportLog.d { "New sloth commandRequest: $commandRequest" }
                val bouncerEvents = middleware.bouncerEvents
                val actionsFromSloth = bouncerEvents.events
                // Relogin is written with the sloth's full name because the imported Relogin is
                // the bouncer action it becomes. StorePhoneNumber emits nothing and only stores
                // the number for a later login result.
                when (commandRequest) {
                    is com.yandex.passport.sloth.Relogin -> actionsFromSloth.emit(Relogin(commandRequest.uid))
                    // Dismiss is matched with equals against its single instance rather than by
                    // type, and it resets the bouncer to its initial phase.
                    Dismiss.instance -> actionsFromSloth.emit(BouncerPhaseImpl.initial)
                    is SamlSsoAuth -> actionsFromSloth.emit(SamlSsoRequest(Url(commandRequest.authUrl)))
                    is SocialAuth -> actionsFromSloth.emit(SocialRequest(commandRequest.socialConfigRaw))
                    is StorePhoneNumber -> bouncerEvents.additionalInfoSaver.phoneNumber = commandRequest.number
                    is DeleteAccountAuth -> actionsFromSloth.emit(DeletedAccountAuth(commandRequest.uid))
                }
            }

            1 -> {
                val result = value as SlothMessage
                PassportLog.d { "New sloth result: $result" }
                val bouncerEvents = middleware.bouncerEvents
                val actionsFromSloth = bouncerEvents.events
                when (result) {
                    // PRIMARY idle finishes the bouncer, while SECONDARY and TERTIARY both put it
                    // back into loading.
                    SlothIdle.PRIMARY -> actionsFromSloth.emit(BouncerPhaseImpl.finished)
                    SlothIdle.SECONDARY -> actionsFromSloth.emit(BouncerPhaseImpl.loading)
                    SlothIdle.TERTIARY -> actionsFromSloth.emit(BouncerPhaseImpl.loading)
                    is SlothLoginResult -> {
                        val account = result.account
                        val slothUid = result.uid
                        // The sloth reports the login action as a code, and fromCode maps it to
                        // the bouncer's value.
                        val loginAction = LoginAction.fromCode(result.loginAction)
                        // The phone number comes from whatever the saver holds now. If no
                        // StorePhoneNumber arrived earlier in this session, that is the saver's
                        // earlier value.
                        actionsFromSloth.emit(
                            FinishWithResult(
                                account, slothUid, loginAction, result.additionalActionResponse,
                                bouncerEvents.additionalInfoSaver.phoneNumber
                            )
                        )
                    }

                    is ErrorResult -> {
                        actionsFromSloth.emit(ReportToHostErrors(result.errors))
                    }

                    is OpenUrlResult -> {
                        actionsFromSloth.emit(
                            FinishWithOpenUrl(
                                url = result.url,
                                purpose = result.purpose,
                            )
                        )
                    }

                    is AuthSdkResult -> {
                        // Only the phase changes here; nothing from the Auth SDK result is read.
                        actionsFromSloth.emit(BouncerPhaseImpl.finished)
                    }

                    is SlothExternalRedirectResult -> {
                        actionsFromSloth.emit(BouncerPhaseImpl.finished)
                    }

                    is SlothExternalUrlResult -> {
                        // This local type shadows the constructor's type field inside the branch
                        // and holds the detected browser kind for the report.
                        val type = bouncerEvents.detectBrowserType(Url(result.url))
                        bouncerEvents.reportBrowserEvent(type, Url(result.url))
                        // After reporting, the bouncer shows loading, unlike the OpenExternalUrl
                        // state below, which reports without emitting an action.
                        actionsFromSloth.emit(BouncerPhaseImpl.loading)
                    }
                }
            }

            else -> {
                // Every type other than 0 and 1 lands here, so a negative or larger value also
                // makes values read as SlothState.
                val state = value as SlothState
                val bouncerEvents = middleware.bouncerEvents
                val tracker = bouncerEvents.timeTracker
                when (state) {
                    is Ready -> {
                        tracker.recordEvent("native.show_webview")
                    }

                    is SendPerfMetric -> {
                        // A metric event named load is recorded as webview.load, which keeps it
                        // apart from native events such as native.show_webview.
                        tracker.recordEvent("webview." + state.event)
                    }

                    is OpenExternalUrl -> {
                        // As with the external URL result, type here is the detected browser kind
                        // and hides the field of the same name.
                        val type = bouncerEvents.detectBrowserType(Url(state.url))
                        bouncerEvents.reportBrowserEvent(type, Url(state.url))
                    }
                }
            }
        }
    }
}
