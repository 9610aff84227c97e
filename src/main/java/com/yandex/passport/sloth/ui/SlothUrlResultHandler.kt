package com.yandex.passport.sloth.ui

import Nd.z_2
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import com.yandex.passport.common.url.Url
import com.yandex.passport.internal.features.EnumLabels
import com.yandex.passport.internal.network.DefaultBaseUrlDispatcher
import com.yandex.passport.internal.ui.sloth.SlothStringRepository
import com.yandex.passport.internal.ui.sloth.menu.MenuLambda
import com.yandex.passport.sloth.MapTrackSpec
import com.yandex.passport.sloth.SlothActionHandler
import com.yandex.passport.sloth.SlothResult
import com.yandex.passport.sloth.data.AmState
import com.yandex.passport.sloth.data.PayUrlState
import com.yandex.passport.sloth.data.PhoneConfirmState
import com.yandex.passport.sloth.data.SlothKeyed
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
import config.ConfigUtils
import java.util.Locale
import java.util.regex.Pattern
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch
import listeners.DialogButtonListener
import app.logging.PassportLog
import mapper.EnvironmentMapper
import retry.ErrorRetryLambda
import util.MapUtils

/**
 * Branch 0 decides how a URL opened in the web view is handled;
 * any other branch shows and reports a web view load error.
 */
