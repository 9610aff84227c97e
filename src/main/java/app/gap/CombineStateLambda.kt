/*
 * Combines the view model's gap state and gap result flows and hands every combined value to a
 * GapStateBuilder.
 */
package app.gap

import app.transforms.CombineTransform
import kotlinx.coroutines.flow.combine

class CombineStateLambda(private val owner: GapEditViewModel) {

    suspend operator fun invoke() {
        combine(owner.gapState, owner.gapResult, CombineTransform(3, null, 2))
            .collect(GapStateBuilder(owner, 0))
    }
}
