package com.yandex.passport.internal.ui.bouncer.fallback

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.yandex.passport.internal.report.reporters.AccountsFeatureReporter
import com.yandex.passport.internal.ui.bouncer.BouncerActivity
import com.yandex.passport.internal.ui.bouncer.WishDispatcher
import com.yandex.passport.internal.ui.bouncer.model.BouncerEffectImpl
import com.yandex.passport.internal.ui.bouncer.model.FallbackState
import com.yandex.passport.internal.ui.bouncer.model.OnFallbackResult

/**
 * The bouncer's fallback slab (written from its callers: the activity component builds it with the
 * activity, the wish source and the reporter; the renderer hands it the fallback state): it opens the
 * legacy sign-in screen (DomikActivity, by name) for a result with the state's extras, and turns
 * that result into a wish: a cancel offers a retry when the state lets the user go back, any other
 * code goes on with its data.
 */
internal class BouncerFallbackHandler(
    private val activity: BouncerActivity,
    val effects: WishDispatcher,
    val reporter: AccountsFeatureReporter,
) {
    var fallbackState: FallbackState? = null

    private val launcher = activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onResult)

    suspend fun handle(state: FallbackState) {
        fallbackState = state
        val intent = Intent().setClassName(activity, "com.yandex.passport.internal.ui.domik.DomikActivity")
            .putExtras(state.properties.toBundle())
            .putParcelableArrayListExtra("master-accounts", ArrayList(state.masterAccounts))
            .putExtra("master-account", state.selectedAccount)
            .putExtra("is_relogin", state.isRelogin)
            .putExtra("is_account_changing_allowed", state.isAccountChangeAllowed)
            .putExtra("extra_external_auth_request", state.externalAuthRequest)
            .putExtra("extra_force_native", state.forceNative)
        launcher.launch(intent)
    }

    private fun onResult(result: ActivityResult) {
        if (result.resultCode == 0) {
            val state = fallbackState
            effects.sendWish(if (state != null && state.canGoBack) BouncerEffectImpl.retry else BouncerEffectImpl.cancel)
        } else {
            effects.sendWish(OnFallbackResult(result.resultCode, result.data))
        }
    }
}