class SlothUrlResultHandler(
    val presenter: SlothPresenter,
    val interactor: UiState,
    val branch: Int
) : Lambda<Any>(1), Function1<Any?, Any> {
    override fun invoke(url: Any?): Any {
        return when (this.branch) {
            0 -> {
                // Branch 0 expects a String, and any other input throws here. It returns a
                // Boolean, where true means this handler consumed the navigation.
                val pageUrl = url as String
                val controller = (this.interactor as SlothActionHandler).controller
                val urlProcessor = controller.urlProcessor
                if (PassportLog.logger.isEnabled()) {
                    PassportLog.log(2, null, 8, "process(url=" + Url.toLogString(pageUrl) + ")")
                }
                val params = urlProcessor.params
                val variant = params.state
                val environment = params.environment
                val baseUrlProvider = urlProcessor.baseUrlProvider

                // Later host and finish-URL checks compare against this URL. Keyed states use the
                // OAuth URL for their client id, AmState the delete-account URL, and all other
                // states the plain base URL.
                val baseUrl = if (variant is SlothKeyed) {
                    val clientId = variant.clientId
                    val legacyEnvironment = EnvironmentMapper.toEnvironment2(environment)
                    (baseUrlProvider.baseUrlDispatcher as DefaultBaseUrlDispatcher).getOAuthUrl(legacyEnvironment, clientId)
                } else if (variant is AmState) {
                    baseUrlProvider.getDeleteAccountUrl(environment)
                } else {
                    baseUrlProvider.getBaseUrl(environment, null)
                }

                val slothUrlChecker = urlProcessor.urlChecker
                val hostRegex = UrlChecker.hostRegex

                // 1: check for a finish url, 2: redirect, 3: blocked,
                // 4: open outside, 5: open outside and close
                val urlType = run {
                    val toLowerCase = Url.scheme(pageUrl).toLowerCase(Locale.US)
                    if (toLowerCase == "https" || toLowerCase == "http") {
                        val strMatches = Url.host(pageUrl).toLowerCase(Locale.US)
                        if (Pattern.compile("^(?:[a-z0-9]\\.)*youtube\\.[a-z]+$").matcher(strMatches).find()) {
                            return@run 4
                        }
                        val path = Url.path(pageUrl)

                        if (path != null) {
                            val toLowerCase2 = path.toLowerCase(Locale.US)
                            if (Pattern.compile("^portal(?:-team)?\\.example$").matcher(strMatches).find() &&
                                (z_2.t0(toLowerCase2, "/legal/", false)
                                        || z_2.t0(toLowerCase2, "/support/", false))
                            ) {
                                return@run 4
                            }

                            if (Pattern.compile("^id.portal(?:-team)?\\.example$").matcher(strMatches).find() &&
                                z_2.t0(toLowerCase2, "/about", false)
                            ) {
                                return@run 4
                            }

                            val eulaUrlFunction = slothUrlChecker.eulaUrlFunction
                            if (eulaUrlFunction.isEulaUrl(Url(pageUrl))) {
                                return@run 4
                            }
                        }
                    }

                    // Types 4 and 5 are only reachable for http or https URLs. Any other scheme
                    // falls through to the state checks below.
                    val scheme = Url.scheme(pageUrl).toLowerCase(Locale.US)
                    if (scheme == "http" || scheme == "https") {
                        val host = Url.host(pageUrl).toLowerCase(Locale.US)
                        val path = Url.path(pageUrl)
                        if (path != null) {
                            val lowerPath = path.toLowerCase(Locale.US)
                            // This only applies to hosts accepted by hostRegex. Those restoration
                            // pages open outside the web view and also close it (type 5).
                            if (hostRegex.matches(host) &&
                                (z_2.t0(lowerPath, "/restoration/semi_auto", false)
                                        || z_2.t0(lowerPath, "/restoration/twofa", false))
                            ) {
                                return@run 5
                            }
                        }
                    }

                    // PayUrlState skips the redirect and block checks. Every remaining URL goes
                    // straight to the finish check.
                    if (variant is PayUrlState) {
                        return@run 1
                    }

                    if (variant is SlothKeyed) {
                        val concat = Url.scheme(pageUrl) + "://" + Url.host(pageUrl) + Url.path(pageUrl)
                        if (concat == "https://passport-test.portal.example/auth" ||
                            concat == "https://passport.portal.example/auth"
                        ) {
                            return@run 2
                        }
                    }

                    val scheme1 = Url.scheme(pageUrl).toLowerCase(Locale.US)
                    // At this point any non-https scheme is blocked. Plain http only got through
                    // via the outside-open rules above.
                    val isExternal = if (scheme1 != "https") {
                        true
                    } else if (Url.host(pageUrl).equals(Url.host(baseUrl), ignoreCase = true) ||
                        Url.host(pageUrl).equals("webauth-ext.portal.example", ignoreCase = true) ||
                        Url.host(pageUrl).equals("passport.crowd.example", ignoreCase = true) ||
                        z_2.l0(Url.host(pageUrl) + Url.path(pageUrl), "portal.example/user-id")
                    ) {
                        false
                    } else {
                        // Only reached when the host matches neither the base URL nor the fixed
                        // hosts. The regex then decides between block and proceed.
                        ConfigUtils.load(slothUrlChecker.hostsProvider.hosts)
                        !hostRegex.matches(Url.host(pageUrl).toLowerCase(Locale.US))
                    }
                    if (isExternal) 3 else 1
                }

                val command = when (urlType) {
                    1 -> {
                        // True lets the page load normally. Only scheme, host and path are
                        // compared, so query parameters never affect this decision.
                        val notFinishUrl = if (variant is SlothKeyed) {
                            val finishUri = Url.toUri(baseUrl).buildUpon().appendPath("auth")
                                .appendPath("finish").build()
                            val baseFinishUri = Url.toUri(baseUrlProvider.getBaseUrl(environment, null)).buildUpon()
                                .appendPath("finish").build()
                            val plainUrl = Url.scheme(pageUrl) + "://" + Url.host(pageUrl) + Url.path(pageUrl)
                            finishUri.toString() != plainUrl && baseFinishUri.toString() != plainUrl
                        } else if (variant is AmState) {
                            val finishUri = Url.toUri(baseUrlProvider.getBaseUrl(environment, null)).buildUpon()
                                .appendPath("finish").build()
                            val origin = Url.scheme(baseUrl) + "://" + Url.host(baseUrl)
                            val amFinishUri = Url.toUri(origin).buildUpon().appendPath("am")
                                .appendPath("finish").build()
                            val plainUrl = Url.scheme(pageUrl) + "://" + Url.host(pageUrl) + Url.path(pageUrl)
                            finishUri.toString() != plainUrl && amFinishUri.toString() != plainUrl
                        } else if (variant is PhoneConfirmState) {
                            val baseUri = Url.toUri(baseUrlProvider.getBaseUrl(environment, variant.baseUrlParam))
                            // This matches when the host is the same as the base URL's and the
                            // path is exactly "/am/finish".
                            Url.toUri(pageUrl).host != baseUri.host || Url.toUri(pageUrl).path != "/am/finish"
                        } else {
                            (Url.scheme(pageUrl) != Url.scheme(baseUrl) ||
                                    Url.host(pageUrl) != Url.host(baseUrl) ||
                                    Url.path(pageUrl) != "/profile") &&
                                    Url.toUri(pageUrl).path != "/am/finish"
                        }

                        if (notFinishUrl) {
                            UrlCommands.PROCEED
                        } else {
                            // A missing or unrecognised status falls to the else branch below.
                            val status = Url.toUri(pageUrl).getQueryParameter("status")
                            val errorUrlHandler = urlProcessor.errorUrlHandler
                            val successUrlHandler = urlProcessor.successUrlHandler
                            when (status) {
                                "cancel" -> {
                                    if (PassportLog.logger.isEnabled()) {
                                        PassportLog.log(5, null, 8, "WebAm cancel")
                                    }
                                    // The result is reported before CANCEL is returned, and CANCEL
                                    // then closes the screen.
                                    urlProcessor.resultReceiver.onResult(SlothResult.CANCELLED)
                                    UrlCommands.CANCEL
                                }

                                "error" -> errorUrlHandler.handle(pageUrl)
                                "ok", "success" -> successUrlHandler.handle(pageUrl)
                                else -> if (variant is SlothKeyed) {
                                    // An error parameter takes priority over access_token when
                                    // both are present.
                                    if (Url.queryParameter(pageUrl, "error") != null) {
                                        errorUrlHandler.handle(pageUrl)
                                    } else if (Url.queryParameter(pageUrl, "access_token") != null) {
                                        successUrlHandler.handle(pageUrl)
                                    } else {
                                        ShowErrorAndClose("")
                                    }
                                } else if (Url.path(pageUrl) == "/profile") {
                                    successUrlHandler.handle(pageUrl)
                                } else {
                                    ShowErrorAndClose("")
                                }
                            }
                        }
                    }

                    2 -> RedirectUrlCommand(pageUrl)
                    3 -> UrlCommands.BLOCK
                    4 -> ExternalUrl(pageUrl, false)
                    5 -> ExternalUrl(pageUrl, true)
                    else -> throw NoWhenBranchMatchedException()
                }

                // Every decision is reported with its URL and command, but only while the reporter
                // is enabled.
                val eventParams = mapOf("url" to pageUrl, "result" to command.toString())
                val webAmReporter = controller.reportingConfig.webAmReporter
                if (webAmReporter.isEnabled()) {
                    val eventName = "sloth.reportWebAmEvent." + EnumLabels.nameOf(16)
                    webAmReporter.eventReporter.report(eventName, eventParams)
                }

                val handled: Boolean
                // Returning false lets the web view load the page. Every other command returns
                // true, including BLOCK, which does nothing else.
                if (command == UrlCommands.PROCEED) {
                    handled = false
                } else {
                    if (command != UrlCommands.BLOCK) {
                        if (command is RedirectUrlCommand) {
                            // Runs in the lifecycle scope, so the redirect is cancelled along with
                            // that lifecycle.
                            presenter.lifecycleScope.launch(block = RedirectLaunchBlock(presenter, interactor, null))
                        } else if (command is ExternalUrl) {
                            presenter.launch(block = OpenUrlLaunchBlock(presenter, command.url, null))
                            // closeWebView is true only for type 5 URLs.
                            if (command.closeWebView) {
                                presenter.closer.close(2)
                            }
                        } else if (command == UrlCommands.CANCEL) {
                            presenter.closer.close(2)
                        } else if (command is ShowErrorAndClose) {
                            val activity = presenter.activity
                            val builder = AlertDialog.Builder(activity)
                            val strings = presenter.stringRepository as SlothStringRepository
                            builder.setTitle(strings.getString(5))
                            builder.setMessage(strings.messageResolver.resolve(command.message ?: "unknown error"))
                            // Back presses and outside taps do not dismiss this dialog; only the
                            // positive button does.
                            builder.setCancelable(false)
                            builder.setPositiveButton(strings.getString(6), DialogButtonListener(4, presenter))
                            val dialog = builder.create()
                            dialog.show()
                        } else if (command == UrlCommands.EMIT_EVENT) {
                            presenter.uiEvents.send(UiEvent.SIGNAL)
                        } else {
                            // FINISH is the last expected command, and anything else throws.
                            if (command != UrlCommands.FINISH) {
                                throw NoWhenBranchMatchedException()
                            }
                            val activity = presenter.activity
                            activity.setResult(17121)
                            activity.finish()
                        }
                    }
                    handled = true
                }
                handled
            }

            else -> {
                // Every other branch expects a LoadError2 and returns Unit.
                val error = url as LoadError2
                val errorController = presenter.errorController
                val errorUi = errorController.errorUi
                // HTTP 4xx builds the error screen by hand instead of calling showError. The
                // content is hidden and the icon and message are shown without progress.
                if (error == SimpleLoadError.HTTP_4XX) {
                    (interactor as SlothActionHandler).canGoBack()
                    val retry = LaunchLambda(presenter, interactor, 0)
                    val layout = errorUi.layout
                    layout.contentView.visibility = View.GONE
                    val errorView = layout.errorView
                    errorView.root().visibility = View.VISIBLE
                    errorView.progressBar.visibility = View.GONE
                    val iconView = errorView.iconView
                    iconView.visibility = View.VISIBLE
                    iconView.setImageResource(2131231723)
                    val messageView = errorView.messageView
                    messageView.visibility = View.VISIBLE
                    messageView.text = (errorUi.strings as SlothStringRepository).getString(2)
                    errorUi.showAction(ErrorAction(retry), false)
                } else if (error == SimpleLoadError.HTTP_5XX) {
                    val canGoBack = (interactor as SlothActionHandler).canGoBack()
                    errorUi.showError(LaunchLambda(presenter, interactor, 1), canGoBack)
                } else if (error == SimpleLoadError.RENDER_PROCESS_GONE) {
                    val canGoBack = (interactor as SlothActionHandler).canGoBack()
                    errorUi.showError(LaunchLambda(presenter, interactor, 2), canGoBack)
                } else if (error is OtherError) {
                    val canGoBack = (interactor as SlothActionHandler).canGoBack()
                    errorUi.showError(ErrorRetryLambda(presenter, interactor, error, 8), canGoBack)
                } else if (error == SimpleLoadError.CONNECTION) {
                    // A connection error gets no retry lambda from this handler.
                    errorUi.showConnectionError()
                } else if (error is SslLoadError) {
                    val canGoBack = (interactor as SlothActionHandler).canGoBack()
                    errorUi.showError(MenuLambda(6, errorController), canGoBack)
                }

                // Unlike the UI chain above, an unmatched error type throws here, after any UI has
                // already been shown.
                val description = if (error == SimpleLoadError.CONNECTION) {
                    "Error.Connection"
                } else if (error == SimpleLoadError.HTTP_4XX) {
                    "Error.Http4xx"
                } else if (error == SimpleLoadError.HTTP_5XX) {
                    "Error.Http5xx"
                } else if (error == SimpleLoadError.RENDER_PROCESS_GONE) {
                    "Error.OnRenderProcessGone"
                } else if (error is OtherError) {
                    errorController.toString()
                } else {
                    if (error !is SslLoadError) {
                        throw NoWhenBranchMatchedException()
                    }
                    "Error.Ssl"
                }
                // Only SSL errors add their details. Because extras are on the right of the merge,
                // a details key named "ui_error" would replace the description.
                val extras = if (error is SslLoadError) MapUtils.toMap(error.details) else emptyMap()
                val reportParams = mapOf("ui_error" to description) + extras
                errorController.reporter.report(MapTrackSpec(reportParams, 18))
                Unit
            }
        }
    }
}
