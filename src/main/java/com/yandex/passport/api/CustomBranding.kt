package com.yandex.passport.api

import androidx.annotation.DrawableRes
import kotlinx.parcelize.Parcelize

/** The host's own branding: the account list shows the host's logo (a drawable resource) in place of the maker's. */
@Parcelize
data class CustomBranding(@DrawableRes val icon: Int) : Branding
