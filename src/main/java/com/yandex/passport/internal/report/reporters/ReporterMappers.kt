/*
 * Holds three stateless lambdas that turn values into report strings: a CompletionResult into
 * JSON, a CompletionRequirement into a lowercase name, and a Url into its raw value.
 */
package com.yandex.passport.internal.report.reporters

import com.yandex.passport.api.CompletionRequirement
import com.yandex.passport.common.url.Url
import com.yandex.passport.internal.network.backend.BackendJson
import com.yandex.passport.internal.network.backend.requests.CompletionResult

internal object ReporterMappers {
    /**
     * Encodes with BackendJson's shared Json instance and CompletionResult's generated serializer.
     */
    val REQUEST_SERIALIZER = { it: CompletionResult -> BackendJson.json.encodeToString(CompletionResult.serializer(), it) }
    /**
     * The when has no else branch, so with an enum argument every constant must have a branch.
     * Adding a constant to CompletionRequirement stops this compiling until a branch is added.
     */
    val METHOD_NAME_MAPPER = { it: CompletionRequirement ->
        when (it) {
            CompletionRequirement.NOT_NEEDED -> "not_needed"
            CompletionRequirement.NEEDED -> "needed"
            CompletionRequirement.SKIPPED -> "skipped"
            CompletionRequirement.REQUIRED -> "required"
        }
    }
    val URL_STRING_MAPPER = { it: Url -> it.value }
}
