/*
 * Round-trips parcelable entities through an Android Parcel. Each entity is written, the read
 * position is rewound to 0, and its CREATOR reads it back. AutoLoginProperties must come back
 * equal, and TimedValue's three fields must each land in its own property.
 */
package com.yandex.passport.internal.entities

import android.os.Parcel
import com.yandex.passport.api.AccountType
import com.yandex.passport.api.PassportTheme
import com.yandex.passport.common.bitflag.FlagSet
import com.yandex.passport.internal.Environment2
import com.yandex.passport.internal.network.response.TimedValue
import com.yandex.passport.internal.properties.AutoLoginProperties
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EntityParcelCreatorTest {
    /**
     * The parcel is recycled in finally, so it goes back to the pool even when write or read
     * throws.
     */
    private fun <T> roundTrip(write: (Parcel) -> Unit, read: (Parcel) -> T): T {
        val parcel = Parcel.obtain()
        try {
            write(parcel)
            // Writing leaves the position at the end of the data, so without rewinding, read would
            // start past everything written.
            parcel.setDataPosition(0)
            return read(parcel)
        } finally {
            parcel.recycle()
        }
    }

    @Test
    fun autoLoginPropertiesComeBackWithTheirModeAndMessage() {
        val filter = AccountBundle(
            Environment2.PRODUCTION, null, FlagSet(0).apply { setFlag(AccountType.PORTAL, true) }, Partitions.createDefault()
        )
        val properties = AutoLoginProperties(filter, PassportTheme.DARK, 2, "hello")

        val read = roundTrip({ properties.writeToParcel(it, 0) }, AutoLoginProperties.CREATOR::createFromParcel)

        assertEquals(properties, read)
    }

    @Test
    fun timedValueIsReadInTheOrderItIsWritten() {
        val value = TimedValue(30_000L, 6, "+70000000000")

        val read = roundTrip({ value.writeToParcel(it, 0) }, TimedValue.CREATOR::createFromParcel)

        // Comparing field by field checks that each value reaches its own property: 30_000L in
        // expiresAt, 6 in code, and the phone string in token.
        assertEquals(listOf(30_000L, 6, "+70000000000"), listOf(read.expiresAt, read.code, read.token))
    }
}
