package app.ui.text

import app.ui.callbacks.ViewFactory
import app.ui.layout.Weight
import app.ui.runtime.Composer

class StyleUpdater(
    val name: String,
    val font: Weight,
    val style: TextStyle?,
    val weight: Int,
    val changedFlags: Int,
    val defaultFlags: Int
) : Function2<Composer, Int, Unit> {
    public override fun invoke(p1: Composer, p2: Int) {
        // Re-runs the call with the flags captured when this updater was created
        ViewFactory.setHeaderIfNotNull(this.name, this.font, this.style, this.weight, composer = p1, changed = this.changedFlags or 1, defaultsChanged = this.defaultFlags)
    }
}
