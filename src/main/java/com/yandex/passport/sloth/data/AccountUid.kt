/*
 * Holds an account id as a number paired with its environment, built either directly or from a
 * parcel.
 */
package com.yandex.passport.sloth.data

import android.os.Parcel
import com.yandex.passport.common.account.AccountEnvironment
import com.yandex.passport.common.account.Uid

internal class AccountUid : Uid {
    override val accountEnvironment: AccountEnvironment
    override val value: Long

    constructor(environment: AccountEnvironment, value: Long) {
        this.accountEnvironment = environment
        this.value = value
    }

    constructor(parcel: Parcel) {
        // Throws if the parcel holds no environment or holds another type; reads must follow the
        // order the data was written in.
        accountEnvironment = parcel.readSerializable() as? AccountEnvironment ?: error("No data for ${AccountEnvironment::class}")
        value = parcel.readLong()
    }

    /**
     * Prints only the number, so ids from different environments look alike.
     */
    override fun toString(): String = value.toString()
}
