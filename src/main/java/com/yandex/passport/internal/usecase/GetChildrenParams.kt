/*
 * Carries the parent name, environment and account filter that GetChildrenUseCase consumes.
 */
package com.yandex.passport.internal.usecase

import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.entities.AccountBundle

internal data class GetChildrenParams(
    val parentName: String,
    val parentEnvironment: Environment,
    val filter: AccountBundle,
) {
    /**
     * Renders under the label Params instead of the class name.
     */
    override fun toString(): String =
        "Params(parentName=$parentName, parentEnvironment=$parentEnvironment, filter=$filter)"
}
