/*
 * Draws the inside of an onboarding screen button, or passes other kinds on to TabBarLambda. For
 * kind 0 it casts button and owner to the button and its screen. It then draws an optional leading
 * icon and the label. Both tints are picked from the button style so they read against the
 * container colour the caller chose for that style.
 */
package app.pager

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.home.HomeCallbacks
import app.navigation.HomeTab
import app.tabs.tabItem as HomeTabItem
import app.navigation.ScreenModel
import app.preferences.ActionRunner
import app.theme.LocalColorScheme
import app.theme.Typography
import onboarding.serializer.ItemStyle
import onboarding2.OnboardingScreen
import onboarding2.OnboardingScreenButton

/**
 * kind selects the branch, while button and owner are untyped so one class can serve several call
 * sites. Each branch casts them to the types it needs.
 */
internal class ActionSwitchLambda(private val kind: Int, val button: Any, val owner: Any) {
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun Content(scope: RowScope) {
        when (kind) {
            0 -> {
                // These are unchecked casts: any other types passed with kind 0 throw
                // ClassCastException during composition.
                val action = button as OnboardingScreenButton
                val screen = owner as OnboardingScreen
                // === Button icon ===
                if (action.actionType == "share") {
                    Icon(
                        painter = painterResource(2131231347),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp).padding(end = 8.dp),
                        tint = when (action.style) {
                            ItemStyle.PRIMARY -> LocalColorScheme.current.text.onAccent
                            ItemStyle.SECONDARY -> LocalColorScheme.current.text.primary
                            ItemStyle.TEXT -> screen.styles.textColor
                        },
                    )
                }
                val label = action.label.provideText()
                Text(
                    text = label,
                    color = when (action.style) {
                        ItemStyle.PRIMARY -> LocalColorScheme.current.text.onAccent
                        ItemStyle.SECONDARY -> LocalColorScheme.current.text.primary
                        ItemStyle.TEXT -> screen.styles.textColor
                    },
                    style = Typography.button,
                )
            }
            else -> TabBarLambda(kind, button, owner).Content(scope)
        }
    }
}
