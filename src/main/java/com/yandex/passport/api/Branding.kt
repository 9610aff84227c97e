package com.yandex.passport.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The branding the account list shows: the default one or the host's own (CustomBranding). */
interface Branding : Parcelable

/** The SDK's own branding. */
@Parcelize
object DefaultBranding : Branding
