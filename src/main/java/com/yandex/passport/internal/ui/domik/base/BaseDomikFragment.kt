/*
 * Base for the screens of one login flow hosted by DomikActivity. onCreate binds the
 * activity-scoped DomikViewModel, the track from the fragment arguments and the analytics
 * reporters. onViewCreated binds the common views and builds the linked legal text. handleAction
 * routes each error to one of four outcomes: an inline message, a switch to the external action
 * screen, a fatal dialog, or a pop back that leaves the error pending. On the next onResume of the
 * screen underneath, that pending error goes to its presenter.
 */
package com.yandex.passport.internal.ui.domik.base

import android.content.res.Resources
import android.graphics.Typeface
import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import android.text.style.URLSpan
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.textfield.TextInputLayout
import com.yandex.passport.R
import com.yandex.passport.internal.analytics.EventReporter
import com.yandex.passport.internal.analytics.WebAmAnalytics
import com.yandex.passport.internal.di.PassportDi
import com.yandex.passport.internal.ui.DomikError
import com.yandex.passport.internal.ui.ErrorMapper
import com.yandex.passport.internal.ui.PassportDialogBuilder
import com.yandex.passport.internal.ui.base.FragmentSwitch
import com.yandex.passport.internal.ui.base.PassportBaseFragment
import com.yandex.passport.internal.ui.domik.DomikActivity
import com.yandex.passport.internal.ui.domik.DomikErrors
import com.yandex.passport.internal.ui.domik.DomikTrack
import com.yandex.passport.internal.ui.domik.DomikViewModel
import com.yandex.passport.internal.ui.domik.RegistrationTrack
import com.yandex.passport.internal.ui.domik.di.DomikComponent
import com.yandex.passport.internal.ui.domik.external.ExternalActionFragment
import com.yandex.passport.internal.util.LinkClickHandler
import com.yandex.passport.legacy.LinkSpan
import com.yandex.passport.legacy.LinkSpanData
import com.yandex.passport.legacy.ThemeUtils
import java.lang.ref.WeakReference
import java.util.concurrent.Callable

/**
 * Subclasses supply the screen id and decide through canHandleAction which error codes they show
 * themselves.
 */
abstract class BaseDomikFragment<V : DomikBaseFragment, T : DomikTrack> : PassportBaseFragment<V>() {
    /**
     * Lateinit fields are assigned in onCreate, so reading them earlier throws.
     */
    lateinit var viewModel: DomikViewModel
    lateinit var track: DomikTrack
    lateinit var statefulReporter: WebAmAnalytics
    lateinit var eventReporter: EventReporter
    /**
     * View references are filled in onViewCreated and stay null when the layout lacks the matching
     * id.
     */
    var scrollView: ScrollView? = null
    var progress: View? = null
    var nextButton: Button? = null
    var errorText: TextView? = null
    var messageText: TextView? = null
    var font: Typeface? = null

    /**
     * Analytics in onResume and onPause are skipped when this equals 1.
     */
    abstract val screen: Int

    /**
     * The host must be a DomikActivity; any other activity makes this cast throw.
     */
    val domikComponent: DomikComponent
        get() = (requireActivity() as DomikActivity).domikComponent

