package com.yandex.passport.internal.properties

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The visual properties of a sign-in, in the order the parcel holds them: switches and texts of
 * the screens, the text that replaces the delete dialog's message, the account list's look, the
 * progress screen and whether a custom background is set.
 */
@Parcelize
data class ContactProperties(
    val option1: Boolean,
    val option2: Boolean,
    val authMethod: String,
    val option3: Boolean,
    val text1: String,
    val text2: String?,
    val text3: String?,
    val deleteMessageOverride: String?,
    val option4: Boolean,
    val option5: Boolean,
    val text4: String?,
    val accountListProperties: AccountListProperties,
    val progressProperties: ProgressProperties,
    val hasCustomBackground: Boolean,
) : Parcelable {
    /** The branding and close button of the account list, as the logo slab reads them. */
    val brandingProperties: AccountListProperties get() = accountListProperties

    /**
     * The look of the screens as the bouncer's routing reads it. None of the fields above asks for
     * the unified look, so it is never unified.
     */
    val theme: VisualTheme get() = VisualTheme(isUnified = false)
}

/** The look of the sign-in screens: whether they use the unified look. */
data class VisualTheme(val isUnified: Boolean)
