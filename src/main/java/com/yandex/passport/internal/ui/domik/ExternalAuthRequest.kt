package com.yandex.passport.internal.ui.domik

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A sign-in that a host asked for from outside; the fallback screen carries it to the domik activity as an extra. */
@Parcelize
class ExternalAuthRequest : Parcelable
