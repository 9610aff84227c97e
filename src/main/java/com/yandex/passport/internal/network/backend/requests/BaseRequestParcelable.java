/*
 * Empty abstract base that makes request types Android Parcelable; concrete subclasses supply the
 * parcel methods.
 */
package com.yandex.passport.internal.network.backend.requests;

import android.os.Parcelable;

public abstract class BaseRequestParcelable implements Parcelable {
}
