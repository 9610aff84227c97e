package com.yandex.passport.api

import kotlinx.parcelize.Parcelize

/** The branding of a white-label host: the account list shows no maker's logo. */
@Parcelize
data object WhiteLabelBranding : Branding
