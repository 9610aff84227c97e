package onboarding.serializer

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Test

/** The "onboardings" value as the first commit's serializers read it: a page without its buttons is refused (OnboardingRepositoryTest reads a whole one). */
class OnboardingContentTest {
    private val json = Json { ignoreUnknownKeys = true }

    @Test(expected = MissingFieldException::class)
    fun aPageWithoutButtonsIsRejected() {
        json.decodeFromString(ScreenSerializer, """{"id":7,"position":1,"needsCloseButton":false}""")
    }
}
