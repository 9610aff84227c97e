/*
 * Saves a login and password sent by the web page through the credential manager delegate, after
 * checking that neither is blank; execute only forwards to saveCredentials.
 */
package com.yandex.passport.internal.sloth.performers

import com.yandex.passport.internal.sloth.credentialmanager.CredentialManagerDelegate
import com.yandex.passport.internal.sloth.credentialmanager.Credentials
import com.yandex.passport.sloth.command.CommandErrorCode
import com.yandex.passport.sloth.command.CommandExecutor
import com.yandex.passport.sloth.command.CommandResult
import com.yandex.passport.sloth.command.StatusResult
import com.yandex.passport.sloth.command.data.SaveLoginCredentialsData
import com.yandex.passport.sloth.data.SlothParams

class SaveLoginCredentialsPerformer(
    private val credentialManagerInterface: CredentialManagerDelegate
) : CommandExecutor<SaveLoginCredentialsData> {
    override suspend fun execute(
        params: SlothParams,
        argument: SaveLoginCredentialsData,
    ): D4.c_2<CommandResult, CommandErrorCode> =
        saveCredentials(argument)

    suspend fun saveCredentials(data: SaveLoginCredentialsData): D4.c_2<CommandResult, CommandErrorCode> {
        val (login, password) = data

        // A blank value in either field stops the command before the delegate is called; for
        // example, login "a" with password "  " gives BAD_TYPES.
        return if (login.isBlank() || password.isBlank()) {
            val error = CommandErrorCode.BAD_TYPES
            if ((error as Any) is CommandResult) D4.a_2(error as CommandResult) else D4.b_2(error)
        } else {
            // The delegate's Boolean decides the outcome: true gives okStatus and false gives
            // SAVE_ERROR.
            if (credentialManagerInterface.saveCredentials(
                    Credentials(
                        username = login,
                        password = password,
                        isFromDialog = false,
                    )
                )
            ) {
                D4.a_2(StatusResult.okStatus)
            } else {
                val error = CommandErrorCode.SAVE_ERROR
                if ((error as Any) is CommandResult) D4.a_2(error as CommandResult) else D4.b_2(error)
            }
        }
    }
}
