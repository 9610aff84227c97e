/*
 * Sets the vacation form's will-work, own-expense and learning flags. Each one copies the Vacation
 * in gapState through update.
 */
package app.gap

import app.gap.model.Vacation

/** The vacation form's three boxes (GapStateBuilder). */
class VacationGapActions(private val viewModel: GapEditViewModel) {

    fun onWillWorkChange(willWork: Boolean) = update { it.copy(willWork = willWork) }

    fun onAtOwnExpenseChange(atOwnExpense: Boolean) = update { it.copy(atOwnExpense = atOwnExpense) }

    fun onIsLearningChange(isLearning: Boolean) = update { it.copy(isLearning = isLearning) }

    private fun update(change: (Vacation) -> Vacation) {
        // When the gap is null or not a Vacation, update returns without changing anything.
        val gap = viewModel.gapState.value as? Vacation ?: return
        viewModel.gapState.value = change(gap)
    }
}
