package com.yandex.passport.internal.account;

import android.os.Parcelable;

/**
 * Marker type for accounts that can be passed through an Android Parcel; it declares no members of
 * its own.
 */
public interface ParcelableAccount extends Parcelable {
}
