/*
 * Answers a custom EULA strings command with a JSON object that maps each key to the string the
 * EULA support returns for it. The keys are always the default keys plus any keys the caller asked
 * for.
 */
package com.yandex.passport.internal.sloth.performers

import com.yandex.passport.internal.sloth.EulaKeys
import com.yandex.passport.internal.sloth.WebAmEulaSupport
import com.yandex.passport.sloth.command.CommandErrorCode
import com.yandex.passport.sloth.command.CommandExecutor
import com.yandex.passport.sloth.command.CommandJsonBuilder
import com.yandex.passport.sloth.command.CommandResult
import com.yandex.passport.sloth.command.data.GetCustomEulaStringsData
import com.yandex.passport.sloth.data.SlothParams
import org.json.JSONObject

internal class EulaStringsPerformer(
    private val slothEulaSupport: WebAmEulaSupport,
) : CommandExecutor<GetCustomEulaStringsData> {
    override suspend fun execute(
        params: SlothParams,
        argument: GetCustomEulaStringsData,
    ): D4.c_2<CommandResult, CommandErrorCode> {
        var keys: Collection<String> = EulaKeys.defaultKeys
        val requestedKeys = argument.keys
        if (requestedKeys != null) {
            // Requested keys come first, then the defaults; a key found in both is put twice, and
            // the later put replaces the earlier value.
            keys = requestedKeys + keys
        }

        return D4.a_2(CommandJsonBuilder.buildJson {
            for (key in keys) {
                (it as JSONObject).put(key, slothEulaSupport.getString(key))
            }
        })
    }
}
