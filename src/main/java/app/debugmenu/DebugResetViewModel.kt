/*
 * Holds the state of a debug screen with five reset entries. Each entry is a list item whose click
 * callback is a bound function reference carrying a numeric id. The cookie and web view entries
 * use ClickAction ids 0 and 1, which open their confirmation dialogs by setting the matching flag
 * below; the other three entries use ResetDialogAction. The flags are Compose state, so changing
 * one recomposes the screen. ClickAction's confirm and dismiss ids later reset the flags and start
 * the clearing work in viewModelScope.
 */
package app.debugmenu

import actions.DebugResetActions
import android.content.Context
import android.content.pm.PackageInfo
import android.webkit.CookieManager
import android.webkit.WebStorage
import app.R
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.lifecycle.ViewModel
import app.navigation.Navigator
import app.onboarding.OnboardingImageRepository
import app.share.ToastManager
import app.layoutmanager.FeatureRepository as LayoutManagerRepository
import listitems.IconTextItem
import profile.ProfileRepository
import ui.UiResources
import text.StringWrapper

/**
 * The Navigator is exposed as screens because ClickAction id 16 reads screens.screens to pop this
 * screen.
 */
class DebugResetViewModel(
    @JvmField val context: Context,
    @JvmField val profileRepository: ProfileRepository,
    val layoutManagerRepository: LayoutManagerRepository,
    val onboardingRepository: OnboardingImageRepository,
    @JvmField val toastManager: ToastManager,
    val screens: Navigator,
    @JvmField val cookieManager: CookieManager,
    @JvmField val webStorage: WebStorage,
    @JvmField val packageInfo: PackageInfo,
) : ViewModel(), DebugResetActions {

    /**
     * The references are built during initialization with this as the bound receiver, before the
     * flags below exist. They read those flags only when clicked, after construction has finished.
     * ClickAction dispatches only on the final id argument.
     */
    val items: SnapshotStateList<IconTextItem> =
        listOf(
            IconTextItem(
                StringWrapper.resource(UiResources.debug_reset_resetonboarding),
                R.drawable.ic_formatters,
                ResetDialogAction(
                    0, this, DebugResetViewModel::class.java, "onResetOnboardingClicked",
                    "onResetOnboardingClicked()V", 0, 29,
                ),
            ),
            IconTextItem(
                StringWrapper.resource(UiResources.debug_reset_resetlm),
                R.drawable.ic_achievements,
                ResetDialogAction(
                    0, this, DebugResetViewModel::class.java, "onResetLmClicked",
                    "onResetLmClicked()V", 0, 27,
                ),
            ),
            IconTextItem(
                StringWrapper.resource(UiResources.debug_reset_resetassessment),
                R.drawable.ic_myself,
                ResetDialogAction(
                    0, this, DebugResetViewModel::class.java, "onResetAssessmentClicked",
                    "onResetAssessmentClicked()V", 0, 28,
                ),
            ),
            IconTextItem(
                StringWrapper.resource(UiResources.debug_reset_cookie),
                R.drawable.ic_about,
                ClickAction(
                    0, this, DebugResetViewModel::class.java, "onResetCookiesClicked",
                    "onResetCookiesClicked()V", 0, 0,
                ),
            ),
            IconTextItem(
                StringWrapper.resource(UiResources.debug_reset_clear_webview),
                R.drawable.ic_theme,
                ClickAction(
                    0, this, DebugResetViewModel::class.java, "onResetWebViewClicked",
                    "onResetWebViewClicked()V", 0, 1,
                ),
            ),
        )
            .toMutableStateList()
    /**
     * Each flag starts false. ClickAction sets the cookies and web view flags to true on ids 0 and
     * 1, and sets each dialog flag back to false on its confirm or dismiss id.
     */
    val onboardingDialogShown: MutableState<Boolean> = mutableStateOf(false)
    val layoutDialogShown: MutableState<Boolean> = mutableStateOf(false)
    val assessmentDialogShown: MutableState<Boolean> = mutableStateOf(false)
    val cookiesDialogShown: MutableState<Boolean> = mutableStateOf(false)
    val webViewDialogShown: MutableState<Boolean> = mutableStateOf(false)
}
