package com.yandex.passport.api

import android.os.Parcelable

/** The branding the account list shows: the default one or the host's own (CustomBranding). */
interface Branding : Parcelable