    override fun onCreate(savedInstanceState: Bundle?) {
        val activity = requireActivity()
        // The model is scoped to the activity's store, so every screen of the flow shares the same
        // pending errors and navigation events.
        viewModel = ViewModelProvider(
            activity.viewModelStore,
            activity.defaultViewModelProviderFactory,
            activity.defaultViewModelCreationExtras
        )[DomikViewModel::class.java]
        // The "track" key is written by createWithTrack; a fragment created without it fails here
        // on the non-null assertion.
        track = requireArguments().getParcelable<DomikTrack>("track")!!
        val component = PassportDi.getComponent()
        statefulReporter = component.statefulReporter
        eventReporter = component.eventReporter
        component.flagRepository
        setHasOptionsMenu(true)
        // The superclass runs only after the fields above are set.
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        // An error left by the screen that popped back to this one is delivered once, then
        // cleared.
        viewModel.pendingError?.let {
            presenter.errorEvent.setValue(it)
            viewModel.pendingError = null
        }
        // A pending back error is cleared, handed on as a pending error and one more pop back is
        // requested, so the screen below shows it.
        val backError = viewModel.pendingBackError
        // This block runs after the one above has consumed pendingError. For example, with
        // pendingBackError = E, this screen does not show E; E becomes pendingError and is shown
        // by the screen reached through the extra pop.
        if (backError != null) {
            viewModel.pendingBackError = null
            viewModel.pendingError = backError
            viewModel.showFragmentEvent.postValue(FragmentSwitch(null, "pop_back", false, 1))
        }

        super.onResume()

        if (screen != 1) {
            // A non-registration track sets registrationInfo to null.
            statefulReporter.registrationInfo = (track as? RegistrationTrack)?.registrationInfo
            statefulReporter.currentScreen = screen
            statefulReporter.reportScreenEvent(screen, 1, statefulReporter.collectParams(emptyMap()))
        }
    }

