/*
 * Re-arms the confirm flag after a 300 ms delay, allowing confirmation again.
 */
package app.gap

import kotlinx.coroutines.delay

class ResetFlagLambda(private val owner: GapEditViewModel) {
    suspend operator fun invoke() {
        delay(300L)
        owner.confirmArmed.value = true
    }
}
