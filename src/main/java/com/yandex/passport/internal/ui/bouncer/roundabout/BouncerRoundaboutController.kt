/*
 * Shows the roundabout account list by reporting what is shown, placing the inner slab in the
 * bottom sheet or the fullscreen container, loading items on the I/O dispatcher and then binding
 * the slab. bind() passes its key to processWishes. roundaboutViews builds the visible layout
 * around slothPerformer's view, and processWishes points that view's slab at whichever container
 * the show mode picks. In bottom-sheet mode, a delayed child coroutine expands the sheet and keeps
 * a single callback registered through sheetCallback. onDestroy() reports the hide event that
 * pairs with the show event.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout

import com.yandex.passport.api.ShowMode
import com.yandex.passport.common.account.Uid
import com.yandex.passport.internal.report.ReportField
import com.yandex.passport.internal.report.ReportPair
import com.yandex.passport.internal.report.RoundaboutHide
import com.yandex.passport.internal.report.RoundaboutShow
import com.yandex.passport.internal.report.ShowBadgesEvent
import com.yandex.passport.internal.report.StatsReportParam
import com.yandex.passport.internal.report.reporters.AccountsFeatureReporter
import com.yandex.passport.internal.report.reporters.BadgesReporter
import com.yandex.passport.internal.ui.base.BaseDialogCallback
import com.yandex.passport.internal.ui.bouncer.BouncerActivity
import com.yandex.passport.internal.ui.bouncer.WishDispatcher
import com.yandex.passport.internal.ui.bouncer.model.ChildAccount
import com.yandex.passport.internal.ui.bouncer.model.CommonAccount
import com.yandex.passport.internal.ui.bouncer.model.RoundaboutState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.coroutineContext
import custom.AppCustomView
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import slab.CustomViewHolder
import slab.HolderSlab
import slab.ItemViewBase
import app.ui.callbacks.ItemHolder

internal class BouncerRoundaboutController(
    val activity: BouncerActivity,
    val innerSlab: LogoSlabBinder,
    val fullscreenUi: RoundaboutContainer,
    val bottomsheetUi: RoundaboutBottomSheet,
    val accountProcessing: RoundaboutDependencies,
    val wishSource: WishDispatcher,
    val reporter: AccountsFeatureReporter,
    val badgesReporter: BadgesReporter
) : ItemViewBase<Any?>() {

    /**
     * Holds the container chosen in processWishes (bottom sheet or fullscreen); roundaboutViews
     * puts this holder's view into its layout.
     */
    val slothPerformer = CustomViewHolder(AppCustomView(activity))
    /**
     * Built with kind 0 and this controller as its target, so its createView() casts the target
     * back here to reach slothPerformer.
     */
    val roundaboutViews = RoundaboutItemViewFactory(activity, this, 0)

    /**
     * The callback currently added to the sheet behavior, kept so a later run can remove it first;
     * it stays null until the first bottom-sheet run.
     */
    private var sheetCallback: BaseDialogCallback? = null

    override fun onDestroy() {
        super.onDestroy()
        reporter.report(RoundaboutHide.instance)
    }

    override fun itemHolder(): ItemHolder<*> = roundaboutViews

    /**
     * The key must be a RoundaboutState, or the cast throws ClassCastException.
     */
    override suspend fun bind(key: Any) = processWishes(key as RoundaboutState)

    suspend fun processWishes(state: RoundaboutState) {
        val accountListProperties = state.loginProperties.passportProperties.accountListProperties
        // Accounts that are neither ChildAccount nor CommonAccount add no uid.
        val wishedUids = state.accounts.mapNotNull {
            when (it) {
                is ChildAccount -> it.uid
                is CommonAccount -> it.masterAccount.uid
                else -> null
            }
        }
        val allDeviceUids =
            reporter.accountsRetriever.fetchAccount().getModernAccounts().map { it.uid }
        // Device accounts that are not in the wished list: device uids [1, 2, 3] with wished [2]
        // give [1, 3].
        val additionalUids = allDeviceUids.filterNot { it in wishedUids }
        val showMode = accountListProperties.showMode
        reporter.report(
            RoundaboutShow.instance,
            StatsReportParam(ArrayList<Uid>(wishedUids), 5),
            StatsReportParam(wishedUids.size, 4),
            StatsReportParam(ArrayList<Uid>(additionalUids), 3),
            StatsReportParam(additionalUids.size, 2),
            ReportPair("show_mode", showMode.toString()),
            ReportPair("branding", accountListProperties.branding.toString()),
            ReportField(accountListProperties.showCloseButton, 19),
            ReportField(accountListProperties.markPlusUsers, 7)
        )

        // partition keeps order; otherAccounts holds every non-common account, but only
        // ChildAccount entries are used below.
        val (commonAccounts, otherAccounts) = state.accounts.partition { it is CommonAccount }
        val badgeIdsByUid = commonAccounts.filterIsInstance<CommonAccount>().associate { account ->
            account.masterAccount.uid.value.toString() to account.badges.map { it.id }
        } + otherAccounts.filterIsInstance<ChildAccount>().associate {
            it.uid.value.toString() to emptyList<String>()
        }
        // Sends one pair per uid: uid 42 with badges a and b yields uid_42 = "a, b", and a child
        // account yields an empty string.
        badgesReporter.reportAll(
            ShowBadgesEvent.instance,
            badgeIdsByUid.map { (uid, badgeIds) -> ReportPair("uid_$uid", badgeIds.joinToString()) }
        )

        // The inner slab goes into the bottom sheet or the fullscreen container, as the mode asks.
        when (showMode) {
            ShowMode.BOTTOM_SHEET -> {
                // The unused container gets an empty frame, so only the bottom sheet holds
                // innerSlab.
                fullscreenUi.slabHolder.setSlab(HolderSlab(CustomViewHolder(FrameLayout(activity))))
                bottomsheetUi.slabHolder.setSlab(innerSlab)
                slothPerformer.setSlab(HolderSlab(bottomsheetUi))
                bottomsheetUi.outside.setOnClickListener { activity.onBackPressed() }
                // Launched in the caller's context as a child of its job, so processWishes goes on
                // to load items without waiting, and this setup is cancelled along with the
                // caller.
                CoroutineScope(coroutineContext).launch {
                    // The sheet is expanded and the callback attached only after this 100 ms
                    // pause.
                    delay(100L)
                    val behavior = bottomsheetUi.behavior
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    sheetCallback?.let { behavior.removeBottomSheetCallback(it) }
                    val callback = BaseDialogCallback(1, this@BouncerRoundaboutController)
                    sheetCallback = callback
                    // processWishes can run again on the same behavior; the previous callback is
                    // removed before the new one is added.
                    behavior.addBottomSheetCallback(callback)
                }
            }

            ShowMode.FULLSCREEN -> {
                // This mirrors the bottom-sheet case: the sheet gets the empty frame and the
                // fullscreen container gets innerSlab.
                bottomsheetUi.slabHolder.setSlab(HolderSlab(CustomViewHolder(FrameLayout(activity))))
                fullscreenUi.slabHolder.setSlab(innerSlab)
                slothPerformer.setSlab(HolderSlab(fullscreenUi))
            }
        }

        // Runs on accountProcessing's I/O dispatcher; processWishes resumes in its own context
        // once loading returns.
        withContext(accountProcessing.coroutineDispatchers.io) {
            loadItems(accountProcessing, state)
        }
        // Binding comes last, after the slab is placed and the items are loaded.
        innerSlab.bind(state)
    }
}
