/*
 * Sets the illness form's will-work and medical-certificate flags by copying the Illness held in
 * the editor's gapState.
 */
package app.gap

import app.gap.model.Illness

/** The illness form's two boxes (GapStateBuilder). */
class IllnessGapActions(private val viewModel: GapEditViewModel) {

    fun onWillWorkChange(willWork: Boolean) = update { it.copy(willWork = willWork) }

    fun onHaveMedicalCertificateChange(have: Boolean) = update { it.copy(haveMedicalCertificate = have) }

    private fun update(change: (Illness) -> Illness) {
        // A gap that is not an Illness, or a null gap, leaves the state unchanged.
        val gap = viewModel.gapState.value as? Illness ?: return
        viewModel.gapState.value = change(gap)
    }
}
