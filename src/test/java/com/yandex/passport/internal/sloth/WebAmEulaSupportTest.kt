/*
 * Checks that WebAmEulaSupport fills the {tld} and {lang} placeholders of the host's user
 * agreement URL from the default locale. The locale is saved when the class is built and restored
 * after the test, because Locale.setDefault changes global state that other tests would see.
 */
package com.yandex.passport.internal.sloth

import androidx.test.core.app.ApplicationProvider
import com.yandex.passport.internal.properties.PassportProperties2
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WebAmEulaSupportTest {
    private val saved = Locale.getDefault()

    @After
    fun restore() = Locale.setDefault(saved)

    @Test
    fun hostLicenceUrlGetsTheDomainAndLanguageOfTheDevice() {
        // Under the uk locale, the expected URL has ua as its domain and uk as its language.
        Locale.setDefault(Locale("uk"))
        val properties = PassportProperties2(
            "app", "1", emptyMap(), userAgreementUrl = "https://passport.{tld}/legal/eula?lang={lang}"
        )
        val eula = WebAmEulaSupport(ApplicationProvider.getApplicationContext(), properties)

        assertEquals("https://passport.ua/legal/eula?lang=uk", eula.getString("user_agreement_url"))
    }
}
