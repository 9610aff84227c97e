package com.yandex.passport.internal.credentials;

import android.os.Parcelable;

/**
 * Marker interface without methods of its own.
 */
public interface Credentials2 extends Parcelable {}
