/*
 * Collects the owner's navigator flow into a GapStateBuilder, suspending while collection lasts.
 */
package app.gap

class ObserveLambda(private val owner: GapEditViewModel) {

    suspend operator fun invoke() {
        owner.navigator.flow.collect(GapStateBuilder(owner, 1))
    }
}
