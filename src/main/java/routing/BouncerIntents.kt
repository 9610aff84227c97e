package routing

import android.content.Context
import android.content.Intent
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.ui.bouncer.BouncerActivity

/**
 * The sign-in screen's intent (written from its caller, AutoLoginContract case 4): the bouncer
 * with the login properties under the key it reads them from.
 */
object BouncerIntents {
    fun create(context: Context, properties: LoginProperties): Intent =
        Intent(context, BouncerActivity::class.java).putExtras(properties.toBundle())
}
