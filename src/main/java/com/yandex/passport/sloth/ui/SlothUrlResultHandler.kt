/*
 * Routes the web view's URL checks and load errors for one sloth screen. For a URL, the controller
 * reached through the UiState supplies the URL processor, whose params and base URL provider pick
 * a base URL. The URL is then sorted into a kind and turned into a command. The command is
 * reported and carried out on the SlothPresenter's web view, activity or result callback. For a
 * LoadError2, the presenter's placeholder views are switched on with a retry action, and the error
 * goes to the same controller's reporter; both paths cast the UiState to SlothActionHandler, so it
 * must be one.
 */
package com.yandex.passport.sloth.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import com.yandex.passport.common.url.Url
import com.yandex.passport.internal.ui.sloth.menu.MenuLambda
import com.yandex.passport.sloth.MapTrackSpec
import com.yandex.passport.sloth.SlothActionHandler
import com.yandex.passport.sloth.SlothIdle
import com.yandex.passport.sloth.data.PayUrlState
import com.yandex.passport.sloth.data.PhoneConfirm as PhoneConfirmState
import com.yandex.passport.sloth.data.SlothKeyed
import com.yandex.passport.sloth.data.SlothUserParams as AmState
import com.yandex.passport.sloth.ui.webview.LaunchLambda
import com.yandex.passport.sloth.ui.webview.LoadError2
import com.yandex.passport.sloth.ui.webview.OtherError
import com.yandex.passport.sloth.ui.webview.SimpleLoadError
import com.yandex.passport.sloth.ui.webview.SslLoadError
import com.yandex.passport.sloth.url.ExternalUrl
import com.yandex.passport.sloth.url.RedirectUrlCommand
import com.yandex.passport.sloth.url.ShowErrorAndClose
import com.yandex.passport.sloth.url.UrlChecker
import com.yandex.passport.sloth.url.UrlCommands
import java.util.Locale
import java.util.regex.Pattern
import kotlinx.coroutines.launch
import app.logging.PassportLog
import mappers.toEnvironment
import reporting.AmEvent

/**
 * Branch 0 decides how a URL opened in the web view is handled;
 * any other branch shows and reports a web view load error.
 */
