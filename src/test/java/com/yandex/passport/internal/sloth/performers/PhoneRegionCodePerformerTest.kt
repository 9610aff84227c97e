/*
 * Runs PhoneRegionCodePerformer with the device's mobile country code set through a Robolectric
 * qualifier, then parses the JSON it returns. The answer must carry both the dialing code and the
 * country code it came from.
 */
package com.yandex.passport.internal.sloth.performers

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.yandex.passport.common.account.AccountEnvironment
import com.yandex.passport.sloth.command.CommandResult
import com.yandex.passport.sloth.data.SlothParams
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The page's phone field is prefilled with the dialing code of the device's country. */
@RunWith(RobolectricTestRunner::class)
class PhoneRegionCodePerformerTest {

    /**
     * The mcc250 qualifier sets the configuration's mobile country code to 250, which the answer
     * must echo as mcc next to the dialing code +7.
     */
    @Test
    @Config(qualifiers = "mcc250")
    fun answersTheDialingCodeOfTheDevicesCountry() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val params = SlothParams("variant", AccountEnvironment.PRODUCTION, null, null)

        val answer = runBlocking { PhoneRegionCodePerformer(context).execute(params, Unit) }

        // The answer's text is parsed as JSON, so the assertions do not depend on key order or
        // spacing.
        val json = JSONObject(((answer as D4.a_2<*>).value as CommandResult).name)
        assertEquals("+7", json.getString("phoneRegionCode"))
        assertEquals("250", json.getString("mcc"))
    }
}
