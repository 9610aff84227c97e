/*
 * Copies every saved experiment key and value from the experiments provider into one JSON object;
 * when there are no saved experiments, the result is an empty object.
 */
package com.yandex.passport.internal.sloth.performers

import com.yandex.passport.internal.flags.experiments.ExperimentsProvider
import com.yandex.passport.sloth.command.CommandErrorCode
import com.yandex.passport.sloth.command.CommandExecutor
import com.yandex.passport.sloth.command.CommandJsonBuilder
import com.yandex.passport.sloth.command.CommandResult
import com.yandex.passport.sloth.data.SlothParams
import org.json.JSONObject

class SavedExperimentsPerformer(
    private val savedExperimentsProvider: ExperimentsProvider,
) : CommandExecutor<Unit> {
    override suspend fun execute(
        params: SlothParams,
        argument: Unit,
    ): D4.c_2<CommandResult, CommandErrorCode> {
        return D4.a_2(CommandJsonBuilder.buildJson {
            // Values are put as they come, so their JSON type follows the provider's value type,
            // and a put on an existing key replaces its value.
            for ((key, value) in savedExperimentsProvider.getSavedExperiments()) {
                (it as JSONObject).put(key, value)
            }
        })
    }
}
