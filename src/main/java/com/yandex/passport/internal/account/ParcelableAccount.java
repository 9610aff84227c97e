package com.yandex.passport.internal.account;

import android.os.Parcelable;

import com.yandex.passport.common.account.MasterToken;
import com.yandex.passport.internal.entities.Uid2;

/**
 * An account that can be passed through an Android Parcel: its uid, master token and the name of
 * the Android account it is stored under.
 */
public interface ParcelableAccount extends Parcelable {
    Uid2 getUid();

    MasterToken getMasterToken();

    long uidValue();

    String getAccountName();
}
