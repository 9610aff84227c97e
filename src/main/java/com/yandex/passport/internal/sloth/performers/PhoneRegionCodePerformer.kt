/*
 * Reports the device's phone dialing code prefix and mobile country code as two strings in a map.
 */
package com.yandex.passport.internal.sloth.performers

import android.content.Context
import com.yandex.passport.internal.util.MccDialingCodes
import com.yandex.passport.sloth.command.CommandErrorCode
import com.yandex.passport.sloth.command.CommandExecutor
import com.yandex.passport.sloth.command.CommandResult
import com.yandex.passport.sloth.command.MapResult
import com.yandex.passport.sloth.data.SlothParams
import org.json.JSONObject

class PhoneRegionCodePerformer(
    private val context: Context
) : CommandExecutor<Unit> {
    override suspend fun execute(
        params: SlothParams,
        argument: Unit,
    ): D4.c_2<CommandResult, CommandErrorCode> {
        // A null prefix becomes an empty string, so the phoneRegionCode key is always present.
        val phoneRegionCode = MccDialingCodes.getDialingCodePrefix(context) ?: ""

        val mcc = context.resources.configuration.mcc

        return D4.a_2(
            MapResult(
                mapOf(
                    "phoneRegionCode" to phoneRegionCode,
                    "mcc" to JSONObject.numberToString(mcc)
                )
            )
        )
    }
}