    override fun onPause() {

        super.onPause()

        if (screen != 1) {
            // Pairs with the screen event reported in onResume, using the same screen check.
            statefulReporter.reportEvent(screen, 2)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // If the resource is missing, font stays null and applyTypeface passes null to the input
        // layouts.
        try {
            // font resource
            font = H1.l_2.a(2131296290, requireContext())
        } catch (e: Resources.NotFoundException) {
        }
        // The typeface is applied to the whole tree before the superclass and the view lookups
        // below run.
        applyTypeface(view)
        super.onViewCreated(view, savedInstanceState)
        nextButton = view.findViewById(R.id.button_next)
        errorText = view.findViewById(R.id.text_error)
        messageText = view.findViewById(R.id.text_message)
        progress = view.findViewById(R.id.progress)
        scrollView = view.findViewById(R.id.scroll_view)
        ThemeUtils.tintProgress(view, R.color.passport_progress_bar)
        // The error text starts invisible until showError is called.
        hideError()
        // Only layouts that contain text_legal get the agreement text and link handling.
        val tvLegal = view.findViewById<TextView?>(R.id.text_legal)
        if (tvLegal != null) {
            val reporter = statefulReporter
            val properties = PassportDi.getComponent().properties
            val uiTheme = track.getLoginProperties().theme
            val context = tvLegal.context
            val eulaAgreement =
                context.getString(R.string.passport_use_eula_agreement)
            val overrideUserAgreementUrl = properties.userAgreementUrlOverride
            // A non-empty override from the properties wins and goes through formatUrl; null or ""
            // falls back to the string resource.
            val userAgreementUrl = if (overrideUserAgreementUrl.isNullOrEmpty()) {
                context.getString(R.string.passport_eula_user_agreement_url)
            } else {
                ThemeUtils.formatUrl(overrideUserAgreementUrl)
            }
            val overridePrivacyPolicyUrl = properties.privacyPolicyUrlOverride
            val privacyPolicyUrl = if (overridePrivacyPolicyUrl.isNullOrEmpty()) {
                context.getString(R.string.passport_eula_privacy_policy_url)
            } else {
                ThemeUtils.formatUrl(overridePrivacyPolicyUrl)
            }
            val walletLicenseUrl = context.getString(R.string.passport_eula_wallet_license_url)
            val taxiAgreementUrl =
                context.getString(R.string.passport_eula_taxi_agreement_url_override)
            val userAgreementText = context.getString(R.string.passport_eula_user_agreement_text)
            val privacyPolicyText = context.getString(R.string.passport_eula_privacy_policy_text)
            val walletLicenseText = context.getString(R.string.passport_eula_wallet_license_text)
            val taxiAgreementText = context.getString(R.string.passport_eula_taxi_agreement_text_override)
            // Picks one of three format strings by the eula agreement resource. The first branch
            // adds the taxi agreement link. The second, matched by package prefix or by value,
            // adds the wallet license link. The default has only the user agreement and privacy
            // policy.
            val eulaHtml =
                when {
                    "taxi".equals(
                        context.getString(R.string.passport_use_eula_agreement),
                        ignoreCase = true
                    ) -> context.getString(
                        R.string.passport_eula_reg_taxi_format_android,
                        ThemeUtils.wrapLink(
                            ThemeUtils.buildLink(
                                taxiAgreementUrl,
                                taxiAgreementText
                            )
                        ),
                        ThemeUtils.wrapLink(ThemeUtils.buildLink(userAgreementUrl, userAgreementText)),
                        ThemeUtils.wrapLink(ThemeUtils.buildLink(privacyPolicyUrl, privacyPolicyText))
                    )
                    context.packageName.startsWith("ru.yandex.money") || "money".equals(
                        eulaAgreement,
                        ignoreCase = true
                    ) -> context.getString(
                        R.string.passport_eula_reg_money_format_android,
                        ThemeUtils.wrapLink(
                            ThemeUtils.buildLink(
                                userAgreementUrl,
                                userAgreementText
                            )
                        ),
                        ThemeUtils.wrapLink(
                            ThemeUtils.buildLink(
                                privacyPolicyUrl,
                                privacyPolicyText
                            )
                        ),
                        ThemeUtils.wrapLink(ThemeUtils.buildLink(walletLicenseUrl, walletLicenseText))
                    )
                    else -> context.getString(
                        R.string.passport_eula_reg_format_android,
                        ThemeUtils.wrapLink(ThemeUtils.buildLink(userAgreementUrl, userAgreementText)),
                        ThemeUtils.wrapLink(ThemeUtils.buildLink(privacyPolicyUrl, privacyPolicyText))
                    )
                }
            // Html.fromHtml turns the wrapped links into URLSpans, which the loop then swaps out.
            val spannableString =
                SpannableString(Html.fromHtml(eulaHtml))
            // Each URLSpan is replaced by a LinkSpan over the same range, so clicks go through the
            // LinkClickHandler set below.
            for (span in spannableString.getSpans(
                0,
                spannableString.length,
                URLSpan::class.java
            )) {
                val spanStart = spannableString.getSpanStart(span)
                val spanEnd = spannableString.getSpanEnd(span)
                // The old span is removed first so only the LinkSpan remains on that range.
                spannableString.removeSpan(span)
                spannableString.setSpan(
                    LinkSpan(span.url),
                    spanStart,
                    spanEnd,
                    0
                )
            }
            tvLegal.text = spannableString
            // The handler receives all four URLs, the reporter and the theme, so link clicks are
            // handled by it rather than by the default URLSpan behavior.
            tvLegal.movementMethod = LinkClickHandler(
                LinkSpanData(
                    userAgreementUrl,
                    reporter,
                    privacyPolicyUrl,
                    walletLicenseUrl,
                    taxiAgreementUrl,
                    tvLegal,
                    uiTheme
                )
            )
        }
    }

    /**
     * Every error is reported, then the checks run in a fixed order and the first match returns. A
     * code listed both as common and as fatal is therefore shown as a common message.
     */
    override fun handleAction(error: DomikError) {
        val errorCode = error.code
        statefulReporter.reportError(error)
        val navigator = presenter.navigator
        // Common codes and codes matched by the mapper's pattern go to the shared
        // errorMessageEvent instead of this screen's errorText.
        if (navigator.commonErrors.contains(errorCode) || ErrorMapper.errorCodePattern.matcher(errorCode).find()) {
            val styledText = SpannableStringBuilder.valueOf(
                getString(presenter.navigator.getErrorText(errorCode))
            ).apply {
                // The 1.2 scale covers the whole text. postValue receives the plain string, while
                // the accessibility announcement gets the styled builder.
                setSpan(RelativeSizeSpan(1.2f), 0, length, 0)
            }
            viewModel.errorMessageEvent.postValue(styledText.toString())
            view?.announceForAccessibility(styledText)
            return
        }
        // For the external-or-native code, the external action screen opens through the router's
        // common view model with the track converted to an auth track. The native-only code pops
        // back and leaves the error pending.
        if ("action.required_external_or_native" == errorCode || "action.required_native" == errorCode) {
            if ("action.required_external_or_native" == error.code) {
                val domikRouter = domikComponent.domikRouter
                val authTrack = track.toAuthTrack()
                domikRouter.commonViewModel.showFragmentEvent.postValue(
                    FragmentSwitch(
                        Callable { ExternalActionFragment.newInstance(authTrack) },
                        "ExternalActionFragment.FRAGMENT_TAG",
                        true,
                        3
                    )
                )
                return
            }
            viewModel.pendingError = error
            viewModel.showFragmentEvent.postValue(FragmentSwitch(null, "pop_back", false, 1))
            return
        }
        // Fatal codes show a dialog that cannot be cancelled by back or outside touch, so the
        // positive button is the only way out.
        if (navigator.fatalErrors.contains(errorCode)) {
            val listener = DomikDialogClickListener(0, this, error)
            val requireContext = requireContext()
            val domikDesignProvider = domikComponent.domikDesignProvider
            val dialogBuilder = PassportDialogBuilder(
                requireContext,
                domikDesignProvider.dialogTheme
            )
            dialogBuilder.message =
                requireContext.getString(R.string.passport_fatal_error_dialog_text)
            dialogBuilder.title = requireContext.getString(navigator.getErrorText(errorCode))
            dialogBuilder.cancelable = false
            dialogBuilder.canceledOnTouchOutside = false
            dialogBuilder.setPositiveButton(R.string.passport_fatal_error_dialog_button, listener)
            val dialog = dialogBuilder.create()
            // The dialog is held weakly in the shared dialogs list.
            dialogs.add(WeakReference(dialog))
            dialog.show()
            return
        }
        // When the subclass declines the code, the error is handed to the previous screen, whose
        // onResume delivers it.
        if (canHandleAction(errorCode)) {
            showError(navigator, errorCode)
            return
        } else {
            viewModel.pendingError = error
            viewModel.showFragmentEvent.postValue(FragmentSwitch(null, "pop_back", false, 1))
            return
        }
    }

    abstract fun canHandleAction(action: String): Boolean

    /**
     * The next button is disabled while loading, which blocks resubmission.
     */
    override fun setLoading(isLoading: Boolean) {
        progress?.visibility = if (isLoading) 0 else 4
        nextButton?.isEnabled = isLoading.not()
    }

    /**
     * Only TextInputLayout views get the font. The recursion descends into other ViewGroups but
     * not into a TextInputLayout's children, and plain views are left as is.
     */
    fun applyTypeface(view: View) {
        if (view is TextInputLayout) {
            view.setTypeface(font)
        } else if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                applyTypeface(view.getChildAt(i))
            }
        }
    }

    /**
     * Does nothing when the layout has no error text view. The scroll is posted so it runs after
     * the new text has been laid out.
     */
    open fun showError(presenter: DomikErrors, errorCode: String) {
        val tv = errorText ?: return
        tv.setText(presenter.getErrorText(errorCode))
        tv.visibility = View.VISIBLE
        tv.performAccessibilityAction(64, null)
        tv.sendAccessibilityEvent(32768)
        scrollView?.post { scrollView?.fullScroll(130) }
    }

    open fun hideError() {
        errorText?.let {
            domikComponent.domikDesignProvider
            it.visibility = View.INVISIBLE
        }
    }
    companion object {
        /**
         * Any exception from the callable, including a failed cast to BaseDomikFragment, is
         * rethrown wrapped in a RuntimeException.
         */
        fun createWithTrack(track: DomikTrack, fragmentCallable: Callable<*>): BaseDomikFragment<*, *> {
            val fragment = try {
                fragmentCallable.call() as BaseDomikFragment<*, *>
            } catch (cause: Exception) {
                throw RuntimeException(cause)
            }
            // Any arguments the callable set are replaced by a bundle holding only the track,
            // which onCreate reads back.
            fragment.arguments = Bundle().apply { putAll(bundleOf("track" to track)) }
            return fragment
        }
    }
}
