package com.yandex.passport.internal.credentials

import com.yandex.passport.internal.Environment2
import com.yandex.passport.internal.properties.PassportProperties2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CredentialsProviderTest {

    private val team = Credentials3("team-client", "team-secret")
    private val provider = CredentialsProvider(
        PassportProperties2("app", "1", mapOf(Environment2.TEAM_PRODUCTION to team))
    )

    /** A token's client that none of the SDK's lists names gets the host's credentials for its environment. */
    @Test
    fun clientOutsideTheListsGetsTheHostsCredentials() {
        assertEquals(team, provider.getCredentialsForClient(Environment2.TEAM_PRODUCTION, "some-x-token-client"))
    }

    /** An environment the host gives no credentials for gets an empty pair (the SDK's own are hidden). */
    @Test
    fun environmentWithoutCredentialsGetsAnEmptyPair() {
        assertEquals(Credentials3("", ""), provider.getDefaultCredentials(Environment2.PRODUCTION))
    }
}
