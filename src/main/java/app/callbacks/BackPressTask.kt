package app.callbacks

import androidx.activity.OnBackPressedDispatcher

/**
 * Kind 27 of the merged TaskDispatcher kept apart (the rest of that class waits on other parts):
 * the back action of the trip documents screen, a back press on the screen's dispatcher (none when
 * the screen has no dispatcher owner).
 */
class BackPressTask(@JvmField val typeArguments: Any?) : () -> Any? {
    override fun invoke(): Any? {
        val target = typeArguments
        (target as OnBackPressedDispatcher?)?.onBackPressed()
        return Unit
    }
}
