package onboarding.serializer

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import model.AndroidVersion
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The "onboardings" value as the first commit's serializers read it. */
class OnboardingContentTest {
    private val json = Json { ignoreUnknownKeys = true }

    private val screen = """{"id":7,"titleEn":"Welcome","imageEn":"https://img.example/1.png","position":1,
        "needsCloseButton":true,"buttons":[{"id":1,"position":0,"titleRu":"Далее","titleEn":"Next",
        "actionType":"next","actionValue":"","type":"primary"}]}"""

    @Test
    fun anOnboardingReadsItsPagesButtonsAndVersionBounds() {
        val content = json.decodeFromString(OnboardingContentSerializer, """{"result":[{"id":3,"name":"welcome",
            "status":"published","screens":[$screen],"androidEnabled":true,"minAndroidVersion":"2.9",
            "showOnStartup":true,"progressTimeToReadSec":5}]}""")
        val onboarding = content.list.single()
        assertTrue(onboarding.minAndroidVersion!! < AndroidVersion.parse("2.14.0"))
        assertNull(onboarding.maxAndroidVersion)
        val page = onboarding.screens.single()
        assertEquals("Welcome", page.titleEn)
        assertNull(page.titleRu)
        assertEquals(ItemStyle.PRIMARY, page.buttons.single().type)
    }

    @Test(expected = MissingFieldException::class)
    fun aPageWithoutButtonsIsRejected() {
        json.decodeFromString(ScreenSerializer, """{"id":7,"position":1,"needsCloseButton":false}""")
    }
}
