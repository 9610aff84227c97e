/*
 * Runs the auth SDK consent screen. It inflates the layout, wires its buttons to
 * AuthSdkClickListener instances that differ only by an index, and observes the AuthSdkViewModel's
 * state and error events. The view model is built in createPresenter from the
 * "auth_sdk_properties" argument and the Bundle that onCreate stores before calling
 * super.onCreate. View-model callbacks (showPermissions, onAccountReady, onAccountError) each call
 * hideAll and then reveal one of the content, progress or error views. Cancel, retry and the final
 * result are not handled here; they are posted to the AuthSdkEventsViewModel held in eventsLazy.
 */
package com.yandex.passport.internal.ui.authsdk

import android.app.Dialog
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import callbacks.ErrorLogger
import com.yandex.passport.AppResources
import com.yandex.passport.internal.AccountInfo
import com.yandex.passport.internal.account.ParcelableAccount
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import com.yandex.passport.internal.network.exception.ApiException
import com.yandex.passport.internal.network.requester.AccountRequester
import com.yandex.passport.internal.network.response.RequestResultBundle
import com.yandex.passport.internal.ui.DomikError
import com.yandex.passport.internal.ui.PassportActivity
import com.yandex.passport.internal.ui.base.BaseViewModel
import com.yandex.passport.internal.ui.base.PassportBaseFragment
import com.yandex.passport.legacy.ThemeUtils
import com.yandex.passport.legacy.task.ImageRequestBuilder
import lambdas.ViewModelInitializer
import app.logging.PassportLog
import java.io.IOException

class AuthSdkFragment2 : PassportBaseFragment<AuthSdkViewModel>(), AuthSdkCallbacks {

    /**
     * Set in onCreateView and null before that; callers go through getViewHolder, which throws
     * while it is null.
     */
    @JvmField
    var viewHolder: AuthSdkViewHolder? = null
    /**
     * Read from the arguments in onCreate; when true, onCreateOptionsMenu hides the change-account
     * menu item.
     */
    var disallowAccountChange: Boolean = false
    /**
     * Holds the Bundle given to onCreate so that createPresenter can pass it on to
     * AuthSdkViewModel.
     */
    var savedInstanceState: Bundle? = null

    /**
     * Created on first access in onCreateView and handed to the view holder, whose
     * accountRequester loads both images in showPermissions.
     */
    val accountRequesterLazy: Lazy<AccountRequester> =
        lazy(AccountRequesterInitializer.INSTANCE)
    /**
     * Resolved on first use by onCancel, onRetry or onResult, each of which posts to one of its
     * events.
     */
    val eventsLazy: Lazy<AuthSdkEventsViewModel> =
        lazy(ViewModelInitializer(22, this))

    /**
     * Passes every activity result to the view model unchanged and does not call super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        (viewModel as AuthSdkViewModel).onRequestResult(requestCode, resultCode, intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Bundle.getBoolean returns false when the key is absent, so the menu item stays visible
        // by default; requireArguments throws if the fragment has no arguments.
        disallowAccountChange = requireArguments().getBoolean("com.yandex.auth.DISALLOW_ACCOUNT_CHANGE")
        this.savedInstanceState = savedInstanceState
        super.onCreate(savedInstanceState)
        // Without this call, onCreateOptionsMenu is not invoked and the change-account item never
        // appears.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(AppResources.menu.passport_auth_sdk, menu)
        if (disallowAccountChange) {
            menu.findItem(AppResources.id.action_change_account).setVisible(false)
        }
    }

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, savedInstanceState: Bundle?): View? {
        val inflate = layoutInflater.inflate(
            AppResources.layout.passport_fragment_sdk_login_redesign,
            viewGroup,
            false
        )

        viewHolder = AuthSdkViewHolder(inflate, (accountRequesterLazy.value as AccountRequester))

        // Use the toolbar as the action bar when the layout has one
        if (getViewHolder().toolbar != null) {
            (requireActivity() as PassportActivity).setSupportActionBar(getViewHolder().toolbar)
            (requireActivity() as PassportActivity).displayHomeAsUp()
        }

        // The index selects the action inside AuthSdkClickListener: cancel uses 1, accept 0, retry
        // 2 and the account switcher 3.
        getViewHolder().cancelButton.setOnClickListener(AuthSdkClickListener(this, 1))

        getViewHolder().acceptButton.setOnClickListener(AuthSdkClickListener(this, 0))

        getViewHolder().retryButton.setOnClickListener(AuthSdkClickListener(this, 2))

        // The account switcher is optional in the layout, so the safe call skips the listener when
        // it is absent.
        getViewHolder().accountSwitcherText?.setOnClickListener(AuthSdkClickListener(this, 3))

        return inflate
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        // Only the change-account item is consumed; any other item returns false so that the
        // framework keeps dispatching it.
        if (menuItem.getItemId() == AppResources.id.action_change_account) {
            (viewModel as AuthSdkViewModel).changeAccount(true)
            return true
        }
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The observers are bound to viewLifecycleOwner, so they stop when the view is destroyed;
        // consumer index 0 handles state events and index 1 handles errors.
        super.onViewCreated(view, savedInstanceState)

        (viewModel as AuthSdkViewModel).stateEvent.observeEvent(viewLifecycleOwner, AuthSdkConsumer(this, 0))

        (viewModel as AuthSdkViewModel).errorEvent.observeEvent(viewLifecycleOwner, AuthSdkConsumer(this, 1))
    }

    override fun createPresenter(component: PassportProcessGlobalComponent): BaseViewModel {
        val parcelable: Parcelable? = requireArguments().getParcelable("auth_sdk_properties")
        // Throws if the "auth_sdk_properties" argument is missing (!!) or has another type (the
        // cast).
        val properties = parcelable!! as AuthSdkProperties
        val eventReporter = component.eventReporter
        val accountsRetriever = component.accountsRetriever
        val accountsUpdater = component.accountsUpdater
        val clientChooser = component.clientChooser
        requireActivity().application
        component.personProfileHelper
        val suggestedLanguageUseCase = component.suggestedLanguageUseCase
        return AuthSdkViewModel(
            eventReporter,
            accountsRetriever,
            accountsUpdater,
            clientChooser,
            properties,
            suggestedLanguageUseCase,
            this.savedInstanceState
        )
    }

    /**
     * The event is posted with postValue, so observers receive it on the main thread later rather
     * than during this call.
     */
    override fun onCancel() {
        val eventsViewModel = eventsLazy.value as AuthSdkEventsViewModel
        eventsViewModel.cancelEvent.postValue(Unit)
    }

