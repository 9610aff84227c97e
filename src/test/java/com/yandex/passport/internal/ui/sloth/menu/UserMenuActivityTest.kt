package com.yandex.passport.internal.ui.sloth.menu

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.yandex.passport.api.Fixed2AccountData
import com.yandex.passport.api.NoneSocialInfo
import com.yandex.passport.api.NoneUserInfo
import com.yandex.passport.api.PassportTheme
import com.yandex.passport.internal.Environment2
import com.yandex.passport.internal.impl.ApiService
import com.yandex.passport.internal.properties.ProgressProperties
import com.yandex.passport.internal.properties.SocialProperties
import com.yandex.passport.internal.provider.InternalProvider
import com.yandex.passport.sloth.ui.SlothJsApi
import com.yandex.passport.sloth.ui.SlothPresenter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.idleMainUntil

/**
 * The user menu screen as the SDK opens it: an item the menu page picks (its FinishWithItem command,
 * sent through the screen's JS interface) finishes the screen with that item.
 */
@RunWith(RobolectricTestRunner::class)
class UserMenuActivityTest {

    @Test
    fun pickedItemFinishesTheMenuWithIt() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        Robolectric.setupContentProvider(InternalProvider::class.java, ApiService.authority(context.packageName))
        val properties = SocialProperties(
            PassportTheme.LIGHT, Environment2.TEAM_PRODUCTION, ProgressProperties(NoneUserInfo, Fixed2AccountData, NoneSocialInfo),
        )
        val intent = Intent(context, UserMenuActivity::class.java).putExtra("passport-show-user-menu-properties", properties)
        val activity = Robolectric.buildActivity(UserMenuActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val presenter = activity.component.uiController.ui.slabProvider.slothComponent.value as SlothPresenter
        val page = shadowOf(presenter.ui.webView).getJavascriptInterface(SlothJsApi.JS_INTERFACE_NAME) as SlothJsApi.WebAmJsInterface
        page.request("""{"version":1,"message":"FinishWithItem","requestId":"11","data":"{\"item\":\"logout\"}"}""")
        idleMainUntil { activity.isFinishing }

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("logout", shadowOf(activity).resultIntent.getStringExtra("item"))
    }
}
