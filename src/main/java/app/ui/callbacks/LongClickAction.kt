/*
 * Runs a suspend action on each long click, in the lifecycle scope of the activity that holds item
 * when it is a LifecycleOwner, and in GlobalScope otherwise.
 */
package app.ui.callbacks

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.ui.helpers.AppHelpers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class LongClickAction(
    @JvmField val item: ViewGroup,
    @JvmField val action: suspend () -> Unit
) : View.OnLongClickListener {

    override fun onLongClick(view: View): Boolean {
        val scope: CoroutineScope
        val activity = AppHelpers.findActivity(item)
        if (activity is LifecycleOwner) {
            scope = activity.lifecycleScope
        } else {
            scope = GlobalScope
        }
        scope.launch { action() }
        // Returning true consumes the long click, and the launch does not wait for the action to
        // finish.
        return true
    }
}
