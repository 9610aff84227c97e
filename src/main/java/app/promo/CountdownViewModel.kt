package app.promo

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.documents.DocumentManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlin.time.Duration

/**
 * A promo card's countdown (PromoToggleSection draws it): shown from [start] on, it counts down the
 * time left until [end], once a second; when [end] has come, the card shows its status message in
 * place of the count.
 */
class CountdownViewModel(
    val start: Instant,
    val end: Instant,
    private val clock: Clock,
    private val documentManager: DocumentManager,
) : ViewModel() {
    val isVisible = mutableStateOf(false)
    val showError = mutableStateOf(false)
    val message = mutableStateOf("")

    init {
        viewModelScope.launch {
            while (tick()) {
                delay(1000)
            }
        }
    }

    /** Updates the card for now; false once the countdown is over. */
    private fun tick(): Boolean {
        val now = clock.now()
        isVisible.value = now >= start
        val left = end - now
        showError.value = left <= Duration.ZERO
        message.value = if (left > Duration.ZERO) formatLeft(left) else ""
        return left > Duration.ZERO
    }

    /** Time left as hours, minutes and seconds ("26:04:09"); hours run past 24. */
    private fun formatLeft(left: Duration): String = left.toComponents { hours, minutes, seconds, _ ->
        "%02d:%02d:%02d".format(hours, minutes, seconds)
    }
}
