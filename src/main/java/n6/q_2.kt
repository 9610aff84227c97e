/*
 * A callback whose meaning depends on which method is called. b takes a master-account result for
 * the SocialBindActivity held in b. On null, it passes a NullPointerException to target.D.A1 and
 * finishes the activity as cancelled. Otherwise it builds login properties and replaces the
 * container with a social fragment. invoke instead treats b as an event time and forwards c to the
 * AnalyticsListener callback selected by a.
 */
package n6

import android.app.Activity

import com.yandex.passport.R
import com.yandex.passport.internal.properties.i_2
import com.yandex.passport.internal.ui.SocialBindActivity
import com.yandex.passport.internal.y_2

import T5.c_2

class q_2(
    @JvmField val a: Int,
    @JvmField val b: Any?,
    @JvmField val c: Boolean,
) : u7.l_2, com.yandex.passport.legacy.lx.a_2 {
    override fun b(o: Any?) {
        val masterAccount = o as com.yandex.passport.internal.account.k?
        val target = b as SocialBindActivity
        if (masterAccount == null) {
            val message = "Error getting master token on binding social to passport account (masterAccount is null)"
            com.yandex.passport.legacy.a_2.c(message)
            val socialConfiguration = y_2.a(target.B.d, null)
            val exception = NullPointerException(message)
            target.D.A1(socialConfiguration, exception)
            // A null account ends the activity with RESULT_CANCELED, and no fragment is shown.
            target.setResult(Activity.RESULT_CANCELED)
            target.finish()
        } else {
            val properties = i_2().apply {
                w(target.B.a)
                f = target.B.b
                v(target.B.c)
            }.q()
            val loginProperties = O7.a_2.w(properties)
            val socialConfiguration = y_2.a(target.B.d, null)
            val fragment = com.yandex.passport.internal.ui.social.k()
            // The arguments start from the login properties' bundle and add the social
            // configuration under social-type, c under use-native and the account under
            // master-account.
            fragment.d0(loginProperties.r().apply {
                putParcelable("social-type", socialConfiguration)
                putBoolean("use-native", c)
                putAll(c_2.o(Pair("master-account", masterAccount)))
            })
            val supportFragmentManager = target.supportFragmentManager
            val transaction = m2.a_2(supportFragmentManager)
            transaction.h(
                R.id.container,
                fragment,
                "com.yandex.passport.internal.ui.social.k"
            )
            transaction.d(true)
        }
    }

    override fun invoke(o: Any?) {
        val listener = o as AnalyticsListener
        // a selects which listener callback receives the event
        when (a) {
            // Case 0 sends the same flag to both onLoadingChanged and onIsLoadingChanged.
            0 -> {
                val eventTime = b as b_2
                listener.onLoadingChanged(eventTime, c)
                listener.onIsLoadingChanged(eventTime, c)
            }
            1 -> listener.onSkipSilenceEnabledChanged(b as b_2, c)
            // Any a other than 0, 1 or 2 goes to onShuffleModeChanged.
            2 -> listener.onIsPlayingChanged(b as b_2, c)
            else -> listener.onShuffleModeChanged(b as b_2, c)
        }
    }
}
