/*
 * Shows the ID logo. The drawable is chosen from the UI language each time the holder is attached.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout

import android.app.Activity
import android.widget.ImageView
import com.yandex.passport.R
import com.yandex.passport.common.ui.lang.LanguageProvider
import com.yandex.passport.internal.ui.lang.ContextLocaleProvider
import app.ui.callbacks.ItemHolder
import java.util.Locale
import slab.ItemViewBase

internal class LogoHolder(activity: Activity, val uiLanguageProvider: LanguageProvider) : ItemViewBase<Any?>() {
    val logoView = RoundaboutItemViewFactory(activity, this, 1)

    override fun itemHolder(): ItemHolder<*> = this.logoView

    override fun onAttach() {
        super.onAttach()

        (this.logoView.view as ImageView).setImageResource(this.getLogoResId())
    }

    /**
     * Lower-cases the default locale's language using Locale.ROOT, then compares it with seven
     * codes. A match gives the _ru drawable, and anything else gives _en. For example, "KK"
     * becomes "kk" and gets _ru, while "de" gets _en. The provider must be a
     * ContextLocaleProvider, or the cast throws.
     */
    fun getLogoResId(): Int {
        val locale = (this.uiLanguageProvider as ContextLocaleProvider).resolveDefaultLocale()
        val language = locale.getLanguage()
        val normalized = language.lowercase(Locale.ROOT)
        return if (normalized == Locale("ru").getLanguage() || normalized == Locale("az").getLanguage() || normalized == Locale("uk").getLanguage() || normalized == Locale("kk").getLanguage() || normalized == Locale("ky").getLanguage() || normalized == Locale("be").getLanguage() || normalized == Locale("bg").getLanguage()) {
            R.drawable.passport_logo_ya_id_ru
        } else {
            R.drawable.passport_logo_ya_id_en
        }
    }
}
