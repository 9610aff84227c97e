package com.yandex.passport.internal.methods

import android.os.Bundle
import com.yandex.passport.internal.Environment2

/**
 * Request for AddAccount: the environment, the master token to add the account with and the alias
 * types it may have; answers with the account.
 */
class AddAccountMethod(environment: Environment2, masterToken: String?, allowedAliasTypes: List<String>) :
    MethodRequest(ApiMethodName.AddAccount) {

    constructor(bundle: Bundle) : this(
        ParamFunctions.environment.parse(bundle),
        ParamKey.MASTER_TOKEN.readString(bundle),
        ALIAS_TYPES.parse(bundle) ?: emptyList(),
    )

    val environmentParam = TypedArgument(ParamFunctions.environment, environment)

    val loginParam = TypedArgument(ParamKey.MASTER_TOKEN, masterToken)

    val listParam = TypedArgument(ALIAS_TYPES, allowedAliasTypes)

    override val arguments: List<MethodArgument> = listOf(environmentParam, loginParam, listParam)

    override val resultHandler: MethodParam = PassportAccountKind.PASSPORT_ACCOUNT

    companion object {
        private val ALIAS_TYPES = BundleParam<List<String>>(
            "passport-allowed-alias-types", true,
            { b, k -> b.getStringArrayList(k) },
            { b, k, v -> b.putStringArrayList(k, ArrayList(v)) },
        )
    }
}