    override fun onRetry() {
        val eventsViewModel = eventsLazy.value as AuthSdkEventsViewModel
        eventsViewModel.retryEvent.postValue(Unit)
    }

    override fun showPermissions(permissionsResult: RequestResultBundle, selectedAccount: ParcelableAccount) {
        // Hiding everything first leaves the content layout as the only visible state.
        getViewHolder().hideAll()

        getViewHolder().contentLayout.setVisibility(View.VISIBLE)

        val viewHolder = getViewHolder()
        val authSdkViewModel = viewModel as AuthSdkViewModel

        // The application icon: its left margin is set on the avatar view
        val avatarContainerForAppPermission: View? = viewHolder.avatarImage
        // This is null when the layout has no avatarImage, and then the margin updates below are
        // skipped.
        val avatarMarginLayoutParams = avatarContainerForAppPermission?.layoutParams as ViewGroup.MarginLayoutParams?

        val permissionAvatarUrl = permissionsResult.iconUrl
        val avatarImageViewForAppPermission: ImageView = viewHolder.appIconImage
        // For a non-empty icon URL, the view is tagged with that URL and the image load is
        // started. The task is registered with the view model's taskCanceller, and the callback
        // index is 1 for the app icon, against 0 for the account avatar.
        if (!TextUtils.isEmpty(permissionAvatarUrl)) {
            avatarImageViewForAppPermission.setTag(permissionAvatarUrl)
            val task = ImageRequestBuilder(viewHolder.accountRequester.loadImage(permissionAvatarUrl!!))
                .submit(ImageLoadedCallback(viewHolder, permissionAvatarUrl, 1), ErrorLogger(20))
            authSdkViewModel.taskCanceller.tasks.add(task)

            if (avatarMarginLayoutParams != null) {
                val res = avatarImageViewForAppPermission.context.getResources()
                val dimenId = AppResources.dimen.passport_authsdk_avatar_margin_left
                avatarMarginLayoutParams.leftMargin = res.getDimension(dimenId).toInt()
            }
        } else {
            // Without an icon URL, the left margin drops to 0 and the icon is hidden, so the
            // avatar does not keep a gap for it.
            if (avatarMarginLayoutParams != null) {
                avatarMarginLayoutParams.leftMargin = 0
            }
            avatarImageViewForAppPermission.setVisibility(View.GONE)
        }
        // Reapplies the edited params so the margin change takes effect; this does nothing when
        // avatarImage is absent.
        avatarContainerForAppPermission?.setLayoutParams(avatarMarginLayoutParams)

        // The selected account's avatar
        val accountInfo = selectedAccount as AccountInfo
        val avatarUrlFromAccount: String? = accountInfo.avatarUrl
        val avatarContainerForUser: ImageView? = viewHolder.avatarImage
        // This is the same avatarImage view whose margin was adjusted above.
        if (avatarContainerForUser != null) {
            if (!TextUtils.isEmpty(avatarUrlFromAccount)) {
                avatarContainerForUser.setTag(avatarUrlFromAccount)
                val task = ImageRequestBuilder(viewHolder.accountRequester.loadImage(avatarUrlFromAccount!!))
                    .submit(ImageLoadedCallback(viewHolder, avatarUrlFromAccount, 0), ErrorLogger(19))
                authSdkViewModel.taskCanceller.tasks.add(task)
            } else {
                avatarContainerForUser.setVisibility(View.GONE)
            }
        }

        val stringResToFormat = AppResources.string.passport_sdk_ask_access_text_redesign
        // The permission result's title is inserted into the format string for the heading.
        val formattedText = getString(stringResToFormat, permissionsResult.title)
        getViewHolder().titleText.setText(formattedText)

        val permissionGroups = permissionsResult.scopeGroups
        // The adapter's list is replaced in place: it is cleared, then filled with every group's
        // scopes flattened in group order. For example, groups [[a, b], [c]] give [a, b, c].
        val roundabout = getViewHolder().scopesAdapter
        val items = roundabout.items
        items.clear()

        val stringList = permissionGroups.map { it.scopes }
        items.addAll(stringList.flatten())
        // A full refresh is needed because the list was mutated directly instead of through
        // adapter calls.
        roundabout.notifyDataSetChanged()

        getViewHolder().accountSwitcherText?.setText(accountInfo.displayName)

        val userInfo = accountInfo.userInfo
        val firstName = userInfo.firstName
        // A null or blank first name falls back to the generic allow text; otherwise the button
        // text includes the name.
        val confirmButtonText = if (firstName != null && !firstName.isBlank()) {
            getString(AppResources.string.passport_auth_sdk_accept_button, userInfo.firstName)
        } else {
            getString(AppResources.string.passport_sdk_ask_access_allow_button)
        }
        getViewHolder().acceptButton.setText(confirmButtonText)

        val downArrowIcon: Drawable? = ThemeUtils.resolveDrawable(
            requireContext(),
            requireContext().theme,
            AppResources.attr.passportIcDownArrow,
            AppResources.drawable.passport_ic_down_arrow_light
        )
        val accountSwitcherText: TextView? = getViewHolder().accountSwitcherText
        // The arrow goes in the right-hand slot of the switcher text, using the drawable's own
        // bounds.
        accountSwitcherText?.setCompoundDrawablesWithIntrinsicBounds(null, null, downArrowIcon, null)
    }

