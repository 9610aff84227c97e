/*
 * Looks up the OAuth client credentials for the environment named in the sloth params and returns
 * them with the device id as a map, or NO_SECRETS when the properties hold none for that
 * environment.
 */
package com.yandex.passport.internal.sloth.performers

import com.yandex.passport.common.analytics.AnalyticsHelper
import com.yandex.passport.common.value.DeviceId
import com.yandex.passport.internal.properties.PassportProperties2
import com.yandex.passport.sloth.command.CommandErrorCode
import com.yandex.passport.sloth.command.CommandExecutor
import com.yandex.passport.sloth.command.CommandResult
import com.yandex.passport.sloth.command.MapResult
import com.yandex.passport.sloth.data.SlothParams
import mappers.toEnvironment

class OAuthClientCredentialsPerformer(
    private val properties: PassportProperties2,
    private val analyticsHelper: AnalyticsHelper
) : CommandExecutor<Unit> {
    override suspend fun execute(
        params: SlothParams,
        argument: Unit,
    ): D4.c_2<CommandResult, CommandErrorCode> {
        val environment = params.environment.toEnvironment()
        // Only the converted environment is passed to the lookup, and a null result ends the
        // command before the analytics helper is asked for a device id.
        val oauthClientCredentials = properties.getClientCredentials(environment)
        if (oauthClientCredentials == null) {
            val error = CommandErrorCode.NO_SECRETS
            return if ((error as Any) is CommandResult) D4.a_2(error as CommandResult) else D4.b_2(error)
        }

        return D4.a_2(
            MapResult(
                mapOf(
                    "clientId" to oauthClientCredentials.maskedId,
                    "clientSecret" to oauthClientCredentials.maskedSecret,
                    "deviceId" to analyticsHelper.getDeviceId()?.let(::DeviceId)
                )
            )
        )
    }
}
