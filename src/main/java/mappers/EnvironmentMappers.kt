package mappers

import com.yandex.passport.common.account.AccountEnvironment
import com.yandex.passport.common.account.Uid
import com.yandex.passport.internal.entities.Uid2
import com.yandex.passport.internal.Environment2

/** The SDK's environment for the web engine's one (the reverse of Uid2.accountEnvironment). */
fun AccountEnvironment.toEnvironment(): Environment2 = when (this) {
    AccountEnvironment.PRODUCTION -> Environment2.PRODUCTION
    AccountEnvironment.TEAM_PRODUCTION -> Environment2.TEAM_PRODUCTION
    AccountEnvironment.TESTING -> Environment2.TESTING
    AccountEnvironment.TEAM_TESTING -> Environment2.TEAM_TESTING
    AccountEnvironment.RC -> Environment2.RC
}

/** The SDK's uid for the web engine's one: the same number in the mapped environment. */
val Uid.internal: Uid2 get() = Uid2.create(accountEnvironment.toEnvironment(), value)