    /**
     * Throws IllegalStateException when called before onCreateView has created the holder.
     */
    fun getViewHolder(): AuthSdkViewHolder {
        val viewHolder = this.viewHolder
        if (viewHolder == null) {
            throw IllegalStateException("Illegal access to viewHolder")
        }
        return viewHolder
    }

    override fun showError(errorCode: DomikError) {}

    override fun setLoading(loading: Boolean) {}

    /**
     * Switches to the loading state; the progress layout and the progress dialog are each shown
     * only if the holder has them.
     */
    override fun onAccountReady(account: ParcelableAccount) {
        val authSdkViewHolder = getViewHolder()

        authSdkViewHolder.hideAll()

        val loadingView: View? = authSdkViewHolder.progressLayout
        if (loadingView != null) {
            loadingView.visibility = View.VISIBLE
        }

        val progressView: Dialog? = authSdkViewHolder.progressDialog
        if (progressView != null) {
            progressView.show()
        }
    }

    override fun onAccountError(errorCode: DomikError, masterAccount: ParcelableAccount) {
        val exception = errorCode.exception
        // Logging happens at level 5, and only when the logger is enabled.
        if (PassportLog.logger.isEnabled()) {
            PassportLog.log(5, null, "Auth sdk error", exception)
        }

        getViewHolder().hideAll()

        val errorLayoutView: View = getViewHolder().errorLayout
        errorLayoutView.visibility = View.VISIBLE

        val errorTextView = getViewHolder().errorText

        // The message is chosen by exception type: IOException shows the network error. An
        // ApiException whose message is "app_id.not_matched" or "fingerprint.not_matched" shows
        // the developer-error text, and every other ApiException or exception shows try-again.
        if (exception is IOException) {
            errorTextView.setText(AppResources.string.passport_error_network)
        } else if (exception is ApiException) {
            if ("app_id.not_matched" != exception.message && "fingerprint.not_matched" != exception.message) {
                errorTextView.setText(AppResources.string.passport_am_error_try_again)
            } else {
                errorTextView.setText(AppResources.string.passport_error_auth_sdk_developer_error)
            }
        } else {
            errorTextView.setText(AppResources.string.passport_am_error_try_again)
        }
    }

    /**
     * The result is posted to the events view model; nothing here closes the screen directly.
     */
    override fun onResult(resultContainer: AuthSdkResultContainer) {
        val eventsViewModel = eventsLazy.value as AuthSdkEventsViewModel
        val authSdkResultEvent = eventsViewModel.resultEvent
        authSdkResultEvent.postValue(resultContainer)
    }
}
