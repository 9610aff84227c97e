/*
 * Binds a RoundaboutState to the roundabout header. It picks one of three logo slabs from the
 * branding in the account list properties, shows that slab in the avatar area, and shows or hides
 * the close button.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout

import android.view.View
import com.yandex.passport.api.Branding
import com.yandex.passport.api.CustomBranding
import com.yandex.passport.api.WhiteLabelBranding
import com.yandex.passport.internal.properties.PassportProperties2
import com.yandex.passport.internal.ui.bouncer.WishDispatcher
import com.yandex.passport.internal.ui.bouncer.model.RoundaboutState
import dsl.Ui
import slab.ContinuationCallback
import slab.ItemViewBase

internal class LogoSlabBinder(
    val ui: RoundaboutLayout,
    val wishSource: WishDispatcher,
    val whiteLabelLogoSlab: RoundaboutFullscreenFactory,
    val yandexLogoSlab: LogoHolder,
    val customLogoSlab: AccountLogoHolder,
    val passportProperties: PassportProperties2,
) : ItemViewBase<Any?>() {

    override fun getHolder(): Ui {
        return this.ui
    }

    /**
     * Expects a RoundaboutState, and any other value throws ClassCastException at the cast below.
     * Returns Unit once binding is done.
     */
    override fun applyState(value: Any?, d0: ContinuationCallback): Any? {
        val h = (value as RoundaboutState).loginProperties.visualProperties.accountListProperties
        val branding: Branding = h.branding

        val slab: ItemViewBase<*>
        // CustomBranding takes precedence over the whiteLabel property, and the branding is bound
        // into its slab before that slab is shown.
        if (branding is CustomBranding) {
            this.customLogoSlab.bindBranding(branding)
            slab = this.customLogoSlab
        } else {
            // A branding of another type with whiteLabel true still gets the white-label slab.
            // Only when both tests fail is yandexLogoSlab used.
            if (this.passportProperties.whiteLabel || branding is WhiteLabelBranding)
                slab = this.whiteLabelLogoSlab
            else
                slab = this.yandexLogoSlab
        }

        this.ui.avatar.setSlab(slab)

        val visibility = if (h.showCloseButton) View.VISIBLE else View.GONE
        val closeButton = this.ui.closeButton
        closeButton.visibility = visibility
        // The listener is set again on every bind, replacing the previous one. A click runs
        // RoundaboutCloseHandler with this binder.
        closeButton.setOnClickListener { RoundaboutCloseHandler(this, null).invoke(null) }
        return Unit
    }
}
