/*
 * Handles a view click in one of several ways picked by kind, using the two payloads as that
 * branch needs. Kind 0 runs a suspend action in the lifecycle scope of the payload view's activity
 * when that activity is a LifecycleOwner, and in GlobalScope otherwise. Kinds 1 and 2 forward the
 * clicked view and both payloads to static helpers on the setting view holder classes, and every
 * other kind treats payload as an AccountNotAuthorizedActivity.
 */
package app.ui.callbacks

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.ui.helpers.AppHelpers
import com.yandex.cloud.video.player.ui.settings.item.section.SettingSectionViewHolder
import com.yandex.cloud.video.player.ui.settings.item.value.SettingValueViewHolder
import com.yandex.passport.internal.ui.AccountNotAuthorizedActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ClickAction : View.OnClickListener {

    @JvmField
    val kind: Int

    @JvmField
    val payload: Any?

    @JvmField
    val payload1: Any?

    constructor(kind: Int, payload: Any?, payload1: Any?) {
        this.kind = kind
        this.payload = payload
        this.payload1 = payload1
    }

    /**
     * Kind 0: payload is the view whose activity gives the scope, and payload1 is the action.
     */
    constructor(view: View, action: suspend () -> Unit) {
        kind = 0
        payload = view
        payload1 = action
    }

    override fun onClick(view: View) {
        val payload1 = this.payload1
        val payload = this.payload
        when (kind) {
            0 -> {
                val action = payload1 as suspend () -> Unit
                val scope: CoroutineScope
                // The activity is looked up from the stored view, not from the clicked one.
                val activity = AppHelpers.findActivity(payload as View)
                if (activity is LifecycleOwner) {
                    // In this scope the action is cancelled when the activity's lifecycle ends;
                    // GlobalScope is tied to no lifecycle.
                    scope = activity.lifecycleScope
                } else {
                    scope = GlobalScope
                }
                scope.launch { action() }
            }

            1 -> {
                SettingSectionViewHolder.a(payload as SettingSectionViewHolder, payload1 as Function2<*, *, *>, view)
            }

            2 -> {
                SettingValueViewHolder.a(payload as SettingValueViewHolder, payload1 as Function1<*, *>, view)
            }

            else -> {
                // Every kind other than 0, 1 and 2 lands here, so payload must then be that
                // activity.
                val activity = payload as AccountNotAuthorizedActivity
                activity.j((payload1 as com.yandex.passport.internal.m_2).d.u)
            }
        }
    }
}
