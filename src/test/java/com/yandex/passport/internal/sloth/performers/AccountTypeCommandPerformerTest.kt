/*
 * Checks which client id AccountTypeCommandPerformer gives the page when the page asks for the
 * x-token client id. The properties carry separate production and team credentials. The two calls
 * share the same params and differ only in the login, so which client id comes back rests on the
 * login alone.
 */
package com.yandex.passport.internal.sloth.performers

import com.yandex.passport.common.account.AccountEnvironment
import com.yandex.passport.internal.Environment2
import com.yandex.passport.internal.credentials.Credentials3
import com.yandex.passport.internal.properties.PassportProperties2
import com.yandex.passport.sloth.command.CommandExecutor
import com.yandex.passport.sloth.command.CommandResult
import com.yandex.passport.sloth.command.data.GetXTokenClientIdData
import com.yandex.passport.sloth.data.SlothParams
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AccountTypeCommandPerformerTest {

    @Test
    fun pageAsksTheXTokenClientIdAndHearsTheTeamOneOnlyForACorporateLogin() = runBlocking {
        val properties = PassportProperties2(
            "app", "1",
            mapOf(
                Environment2.PRODUCTION to Credentials3("public-client", "s1"),
                Environment2.TEAM_PRODUCTION to Credentials3("team-client", "s2"),
            ),
        )
        // The unchecked cast lets the test call execute with GetXTokenClientIdData directly;
        // nothing checks the type argument at runtime.
        @Suppress("UNCHECKED_CAST")
        val performer = AccountTypeCommandPerformer(properties) as CommandExecutor<GetXTokenClientIdData>

        val answer = performer.execute(SlothParams("login", AccountEnvironment.PRODUCTION, null, null), GetXTokenClientIdData("someone"))
        // This login has a domain part and is expected to get the team client id, while the bare
        // login gets the public one.
        val corporate = performer.execute(SlothParams("login", AccountEnvironment.PRODUCTION, null, null), GetXTokenClientIdData("someone@corp.example"))

        // The answer's CommandResult carries its JSON in name, and it is compared as an exact
        // string, key order included.
        assertEquals("{\"clientId\":\"public-client\"}", ((answer as D4.a_2<*>).value as CommandResult).name)
        assertEquals("{\"clientId\":\"team-client\"}", ((corporate as D4.a_2<*>).value as CommandResult).name)
    }
}
