package subscription

import android.content.Context
import com.yandex.passport.internal.account.ParcelableAccount

/** What the push subscription manager asks to be removed: the subscription of [masterAccount]. */
class SubscriptionRequest(val context: Context, val masterAccount: ParcelableAccount)
