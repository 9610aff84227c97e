/*
 * Reads stored login credentials through the credential manager delegate and turns the outcome
 * into a command result; execute only forwards to fetchLoginCredentials, which callers can also
 * call directly.
 */
package com.yandex.passport.internal.sloth.performers

import com.yandex.passport.internal.sloth.credentialmanager.CredentialManagerDelegate
import com.yandex.passport.sloth.command.CommandErrorCode
import com.yandex.passport.sloth.command.CommandExecutor
import com.yandex.passport.sloth.command.CommandResult
import com.yandex.passport.sloth.command.JSONObjectResult
import com.yandex.passport.sloth.command.MapResult
import com.yandex.passport.sloth.command.StatusResult
import com.yandex.passport.sloth.data.SlothParams
import org.json.JSONObject

class LoginCredentialsPerformer(
    private val credentialManagerInterface: CredentialManagerDelegate
) : CommandExecutor<Unit> {
    override suspend fun execute(
        params: SlothParams,
        argument: Unit,
    ): D4.c_2<CommandResult, CommandErrorCode> {
        return fetchLoginCredentials(params)
    }

    /**
     * Result.fold covers three outcomes: a blank username, including one of only spaces, gives an
     * empty JSON object; otherwise login, password and isFromDialog (taken from isSavedByUser) go
     * out as a map; a failure gives StatusResult.empty rather than an error code.
     */
    suspend fun fetchLoginCredentials(params: SlothParams): D4.c_2<CommandResult, CommandErrorCode> =
        credentialManagerInterface.getCredentials(false).fold(
            onSuccess = { (username, password, isSavedByUser) ->
                D4.a_2(
                    if (username.isBlank()) {
                        JSONObjectResult(JSONObject())
                    } else {
                        MapResult(
                            mapOf(
                                "login" to username,
                                "password" to password,
                                "isFromDialog" to isSavedByUser
                            )
                        )
                    }
                )
            },
            onFailure = { D4.a_2(StatusResult.empty) }
        )
}