class SlothUrlResultHandler(
    val presenter: SlothPresenter,
    val interactor: UiState,
    val branch: Int
) : (Any?) -> Any {
    /**
     * Branch 0 returns true when this handler dealt with the URL itself and false when the web
     * view should load it; any other branch returns Unit.
     */
    override fun invoke(url: Any?): Any {
        return when (this.branch) {
            0 -> {
                // Branch 0 needs a String argument; anything else throws ClassCastException here.
                val pageUrl = url as String
                // The interactor must be a SlothActionHandler or this cast throws; the controller
                // supplies the URL processor, reporter, coroutine scope and event sender used
                // below.
                val controller = (this.interactor as SlothActionHandler).controller
                val urlProcessor = controller.urlProcessor
                // The log line, and the string concatenation it needs, is built only when the
                // logger is enabled.
                if (PassportLog.logger.isEnabled()) {
                    PassportLog.log(2, null, 8, "process(url=" + Url.toLogString(pageUrl) + ")")
                }
                val params = urlProcessor.params
                val variant = params.state
                val environment = params.environment
                val baseUrlProvider = urlProcessor.baseUrlProvider

                // The base URL depends on the state type: the OAuth URL for the client id under a
                // keyed state, the delete-account URL under AmState, and the plain base URL with
                // no uid otherwise. It drives both the internal-host test and the finish-URL test.
                val baseUrl = if (variant is SlothKeyed) {
                    val clientId = variant.clientId
                    val legacyEnvironment = environment.toEnvironment()
                    baseUrlProvider.baseUrlDispatcher.getOAuthUrl(legacyEnvironment, clientId)
                } else if (variant is AmState) {
                    baseUrlProvider.getDeleteAccountUrl(environment).value
                } else {
                    baseUrlProvider.getBaseUrl(environment, null)
                }

                val slothUrlChecker = urlProcessor.urlChecker
                val hostRegex = UrlChecker.hostRegex

                // 1: check for a finish url, 2: redirect, 3: blocked,
                // 4: open outside, 5: open outside and close
                val urlType = run {
                    // Lowercasing with Locale.US keeps the comparisons independent of the device
                    // locale, whose case rules can change letters such as i.
                    val scheme = Url.scheme(pageUrl).lowercase(Locale.US)
                    if (scheme == "https" || scheme == "http") {
                        val host = Url.host(pageUrl).lowercase(Locale.US)
                        // Each label before youtube must be one letter or digit, so m.youtube.com
                        // matches; rules are tried in order and the first match wins.
                        if (Pattern.compile("^(?:[a-z0-9]\\.)*youtube\\.[a-z]+$").matcher(host).find()) {
                            return@run 4
                        }
                        val path = Url.path(pageUrl)

                        // Without a path, the legal, support, about and EULA checks are all
                        // skipped.
                        if (path != null) {
                            val lowerPath = path.lowercase(Locale.US)
                            // Legal and support pages on portal.example or portal-team.example
                            // open outside the screen.
                            if (Pattern.compile("^portal(?:-team)?\\.example$").matcher(host).find() &&
                                (lowerPath.startsWith("/legal/")
                                        || lowerPath.startsWith("/support/"))
                            ) {
                                return@run 4
                            }

                            if (Pattern.compile("^id.portal(?:-team)?\\.example$").matcher(host).find() &&
                                lowerPath.startsWith("/about")
                            ) {
                                return@run 4
                            }

                            val eulaUrlFunction = slothUrlChecker.eulaUrlFunction
                            // Any http or https URL the EULA check accepts also opens outside.
                            if (eulaUrlFunction.isEulaUrl(Url(pageUrl))) {
                                return@run 4
                            }
                        }
                    }

                    // Restoration pages on hosts matching hostRegex open outside and also end the
                    // screen, for both http and https.
                    if (scheme == "http" || scheme == "https") {
                        val host = Url.host(pageUrl).lowercase(Locale.US)
                        val path = Url.path(pageUrl)
                        if (path != null) {
                            val lowerPath = path.lowercase(Locale.US)
                            if (hostRegex.matches(host) &&
                                (lowerPath.startsWith("/restoration/semi_auto")
                                        || lowerPath.startsWith("/restoration/twofa"))
                            ) {
                                return@run 5
                            }
                        }
                    }

                    // Under a pay state, every URL not caught above becomes kind 1, so it is never
                    // blocked and only the finish test decides.
                    if (variant is PayUrlState) {
                        return@run 1
                    }

                    // Only scheme, host and path are compared, so a query string does not stop the
                    // match. A null path concatenates as the text null and so never matches.
                    if (variant is SlothKeyed) {
                        val concat = Url.scheme(pageUrl) + "://" + Url.host(pageUrl) + Url.path(pageUrl)
                        if (concat == "https://passport-test.portal.example/auth" ||
                            concat == "https://passport.portal.example/auth"
                        ) {
                            return@run 2
                        }
                    }

                    val isExternal = if (scheme != "https") {
                        true
                    } else if (Url.host(pageUrl).equals(Url.host(baseUrl), ignoreCase = true) ||
                        Url.host(pageUrl).equals("webauth-ext.portal.example", ignoreCase = true) ||
                        Url.host(pageUrl).equals("passport.crowd.example", ignoreCase = true) ||
                        (Url.host(pageUrl).lowercase(Locale.US).let { it == "portal.example" || it.endsWith(".portal.example") } &&
                                Url.path(pageUrl)?.startsWith("/user-id") == true)
                    ) {
                        false
                    } else {
                        !hostRegex.matches(Url.host(pageUrl).lowercase(Locale.US))
                    }
                    if (isExternal) 3 else 1
                }

                val command = when (urlType) {
                    1 -> {
                        val notFinishUrl = if (variant is SlothKeyed) {
                            val finishUri = Url.toUri(baseUrl).buildUpon().appendPath("auth")
                                .appendPath("finish").build()
                            val baseFinishUri = Url.toUri(baseUrlProvider.getBaseUrl(environment, null)).buildUpon()
                                .appendPath("finish").build()
                            val plainUrl = Url.scheme(pageUrl) + "://" + Url.host(pageUrl) + Url.path(pageUrl)
                            finishUri.toString() != plainUrl && baseFinishUri.toString() != plainUrl
                        } else if (variant is AmState) {
                            // Under AmState, the plain base URL plus /finish or the delete-account
                            // URL's origin plus /am/finish counts as finish.
                            val finishUri = Url.toUri(baseUrlProvider.getBaseUrl(environment, null)).buildUpon()
                                .appendPath("finish").build()
                            val origin = Url.scheme(baseUrl) + "://" + Url.host(baseUrl)
                            val amFinishUri = Url.toUri(origin).buildUpon().appendPath("am")
                                .appendPath("finish").build()
                            val plainUrl = Url.scheme(pageUrl) + "://" + Url.host(pageUrl) + Url.path(pageUrl)
                            finishUri.toString() != plainUrl && amFinishUri.toString() != plainUrl
                        } else if (variant is PhoneConfirmState) {
                            // Under phone confirmation, the base URL is fetched for the state's
                            // uid, and only its host with the exact path /am/finish counts as
                            // finish.
                            val baseUri = Url.toUri(baseUrlProvider.getBaseUrl(environment, variant.uid.value))
                            Url.toUri(pageUrl).host != baseUri.host || Url.toUri(pageUrl).path != "/am/finish"
                        } else {
                            (Url.scheme(pageUrl) != Url.scheme(baseUrl) ||
                                    Url.host(pageUrl) != Url.host(baseUrl) ||
                                    Url.path(pageUrl) != "/profile") &&
                                    Url.toUri(pageUrl).path != "/am/finish"
                        }

                        // PROCEED lets the web view load the page unchanged.
                        if (notFinishUrl) {
                            UrlCommands.PROCEED
                        } else {
                            // A missing status parameter gives null and falls to the else branch.
                            val status = Url.toUri(pageUrl).getQueryParameter("status")
                            val errorUrlHandler = urlProcessor.errorProcessor
                            val successUrlHandler = urlProcessor.finishProcessor
                            when (status) {
                                "cancel" -> {
                                    if (PassportLog.logger.isEnabled()) {
                                        PassportLog.log(5, null, 8, "WebAm cancel")
                                    }
                                    // The SECONDARY result is sent on the controller's scope
                                    // without waiting, so CANCEL is returned before the send has
                                    // necessarily run.
                                    controller.coroutineScope.launch { controller.eventSender.sendResult(SlothIdle.SECONDARY) }
                                    UrlCommands.CANCEL
                                }

                                "error" -> errorUrlHandler.processErrors(Url(pageUrl))
                                "ok", "success" -> successUrlHandler.handle(pageUrl)
                                else -> if (variant is SlothKeyed) {
                                    // With no status, a keyed state checks error before
                                    // access_token, so a URL carrying both is treated as an error.
                                    if (Url.queryParameter(pageUrl, "error") != null) {
                                        errorUrlHandler.processErrors(Url(pageUrl))
                                    } else if (Url.queryParameter(pageUrl, "access_token") != null) {
                                        successUrlHandler.handle(pageUrl)
                                    } else {
                                        ShowErrorAndClose("")
                                    }
                                } else if (Url.path(pageUrl) == "/profile") {
                                    // Outside a keyed state, a finish URL on /profile counts as
                                    // success even without a status.
                                    successUrlHandler.handle(pageUrl)
                                } else {
                                    ShowErrorAndClose("")
                                }
                            }
                        }
                    }

                    2 -> RedirectUrlCommand(pageUrl)
                    3 -> UrlCommands.BLOCK
                    // Kinds 4 and 5 both open outside; only 5 sets cancel, which also ends the
                    // screen.
                    4 -> ExternalUrl(pageUrl, false)
                    5 -> ExternalUrl(pageUrl, true)
                    else -> throw NoWhenBranchMatchedException()
                }

                // Every URL is reported with the command's text, including PROCEED and BLOCK.
                val eventParams = mapOf("url" to pageUrl, "result" to command.toString())
                controller.reporter.report(AmEvent(16, eventParams))

                val handled: Boolean
                if (command == UrlCommands.PROCEED) {
                    handled = false
                } else {
                    // BLOCK needs no action; returning true alone keeps the page from loading.
                    if (command != UrlCommands.BLOCK) {
                        if (command is RedirectUrlCommand) {
                            // The redirect loads on the presenter's lifecycleScope, so it is tied
                            // to the presenter's lifecycle.
                            presenter.lifecycleScope.launch { presenter.ui.webView.loadUrl(command.url) }
                        } else if (command is ExternalUrl) {
                            presenter.launch {
                                try {
                                    // ACTION_VIEW on the URL lets the system pick an app; if none
                                    // can handle it, the exception is swallowed and the screen
                                    // stays.
                                    presenter.activity.startActivity(Intent(Intent.ACTION_VIEW, Url.toUri(command.url)))
                                } catch (_: ActivityNotFoundException) {
                                    // Nothing can open the URL; ignore.
                                }
                            }
                            // cancel is true only for type 5 URLs.
                            if (command.cancel) {
                                // Result 2 is reported without waiting for the launch block, the
                                // same code CANCEL and the error dialog's button use.
                                presenter.resultCallback.onResult(2)
                            }
                        } else if (command == UrlCommands.CANCEL) {
                            presenter.resultCallback.onResult(2)
                        } else if (command is ShowErrorAndClose) {
                            val activity = presenter.activity
                            val builder = AlertDialog.Builder(activity)
                            val strings = presenter.stringRepository
                            builder.setTitle(strings.getErrorText(5))
                            builder.setMessage(command.error ?: "unknown error")
                            // The dialog cannot be cancelled, so only its positive button closes
                            // it, and that button reports result 2.
                            builder.setCancelable(false)
                            builder.setPositiveButton(strings.getErrorText(6)) { _, _ -> presenter.resultCallback.onResult(2) }
                            val dialog = builder.create()
                            dialog.show()
                        } else if (command == UrlCommands.EMIT_EVENT) {
                            // No URL step yields it; the screen has no event channel of its own.
                        } else {
                            // Every other command must be FINISH, so a new UrlCommands value or
                            // command type needs its own branch above, or it throws here.
                            if (command != UrlCommands.FINISH) {
                                throw NoWhenBranchMatchedException()
                            }
                            val activity = presenter.activity
                            // The activity sets result 17121 and finishes directly, bypassing the
                            // result callback.
                            activity.setResult(17121)
                            activity.finish()
                        }
                    }
                    // Every command except PROCEED, including BLOCK and EMIT_EVENT, returns true.
                    handled = true
                }
                handled
            }

            else -> {
                // Branches other than 0 need a LoadError2 argument, or the cast throws.
                val error = url as LoadError2
                // The error shows on the screen's placeholder (its icon, message and retry button) over the
                // hidden web view (a 4xx with the not-found text); an HTTP error's or a gone renderer's retry
                // asks the session for its page again, another error's reloads the page, an SSL error's
                // button cancels the screen.
                val layout = presenter.ui.presenter
                presenter.ui.webView.visibility = View.GONE
                layout.view.visibility = View.VISIBLE
                layout.progressView.visibility = View.GONE
                // The icon is hidden only for connection errors; all other errors show it.
                layout.icon.visibility = if (error == SimpleLoadError.CONNECTION) View.GONE else View.VISIBLE
                layout.message.visibility = View.VISIBLE
                // The text index is 3 for connection errors, 2 for 4xx, and 1 for all other
                // errors.
                layout.message.setText(presenter.stringRepository.getErrorText(if (error == SimpleLoadError.CONNECTION) 3 else if (error == SimpleLoadError.HTTP_4XX) 2 else 1))
                layout.retryButton.visibility = View.VISIBLE
                val retry: () -> Any? = when {
                    error == SimpleLoadError.HTTP_4XX -> LaunchLambda(presenter, interactor, 0)
                    error == SimpleLoadError.HTTP_5XX -> LaunchLambda(presenter, interactor, 1)
                    error == SimpleLoadError.RENDER_PROCESS_GONE -> LaunchLambda(presenter, interactor, 2)
                    error is SslLoadError -> MenuLambda(6, presenter.errorController)
                    else -> presenter.ui.webView::reload
                }
                layout.retryButton.setOnClickListener {
                    // An SSL error leaves the placeholder as it is, because its action cancels the
                    // screen. Other errors swap the placeholder for the progress view before
                    // retrying.
                    if (error !is SslLoadError) {
                        layout.icon.visibility = View.GONE
                        layout.message.visibility = View.GONE
                        layout.retryButton.visibility = View.GONE
                        layout.progressView.visibility = View.VISIBLE
                    }
                    retry()
                }

                // OtherError is reported by its toString. Any LoadError2 that is neither a listed
                // SimpleLoadError nor an SslLoadError throws, so new error types need a branch
                // here.
                val description = if (error == SimpleLoadError.CONNECTION) {
                    "Error.Connection"
                } else if (error == SimpleLoadError.HTTP_4XX) {
                    "Error.Http4xx"
                } else if (error == SimpleLoadError.HTTP_5XX) {
                    "Error.Http5xx"
                } else if (error == SimpleLoadError.RENDER_PROCESS_GONE) {
                    "Error.OnRenderProcessGone"
                } else if (error is OtherError) {
                    error.toString()
                } else {
                    if (error !is SslLoadError) {
                        throw NoWhenBranchMatchedException()
                    }
                    "Error.Ssl"
                }
                // Only SSL errors add an ssl_error entry, the text of the wrapped error.
                val extras = if (error is SslLoadError) mapOf("ssl_error" to error.error.toString()) else emptyMap()
                // Adding the extras after ui_error puts both into one map, which is reported under
                // code 18.
                val reportParams = mapOf("ui_error" to description) + extras
                (interactor as SlothActionHandler).controller.reporter.report(MapTrackSpec(reportParams, 18))
                Unit
            }
        }
    }
}
